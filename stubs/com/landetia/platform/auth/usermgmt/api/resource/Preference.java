package com.landetia.platform.auth.usermgmt.api.resource;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Stand-in for the user management platform's preference, which is not part of this project: a
 * user preference, key and value.
 */
public class Preference implements IsSerializable {

    private String key;
    private String value;

    public Preference() {
    }

    public Preference(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
