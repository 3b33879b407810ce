package com.ibm.nex.model.policy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Property Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getPropertyType()
 * @model
 */
public enum PropertyType implements Enumerator {
	/**
	 * These integers must stay equal to LITERAL_VALUE and RECORD_VALUE, which get(int) uses as its
	 * case labels.
	 */
	LITERAL(0, "LITERAL", "LITERAL"),
	RECORD(1, "RECORD", "RECORD");

	/**
	 * The '<em><b>LITERAL</b></em>' literal value.
	 * @see #LITERAL
	 */
	public static final int LITERAL_VALUE = 0;

	/**
	 * The '<em><b>RECORD</b></em>' literal value.
	 * @see #RECORD
	 */
	public static final int RECORD_VALUE = 1;

	/**
	 * Array order follows the integer values; VALUES wraps it as a read-only list.
	 */
	private static final PropertyType[] VALUES_ARRAY = new PropertyType[] {
		LITERAL,
		RECORD
	};

	/**
	 * A public read-only list of all the '<em><b>Property Type</b></em>' enumerators.
	 */
	public static final List<PropertyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static PropertyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyType result = VALUES_ARRAY[i];
			// Compares the literal via toString(); null input matches nothing and returns null
			// instead of throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static PropertyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyType result = VALUES_ARRAY[i];
			// Keyed on name; gives the same constant as get(String) while name and literal are
			// equal.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static PropertyType get(int value) {
		// Only 0 and 1 map to a constant; every other value returns null.
		switch (value) {
			case LITERAL_VALUE: return LITERAL;
			case RECORD_VALUE: return RECORD;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private PropertyType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
