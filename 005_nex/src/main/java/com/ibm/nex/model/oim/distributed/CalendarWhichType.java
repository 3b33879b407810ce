/*
 * Holds which calendar occurrence is meant, in three forms per constant: an int value, a name, and
 * a literal. NULL marks the choice as unset. Literals equal names, so the literal and name lookups
 * accept the same text. Every lookup returns Java null when nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum CalendarWhichType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	EVERY(1, "EVERY", "EVERY"),
	LAST(2, "LAST", "LAST");

	public static final int NULL_VALUE = 0;
	public static final int EVERY_VALUE = 1;
	public static final int LAST_VALUE = 2;

	/**
	 * The string lookups walk this array in order. A new constant must appear here and in the
	 * switch of get(int) to be found.
	 */
	private static final CalendarWhichType[] VALUES_ARRAY =
		new CalendarWhichType[] {
			NULL,
			EVERY,
			LAST
		};

	/**
	 * This is an unmodifiable view over the array; add or set throw UnsupportedOperationException.
	 */
	public static final List<CalendarWhichType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares the literal through toString(). For example, get("LAST") passes NULL and EVERY and
	 * returns LAST, while a null argument matches nothing and returns null.
	 */
	public static CalendarWhichType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarWhichType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalendarWhichType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarWhichType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0, 1 and 2 are mapped; any other value falls out of the switch to null.
	 */
	public static CalendarWhichType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case EVERY_VALUE: return EVERY;
			case LAST_VALUE: return LAST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalendarWhichType(int value, String name, String literal) {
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
