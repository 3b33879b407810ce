/*
 * Checked exception that the reflection helpers throw when reading a value through its getter or
 * rendering an object as a string fails, often wrapping the underlying cause.
 */
package com.ibm.nex.mod.fnv.reflection;

/**
 * Trap exceptions in the reflection application
 */
public class ReflectionHelperException extends Exception {
	private static final long serialVersionUID = -3797270470779750204L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Leaves both message and cause null.
	 */
	public ReflectionHelperException() {		
	}

	public ReflectionHelperException(Throwable cause) {
		super(cause);
	}

	public ReflectionHelperException(String reason) {
		super(reason);
	}

	public ReflectionHelperException(String reason, Throwable cause) {
		super(reason, cause);
	}

}
