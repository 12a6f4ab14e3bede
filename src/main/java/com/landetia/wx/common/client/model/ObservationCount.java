/*
 * Wraps a single int count in an XML root element that is also Java-serializable. JAXB binds the
 * getter and setter pair, and the count is zero when the instance is built with no argument.
 */
package com.landetia.wx.common.client.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ObservationCount
    implements Serializable
{

    private static final long serialVersionUID = 6642374873315377175L;

    public ObservationCount( )
    {
    }

    public ObservationCount( int aValue )
    {
        setObservationCount( aValue );
    }

    private int observationCount;

    public int getObservationCount( )
    {
        return observationCount;
    }

    public void setObservationCount( int observationCount )
    {
        this.observationCount = observationCount;
    }

}
