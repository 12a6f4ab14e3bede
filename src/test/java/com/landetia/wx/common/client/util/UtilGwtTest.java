/*
 * Checks static helpers of the util package against a live GWT document. It covers StringUtils
 * message formatting and text functions, JsUtils URL and DOM helpers, and ClientLocaleInfo reading
 * locale settings from the host window. It also covers ComputeLabelWidthPanel measuring and
 * cutting labels, DownloaderUtil pointing a frame at a file, and WxRegistry being emptied when the
 * root panel detaches. Some tests remove what they add or reset shared state, such as the clicked
 * div and WxRootPanel in a finally block.
 */
package com.landetia.wx.common.client.util;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.IFrameElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.landetia.wx.common.client.messages.StatusMessages;
import com.landetia.wx.common.client.model.MessageParameter;

import java.util.Arrays;
import java.util.Collections;

public class UtilGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testFormatMessagePlaceholders() {
        // {0} takes the first entry by position, here the MessageParameter's value 8, and {max}
        // takes it by name. A name with no parameter, and index 5 beyond the one-entry list, are
        // both left as written.
        assertEquals("8 of 8 chars, {missing} {5}",
            StringUtils.formatMessage("{0} of {max} chars, {missing} {5}", Arrays.asList(new MessageParameter("max", "8"))));
        // Only the innermost {0} is replaced, so the outer braces stay and A ends up inside them.
        assertEquals("{A}", StringUtils.formatMessage("{{0}}", Arrays.asList("A")));
        // An unclosed placeholder is left untouched.
        assertEquals("open {0", StringUtils.formatMessage("open {0", Arrays.asList("A")));
        // With an empty list, even {0} stays literal.
        assertEquals("{0}", StringUtils.formatMessage("{0}", Collections.emptyList()));
    }

    public void testTextUtilities() {
        // <b> is kept, <script> is escaped, and the bracket form [url text] becomes a link.
        assertEquals("<b>bold</b>&lt;script&gt; <a href=\"http://wx.example/a\">Map</a>",
            StringUtils.sanitizeHtml("<b>bold</b><script> [http://wx.example/a Map]"));
        // A String is hex-encoded from its UTF-8 bytes: é is the two bytes C3 and A9, written in
        // upper case.
        assertEquals("C3A9", StringUtils.toHexString("\u00e9"));
        // Each byte gives two digits, read unsigned: -1 gives FF and 10 gives 0A.
        assertEquals("FF0A", StringUtils.toHexString(new byte[] {-1, 10}));
        // Null elements join as empty strings, so the separator still appears twice.
        assertEquals("a,,b", StringUtils.join(Arrays.asList("a", null, "b").iterator(), ","));
        assertEquals("", StringUtils.join(Arrays.asList((String) null).iterator(), ","));
        // Pads with zeros to 3 digits; a number longer than the width, 1234 against 2, is kept
        // whole.
        assertEquals("007", StringUtils.padInteger(7, 3));
        assertEquals("1234", StringUtils.padInteger(1234, 2));
        // A whitespace-only string is not defined.
        assertFalse(StringUtils.isDefined("  "));
        // The exact parameter goes together with its & separator, and the ? goes too when no
        // parameter is left.
        assertEquals("a?x=1", StringUtils.removeQueryParamFromUrl("a?x=1&y=2", "y=2"));
        assertEquals("a?y=2", StringUtils.removeQueryParamFromUrl("a?x=1&y=2", "x=1"));
        assertEquals("a", StringUtils.removeQueryParamFromUrl("a?x=1", "x=1"));
        // Whole parameters are compared, so x=10 and ay=2 are not taken for x=1 and y=2.
        assertEquals("a?b=1&x=10", StringUtils.removeQueryParamFromUrl("a?b=1&x=10&x=1", "x=1"));
        assertEquals("a?ay=2&b=1", StringUtils.removeQueryParamFromUrl("a?ay=2&b=1", "y=2"));
        // Drops the # and everything after it.
        assertEquals("a", StringUtils.removePlaceFromUrl("a#b"));
        assertEquals("geo/", StringUtils.ensureTrailingPathSeparator("geo", "/"));
        StatusMessages bundle = GWT.create(StatusMessages.class);
        // A ${key} name is looked up in the bundle, timezone giving Timezone; a plain name is
        // returned as it is.
        assertEquals("Timezone", StringUtils.getI18nName("${timezone}", bundle));
        assertEquals("timezone", StringUtils.getI18nName("timezone", bundle));
    }

    public void testUrlUtilities() {
        // A relative path counts as same domain, null and a foreign host do not, and anything
        // under the module base URL does.
        assertTrue(JsUtils.isSameDomain("relative/path"));
        assertFalse(JsUtils.isSameDomain((String) null));
        assertFalse(JsUtils.isSameDomain("http://elsewhere.example/wms"));
        assertTrue(JsUtils.isSameDomain(GWT.getModuleBaseURL() + "x"));
        // Keeps the scheme, host and port and drops the path.
        assertEquals("http://a.example:80", JsUtils.extractDomain("http://a.example:80/x/y"));
        // The ? in a#b?c lies inside the fragment, so the URL has no query yet and ? is the
        // separator.
        assertEquals("?", JsUtils.determineQueryParameterSeparator("a#b?c"));
        // A URL ending in ? needs no separator; one that already has a query gets &, and the
        // fragment is ignored.
        assertEquals("", JsUtils.determineQueryParameterSeparator("a?"));
        assertEquals("&", JsUtils.determineQueryParameterSeparator("a?x=1#f"));
        // New parameters go before the fragment, not after it.
        assertEquals("page?a=1#top", JsUtils.appendQueryParametersToUrl("page#top", "a=1"));
        // A same-domain URL is built unchanged; a foreign one becomes geo/dynamic/ followed by the
        // second argument.
        assertEquals("tiles/x.png", DynamicProxyUrlBuilder.get("tiles/x.png", "abc").build());
        assertEquals("geo/dynamic/abc", DynamicProxyUrlBuilder.get("http://elsewhere.example/wms", "abc").build());
    }

    public void testBoxSizingAndClick() {
        DivElement div = Document.get().createDivElement();
        Document.get().getBody().appendChild(div);
        // A fresh div attached to the body reports content-box; once its inline box-sizing is
        // border-box, it does not.
        assertTrue(JsUtils.isContentBoxSizing(div));
        div.getStyle().setProperty("boxSizing", "border-box");
        assertFalse(JsUtils.isContentBoxSizing(div));
        final int[] clicks = {0};
        listenForClick(div, clicks);
        // The listener counts only MouseEvent instances, so a count of one shows clickElement
        // dispatches a MouseEvent and not a plain Event.
        JsUtils.clickElement(div);
        assertEquals(1, clicks[0]);
        div.removeFromParent();
    }

    /**
     * $wnd is GWT's reference to the host page window, whose MouseEvent type the event is checked
     * against; the Java int array is incremented in place from JavaScript.
     */
    private static native void listenForClick(Element element, int[] clicks) /*-{
        element.addEventListener("click", function(e) { if (e instanceof $wnd.MouseEvent) clicks[0]++; }, false);
    }-*/;

    public void testClientLocale() {
        // Writes the config object on the host window before ClientLocaleInfo reads it; the
        // bracketed list strings come back split into separate array elements.
        setClientConfig();
        assertEquals("fi", ClientLocaleInfo.getLocaleAsString());
        assertEquals("[en, fi]", Arrays.toString(ClientLocaleInfo.getSupportedLocalesAsStringArray()));
        assertEquals("[English (UK), Suomi]", Arrays.toString(ClientLocaleInfo.getSupportedLocaleNamesAsStringArray()));
    }

    private static native void setClientConfig() /*-{
        $wnd.__CLIENT_CONFIG__ = {locale: "fi", supportedLocales: "[en, fi]", supportedLocaleNames: "[English (UK), Suomi]"};
    }-*/;

    public void testLabelMeasuring() {
        ComputeLabelWidthPanel panel = ComputeLabelWidthPanel.get();
        // HtmlUnit, unlike a browser, gives no width to what lies under visibility:hidden.
        panel.computeLabelWidthPanel.getElement().getStyle().clearVisibility();
        // Once visibility is cleared, a width is positive and a longer text measures wider.
        final int shortWidth = panel.computeLabelSize("Wind");
        assertTrue(shortWidth > 0);
        assertTrue(panel.computeLabelSize("Wind speed and direction") > shortWidth);
        // Wind fits in its own measured width; Wind speed does not.
        assertTrue(panel.isTextAllVisible("Wind", shortWidth));
        assertFalse(panel.isTextAllVisible("Wind speed", shortWidth));
        // When the whole text fits, computeVisibleText returns an empty string rather than the
        // text itself.
        assertEquals("", panel.computeVisibleText("Wind", shortWidth));
        String visible = panel.computeVisibleText("Wind speed and direction", shortWidth);
        // A text that does not fit is cut and ended with ..., and the cut text, ellipsis included,
        // still fits the width.
        assertTrue(visible, visible.endsWith("...") && panel.computeLabelSize(visible) <= shortWidth);
        // delayTestFinish comes before the asynchronous call, so the test stays open for up to 5 s
        // until the handler calls finishTest.
        delayTestFinish(5000);
        // The handler form must report the same width as the direct call.
        panel.computeLabelSize("Wind", new ComputeLabelWidthPanel.LabelSizeHandler() {
            @Override
            public void onResult(int size) {
                assertEquals(shortWidth, size);
                finishTest();
            }
        });
    }

    public void testDownloadThroughTheDownloadFrame() {
        IFrameElement frame = Document.get().createIFrameElement();
        // The test makes the frame with this id itself and expects DownloaderUtil to set that
        // frame's src to the given path.
        frame.setId("__gwt_downloadFrame");
        Document.get().getBody().appendChild(frame);
        DownloaderUtil.get().download("files/report.csv");
        assertTrue(frame.getSrc(), frame.getSrc().endsWith("files/report.csv"));
    }

    public void testRegistryIsClearedWhenTheRootPanelDetaches() {
        DivElement host = Document.get().createDivElement();
        host.setId("registryRoot");
        Document.get().getBody().appendChild(host);
        RootPanel root = RootPanel.get("registryRoot");
        // The root is set before registering, so detaching it is what empties the registry; the
        // finally block resets it to null for later tests.
        WxRootPanel.set(root);
        try {
            assertSame(root, WxRootPanel.get());
            WxRegistry.get().register(String.class, "shared");
            assertEquals("shared", WxRegistry.get().getInstance(String.class));
            // Detaching the root panel empties WxRegistry, so the same lookup now gives null.
            RootPanel.detachNow(root);
            assertNull(WxRegistry.get().getInstance(String.class));
        } finally {
            WxRootPanel.set(null);
        }
    }
}
