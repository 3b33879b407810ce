package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Insert Process Method</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getInsertProcessMethod()
 * @model
 */
public enum InsertProcessMethod implements Enumerator {
	/**
	 * The literals do not follow the names' initials: UPDATE has "O" and BOTH has "U".
	 */
	NULL(0, "NULL", "NULL"),
	INSERT(1, "INSERT", "I"),
	/**
	 * get("O") returns UPDATE and get("U") returns BOTH, so a letter cannot be derived from the
	 * name.
	 */
	UPDATE(2, "UPDATE", "O"),
	BOTH(3, "BOTH", "U"),
	MIXED(4, "MIXED", "M");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>INSERT</b></em>' literal value.
	 * @see #INSERT
	 */
	public static final int INSERT_VALUE = 1;

	/**
	 * The '<em><b>UPDATE</b></em>' literal value.
	 * @see #UPDATE
	 */
	public static final int UPDATE_VALUE = 2;

	/**
	 * The '<em><b>BOTH</b></em>' literal value.
	 * @see #BOTH
	 */
	public static final int BOTH_VALUE = 3;

	/**
	 * The '<em><b>MIXED</b></em>' literal value.
	 * @see #MIXED
	 */
	public static final int MIXED_VALUE = 4;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 4.
	 */
	private static final InsertProcessMethod[] VALUES_ARRAY = new InsertProcessMethod[] {
		NULL,
		INSERT,
		UPDATE,
		BOTH,
		MIXED
	};

	/**
	 * A public read-only list of all the '<em><b>Insert Process Method</b></em>' enumerators.
	 */
	public static final List<InsertProcessMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static InsertProcessMethod get(String literal) {
		// Matches letters via toString(). Since equals is case-sensitive, "i" or null returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertProcessMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static InsertProcessMethod getByName(String name) {
		// Compares full names, so "BOTH" finds BOTH here, while get("BOTH") returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertProcessMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static InsertProcessMethod get(int value) {
		// Case labels must stay equal to the constructor values above. Values outside 0 through 4
		// return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case INSERT_VALUE: return INSERT;
			case UPDATE_VALUE: return UPDATE;
			case BOTH_VALUE: return BOTH;
			case MIXED_VALUE: return MIXED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private InsertProcessMethod(int value, String name, String literal) {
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
