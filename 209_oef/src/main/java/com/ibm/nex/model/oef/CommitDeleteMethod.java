package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Commit Delete Method</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getCommitDeleteMethod()
 * @model
 */
public enum CommitDeleteMethod implements Enumerator {
	/**
	 * Every literal here has identical name and literal strings, so get(String) and getByName
	 * return the same result for any input.
	 */
	NULL(0, "NULL", "NULL"),
	AFTEREACHTABLE(1, "AFTEREACHTABLE", "AFTEREACHTABLE"),
	ONCOMPLETION(2, "ONCOMPLETION", "ONCOMPLETION");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>AFTEREACHTABLE</b></em>' literal value.
	 * @see #AFTEREACHTABLE
	 */
	public static final int AFTEREACHTABLE_VALUE = 1;

	/**
	 * The '<em><b>ONCOMPLETION</b></em>' literal value.
	 * @see #ONCOMPLETION
	 */
	public static final int ONCOMPLETION_VALUE = 2;

	/**
	 * Order must track the values 0 to 2, because VALUES exposes this array's positions.
	 */
	private static final CommitDeleteMethod[] VALUES_ARRAY = new CommitDeleteMethod[] {
		NULL,
		AFTEREACHTABLE,
		ONCOMPLETION
	};

	/**
	 * A public read-only list of all the '<em><b>Commit Delete Method</b></em>' enumerators.
	 */
	public static final List<CommitDeleteMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static CommitDeleteMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			// Exact, case-sensitive match, so "onCompletion" returns null. A null argument also
			// returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static CommitDeleteMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static CommitDeleteMethod get(int value) {
		// Values other than 0, 1 and 2 give null, not the NULL literal.
		switch (value) {
			case NULL_VALUE: return NULL;
			case AFTEREACHTABLE_VALUE: return AFTEREACHTABLE;
			case ONCOMPLETION_VALUE: return ONCOMPLETION;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private CommitDeleteMethod(int value, String name, String literal) {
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
