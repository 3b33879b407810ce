/*
 * Holds the direction of a calendar adjustment in three forms per constant: an int value, a name,
 * and a literal. NULL stands for no adjustment direction set. Each literal equals its name, so
 * get(String) and getByName return the same constant for the same text. A miss in any lookup gives
 * Java null.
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
public enum CalendarAdjustmentDirection implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NEXT(1, "NEXT", "NEXT"),
	PREVIOUS(2, "PREVIOUS", "PREVIOUS");

	public static final int NULL_VALUE = 0;
	public static final int NEXT_VALUE = 1;
	public static final int PREVIOUS_VALUE = 2;

	/**
	 * Both string lookups scan this array in order. A constant added to the enum must also be
	 * added here, as an int constant and in the switch of get(int), or lookups will not reach it.
	 */
	private static final CalendarAdjustmentDirection[] VALUES_ARRAY =
		new CalendarAdjustmentDirection[] {
			NULL,
			NEXT,
			PREVIOUS
		};

	public static final List<CalendarAdjustmentDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares with toString(), which returns the literal. For example, get("PREVIOUS") passes
	 * NULL and NEXT and returns PREVIOUS, while "previous" gives null because equals is
	 * case-sensitive.
	 */
	public static CalendarAdjustmentDirection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarAdjustmentDirection result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalendarAdjustmentDirection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarAdjustmentDirection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 to 2 map to NULL, NEXT and PREVIOUS; any other value, such as 3, returns null.
	 */
	public static CalendarAdjustmentDirection get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NEXT_VALUE: return NEXT;
			case PREVIOUS_VALUE: return PREVIOUS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalendarAdjustmentDirection(int value, String name, String literal) {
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
