package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.landetia.wx.common.client.util.StringUtils;
import com.landetia.wx.localization.StringBundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Java-bean data structure (with JAXB annotations) for communicating validation results.
 * 
 */
@XmlRootElement
public class ValidationResult
    implements IsSerializable, Serializable
{
    private static final long serialVersionUID = 1L;

    private String fieldName;
    private boolean success;
    private String errorCode;
    private List<MessageParameter> messageParameters;

    /** Construct empty validation results. For Serialization. 
     *  No field name, not successful, no error code.
	 */
    public ValidationResult( )
    {
        // Everything empty: field name, error code and parameters null, success false.
        this( null, false, null, null );
    }

    /** Validation field status.
	 * @param aFieldName - name of field being validated, or null
	 * @param aSuccess - true if validation was successful
	 */
    public ValidationResult( String aFieldName, boolean aSuccess )
    {
        this( aFieldName, aSuccess, null, null );
    }

    /** Validation field status.
	 * @param aFieldName - name of field being validated, or null
	 * @param aSuccess - true if validation was successful
	 * @param anErrorCode - error code
	 */
    public ValidationResult( String aFieldName, boolean aSuccess,
            String anErrorCode )
    {
        this( aFieldName, aSuccess, anErrorCode, null );
    }

    /** Validation field status.
	 * @param aFieldName - name of field being validated, or null
	 * @param aSuccess - true if validation was successful
	 * @param anErrorCode - error code
	 * @param aMessageParameters - error code parameters, copied into a new list (may be null)
	 */
    public ValidationResult( String aFieldName, boolean aSuccess,
            String anErrorCode, Collection<MessageParameter> aMessageParameters )
    {
        fieldName = aFieldName;
        success = aSuccess;
        errorCode = anErrorCode;
        if( aMessageParameters == null )
        {
            messageParameters = null;
        }
        else
        {
            // Copied, so later changes to the caller's collection do not reach this result;
            // setMessageParameters instead keeps the list it is given.
            messageParameters = new ArrayList<MessageParameter>(
                    aMessageParameters );
        }
    }

    /** @return the fieldName */
    public String getFieldName( )
    {
        return fieldName;
    }

    /** @param aFieldName the fieldName to set */
    public void setFieldName( String aFieldName )
    {
        fieldName = aFieldName;
    }

    /** @return the success */
    public boolean isSuccess( )
    {
        return success;
    }

    /** @param aSuccess the success to set */
    public void setSuccess( boolean aSuccess )
    {
        success = aSuccess;
    }

    /** @return the errorCode */
    public String getErrorCode( )
    {
        return errorCode;
    }

    /** @param anErrorCode the errorCode to set */
    public void setErrorCode( String anErrorCode )
    {
        errorCode = anErrorCode;
    }

    /** @return the messageParameters */
    public List<MessageParameter> getMessageParameters( )
    {
        return messageParameters;
    }

    /** @param aMessageParameters the messageParameters to set */
    public void setMessageParameters( List<MessageParameter> aMessageParameters )
    {
        messageParameters = aMessageParameters;
    }

    /** Set or replace a single parameter, by name.
     * The current list of message parameters is retrieved (if null, a new list is created)
     * The next time getMessageParameters is called, this new value will be returned.
     * If empty, formatMessage will not attempt to process the error message. 
     * 
     * @param aKey - parameter name
     * @param aValue - parameter value
     */
    public void setMessageParameter( String aKey, Object aValue )
    {
        // A null value stays null instead of becoming the text "null".
        String strVal = aValue == null ? null : String.valueOf( aValue );
        List<MessageParameter> mps = getMessageParameters( );
        if( mps == null )
        {
            // Created only when no list exists yet; it is stored by the setMessageParameters call
            // below.
            mps = new ArrayList<MessageParameter>( 3 );
        }
        boolean found = false;
        for( MessageParameter chk : mps )
        {
            // aKey must not be null. Only the first entry with this key is replaced, and a new key
            // is appended, so existing positions never shift.
            if( aKey.equals( chk.getKey( ) ) )
            {
                // replace value
                chk.setValue( strVal );
                found = true;
                break;
            }
        }
        if( !found )
        {
            mps.add( new MessageParameter( aKey, strVal ) );
        }

        // When the list already existed it was changed in place, so a list passed to
        // setMessageParameters sees the change too.
        setMessageParameters( mps );
    }

    /** Get the message parameters in order index order into a String array.
     * If the message parameters are null, an empty array is returned.
     * @return an array containing the parameter values in order (may be empty)
     */
    public String [] getMessageParameterStrings( )
    {
        String [] result;

        if( messageParameters == null )
        {
            result = new String[0];
        }
        else
        {
            result = new String[getMessageParameters( ).size( )];
            // Values only, in list order; keys are dropped and null values stay as null entries.
            for( int i = 0; i < result.length; i++ )
            {
                MessageParameter mp = getMessageParameters( ).get( i );
                result[i] = mp.getValue( );
            }
        }
        return result;
    }

    /** Convenience method for formatting the error code message, if any,
	 * using the currently set error code and message parameters.
	 * 
	 * @param aMessageCatalog - message catalog to resolve the error code in
	 * @return the formatted message, or the catalog's result for the error code
	 */
	public String formatMessage(StringBundle aMessageCatalog) {
		  String result = aMessageCatalog.get(getErrorCode());
          // Parameters are applied only when the catalog returned text and at least one parameter
          // exists; otherwise that text is returned as is.
          if(null != result && null != getMessageParameters() && !getMessageParameters().isEmpty()){
        	  result = StringUtils.formatMessage(result, getMessageParameters());
          }
          return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For field "age", failed with code "min" and parameter limit=3, this gives
		// "age(success=false,errorCode=min,limit=3) " with a trailing space; error details appear
		// only on failure.
		sb.append(getFieldName()).
		   append("(success=").append(isSuccess());
		if(!isSuccess()) {
			sb.append(",errorCode=").append(getErrorCode());
	        if(getMessageParameters() != null ) {
	        	for(MessageParameter mp: getMessageParameters()) {
	        		sb.append(",").append(mp.getKey()).append('=').append(mp.getValue());
	        	}
	        }			
	    }
	    sb.append(") ");
		return sb.toString();
	}

}
