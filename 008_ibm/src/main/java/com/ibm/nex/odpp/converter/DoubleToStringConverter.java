package com.ibm.nex.odpp.converter;

/**
 * The Double to String converter.
 * 
 */
public class DoubleToStringConverter extends AbstractConverter<Double, String> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public DoubleToStringConverter() {
		super(Double.class, String.class);
	}

	/**
	 * Converts the double into a String.
	 * 
	 * @return the String representation of the double value.
	 */
	@Override
	public String convert(Double value) {
		// This uses Double.toString, so large or small values come out in exponent form, for
		// example "1.0E10".
		return value.toString();
	}
}
