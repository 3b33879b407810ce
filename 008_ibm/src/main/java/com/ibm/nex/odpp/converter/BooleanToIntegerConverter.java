package com.ibm.nex.odpp.converter;

/**
 * The Boolean to Integer converter.
 * 
 */
public class BooleanToIntegerConverter extends
		AbstractConverter<Boolean, Integer> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Shared instances let every conversion return the same Integer object.
	 */
	public static final Integer ZERO = new Integer(0);

	public static final Integer ONE = new Integer(1);

	/**
	 * Create an instance.
	 */
	public BooleanToIntegerConverter() {
		super(Boolean.class, Integer.class);
	}

	/**
	 * Convert a boolean into a integer.
	 * 
	 * @return 0 if false, 1 if true
	 */
	@Override
	public Integer convert(Boolean value) {
		// A null Boolean throws NullPointerException.
		return value.booleanValue() ? ONE : ZERO;
	}
}
