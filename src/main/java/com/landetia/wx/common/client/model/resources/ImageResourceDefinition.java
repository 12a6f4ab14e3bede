package com.landetia.wx.common.client.model.resources;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

/**
 * An image resource of a StationResourceDefinition.
 */
public class ImageResourceDefinition implements Serializable, IsSerializable
{
    /** Version used in serialization */
    private static final long serialVersionUID = 1L;

    public ImageResourceDefinition()
    {
    }
}
