package com.ibm.nex.odpp.converter;

/**
 * The Integer to Short converter.
 * 
 */
public class IntegerToShortConverter extends AbstractConverter<Integer, Short> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public IntegerToShortConverter() {
		super(Integer.class, Short.class);
	}

	/**
	 * Convert an Integer into a Short.
	 * 
	 * @return converted integer to Short value
	 */
	@Override
	public Short convert(Integer value) {
		// Only the low 16 bits are kept, so 70000 becomes 4464.
		return new Short(value.shortValue());
	}
}
