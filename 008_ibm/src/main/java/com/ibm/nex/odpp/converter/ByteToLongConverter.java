package com.ibm.nex.odpp.converter;

/**
 * The Byte to Long converter.
 * 
 */
public class ByteToLongConverter extends AbstractConverter<Byte, Long> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ByteToLongConverter() {
		super(Byte.class, Long.class);
	}

	/**
	 * Convert a Byte into an Long.
	 * 
	 * @return converted byte to Long value
	 */
	@Override
	public Long convert(Byte value) {
		// This widens with the sign kept, so byte -1 becomes -1L.
		return new Long(value.longValue());
	}
}
