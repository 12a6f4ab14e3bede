package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A named system property with its value and the id of the user who saved it last.
 */
public class ClientSystemProperty implements IsSerializable
{
	private String name;
	private String value;
	private String userId;

	public ClientSystemProperty( )
	{
	}

	public ClientSystemProperty( String aName, String aValue, String aUserId )
	{
		this.name = aName;
		this.value = aValue;
		this.userId = aUserId;
	}

	public String getName( )
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public String getValue( )
	{
		return value;
	}

	public void setValue( String value )
	{
		this.value = value;
	}

	public String getUserId( )
	{
		return userId;
	}

	public void setUserId( String userId )
	{
		this.userId = userId;
	}
}
