package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Access Strategy Type</b></em>',
 * and utility methods for working with them.
 */
public enum AccessStrategyType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>DEFAULT</b></em>' literal object.
	 * @see #DEFAULT_VALUE
	 */
	DEFAULT(1, "DEFAULT", "D"),

	/**
	 * The '<em><b>FORCEKEYLOOKUP</b></em>' literal object.
	 * @see #FORCEKEYLOOKUP_VALUE
	 */
	FORCEKEYLOOKUP(2, "FORCEKEYLOOKUP", "K"),

	/**
	 * The '<em><b>FORCESCAN</b></em>' literal object.
	 * @see #FORCESCAN_VALUE
	 */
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
	 * An array of all the '<em><b>Access Strategy Type</b></em>' enumerators.
	 */
	private static final AccessStrategyType[] VALUES_ARRAY =
		new AccessStrategyType[] {
			NULL,
			DEFAULT,
			FORCEKEYLOOKUP,
			FORCESCAN,
		};

	/**
	 * A public read-only list of all the '<em><b>Access Strategy Type</b></em>' enumerators.
	 */
	public static final List<AccessStrategyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Access Strategy Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessStrategyType get(String literal) {
		// Matches on the literal ("D", "K" or "S"), not the name. For example, get("K") returns
		// FORCEKEYLOOKUP, while get("FORCEKEYLOOKUP") returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessStrategyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Access Strategy Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessStrategyType getByName(String name) {
		// Matches on the full name, such as "FORCESCAN". An unknown or null name returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessStrategyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Access Strategy Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessStrategyType get(int value) {
		// Only 0 to 3 map to a constant. Any other int returns null, not DEFAULT.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DEFAULT_VALUE: return DEFAULT;
			case FORCEKEYLOOKUP_VALUE: return FORCEKEYLOOKUP;
			case FORCESCAN_VALUE: return FORCESCAN;
		}
		return null;
	}

	/**
	 * The integer value of the enumerator.
	 */
	private final int value;
	
	/**
	 * The name of the enumerator.
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances.
	 */
	private AccessStrategyType(int value, String name, String literal) {
		// The int value must equal the matching *_VALUE constant and the position in VALUES_ARRAY.
		// Otherwise get(int) and VALUES disagree.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 */
	@Override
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
