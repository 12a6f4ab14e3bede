/*
 * Carries the key of a page to delete. It is bound as an XML root element and can be sent over GWT
 * RPC, and the no-arg constructor lets both create it before setting the key.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DeletePageRequest implements IsSerializable{
    
    private String pageKey;
    
    public DeletePageRequest(){
    }
    
    public DeletePageRequest(String aPageKey){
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
