package com.ibm.nex.odpp.converter;

/**
 * The Long to Integer converter.
 * 
 */
public class LongToIntegerConverter extends AbstractConverter<Long, Integer> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public LongToIntegerConverter() {
		super(Long.class, Integer.class);
	}

	/**
	 * Convert an Long into an Integer.
	 * 
	 * @return an integer value
	 */
	@Override
	public Integer convert(Long value) {
		// Only the low 32 bits are kept, so 4294967296L becomes 0.
		return new Integer(value.intValue());
	}
}
