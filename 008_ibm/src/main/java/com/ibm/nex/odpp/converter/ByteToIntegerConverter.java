package com.ibm.nex.odpp.converter;

/**
 * The Byte to Integer converter.
 * 
 */
public class ByteToIntegerConverter extends AbstractConverter<Byte, Integer> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ByteToIntegerConverter() {
		super(Byte.class, Integer.class);
	}

	/**
	 * Convert a Byte into an Integer.
	 * 
	 * @return converted byte to integer value
	 */
	@Override
	public Integer convert(Byte value) {
		// This widens with the sign kept, so byte -1 becomes -1, not 255.
		return new Integer(value.intValue());
	}
}
