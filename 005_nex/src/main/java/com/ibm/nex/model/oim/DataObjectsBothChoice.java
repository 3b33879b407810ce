/*
 * Holds the data/objects/both choice in three forms per constant: an int value, a name, and a
 * literal. NULL stands for the unset choice. For every constant the literal equals the name, so
 * get(String) and getByName return the same constant for the same text. Every lookup returns Java
 * null when nothing matches.
 */
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum DataObjectsBothChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	DATA(1, "DATA", "DATA"),
	OBJECTS(2, "OBJECTS", "OBJECTS"),
	BOTH(3, "BOTH", "BOTH");

	public static final int NULL_VALUE = 0;
	public static final int DATA_VALUE = 1;
	public static final int OBJECTS_VALUE = 2;
	public static final int BOTH_VALUE = 3;

	/**
	 * The string lookups scan this array in order. A constant left out of it, out of the int
	 * constants or out of the switch of get(int) cannot be found by those lookups.
	 */
	private static final DataObjectsBothChoice[] VALUES_ARRAY =
		new DataObjectsBothChoice[] {
			NULL,
			DATA,
			OBJECTS,
			BOTH
		};

	public static final List<DataObjectsBothChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares with toString(), which returns the literal. For example, get("OBJECTS") passes NULL
	 * and DATA and returns OBJECTS, while a lowercase "objects" gives null because equals is
	 * case-sensitive.
	 */
	public static DataObjectsBothChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataObjectsBothChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 to 3 are mapped, so get(3) returns BOTH. Anything else, such as 4, leaves the
	 * switch and returns null.
	 */
	public static DataObjectsBothChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case DATA_VALUE: return DATA;
			case OBJECTS_VALUE: return OBJECTS;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DataObjectsBothChoice(int value, String name, String literal) {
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
