/*
 * Carries a single name for a map configuration request, marked as a JAXB root element and
 * serializable both by GWT RPC and standard Java serialization.
 */
package com.landetia.wx.common.client.model.mapping;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MapConfigurationRequest implements IsSerializable, Serializable
{

    private String name;

    /** Version used in serialization */
    private static final long serialVersionUID = -587769297389764355L;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
