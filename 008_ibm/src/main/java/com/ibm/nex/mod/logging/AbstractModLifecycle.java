package com.ibm.nex.mod.logging;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.util.logging.DitaMessageNotFoundException;
import com.ibm.nex.mod.logging.dita.DitaMessageHelper;

/**
 * An abstract class that can be used to add common functionality for all 
 * mod lifecycle objects
 *
 */
public abstract class AbstractModLifecycle extends AbstractLifecycle implements ModLoggingConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013";
	
	private DitaMessageHelper messageHelper;
	
	public AbstractModLifecycle() {
		super();
		messageHelper = new DitaMessageHelper();
	}

	
	/**
	 * Log an error message with the given errorCode.
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param message
	 * @param arguments
	 */
	@Override
	protected void error(String messageIdPrefix, int messageIdNumber, String message,
		    String... arguments){
		
		// Returns before any message lookup when the level is disabled.
		if (!isErrorEnabled()) {
			return;
		}
		
		// Log methods try the DITA catalog first and fall back to the literal message with a code
		// built from the number.
		String ditaMessage = "";
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, messageIdNumber, arguments);
		} catch (DitaMessageNotFoundException e) {
			// Fallback code is "IOQDP" plus the number plus the level letter, so 1004 gives
			// "IOQDP1004E: "; messageIdPrefix is not used here.
			error("IOQDP" + messageIdNumber + "E: " + message, arguments);
			return;
		}
		error(ditaMessage);
	}
	
	/**
	 * Log an warning message with the given errorCode.
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param message
	 * @param arguments
	 */
	@Override
	protected void warn(String messageIdPrefix, int messageIdNumber, String message,
		    String... arguments){

		if (!isWarnEnabled()) {
			return;
		}
		
		String ditaMessage = "";
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, messageIdNumber, arguments);
		} catch (DitaMessageNotFoundException e) {
			// Same fallback as error, with suffix W.
			warn("IOQDP" + messageIdNumber + "W: " + message, arguments);
			return;
		}
		warn(ditaMessage);
	}
	
	/**
	 * Log an info message with the given errorCode.
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param message
	 * @param arguments
	 */
	@Override
	protected void info(String messageIdPrefix, int messageIdNumber, String message,
		    String... arguments){
		
		if (!isInfoEnabled()) {
			return;
		}
		
		String ditaMessage = "";
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, messageIdNumber, arguments);
		} catch (DitaMessageNotFoundException e) {
			// Same fallback as error, with suffix I.
			info("IOQDP" + messageIdNumber + "I: " + message, arguments);
			return;
		}
		info(ditaMessage);
	}
	/**
	 * Gets the DITA message associated with this message id
	 * @param messageIdPrefix
	 * @param messageIdNumber	
	 * @param errorArguments - Arguments for the message
	 * @return The translated message
	 * @throws DitaMessageNotFoundException 
	 */
	@Override
	protected String getDitaMessage(String messageIdPrefix, int messageIdNumber, String...errorArguments) throws DitaMessageNotFoundException {
		return messageHelper.getDitaMessage(messageIdPrefix, messageIdNumber, errorArguments);
	}
	
	/**
	 * Gets the formatted DITA message associated with this message id
	 * @param prefix The message prefix (like IOQQDP)
	 * @param id	The message id
	 * @param severity The severity to use when formatting the message
	 * @param errorArguments - Arguments for the message
	 * @return The translated message
	 * @throws DitaMessageNotFoundException 
	 */
	protected String getFormattedDitaMessage(String prefix, int id, Severity severity, String...errorArguments) throws DitaMessageNotFoundException{
		return messageHelper.getFormattedDitaMessage(prefix, id, severity, errorArguments);
	}
}
