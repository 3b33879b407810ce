/*
 * Parses text into a Float through the Float(String) constructor; text that is not a number, such
 * as "abc", throws NumberFormatException.
 */
package com.ibm.nex.odpp.converter;

/**
 * A string to float converter.
 */
public class StringToFloatConverter extends AbstractConverter<String, Float> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public StringToFloatConverter() {
		super(String.class, Float.class);
	}

	@Override
	public Float convert(String t) {
		return new Float(t);
	}

}
