/*
 * Marks validation failures of a password; every constructor passes straight through to
 * ValidationException, so results and message behave the same.
 */
package com.landetia.wx.common.client.exceptions.usermgmt;

import com.landetia.wx.common.client.exceptions.ValidationException;
import com.landetia.wx.common.client.model.ValidationResult;

import java.util.Collection;

public class PasswordValidationException extends ValidationException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Leaves the result list empty, so getValidationResult would throw here.
	 */
	public PasswordValidationException() {
		super();
	}
	
	public PasswordValidationException(Collection<ValidationResult> validationResults) {
		super(validationResults);
	}
	
	public PasswordValidationException(ValidationResult validationResult) {
		super(validationResult);
	}

}
