package com.ibm.nex.core.error;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Defines a common way for accessing message text and explanation.
 *
 */
public interface MessageManager {
	/**
	 * Every prefix here is five characters and starts with "IOQ"; a message key is one of these
	 * prefixes followed directly by the error code.
	 */
	public static final String MESSAGE_PREFIX_DATA_PRIVACY = "IOQDP";
	public static final String MESSAGE_PREFIX_COMMON = "IOQCO";
	public static final String MESSAGE_PREFIX_RUNTIME = "IOQRT";
	public static final String MESSAGE_PREFIX_MANAGER_CONSOLE = "IOQMA";
	public static final String MESSAGE_PREFIX_TEST = "IOQMO";
	public static final String MESSAGE_PREFIX_DESIGNER = "IOQDE";
	public static final String MESSAGE_PREFIX_INSTALLER = "IOQIN";
	public static final String MESSAGE_PREFIX_MOD_API = "IOQDA";
	    
	/**
	 * Code used to report a lookup for a key that has no entry, so a missing message still yields
	 * a keyed message instead of failing.
	 */
	public static final int ERROR_CODE_NOT_FOUND = 1004;
	/**
	 * The not-found code belongs to the common prefix, so its own key is "IOQCO" plus "1004",
	 * giving "IOQCO1004".
	 */
	public static final String ERROR_CODE_NOT_FOUND_PREFIX = MESSAGE_PREFIX_COMMON;
	
	/**
	 * MessageFormat pattern whose {0} takes the key that could not be found.
	 */
	public static final String ERROR_CODE_NOT_FOUND_TEXT = "Error code not found for {0}.";
	/**
	 * Fixed body text for the not-found case, with no substitution parameters.
	 */
	public static final String ERROR_CODE_NOT_FOUND_BODY = "Error code not found.";
	
	/**
	 * Builds a message key from a prefix and a code, zero-padded to at least four digits:
	 * ("IOQRT", 42) gives "IOQRT0042" and ("IOQCO", 1004) gives "IOQCO1004". A code above 9999 is
	 * not truncated, so its key is longer.
	 */
	public static final String DEFAULT_ERROR_CODE_FORMAT = "%s%04d";
	/**
	 * Prefix for errors that have no registered message prefix, used with
	 * DEFAULT_ERROR_CODE_FORMAT in place of a real prefix.
	 */
	public static final String UNKNOWN_ERROR_PREFIX = "ERR";
	
	/**
	 * Returns the message range manager that provides the base message key and
 	 * arguments corresponding to a message.
	 * 
	 * @return the Message range manager
	 */
	public MessageRangeManager getMessageRangeManager();

	/**
	 * Returns the message prefix of an error code of the older int-code form: the prefix of the
	 * one registered range holding the code; where none or several do (the framework's own
	 * ranges each span 1 to 9999), the older numbering: 1000-1999 common, 5000-5999 manager
	 * console, the rest runtime.
	 * 
	 * @param messageID The error code
	 * @return The message prefix, or null if the code is no message number (1 to 9999)
	 */
	public default String getMessageIDPrefix(int messageID) {
		if (messageID < 1 || messageID > 9999)
			return null;
		List<String> prefixes = new ArrayList<String>();
		for (Iterator<MessageRange> ranges = getMessageRangeManager().getRanges(); ranges.hasNext();) {
			MessageRange range = ranges.next();
			if (range.isInRange(messageID))
				prefixes.add(range.getPrefix());
		}
		if (prefixes.size() == 1)
			return prefixes.get(0);
		if (messageID >= 1000 && messageID <= 1999)
			return MESSAGE_PREFIX_COMMON;
		if (messageID >= 5000 && messageID <= 5999)
			return MESSAGE_PREFIX_MANAGER_CONSOLE;
		return MESSAGE_PREFIX_RUNTIME;
	}

	/**
	 * Returns the message for an error code of the older int-code form, its prefix found by
	 * {@link #getMessageIDPrefix(int)}; null if the code is no message number or has no message.
	 */
	public default String getMessage(int messageID, String... messageParms) {
		return getMessage(messageID, (Locale) null, messageParms);
	}

	public default String getMessage(int messageID, Locale locale, String... messageParms) {
		String messageIDPrefix = getMessageIDPrefix(messageID);
		return messageIDPrefix != null ? getMessage(messageIDPrefix, messageID, locale, messageParms) : null;
	}
	
	/**
	 * Returns the message text corresponding to the specified message prefix and
	 * error code.
	 * 
	 * @param messageIDPrefix The message prefix
	 * @param messageID The error code
	 * @return The message text
	 */
	public String getText(String messageIDPrefix, int messageID);
	
	/**
	 * Returns the message text corresponding to the specified message prefix and
	 * error code.
	 * 
	 * @param messageIDPrefix The message prefix
	 * @param messageID The error code
	 * @param locale The Locale
	 * @return The message text
	 */
	public String getText(String messageIDPrefix, int messageID, Locale locale);
	
	/**
	 * Returns the message text corresponding to the specified message
	 * key.  The message key is a string made up of a message prefix and error code. 
	 * For example, the message key for the message id IOQCO1000 is "IOQCO1000".
	 * @param messageKey The message key which is a string made up of a
	 *        message prefix and error code
	 * @return The message text
	 */
	public String getText(String messageKey);
	
	/**
	 * Returns the message text corresponding to the specified message
	 * key.  The message key is a string made up of a message prefix and error code. 
	 * For example, the message key for the message id IOQCO1000 is "IOQCO1000".
     *
	 * @param messageKey The message key which is a string made up of a
	 *        message prefix and error code
	 * @param locale The locale
	 * @return The message text
	 */
	public String getText(String messageKey, Locale locale);
	        
