package com.ibm.nex.odpp.converter;

/**
 * The Long to Byte converter.
 * 
 */
public class LongToByteConverter extends AbstractConverter<Long, Byte> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public LongToByteConverter() {
		super(Long.class, Byte.class);
	}

	/**
	 * Convert a Long into a Byte.
	 * 
	 * @return a byte value
	 */
	@Override
	public Byte convert(Long value) {
		// Only the low 8 bits are kept, so 256L becomes 0.
		return new Byte(value.byteValue());
	}
}
