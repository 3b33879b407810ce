/*
 * Builds a new Calendar, in the default time zone and locale, set to the instant of a Timestamp. A
 * null input yields null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Converts from a java.sql.Timestamp to a java.util.Calendar
 * 
 */
public class TimestampToCalendarConverter implements Converter<Timestamp, Calendar> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Calendar convert(Timestamp object) throws ConverterException {
		if (object == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		// getTime folds the nanos into whole milliseconds, and Calendar keeps millisecond
		// precision only, so any sub-millisecond part is lost.
		calendar.setTimeInMillis((object).getTime());

		return calendar;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/TimestampToCalendarConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
