package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Access By Row Id Option</b></em>',
 * and utility methods for working with them.
 */
public enum AccessByRowIdOption implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>NEVER</b></em>' literal object.
	 * @see #NEVER_VALUE
	 */
	NEVER(1, "NEVER", "N"),

	/**
	 * The '<em><b>DYNAMIC</b></em>' literal object.
	 * @see #DYNAMIC_VALUE
	 */
	DYNAMIC(2, "DYNAMIC", "D"),

	/**
	 * The '<em><b>ALWAYS</b></em>' literal object.
	 * @see #ALWAYS_VALUE
	 */
	ALWAYS(3, "ALWAYS", "A");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>NEVER</b></em>' literal value.
	 * @see #NEVER
	 */
	public static final int NEVER_VALUE = 1;

	/**
	 * The '<em><b>DYNAMIC</b></em>' literal value.
	 * @see #DYNAMIC
	 */
	public static final int DYNAMIC_VALUE = 2;

	/**
	 * The '<em><b>ALWAYS</b></em>' literal value.
	 * @see #ALWAYS
	 */
	public static final int ALWAYS_VALUE = 3;

	/**
	 * An array of all the '<em><b>Access By Row Id Option</b></em>' enumerators.
	 */
	private static final AccessByRowIdOption[] VALUES_ARRAY =
		new AccessByRowIdOption[] {
			NULL,
			NEVER,
			DYNAMIC,
			ALWAYS,
		};

	/**
	 * A public read-only list of all the '<em><b>Access By Row Id Option</b></em>' enumerators.
	 */
	public static final List<AccessByRowIdOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Access By Row Id Option</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessByRowIdOption get(String literal) {
		// Compares against toString(), which returns the literal (for example "N"), not the name
		// "NEVER". A null or unknown argument returns null rather than throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessByRowIdOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Access By Row Id Option</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessByRowIdOption getByName(String name) {
		// Matches the name (for example "NEVER"), not the one-letter literal. A null argument
		// returns null, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AccessByRowIdOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Access By Row Id Option</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AccessByRowIdOption get(int value) {
		// Returns null for any value outside 0 to 3. Callers must check for null before using the
		// result.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NEVER_VALUE: return NEVER;
			case DYNAMIC_VALUE: return DYNAMIC;
			case ALWAYS_VALUE: return ALWAYS;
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
	private AccessByRowIdOption(int value, String name, String literal) {
		// NULL has the literal "NULL" and value 0, so it is a real constant that round-trips
		// through get(String) and get(int). It is not a Java null.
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
