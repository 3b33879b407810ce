/*
 * Holds one validation warning as a message ID prefix, a numeric ID, message text and its string
 * arguments, on top of the Warning base type; CachingIssueHandler builds one for each warning or
 * default issue.
 */
package com.ibm.nex.mod.workqueue.validator;

import com.ibm.nex.mod.Warning;

/**
 * This class wraps a work queue validation warning.
 * 
 */
public class WorkQueueValidationWarning extends Warning {
	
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
	public WorkQueueValidationWarning(int code, String message, String... arguments) {
		// This constructor sets no prefix, so getMessageIdPrefix returns null for warnings built
		// this way.
		this.messageIdNumber = code;
		this.message = message;
		this.arguments = arguments;
	}
	
	public WorkQueueValidationWarning(String messageIdPrefix, int messageIdNumber, String message, String... arguments) {
		this.messageIdPrefix = messageIdPrefix;
		this.messageIdNumber = messageIdNumber;
		this.message = message;
		// The varargs array is stored by reference, so getArguments returns that same array.
		this.arguments = arguments;
	}
	
	public String getMessageIdPrefix() {
		return messageIdPrefix;
	}

	public int getMessageIdNumber() {
		return messageIdNumber;
	}
	
	/**
	 * @deprecated Replaced with getMessageIdNumber().
	 */
	@Deprecated
	public int getCode() {
		// Same value as getMessageIdNumber.
		return messageIdNumber;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String[] getArguments() {
		return arguments;
	}
}
