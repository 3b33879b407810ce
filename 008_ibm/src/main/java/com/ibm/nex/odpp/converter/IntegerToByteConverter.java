package com.ibm.nex.odpp.converter;

/**
 * The Integer to Byte converter.
 * 
 */
public class IntegerToByteConverter extends AbstractConverter<Integer, Byte> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public IntegerToByteConverter() {
		super(Integer.class, Byte.class);
	}

	/**
	 * Convert a Integer into a Byte.
	 * 
	 * @return a byte value
	 */
	@Override
	public Byte convert(Integer value) {
		// Only the low 8 bits are kept, so 300 becomes 44 and 128 becomes -128.
		return new Byte(value.byteValue());
	}
}
