/*
 * Converts a one-character string into a Character. Null yields null, and any other length raises
 * a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToCharacterConverter implements Converter<String, Character> {

	@Override
	public Character convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}

		int length = object.length();
		// An empty string fails here as well as a longer one; for "ab" the message reports length
		// 2.
		if (length != 1) {
			// we cannot convert
			throw new ConverterException(String.format("Cannot convert a string with length %d to a character", length));
		}

		return object.charAt(0);

	}

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToCharacterConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
