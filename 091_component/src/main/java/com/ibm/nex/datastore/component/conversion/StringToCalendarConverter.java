/*
 * Parses a date string into a Calendar. It tries java.sql.Date.valueOf first and falls back to a
 * SimpleDateFormat pattern when that fails. The resulting instant is set on a new Calendar in the
 * default time zone. Null yields null, and text that neither path can read raises a
 * ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StringToCalendarConverter implements Converter<String, Calendar> {

	@Override
	public Calendar convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		java.sql.Date date = null;
		try {
			// valueOf needs the exact shape yyyy-[m]m-[d]d and throws IllegalArgumentException
			// otherwise; the RuntimeException catch routes that case to the fallback.
			date = java.sql.Date.valueOf((object));
		} catch (RuntimeException e) {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// parse needs only a leading match, so text that valueOf rejected because of a
				// trailing time part still yields that date at local midnight.
				java.util.Date parsedDate = formater.parse(object);
				date = new java.sql.Date(parsedDate.getTime());
			} catch (java.text.ParseException exception) {
				throw new ConverterException("Can't convert string to calendar");
			}
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date.getTime());
		return calendar;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToCalendarConverter.java,v 1.3 2008-06-27 04:27:19 devuser3 Exp $";

}
