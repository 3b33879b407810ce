package com.ibm.nex.model.policy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Property Binding Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getPropertyBindingType()
 * @model
 */
public enum PropertyBindingType implements Enumerator {
	/**
	 * Each integer must equal its *_VALUE constant, because get(int) switches on those constants,
	 * not on these fields.
	 */
	MODEL_PATH(0, "MODEL_PATH", "MODEL_PATH"),
	RECORD_PATH(1, "RECORD_PATH", "RECORD_PATH"),
	PROPERTY_PATH(2, "PROPERTY_PATH", "PROPERTY_PATH"),
	LITERAL(3, "LITERAL", "LITERAL");

	/**
	 * The '<em><b>MODEL_PATH</b></em>' literal value.
	 * @see #MODEL_PATH
	 */
	public static final int MODEL_PATH_VALUE = 0;

	/**
	 * The '<em><b>RECORD_PATH</b></em>' literal value.
	 * @see #RECORD_PATH
	 */
	public static final int RECORD_PATH_VALUE = 1;

	/**
	 * The '<em><b>PROPERTY_PATH</b></em>' literal value.
	 * @see #PROPERTY_PATH
	 */
	public static final int PROPERTY_PATH_VALUE = 2;

	/**
	 * The '<em><b>LITERAL</b></em>' literal value.
	 * @see #LITERAL
	 */
	public static final int LITERAL_VALUE = 3;

	/**
	 * Order follows the integer values 0 to 3; VALUES wraps this array as a read-only list.
	 */
	private static final PropertyBindingType[] VALUES_ARRAY = new PropertyBindingType[] {
		MODEL_PATH,
		RECORD_PATH,
		PROPERTY_PATH,
		LITERAL
	};

	/**
	 * A public read-only list of all the '<em><b>Property Binding Type</b></em>' enumerators.
	 */
	public static final List<PropertyBindingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static PropertyBindingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyBindingType result = VALUES_ARRAY[i];
			// Matches on toString(), which is the literal, not the name; a null argument fails
			// every equals and yields null rather than throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static PropertyBindingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyBindingType result = VALUES_ARRAY[i];
			// Same null-tolerant scan as get(String), keyed on name; both find the same constant
			// while name and literal stay identical.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static PropertyBindingType get(int value) {
		// Any value outside 0 to 3, negatives included, falls through to null.
		switch (value) {
			case MODEL_PATH_VALUE: return MODEL_PATH;
			case RECORD_PATH_VALUE: return RECORD_PATH;
			case PROPERTY_PATH_VALUE: return PROPERTY_PATH;
			case LITERAL_VALUE: return LITERAL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private PropertyBindingType(int value, String name, String literal) {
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
