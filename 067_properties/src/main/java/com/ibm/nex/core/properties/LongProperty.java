package com.ibm.nex.core.properties;

/**
 * Long property definition
 */
public class LongProperty extends AbstractProperty<Long> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public LongProperty(String name, long value) {
		super(Long.class, name, Long.valueOf(value));
	}

	/**
	 * Constructs the property from its text.
	 * @throws NumberFormatException if the text is not a long
	 */
	public LongProperty(String name, String value) {
		super(Long.class, name, Long.valueOf(value));
	}
}
