package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Dormant Initial Selected Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDormantInitialSelectedChoice()
 * @model
 */
public enum DormantInitialSelectedChoice implements Enumerator {
	/**
	 * Apart from NULL, the literals are single letters: "D", "I", "S".
	 */
	NULL(0, "NULL", "NULL"),
	/**
	 * get("D") returns DORMANT, while get("DORMANT") returns null. getByName("DORMANT") is needed
	 * for the name.
	 */
	DORMANT(1, "DORMANT", "D"),
	INITIAL(2, "INITIAL", "I"),
	SELECTED(3, "SELECTED", "S");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>DORMANT</b></em>' literal value.
	 * @see #DORMANT
	 */
	public static final int DORMANT_VALUE = 1;

	/**
	 * The '<em><b>INITIAL</b></em>' literal value.
	 * @see #INITIAL
	 */
	public static final int INITIAL_VALUE = 2;

	/**
	 * The '<em><b>SELECTED</b></em>' literal value.
	 * @see #SELECTED
	 */
	public static final int SELECTED_VALUE = 3;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 3.
	 */
	private static final DormantInitialSelectedChoice[] VALUES_ARRAY = new DormantInitialSelectedChoice[] {
		NULL,
		DORMANT,
		INITIAL,
		SELECTED
	};

	/**
	 * A public read-only list of all the '<em><b>Dormant Initial Selected Choice</b></em>' enumerators.
	 */
	public static final List<DormantInitialSelectedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DormantInitialSelectedChoice get(String literal) {
		// Matches letters via toString(). Since equals is case-sensitive, "d" or null returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DormantInitialSelectedChoice getByName(String name) {
		// Compares full names. NULL is found by "NULL" under both lookups, since its name and
		// literal agree.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DormantInitialSelectedChoice get(int value) {
		// Case labels must stay equal to the constructor values above. Values outside 0 through 3
		// return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DORMANT_VALUE: return DORMANT;
			case INITIAL_VALUE: return INITIAL;
			case SELECTED_VALUE: return SELECTED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DormantInitialSelectedChoice(int value, String name, String literal) {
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
