/*
 * Splits a string into a char array, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToCharactersConverter implements Converter<String, char[]> {

	@Override
	public char[] convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// toCharArray returns a new array on each call, so the caller may change it without
		// affecting the string. An empty string gives an empty array, not null.
		return object.toCharArray();
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToCharactersConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
