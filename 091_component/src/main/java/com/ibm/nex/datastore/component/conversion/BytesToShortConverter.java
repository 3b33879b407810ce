package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

/**
 * Converts a byte array of exactly 2 bytes to a short, interpreting the bytes
 * as a two's complement, big-endian value. If the most significant bit of the
 * most significant byte is set, then the resulting <code>Short</code> object
 * value will be negative.
 * 
 * For example, the HEX string 80-00 would represent the decimal value -32768.
 * The HEX string 7F-FF would represent the value 32767.
 */
public class BytesToShortConverter implements Converter<byte[], Short> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToShortConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Short convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}

		if (object.length != 2) {
			throw new ConverterException(
					"Unable to convert byte array that is not 2 bytes");
		}

		// Two bytes always fit a short, so narrowing here loses nothing.
		return new BigInteger(object).shortValue();
	}

}
