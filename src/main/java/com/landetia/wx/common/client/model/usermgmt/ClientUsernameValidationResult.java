/*
 * Validation result for the username field, exposing failure codes and parameter key names that
 * callers use to build or read messages about a failed username check.
 */
package com.landetia.wx.common.client.model.usermgmt;

import com.landetia.wx.common.client.model.ValidationResult;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ClientUsernameValidationResult extends ValidationResult
{
    /** Version used in serialization */
    private static final long serialVersionUID = 1L;

    /**
     * Unique code that identifies the type of failure of username validation.
     */
    public static final String CODE_USERNAME_LENGTH_VIOLATION = "usernameValidationFailedLength";
    public static final String CODE_STARTS_WITH_ILLEGAL_CHAR = "usernameValidationFailedStartsWithIllegalCharacter";

    /** Validation parameters */
    public static final String KEY_USERNAME_ACTUAL_LENGTH = "usernameActualLength";
    public static final String KEY_USERNAME_MAX_LENGTH = "usernameMaxLength";
    public static final String KEY_USERNAME_MIN_LENGTH = "usernameMinLength";

    public ClientUsernameValidationResult()
    {
        this(false, null);
    }

    public ClientUsernameValidationResult(boolean success, String failureMessageCode)
    {
        // Ties the result to the username field through the request's field name and passes null
        // as the parameter list, whereas the password result passes preset parameter shells.
        super(ClientUsernameValidationRequest.FIELD_NAME, success, failureMessageCode, null);
    }
}
