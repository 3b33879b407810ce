/*
 * Reads all bytes of an Oracle BLOB and decodes them into a String. Null yields null, and a driver
 * SQLException is rethrown as a ConverterException with it as the cause.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.sql.SQLException;

import oracle.sql.BLOB;

public class BLOBToStringConverter implements Converter<BLOB, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/BLOBToStringConverter.java,v 1.3 "
			+ "2008-09-25 11:19:32 devuser2 Exp $";

	@Override
	public String convert(BLOB object) throws ConverterException {
		if (object == null) {
			return null;
		}
		byte[] bdata = null;
		try {
			// Blob byte positions are 1-based, so starting at 1 with the full length, cast to int,
			// takes the whole value.
			bdata = object.getBytes(1, (int) object.length());
		} catch (SQLException ex) {
			throw new ConverterException("Unable to convert BLOB to String", ex);
		}
		// The bytes are decoded with the platform default charset, so the same BLOB can give
		// different text on JVMs with different defaults.
		return new String(bdata);
	}

}
