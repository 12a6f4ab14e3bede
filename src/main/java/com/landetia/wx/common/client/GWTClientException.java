/*
 * Checked exception that GWT RPC can serialize, so server calls can pass failures back to client
 * code.
 */
package com.landetia.wx.common.client;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

public class GWTClientException extends Exception implements IsSerializable, Serializable {

    public GWTClientException() {
    }

    public GWTClientException(String msg) {
        super(msg);
    }
}
