/*
 * Holds a user id as an XML root element. The class does not implement IsSerializable, so it is
 * not marked for GWT RPC.
 */
package com.landetia.wx.common.client.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class FindPreferencesRequest{

    private Long userId;
    
    public FindPreferencesRequest() {
    }

    public FindPreferencesRequest(Long aUserId) {
        this();

        setUserId(aUserId);
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
