/*
 * Formats a Date as text using the object's own toString and returns null for a null input.
 */
package com.ibm.nex.datastore.component.conversion;

import java.util.Date;

/**
 * Converts an object of Date type to the String data type.
 * 
 */
public class DateToStringConverter implements Converter<Date, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DateToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public String convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}

		// The output depends on the runtime subclass. A plain java.util.Date prints a day, month,
		// time, zone and year form in the default time zone, a java.sql.Date prints yyyy-mm-dd,
		// and a Timestamp adds fractional seconds.
		return object.toString();
	}

}
