/*
 * Defines the four selection criteria kinds NULL, NONE, LOCAL and GLOBAL as EMF enumerators, with
 * lookups by literal, name and int value. Each lookup returns null rather than throwing on a miss.
 * Name and literal are equal for every constant, so both string lookups agree.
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
public enum SelectionCriteriaType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	LOCAL(2, "LOCAL", "LOCAL"),
	GLOBAL(3, "GLOBAL", "GLOBAL");

	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int LOCAL_VALUE = 2;
	public static final int GLOBAL_VALUE = 3;

	private static final SelectionCriteriaType[] VALUES_ARRAY =
		new SelectionCriteriaType[] {
			NULL,
			NONE,
			LOCAL,
			GLOBAL
		};

	/**
	 * A read-only view over VALUES_ARRAY, so callers cannot add, remove or reorder constants
	 * through it.
	 */
	public static final List<SelectionCriteriaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against the literal via toString with case-sensitive equals. "GLOBAL" yields
	 * GLOBAL, while "Global" or null yields null.
	 */
	public static SelectionCriteriaType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionCriteriaType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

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
	 * Switches on the constant *_VALUE fields: 0 through 3 map in declaration order, and anything
	 * else, such as 4, returns null.
	 */
	public static SelectionCriteriaType get(int value) {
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

	public String toString() {
		return literal;
	}
}
