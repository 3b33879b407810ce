package com.ibm.nex.odpp.converter;

import java.util.Date;

/**
 * The Date to Long converter.
 * 
 */
public class DateToLongConverter extends AbstractConverter<Date, Long> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public DateToLongConverter() {
		super(Date.class, Long.class);
	}

	/**
	 * Convert a Date into a Long.
	 * 
	 * @return the Date's "epoch" time (milliseconds since January 1, 1970 GMT)
	 */
	@Override
	public Long convert(Date value) {
		// This is milliseconds since the epoch; a null value throws NullPointerException.
		return new Long(value.getTime());
	}
}
