/*
 * Wraps one or more ValidationResult values in a client exception. The single-result and
 * collection constructors use the results' toString as the message and copy them into an internal
 * list, which the getters then read. The no-arg and message constructors leave that list empty.
 */
package com.landetia.wx.common.client.exceptions;

import com.landetia.wx.common.client.GWTClientException;
import com.landetia.wx.common.client.model.ValidationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ValidationException extends GWTClientException  {
	
	private static final long serialVersionUID = 2L;
	/**
	 * Starts empty and is returned directly by getValidationResults, so callers see and can change
	 * the same list.
	 */
	private List<ValidationResult> validationResults = new ArrayList<ValidationResult>(1);
	

	public ValidationException() {
		super();
	}
	
	public ValidationException(String message) {
		super(message);
	}
	
	public ValidationException(Collection<ValidationResult> validationResults) {
		super(validationResults.toString());
		this.validationResults.addAll(validationResults);
	}
	
	public ValidationException(ValidationResult validationResult) {
		super(validationResult.toString());
		this.validationResults.add(validationResult);
	}
	
	public ValidationResult getValidationResult() {
		// Throws IndexOutOfBoundsException when the list is empty, as after the no-arg or message
		// constructor.
		return this.validationResults.get(0);
	}

	public List<ValidationResult> getValidationResults() {
		return this.validationResults;
	}

}
