/*
 * Reads the page's locale settings from the global __CLIENT_CONFIG__ object through JSNI native
 * methods, and turns its bracketed list strings into arrays of locale codes and display names.
 */
package com.landetia.wx.common.client.util;

public class ClientLocaleInfo {

    protected static final String REMOVAL_REGEXP = "([ \\[\\]])";
    protected static final String BRACKETS_REGEXP = "([\\[\\]])";
    protected static final String NAME_SEPARATOR_REGEXP = " *, *";
    protected static final String EMPTY_STRING = "";
    protected static final String COMMA = ",";

    public static String getLocaleAsString() {
        return getLocaleNative();
    }

    public static String[] getSupportedLocalesAsStringArray() {
        String longString = getSupportedLocalesNative();
        // Every space and square bracket is removed before splitting, so "[en, fi_FI]" becomes
        // "en,fi_FI" and then {"en", "fi_FI"}. Display names keep their inner spaces, so they use
        // a different pattern.
        longString = longString.replaceAll(REMOVAL_REGEXP, EMPTY_STRING);
        return longString.split(COMMA);
    }

    public static String[] getSupportedLocaleNamesAsStringArray() {
        String longString = getSupportedLocaleNamesNative();

        // Only the square brackets and the spaces around each comma are stripped, so
        // "[English (UK), Suomi]" becomes {"English (UK)", "Suomi"}.
        longString = longString.replaceAll(BRACKETS_REGEXP, EMPTY_STRING);
        return longString.split(NAME_SEPARATOR_REGEXP);
    }

    /**
     * The config object must exist on the host window before any of these readers runs, or the
     * property access fails.
     */
    private static native String getLocaleNative() /*-{
        return $wnd.__CLIENT_CONFIG__.locale;
    }-*/;

    private static native String getSupportedLocalesNative() /*-{
        return $wnd.__CLIENT_CONFIG__.supportedLocales;
    }-*/;

    private static native String getSupportedLocaleNamesNative() /*-{
        return $wnd.__CLIENT_CONFIG__.supportedLocaleNames;
    }-*/;
}
