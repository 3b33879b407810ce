package com.ibm.nex.mod.logging;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.core.util.logging.DitaMessageNotFoundException;
import com.ibm.nex.mod.logging.dita.DitaMessageHelper;

/**
 * An abstract class that can be used to add common functionality for all 
 * mod loggable objects
 *
 */
public abstract class AbstractModLoggable extends AbstractLoggable implements ModLoggingConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013";

	private DitaMessageHelper messageHelper;
	
	public AbstractModLoggable() {
		super();
		messageHelper = new DitaMessageHelper();
	}
	
	/**
	 * Create a new loggable with the specified name
	 * @param loggerName
	 */
	public AbstractModLoggable(String loggerName){
		super(loggerName);
		messageHelper = new DitaMessageHelper();

	}
	
	/**
	 * Create a new loggable with the specified class. 
	 * Logging is done using the class name.
	 * @param classToLog
	 */
	public AbstractModLoggable(Class<?> classToLog){
		super(classToLog);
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
		
		if (!isErrorEnabled()) {
			return;
		}
		
		// A DITA lookup is tried first; if the message is missing, the text passed by the caller
		// is logged under an "IOQDP<n>E" code.
		String ditaMessage = "";
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, messageIdNumber, arguments);
		} catch (DitaMessageNotFoundException e) {
			// messageIdPrefix is ignored here; for example number 12 logs "IOQDP12E: " followed by
			// the message.
			error("IOQDP" + messageIdNumber + "E: " + message, arguments);
			return;
		}
		error(ditaMessage);
		
	}
	
	/**
	 * Log the given exception as an error.
	 * @param e
	 */
	@Override
	protected void error(Exception e){
		super.error(e);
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
			// Fallback code ends in W for warnings.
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
