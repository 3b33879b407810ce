package com.ibm.nex.core.properties;

/**
 * Long property definition
 */
public class LongProperty extends AbstractProperty<Long> {

	public LongProperty(String name, long value) {
		super(Long.class, name, Long.valueOf(value));
	}

	/**
	 * Constructs the property from its text.
	 * @throws NumberFormatException if the text is not a long
	 */
	public LongProperty(String name, String value) {
		// Text outside the long range throws NumberFormatException, as does null; whitespace is
		// not trimmed.
		super(Long.class, name, Long.valueOf(value));
	}
}
