/*
 * Carries one key and value pair of a validation message over GWT RPC and Java serialization. With
 * field access, JAXB reads and writes the fields directly, so key still round-trips although it
 * has no setter.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One named parameter of a validation message, e.g. passwordMinLength=8.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MessageParameter implements IsSerializable, Serializable
{
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public MessageParameter( )
    {
    }

    public MessageParameter( String aKey, String aValue )
    {
        key = aKey;
        value = aValue;
    }

    public String getKey( )
    {
        return key;
    }

    public String getValue( )
    {
        return value;
    }

    public void setValue( String aValue )
    {
        value = aValue;
    }
}
