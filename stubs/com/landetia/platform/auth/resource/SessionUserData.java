package com.landetia.platform.auth.resource;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Stand-in for the sign-in platform's session user data, which is not part of this project: the
 * name of the signed-in user.
 */
public class SessionUserData implements IsSerializable {

    private String userName;

    public SessionUserData() {
    }

    public SessionUserData(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
