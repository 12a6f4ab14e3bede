/*
 * Holds a station type and an observation variable together with a list of image resource
 * definitions, usable as a JAXB root element and through GWT RPC or Java serialization.
 */
package com.landetia.wx.common.client.model.resources;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StationResourceDefinition implements Serializable, IsSerializable
{
    /** Version used in serialization */
    private static final long serialVersionUID = 3064744701963606711L;

    private String stationType;

    private String observationVariable;

    private List<ImageResourceDefinition> imageResources;

    /**
     * The public no-argument constructor lets JAXB and GWT serialization create instances before
     * the setters fill in the fields.
     */
    public StationResourceDefinition()
    {
    }

    public String getStationType()
    {
        return stationType;
    }

    public void setStationType(String stationType)
    {
        this.stationType = stationType;
    }

    public String getObservationVariable()
    {
        return observationVariable;
    }

    public void setObservationVariable(String observationVariable)
    {
        this.observationVariable = observationVariable;
    }

    public List<ImageResourceDefinition> getImageResources()
    {
        return imageResources;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setImageResources(List<ImageResourceDefinition> imageResources)
    {
        this.imageResources = imageResources;
    }

}
