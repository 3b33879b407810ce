package com.ibm.nex.odpp.ccn;

/**
 * The flags property of the CCN RT implementation.
 *
 */
public enum Flags {
	/**
	 * The order matters to any Integer-to-enum conversion, which picks constants by ordinal:
	 * RANDOM is 0, ISSUER6 is 1.
	 */
	RANDOM, 
	ISSUER6;
}
