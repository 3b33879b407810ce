package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Age Type</b></em>',
 * and utility methods for working with them.
 */
public enum AgeType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * @see #NONE_VALUE
	 */
	NONE(1, "NONE", "NONE"),

	/**
	 * The '<em><b>INCREMENTAL</b></em>' literal object.
	 * @see #INCREMENTAL_VALUE
	 */
	INCREMENTAL(2, "INCREMENTAL", "INCREMENTAL"),

	/**
	 * The '<em><b>SPECIFICYEAR</b></em>' literal object.
	 * @see #SPECIFICYEAR_VALUE
	 */
	SPECIFICYEAR(3, "SPECIFICYEAR", "SPECIFICYEAR"),

	/**
	 * The '<em><b>SPECIFICDATE</b></em>' literal object.
	 * @see #SPECIFICDATE_VALUE
	 */
	SPECIFICDATE(4, "SPECIFICDATE", "SPECIFICDATE"),

	/**
	 * The '<em><b>TARGETDATES</b></em>' literal object.
	 * @see #TARGETDATES_VALUE
	 */
	TARGETDATES(5, "TARGETDATES", "TARGETDATES"),

	/**
	 * The '<em><b>RULEBASED</b></em>' literal object.
	 * @see #RULEBASED_VALUE
	 */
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
	 * An array of all the '<em><b>Age Type</b></em>' enumerators.
	 */
	private static final AgeType[] VALUES_ARRAY =
		new AgeType[] {
			NULL,
			NONE,
			INCREMENTAL,
			SPECIFICYEAR,
			SPECIFICDATE,
			TARGETDATES,
			RULEBASED,
		};

	/**
	 * A public read-only list of all the '<em><b>Age Type</b></em>' enumerators.
	 */
	public static final List<AgeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Age Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AgeType get(String literal) {
		// Name and literal are identical for every AgeType, so this behaves the same as getByName.
		// It returns null when nothing matches.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Age Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AgeType getByName(String name) {
		// Exact, case-sensitive match. A null argument returns null, without throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Age Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AgeType get(int value) {
		// Returns null outside 0 to 6. NULL (0) is a real constant, distinct from the null
		// returned for unknown values.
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
	 * The integer value of the enumerator.
	 */
	private final int value;
	
	/**
	 * The name of the enumerator.
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances.
	 */
	private AgeType(int value, String name, String literal) {
		// Each value must match its *_VALUE constant and its position in VALUES_ARRAY, which runs
		// from 0 to 6 in declaration order.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 */
	@Override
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
