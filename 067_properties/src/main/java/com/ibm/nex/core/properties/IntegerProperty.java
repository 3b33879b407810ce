package com.ibm.nex.core.properties;

/**
 * Integer property definition
 */
public class IntegerProperty extends AbstractProperty<Integer> {

	public IntegerProperty(String name, int value) {
		super(Integer.class, name, Integer.valueOf(value));
	}

	/**
	 * Constructs the property from its text.
	 * @throws NumberFormatException if the text is not a int
	 */
	public IntegerProperty(String name, String value) {
		// Text outside the int range or with a decimal point throws NumberFormatException, as does
		// null.
		super(Integer.class, name, Integer.valueOf(value));
	}
}
