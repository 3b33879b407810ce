/*
 * Defines the edit access choices NULL, UPDATABLE and DISPLAYONLY with int values 0, 1 and 2.
 * Lookups by literal, by name and by int each return the matching constant, or Java null when none
 * matches. Name and literal are the same string for every constant, so the two string lookups
 * agree.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum EditAccess implements Enumerator {

	NULL(0, "NULL", "NULL"),
	UPDATABLE(1, "UPDATABLE", "UPDATABLE"),
	DISPLAYONLY(2, "DISPLAYONLY", "DISPLAYONLY");

	public static final int NULL_VALUE = 0;
	public static final int UPDATABLE_VALUE = 1;
	public static final int DISPLAYONLY_VALUE = 2;

	private static final EditAccess[] VALUES_ARRAY =
		new EditAccess[] {
			NULL,
			UPDATABLE,
			DISPLAYONLY
		};

	/**
	 * Unmodifiable view whose order follows VALUES_ARRAY, and so the declaration order; mutating
	 * calls throw UnsupportedOperationException.
	 */
	public static final List<EditAccess> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear, case-sensitive scan over the literals; a null or unknown literal returns null rather
	 * than throwing.
	 */
	public static EditAccess get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EditAccess result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EditAccess getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EditAccess result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EditAccess get(int value) {
		// For example get(1) returns UPDATABLE, while get(5) falls out of the switch and returns
		// null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case UPDATABLE_VALUE: return UPDATABLE;
			case DISPLAYONLY_VALUE: return DISPLAYONLY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EditAccess(int value, String name, String literal) {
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
