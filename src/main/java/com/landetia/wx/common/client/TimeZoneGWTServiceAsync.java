/*
 * Asynchronous client view of TimeZoneGWTService, where each result arrives through an
 * AsyncCallback. Util builds one shared proxy with GWT.create when it is first requested.
 */
package com.landetia.wx.common.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.ArrayList;

public interface TimeZoneGWTServiceAsync {
    void getTimeZones(AsyncCallback<ArrayList<String>> callback);

    void getUserTimeZoneOffsetToUTC(AsyncCallback<Integer> async);

    void getCurrentUtcTime(AsyncCallback<Long> callback);

    public static final class Util {
        private static TimeZoneGWTServiceAsync instance;

        /**
         * Creates the proxy on the first call and caches it in instance for every later call.
         */
        public static final TimeZoneGWTServiceAsync getInstance() {
            if (instance == null) {
                instance = GWT.create(TimeZoneGWTService.class);
            }
            return instance;
        }

        private Util() {
        }
    }
}
