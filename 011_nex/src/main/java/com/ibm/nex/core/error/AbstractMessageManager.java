package com.ibm.nex.core.error;

/**
 * Abstract implementation of the {@link MessageManager} interface.
 * <p>
 * This class can be used as the base class for custom message managers, such as
 * message managers that use a database or system properties to store error
 * messages.
 * 
 */
public abstract class AbstractMessageManager implements MessageManager {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013, 2014"; //$NON-NLS-1$

	/**
	 * Created once per manager and never replaced, so every caller of getMessageRangeManager
	 * shares the same set of ranges.
	 */
	private DefaultMessageRangeManager messageRangeManager;

	/**
	 * Creates an instance.
	 */
	public AbstractMessageManager() {
		messageRangeManager = new DefaultMessageRangeManager();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getMessageRangeManager()
	 */
	@Override
	public MessageRangeManager getMessageRangeManager() {
		return messageRangeManager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getText(java.lang.String, int)
	 */
	@Override
	public String getText(String prefix, int number) {
		// Each short overload forwards with a null third argument (a locale, judging by the
		// getMessage overloads); the abstract three-argument form must accept null.
		return getText(prefix, number, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getText(java.lang.String)
	 */
	@Override
	public String getText(String id) {
		return getText(id, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getExplanation(java.lang.String, int)
	 */
	@Override
	public String getExplanation(String prefix, int number) {
		return getExplanation(prefix, number, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getExplanation(java.lang.String)
	 */
	@Override
	public String getExplanation(String id) {
		return getExplanation(id, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getSystemAction(java.lang.String, int)
	 */
	@Override
	public String getSystemAction(String prefix, int number) {
		return getSystemAction(prefix, number, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getSystemAction(java.lang.String)
	 */
	@Override
	public String getSystemAction(String id) {
		return getSystemAction(id, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getUserResponse(java.lang.String, int)
	 */
	@Override
	public String getUserResponse(String prefix, int number) {
		return getUserResponse(prefix, number, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getUserResponse(java.lang.String)
	 */
	@Override
	public String getUserResponse(String id) {
		return getUserResponse(id, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getMessage(java.lang.String, int, java.lang.String)
	 */
	@Override
	public String getMessage(String prefix, int number, String... arguments) {
		// The null is placed before the varargs so the arguments are not taken as a locale or
		// mistaken for the third parameter.
		return getMessage(prefix, number, null, arguments);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getMessage(java.lang.String, java.lang.String)
	 */
	@Override
	public String getMessage(String id, String... arguments) {
		return getMessage(id, null, arguments);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getSeverity(java.lang.String, int)
	 */
	@Override
	public Severity getSeverity(String prefix, int number) {
		return getSeverity(prefix, number, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.error.MessageManager#getSeverity(java.lang.String)
	 */
	@Override
	public Severity getSeverity(String id) {
		return getSeverity(id, null);
	}

	/*
	 * Returns the message range object with the specified message ID prefix.
	 * <p>
	 * This method calls {@link MessageRangeManager#getRange(String)} method.
	 * 
	 * @param prefix The message ID prefix for the message range, such as IOQCO.
	 * 
	 * @return The message range object, or null if the specified message ID
	 *         prefix does not exist.
	 * 
	 * @throws IllegalArgumentException Thrown if the specified message ID prefix
	 *             is null.
	 * 
	 * @see MessageRangeManager#getRange(String)
	 */
	protected MessageRange getRange(String prefix) {
		// A null prefix is rejected by the range manager with IllegalArgumentException, not by
		// this method.
		return messageRangeManager.getRange(prefix);
	}
}
