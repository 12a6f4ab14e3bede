/*
 * Carries the key of a selected page as an XML root element that can be sent over GWT RPC. The
 * one-argument constructor stores the key through its setter.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SaveSelectedPageRequest implements IsSerializable{
    
    private String pageKey;
    
    public SaveSelectedPageRequest(){
    }
    
    public SaveSelectedPageRequest(String aPageKey){
        this();
        
        setPageKey( aPageKey );
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

}
