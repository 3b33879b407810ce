package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Status</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getStatus()
 * @model
 */
public enum Status implements Enumerator {
	/**
	 * The ints do not follow declaration order. NULL is declared last yet has value 0, so its
	 * ordinal() is 4 while KNOWN's ordinal() is 0. Use getValue() for the stored number.
	 */
	KNOWN(1, "KNOWN", "K"),
	NEW_KNOWN(2, "NEW_KNOWN", "NEWK"),
	UNKNOWN(3, "UNKNOWN", "UNK"),
	NEW_UNKNOWN(4, "NEW_UNKNOWN", "NEWUNK"),
	NULL(0, "NULL", "NULL");

	/**
	 * The '<em><b>KNOWN</b></em>' literal value.
	 * @see #KNOWN
	 */
	public static final int KNOWN_VALUE = 1;

	/**
	 * The '<em><b>NEW_KNOWN</b></em>' literal value.
	 * @see #NEW_KNOWN
	 */
	public static final int NEW_KNOWN_VALUE = 2;

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * @see #UNKNOWN
	 */
	public static final int UNKNOWN_VALUE = 3;

	/**
	 * The '<em><b>NEW_UNKNOWN</b></em>' literal value.
	 * @see #NEW_UNKNOWN
	 */
	public static final int NEW_UNKNOWN_VALUE = 4;

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * VALUES follows this order, so iteration runs from KNOWN to NULL rather than ascending by
	 * value.
	 */
	private static final Status[] VALUES_ARRAY = new Status[] {
		KNOWN,
		NEW_KNOWN,
		UNKNOWN,
		NEW_UNKNOWN,
		NULL
	};

	/**
	 * A public read-only list of all the '<em><b>Status</b></em>' enumerators.
	 */
	public static final List<Status> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Status get(String literal) {
		// The literals are short forms such as "K" and "NEWUNK", so get("KNOWN") returns null. The
		// full names only work through getByName.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static Status getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Status get(int value) {
		// Only 0..4 map to an enumerator, with 0 giving NULL. Any other value returns Java null.
		switch (value) {
			case KNOWN_VALUE: return KNOWN;
			case NEW_KNOWN_VALUE: return NEW_KNOWN;
			case UNKNOWN_VALUE: return UNKNOWN;
			case NEW_UNKNOWN_VALUE: return NEW_UNKNOWN;
			case NULL_VALUE: return NULL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private Status(int value, String name, String literal) {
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
