/*
 * Carries an organization code as an XML root element that can be sent over GWT RPC. The
 * one-argument constructor chains to the empty one, then stores the code through its setter, which
 * leaves it null if null is passed.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class FindUsersRequest implements IsSerializable{
    
    private String organizationCode;
    
    public FindUsersRequest(){
    }
    
    public FindUsersRequest(String anOrganizationCode){
        this();
        
        setOrganizationCode( anOrganizationCode );
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

}
