package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * additional trailing characters after the closing quote of a quoted field value.
 * 
 */
public class FNVTrailingTextException extends FNVDeserializeException {
	/**
	 * Raised when a quoted value has text other than whitespace after its closing quote; for "'a'
	 * b", the trailing text is " b" and the value is "a".
	 */
	private static final long serialVersionUID = -7218718124389487819L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The line number. */
	private long lineNumber;
	
	/** The line. */
	private String line;
	
	/** The trailing text after the closing quote. */
	private String trailingText;
	
	/** The quoted value, without its quotes. */
	private String value;

	/**
	 * Constructor.
	 *
	 * @param type the type
	 * @param lineNumber the line number
	 * @param line the line
	 * @param trailingText the trailing text
	 * @param value the value
	 */
	public FNVTrailingTextException(Class<?> type, long lineNumber, String line, String trailingText, String value) {
		super(type);
		this.lineNumber = lineNumber;
		this.line = line;
		// Kept apart from the line so callers can show exactly what followed the closing quote.
		this.trailingText = trailingText;
		this.value = value;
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

	/**
	 * Gets the trailing text.
	 *
	 * @return the trailing text
	 */
	public String getTrailingText() {
		return trailingText;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
