/*
 * Defines the fixed set of statistics options as an EMF enumerator with four constants, each
 * pairing an int value from 0 to 3 with a name and a literal. get(String) compares against
 * toString(), which returns the literal, while getByName compares against the name. get(int)
 * switches on the value. Each lookup returns null instead of throwing when nothing matches, so
 * callers that need a constant must check the result.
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
public enum StatisticsOption implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	DEFAULT(2, "DEFAULT", "DEFAULT"),
	CUSTOM(3, "CUSTOM", "CUSTOM");

	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int DEFAULT_VALUE = 2;
	public static final int CUSTOM_VALUE = 3;

	/**
	 * The order matches the int values, so VALUES.get(3) and get(3) both give CUSTOM.
	 */
	private static final StatisticsOption[] VALUES_ARRAY =
		new StatisticsOption[] {
			NULL,
			NONE,
			DEFAULT,
			CUSTOM
		};

	public static final List<StatisticsOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive: "DEFAULT" gives DEFAULT, while "default" or null gives null.
	 */
	public static StatisticsOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatisticsOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StatisticsOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatisticsOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(2) gives DEFAULT, and get(4) gives null.
	 */
	public static StatisticsOption get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case DEFAULT_VALUE: return DEFAULT;
			case CUSTOM_VALUE: return CUSTOM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private StatisticsOption(int value, String name, String literal) {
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
