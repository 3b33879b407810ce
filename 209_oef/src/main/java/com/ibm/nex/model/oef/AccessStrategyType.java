package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Access Strategy Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAccessStrategyType()
 * @model
 */
public enum AccessStrategyType implements Enumerator {
	/**
	 * NULL is the only constant whose literal spells out its name; the others use single letters,
	 * so name and literal differ for DEFAULT, FORCEKEYLOOKUP and FORCESCAN.
	 */
	NULL(0, "NULL", "NULL"),
	DEFAULT(1, "DEFAULT", "D"),
	FORCEKEYLOOKUP(2, "FORCEKEYLOOKUP", "K"),
	FORCESCAN(3, "FORCESCAN", "S");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>DEFAULT</b></em>' literal value.
	 * @see #DEFAULT
	 */
	public static final int DEFAULT_VALUE = 1;

	/**
	 * The '<em><b>FORCEKEYLOOKUP</b></em>' literal value.
	 * @see #FORCEKEYLOOKUP
	 */
	public static final int FORCEKEYLOOKUP_VALUE = 2;

	/**
	 * The '<em><b>FORCESCAN</b></em>' literal value.
	 * @see #FORCESCAN
	 */
	public static final int FORCESCAN_VALUE = 3;

	/**
	 * The array is kept in value order, so VALUES_ARRAY[i].getValue() equals i.
	 */
	private static final AccessStrategyType[] VALUES_ARRAY = new AccessStrategyType[] {
		NULL,
		DEFAULT,
		FORCEKEYLOOKUP,
		FORCESCAN
	};

	/**
	 * A public read-only list of all the '<em><b>Access Strategy Type</b></em>' enumerators.
	 */
	public static final List<AccessStrategyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static AccessStrategyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessStrategyType result = VALUES_ARRAY[i];
			// This matches the literal through toString, so get("K") returns FORCEKEYLOOKUP but
			// get("FORCEKEYLOOKUP") returns null. The match is exact and case-sensitive, and a
			// null argument also returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static AccessStrategyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessStrategyType result = VALUES_ARRAY[i];
			// This matches the name instead, so "FORCESCAN" works here, but "S" does not.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static AccessStrategyType get(int value) {
		// Any value outside 0 to 3 falls through and returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DEFAULT_VALUE: return DEFAULT;
			case FORCEKEYLOOKUP_VALUE: return FORCEKEYLOOKUP;
			case FORCESCAN_VALUE: return FORCESCAN;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private AccessStrategyType(int value, String name, String literal) {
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
