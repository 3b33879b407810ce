/*
 * Parses a base-10 string into a BigInteger, returning null for null and wrapping parse failures
 * in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

public class StringToBigIntegerConverter implements Converter<String, BigInteger> {

	@Override
	public BigInteger convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		BigInteger bigInteger = null;
		try {
			// Only whole numbers parse; a fraction such as "12.0" is rejected and wrapped below.
			bigInteger = new BigInteger(object);
		}
		catch ( NumberFormatException nfe ) {
			throw new ConverterException("Unable to convert from String to BigInteger", nfe);
		}
		return bigInteger;
	}
	
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
}
