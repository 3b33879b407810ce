package com.ibm.nex.core.properties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date property definition
 */
public class DateProperty extends AbstractProperty<Date> {

	/**
	 * The pattern of the text given without one.
	 */
	public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy"; //$NON-NLS-1$

	public DateProperty(String name, Date value) {
		super(Date.class, name, value);
	}

	public DateProperty(String name, String value) throws ParseException {
		this(name, value, DEFAULT_DATE_FORMAT);
	}

	/**
	 * @param format - a {@link SimpleDateFormat} pattern
	 * @throws ParseException if the text does not follow the pattern
	 */
	public DateProperty(String name, String value, String format) throws ParseException {
		// A new SimpleDateFormat per call. Parsing is lenient by default: a month of 13 rolls into
		// the next year, and text after a matching date is ignored.
		super(Date.class, name, new SimpleDateFormat(format).parse(value));
	}
}
