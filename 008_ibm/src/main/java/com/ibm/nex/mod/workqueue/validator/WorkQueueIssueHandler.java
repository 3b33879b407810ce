package com.ibm.nex.mod.workqueue.validator;

/**
 * This interface handles work queue issues (warnings or errors).
 * 
 */
public interface WorkQueueIssueHandler {

	/**
	 * Handle an error.
	 * 
	 * @param messageIdPrefix
	 * @param messageNumber
	 * @param message
	 * @param arguments
	 */
	void handleError(String messageIdPrefix, int messageNumber, String message, String... arguments);

	/**
	 * Handle a warning.
	 * 
	 * @param messageIdPrefix
	 * @param messageNumber
	 * @param message
	 * @param arguments
	 */
	void handleWarning(String messageIdPrefix, int messageNumber, String message, String... arguments);

	/**
	 * Handle a default issue.
	 * 
	 * @param messageIdPrefix
	 * @param messageNumber
	 * @param message
	 * @param arguments
	 */
	void handleDefault(String messageIdPrefix, int messageNumber, String message, String... arguments);

	/**
	 * Handle an informational message.
	 * 
	 * @param message
	 * @param arguments
	 */
	void handleInfo(String message, Object... arguments);

}
