package com.ibm.nex.informix.control;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * A <code>InstanceManagerException</code> represents an error that occurs 
 * while an instance manager controls an Informix instance.
 * 
 *
 */
public class InstanceManagerException extends ErrorCodeException {

	/**
	 * This is the base type for instance control failures. Each subclass marks a specific case
	 * that callers may catch on its own.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * the serial version UID
	 */
	private static final long serialVersionUID = -3578890231984234938L;

	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 */
	public InstanceManagerException(int errorCode) {
		// This form has only an error code, with no argument, message or cause.
		super(errorCode);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param argument the argument that caused the exception
	 */
	public InstanceManagerException(int errorCode, String argument) {
		// The argument is the single value shown as the cause of the failure.
		super(errorCode, argument);
	}
	
	/**
	 * Public constructor.
	 * 
	 * @param errorCode the numeric error code
	 * @param argument the argument that caused the exception
	 * @param cause the underlying cause of the exception
	 */
	public InstanceManagerException(int errorCode, String argument,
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
	public InstanceManagerException(int errorCode, String argument,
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
	public InstanceManagerException(int errorCode, String[] transientData) {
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
	public InstanceManagerException(int errorCode, String[] transientData,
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
	public InstanceManagerException(int errorCode, String[] transientData,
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
	public InstanceManagerException(int errorCode, Throwable cause) {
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
	public InstanceManagerException(int errorCode, Severity severity,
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
	public InstanceManagerException(int errorCode, Severity severity,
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
	public InstanceManagerException(int errorCode, Severity severity,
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
	public InstanceManagerException(int errorCode, Severity severity,
			String[] arguments, String message, Throwable cause) {
		// This is the fullest array form: severity, arguments, message and cause.
		super(errorCode, severity, arguments, message, cause);
	}

	/**
	 * Public constructor.
	 * 
	 * @param exception the wrapped ErrorCodeException
	 */
	public InstanceManagerException(ErrorCodeException exception) {
		// Rewraps an existing ErrorCodeException, so that its code and data carry through as an
		// InstanceManagerException.
		super(exception);
	}
	
}
