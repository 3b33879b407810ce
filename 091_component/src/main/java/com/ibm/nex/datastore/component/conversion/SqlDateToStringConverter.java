/*
 * Renders a java.sql.Date as text, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;

public class SqlDateToStringConverter implements Converter<Date, String> {

	@Override
	public String convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}

		// java.sql.Date.toString prints yyyy-mm-dd in the default time zone, so any time of day
		// held in the value does not appear.
		return object.toString();
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/SqlDateToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

}
