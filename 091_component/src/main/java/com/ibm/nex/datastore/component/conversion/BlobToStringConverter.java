/*
 * Reads the whole content of a JDBC Blob and decodes it as text. A null Blob gives null. An
 * SQLException from length or getBytes is wrapped in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Blob;
import java.sql.SQLException;

public class BlobToStringConverter implements Converter<Blob, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BlobToStringConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";
	
	/**
	 * Calls Blob.getBytes() on object passed, then stores the result as a new String.
	 * 
	 * @see Converter#convert(Object)
	 * 
	 */
	@Override
	public String convert(Blob object) throws ConverterException {
		
		if (object == null) {
			return null;
		}
		
		byte[ ] bdata = null;
		try {
			// Blob positions start at 1, so this reads from the first byte for length() bytes. The
			// long length is cast to int because getBytes takes an int count.
			bdata = object.getBytes(1, (int)object.length());
		} catch (SQLException e) {
			throw new ConverterException("Unable to convert Blob to String", e);
		}
		
		// The one-argument String constructor decodes with the platform default charset, so the
		// same bytes can yield different text under differently configured JVMs.
		String text = new String(bdata);
		
		return text;
	}

}
