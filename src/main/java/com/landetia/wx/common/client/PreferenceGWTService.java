/*
 * Declares the server side of a GWT RPC service for finding, deleting and saving user preferences
 * by key. It is served at desktop/PreferenceService relative to the module base URL. Each call
 * returns its result or outcome inside a GenericResponse.
 */
package com.landetia.wx.common.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.landetia.platform.auth.usermgmt.api.resource.Preference;
import com.landetia.wx.rest.GenericResponse;

import java.util.List;

@RemoteServiceRelativePath("desktop/PreferenceService")
public interface PreferenceGWTService extends RemoteService {
    GenericResponse<Preference> findPreference(String key);

    GenericResponse<Void> deletePreference(String key);

    /**
     * Unlike deletePreference, this takes a tenant id and so scopes the removal of the key to all
     * users of that tenant.
     */
    GenericResponse<Void> deletePreferenceForAllUsers(String key, String tenantId);

    GenericResponse<Void> persistPreference(Preference preference);

    GenericResponse<Void> persistPreferences(List<Preference> preferences);
}
