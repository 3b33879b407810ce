package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Age Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAgeType()
 * @model
 */
public enum AgeType implements Enumerator {
	/**
	 * Each literal's value equals its position in VALUES_ARRAY, and its name equals its literal,
	 * so get(String) and getByName accept the same strings here. NULL is a real literal with value
	 * 0, unlike the Java null that the lookups return for unknown input.
	 */
	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	INCREMENTAL(2, "INCREMENTAL", "INCREMENTAL"),
	SPECIFICYEAR(3, "SPECIFICYEAR", "SPECIFICYEAR"),
	SPECIFICDATE(4, "SPECIFICDATE", "SPECIFICDATE"),
	TARGETDATES(5, "TARGETDATES", "TARGETDATES"),
	RULEBASED(6, "RULEBASED", "RULEBASED");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 */
	public static final int NONE_VALUE = 1;

	/**
	 * The '<em><b>INCREMENTAL</b></em>' literal value.
	 * @see #INCREMENTAL
	 */
	public static final int INCREMENTAL_VALUE = 2;

	/**
	 * The '<em><b>SPECIFICYEAR</b></em>' literal value.
	 * @see #SPECIFICYEAR
	 */
	public static final int SPECIFICYEAR_VALUE = 3;

	/**
	 * The '<em><b>SPECIFICDATE</b></em>' literal value.
	 * @see #SPECIFICDATE
	 */
	public static final int SPECIFICDATE_VALUE = 4;

	/**
	 * The '<em><b>TARGETDATES</b></em>' literal value.
	 * @see #TARGETDATES
	 */
	public static final int TARGETDATES_VALUE = 5;

	/**
	 * The '<em><b>RULEBASED</b></em>' literal value.
	 * @see #RULEBASED
	 */
	public static final int RULEBASED_VALUE = 6;

	/**
	 * Kept in value order, so VALUES.get(n) is the literal whose value is n. VALUES is a read-only
	 * list view over this array.
	 */
	private static final AgeType[] VALUES_ARRAY = new AgeType[] {
		NULL,
		NONE,
		INCREMENTAL,
		SPECIFICYEAR,
		SPECIFICDATE,
		TARGETDATES,
		RULEBASED
	};

	/**
	 * A public read-only list of all the '<em><b>Age Type</b></em>' enumerators.
	 */
	public static final List<AgeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static AgeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			// The argument is on the right of equals, so a null literal matches no entry and gives
			// null rather than an exception. Matching is exact and case-sensitive.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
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
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static AgeType get(int value) {
		// Any value outside 0 to 6 falls through to null, not to the NULL literal.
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

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
