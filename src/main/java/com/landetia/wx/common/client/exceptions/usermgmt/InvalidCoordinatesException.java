/*
 * Reports a bad coordinate as two int codes: which coordinate or coordinate group failed, and
 * which kind of error occurred. Both codes are taken from the public constants below. Callers
 * either pass both to the two-argument constructor or set them afterwards through the setters.
 */
package com.landetia.wx.common.client.exceptions.usermgmt;

public class InvalidCoordinatesException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * -1 means unset; the no-arg constructor keeps both fields at -1 until a setter is called.
	 */
	private int errorCode = -1;
	private int affectedCoordinate = -1;
	/**
	 * Values 1 to 7 go in affectedCoordinate; 5 to 7 cover a whole axis or the coordinates in
	 * general rather than one corner.
	 */
	public static final int LOW_LEFT_X_COORDINATE = 1;
	public static final int LOW_LEFT_Y_COORDINATE = 2;
	public static final int UP_RIGHT_X_COORDINATE = 3;
	public static final int UP_RIGHT_Y_COORDINATE = 4;
	public static final int X_COORDINATES = 5;
	public static final int Y_COORDINATES = 6;
	public static final int GENERAL_COORDINATES = 7;
	
	/**
	 * Values 10 to 12 go in errorCode, kept apart from the 1 to 7 coordinate range.
	 */
	public static final int ERROR_OUT_OF_RANGE = 10;
	public static final int ERROR_LEFT_RIGHT_WRONG = 11;
	public static final int ERROR_UPPER_LOWER_WRONG = 12;

	public InvalidCoordinatesException(){
		super();
	}
	public InvalidCoordinatesException(int errorCode, int affectedCoordinate) {
		super();
		this.errorCode = errorCode;
		this.affectedCoordinate = affectedCoordinate;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public int getAffectedCoordinate() {
		return affectedCoordinate;
	}
	public void setAffectedCoordinate(int affectedCoordinate) {
		this.affectedCoordinate = affectedCoordinate;
	}
}
