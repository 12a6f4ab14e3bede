/*
 * Wraps a list of ObservationVariable objects in one XML root element. JAXB binds the field, one
 * observationVariable element per item, while Java code reads and replaces the list through the
 * getter and setter.
 */
package com.landetia.wx.common.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class ObservationVariables
{
	/**
	 * An empty list by default, so unmarshalling through the no-arg constructor has a list to add
	 * to.
	 */
	@XmlElement(name = "observationVariable")
	private List<ObservationVariable> observationVariables = new ArrayList<ObservationVariable>( ); 

	public ObservationVariables( )
	{
	}

	/**
	 * Stores the given list itself, not a copy, so the caller and this wrapper share later
	 * changes.
	 */
	public ObservationVariables( List<ObservationVariable> aObservationVariables )
	{
		this.observationVariables = aObservationVariables;
	}

	/**
	 * The list is bound to XML through its field, so the getter is excluded.
	 */
	@XmlTransient
	public List<ObservationVariable> getVariables( )
	{
		return observationVariables;
	}

	public void setVariables( List<ObservationVariable> aObservationVariables )
	{
		this.observationVariables = aObservationVariables;
	}

}
