package com.ibm.nex.odpp.converter;

/**
 * The Boolean to Long converter.
 * 
 */
public class BooleanToLongConverter extends AbstractConverter<Boolean, Long> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Shared instances let every conversion return the same Long object.
	 */
	public static final Long ZERO = new Long(0);

	public static final Long ONE = new Long(1);

	/**
	 * Create an instance.
	 */
	public BooleanToLongConverter() {
		super(Boolean.class, Long.class);
	}

	/**
	 * Convert a boolean into a Long.
	 * 
	 * @return 0 if false, 1 if true
	 */
	@Override
	public Long convert(Boolean value) {
		// A null Boolean throws NullPointerException.
		return value.booleanValue() ? ONE : ZERO;
	}
}
