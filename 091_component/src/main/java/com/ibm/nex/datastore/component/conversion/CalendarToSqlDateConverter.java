package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.util.Calendar;

/**
 * Converts an object of Calendar type to the Date data type. Note that java.sql.Date
 * differs from java.util.Date is that java.sql.Date includes year, month, and date 
 * components only (i.e. no time components).
 * 
 */
public class CalendarToSqlDateConverter implements 
		Converter<Calendar, Date> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/CalendarToSqlDateConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Date convert(Calendar object) throws ConverterException {
		// A null Calendar is not checked for here, so it fails instead of returning null.
		return new Date(object.getTimeInMillis());
	}

}
