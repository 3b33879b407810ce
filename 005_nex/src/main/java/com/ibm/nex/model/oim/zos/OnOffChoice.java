/*
 * Defines a three-state switch: NULL with value 0, ON with 1 and OFF with 2. Literal, name and int
 * lookups map input back to a constant and return Java null on a miss. NULL is a real constant
 * distinct from that null, so a caller can tell an explicit NULL from an unmatched input.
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
public enum OnOffChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	ON(1, "ON", "ON"),
	OFF(2, "OFF", "OFF");

	public static final int NULL_VALUE = 0;
	public static final int ON_VALUE = 1;
	public static final int OFF_VALUE = 2;

	private static final OnOffChoice[] VALUES_ARRAY =
		new OnOffChoice[] {
			NULL,
			ON,
			OFF
		};

	/**
	 * Unmodifiable list in declaration order; attempts to change it throw
	 * UnsupportedOperationException.
	 */
	public static final List<OnOffChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal: get("ON") returns ON, get("on") returns null,
	 * and get(null) also returns null without throwing.
	 */
	public static OnOffChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OnOffChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OnOffChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OnOffChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OnOffChoice get(int value) {
		// get(2) returns OFF; values other than 0, 1 and 2 return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case ON_VALUE: return ON;
			case OFF_VALUE: return OFF;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OnOffChoice(int value, String name, String literal) {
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
