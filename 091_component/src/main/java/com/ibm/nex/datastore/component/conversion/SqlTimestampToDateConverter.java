/*
 * Turns a Timestamp into a java.sql.Date through getTime, which keeps whole milliseconds only;
 * sub-millisecond nanos are lost, and null passes through.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.sql.Timestamp;

public class SqlTimestampToDateConverter implements Converter<Timestamp, Date> {

	@Override
	public Date convert(Timestamp object) throws ConverterException {
		if (object == null) {
			return null;
		}

		return new Date(object.getTime());
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

}
