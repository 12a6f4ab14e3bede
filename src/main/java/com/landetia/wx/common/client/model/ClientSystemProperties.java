/*
 * Wraps a list of ClientSystemProperty objects in one XML root element. JAXB reads and writes the
 * private field, one systemProperty element per item, while Java callers use the getter and setter
 * on the same list.
 */
package com.landetia.wx.common.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class ClientSystemProperties
{
	/**
	 * Starts as an empty list, so an instance made by the no-arg constructor, as JAXB makes it,
	 * has a list to fill.
	 */
	@XmlElement(name = "systemProperty")
	private List<ClientSystemProperty> systemProperties = new ArrayList<ClientSystemProperty>( ); 

	public ClientSystemProperties( )
	{
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes on either side are
	 * shared, and a null argument leaves the field null.
	 */
	public ClientSystemProperties( List<ClientSystemProperty> aSystemPropertyList )
	{
		this.systemProperties = aSystemPropertyList;
	}

	/**
	 * The list is bound to XML through its field, so the getter is excluded.
	 */
	@XmlTransient
	public List<ClientSystemProperty> getProperties( )
	{
		return systemProperties;
	}

	public void setProperties( List<ClientSystemProperty> aSystemPropertyList )
	{
		this.systemProperties = aSystemPropertyList;
	}

}
