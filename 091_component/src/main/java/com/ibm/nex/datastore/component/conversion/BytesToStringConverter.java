/*
 * Turns raw bytes into a String, leaving null as null.
 */
package com.ibm.nex.datastore.component.conversion;

/**
 * Converts an object of byte array type to the String data type.
 * 
 */
public class BytesToStringConverter implements Converter<byte[], String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public String convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}

		// Decoding uses the platform default charset, so text for non-ASCII bytes depends on the
		// JVM's settings. An empty array gives the empty string.
		return new String(object);
	}

}
