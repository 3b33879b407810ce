package com.ibm.nex.mod.workqueue.validator;

/**
 * This class wraps a work queue validation error.
 * 
 */
public class WorkQueueValidationError {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";
	
	protected String messageIdPrefix;
	protected int messageIdNumber;
	protected String message;
	protected String[] arguments;
	
	/**
	 * @deprecated Please use the constructor taking a
	 * messageIdPrefix and messageIdNumber.
	 */
	@Deprecated
	public WorkQueueValidationError(int errorCode, String message, String... arguments) {
		// This constructor leaves messageIdPrefix null, so getMessageIdPrefix returns null for
		// errors built this way.
		this.messageIdNumber = errorCode;
		this.message = message;
		// The varargs array is kept as passed, not copied, and getArguments returns that same
		// array.
		this.arguments = arguments;
	}
	
	public WorkQueueValidationError(String messageIdPrefix, int messageIdNumber, String message, String... arguments) {
		this.messageIdPrefix = messageIdPrefix;
		this.messageIdNumber = messageIdNumber;
		this.message = message;
		this.arguments = arguments;
	}
	
	/**
	 * @deprecated Replaced with getMessageIdNumber().
	 */
	@Deprecated
	public int getCode() {
		// Returns the same value as getMessageIdNumber.
		return messageIdNumber;
	}

	/**
	 * Return the message ID prefix. 
	 * 
	 * @return the message ID prefix
	 */
	public String getMessageIdPrefix() {
		return messageIdPrefix;
	}
	
	/**
	 * Return the message ID number. 
	 * 
	 * @return the message ID number
	 */
	public int getMessageIdNumber() {
		return messageIdNumber;
	}
	
	/**
	 * Return the message.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Return the arguments.
	 * 
	 * @return the arguments
	 */
	public String[] getArguments() {
		return arguments;
	}

}
