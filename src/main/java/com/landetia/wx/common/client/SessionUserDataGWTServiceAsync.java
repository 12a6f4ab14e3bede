/*
 * Asynchronous client view of SessionUserDataGWTService. Each server call here delivers its value,
 * or any thrown exception, to the AsyncCallback instead of returning it. Util holds a single
 * proxy, created by GWT.create on the first getInstance call, that all callers share.
 */
package com.landetia.wx.common.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.landetia.platform.auth.resource.SessionUserData;
import com.landetia.wx.common.client.model.PingResponse;

public interface SessionUserDataGWTServiceAsync {
    void getSessionUserData(AsyncCallback<SessionUserData> callback);

    void setCurrentViewContext(String utilityModelName, String contextName, AsyncCallback<Boolean> callback);

    void pingServer(boolean reset, AsyncCallback<PingResponse> callback);

    public static final class Util {
        private static SessionUserDataGWTServiceAsync instance;

        /**
         * Builds the proxy only when instance is still null, so repeated calls return the same
         * object.
         */
        public static final SessionUserDataGWTServiceAsync getInstance() {
            if (instance == null) {
                instance = GWT.create(SessionUserDataGWTService.class);
            }
            return instance;
        }

        private Util() {
        }
    }
}
