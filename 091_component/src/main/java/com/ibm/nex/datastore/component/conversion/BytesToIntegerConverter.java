/*
 * Decodes exactly four bytes into an Integer and returns null for a null input. Any other length
 * is rejected with a ConverterException before decoding starts.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigInteger;

/**
 * Converts an object of byte array to the Integer data type.
 * 
 */
public class BytesToIntegerConverter implements Converter<byte[], Integer> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToIntegerConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Integer convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		if (object.length != 4) {
			throw new ConverterException(
			"Unable to convert byte array that is not 4 bytes");
		}
		
		// BigInteger reads the array as a big-endian two's-complement number, so
		// {0x00,0x00,0x01,0x00} gives 256 and {0xFF,0xFF,0xFF,0xFF} gives -1. With four bytes the
		// value always fits in an int.
		return new BigInteger(object).intValue();
	}

}
