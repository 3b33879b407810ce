/*
 * Parses decimal text into a Double through the Double(String) constructor, so "1.5" gives 1.5;
 * unparsable text throws NumberFormatException.
 */
package com.ibm.nex.odpp.converter;

/**
 * A string to double converter.
 */
public class StringToDoubleConverter extends AbstractConverter<String, Double> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public StringToDoubleConverter() {
		super(String.class, Double.class);
	}

	@Override
	public Double convert(String t) {
		return new Double(t);
	}

}
