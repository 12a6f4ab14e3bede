package com.landetia.wx.common.client.model.usermgmt;

import com.landetia.wx.common.client.model.ValidationRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ClientPasswordValidationRequest extends ValidationRequest
{
	/** Version used in serialization */
	private static final long serialVersionUID = 2L;

	/** The field to which this validation / validation result is tied to */
	public static final String FIELD_NAME = "password";

	public ClientPasswordValidationRequest()
	{
		super();
		
		// Every password request is tied to the "password" field, so callers need not set it.
		setFieldName(FIELD_NAME);
	}
}
