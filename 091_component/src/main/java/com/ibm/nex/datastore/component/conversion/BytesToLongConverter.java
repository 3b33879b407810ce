/*
 * Decodes a byte array into a Long and returns null for a null input. Only arrays of exactly four
 * bytes are accepted, so every result lies within the int range.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

/**
 * Converts an object of byte array type to the Long data type.
 */
public class BytesToLongConverter implements Converter<byte[], Long> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Long convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}

		if (object.length != 4) {
			throw new ConverterException(
					"Unable to convert byte array that is not 4 bytes");
		}

		// BigInteger treats the bytes as big-endian two's complement and longValue sign-extends
		// them. So {0x80,0,0,0} gives -2147483648 and {0,0,0,0x2A} gives 42.
		return new BigInteger(object).longValue();
	}

}
