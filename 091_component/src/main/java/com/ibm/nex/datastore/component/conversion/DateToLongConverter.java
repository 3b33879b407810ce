package com.ibm.nex.datastore.component.conversion;

import java.util.Date;

/**
 * Converts an object of Date type to the Long data type, where the long value
 * represents the Date object as its number of milliseconds since January 1,
 * 1970.
 * 
 */
public class DateToLongConverter implements Converter<Date, Long> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DateToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Long convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}

		// The result is milliseconds since the epoch, so it can be negative for earlier instants.
		return Long.valueOf(object.getTime());
	}

}
