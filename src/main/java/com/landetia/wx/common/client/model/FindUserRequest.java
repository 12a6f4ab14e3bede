/*
 * Carries the id of one user as an XML root element that can be sent over GWT RPC. The
 * one-argument constructor stores the id through its setter.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class FindUserRequest implements IsSerializable{

    private Long userId;

    public FindUserRequest() {
    }

    public FindUserRequest(Long anId) {
        this();

        setUserId(anId);
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
