package com.ibm.nex.odpp.converter;

/**
 * Converter that sets a Boolean object using a short. If a shorts value is 0,
 * it becomes false, otherwise it is true.
 */
public class ShortToBooleanConverter extends
		AbstractConverter<Short, Boolean> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ShortToBooleanConverter() {
		super(Short.class, Boolean.class);
	}

	@Override
	public Boolean convert(Short t) {
		// Any nonzero value, negative ones included, maps to TRUE; a null argument throws
		// NullPointerException.
		return (t.shortValue() == 0) ? Boolean.FALSE : Boolean.TRUE;
	}

}
