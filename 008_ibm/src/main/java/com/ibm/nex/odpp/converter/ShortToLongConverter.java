package com.ibm.nex.odpp.converter;

/**
 * Converter that sets a Long object using a short.
 */
public class ShortToLongConverter extends
		AbstractConverter<Short, Long> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ShortToLongConverter() {
		super(Short.class, Long.class);
	}

	@Override
	public Long convert(Short t) {
		// Widening is lossless; every short value fits in a long, and null input throws
		// NullPointerException.
		return new Long(t.longValue());
	}

}
