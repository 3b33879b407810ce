/*
 * Formats an Oracle TIMESTAMP as readable text through the driver, after confirming the driver
 * allows a String conversion; null gives null.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import oracle.sql.TIMESTAMP;

public class TIMESTAMPToStringConverter implements Converter<TIMESTAMP, String> {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/TIMESTAMPToStringConverter.java,v 1.2 "
			+ "2008-09-25 11:19:32 devuser2 Exp $";

	@Override
	public String convert(TIMESTAMP object) throws ConverterException {
		if (object == null) {
			return null;
		}
		// A value the driver reports as not convertible to String raises a ConverterException
		// before any bytes are read.
		if (!object.isConvertibleTo(String.class)) {
			throw new ConverterException("Unable to convert TIMESTAMP to String");
		}
		// The raw bytes are formatted by the driver as a readable timestamp.
		byte[] bytes = object.toBytes();
		// The static TIMESTAMP.toString takes the byte form rather than the object, which is why
		// toBytes is called first.
		return TIMESTAMP.toString(bytes);
	}

}
