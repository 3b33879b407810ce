package com.ibm.nex.odpp.converter;

/**
 * The Boolean to Short converter.
 * 
 */
public class BooleanToShortConverter extends AbstractConverter<Boolean, Short> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Shared instances let every conversion return the same Short object.
	 */
	public static final Short ZERO = new Short((short) 0);

	public static final Short ONE = new Short((short) 1);

	/**
	 * Create an instance.
	 */
	public BooleanToShortConverter() {
		super(Boolean.class, Short.class);
	}

	/**
	 * Convert a boolean into a short.
	 * 
	 * @return 0 if false, 1 if true
	 */
	@Override
	public Short convert(Boolean value) {
		// A null Boolean throws NullPointerException.
		return value.booleanValue() ? ONE : ZERO;
	}
}
