package com.ibm.nex.odpp.converter;

/**
 * The Integer to String converter.
 * 
 */
public class IntegerToStringConverter extends AbstractConverter<Integer, String> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public IntegerToStringConverter() {
		super(Integer.class, String.class);
	}

	/**
	 * Convert an Integer into a String.
	 * 
	 * @return the String
	 */
	@Override
	public String convert(Integer value) {
		// This is plain decimal with a leading minus for negatives, for example -42 gives "-42".
		return Integer.toString(value.intValue());
	}
}
