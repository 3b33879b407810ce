/*
 * Enumerates the day, week, month, year and none recurrence choices plus NULL, coded 0 to 5, each
 * with a name and a literal. Static lookups resolve a literal, a name or a code back to a constant
 * and return null on no match.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CalendarReoccurType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	DAY(1, "DAY", "DAY"),
	WEEK(2, "WEEK", "WEEK"),
	MONTH(3, "MONTH", "MONTH"),
	YEAR(4, "YEAR", "YEAR"),
	/**
	 * Only NONE has a literal that differs from its name: "None" versus "NONE", so get("NONE")
	 * returns null and getByName("NONE") returns NONE.
	 */
	NONE(5, "NONE", "None");

	public static final int NULL_VALUE = 0;
	public static final int DAY_VALUE = 1;
	public static final int WEEK_VALUE = 2;
	public static final int MONTH_VALUE = 3;
	public static final int YEAR_VALUE = 4;
	public static final int NONE_VALUE = 5;
	
	private static final CalendarReoccurType[] VALUES_ARRAY =
		new CalendarReoccurType[] {
			NULL,
			DAY,
			WEEK,
			MONTH,
			YEAR,
			NONE
		};

	public static final List<CalendarReoccurType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive literal match via toString(); a null argument returns null since equals(null)
	 * is false.
	 */
	public static CalendarReoccurType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarReoccurType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalendarReoccurType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarReoccurType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 5, such as 6, return null.
	 */
	public static CalendarReoccurType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case DAY_VALUE: return DAY;
			case WEEK_VALUE: return WEEK;
			case MONTH_VALUE: return MONTH;
			case YEAR_VALUE: return YEAR;
			case NONE_VALUE: return NONE;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalendarReoccurType(int value, String name, String literal) {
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
	 * Writing a constant out with toString and reading it back with get(String) round-trips,
	 * including NONE as None.
	 */
	public String toString() {
		return literal;
	}
}
