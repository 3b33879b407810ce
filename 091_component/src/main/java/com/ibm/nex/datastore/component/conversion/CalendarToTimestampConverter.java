package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Converts an object of Calendar type to the Timestamp data type. Note that
 * java.sql.Timestamp includes a nanosecond component (which java.util.Date does
 * not provide).
 *
 */
public class CalendarToTimestampConverter implements
		Converter<Calendar, Timestamp> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/CalendarToTimestampConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Timestamp convert(Calendar object) throws ConverterException {
		// A null Calendar is not checked for here; nanoseconds come only from the milliseconds, so
		// they are whole milliseconds.
		return new Timestamp(object.getTimeInMillis());
	}

}
