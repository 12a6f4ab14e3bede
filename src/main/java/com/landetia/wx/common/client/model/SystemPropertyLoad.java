/*
 * Carries a parent key as an XML root element without the GWT IsSerializable marker. Its
 * one-argument constructor writes the field directly rather than through the setter.
 */
package com.landetia.wx.common.client.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public class SystemPropertyLoad
{
    public SystemPropertyLoad()
    {
    }
    
    public SystemPropertyLoad( String aParentKey )
    {
        this.parentKey = aParentKey;
    }
    
    private String parentKey;

    public String getParentKey( )
    {
        return parentKey;
    }

    public void setParentKey( String parentKey )
    {
        this.parentKey = parentKey;
    }
}
