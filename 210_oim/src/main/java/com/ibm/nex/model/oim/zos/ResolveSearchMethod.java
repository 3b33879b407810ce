package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Resolve Search Method</b></em>',
 * and utility methods for working with them.
 */
public enum ResolveSearchMethod implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"), /**
	 * The '<em><b>ARCHIVE INDEX</b></em>' literal object.
	 * @see #ARCHIVE_INDEX_VALUE
	 */
	ARCHIVE_INDEX(1, "ARCHIVE_INDEX", "ARCHIVE_INDEX"), /**
	 * The '<em><b>ACCESSIBLE DATA</b></em>' literal object.
	 * @see #ACCESSIBLE_DATA_VALUE
	 */
	ACCESSIBLE_DATA(2, "ACCESSIBLE_DATA", "ACCESSIBLE_DATA"), /**
	 * The '<em><b>BOTH</b></em>' literal object.
	 * @see #BOTH_VALUE
	 */
	BOTH(3, "BOTH", "BOTH");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>ARCHIVE INDEX</b></em>' literal value.
	 * @see #ARCHIVE_INDEX
	 */
	public static final int ARCHIVE_INDEX_VALUE = 1;

	/**
	 * The '<em><b>ACCESSIBLE DATA</b></em>' literal value.
	 * @see #ACCESSIBLE_DATA
	 */
	public static final int ACCESSIBLE_DATA_VALUE = 2;

	/**
	 * The '<em><b>BOTH</b></em>' literal value.
	 * @see #BOTH
	 */
	public static final int BOTH_VALUE = 3;

	/**
	 * An array of all the '<em><b>Resolve Search Method</b></em>' enumerators.
	 */
	private static final ResolveSearchMethod[] VALUES_ARRAY =
		new ResolveSearchMethod[] {
			NULL,
			ARCHIVE_INDEX,
			ACCESSIBLE_DATA,
			BOTH,
		};

	/**
	 * A public read-only list of all the '<em><b>Resolve Search Method</b></em>' enumerators.
	 */
	public static final List<ResolveSearchMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Resolve Search Method</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ResolveSearchMethod get(String literal) {
		// Matches on the literal; each literal here equals its name, underscores included, such as
		// "ARCHIVE_INDEX".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ResolveSearchMethod result = VALUES_ARRAY[i];
			// The literal is the receiver of equals, so a null argument matches nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal gives null rather than an exception.
		return null;
	}

	/**
	 * Returns the '<em><b>Resolve Search Method</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ResolveSearchMethod getByName(String name) {
		// Same result as get(String) for this enum, since names and literals are equal.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ResolveSearchMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Resolve Search Method</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ResolveSearchMethod get(int value) {
		// Codes outside 0 to 3 fall through to a null return.
		switch (value) {
			// NULL is a real enumerator with code 0, not the Java null returned for unknown codes.
			case NULL_VALUE: return NULL;
			case ARCHIVE_INDEX_VALUE: return ARCHIVE_INDEX;
			case ACCESSIBLE_DATA_VALUE: return ACCESSIBLE_DATA;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private ResolveSearchMethod(int value, String name, String literal) {
		// The codes must match the *_VALUE constants so that get(int) and getValue() stay
		// consistent.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the int value of the enumerator.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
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
	
} //ResolveSearchMethod
