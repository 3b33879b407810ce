package com.ibm.nex.odpp.converter;

import java.util.Date;

/**
 * The Long to Date converter.
 * 
 */
public class LongToDateConverter extends AbstractConverter<Long, Date> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public LongToDateConverter() {
		super(Long.class, Date.class);
	}

	/**
	 * Convert a Long into a Date.
	 * 
	 * @return an Date value
	 */
	@Override
	public Date convert(Long value) {
		// The value is taken as milliseconds since the epoch, mirroring DateToLongConverter.
		return new Date(value.longValue());
	}
}
