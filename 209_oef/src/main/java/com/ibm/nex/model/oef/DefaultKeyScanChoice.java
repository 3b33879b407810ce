package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Default Key Scan Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDefaultKeyScanChoice()
 * @model
 */
public enum DefaultKeyScanChoice implements Enumerator {
	/**
	 * Apart from NULL, the literals are single letters that differ from the names: "D", "K", "S".
	 */
	NULL(0, "NULL", "NULL"),
	/**
	 * get("D") returns DEFAULT, while get("DEFAULT") returns null. getByName("DEFAULT") is the
	 * name-based lookup.
	 */
	DEFAULT(1, "DEFAULT", "D"),
	FORCE_KEY_LOOKUP(2, "FORCE_KEY_LOOKUP", "K"),
	FORCE_SCAN(3, "FORCE_SCAN", "S");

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
	 * The '<em><b>FORCE_KEY_LOOKUP</b></em>' literal value.
	 * @see #FORCE_KEY_LOOKUP
	 */
	public static final int FORCE_KEY_LOOKUP_VALUE = 2;

	/**
	 * The '<em><b>FORCE_SCAN</b></em>' literal value.
	 * @see #FORCE_SCAN
	 */
	public static final int FORCE_SCAN_VALUE = 3;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 3.
	 */
	private static final DefaultKeyScanChoice[] VALUES_ARRAY = new DefaultKeyScanChoice[] {
		NULL,
		DEFAULT,
		FORCE_KEY_LOOKUP,
		FORCE_SCAN
	};

	/**
	 * A public read-only list of all the '<em><b>Default Key Scan Choice</b></em>' enumerators.
	 */
	public static final List<DefaultKeyScanChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DefaultKeyScanChoice get(String literal) {
		// Matches letters via toString(). Since equals is case-sensitive, a null, lower-case or
		// unknown literal returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DefaultKeyScanChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DefaultKeyScanChoice get(int value) {
		// Case labels must stay equal to the constructor values above. Values outside 0 through 3
		// return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DEFAULT_VALUE: return DEFAULT;
			case FORCE_KEY_LOOKUP_VALUE: return FORCE_KEY_LOOKUP;
			case FORCE_SCAN_VALUE: return FORCE_SCAN;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DefaultKeyScanChoice(int value, String name, String literal) {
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
