package com.ibm.nex.core.properties;

/**
 * Double property definition
 */
public class DoubleProperty extends AbstractProperty<Double> {

	public DoubleProperty(String name, double value) {
		super(Double.class, name, Double.valueOf(value));
	}

	/**
	 * Constructs the property from its text.
	 * @throws NumberFormatException if the text is not a double
	 */
	public DoubleProperty(String name, String value) {
		// Surrounding whitespace is trimmed and "NaN" or "1e3" are accepted; null throws
		// NullPointerException.
		super(Double.class, name, Double.valueOf(value));
	}
}
