package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Move Compare Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getMoveCompareChoice()
 * @model
 */
public enum MoveCompareChoice implements Enumerator {
	/**
	 * Literals equal names, so get(String) and getByName behave alike. NULL at 0 is an ordinary
	 * constant, not Java null.
	 */
	NULL(0, "NULL", "NULL"),
	MOVE(1, "MOVE", "MOVE"),
	COMPARE(2, "COMPARE", "COMPARE");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>MOVE</b></em>' literal value.
	 * @see #MOVE
	 */
	public static final int MOVE_VALUE = 1;

	/**
	 * The '<em><b>COMPARE</b></em>' literal value.
	 * @see #COMPARE
	 */
	public static final int COMPARE_VALUE = 2;

	/**
	 * Holds three entries in value order. A new constant has to be added here, as a *_VALUE
	 * constant and in the get(int) switch together; otherwise some lookups miss it.
	 */
	private static final MoveCompareChoice[] VALUES_ARRAY = new MoveCompareChoice[] {
		NULL,
		MOVE,
		COMPARE
	};

	/**
	 * A public read-only list of all the '<em><b>Move Compare Choice</b></em>' enumerators.
	 */
	public static final List<MoveCompareChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static MoveCompareChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static MoveCompareChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static MoveCompareChoice get(int value) {
		// Unknown values, such as 3, fall through and return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case MOVE_VALUE: return MOVE;
			case COMPARE_VALUE: return COMPARE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private MoveCompareChoice(int value, String name, String literal) {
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
		// The string form is the literal, which is what get(String) matches.
		return literal;
	}
}
