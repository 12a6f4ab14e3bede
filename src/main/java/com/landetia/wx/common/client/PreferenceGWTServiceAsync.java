/*
 * Asynchronous client counterpart of PreferenceGWTService, as GWT RPC requires. Each method
 * mirrors a synchronous one with the same parameters, plus a callback that receives the
 * GenericResponse the server returned. Client code gets the proxy through Util.getInstance and
 * must handle the result inside the callback, not in the calling code.
 */
package com.landetia.wx.common.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.landetia.platform.auth.usermgmt.api.resource.Preference;
import com.landetia.wx.rest.GenericResponse;

import java.util.List;

public interface PreferenceGWTServiceAsync {
    void findPreference(String key, AsyncCallback<GenericResponse<Preference>> callback);

    void deletePreference(String key, AsyncCallback<GenericResponse<Void>> callback);

    void deletePreferenceForAllUsers(String key, String tenantId, AsyncCallback<GenericResponse<Void>> callback);

    void persistPreference(Preference preference, AsyncCallback<GenericResponse<Void>> callback);

    void persistPreferences(List<Preference> preferences, AsyncCallback<GenericResponse<Void>> callback);

    public static final class Util {
        private static PreferenceGWTServiceAsync instance;

        /**
         * Lazily creates the GWT RPC proxy on first use and reuses that one instance for every
         * later call.
         */
        public static final PreferenceGWTServiceAsync getInstance() {
            if (instance == null) {
                instance = GWT.create(PreferenceGWTService.class);
            }
            return instance;
        }

        private Util() {
        }
    }
}
