/*
 * Turns a java.sql.Date into a Timestamp with the same millisecond value, so the nanos field
 * carries only that millisecond part; null passes through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.sql.Timestamp;

public class SqlDateToTimestampConverter implements Converter<Date, Timestamp> {

	@Override
	public Timestamp convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}

		return new Timestamp(object.getTime());
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

}
