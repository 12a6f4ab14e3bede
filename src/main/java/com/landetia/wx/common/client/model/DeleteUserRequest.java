/*
 * Carries the id of a user to delete, as an XML root element that can be sent over GWT RPC. The id
 * is a Long, so it stays null until it is set.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DeleteUserRequest implements IsSerializable{

    private Long userId;

    public DeleteUserRequest() {
    }

    public DeleteUserRequest(Long anId) {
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
