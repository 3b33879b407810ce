/*
 * Parses base-10 text into an Integer through the Integer(String) constructor; values outside the
 * int range, such as "3000000000", throw NumberFormatException.
 */
package com.ibm.nex.odpp.converter;

/**
 * A string to integer converter.
 */
public class StringToIntegerConverter extends
		AbstractConverter<String, Integer> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	public StringToIntegerConverter() {
		super(String.class, Integer.class);
	}

	@Override
	public Integer convert(String t) {
		return new Integer(t);
	}

}
