/*
 * Maps each insert processing method to a fixed int code, a name and a stored literal, and
 * converts back from any of the three through the static lookups. The literal, returned by
 * toString, can differ from the name, so callers must pick the lookup that matches the form of
 * their input.
 */
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum InsertProcessMethod implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INSERT(1, "INSERT", "I"),
	UPDATE(2, "UPDATE", "O"),
	BOTH(3, "BOTH", "U"),
	MIXED(4, "MIXED", "M");

	public static final int NULL_VALUE = 0;
	public static final int INSERT_VALUE = 1;
	public static final int UPDATE_VALUE = 2;
	public static final int BOTH_VALUE = 3;
	public static final int MIXED_VALUE = 4;

	private static final InsertProcessMethod[] VALUES_ARRAY =
		new InsertProcessMethod[] {
			NULL,
			INSERT,
			UPDATE,
			BOTH,
			MIXED
		};

	public static final List<InsertProcessMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal, not the name: get("U") returns BOTH and get("O") returns UPDATE,
	 * while get("UPDATE") finds nothing and returns null.
	 */
	public static InsertProcessMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertProcessMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static InsertProcessMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertProcessMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 4, such as 5 or -1, fall through the switch and return null.
	 */
	public static InsertProcessMethod get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INSERT_VALUE: return INSERT;
			case UPDATE_VALUE: return UPDATE;
			case BOTH_VALUE: return BOTH;
			case MIXED_VALUE: return MIXED;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private InsertProcessMethod(int value, String name, String literal) {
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
