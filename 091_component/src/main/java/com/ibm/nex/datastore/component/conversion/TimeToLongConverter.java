/*
 * Maps a java.sql.Time to its millisecond value as a Long, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Time;

public class TimeToLongConverter implements Converter<Time, Long> {

	@Override
	public Long convert(Time object) throws ConverterException {
		// Null is tested first, so getTime never runs on it. The Long counts milliseconds since
		// the epoch, including any date part the value holds.
		if(object != null) {
			return object.getTime();
		}
		
		return null;
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/TimeToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
