package com.ibm.nex.helper.jcl;

/**
 * The values of the RECFM parameter of a DD statement.
 */
public enum RecordFormat {

	/** Fixed-length records in blocks. */
	FB
}
