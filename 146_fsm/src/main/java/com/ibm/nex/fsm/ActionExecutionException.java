package com.ibm.nex.fsm;

/**
 * Thrown when an entry, exit, input or transition action of a finite state machine fails.
 */
public class ActionExecutionException extends Exception 
{

	/**
	 * Serialized instances only deserialize against the same value.
	 */
	private static final long serialVersionUID = 1L;

	public ActionExecutionException() {
		super();
	}

	public ActionExecutionException(String message) {
		super(message);
	}

	public ActionExecutionException(Throwable cause) {
		super(cause);
	}

	public ActionExecutionException(String message, Throwable cause) {
		super(message, cause);
	}

}
