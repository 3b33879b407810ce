package com.ibm.nex.informix.control;

/**
 * An exception indicating the Informix Instance is not started. 
 * 
 *
 */
public class InstanceNotStartedException extends Exception {

	/**
	 * This is a plain checked Exception with no error code, unlike the other exceptions in this
	 * package.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	private static final long serialVersionUID = 4666377450759771530L;

	/**
	 * Constructs a new <code>InstanceNotStartedException</code> with no detail
	 * message. The cause will not be initialized, and may subsequently be 
	 * initialized by a call to the initCause() method.
	 */
	public InstanceNotStartedException() {
		// The cause stays unset and may be attached later with initCause.
		super();
	}

	/**
	 * Constructs a new <code>InstanceNotStartedException</code> with the 
	 * specified detail message and cause. 
	 * 
	 * @param message the detail message.
	 * @param cause the cause.
	 */
	public InstanceNotStartedException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new <code>InstanceNotStartedException</code> with the 
	 * specified detail message. The cause will not be initialized, and may 
	 * subsequently be initialized by a call to the initCause() method.
	 * 
	 * @param message the detail message. 
	 */
	public InstanceNotStartedException(String message) {
		// The cause stays unset and may be attached later with initCause.
		super(message);
	}

	/**
	 * Constructs a new <code>InstanceNotStartedException</code> with the 
	 * specified cause and a detail message of the cause's 
	 * <code>toString</code> message. 
	 * 
	 * @param cause the cause.
	 */
	public InstanceNotStartedException(Throwable cause) {
		// With this form the message comes from the cause's toString.
		super(cause);
	}


}
