package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * setting a field to a value which was were attempted to be parsed from JVN but 
 * failed, causing an exception to be raised.
 * 
 */
public class FNVFieldSetException extends FNVDeserializeException {
	/**
	 * Thrown both when a key cannot be resolved to a field and when setting the field fails; the
	 * cause holds the helper's exception.
	 */
	private static final long serialVersionUID = 382531059653397690L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The line number. */
	private long lineNumber;
	
	/** The multi-line text of the input causing the problem. */
	private String line;

	/**
	 * Instantiates a new field set exception.
	 *
	 * @param type the type
	 * @param lineNumber the line number
	 * @param line the multi-line text of the input causing the problem.
	 * @param cause the cause
	 */
	public FNVFieldSetException(Class<?> type, long lineNumber, String line, Throwable cause) {
		super(type, cause);
		// The line number and text are those current when the failure occurred, including joined
		// continuation lines.
		this.lineNumber = lineNumber;
		this.line = line;
	}

	/**
	 * Gets the line number.
	 *
	 * @return the line number
	 */
	public long getLineNumber() {
		return lineNumber;
	}

	/**
	 * Gets the line.
	 *
	 * @return the line
	 */
	public String getLine() {
		return line;
	}
}
