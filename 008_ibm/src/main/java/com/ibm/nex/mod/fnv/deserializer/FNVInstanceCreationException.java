package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * problem trying to create an instance of a parent FNVClass to fill in the entries 
 * parsed when JVN was deserialized into its Java object.
 * 
 */
public class FNVInstanceCreationException extends FNVDeserializeException {
	private static final long serialVersionUID = 614987352100226990L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Instantiates a new creation exception.
	 *
	 * @param type the type
	 * @param cause the cause
	 */
	public FNVInstanceCreationException(Class<?> type, Throwable cause) {
		// The cause is whatever creating the instance threw, such as a missing no-argument
		// constructor or an exception from the constructor.
		super(type, cause);
	}
}
