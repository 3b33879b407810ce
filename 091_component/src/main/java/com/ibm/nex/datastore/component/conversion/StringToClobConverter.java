/*
 * Wraps the characters of a string in a SerialClob so text can be handed on as a java.sql.Clob. A
 * null input yields null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;
import javax.sql.rowset.serial.SerialException;

public class StringToClobConverter implements Converter<String, Clob> {

	@Override
	public Clob convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		Clob serialClob = null;
		try {
			// The Clob content is the string's UTF-16 chars, so its length equals String.length; a
			// character outside the Basic Multilingual Plane counts as two.
			serialClob = new SerialClob((object).toCharArray());
		} catch (SerialException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return serialClob;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToClobConverter.java,v 1.1 2009/02/24 15:27:26 devuser4 Exp $";


}
