package com.ibm.nex.odpp.converter;

/**
 * The Byte to Short converter.
 * 
 */
public class ByteToShortConverter extends AbstractConverter<Byte, Short> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ByteToShortConverter() {
		super(Byte.class, Short.class);
	}

	/**
	 * Convert a Byte into an Short.
	 * 
	 * @return converted byte to Short value
	 */
	@Override
	public Short convert(Byte value) {
		// This widens with the sign kept, so byte -128 becomes -128.
		return new Short(value.shortValue());
	}
}
