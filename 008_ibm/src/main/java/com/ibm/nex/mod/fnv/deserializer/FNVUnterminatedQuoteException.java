package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * unterminated quoted string literal encountered in multi-lined JVN input which 
 * caused this exception.
 * 
 */
public class FNVUnterminatedQuoteException extends FNVDeserializeException {
	/**
	 * Raised when no unescaped matching quote follows the opening one, for example in "'abc" or
	 * "'abc\'".
	 */
	private static final long serialVersionUID = 1493923473857875697L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The line number. */
	private long lineNumber;
	
	/** The multi-line text containing the problem defined by this exception. */
	private String line;

	/**
	 * Instantiates a new unterminated quote exception.
	 *
	 * @param type the type
	 * @param lineNumber the line number
	 * @param line the line
	 */
	public FNVUnterminatedQuoteException(Class<?> type, long lineNumber, String line) {
		super(type);
		this.lineNumber = lineNumber;
		// The text is the full, already joined line, not only the quoted value.
		this.line = line;
	}

	/**
	 * Gets the line number of the line causing the exception.
	 *
	 * @return the line number
	 */
	public long getLineNumber() {
		return lineNumber;
	}

	/**
	 * Gets the multi-line text which caused the exception.
	 *
	 * @return the line
	 */
	public String getLine() {
		return line;
	}
}
