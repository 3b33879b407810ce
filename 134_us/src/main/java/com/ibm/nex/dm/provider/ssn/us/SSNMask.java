/*
 * Static helper with the same maskSSN, randomSSN and validateSSN signatures as
 * DefaultSSNMaskProvider. Each method passes the call straight on, so all callers share that
 * class's single provider instance and default context.
 */
package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.datamask.DataMaskException;

public class SSNMask {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Null or empty input returns a random SSN instead of a masked one.
	 */
	public static String maskSSN(String ssnValue) throws DataMaskException {
		return DefaultSSNMaskProvider.maskSSN(ssnValue);
	}
	/**
	 * With preserveSeparator true, the separator is read from the input's fourth character.
	 */
	public static String maskSSN(String ssnValue, boolean preserveSeparator)
		throws DataMaskException {
		return DefaultSSNMaskProvider.maskSSN(ssnValue, preserveSeparator);
	}

	public static String maskSSN(String ssnValue, char separator) throws DataMaskException {
		return DefaultSSNMaskProvider.maskSSN(ssnValue, separator);
	}

	/**
	 * The data overloads return only the replaced data from the provider's result.
	 */
	public static String maskSSN(String ssn, String data)
		throws DataMaskException {
			return DefaultSSNMaskProvider.maskSSN(ssn, data);
	}


	public static String maskSSN(String ssn, String data, boolean preserveSeparator)
		throws DataMaskException {
			return DefaultSSNMaskProvider.maskSSN(ssn, data, preserveSeparator);
	}

	public static String maskSSN(String ssn, String data, char separator) throws DataMaskException {
		return DefaultSSNMaskProvider.maskSSN(ssn, data, separator);
	}

	public static String randomSSN() throws DataMaskException {
		return DefaultSSNMaskProvider.randomSSN();
	}
	
	/**
	 * Returns false for null instead of throwing.
	 */
	public static boolean validateSSN(String SSN) throws DataMaskException {
		return DefaultSSNMaskProvider.validateSSN(SSN);
	}
	
}
