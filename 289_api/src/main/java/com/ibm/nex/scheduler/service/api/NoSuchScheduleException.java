package com.ibm.nex.scheduler.service.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * A {@link NoSuchScheduleException} means that the requested schedule could not
 * be found.
 * 
 */
public class NoSuchScheduleException extends SchedulerException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";

	/**
	 * Keep this value unchanged while the serialized form stays compatible, or previously
	 * serialized instances will fail to deserialize.
	 */
	private static final long serialVersionUID = -4908429103955571749L;

	/**
	 * Construct a new {@link NoSuchScheduleException} with an error code.
	 * 
	 * @param errorCodeException
	 *            error code exception
	 */
	public NoSuchScheduleException(
			ErrorCodeException errorCodeException) {
		// Wraps an existing error-code exception so a lookup failure keeps its original code and
		// message while callers can catch it as a missing schedule.
		super(errorCodeException);
	}

	/**
	 * Construct a new {@link NoSuchScheduleException} with a message, ID, prefix
	 * and arguments.
	 * 
	 * @param messageIdPrefix
	 *            message ID prefix
	 * @param messageIdNumber
	 *            message ID numeric value
	 * @param arguments
	 *            message arguments
	 */
	public NoSuchScheduleException(String messageIdPrefix,
			int messageIdNumber, String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	/**
	 * Construct a new {@link NoSuchScheduleException} with a message, ID, prefix
	 * and, optionally, an argument.
	 * 
	 * @param messageIdPrefix
	 *            message ID prefix
	 * @param messageIdNumber
	 *            message ID numeric value
	 * @param argument
	 *            message argument
	 */
	public NoSuchScheduleException(String messageIdPrefix,
			int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}
}
