package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the input describing the 
 * malformed, unrecognized or otherwise illegal line or multi-line text which 
 * broke the scanner.  Although this is a low-level exception, the intended 
 * application of JVN is that these files are produced programmatically, so that 
 * unlike possibly with CSV, this exception should be encountered only in the case 
 * of some programmer-introduced error.
 * 
 */
public class FNVSyntaxErrorException extends FNVDeserializeException {
	/**
	 * Raised for any statement that is neither a comment, a key/value pair nor blank, and it ends
	 * the whole parse.
	 */
	private static final long serialVersionUID = 7109077987172057993L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The line number. */
	private long lineNumber;
	
	/** The multi-line text of the problematic input. */
	private String line;

	/**
	 * Constructor.
	 * 
	 * @param type the type currently deserialized to.
	 * @param lineNumber the line number of the problem.
	 * @param line the multi-line text containing the problem.
	 */
	public FNVSyntaxErrorException(Class<?> type, long lineNumber, String line) {
		super(type);
		// The line number is that of the last physical line read, which may be a continuation
		// line.
		this.lineNumber = lineNumber;
		// The text is a single statement, which may be one of several on the line, split at
		// unquoted commas.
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
	 * Gets the line causing the exception.
	 *
	 * @return single or multi-line text of the character input causing the exception.
	 */
	public String getLine() {
		return line;
	}
}
