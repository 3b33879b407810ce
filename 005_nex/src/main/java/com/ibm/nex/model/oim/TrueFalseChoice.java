/*
 * Holds a three-state flag in three forms per constant: an int value, a name, and a literal. NULL
 * marks the flag as unset. The int values are not boolean bits: TRUE is 1 and FALSE is 2, while 0
 * is NULL. Literals equal names, so the text and name lookups agree.
 */
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum TrueFalseChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	TRUE(1, "TRUE", "TRUE"),
	FALSE(2, "FALSE", "FALSE");

	public static final int NULL_VALUE = 0;
	public static final int TRUE_VALUE = 1;
	public static final int FALSE_VALUE = 2;

	/**
	 * The string lookups walk this array in order. Every constant must appear here and in the
	 * switch of get(int) to be found.
	 */
	private static final TrueFalseChoice[] VALUES_ARRAY =
		new TrueFalseChoice[] {
			NULL,
			TRUE,
			FALSE
		};

	public static final List<TrueFalseChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal via toString(). For example, get("FALSE") passes NULL and TRUE and
	 * returns FALSE, while "false" gives null because the comparison is case-sensitive.
	 */
	public static TrueFalseChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TrueFalseChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(0) returns NULL and not FALSE, and get(2) returns FALSE. Any value other than 0, 1 or 2
	 * returns null.
	 */
	public static TrueFalseChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case TRUE_VALUE: return TRUE;
			case FALSE_VALUE: return FALSE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TrueFalseChoice(int value, String name, String literal) {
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
