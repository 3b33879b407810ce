package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * I/O error encountered when reading the JVN from an input which has been provided.
 * 
 */
public class FNVIOException extends FNVDeserializeException {
	private static final long serialVersionUID = -3581127879060733396L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Instantiates a new IOException.
	 *
	 * @param type the type
	 * @param cause the cause
	 */
	public FNVIOException(Class<?> type, Throwable cause) {
		// Wraps any IOException from reading the input; the reader may then be left unclosed.
		super(type, cause);
	}
}
