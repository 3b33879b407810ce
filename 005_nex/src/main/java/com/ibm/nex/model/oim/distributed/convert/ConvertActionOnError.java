/*
 * Defines the error actions NULL, CONT and STOP as EMF enumerators, resolved from a literal, a
 * name or an int value, with null returned on any miss instead of an exception. Name and literal
 * coincide for each constant, so both string lookups treat the same text identically.
 */
package com.ibm.nex.model.oim.distributed.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ConvertActionOnError implements Enumerator {

	NULL(0, "NULL", "NULL"),
	CONT(1, "CONT", "CONT"),
	STOP(2, "STOP", "STOP");

	public static final int NULL_VALUE = 0;
	public static final int CONT_VALUE = 1;
	public static final int STOP_VALUE = 2;

	private static final ConvertActionOnError[] VALUES_ARRAY =
		new ConvertActionOnError[] {
			NULL,
			CONT,
			STOP
		};

	public static final List<ConvertActionOnError> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * This is a case-sensitive match on the literal: "STOP" gives STOP, while "stop" or null gives
	 * null.
	 */
	public static ConvertActionOnError get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionOnError result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConvertActionOnError getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionOnError result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 2 fall through the switch and return null.
	 */
	public static ConvertActionOnError get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case CONT_VALUE: return CONT;
			case STOP_VALUE: return STOP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConvertActionOnError(int value, String name, String literal) {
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

	/**
	 * Returning the literal keeps the enum round-tripping: get(x.toString()) gives x back for
	 * every constant.
	 */
	public String toString() {
		return literal;
	}
}
