/*
 * Lists the calendar adjustment choices with int codes 0 to 4, names and literals, plus static
 * lookups from a literal, a name or a code back to the constant. Every lookup returns null when
 * nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CalendarAdjustmentType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	CLOSEST(1, "CLOSEST", "CLOSEST"),
	PREVIOUS(2, "PREVIOUS", "PREVIOUS"),
	NEXT(3, "NEXT", "NEXT"),
	/**
	 * NONE's literal is "None", not "NONE", so get("NONE") returns null while get("None") and
	 * getByName("NONE") both return this constant.
	 */
	NONE(4, "NONE", "None");

	public static final int NULL_VALUE = 0;
	public static final int CLOSEST_VALUE = 1;
	public static final int PREVIOUS_VALUE = 2;
	public static final int NEXT_VALUE = 3;
	public static final int NONE_VALUE = 4;
	
	private static final CalendarAdjustmentType[] VALUES_ARRAY =
		new CalendarAdjustmentType[] {
			NULL,
			CLOSEST,
			PREVIOUS,
			NEXT,
			NONE
		};

	public static final List<CalendarAdjustmentType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which is the literal, so the mixed-case literal of NONE must be
	 * supplied exactly.
	 */
	public static CalendarAdjustmentType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarAdjustmentType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalendarAdjustmentType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarAdjustmentType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any code other than 0 to 4 returns null.
	 */
	public static CalendarAdjustmentType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case CLOSEST_VALUE: return CLOSEST;
			case PREVIOUS_VALUE: return PREVIOUS;
			case NEXT_VALUE: return NEXT;
			case NONE_VALUE: return NONE;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalendarAdjustmentType(int value, String name, String literal) {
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

	/**
	 * Returns the literal rather than the name, so NONE prints as None.
	 */
	public String toString() {
		return literal;
	}
}
