package com.ibm.nex.model.privacy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Source</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.privacy.PrivacyPackage#getSource()
 * @model
 */
public enum Source implements Enumerator {
	/**
	 * Each first argument must equal its matching _VALUE constant, because get(int) switches on
	 * those constants.
	 */
	SPECIFIED(0, "SPECIFIED", "SPECIFIED"),
	DEFAULT(1, "DEFAULT", "DEFAULT"),
	SUGGESTED(2, "SUGGESTED", "SUGGESTED"),
	USER(3, "USER", "USER");

	/**
	 * The '<em><b>SPECIFIED</b></em>' literal value.
	 * @see #SPECIFIED
	 */
	public static final int SPECIFIED_VALUE = 0;

	/**
	 * The '<em><b>DEFAULT</b></em>' literal value.
	 * @see #DEFAULT
	 */
	public static final int DEFAULT_VALUE = 1;

	/**
	 * The '<em><b>SUGGESTED</b></em>' literal value.
	 * @see #SUGGESTED
	 */
	public static final int SUGGESTED_VALUE = 2;

	/**
	 * The '<em><b>USER</b></em>' literal value.
	 * @see #USER
	 */
	public static final int USER_VALUE = 3;

	private static final Source[] VALUES_ARRAY = new Source[] {
		SPECIFIED,
		DEFAULT,
		SUGGESTED,
		USER
	};

	/**
	 * A public read-only list of all the '<em><b>Source</b></em>' enumerators.
	 */
	public static final List<Source> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Source get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Source result = VALUES_ARRAY[i];
			// Matches on the literal via toString(), not the name; a null or unknown literal
			// returns null, which the factory turns into an IllegalArgumentException.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static Source getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Source result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Source get(int value) {
		// Any value outside 0 to 3 returns null rather than throwing.
		switch (value) {
			case SPECIFIED_VALUE: return SPECIFIED;
			case DEFAULT_VALUE: return DEFAULT;
			case SUGGESTED_VALUE: return SUGGESTED;
			case USER_VALUE: return USER;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private Source(int value, String name, String literal) {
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
		// Serialization round-trips through this: the factory writes toString() and reads back
		// with get(String), so changing it breaks stored values.
		return literal;
	}
}
