/*
 * Builds a new Calendar, in the default time zone and locale, that holds the same instant as a
 * java.sql.Time. A null input yields null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Time;
import java.util.Calendar;

/**
 * Converts from a java.sql.Time to a java.util.Calendar
 * 
 */
public class TimeToCalendarConverter implements Converter<Time, Calendar> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Calendar convert(Time  object) throws ConverterException {
		if (object == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		// The whole millisecond value is copied, so the calendar's date fields come from whatever
		// day that value falls on, not only the clock time.
		calendar.setTimeInMillis((object).getTime());

		return calendar;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/TimeToCalendarConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
