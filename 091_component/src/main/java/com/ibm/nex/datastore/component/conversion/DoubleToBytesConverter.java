package com.ibm.nex.datastore.component.conversion;

/**
 * Converts a double to an array of bytes holding the bit pattern of the double
 * in big-endian order. The number of values in the resulting byte array will
 * always be eight with the most significant byte occurring at byte 0.
 */
public class DoubleToBytesConverter implements Converter<Double, byte[]> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToBytesConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public byte[] convert(Double object) throws ConverterException {
		if (object == null) {
			return null;
		}

		byte[] bytes = new byte[8];

		long value = Double.doubleToLongBits(object.doubleValue());
		// Fills from the last index upward, least significant byte first, so byte 0 ends up
		// holding the top eight bits.
		for (int index = 7; index >= 0; index--) {
			bytes[index] = (byte) value;
			// An unsigned shift stops the sign bit from spreading into the bytes still to be
			// filled.
			value >>>= 8;
		}

		return bytes;
	}

}
