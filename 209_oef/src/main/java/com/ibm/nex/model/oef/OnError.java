package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>On Error</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getOnError()
 * @model
 */
public enum OnError implements Enumerator {
	/**
	 * The first argument is what getValue() and get(int) use. It happens to match declaration
	 * order here, but no lookup relies on ordinal().
	 */
	NULL(0, "NULL", "NULL"),
	PROCESS(1, "PROCESS", "PROCESS"),
	SKIP(2, "SKIP", "SKIP"),
	STOP(3, "STOP", "STOP");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>PROCESS</b></em>' literal value.
	 * @see #PROCESS
	 */
	public static final int PROCESS_VALUE = 1;

	/**
	 * The '<em><b>SKIP</b></em>' literal value.
	 * @see #SKIP
	 */
	public static final int SKIP_VALUE = 2;

	/**
	 * The '<em><b>STOP</b></em>' literal value.
	 * @see #STOP
	 */
	public static final int STOP_VALUE = 3;

	/**
	 * get(String) and getByName scan this array and return the first match. An enumerator left out
	 * of it is still returned by get(int) but never by the string lookups or by VALUES.
	 */
	private static final OnError[] VALUES_ARRAY = new OnError[] {
		NULL,
		PROCESS,
		SKIP,
		STOP
	};

	/**
	 * A public read-only list of all the '<em><b>On Error</b></em>' enumerators.
	 */
	public static final List<OnError> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static OnError get(String literal) {
		// The match is exact and case-sensitive, so "stop" or a null argument falls through to a
		// null result.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OnError result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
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
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static OnError get(int value) {
		// An unknown value returns Java null, which is distinct from the NULL enumerator returned
		// for 0.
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

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
