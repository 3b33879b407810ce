package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>True False Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getTrueFalseChoice()
 * @model
 */
public enum TrueFalseChoice implements Enumerator {
	/**
	 * NULL is a real literal with value 0, distinct from a Java null; the lookups below return
	 * Java null only when nothing matches.
	 */
	NULL(0, "NULL", "NULL"),
	TRUE(1, "TRUE", "TRUE"),
	FALSE(2, "FALSE", "FALSE");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>TRUE</b></em>' literal value.
	 * @see #TRUE
	 */
	public static final int TRUE_VALUE = 1;

	/**
	 * The '<em><b>FALSE</b></em>' literal value.
	 * @see #FALSE
	 */
	public static final int FALSE_VALUE = 2;

	/**
	 * This order sets the order of VALUES; get(int) switches on the value, so it does not depend
	 * on this order.
	 */
	private static final TrueFalseChoice[] VALUES_ARRAY = new TrueFalseChoice[] {
		NULL,
		TRUE,
		FALSE
	};

	/**
	 * A public read-only list of all the '<em><b>True False Choice</b></em>' enumerators.
	 */
	public static final List<TrueFalseChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static TrueFalseChoice get(String literal) {
		// Matches against toString(), which is the literal; a null argument matches nothing and
		// yields null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static TrueFalseChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static TrueFalseChoice get(int value) {
		// Any value outside 0 to 2, such as -1 or 3, falls through and returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case TRUE_VALUE: return TRUE;
			case FALSE_VALUE: return FALSE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TrueFalseChoice(int value, String name, String literal) {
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
