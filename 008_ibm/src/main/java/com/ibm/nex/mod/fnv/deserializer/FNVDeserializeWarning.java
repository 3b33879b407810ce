package com.ibm.nex.mod.fnv.deserializer;

import com.ibm.nex.mod.Warning;

/**
 * This class is the parent class of warnings encountered during the deserialization 
 * of JVN input.  
 * 
 */
public class FNVDeserializeWarning extends Warning {
	/**
	 * The base class of all deserializer warnings; warnings are collected in a list while parsing
	 * goes on, unlike exceptions, which stop the parse.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/** The line number. */
	protected long lineNumber;
	
	/** The multi-line text of the problematic textual input in the JVN file. */
	protected String line;

	/**
	 * Constructor.
	 * 
	 * @param lineNumber the line number where the error occurred.
	 * @param line the multi-line text of the problematic textual input in the JVN file.
	 */
	protected FNVDeserializeWarning(long lineNumber, String line) {
		// The number counts physical lines read so far, including any continuation lines already
		// joined.
		this.lineNumber = lineNumber;
		// Holds the text as the parser saw it, possibly several physical lines already joined.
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
	 * Gets the problematic single or multi-line text, as found in the JVN input file.
	 *
	 * @return single or multi-line text of the error from the original JVN input.
	 */
	public String getLine() {
		return line;
	}
}
