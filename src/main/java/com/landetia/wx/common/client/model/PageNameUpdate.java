/*
 * Pairs a page key with a new page name, bound as an XML root element and serializable over GWT
 * RPC.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PageNameUpdate implements IsSerializable
{
    public PageNameUpdate()
    {

    }

    /**
     * Chains to the empty constructor, then fills both fields through their setters. Neither
     * argument is checked, so either may be null.
     */
    public PageNameUpdate( String aPageKey, String aNewPageName )
    {
        this( );

        setPageKey( aPageKey );
        setNewPageName( aNewPageName );
    }

    private String pageKey;

    private String newPageName;

    public String getPageKey( )
    {
        return pageKey;
    }

    public void setPageKey( String pageNameKey )
    {
        this.pageKey = pageNameKey;
    }

    public String getNewPageName( )
    {
        return newPageName;
    }

    public void setNewPageName( String newPageName )
    {
        this.newPageName = newPageName;
    }

}
