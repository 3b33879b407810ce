/*
 * Holds the left/center/right choice in three forms per constant: an int value, a name, and a
 * one-letter literal. NULL stands for the unset choice. Lookups go by literal, by name or by int
 * value, and a miss gives Java null rather than an exception.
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
public enum LeftCenterRightChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	LEFT(1, "LEFT", "L"),
	CENTER(2, "CENTER", "C"),
	RIGHT(3, "RIGHT", "R");

	public static final int NULL_VALUE = 0;
	public static final int LEFT_VALUE = 1;
	public static final int CENTER_VALUE = 2;
	public static final int RIGHT_VALUE = 3;

	/**
	 * Both string lookups walk this array in order. A new constant needs an entry here, an int
	 * constant and a case in get(int), or the lookups miss it.
	 */
	private static final LeftCenterRightChoice[] VALUES_ARRAY =
		new LeftCenterRightChoice[] {
			NULL,
			LEFT,
			CENTER,
			RIGHT
		};

	/**
	 * This is an unmodifiable view over the array; add or set throw UnsupportedOperationException.
	 */
	public static final List<LeftCenterRightChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal through toString(). For example, get("C") passes NULL and LEFT and
	 * returns CENTER, while get("CENTER") returns null because that text is a name. A null
	 * argument matches nothing.
	 */
	public static LeftCenterRightChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches only the name: getByName("RIGHT") returns RIGHT, while getByName("R") returns null.
	 */
	public static LeftCenterRightChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0 to 3; get(2) returns CENTER, and any value outside 0 to 3 returns null.
	 */
	public static LeftCenterRightChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case LEFT_VALUE: return LEFT;
			case CENTER_VALUE: return CENTER;
			case RIGHT_VALUE: return RIGHT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LeftCenterRightChoice(int value, String name, String literal) {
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
