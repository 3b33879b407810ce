package com.ibm.nex.fsm;

/**
 * The <code>NoViableTransitionException</code> class is thrown when,
 * for the provided input and the current state within a finite state
 * machine, no transition exists.
 * 
 * 
 */
public class NoViableTransitionException extends Exception 
{

	/**
	 * The leading character is U+FFFD, kept as written.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Software 2007, 2008, 2009";

	/**
	 * Fixed so that serialized instances stay compatible while the class form is unchanged.
	 */
	private static final long serialVersionUID = 7227938119740490224L;

	/**
	 * Creates a <code>NoViableTransitionException</code>.
	 */
	public NoViableTransitionException() {
		super();
	}

	/**
	 * Creates a <code>NoViableTransitionException</code> with
	 * the specified message.
	 * 
	 * @param message The detail message.
	 */
	public NoViableTransitionException(String message) {
		super(message);
	}

	/**
	 * Creates a <code>NoViableTransitionException</code> with
	 * the specified cause.
	 * 
	 * @param cause The cause.
	 */
	public NoViableTransitionException(Throwable cause) {
		super(cause);
	}

	/**
	 * Creates a <code>NoViableTransitionException</code> with
	 * the specified message and cause.
	 * 
	 * @param message The detail message.
	 * @param cause The cause.
	 */
	public NoViableTransitionException(String message, Throwable cause) {
		super(message, cause);
	}

}
