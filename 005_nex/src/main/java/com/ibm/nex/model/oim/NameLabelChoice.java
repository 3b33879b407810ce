/*
 * Holds the name/label choice in three forms per constant: an int value, a name, and a one-letter
 * literal. NULL stands for the unset choice. The literal and the name differ, so the text lookup
 * and the name lookup accept different strings. A miss gives Java null.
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
public enum NameLabelChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NAME(1, "NAME", "N"),
	LABEL(2, "LABEL", "L");

	public static final int NULL_VALUE = 0;
	public static final int NAME_VALUE = 1;
	public static final int LABEL_VALUE = 2;

	/**
	 * The string lookups walk this array in order. A new constant also needs an int constant and a
	 * case in get(int).
	 */
	private static final NameLabelChoice[] VALUES_ARRAY =
		new NameLabelChoice[] {
			NULL,
			NAME,
			LABEL
		};

	public static final List<NameLabelChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal: get("L") passes NULL and NAME and returns LABEL, while get("LABEL")
	 * returns null. A null argument matches nothing and gives null.
	 */
	public static NameLabelChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full name only: getByName("NAME") returns NAME, while getByName("N") returns
	 * null.
	 */
	public static NameLabelChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0, 1 and 2; any other value, such as 5, gives null.
	 */
	public static NameLabelChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NAME_VALUE: return NAME;
			case LABEL_VALUE: return LABEL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private NameLabelChoice(int value, String name, String literal) {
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
