package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Ascending Descending Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAscendingDescendingChoice()
 * @model
 */
public enum AscendingDescendingChoice implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * Literals are the letters "A" and "D", while names are the full words. Text stored as
	 * "ASCENDING" resolves only through getByName, and "A" only through get(String).
	 */
	ASCENDING(1, "ASCENDING", "A"),
	DESCENDING(2, "DESCENDING", "D");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>ASCENDING</b></em>' literal value.
	 * @see #ASCENDING
	 */
	public static final int ASCENDING_VALUE = 1;

	/**
	 * The '<em><b>DESCENDING</b></em>' literal value.
	 * @see #DESCENDING
	 */
	public static final int DESCENDING_VALUE = 2;

	/**
	 * Order must track the values 0 to 2, because VALUES exposes this array's positions.
	 */
	private static final AscendingDescendingChoice[] VALUES_ARRAY = new AscendingDescendingChoice[] {
		NULL,
		ASCENDING,
		DESCENDING
	};

	/**
	 * A public read-only list of all the '<em><b>Ascending Descending Choice</b></em>' enumerators.
	 */
	public static final List<AscendingDescendingChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static AscendingDescendingChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AscendingDescendingChoice result = VALUES_ARRAY[i];
			// Exact, case-sensitive comparison, so "a" matches nothing. A null argument also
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
	public static AscendingDescendingChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AscendingDescendingChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static AscendingDescendingChoice get(int value) {
		// Values other than 0, 1 and 2 fall through to null rather than to the NULL literal.
		switch (value) {
			case NULL_VALUE: return NULL;
			case ASCENDING_VALUE: return ASCENDING;
			case DESCENDING_VALUE: return DESCENDING;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private AscendingDescendingChoice(int value, String name, String literal) {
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
