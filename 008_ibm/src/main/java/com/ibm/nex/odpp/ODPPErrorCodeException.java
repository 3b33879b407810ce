/*
 * Runtime exception whose message is identified by a prefix and a number, with optional arguments
 * or a cause, all handed to ErrorCodeRuntimeException. Only the constructor taking both a provider
 * code and a cause records that code. Every other constructor leaves it at zero, so
 * getProviderCode cannot tell "no code given" from a code of zero.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.core.error.ErrorCodeRuntimeException;

public class ODPPErrorCodeException extends ErrorCodeRuntimeException {
	
	private static final long serialVersionUID = 1090337373048773903L;

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2012";

	/**
	 * Stays 0 unless the four-argument constructor with providerCode and cause is used.
	 */
	private int providerCode;

	/**
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param arguments
	 * @param cause
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber,
			String[] arguments, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, arguments, cause);
	}

	/**
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param arguments
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber,
			String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	/**
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param argument
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber,
			String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * Constructor
	 * 
	 * @see ErrorCodeRuntimeException#ErrorCodeRuntimeException(String, int, Throwable)
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber, int providerCode, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
		// The code is not passed to the parent; it is kept only here and read back through
		// getProviderCode.
		this.providerCode = providerCode;
	}

	/**
	 * Constructor
	 * 
	 * @see ErrorCodeRuntimeException#ErrorCodeRuntimeException(String, int, Throwable)
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}
	
	/**
	 * Constructor
	 * 
	 * @see ErrorCodeRuntimeException#ErrorCodeRuntimeException(String, int)
	 */
	public ODPPErrorCodeException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}

	public int getProviderCode() {
		return providerCode;
	}

}
