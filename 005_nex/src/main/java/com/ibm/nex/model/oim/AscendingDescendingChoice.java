/*
 * Holds the sort direction in three forms per constant: an int value, a name, and a one-letter
 * literal. NULL stands for no direction chosen. Three lookups, by literal, by name and by int
 * value, find a constant and return Java null on a miss, so a caller must check the result.
 */
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses (the same values as the request schema).
 */
public enum AscendingDescendingChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	ASCENDING(1, "ASCENDING", "A"),
	DESCENDING(2, "DESCENDING", "D");

	public static final int NULL_VALUE = 0;
	public static final int ASCENDING_VALUE = 1;
	public static final int DESCENDING_VALUE = 2;

	/**
	 * The string lookups walk this array in order. A new constant must be added here, as an int
	 * constant and in the switch of get(int), or those lookups will not find it.
	 */
	private static final AscendingDescendingChoice[] VALUES_ARRAY =
		new AscendingDescendingChoice[] {
			NULL,
			ASCENDING,
			DESCENDING
		};

	public static final List<AscendingDescendingChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal: get("D") returns DESCENDING, while get("DESCENDING") returns null.
	 */
	public static AscendingDescendingChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AscendingDescendingChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full name: getByName("ASCENDING") returns ASCENDING, while getByName("A")
	 * returns null.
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
	 * Only 0, 1 and 2 are mapped; any other value, such as 3 or -1, falls out of the switch and
	 * gives null.
	 */
	public static AscendingDescendingChoice get(int value) {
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

	public String toString() {
		return literal;
	}
}
