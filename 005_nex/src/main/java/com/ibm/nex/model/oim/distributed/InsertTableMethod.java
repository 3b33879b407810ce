/*
 * Enumerates the per-table insert method values NULL, INSERT, UPDATE and BOTH with ints 0 to 3, as
 * held by InsertTableSettings.getInsertMethod. Literals equal names. The lookups by literal, name
 * and int each return the existing constant, or Java null when nothing matches, and never throw
 * for bad input.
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
public enum InsertTableMethod implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INSERT(1, "INSERT", "INSERT"),
	UPDATE(2, "UPDATE", "UPDATE"),
	BOTH(3, "BOTH", "BOTH");

	public static final int NULL_VALUE = 0;
	public static final int INSERT_VALUE = 1;
	public static final int UPDATE_VALUE = 2;
	public static final int BOTH_VALUE = 3;

	private static final InsertTableMethod[] VALUES_ARRAY =
		new InsertTableMethod[] {
			NULL,
			INSERT,
			UPDATE,
			BOTH
		};

	/**
	 * Read-only list of all four constants in value order.
	 */
	public static final List<InsertTableMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Example: get("BOTH") walks NULL, INSERT and UPDATE and returns BOTH at the fourth entry;
	 * get(null) checks all four and returns null.
	 */
	public static InsertTableMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertTableMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static InsertTableMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertTableMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Resolves 2 to UPDATE; any value outside 0 to 3 returns null.
	 */
	public static InsertTableMethod get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INSERT_VALUE: return INSERT;
			case UPDATE_VALUE: return UPDATE;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private InsertTableMethod(int value, String name, String literal) {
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
