/*
 * Turns a BigInteger into base-10 text via toString, with a leading minus for negatives, and maps
 * a null input to null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

public class BigIntegerToStringConverter implements Converter<BigInteger, String> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	@Override
	public String convert(BigInteger object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		return object.toString();
	}

}
