package com.ibm.nex.informix.control;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * A NoSuchBackupArchiveException is raised when a non-existing 
 * backup archive is referenced
 *
 * 
 */
public class NoSuchBackupArchiveException extends InstanceManagerException {
	
	/**
	 * This type adds no state. It signals that a referenced archive name has no backup file.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -4707909559874677716L;
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 */
	public NoSuchBackupArchiveException(int errorCode) {
		// This form has only an error code, with no argument, message or cause.
		super(errorCode);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param argument the argument that caused the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String argument) {
		// The argument typically names the missing archive.
		super(errorCode, argument);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param argument the argument that caused the exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String argument,
			Throwable cause) {
		// The cause is passed through, so the underlying error stays in the chain.
		super(errorCode, argument, cause);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param argument the argument that caused the exception
	 * @param message the message for this exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String argument,
			String message, Throwable cause) {
		// This form sets an explicit message in place of the one the superclass would derive from
		// the code.
		super(errorCode, argument, message, cause);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param transientData variable data associated with the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String[] transientData) {
		// This form takes several variable values in place of a single argument.
		super(errorCode, transientData);
	}

	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param transientData variable data associated with the exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String[] transientData,
			Throwable cause) {
		// This form combines the variable data array with a chained cause.
		super(errorCode, transientData, cause);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param transientData variable data associated with the exception
	 * @param message the message for this exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, String[] transientData,
			String message, Throwable cause) {
		// This is the array form, with an explicit message and a cause.
		super(errorCode, transientData, message, cause);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, Throwable cause) {
		// This form has only a code and a cause, with no variable data.
		super(errorCode, cause);
	}

	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param severity the severity of this exception
	 * @param argument the argument that caused the exception
	 * @param message the message for this exception
	 */
	public NoSuchBackupArchiveException(int errorCode, Severity severity,
			String argument, String message) {
		// This form sets the severity explicitly, in place of the superclass default.
		super(errorCode, severity, argument, message);
	}

	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param severity the severity of this exception
	 * @param argument the argument that caused the exception
	 * @param message the message for this exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, Severity severity,
			String argument, String message, Throwable cause) {
		// This form carries an explicit severity, a message and a chained cause.
		super(errorCode, severity, argument, message, cause);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param severity the severity of this exception
	 * @param arguments the arguments for this exception
	 * @param message the message for this exception
	 */
	public NoSuchBackupArchiveException(int errorCode, Severity severity,
			String[] arguments, String message) {
		// This form carries an explicit severity and several arguments.
		super(errorCode, severity, arguments, message);
	}

	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param severity the severity of this exception
	 * @param arguments the arguments for this exception
	 * @param message the message for this exception
	 * @param cause the underlying cause of the exception
	 */
	public NoSuchBackupArchiveException(int errorCode, Severity severity,
			String[] arguments, String message, Throwable cause) {
		// This is the fullest array form: severity, arguments, message and cause.
		super(errorCode, severity, arguments, message, cause);
	}

	/**
	 * Public constructor.
	 * 
	 * @param exception the wrapped ErrorCodeException
	 */
	public NoSuchBackupArchiveException(ErrorCodeException exception) {
		// Rewraps an existing ErrorCodeException, so that its code and data are kept under this
		// type.
		super(exception);
	}
	
}
