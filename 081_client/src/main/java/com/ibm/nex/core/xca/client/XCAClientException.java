package com.ibm.nex.core.xca.client;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.xca.XCAException;

/**
 * An exception thrown by XCA client operations.
 */
public class XCAClientException extends XCAException {

	/**
	 * Every constructor simply passes its arguments to XCAException. The message ID is built from
	 * the prefix and the number, and any arguments given are used to fill in the message text. In
	 * this package, the client always passes the prefix "IOQCO" together with one of the numbers
	 * from XCAClientErrorCodes. The constructor that takes a String array is used when the message
	 * needs more than one value, for example the expected packet kind and the one that was
	 * actually received.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static final long serialVersionUID = -4360069248317971606L;

	/**
	 * Creates a new instance of a {@link XCAClientException} with the given
	 * {@link ErrorCodeException} as the cause.
	 * 
	 * @param cause
	 *            The error code exception that caused this exception to be
	 *            thrown.
	 */
	public XCAClientException(ErrorCodeException cause) {

		super(cause);
	}

	/**
	 * Creates a new instance of a {@link XCAClientException} with the specified
	 * message ID and the given cause.
	 * 
	 * <p>
	 * A message ID is an additional information that will be available via the
	 * {@link #getMessageId()} method.
	 * </p>
	 * 
	 * @param messageIdPrefix
	 *            The prefix portion of the message ID.
	 * @param messageIdNumber
	 *            The number portion of the message ID.
	 * @param cause
	 *            The cause of this exception.
	 */
	public XCAClientException(String messageIdPrefix, int messageIdNumber,
			Throwable cause) {

		// The cause is kept, so the original failure can still be traced when an unexpected
		// internal error is wrapped.
		super(messageIdPrefix, messageIdNumber, cause);
	}

	/**
	 * Creates a new instance of a {@link XCAClientException} with the specified
	 * message ID and message arguments.
	 * 
	 * <p>
	 * A message ID is an additional information that will be available via the
	 * {@link #getMessageId()} method.
	 * </p>
	 * 
	 * @param messageIdPrefix
	 *            The prefix portion of the message ID.
	 * @param messageIdNumber
	 *            The number portion of the message ID.
	 * @param arguments
	 *            An array of arguments for the message ID.
	 */
	public XCAClientException(String messageIdPrefix, int messageIdNumber,
			String[] arguments) {

		super(messageIdPrefix, messageIdNumber, arguments);
	}

	/**
	 * Creates a new instance of a {@link XCAClientException} with the specified
	 * message ID and a single message argument.
	 * 
	 * <p>
	 * A message ID is an additional information that will be available via the
	 * {@link #getMessageId()} method.
	 * </p>
	 * 
	 * @param messageIdPrefix
	 *            The prefix portion of the message ID.
	 * @param messageIdNumber
	 *            The number portion of the message ID.
	 * @param argument
	 *            An argument for the message ID.
	 */
	public XCAClientException(String messageIdPrefix, int messageIdNumber,
			String argument) {

		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * Creates a new instance of a {@link XCAClientException} with the specified
	 * message ID.
	 * 
	 * <p>
	 * A message ID is an additional information that will be available via the
	 * {@link #getMessageId()} method.
	 * </p>
	 * 
	 * @param messageIdPrefix
	 *            The prefix portion of the message ID.
	 * @param messageIdNumber
	 *            The number portion of the message ID.
	 */
	public XCAClientException(String messageIdPrefix, int messageIdNumber) {

		super(messageIdPrefix, messageIdNumber);
	}

}
