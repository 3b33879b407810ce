package com.ibm.nex.odpp.converter;

/**
 * The Long to Boolean converter.
 * 
 */
public class LongToBooleanConverter extends AbstractConverter<Long, Boolean> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public LongToBooleanConverter() {
		super(Long.class, Boolean.class);
	}

	/**
	 * Convert a Long into a Boolean. If the long is 0, false is returned. For all other
	 * number, true is returned.
	 * 
	 * @return false if the long is 0, true otherwise.
	 */
	@Override
	public Boolean convert(Long value) {
		// Any nonzero value, negative ones included, is true.
		return (value.longValue() == 0 ? Boolean.FALSE : Boolean.TRUE);
	}
}
