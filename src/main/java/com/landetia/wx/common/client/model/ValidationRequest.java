package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

/**
 * Base of the validation requests: names the field that the validation is tied to.
 */
public class ValidationRequest implements IsSerializable, Serializable
{
    private static final long serialVersionUID = 1L;

    private String fieldName;

    public ValidationRequest( )
    {
    }

    public String getFieldName( )
    {
        return fieldName;
    }

    public void setFieldName( String aFieldName )
    {
        fieldName = aFieldName;
    }
}
