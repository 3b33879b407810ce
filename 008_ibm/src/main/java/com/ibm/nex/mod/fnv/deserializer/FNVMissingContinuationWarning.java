package com.ibm.nex.mod.fnv.deserializer;

/**
 * This warning is recorded when a line ends with the line-continuation char and 
 * there is no further line to continue with.
 * 
 */
public class FNVMissingContinuationWarning extends FNVDeserializeWarning {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Constructor.
	 *
	 * @param lineNumber the line number where found.
	 * @param line the line, including the trailing continuation char.
	 */
	public FNVMissingContinuationWarning(long lineNumber, String line) {
		// Both the line number and the text are those of the last line read, which still ends with
		// the hyphen.
		super(lineNumber, line);
	}
}
