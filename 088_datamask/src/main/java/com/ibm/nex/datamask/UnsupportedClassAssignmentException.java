package com.ibm.nex.datamask;

import com.ibm.nex.core.error.Severity;

/**
 * <p>
 * Thrown when there was an attempt to assign a data class to one or more fields
 * and at least one of the selected data classes is not compatible with a field.
 * </p>
 * 
 * 
 */
public class UnsupportedClassAssignmentException extends DataMaskException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	private static final long serialVersionUID = 6337077693364915480L;

	/**
	 * Constructs a new {@link UnsupportedClassAssignmentException} with the
	 * specified error code, arguments, detailed message, and cause.
	 */
	public UnsupportedClassAssignmentException(int errorCode,
			String[] arguments, String message, Throwable cause) {
		// Delegates with a null severity, leaving the choice of default to DataMaskException.
		this(errorCode, null, arguments, message, cause);
	}

	/**
	 * Constructs a new {@link UnsupportedClassAssignmentException} with the
	 * specified error code, severity, arguments, detailed message, and cause.
	 */
	public UnsupportedClassAssignmentException(int errorCode,
			Severity severity, String[] arguments, String message,
			Throwable cause) {
		// All error details pass unchanged to DataMaskException.
		super(errorCode, severity, arguments, message, cause);
	}

	/**
	 * Constructs a new {@link UnsupportedClassAssignmentException} with the
	 * specified error code, arguments, and detailed message.
	 */
	public UnsupportedClassAssignmentException(int errorCode,
			String[] arguments, String message) {
		// Uses the superclass form without a cause or severity, for errors detected directly
		// rather than wrapped.
		super(errorCode, arguments, message);
	}

}
