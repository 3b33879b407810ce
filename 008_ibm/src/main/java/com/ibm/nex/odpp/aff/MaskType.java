package com.ibm.nex.odpp.aff;

/**
 * The <code>MaskType</code> enum enumerates supported mask types for the
 * AFF provider.
 *
 */
public enum MaskType {

	/**
	 * HASH selects operand value 6647; only UNIQUE maps to 6646.
	 */
	UNIQUE, HASH

}
