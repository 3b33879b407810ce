/*
 * Parses a base-10 string into a Long, passing null through as null and wrapping any parsing
 * exception in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToLongConverter implements Converter<String, Long> {

	@Override
	public Long convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		try {
			// The value must fit the long range, and a suffix such as "5L" or any surrounding
			// space makes parsing throw.
			return Long.valueOf(object);
		}
	    catch ( Exception e) {
			throw new ConverterException("Unable to convert String to Long", e); 
		}
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
