package com.ibm.nex.scheduler.service.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * A {@link SchedulerException} is thrown when any of the internal processing
 * errors related to the task scheduler occurs.
 * 
 */
public class SchedulerException extends ErrorCodeException {

	/**
	 * Changing this breaks deserialization of SchedulerException instances, including subclasses,
	 * written by other builds.
	 */
	private static final long serialVersionUID = 2639385474310039430L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";
	
	/**
	 * Construct a new {@link SchedulerException} with an error code exception.
	 * 
	 * @param errorCodeException
	 *            error code exception
	 */
	public SchedulerException(ErrorCodeException errorCodeException) {
		super(errorCodeException);
	}
	
	/**
	 * Create a new {@link SchedulerException} with the cause and message identifier and substitution variable.
	 * 
	 * @param messageIdPrefix The message identifier prefix
	 * @param messageIdNumber The message numeric identifier
	 * @param argument The substitution string
	 * @param cause The exception cause
	 */
	public SchedulerException(String messageIdPrefix, int messageIdNumber, String argument, Throwable cause) {
		// The only constructor here that keeps a cause, so use it when wrapping a lower-level
		// failure to preserve the stack trace.
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	/**
	 * Construct a new {@link SchedulerException} with a message, ID prefix and
	 * arguments.
	 * 
	 * @param messageIdPrefix
	 *            message ID prefix
	 * @param messageIdNumber
	 *            message ID numeric value
	 * @param arguments
	 *            message arguments
	 */
	public SchedulerException(String messageIdPrefix, int messageIdNumber,
			String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	/**
	 * Construct a new {@link SchedulerException} with a message, ID prefix
	 * and, optionally, an argument.
	 * 
	 * @param messageIdPrefix
	 *            message ID prefix
	 * @param messageIdNumber
	 *            message ID numeric value
	 * @param argument
	 *            message argument
	 */
	public SchedulerException(String messageIdPrefix, int messageIdNumber,
			String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * Construct a new {@link SchedulerException} with a message and ID prefix.
	 * 
	 * @param messageIdPrefix
	 *            message ID prefix
	 * @param messageIdNumber
	 *            message ID numeric value
	 */
	public SchedulerException(String messageIdPrefix, int messageIdNumber) {
		// For messages that need no substitution arguments.
		super(messageIdPrefix, messageIdNumber);
	}

}
