package com.ibm.nex.odpp.converter;

/**
 * Converter that sets a short value using a long.
 */
public class LongToShortConverter extends
		AbstractConverter<Long, Short> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public LongToShortConverter() {
		super(Long.class, Short.class);
	}

	@Override
	public Short convert(Long t) {
		// Keeps only the low 16 bits, so values outside the short range wrap silently, e.g. 65537L
		// becomes 1.
		return new Short(t.shortValue());
	}

}
