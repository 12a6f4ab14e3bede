/*
 * Carries a user id as an XML root element that can be sent over GWT RPC. The Long id stays null
 * until a constructor argument or the setter supplies it.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserSessionActiveRequest implements IsSerializable{

    private Long userId;

    public UserSessionActiveRequest() {
    }

    public UserSessionActiveRequest(Long anId) {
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