	/**
	 * Returns the explanation corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
     *
	 * @return The explanation corresponding to the message prefix
	 *         and error code.
	 */
	public String getExplanation(
		String messageIDPrefix,
		int messageID
    );
		    
	/**
	 * Returns the explanation corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
	 * @param locale The Locale
     *
	 * @return The explanation corresponding to the message prefix
	 *         and error code.
	 */
	public String getExplanation(
		String messageIDPrefix, 
		int messageID, 
		Locale locale
    );
		    
	/**
	 * Returns the explanation corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
     *
	 * @return The explanation corresponding to the message key.
	 */
	public String getExplanation(
		String messageKey
    );
		    
	/**
	 * Returns the explanation corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
	 * @param locale The Locale
     *
	 * @return The explanation corresponding to the message key.
	 */
	public String getExplanation(
		String messageKey, 
		Locale locale
    );
			    
	/**
	 * Returns the system action corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
     *
	 * @return The system action corresponding to the message prefix
	 *         and error code.
	 */
	public String getSystemAction(
		String messageIDPrefix,
		int messageID
    );
		    
	/**
	 * Returns the system action corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
	 * @param locale The Locale
     *
	 * @return The system action corresponding to the message prefix
	 *         and error code.
	 */
	public String getSystemAction(
		String messageIDPrefix, 
		int messageID, 
		Locale locale
    );
		    
	/**
	 * Returns the system action corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
     *
	 * @return The system action corresponding to the message key.
	 */
	public String getSystemAction(
		String messageKey
    );
		    
	/**
	 * Returns the system action corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
	 * @param locale The Locale
     *
	 * @return The system action corresponding to the message key.
	 */
	public String getSystemAction(
		String messageKey, 
		Locale locale
    );
			    
	/**
	 * Returns the user response corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
     *
	 * @return The user response corresponding to the message prefix
	 *         and error code.
	 */
	public String getUserResponse(
		String messageIDPrefix,
		int messageID
    );
		    
	/**
	 * Returns the user response corresponding to the specified message prefix
	 * and error code.
	 * 
	 * @param messageIDPrefix The message ID prefix
	 * @param messageID The error code
	 * @param locale The Locale
     *
	 * @return The user response corresponding to the message prefix
	 *         and error code.
	 */
	public String getUserResponse(
		String messageIDPrefix, 
		int messageID, 
		Locale locale
    );
		    
	/**
	 * Returns the user response corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
     *
	 * @return The user response corresponding to the message key.
	 */
	public String getUserResponse(
		String messageKey
    );
		    
	/**
	 * Returns the user response corresponding to the specified message key.
	 * 
	 * @param messageKey The message key
	 * @param locale The Locale
     *
	 * @return The user response corresponding to the message key.
	 */
	public String getUserResponse(
		String messageKey, 
		Locale locale
    );

	/**
	 * Performs fill-in substitutions of the specified message parameters 
	 * into the respective message.
	 *
	 * @param messageIDPrefix The message prefix for the
	 *        specified message.
	 * @param messageID The error code for the specified message.
	 * @param messageParms The substitution parameters for a
	 *        particular message.
	 * @return The resultant message string.
	 */
	public String getMessage(
		String messageIDPrefix,
		int messageID,
		String... messageParms
    );

	/**
	 * Performs fill-in substitutions of the specified message parameters 
	 * into the respective message.
	 *
	 * @param messageIDPrefix The message prefix for the
	 *        specified message.
	 * @param messageID The error code for the specified message.
	 * @param locale The specified locale.
	 * @param messageParms The substitution parameters for a
	 *        particular message.
	 * @return The resultant message string.
	 */
	public String getMessage(
		String messageIDPrefix,
		int messageID,
		Locale locale,
		String... messageParms
    );

	/**
	 * Performs fill-in substitutions of the specified message parameters 
	 * into the respective message.
	 *
	 * @param messageKey The message key for the specified message.
	 * @param messageParms The substitution parameters for a
	 *        particular message.
	 * @return The resultant message string.
	 */
	public String getMessage(
		String messageKey,
		String... messageParms
    );

	
	/**
	 * Performs fill-in substitutions of the specified message parameters 
	 * into the respective message.
	 *
	 * @param messageKey The message key for the specified message.
	 * @param locale The locale specified.
	 * @param messageParms The substitution parameters for a
	 *        particular message.
	 * @return The resultant message string.
	 */
	public String getMessage(
		String messageKey,
		Locale locale,
		String... messageParms
    );

	/**
	 * Returns the severity for a given message specified by messageIDPrefix
	 * and messageID parameters.
	 *
	 * @param messageIDPrefix The message prefix for the specified message.
	 * @param messageID The error code for the specified message.
	 * @return The resultant severity.
	 */
	public Severity getSeverity(
		String messageIDPrefix,
		int messageID
    );

	/**
	 * Returns the severity for a given message specified by messageIDPrefix
	 * and messageID parameters.
	 *
	 * @param messageIDPrefix The message prefix used to retrieve the severity.
	 * @param messageID The error code for the specified message.
	 * @param locale The specified locale.
	 * @return The resultant severity.
	 */
	public Severity getSeverity(
		String messageIDPrefix,
		int messageID,
		Locale locale
    );

	/**
	 * Returns the severity for a given message specified by messageKey.
	 *
	 * @param messageKey The message key used to retrieve the severity.
	 * @return The resultant severity.
	 */
	public Severity getSeverity(
		String messageKey
    );
	
	/**
	 * Returns the severity for a given message specified by messageKey.
	 *
	 * @param messageKey The message key used to retrieve the severity.
	 * @param locale The locale specified.
	 * @return The resultant severity.
	 */
	public Severity getSeverity(
		String messageKey,
		Locale locale
    );
	
}
