/*
 * Defines the fixed set of load utilities a Teradata alias can name, as an EMF enumerator in which
 * each constant pairs an int value with a name and a literal. Stored text is turned back into a
 * constant with get(String), which compares against toString() and therefore against the literal,
 * or with getByName. Stored numbers are turned back with get(int). Every lookup returns null
 * rather than throwing when nothing matches, so a bad literal only becomes an error in the
 * factory's string conversion.
 */
package com.ibm.nex.model.oim.distributed.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum LoadUtilityForTeradata implements Enumerator {

	NULL(0, "NULL", "NULL"),
	MULTILOAD(1, "MULTILOAD", "MULTILOAD"),
	FASTLOAD(2, "FASTLOAD", "FASTLOAD");

	public static final int NULL_VALUE = 0;
	public static final int MULTILOAD_VALUE = 1;
	public static final int FASTLOAD_VALUE = 2;

	/**
	 * Listed in the same order as the int values, so VALUES.get(v) and get(v) return the same
	 * constant for v from 0 to 2.
	 */
	private static final LoadUtilityForTeradata[] VALUES_ARRAY =
		new LoadUtilityForTeradata[] {
			NULL,
			MULTILOAD,
			FASTLOAD
		};

	public static final List<LoadUtilityForTeradata> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The match is case-sensitive: "FASTLOAD" gives FASTLOAD, while "fastload", an unknown string
	 * or null gives null. Because toString() returns the literal, get(x.toString()) always gives
	 * back x.
	 */
	public static LoadUtilityForTeradata get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadUtilityForTeradata result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LoadUtilityForTeradata getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadUtilityForTeradata result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(2) gives FASTLOAD, while get(3) or get(-1) falls out of the switch and gives
	 * null.
	 */
	public static LoadUtilityForTeradata get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case MULTILOAD_VALUE: return MULTILOAD;
			case FASTLOAD_VALUE: return FASTLOAD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LoadUtilityForTeradata(int value, String name, String literal) {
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
