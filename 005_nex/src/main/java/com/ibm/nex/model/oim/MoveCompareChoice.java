/*
 * Holds the move/compare choice in three forms per constant: an int value, a name, and a literal.
 * NULL stands for the unset choice. The literal of each constant equals its name, so the literal
 * and name lookups agree. Every lookup gives Java null on a miss.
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
public enum MoveCompareChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	MOVE(1, "MOVE", "MOVE"),
	COMPARE(2, "COMPARE", "COMPARE");

	public static final int NULL_VALUE = 0;
	public static final int MOVE_VALUE = 1;
	public static final int COMPARE_VALUE = 2;

	/**
	 * The string lookups scan this array in order. Adding a constant means adding it here, as an
	 * int constant and in the switch of get(int).
	 */
	private static final MoveCompareChoice[] VALUES_ARRAY =
		new MoveCompareChoice[] {
			NULL,
			MOVE,
			COMPARE
		};

	public static final List<MoveCompareChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares with toString(), which is the literal. For example, get("COMPARE") passes NULL and
	 * MOVE and returns COMPARE, while "Compare" gives null because matching is case-sensitive.
	 */
	public static MoveCompareChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MoveCompareChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0, 1 and 2 are mapped; get(1) returns MOVE and any other value returns null.
	 */
	public static MoveCompareChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case MOVE_VALUE: return MOVE;
			case COMPARE_VALUE: return COMPARE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MoveCompareChoice(int value, String name, String literal) {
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
