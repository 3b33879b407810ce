package com.ibm.nex.core.error;

import java.util.Locale;

/**
 * Interface for a service that provides I18n message texts and bodies for messages given the message
 * code and replacement variables
 */
public interface MessageManager {
	
	/**
	 * Code used when a requested message code is not known.
	 */
	public static final int ERROR_CODE_NOT_FOUND = 1004;
	
	/**
	 * Prefix combined with ERROR_CODE_NOT_FOUND when a code is not found.
	 */
	public static final String ERROR_CODE_NOT_FOUND_PREFIX = "OCM";
	
	/**
	 * MessageFormat pattern; {0} takes the code that was looked up.
	 */
	public static final String ERROR_CODE_NOT_FOUND_TEXT = "Error code not found for {0}.";
	
	public static final String ERROR_CODE_NOT_FOUND_BODY = "Error code not found.";
	
	/**
	 * Prefix then the code padded to four digits, e.g. "OCM" and 1004 give OCM1004, and "ERR" and
	 * 7 give ERR0007.
	 */
	public static final String DEFAULT_ERROR_CODE_FORMAT = "%s%04d";
	
	/**
	 * Prefix for codes that have no prefix of their own.
	 */
	public static final String UNKNOWN_ERROR_PREFIX = "ERR";
	
	/**
	 * Returns the message text, the default Locale, for a given message code
	 * 
	 * @param code the code for which the text is to be returned
	 * 
	 * @return the message text
	 */
	public String getText(int code);
	
	/**
	 * Returns the message text for the given message code and Locale
	 * 
	 * @param code the code for which the text is to be returned
	 * @param locale the Locale for the message
	 * 
	 * @return the message text
	 */
	public String getText(int code, Locale locale);


	/**
	 * Returns the message body, the default Locale, for a given message code
	 * 
	 * @param code the code for which the body is to be returned
	 * 
	 * @return the message body
	 */
	public String getBody(int code);
	
	/**
	 * Returns the message body for the given message code and Locale
	 * 
	 * @param code the code for which the body is to be returned
	 * @param locale the Locale for the message
	 * 
	 * @return the message body
	 */
	public String getBody(int code, Locale locale);
	
	/**
	 * Returns the message text, the default Locale, for a given message code using the specified message variables
	 * 
	 * @param code the code for which the text is to be returned
	 * @param messageVariables the message variables
	 * 
	 * @return the message text
	 */
	public String getMessage(int code, String... messageVariables);
	
	/**
	 * Returns the message text with the given Locale, for a given message code using the specified message variables
	 * 
	 * @param code the code for which the text is to be returned
	 * @param locale the Locale for the message
	 * @param messageVariables the message variables
	 * 
	 * @return the message text
	 */
	public String getMessage(int code, Locale locale, String... messageVariables);


}
