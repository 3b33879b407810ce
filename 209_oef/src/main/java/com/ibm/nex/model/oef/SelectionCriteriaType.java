package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Selection Criteria Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getSelectionCriteriaType()
 * @model
 */
public enum SelectionCriteriaType implements Enumerator {
	/**
	 * NULL (0) and NONE (1) are separate enumerators, and a lookup of one never yields the other.
	 * Callers treating a missing choice must pick which one they mean.
	 */
	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	LOCAL(2, "LOCAL", "LOCAL"),
	GLOBAL(3, "GLOBAL", "GLOBAL");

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
	 * The '<em><b>LOCAL</b></em>' literal value.
	 * @see #LOCAL
	 */
	public static final int LOCAL_VALUE = 2;

	/**
	 * The '<em><b>GLOBAL</b></em>' literal value.
	 * @see #GLOBAL
	 */
	public static final int GLOBAL_VALUE = 3;

	/**
	 * Lookups return the first entry whose literal or name matches. Adding an enumerator here that
	 * duplicates a literal would shadow the later one.
	 */
	private static final SelectionCriteriaType[] VALUES_ARRAY = new SelectionCriteriaType[] {
		NULL,
		NONE,
		LOCAL,
		GLOBAL
	};

	/**
	 * A public read-only list of all the '<em><b>Selection Criteria Type</b></em>' enumerators.
	 */
	public static final List<SelectionCriteriaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static SelectionCriteriaType get(String literal) {
		// The match is exact and case-sensitive on the literal, so "local" or null returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionCriteriaType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static SelectionCriteriaType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionCriteriaType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static SelectionCriteriaType get(int value) {
		// get(0) returns NULL and get(1) returns NONE. Any value outside 0..3 returns Java null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case LOCAL_VALUE: return LOCAL;
			case GLOBAL_VALUE: return GLOBAL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private SelectionCriteriaType(int value, String name, String literal) {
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
