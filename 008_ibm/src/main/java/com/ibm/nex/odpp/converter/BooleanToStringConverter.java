package com.ibm.nex.odpp.converter;

/**
 * The Boolean to String converter.
 * 
 */
public class BooleanToStringConverter extends AbstractConverter<Boolean, String> {
	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public BooleanToStringConverter() {
		super(Boolean.class, String.class);
	}

	/**
	 * Convert a Boolean into a String.
	 * 
	 * @return the Boolean's toString() value
	 */
	@Override
	public String convert(Boolean value) {
		// This yields "true" or "false"; a null value throws NullPointerException.
		return value.toString();
	}
}
