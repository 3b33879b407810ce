/*
 * Enumerates seven age types coded 0 to 6, from NULL and NONE through INCREMENTAL, SPECIFICYEAR,
 * SPECIFICDATE, TARGETDATES and RULEBASED, with matching name and literal strings. Static lookups
 * convert a literal, a name or an int code back to a constant, each returning null on no match.
 * toString gives the literal for writing the value out.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AgeType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	INCREMENTAL(2, "INCREMENTAL", "INCREMENTAL"),
	SPECIFICYEAR(3, "SPECIFICYEAR", "SPECIFICYEAR"),
	SPECIFICDATE(4, "SPECIFICDATE", "SPECIFICDATE"),
	TARGETDATES(5, "TARGETDATES", "TARGETDATES"),
	RULEBASED(6, "RULEBASED", "RULEBASED");

	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int INCREMENTAL_VALUE = 2;
	public static final int SPECIFICYEAR_VALUE = 3;
	public static final int SPECIFICDATE_VALUE = 4;
	public static final int TARGETDATES_VALUE = 5;
	public static final int RULEBASED_VALUE = 6;
	
	private static final AgeType[] VALUES_ARRAY =
		new AgeType[] {
			NULL,
			NONE,
			INCREMENTAL,
			SPECIFICYEAR,
			SPECIFICDATE,
			TARGETDATES,
			RULEBASED
		};

	public static final List<AgeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Since every literal equals its name, this returns the same constant as getByName for any
	 * input; matching is case-sensitive, so get("none") is null.
	 */
	public static AgeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AgeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 6 return null, so callers reading stored ints must check for null before
	 * use.
	 */
	public static AgeType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case INCREMENTAL_VALUE: return INCREMENTAL;
			case SPECIFICYEAR_VALUE: return SPECIFICYEAR;
			case SPECIFICDATE_VALUE: return SPECIFICDATE;
			case TARGETDATES_VALUE: return TARGETDATES;
			case RULEBASED_VALUE: return RULEBASED;
		}
		return null;	
	}

	/**
	 * Int code fixed per constant and independent of ordinal(), though for this enum the two
	 * coincide.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private AgeType(int value, String name, String literal) {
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
