/*
 * Turns a java.sql.Date into a plain java.util.Date holding the same millisecond value, passing
 * null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;

public class SqlDateToDateConverter implements Converter<Date, java.util.Date> {

	@Override
	public java.util.Date convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// Copying the milliseconds into a java.util.Date drops the java.sql subtype, so the result
		// compares and formats as an ordinary Date.
		return new java.util.Date(object.getTime());
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/SqlDateToDateConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
