package com.ibm.nex.odpp.converter;

/**
 * Converter that sets a Short object using a string.
 */
public class StringToShortConverter extends
		AbstractConverter<String, Short> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public StringToShortConverter() {
		super(String.class, Short.class);
	}

	@Override
	public Short convert(String t) {
		// Throws NumberFormatException for text outside -32768..32767, e.g. "40000".
		return new Short(t);
	}

}
