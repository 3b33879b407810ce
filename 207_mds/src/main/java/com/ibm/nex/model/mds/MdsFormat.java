package com.ibm.nex.model.mds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Mds Format</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.mds.MdsPackage#getMdsFormat()
 * @model
 */
public enum MdsFormat implements Enumerator {
	/**
	 * Each int value must equal its *_VALUE constant, which get(int) switches on. Name and literal
	 * are the same text here, so get(String) and getByName accept the same strings.
	 */
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	DERIVED(1, "DERIVED", "DERIVED"),
	SECURED(2, "SECURED", "SECURED");

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * @see #UNKNOWN
	 */
	public static final int UNKNOWN_VALUE = 0;

	/**
	 * The '<em><b>DERIVED</b></em>' literal value.
	 * @see #DERIVED
	 */
	public static final int DERIVED_VALUE = 1;

	/**
	 * The '<em><b>SECURED</b></em>' literal value.
	 * @see #SECURED
	 */
	public static final int SECURED_VALUE = 2;

	/**
	 * Kept in value order, so each entry's index equals its value. The lookups scan it from first
	 * to last and return the first match.
	 */
	private static final MdsFormat[] VALUES_ARRAY = new MdsFormat[] {
		UNKNOWN,
		DERIVED,
		SECURED
	};

	/**
	 * A public read-only list of all the '<em><b>Mds Format</b></em>' enumerators.
	 */
	public static final List<MdsFormat> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static MdsFormat get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MdsFormat result = VALUES_ARRAY[i];
			// Matching goes through toString, which returns the literal. A null or unmatched
			// literal falls through to null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static MdsFormat getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MdsFormat result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static MdsFormat get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case DERIVED_VALUE: return DERIVED;
			case SECURED_VALUE: return SECURED;
		}
		// Values outside 0 to 2 yield null rather than an exception.
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private MdsFormat(int value, String name, String literal) {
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
