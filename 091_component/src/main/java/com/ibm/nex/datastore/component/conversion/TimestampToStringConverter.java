/*
 * Renders a Timestamp as JDBC timestamp escape text, returning null for null input.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;

public class TimestampToStringConverter implements Converter<Timestamp, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/TimestampToStringConverter.java,v 1.2 "
			+ "2007-09-27 20:33:51 devuser1 Exp $";

	@Override
	public String convert(Timestamp object) throws ConverterException {
		if (object == null) {
			return null;
		}
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff in the JVM's default time zone.
		// It trims trailing zeros of the fraction but keeps at least one digit, so a whole second
		// ends in ".0".
		return object.toString();
	}

}
