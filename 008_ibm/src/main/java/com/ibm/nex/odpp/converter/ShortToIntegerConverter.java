package com.ibm.nex.odpp.converter;

/**
 * Converter that sets an Integer object using a short.
 */
public class ShortToIntegerConverter extends
		AbstractConverter<Short, Integer> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ShortToIntegerConverter() {
		super(Short.class, Integer.class);
	}

	@Override
	public Integer convert(Short t) {
		// Widening is lossless; every short value fits in an int, and null input throws
		// NullPointerException.
		return new Integer(t.intValue());
	}

}
