/*
 * Parses a date string into a java.sql.Date. It tries the dash form through Date.valueOf first,
 * then a slash pattern through SimpleDateFormat. Null yields null, and text neither path reads
 * raises a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StringToDateConverter implements Converter<String, Date> {

	@Override
	public Date convert(String  object) throws ConverterException {
		if (object == null) {
			return null;
		}
		Date date = null;
		try {
			// valueOf accepts only yyyy-[m]m-[d]d; any other shape throws IllegalArgumentException
			// and moves on to the slash pattern.
			date = Date.valueOf((object));
		}
		catch ( RuntimeException e) {
			// The fallback expects yyyy/MM/dd. A leading match is enough, and the resulting Date
			// sits at midnight in the default time zone.
			SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd");
			try {
				java.util.Date parsedDate = formater.parse(object);
				date =new Date(parsedDate.getTime());
			}
			 catch ( ParseException exception) {
			throw new ConverterException("Unable to convert String to Date"); 
			}
		}
		return date;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
