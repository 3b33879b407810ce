/*
 * Hands back a dc value typed as java.sql.Blob, mapping null to null; a cast copies no data.
 */
package com.ibm.nex.datastore.component.conversion.db2;

import com.ibm.db2.jcc.c.dc;
import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.sql.Blob;

public class dcToBlobConverter implements Converter<dc, Blob> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/db2/dcToBlobConverter.java,v 1.2 "
			+ "2008-09-25 11:19:38 devuser2 Exp $";
	@Override
	public Blob convert(dc object) throws ConverterException {
		if (object == null) {
			return null;
		}
		// The cast keeps the same instance. If the runtime object does not implement Blob, a
		// ClassCastException escapes instead of a ConverterException.
		return (Blob)object;
	}

}
