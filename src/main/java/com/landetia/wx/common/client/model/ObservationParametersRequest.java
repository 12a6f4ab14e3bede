/*
 * Carries a list of station names and a language string for JAXB. It can also be sent through GWT
 * RPC and Java serialization.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "observationParametersRequest" )
@XmlAccessorType(XmlAccessType.NONE)
public class ObservationParametersRequest
        implements Serializable, IsSerializable
{
    public ObservationParametersRequest( )
    {
        // The list starts empty, so callers can add names without a null check, though the setter
        // can still replace it with null.
        setStationNames( new ArrayList<String>( ) );
    }

    /**
     * Each name becomes a stationName element, and all of them sit inside one stationNames wrapper
     * element.
     */
    @XmlElementWrapper( name = "stationNames" )
    @XmlElement( name = "stationName" )
    private List<String> stationNames;

    @XmlElement( name = "language" )
    private String language;

    public List<String> getStationNames( )
    {
        return stationNames;
    }

    public void setStationNames( List<String> stationNames )
    {
        this.stationNames = stationNames;
    }

    public String getLanguage( )
    {
        return language;
    }

    public void setLanguage( String language )
    {
        this.language = language;
    }

    private static final long serialVersionUID = 6666046175111089256L;

}
