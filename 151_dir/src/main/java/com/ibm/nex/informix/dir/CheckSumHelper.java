package com.ibm.nex.informix.dir;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * The <code>CheckSumHelper</code> class provides utility methods to calculate and verify check sums for
 * Optim directories.
 *
 */
public class CheckSumHelper extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Returns a check sum for a definition string.
	 * 
	 * @param string the definition string
	 * 
	 * @return a check sum for a definition string
	 */
	public int getCheckSum(String string) {
		
		if (string == null) {
			throw new IllegalArgumentException("The argument 'string' is null");
		}
		
		int checkSum = 0;
		
		// Uses the platform default charset, so writer and validator must run with the same
		// default charset for sums to match.
		byte[] bytes = string.getBytes();
		
		// Bytes are folded from last to first. For "AB" (65, 66): 0*33+66=66, then 66*33+65=2243.
		// Long strings overflow and wrap as int arithmetic.
		for (int i = bytes.length - 1; i >= 0; i--) {
			checkSum = (checkSum * 33) + (bytes[i] & 0xFF);
		}
		
		return checkSum;
	}
	
	/**
	 * Returns <code>true</code> if a check sum is correct for a definition.
	 * 
	 * @param checkSum the check sum read from the database
	 * @param definition the definition
	 * 
	 * @return <code>true</code> if a check sum is correct for a definition
	 */
	public boolean isCheckSumCorrect(int checkSum, String definition) {
		
		// A null definition throws IllegalArgumentException here rather than returning false.
		if (checkSum == getCheckSum(definition)) {
			return true;
		}
		
		return false;
	}
}
