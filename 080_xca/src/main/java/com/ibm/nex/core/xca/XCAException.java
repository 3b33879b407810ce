/*
 * Defines the checked exception that XCAHelper throws when creating a builder, marshalling or
 * parsing a protocol buffer message fails. Every constructor passes its arguments unchanged to
 * ErrorCodeException.
 */
package com.ibm.nex.core.xca;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * This class implements an exception for XCA.
 */
public class XCAException extends ErrorCodeException {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/** The serial version UID. */
	private static final long serialVersionUID = -5868005293468068867L;

	public XCAException(ErrorCodeException exception) {
		super(exception);
	}

	/**
	 * XCAHelper uses this form. It passes a code from XCAErrorCodes, the message class name as the
	 * argument and the caught exception as the cause.
	 */
	public XCAException(String messageIdPrefix, int messageIdNumber,
			String argument, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	public XCAException(String messageIdPrefix, int messageIdNumber,
			Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}

	public XCAException(String messageIdPrefix, int messageIdNumber,
			String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	public XCAException(String messageIdPrefix, int messageIdNumber,
			String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	public XCAException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}
}
