/*
 * Encodes a string into a byte array, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToBytesConverter implements Converter<String, byte[]> {

	@Override
	public byte[] convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// getBytes encodes with the platform default charset, so a non-ASCII string can give
		// different arrays on different platforms. A new array is returned each call.
		return object.getBytes();	}

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToBytesConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
