package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>And Or Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAndOrChoice()
 * @model
 */
public enum AndOrChoice implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * The literal is one letter and the name is the full word. So get("OR") returns null while
	 * getByName("OR") returns OR, and get("O") returns OR.
	 */
	AND(1, "AND", "A"),
	OR(2, "OR", "O");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>AND</b></em>' literal value.
	 * @see #AND
	 */
	public static final int AND_VALUE = 1;

	/**
	 * The '<em><b>OR</b></em>' literal value.
	 * @see #OR
	 */
	public static final int OR_VALUE = 2;

	/**
	 * Order must track the values 0 to 2, since VALUES exposes this array's positions.
	 */
	private static final AndOrChoice[] VALUES_ARRAY = new AndOrChoice[] {
		NULL,
		AND,
		OR
	};

	/**
	 * A public read-only list of all the '<em><b>And Or Choice</b></em>' enumerators.
	 */
	public static final List<AndOrChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static AndOrChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			// Exact, case-sensitive match. A null argument matches nothing and returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static AndOrChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static AndOrChoice get(int value) {
		// Values other than 0, 1 and 2 give null, not the NULL literal.
		switch (value) {
			case NULL_VALUE: return NULL;
			case AND_VALUE: return AND;
			case OR_VALUE: return OR;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private AndOrChoice(int value, String name, String literal) {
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
