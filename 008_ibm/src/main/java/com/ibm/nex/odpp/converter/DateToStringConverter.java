package com.ibm.nex.odpp.converter;

import java.util.Date;

/**
 * The Date to String converter.
 * 
 */
public class DateToStringConverter extends AbstractConverter<Date, String> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public DateToStringConverter() {
		super(Date.class, String.class);
	}

	/**
	 * Convert a Date into a String.
	 * 
	 * @return the Date's toString()
	 */
	@Override
	public String convert(Date value) {
		// The output uses Date.toString's default time zone format, which LongToDateConverter
		// cannot parse back.
		return value.toString();
	}
}
