/*
 * Decodes a byte array as UTF-16BE text, the reverse of StringToBytesConverter, and returns null
 * for null input.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.io.UnsupportedEncodingException;

public class BytesToStringConverter implements Converter<byte[], String> {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007";

	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/BytesToStringConverter.java,v 1.1 "
			+ "2009/04/06 13:17:07 devuser2 Exp $";

	@Override
	public String convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}
		String stringValue = null;
		try {
			// UTF-16BE reads each pair of bytes high byte first, so {0x00, 0x41} gives "A". An
			// empty array gives "", and a lone trailing byte becomes a replacement character.
			stringValue = new String(object, "UTF-16BE");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-16BE, so this catch only satisfies the checked
			// exception.
			throw new ConverterException(e);
		}
		return stringValue;
	}
	
}
