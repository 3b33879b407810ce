/*
 * Enumerates the error-handling choices NULL, PROCESS, SKIP and STOP with ints 0 to 3 and literals
 * equal to names. Lookups by literal, name and int return the shared constant, or Java null when
 * nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses (the same values as the request schema).
 */
public enum OnError implements Enumerator {

	NULL(0, "NULL", "NULL"),
	PROCESS(1, "PROCESS", "PROCESS"),
	SKIP(2, "SKIP", "SKIP"),
	STOP(3, "STOP", "STOP");

	public static final int NULL_VALUE = 0;
	public static final int PROCESS_VALUE = 1;
	public static final int SKIP_VALUE = 2;
	public static final int STOP_VALUE = 3;

	private static final OnError[] VALUES_ARRAY =
		new OnError[] {
			NULL,
			PROCESS,
			SKIP,
			STOP
		};

	/**
	 * Wraps VALUES_ARRAY without copying. The wrapper rejects changes and VALUES_ARRAY is private,
	 * so the order NULL, PROCESS, SKIP, STOP stays fixed.
	 */
	public static final List<OnError> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OnError get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OnError result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches getName(); since names equal literals, getByName("SKIP") and get("SKIP") both return
	 * SKIP.
	 */
	public static OnError getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OnError result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 3, such as 4, return null.
	 */
	public static OnError get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case PROCESS_VALUE: return PROCESS;
			case SKIP_VALUE: return SKIP;
			case STOP_VALUE: return STOP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OnError(int value, String name, String literal) {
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
