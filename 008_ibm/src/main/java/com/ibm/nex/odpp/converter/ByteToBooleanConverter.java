package com.ibm.nex.odpp.converter;

/**
 * The Byte to Boolean converter.
 * 
 */
public class ByteToBooleanConverter extends AbstractConverter<Byte, Boolean> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ByteToBooleanConverter() {
		super(Byte.class, Boolean.class);
	}

	/**
	 * Convert a Byte into a Boolean.
	 * 
	 * @return false if the byte is 0, true otherwise
	 */
	@Override
	public Boolean convert(Byte value) {
		// Any nonzero byte, negative ones included, is true.
		return (value.byteValue() == 0 ? Boolean.FALSE : Boolean.TRUE);
	}
}
