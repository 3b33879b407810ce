/*
 * Parses base-10 text into a Long through the Long(String) constructor; a decimal point, as in
 * "1.0", throws NumberFormatException.
 */
package com.ibm.nex.odpp.converter;

/**
 * A string to long converter.
 */
public class StringToLongConverter extends
		AbstractConverter<String, Long> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	public StringToLongConverter() {
		super(String.class, Long.class);
	}

	@Override
	public Long convert(String t) {
		return new Long(t);
	}

}
