package com.ibm.nex.odpp.converter;

/**
 * Converter that sets a Byte object using a short.
 */
public class ShortToByteConverter extends
		AbstractConverter<Short, Byte> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ShortToByteConverter() {
		super(Short.class, Byte.class);
	}

	@Override
	public Byte convert(Short t) {
		// Keeps only the low 8 bits, so out-of-range values wrap silently, e.g. 300 becomes 44.
		return new Byte(t.byteValue());
	}

}
