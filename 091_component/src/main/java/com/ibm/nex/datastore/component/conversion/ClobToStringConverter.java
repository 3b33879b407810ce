package com.ibm.nex.datastore.component.conversion;

import java.sql.Clob;
import java.sql.SQLException;

public class ClobToStringConverter implements Converter<Clob, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: $";
	
	/**
	 * Calls Clob.getSubString() on object passed to read its whole content as a String.
	 * 
	 * @see Converter#convert(Object)
	 * 
	 */
	@Override
	public String convert(Clob object) throws ConverterException {
		
		if (object == null) {
			return null;
		}
		
		String text = null;
		try {
			long v_len = object.length();
			// Clob positions start at 1; the length is cast to int, so the content must fit in an
			// int length.
			text = object.getSubString(1, (int)v_len);
		} catch (SQLException e) {
			throw new ConverterException("Unable to convert Clob to String", e);
		}
		

		return text;
	}

}
