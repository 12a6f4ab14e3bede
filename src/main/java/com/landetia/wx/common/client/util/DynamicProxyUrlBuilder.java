package com.landetia.wx.common.client.util;

import com.google.gwt.core.client.GWT;

/**
 * Builds a URL for a resource: a URL on the same domain is used as is,
 * otherwise the request goes through the dynamic proxy path with the given
 * identifier.
 */
public class DynamicProxyUrlBuilder {

    static final String DEFAULT_PROXY_ADDRESS_BASE = "geo/dynamic/";

    String url;

    String identifier;

    String proxyAddressBase;

    public static DynamicProxyUrlBuilder get(final String url, final String identifier) {
        DynamicProxyUrlBuilder builder;
        // GWT.create only works in client code, so outside the browser the plain constructor is
        // used. The proxy base defaults to "geo/dynamic/".
        if (GWT.isClient()) {
            builder = GWT.create(DynamicProxyUrlBuilder.class);
        } else {
            builder = new DynamicProxyUrlBuilder();
        }
        return builder.setUrl(url).setIdentifier(identifier).setProxyAddressBase(DEFAULT_PROXY_ADDRESS_BASE);
    }

    DynamicProxyUrlBuilder() {
    }

    public DynamicProxyUrlBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    public DynamicProxyUrlBuilder setIdentifier(final String identifier) {
        this.identifier = identifier;
        return this;
    }

    public DynamicProxyUrlBuilder setProxyAddressBase(final String proxyAddressBase) {
        this.proxyAddressBase = proxyAddressBase;
        return this;
    }

    /**
     * A relative or same-domain URL is returned unchanged. Otherwise the URL itself is dropped and
     * only the identifier is sent, e.g. "geo/dynamic/" + "abc" gives "geo/dynamic/abc". A null URL
     * takes the proxy path.
     */
    public String build() {
        if (JsUtils.isSameDomain(url)) {
            return url;
        }

        return StringUtils.ensureTrailingPathSeparator(proxyAddressBase, "/") + identifier;
    }

}
