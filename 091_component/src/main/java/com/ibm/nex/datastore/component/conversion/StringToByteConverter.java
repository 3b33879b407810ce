/*
 * Parses a base-10 string into a Byte. Null yields null, and any exception from parsing is wrapped
 * in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToByteConverter implements Converter<String, Byte> {

	@Override
	public Byte convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		try {
			// Only values from -128 to 127 fit; "200" overflows and raises NumberFormatException,
			// which the catch wraps together with any other exception.
			return Byte.valueOf(object); 
		}
		catch ( Exception e) {
			throw new ConverterException("Unable to convert String to Byte", e); 
		}
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToByteConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
