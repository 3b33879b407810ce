package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

/**
 * Converts a byte array of exactly 4 bytes to a float, interpreting the bytes
 * as the big-endian bit pattern of the float value.
 */
public class BytesToFloatConverter implements Converter<byte[], Float> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToFloatConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Float convert(byte[] object) throws ConverterException {

		if (object == null) {
			return null;
		}

		if (object.length != 4) {
			throw new ConverterException(
					"Unable to convert byte array that is not 4 bytes");
		}

		// The four bytes become the int bit pattern of the float, most significant byte first.
		return Float.intBitsToFloat(new BigInteger(object).intValue());
	}
}
