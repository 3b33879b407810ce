package com.ibm.nex.odpp.converter;

/**
 * The Integer to Boolean converter.
 * 
 */
public class IntegerToBooleanConverter extends
		AbstractConverter<Integer, Boolean> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public IntegerToBooleanConverter() {
		super(Integer.class, Boolean.class);
	}

	/**
	 * Convert an Integer into a Boolean. If the integer is 0, false is returned. For all other
	 * number, true is returned.
	 * 
	 * @return false if the integer is 0, true otherwise.
	 */
	@Override
	public Boolean convert(Integer value) {
		// Any nonzero value, negative ones included, is true.
		return (value.intValue() == 0 ? Boolean.FALSE : Boolean.TRUE);
	}
}
