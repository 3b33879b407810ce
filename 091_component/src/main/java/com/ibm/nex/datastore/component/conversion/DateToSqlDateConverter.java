/*
 * Converts a java.util.Date into a java.sql.Date carrying the same millisecond instant, passing
 * null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.util.Date;

public class DateToSqlDateConverter implements Converter<Date, java.sql.Date> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DateToSqlDateConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public java.sql.Date convert(Date object) throws ConverterException {
		
		if (object == null) {
			return null;
		}
		// Only the millisecond count is copied, so the time of day is not cleared. A source at
		// 15:30 still holds 15:30 inside the result, even though java.sql.Date prints just the
		// date part.
		return new java.sql.Date(object.getTime());
	}
}
