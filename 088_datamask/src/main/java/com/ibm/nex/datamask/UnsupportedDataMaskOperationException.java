package com.ibm.nex.datamask;

import com.ibm.nex.core.error.Severity;

/**
 * <p>
 * Thrown when an unsupported data type, version, or operation is encountered.
 * </p>
 * 
 * 
 */
public class UnsupportedDataMaskOperationException extends DataMaskException {

	private static final long serialVersionUID = 8084854400765170417L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	/**
	 * Constructs a new {@link UnsupportedDataMaskOperationException} with the
	 * specified error code, arguments, message, and cause.
	 */
	public UnsupportedDataMaskOperationException(int errorCode,
			String[] arguments, String message, Throwable cause) {
		// Delegates with a null severity, leaving the default to DataMaskException.
		this(errorCode, null, arguments, message, cause);
	}

	/**
	 * Constructs a new {@link UnsupportedDataMaskOperationException} with the
	 * specified error code, severity, arguments, message, and cause.
	 */
	public UnsupportedDataMaskOperationException(int errorCode,
			Severity severity, String[] arguments, String message,
			Throwable cause) {
		// All error details pass unchanged to DataMaskException.
		super(errorCode, severity, arguments, message, cause);
	}

	/**
	 * Constructs a new {@link UnsupportedDataMaskOperationException} with the
	 * specified error code, arguments, and message.
	 */
	public UnsupportedDataMaskOperationException(int errorCode,
			String[] arguments, String message) {
		// Uses the superclass form without a cause or severity, for errors detected directly
		// rather than wrapped.
		super(errorCode, arguments, message);
	}

}
