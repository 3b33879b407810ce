package com.ibm.nex.mod.fnv.deserializer;

/**
 * This warning is recorded when a line ends with the line-continuation char but the
 * next line does not begin with one.  In the case of multi-line feature definitions
 * in the FNV Class source, that means a reading error occurred, perhaps from an
 * illegal or otherwise incorrect continuation line.
 * 
 */
public class FNVBadContinuationWarning extends FNVDeserializeWarning {
	/**
	 * Recorded only with the line number and the text as far as the last line joined.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new bad continuation warning object.
	 *
	 * @param lineNumber the line number
	 * @param line the line
	 */
	public FNVBadContinuationWarning(long lineNumber, String line) {
		// The reported line number is that of the continuation line that lacked the leading
		// hyphen.
		super(lineNumber, line);  
	}
}
