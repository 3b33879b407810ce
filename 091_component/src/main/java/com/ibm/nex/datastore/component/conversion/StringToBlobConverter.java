/*
 * Wraps the bytes of a string in a SerialBlob so text can be handed on as a java.sql.Blob. A null
 * input yields null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Blob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

public class StringToBlobConverter implements Converter<String, Blob> {

	@Override
	public Blob convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		Blob serialBlob = null;
		try {
			// getBytes uses the platform default charset, so the Blob length equals the string
			// length only when every character encodes to one byte.
			serialBlob = new SerialBlob((object).getBytes());
		}
		catch ( SerialException e) {
			e.printStackTrace();
		}
		catch ( SQLException e) {
			e.printStackTrace();
		}
		return serialBlob;
	}
	
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToBlobConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";


}
