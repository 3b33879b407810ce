/*
 * Maps a java.sql.Date to its millisecond value as a Long, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;

public class SqlDateToLongConverter implements Converter<Date, Long> {
	
	@Override
	public Long convert(Date object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// getTime gives milliseconds since the epoch, boxed to Long; a date before the epoch gives
		// a negative value.
		return object.getTime();
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/SqlDateToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
