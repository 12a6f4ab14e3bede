/*
 * Reports whether an operation succeeded as a single boolean, bound as an XML root element and
 * sent over GWT RPC. An instance built with no argument reads as unsuccessful until it is set.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class OperationResult implements IsSerializable
{
    public OperationResult( )
    {
    }

    public OperationResult( boolean aResult )
    {
        setSuccessful( aResult );
    }

    private boolean successful;

    public boolean isSuccessful( )
    {
        return successful;
    }

    public void setSuccessful( boolean successful )
    {
        this.successful = successful;
    }

}
