/*
 * Turns a Long into its base-10 text through Long.toString. A null input throws
 * NullPointerException when it is unboxed.
 */
package com.ibm.nex.odpp.converter;

/**
 * A long to string converter.
 */
public class LongToStringConverter extends AbstractConverter<Long, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	public LongToStringConverter() {
		super(Long.class, String.class);
	}

	@Override
	public String convert(Long t) {
		return Long.toString(t);
	}
	
}
