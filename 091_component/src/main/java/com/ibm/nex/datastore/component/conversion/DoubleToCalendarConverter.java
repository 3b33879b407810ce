package com.ibm.nex.datastore.component.conversion;

import java.util.Calendar;

/**
 * Converts an object of double type to the Calendar data type. The Double
 * value represents the elapsed time since January 1, 1970 in seconds.
 * 
 */
public class DoubleToCalendarConverter implements Converter<Double, Calendar> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToCalendarConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Calendar convert(Double object) throws ConverterException {
		if (object == null) {
			return null;
		}

		Calendar calendar = null;

		try {
			calendar = Calendar.getInstance();
			// The calendar is set to the epoch instant, so the seconds offset is added from
			// zero.
			calendar.setTimeInMillis(0L);

			// milliseconds as long, an int overflows after about 24 days
			long offset = (long)(object * 1000);
			calendar.setTimeInMillis(calendar.getTimeInMillis() + offset);
		} catch (RuntimeException e) {
			// If a failure is caught here, a calendar that may be only partly set up is still
			// returned.
			e.printStackTrace();
		}

		return calendar;
	}

}
