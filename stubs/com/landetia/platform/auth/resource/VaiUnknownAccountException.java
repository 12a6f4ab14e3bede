package com.landetia.platform.auth.resource;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Stand-in for the sign-in platform's exception, which is not part of this project: the session
 * has no known account.
 */
public class VaiUnknownAccountException extends Exception implements IsSerializable {

    public VaiUnknownAccountException() {
    }

    public VaiUnknownAccountException(String message) {
        super(message);
    }
}
