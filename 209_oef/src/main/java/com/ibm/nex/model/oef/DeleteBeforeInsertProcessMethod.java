package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Delete Before Insert Process Method</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDeleteBeforeInsertProcessMethod()
 * @model
 */
public enum DeleteBeforeInsertProcessMethod implements Enumerator {
	/**
	 * Each literal equals its name, so get(String) and getByName accept the same strings. NULL is
	 * a real constant with value 0, not Java null.
	 */
	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	ALL(2, "ALL", "ALL"),
	MIXED(3, "MIXED", "MIXED");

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
	 * The '<em><b>ALL</b></em>' literal value.
	 * @see #ALL
	 */
	public static final int ALL_VALUE = 2;

	/**
	 * The '<em><b>MIXED</b></em>' literal value.
	 * @see #MIXED
	 */
	public static final int MIXED_VALUE = 3;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 3. The lookups return the
	 * first match.
	 */
	private static final DeleteBeforeInsertProcessMethod[] VALUES_ARRAY = new DeleteBeforeInsertProcessMethod[] {
		NULL,
		NONE,
		ALL,
		MIXED
	};

	/**
	 * A public read-only list of all the '<em><b>Delete Before Insert Process Method</b></em>' enumerators.
	 */
	public static final List<DeleteBeforeInsertProcessMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DeleteBeforeInsertProcessMethod get(String literal) {
		// Matches on toString(), which returns the literal. Since equals is case-sensitive, "none"
		// or null returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DeleteBeforeInsertProcessMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DeleteBeforeInsertProcessMethod get(int value) {
		// Case labels must stay equal to the constructor values above. 4 or any negative value
		// returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case ALL_VALUE: return ALL;
			case MIXED_VALUE: return MIXED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DeleteBeforeInsertProcessMethod(int value, String name, String literal) {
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
