/*
 * Checked exception thrown by the propagation operations, with the usual message and cause
 * constructors; the operation code wraps datastore failures in it with a fixed message.
 */
package com.ibm.nex.propagation.component;

/**
 * 
 * This is PropagationException
 * <br> Exceptions in Propagation filter 
 */
public class PropagationException extends Exception {

	private static final long serialVersionUID = 5766543157534696100L;

	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    public static final String HEADER = "$Header: $"; //$NON-NLS-1$

	
	public PropagationException() {
		super();
	}

	public PropagationException(String message, Throwable cause) {
		super(message, cause);
	}

	public PropagationException(String message) {
		super(message);
	}

	public PropagationException(Throwable cause) {
		super(cause);
	}

}
