/*
 * Parses a string into a Timestamp by reading it as a yyyy-MM-dd date. Null yields null, and any
 * failure is wrapped in a ConverterException with its cause.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringToTimestampConverter implements Converter<String, Timestamp> {

	@Override
	public Timestamp convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		Timestamp timestamp;

		try {
			// Only the date part is read, and parsing stops after a leading match, so any time of
			// day in the text is dropped. The Timestamp sits at local midnight with zero nanos.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			Date date = sdf.parse(object);

			timestamp = new Timestamp(date.getTime());

		} catch (Exception e) {
			throw new ConverterException(	"Unable to convert String to Timestamp", e);
		}

		return timestamp;
	}
	
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header $";


}
