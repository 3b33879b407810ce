package com.ibm.nex.xdsref.jmr;

public enum MDSFormat {
	UNKFORMAT,	// Format unknown or not set
	/**
	 * The LZ and PZ storage areas are named here as they stand.
	 */
	DERIVED,	// Storage occurs only in the LZ
	SECURED     // Storage occurs in both the LZ & PZ
}
