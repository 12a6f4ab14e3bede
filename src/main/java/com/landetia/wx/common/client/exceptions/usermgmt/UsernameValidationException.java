/*
 * Marks validation failures of a username; each constructor defers to ValidationException, so the
 * message comes from the results' toString.
 */
package com.landetia.wx.common.client.exceptions.usermgmt;

import com.landetia.wx.common.client.exceptions.ValidationException;
import com.landetia.wx.common.client.model.ValidationResult;

import java.util.Collection;

/**
 * Exception for incorrect username  
 */
public class UsernameValidationException extends ValidationException {

	private static final long serialVersionUID = -2188102769157939194L;

	/**
	 * No message constructor exists; this one leaves the result list empty, so getValidationResult
	 * throws.
	 */
	public UsernameValidationException() {
		super();
	}

	public UsernameValidationException(Collection<ValidationResult> validationResults) {
		super(validationResults);
	}

	public UsernameValidationException(ValidationResult validationResult) {
		super(validationResult);
	}

}
