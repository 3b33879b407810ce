package com.ibm.nex.odpp.converter;

/**
 * The Integer to Long converter.
 * 
 */
public class IntegerToLongConverter extends AbstractConverter<Integer, Long> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public IntegerToLongConverter() {
		super(Integer.class, Long.class);
	}

	/**
	 * Convert an Integer into a Long.
	 * 
	 * @return converted integer to Long value
	 */
	@Override
	public Long convert(Integer value) {
		// The widening is lossless and keeps the sign.
		return new Long(value.longValue());
	}
}
