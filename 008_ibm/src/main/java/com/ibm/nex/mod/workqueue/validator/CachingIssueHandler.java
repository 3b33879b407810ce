package com.ibm.nex.mod.workqueue.validator;

import java.util.ArrayList;
import java.util.List;

/**
 * This class caches warnings and errors.
 * 
 */
public class CachingIssueHandler implements WorkQueueIssueHandler {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";

	/**
	 * Collected in arrival order and never cleared, so one handler accumulates issues across every
	 * validation it is passed to.
	 */
	protected List<WorkQueueValidationWarning> warnings = new ArrayList<WorkQueueValidationWarning>();
	protected List<WorkQueueValidationError> errors = new ArrayList<WorkQueueValidationError>();

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#
	 *      handleError(java.lang.String, int, java.lang.String,
	 *      java.lang.String[])
	 */
	@Override
	public void handleError(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {

		errors.add(new WorkQueueValidationError(messageIdPrefix, messageNumber, message,
				arguments));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#
	 *      handleWarning(java.lang.String, int, java.lang.String,
	 *      java.lang.String[])
	 */
	@Override
	public void handleWarning(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {
		warnings.add(new WorkQueueValidationWarning(messageIdPrefix, messageNumber, message,
				arguments));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#
	 *      handleDefault(java.lang.String, int, java.lang.String,
	 *      java.lang.String[])
	 */
	@Override
	public void handleDefault(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {
		// Default issues are stored as warnings, so getWarnings returns both kinds mixed and they
		// cannot be told apart afterwards.
		warnings.add(new WorkQueueValidationWarning(messageIdPrefix, messageNumber, message,
				arguments));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.WorkQueueIssueHandler#
	 *      handleInfo(java.lang.String, java.lang.Object[])
	 */
	@Override
	public void handleInfo(String message, Object... arguments) {
		// not implemented here
	}

	/**
	 * Gets the warnings
	 * 
	 * @return The warnings
	 */
	public List<WorkQueueValidationWarning> getWarnings() {
		// Returns the live list, so callers can read or clear the cached issues directly.
		return warnings;
	}

	/**
	 * Gets the errors
	 * 
	 * @return The errors
	 */
	public List<WorkQueueValidationError> getErrors() {
		return errors;
	}

}
