/*
 * Exposes an Oracle BLOB through the java.sql.Blob interface by a plain cast, so the result is the
 * same object and no bytes are read. Null input gives null.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.sql.Blob;

import oracle.sql.BLOB;

public class BLOBToBlobConverter implements Converter<BLOB, Blob> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/BLOBToBlobConverter.java,v 1.2 "
			+ "2008-09-25 11:19:32 devuser2 Exp $";

	@Override
	public Blob convert(BLOB object) throws ConverterException {
		if (object == null) {
			return null;
		} 
		// oracle.sql.BLOB implements java.sql.Blob, so this cast succeeds for any non-null
		// argument.
		return (Blob)object;
	}

}
