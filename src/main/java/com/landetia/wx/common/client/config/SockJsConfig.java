/*
 * Immutable holder for a SockJS connection URL and the list of transports to allow. The
 * constructor rejects null for either value, so equals and hashCode can use both fields without
 * null checks. Two configs are equal when the URL strings match and the transport arrays hold
 * equal elements in the same order.
 */
package com.landetia.wx.common.client.config;

import java.util.Arrays;

/**
 * SockJS configuration settings.
 */
public class SockJsConfig {
    private final String[] transports;
    private final String connectionUrl;

    /**
     * Fails with IllegalArgumentException on a null array or URL; an empty transport array is
     * accepted.
     */
    public SockJsConfig(String[] transports, String connectionUrl) {
        if (transports == null) {
            throw new IllegalArgumentException("Null transports");
        }
        if (connectionUrl == null) {
            throw new IllegalArgumentException("Null connectionUrl");
        }
        this.transports = transports;
        this.connectionUrl = connectionUrl;
    }

    public String[] getTransports() {
        return transports;
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SockJsConfig that = (SockJsConfig) o;

        // Arrays.equals compares the arrays element by element, so two separately built arrays
        // with the same contents count as equal.
        return Arrays.equals(transports, that.transports) && connectionUrl.equals(that.connectionUrl);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the array hash plus the URL hash, matching the
        // fields equals compares.
        return 31 * Arrays.hashCode(transports) + connectionUrl.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the transports, under the label values.
        return "SockJsConfig{"
            + "values=" + Arrays.toString(transports)
            + '}';
    }
}
