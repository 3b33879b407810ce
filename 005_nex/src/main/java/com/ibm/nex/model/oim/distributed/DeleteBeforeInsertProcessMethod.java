/*
 * Enumerates the request-level delete-before-insert setting as NULL, NONE, ALL and MIXED, with int
 * values 0 to 3 and the literal equal to the name for every constant. The three static lookups
 * turn a literal, a name or an int back into a constant and return Java null when nothing matches.
 * Callers reading stored values must therefore handle null separately from the NULL constant.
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
public enum DeleteBeforeInsertProcessMethod implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	ALL(2, "ALL", "ALL"),
	MIXED(3, "MIXED", "MIXED");

	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int ALL_VALUE = 2;
	public static final int MIXED_VALUE = 3;

	private static final DeleteBeforeInsertProcessMethod[] VALUES_ARRAY =
		new DeleteBeforeInsertProcessMethod[] {
			NULL,
			NONE,
			ALL,
			MIXED
		};

	/**
	 * Unmodifiable view over VALUES_ARRAY. The order NULL, NONE, ALL, MIXED matches the int
	 * values, so VALUES.get(2) is ALL.
	 */
	public static final List<DeleteBeforeInsertProcessMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DeleteBeforeInsertProcessMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DeleteBeforeInsertProcessMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 to 3 resolve; 4 falls through the switch and returns null.
	 */
	public static DeleteBeforeInsertProcessMethod get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case ALL_VALUE: return ALL;
			case MIXED_VALUE: return MIXED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DeleteBeforeInsertProcessMethod(int value, String name, String literal) {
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
