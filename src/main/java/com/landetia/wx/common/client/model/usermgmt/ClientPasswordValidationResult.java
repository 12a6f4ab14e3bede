package com.landetia.wx.common.client.model.usermgmt;

import com.landetia.wx.common.client.model.MessageParameter;
import com.landetia.wx.common.client.model.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ClientPasswordValidationResult extends ValidationResult
{
    /** Version used in serialization */
    private static final long serialVersionUID = 8727622630563692797L;

    /**
     * Unique code that identifies the type of failure of password validation.
     */
    public static final String CODE_PASSWORD_LENGTH_VIOLATION = "passwordValidationFailedLength";
    public static final String CODE_PASSWORD_CHARS_AND_DIGITS = "passwordValidationFailedCharactersAndDigits";
    /**
     * The string values are what results carry, so keep their exact spelling when editing them.
     */
    public static final String CODE_PASSWORDS_DONT_MATCH = "passwordsDidNotMach";
    public static final String CODE_CURRENT_PASSWORD_NO_MATCH = "currentPasswordDidNotMach";

    /** Validation parameters */
    public static final String KEY_PASSWORD_ACTUAL_LENGTH = "passwordActualLength";
    public static final String KEY_PASSWORD_MAX_LENGTH = "passwordMaxLength";
    public static final String KEY_PASSWORD_MIN_LENGTH = "passwordMinLength";

    public ClientPasswordValidationResult()
    {
        // By default the result is a failure with no message code.
        this(false, null);
    }

    public ClientPasswordValidationResult(boolean success, String failureMessageCode)
    {
        super(ClientPasswordValidationRequest.FIELD_NAME, success, failureMessageCode, buildMessageParams());
    }

    /**
     * Builds a list with message parameters for this result.
     * 
     * @return A list with all pre-defined parameters. Note that this is just a shell. Value has not yet been set.
     */
    private static List<MessageParameter> buildMessageParams()
    {
        // Each result gets its own new list, so parameter objects are never shared between
        // results. The order is actual, min, max, and every value starts as null.
        List<MessageParameter> res = new ArrayList<MessageParameter>();
        res.add(new MessageParameter(KEY_PASSWORD_ACTUAL_LENGTH, null));
        res.add(new MessageParameter(KEY_PASSWORD_MIN_LENGTH, null));
        res.add(new MessageParameter(KEY_PASSWORD_MAX_LENGTH, null));
        return res;
    }

}
