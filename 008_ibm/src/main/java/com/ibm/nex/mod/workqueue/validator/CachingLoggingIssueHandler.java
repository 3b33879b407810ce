/*
 * Records each validation issue twice: the inherited caching handler stores it in its error or
 * warning list, and a LoggingIssueHandler writes the same call to the log. Every override calls
 * the superclass first, then the logger, with unchanged arguments, so the cached lists are updated
 * before anything is logged.
 */
package com.ibm.nex.mod.workqueue.validator;

/**
 * This class caches warnings and errors and logs them.
 * 
 */
public class CachingLoggingIssueHandler extends CachingIssueHandler {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";

	/**
	 * One logging handler per instance; it receives every call only after the inherited cache has
	 * handled it.
	 */
	protected LoggingIssueHandler handler = new LoggingIssueHandler();

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.CachingIssueHandler#handleError(java.lang.String
	 *      , int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleError(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {
		super.handleError(messageIdPrefix, messageNumber, message, arguments);
		handler.handleError(messageIdPrefix, messageNumber, message, arguments);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.CachingIssueHandler#handleWarning(java
	 *      .lang.String, int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleWarning(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {
		super.handleWarning(messageIdPrefix, messageNumber, message, arguments);
		handler.handleWarning(messageIdPrefix, messageNumber, message, arguments);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.CachingIssueHandler#handleDefault(java
	 *      .lang.String, int, java.lang.String, java.lang.String[])
	 */
	@Override
	public void handleDefault(String messageIdPrefix, int messageNumber,
			String message, String... arguments) {
		// Default issues end up in the warnings list, because the superclass caches them as
		// warnings, and the logging handler logs them at warning level too.
		super.handleDefault(messageIdPrefix, messageNumber, message, arguments);
		handler.handleDefault(messageIdPrefix, messageNumber, message, arguments);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.mod.workqueue.validator.CachingIssueHandler#handleInfo(java.lang
	 *      .String, java.lang.Object[])
	 */
	@Override
	public void handleInfo(String message, Object... arguments) {
		// The superclass ignores informational messages, so these are only logged (at debug level)
		// and never appear in the cached lists.
		super.handleInfo(message, arguments);
		handler.handleInfo(message, arguments);
	}

}
