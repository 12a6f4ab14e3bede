package com.landetia.wx.common.client.model.usermgmt;

import com.landetia.wx.common.client.model.ValidationRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ClientUsernameValidationRequest extends ValidationRequest
{
	/** Version used in serialization */
	private static final long serialVersionUID = 2L;

	/** The field to which this validation / validation result is tied to */
	public static final String FIELD_NAME = "username";

	public ClientUsernameValidationRequest()
	{
		super();
		
		// Every username request is tied to the "username" field, so callers need not set it.
		setFieldName(FIELD_NAME);
	}
}
