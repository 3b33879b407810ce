package com.ibm.nex.odpp.converter;

/**
 * The Boolean to Byte converter.
 * 
 */
public class BooleanToByteConverter extends AbstractConverter<Boolean, Byte> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Shared instances let every conversion return the same Byte object.
	 */
	public static final Byte ZERO = new Byte((byte) 0);

	public static final Byte ONE = new Byte((byte) 1);

	/**
	 * Create an instance.
	 */
	public BooleanToByteConverter() {
		super(Boolean.class, Byte.class);
	}

	/**
	 * Convert a boolean into a byte.
	 * 
	 * @return 0 if false, 1 if true
	 */
	@Override
	public Byte convert(Boolean value) {
		// A null Boolean throws NullPointerException.
		return value.booleanValue() ? ONE : ZERO;
	}
}
