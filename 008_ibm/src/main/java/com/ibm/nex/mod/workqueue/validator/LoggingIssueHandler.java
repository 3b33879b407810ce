package com.ibm.nex.mod.workqueue.validator;

import com.ibm.nex.mod.logging.AbstractModLoggable;

/**
 * This class logs work queue validation issues.
 * 
 */
public class LoggingIssueHandler extends AbstractModLoggable implements WorkQueueIssueHandler {

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#handleError(java.lang.String, int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleError(String messageIdPrefix, int messageNumber, String message, String... arguments) {
		error(messageIdPrefix, messageNumber, message, arguments);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#handleWarning(java.lang.String, int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleWarning(String messageIdPrefix, int messageNumber, String message, String... arguments) {
		warn(messageIdPrefix, messageNumber, message, arguments);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#handleDefault(java.lang.String, int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleDefault(String messageIdPrefix, int messageNumber, String message, String... arguments) {
		// Default issues are logged at warn level, the same as warnings.
		warn(messageIdPrefix, messageNumber, message, arguments);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#handleInfo(java.lang.String, java.lang.Object[])
	 */
	@Override
	public void handleInfo(String message, Object... arguments) {
		// Info messages are logged only at debug level.
		debug(message, arguments);
	}

}
