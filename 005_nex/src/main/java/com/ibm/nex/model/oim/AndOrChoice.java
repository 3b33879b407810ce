/*
 * Holds the and/or choice in three forms per constant: an int value, a name, and a short literal.
 * NULL stands for the unset choice. Lookup is by literal, by name or by int value, and each lookup
 * returns Java null when nothing matches, so a caller must test the result.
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
public enum AndOrChoice implements Enumerator {

	/**
	 * The literal of NULL is the text NULL, so get("NULL") returns this constant and not Java
	 * null.
	 */
	NULL(0, "NULL", "NULL"),
	AND(1, "AND", "A"),
	OR(2, "OR", "O");

	public static final int NULL_VALUE = 0;
	public static final int AND_VALUE = 1;
	public static final int OR_VALUE = 2;

	private static final AndOrChoice[] VALUES_ARRAY =
		new AndOrChoice[] {
			NULL,
			AND,
			OR
		};

	/**
	 * This is an unmodifiable view over VALUES_ARRAY; calling add or set on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<AndOrChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal. For example, get("O") passes NULL
	 * and AND and returns OR, while get("OR") returns null because OR is a name. A null argument
	 * matches nothing and gives null without throwing.
	 */
	public static AndOrChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AndOrChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AndOrChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case AND_VALUE: return AND;
			case OR_VALUE: return OR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AndOrChoice(int value, String name, String literal) {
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
