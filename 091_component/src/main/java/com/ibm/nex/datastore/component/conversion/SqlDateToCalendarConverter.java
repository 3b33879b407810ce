/*
 * Converts a java.sql.Date into a new Calendar set to the same instant. A null input yields null
 * rather than an exception.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.util.Calendar;

public class SqlDateToCalendarConverter implements Converter<Date, Calendar> {

	@Override
	public Calendar convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}
		// A fresh Calendar in the default time zone and locale is created on each call, so each
		// caller owns its result; only its instant is overwritten next.
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis((object).getTime());

		return calendar;
	}
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/SqlDateToCalendarConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
