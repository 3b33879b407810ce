package com.ibm.nex.odpp.hash;

/**
 * The <b>HashFlags</b> enum contains the valid values for the 
 * hash_flags configuration operand.
 *
 */
public enum HashFlags {
	
	/**
	 * UPPER is the only value; leaving hash_flags unset adds no flag operand.
	 */
	UPPER;
	
}
