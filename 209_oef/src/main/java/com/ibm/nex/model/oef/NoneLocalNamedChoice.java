package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>None Local Named Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getNoneLocalNamedChoice()
 * @model
 */
public enum NoneLocalNamedChoice implements Enumerator {
	/**
	 * NULL (0) and NONE (1) are separate constants. Both are valid selections, and neither is the
	 * Java null returned for unmatched input. Literals equal names.
	 */
	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	LOCAL(2, "LOCAL", "LOCAL"),
	NAMED(3, "NAMED", "NAMED");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 */
	public static final int NONE_VALUE = 1;

	/**
	 * The '<em><b>LOCAL</b></em>' literal value.
	 * @see #LOCAL
	 */
	public static final int LOCAL_VALUE = 2;

	/**
	 * The '<em><b>NAMED</b></em>' literal value.
	 * @see #NAMED
	 */
	public static final int NAMED_VALUE = 3;

	/**
	 * Order must track values 0 to 3 so that VALUES lists the constants by value.
	 */
	private static final NoneLocalNamedChoice[] VALUES_ARRAY = new NoneLocalNamedChoice[] {
		NULL,
		NONE,
		LOCAL,
		NAMED
	};

	/**
	 * A public read-only list of all the '<em><b>None Local Named Choice</b></em>' enumerators.
	 */
	public static final List<NoneLocalNamedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static NoneLocalNamedChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			// Exact, case-sensitive literal match. A null argument never matches and yields null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static NoneLocalNamedChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static NoneLocalNamedChoice get(int value) {
		// Switches on the *_VALUE constants, which must stay equal to the constructor arguments.
		// Any other int returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case LOCAL_VALUE: return LOCAL;
			case NAMED_VALUE: return NAMED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private NoneLocalNamedChoice(int value, String name, String literal) {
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
