package com.ibm.nex.datastore.component.conversion;

import java.sql.Time;
import java.util.Calendar;

/**
 * Converts an object of Calendar type to the Time data type. 
 * Note that java.sql.Time differs from java.util.Date is that java.sql.Time includes 
 * hour, minute, and second components only (i.e. no date components such as year, month, and date).
 * 
 */
public class CalendarToTimeConverter implements Converter<Calendar, Time> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/CalendarToTimeConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/**
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Time convert(Calendar object) throws ConverterException {
		// A null Calendar is not checked for here; the full millisecond instant is kept.
		return new Time(object.getTimeInMillis());
	}

}
