/*
 * Renders a java.sql.Time as text, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Time;

public class TimeToStringConverter implements Converter<Time, String> {

	@Override
	public String convert(Time object) throws ConverterException {
		if (object == null) {
			return null;
		}

		// Time.toString gives hh:mm:ss in the default time zone, so milliseconds and the date part
		// of the value do not appear.
		return object.toString();
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/TimeToStringConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";


}
