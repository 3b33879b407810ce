/*
 * Holds the yes/no choice in three forms per constant: an int value, a name, and a one-letter
 * literal. NULL stands for no answer given. Lookups go by literal, by name or by int value, and
 * each returns Java null on a miss, so results need a null check.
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
public enum YesNoChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	YES(1, "YES", "Y"),
	NO(2, "NO", "N");

	public static final int NULL_VALUE = 0;
	public static final int YES_VALUE = 1;
	public static final int NO_VALUE = 2;

	/**
	 * The string lookups walk this array in order. A new constant must be listed here and in the
	 * switch of get(int).
	 */
	private static final YesNoChoice[] VALUES_ARRAY =
		new YesNoChoice[] {
			NULL,
			YES,
			NO
		};

	public static final List<YesNoChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal: get("N") passes NULL and YES and returns NO, while get("NO") returns
	 * null. A null argument matches nothing.
	 */
	public static YesNoChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full name: getByName("YES") returns YES, while getByName("Y") returns null.
	 */
	public static YesNoChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 to 2 are mapped; get(2) returns NO, not a false-like 0.
	 */
	public static YesNoChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case YES_VALUE: return YES;
			case NO_VALUE: return NO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private YesNoChoice(int value, String name, String literal) {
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
