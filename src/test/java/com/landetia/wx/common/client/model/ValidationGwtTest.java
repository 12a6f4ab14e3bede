/*
 * Checks the client-side validation model. A password result with a length error code fills a
 * bundle text from named parameters, reports its parameters and toString in a fixed order, and is
 * wrapped by PasswordValidationException. Username results and both request types are checked for
 * their plain values, and a ValidationException built from a message alone holds no results. The
 * nested ValidationMessages gives GWT.create a bundle with both the inherited status texts and the
 * length text the password result asks for.
 */
package com.landetia.wx.common.client.model;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;
import com.landetia.wx.common.client.exceptions.ValidationException;
import com.landetia.wx.common.client.exceptions.usermgmt.PasswordValidationException;
import com.landetia.wx.common.client.exceptions.usermgmt.UsernameValidationException;
import com.landetia.wx.common.client.messages.StatusMessages;
import com.landetia.wx.common.client.model.usermgmt.ClientPasswordValidationRequest;
import com.landetia.wx.common.client.model.usermgmt.ClientPasswordValidationResult;
import com.landetia.wx.common.client.model.usermgmt.ClientUsernameValidationRequest;
import com.landetia.wx.common.client.model.usermgmt.ClientUsernameValidationResult;

import java.util.Arrays;

public class ValidationGwtTest extends GWTTestCase {

    /** A bundle that inherits the status messages and adds validation texts. */
    public interface ValidationMessages extends StatusMessages {
        /**
         * The placeholders carry the same names as the parameter keys shown in the result's
         * toString, and the result's error code names this method, so formatMessage picks this
         * text.
         */
        @Default("Password must be {passwordMinLength} to {passwordMaxLength} characters, not {passwordActualLength}")
        String passwordValidationFailedLength();
    }

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testPasswordResultFormatsItsMessage() {
        ValidationMessages messages = GWT.create(ValidationMessages.class);
        // Keys inherited from StatusMessages still resolve by name through the subinterface.
        assertEquals("Save successful", messages.get("saveSucceed"));
        ClientPasswordValidationResult result =
            new ClientPasswordValidationResult(false, ClientPasswordValidationResult.CODE_PASSWORD_LENGTH_VIOLATION);
        // Parameters are set as min, max, actual, yet the strings come out 3, 8, 64 and toString
        // lists the actual length first, so the order is fixed by the result and not by these
        // calls.
        result.setMessageParameter(ClientPasswordValidationResult.KEY_PASSWORD_MIN_LENGTH, 8);
        result.setMessageParameter(ClientPasswordValidationResult.KEY_PASSWORD_MAX_LENGTH, 64);
        result.setMessageParameter(ClientPasswordValidationResult.KEY_PASSWORD_ACTUAL_LENGTH, 3);
        assertEquals("Password must be 8 to 64 characters, not 3", result.formatMessage(messages));
        assertEquals("[3, 8, 64]", Arrays.toString(result.getMessageParameterStrings()));
        // Note the trailing space after the closing parenthesis; the username result's toString
        // has one too.
        assertEquals("password(success=false,errorCode=passwordValidationFailedLength,"
            + "passwordActualLength=3,passwordMinLength=8,passwordMaxLength=64) ", result.toString());

        PasswordValidationException exception = new PasswordValidationException(result);
        assertSame(result, exception.getValidationResult());
        // The exception's message is the result's toString, and it holds the same result object,
        // not a copy.
        assertEquals(result.toString(), exception.getMessage());
    }

    public void testUsernameResultsAndRequests() {
        // A successful result with a null code prints no errorCode field and has no parameters.
        ClientUsernameValidationResult result = new ClientUsernameValidationResult(true, null);
        assertEquals("username(success=true) ", result.toString());
        assertEquals(0, result.getMessageParameterStrings().length);
        // An error code with no matching bundle text formats to null rather than throwing.
        assertNull(new ClientUsernameValidationResult(false, "usernameUnknownCode").formatMessage(
            GWT.<ValidationMessages>create(ValidationMessages.class)));
        assertEquals(1, new UsernameValidationException(Arrays.<ValidationResult>asList(result)).getValidationResults().size());
        assertEquals("username", new ClientUsernameValidationRequest().getFieldName());
        assertEquals("password", new ClientPasswordValidationRequest().getFieldName());
    }

    public void testExceptionWithoutResults() {
        ValidationException exception = new ValidationException("invalid");
        assertTrue(exception.getValidationResults().isEmpty());
        try {
            // With no results, the single-result getter fails with IndexOutOfBoundsException
            // instead of returning null, so a caller that may have none should check
            // getValidationResults first.
            exception.getValidationResult();
            fail("no result to return");
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
