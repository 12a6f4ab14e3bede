package com.landetia.wx.common.client.util;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.Window;

public final class JsUtils {

    /**
     * Tries the unprefixed, WebKit and Mozilla property names in turn. A missing value counts as
     * content-box.
     */
    public static boolean isContentBoxSizing(final Element e) {
        String value = getComputedStyleProperty(e, "boxSizing");

        if (value == null || value.isEmpty()) {
            value = getComputedStyleProperty(e, "webkitBoxSizing");
        }
        if (value == null || value.isEmpty()) {
            value = getComputedStyleProperty(e, "MozBoxSizing");
        }

        // If the value is null or empty treat the browser as a non compliant
        // browser.
        return value == null || value.isEmpty() || "content-box".equals(value);
    }

    public static native int getBodyScrollLeft() /*-{
        return $wnd.document.body.scrollLeft;
    }-*/;

    public static native int getBodyScrollTop() /*-{
        return $wnd.document.body.scrollTop;
    }-*/;

    public static native String getComputedStyleProperty(Element element, String propertyName) /*-{
        var result;

        if (element.currentStyle) {
            result = element.currentStyle[propertyName];
        } else if ($wnd.getComputedStyle) {
            // Chrome uses boxSizing (no vendor prefix) and
            // webkitBoxSizing.
            // FireFox uses MozBoxSizing
            result = $wnd.document.defaultView.getComputedStyle(element, null)[propertyName];
        }

        return result;
    }-*/;

    /**
     * Null gives false. A URL without "://" counts as relative and so as same-domain. Anything
     * else is compared with the current page.
     */
    public static boolean isSameDomain(final String url) {
        return url != null && (!url.contains("://") || isSameDomain(Window.Location.getHref(), url));
    }

    /**
     * Checks if two URLs belong to same domain. In practice this means that the
     * values of authority part parts are same in both of the URLs.
     * 
     * @param url1
     *            First URL to look at. Need not be null or line {@code "x://"}
     *            Note that this is not verified.
     * @param url2
     *            Second URL to look at. Need not be null nor line {@code "x://"}
     *            . Note that this is not verified.
     * @return {@code true} if URLs belong to same domain, {@code false}
     *         otherwise.
     */
    public static boolean isSameDomain(final String url1, final String url2) {
        return extractDomain(url1).equals(extractDomain(url2));
    }

    /**
     * Extracts domain part of URL.
     * 
     * Examples:
     * 
     * <table border="0">
     * <tr>
     * <td>Input</td>
     * <td>Output</td>
     * </tr>
     * <tr>
     * <td><tt>null</tt></td>
     * <td>""</td>
     * </tr>
     * <tr>
     * <td>""</td>
     * <td>""</td>
     * </tr>
     * <tr>
     * <td>${url-without-protocol}</td>
     * <td>domain of the current page</td>
     * </tr>
     * <tr>
     * <td>${valid-url}</td>
     * <td>${valid-url}</td>
     * </tr>
     * <tr>
     * <td>${valid-url}/local/path</td>
     * <td>${valid-url}</td>
     * </tr>
     * </table>
     * 
     * 
     * @param url
     *            URL to look at. Need not be null nor line {@code "x://"}.
     *            Note that this is not verified.
     * @return The extracted domain, or {@code ""} if the url is not defined.
     */
    public static String extractDomain(final String url) {
        if (!StringUtils.isDefined(url)) {
            return "";
        }

        int protocolLocation = url.indexOf("://");
        if (protocolLocation < 0) {
            // No protocol: fall back to the domain of the current page.
            return extractDomain(Window.Location.getHref());
        }

        // The domain ends at the first '/' after the protocol separator.
        int originLocation = url.indexOf('/', protocolLocation + "://".length());
        // When a '/' is found it always lies after the "://", so this test only checks that one
        // was found.
        if (originLocation > 0) {
            return url.substring(0, originLocation);
        }

        return url;
    }

    /**
     * The fragment is ignored. No '?' gives "?", a trailing '?' gives "", and an existing query
     * gives "&", e.g. "a?x=1#f" gives "&".
     */
    public static String determineQueryParameterSeparator(String url) {
        int fragmentLocation = url.indexOf('#');
        if (fragmentLocation >= 0) {
            return determineQueryParameterSeparator(url.substring(0, fragmentLocation));
        }

        int questionLocation = url.indexOf('?');
        if (questionLocation < 0) {
            return "?";
        }

        if (questionLocation == url.length() - 1) {
            return "";
        }

        return "&";
    }

    /**
     * The fragment stays at the end, e.g. "page#top" with "a=1" gives "page?a=1#top". The assert
     * only runs when assertions are enabled.
     */
    public static String appendQueryParametersToUrl(String url, String queryParameters) {
        assert !queryParameters.contains("?");

        String fragment, fragmentFreeUrl;
        int fragmentLocation = url.indexOf('#');
        if (fragmentLocation >= 0) {
            fragment = url.substring(fragmentLocation);
            fragmentFreeUrl = url.substring(0, fragmentLocation);
        } else {
            fragment = "";
            fragmentFreeUrl = url;
        }

        return fragmentFreeUrl
                + determineQueryParameterSeparator(fragmentFreeUrl) + queryParameters + fragment;
    }

    /**
     * The synthetic click does not bubble but can be cancelled.
     */
    public static native void clickElement(Element el) /*-{
        var evt = $wnd.document.createEvent("MouseEvents");
        evt.initEvent("click", false, true);
        el.dispatchEvent(evt);
    }-*/;

}
