/*
 * Holds a success flag and a build signature for Java serialization, with no XML annotations. It
 * has no setters, so the values are fixed once it is constructed.
 */
package com.landetia.wx.common.client.model;

import java.io.Serializable;

public class PingResponse implements Serializable {

	private static final long serialVersionUID = -866541939248454379L;
	private boolean successful;
    private String buildSignature;
    
    public PingResponse(boolean successful, String buildSignature) {
        this.successful = successful;
        this.buildSignature = buildSignature;
    }
    
    /**
     * Defaults to successful with an empty signature string.
     */
    public PingResponse(){
        this(true, "");
    }

    public boolean isSuccessful(){
        return successful;
    }

    public String getBuildSignature() {
        return buildSignature;
    }

}
