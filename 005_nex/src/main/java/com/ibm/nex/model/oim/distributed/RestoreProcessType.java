/*
 * Defines the restore process kinds NULL, INSERT and LOAD as EMF enumerators and resolves them
 * from a literal, a name or an int value. Every lookup returns null instead of throwing when
 * nothing matches. Each constant's name equals its literal, so get(String) and getByName resolve
 * the same text to the same constant.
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
public enum RestoreProcessType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INSERT(1, "INSERT", "INSERT"),
	LOAD(2, "LOAD", "LOAD");

	public static final int NULL_VALUE = 0;
	public static final int INSERT_VALUE = 1;
	public static final int LOAD_VALUE = 2;

	private static final RestoreProcessType[] VALUES_ARRAY =
		new RestoreProcessType[] {
			NULL,
			INSERT,
			LOAD
		};

	public static final List<RestoreProcessType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches through toString, which returns the literal, using case-sensitive equals. So "LOAD"
	 * gives LOAD, while "load" or a null argument runs the whole loop and returns null.
	 */
	public static RestoreProcessType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestoreProcessType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RestoreProcessType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestoreProcessType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The case labels only compile because the *_VALUE fields are constant ints. A value outside 0
	 * to 2, such as 3 or -1, falls through the switch to null.
	 */
	public static RestoreProcessType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INSERT_VALUE: return INSERT;
			case LOAD_VALUE: return LOAD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RestoreProcessType(int value, String name, String literal) {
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
