package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

/**
 * Converts a byte array of exactly 8 bytes to a double, interpreting the bytes
 * as the big-endian bit pattern of the double value.
 */
public class BytesToDoubleConverter implements Converter<byte[], Double> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Double convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}

		if (object.length != 8) {
			throw new ConverterException(
					"Unable to convert byte array that is not 8 bytes");
		}

		// BigInteger reads the array as big-endian two's complement, so all 64 bits pass unchanged
		// into the double's bit pattern.
		return Double.longBitsToDouble(new BigInteger(object).longValue());
	}
}
