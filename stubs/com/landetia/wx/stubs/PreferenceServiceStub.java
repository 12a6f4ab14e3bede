/*
 * The map is static, so all servlet instances share it. Every method but
 * deletePreferenceForAllUsers finds the caller through the session attribute
 * SessionUserDataServiceStub sets, answering a failed GenericResponse when it is absent.
 * deletePreferenceForAllUsers needs no signed-in user and matches users by tenant prefix.
 */
package com.landetia.wx.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.landetia.platform.auth.usermgmt.api.resource.Preference;
import com.landetia.wx.common.client.PreferenceGWTService;
import com.landetia.wx.rest.GenericResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's preference service, which is not part of this project. Preferences
 * are kept in memory for each user signed in through SessionUserDataServiceStub; users belong to
 * the tenant that the system property wx.stub.tenant names (default "default").
 */
public class PreferenceServiceStub extends RemoteServiceServlet implements PreferenceGWTService {

    /** Preferences by key, for each "tenant/user". */
    private static final Map<String, Map<String, Preference>> PREFERENCES = new ConcurrentHashMap<>();

    private Map<String, Preference> userPreferences() {
        Object userName = getThreadLocalRequest().getSession(true).getAttribute(SessionUserDataServiceStub.USER_ATTRIBUTE);
        if (userName == null) {
            return null;
        }
        String tenantId = System.getProperty("wx.stub.tenant", "default");
        return PREFERENCES.computeIfAbsent(tenantId + "/" + userName, user -> new ConcurrentHashMap<>());
    }

    private static <T> GenericResponse<T> notSignedIn() {
        return new GenericResponse<T>(false, "No user is signed in", null);
    }

    @Override
    public GenericResponse<Preference> findPreference(String key) {
        Map<String, Preference> preferences = userPreferences();
        if (preferences == null) {
            return notSignedIn();
        }
        Preference preference = preferences.get(key);
        if (preference == null) {
            return new GenericResponse<Preference>(false, "No preference " + key, null);
        }
        return new GenericResponse<Preference>(true, null, preference);
    }

    @Override
    public GenericResponse<Void> deletePreference(String key) {
        Map<String, Preference> preferences = userPreferences();
        if (preferences == null) {
            return notSignedIn();
        }
        preferences.remove(key);
        return new GenericResponse<Void>(true, null, null);
    }

    @Override
    public GenericResponse<Void> deletePreferenceForAllUsers(String key, String tenantId) {
        for (Map.Entry<String, Map<String, Preference>> user : PREFERENCES.entrySet()) {
            if (user.getKey().startsWith(tenantId + "/")) {
                user.getValue().remove(key);
            }
        }
        return new GenericResponse<Void>(true, null, null);
    }

    @Override
    public GenericResponse<Void> persistPreference(Preference preference) {
        return persistPreferences(Collections.singletonList(preference));
    }

    @Override
    public GenericResponse<Void> persistPreferences(List<Preference> preferences) {
        Map<String, Preference> stored = userPreferences();
        if (stored == null) {
            return notSignedIn();
        }
        for (Preference preference : preferences) {
            stored.put(preference.getKey(), preference);
        }
        return new GenericResponse<Void>(true, null, null);
    }
}
