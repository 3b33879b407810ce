package com.ibm.nex.execution.plan;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * The <code>ExecutionPlanException</code> class represents errors that occur
 * while generating an execution plan.
 * 
 * 
 */
public class ExecutionPlanException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	private static final long serialVersionUID = -3858405716485653224L;

	/**
	 * Creates a new instance of <code>ExecutionPlanException</code>.
	 * 
	 * 
	 * @param errorCode the error code of the exception
	 * @param arguments the arguments for the exception
	 * @param message an exception message
	 * @param cause the cause of the exception
	 */
	public ExecutionPlanException(int errorCode, String[] arguments,
			String message, Throwable cause) {
		// The second argument to the superclass is always passed as null by both constructors.
		super(errorCode, null, arguments, message, cause);
	}

	/**
	 * Creates a new instance of <code>ExecutionPlanException</code>.
	 * 
	 * 
	 * @param errorCode the error code of the exception
	 * @param arguments the arguments for the exception
	 * @param message an exception message
	 */
	public ExecutionPlanException(int errorCode, String[] arguments,
			String message) {
		super(errorCode, null, arguments, message);
	}

}
