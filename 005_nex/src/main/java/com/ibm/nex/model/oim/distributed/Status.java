package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>Status</code>
 * enumeration type
 */
public enum Status implements Enumerator {
	/**
	 * The constant enumerated instance name for the <code>NULL_VALUE</code>
	 */
	NULL(Status.NULL_VALUE, "NULL", "NULL"),	/**
	 * The constant enumerated instance name for the <code>KNOWN_VALUE</code>
	 */
	KNOWN(Status.KNOWN_VALUE, "KNOWN", "K"),	/**
	 * The constant enumerated instance name for the <code>NEW_KNOWN_VALUE</code>
	 */
	NEW_KNOWN(Status.NEW_KNOWN_VALUE, "NEW_KNOWN", "NEWK"),	/**
	 * The constant enumerated instance name for the <code>UNKNOWN_VALUE</code>
	 */
	UNKNOWN(Status.UNKNOWN_VALUE, "UNKNOWN", "UNK"),	/**
	 * The constant enumerated instance name for the <code>NEW_UNKNOWN_VALUE</code>
	 */
	NEW_UNKNOWN(Status.NEW_UNKNOWN_VALUE, "NEW_UNKNOWN", "NEWUNK");

	/**
	 * The constant null value int representation of <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The constant KNOWN value int representation of <code>KNOWN_VALUE</code>
	 */
	public static final int KNOWN_VALUE = 1;

	/**
	 * The constant NEW_KNOWN value int representation of <code>NEW_KNOWN_VALUE</code>
	 */
	public static final int NEW_KNOWN_VALUE = 2;

	/**
	 * The constant UNKNOWN value int representation of <code>UNKNOWN_VALUE</code>
	 */
	public static final int UNKNOWN_VALUE = 3;

	/**
	 * The constant NEW_UNKNOWN value int representation of <code>NEW_UNKNOWN_VALUE</code>
	 */
	public static final int NEW_UNKNOWN_VALUE = 4;

	/**
	 * The array order matches the codes 0 to 4, so VALUES.get(code) returns the same constant as
	 * get(code).
	 */
	private static final Status[] VALUES_ARRAY = new Status[] {
			NULL,
			KNOWN,
			NEW_KNOWN,
			UNKNOWN,
			NEW_UNKNOWN, 
	};

	/**
	 * VALUES is a read-only view, so callers cannot change the array through it.
	 */
	public static final List<Status> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the <code>Status</code> indicated by the literal value
	 * 
	 * @param literal the literal value of the <code>Status</code> 
	 * 
	 * @return Status the <code>Status</code> indicated by the literal value
	 */
	public static Status get(String literal) {
		// Looks up by the abbreviated literal: get("NEWUNK") returns NEW_UNKNOWN, while
		// get("NEW_UNKNOWN") returns null.
		Status result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive; a null literal never matches.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text gives a Java null, which is distinct from the NULL constant.
		return null;
	}

	/**
	 * Retrieves the <code>Status</code> indicated by the name value
	 * 
	 * @param name the name of the <code>Status</code> enumeration
	 * 
	 * @return Status the <code>Status</code> indicated by the name value
	 */
	public static Status getByName(String name) {
		// Use this method for the full name, such as "NEW_KNOWN".
		Status result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Retrieves the enumeration instance based on the value passed in
	 * 
	 * @param value the value of the <code>Status</code> instance to return
	 * 
	 * @return Status the <code>Status</code> instance
	 */
	public static Status get(int value) {
		// Any code outside 0 to 4 falls through to null. A new constant needs a case added here.
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case KNOWN_VALUE:
			return KNOWN;
		case NEW_KNOWN_VALUE:
			return NEW_KNOWN;
		case UNKNOWN_VALUE:
			return UNKNOWN;
		case NEW_UNKNOWN_VALUE:
			return NEW_UNKNOWN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Private constructor to initialize the structured values
	 * 
	 * @param int value the computer-readable representation of the enumerator
	 * @param String name the name of the enumerator
	 * @param String literal the literal value of the enumerator
	 */
	private Status(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Gets the <code>value</code> of the <code>Status</code>
	 * 
	 * @return int the <code>value</code> of the <code>Status</code>
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Gets the <code>name</code> of the <code>Status</code>
	 * 
	 * @return String the <code>name</code> of the <code>Status</code>
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the <code>literal</code> of the <code>Status</code>
	 * 
	 * @return String the <code>literal</code> of the <code>Status</code>
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	 * 
	 * @return String the <code>literal</code> of the <code>Status</code>
	 */
	public String toString() {
		return literal;
	}
}
