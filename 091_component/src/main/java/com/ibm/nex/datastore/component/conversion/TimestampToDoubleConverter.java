package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;

/**
 * Converts a Timestamp to its epoch milliseconds as a double; null input yields null.
 */
public class TimestampToDoubleConverter implements Converter<Timestamp, Double> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/TimestampToDoubleConverter.java,v 1.2 "
			+ "2007-09-27 20:33:51 devuser1 Exp $";

	@Override
	public Double convert(Timestamp object) throws ConverterException {
		if (object == null) {
			return null;
		}
		// The milliseconds are widened to a double, as TimestampToLongConverter gives them.
		return (double) object.getTime();
	}

}
