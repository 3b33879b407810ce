package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.sql.SQLException;
import java.time.ZonedDateTime;

import oracle.sql.TIMESTAMPTZ;

/**
 * Converts a TIMESTAMPTZ to a String from its date, time and time zone, but only after the driver
 * reports that a String conversion is possible.
 */
public class TIMESTAMPTZToStringConverter implements Converter<TIMESTAMPTZ, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/TIMESTAMPTZToStringConverter.java,v 1.2 "
			+ "2008-09-25 11:19:32 devuser2 Exp $";

	@Override
	public String convert(TIMESTAMPTZ object) throws ConverterException {
		if (object == null) {
			return null;
		}
		if (!object.isConvertibleTo(String.class)) {
			throw new ConverterException("Unable to convert TIMESTAMPTZ to String");
		}
		// The driver formats the value's fields as a readable timestamp followed by its time zone.
		try {
			ZonedDateTime dateTime = object.toZonedDateTime();
			return TIMESTAMPTZ.toString(dateTime.getYear(), dateTime.getMonthValue(), dateTime.getDayOfMonth(),
					dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(), dateTime.getNano(),
					dateTime.getZone().getId());
		} catch (SQLException ex) {
			throw new ConverterException("Unable to convert TIMESTAMPTZ to String", ex);
		}
	}

}
