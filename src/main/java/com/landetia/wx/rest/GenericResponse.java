package com.landetia.wx.rest;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The outcome of a service call: whether it succeeded, a message when it did not, and its result.
 */
public class GenericResponse<T> implements IsSerializable {

    private boolean successful;
    private String message;
    private T result;

    public GenericResponse() {
    }

    public GenericResponse(boolean successful, String message, T result) {
        this.successful = successful;
        this.message = message;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
