package com.ibm.nex.mod.logging;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.lifecycle.AbstractRunnable;
import com.ibm.nex.core.util.logging.DitaMessageNotFoundException;
import com.ibm.nex.mod.logging.dita.DitaMessageHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * An abstract class that can be used to add common functionality for all 
 * mod runnable objects
 *
 */
public abstract class AbstractModRunnable extends AbstractRunnable implements ModLoggingConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013";
	
	private DitaMessageHelper messageHelper;
	
	public AbstractModRunnable() {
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
		
		if (!isErrorEnabled()) {
			return;
		}
		
		String ditaMessage = "";
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, messageIdNumber, arguments);
		} catch (DitaMessageNotFoundException e) {
			// Fallback when the DITA message is missing; the prefix is always "IOQDP" and the
			// suffix is E.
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
			// Fallback code ends in W.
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
			// Fallback code ends in I.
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
	
	/**
	 * Like getFormattedDitaMessage, but builds a fallback text listing the
	 * arguments when the message cannot be found.
	 */
	protected String getFormattedDitaMessageSafe(String prefix, int id, Severity severity, String...errorArguments) {
		try {
			return messageHelper.getFormattedDitaMessage(prefix, id, severity, errorArguments);
		} catch (DitaMessageNotFoundException e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			pw.println("IOQDP1004E: Message not found " + id);
			// The first letter of the severity name serves as the level letter, so id 7 at an
			// error severity gives "IOQDP7E:" if that name starts with E.
			pw.print("IOQDP" + id + severity.toString().charAt(0) + ":");
			// Every argument is listed by position, for example "argument0=x argument1=y ".
			for (int i=0; i<errorArguments.length; i++) {
				pw.print("argument" + i + "=" + errorArguments[i] + " ");
			}
			pw.flush();
			return sw.toString();
		}
	}
}
