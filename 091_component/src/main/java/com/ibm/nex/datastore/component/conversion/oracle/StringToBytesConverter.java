/*
 * Encodes a String as UTF-16BE bytes, the inverse of BytesToStringConverter, and maps null to
 * null.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.io.UnsupportedEncodingException;

public class StringToBytesConverter implements Converter<String, byte[]> {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007";

	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/StringToBytesConverter.java,v 1.1 "
			+ "2009/04/06 13:17:07 devuser2 Exp $";

	@Override
	public byte[] convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		byte[] returnBytes = null;
		try {
			// Each char becomes two bytes, high byte first with no byte order mark, so "A" gives
			// {0x00, 0x41} and "" gives an empty array.
			returnBytes = object.getBytes("UTF-16BE");
		} catch (UnsupportedEncodingException e) {
			// UTF-16BE is a charset every Java platform must support, so this path only satisfies
			// the checked exception.
			throw new ConverterException(e);
		}
		
		return returnBytes;
	}
	
}
