/*
 * Converts the job request kinds START, GET_STATUS and STOP between enum constants, int codes and
 * strings for EMF's Enumerator contract. Lookups return null rather than throwing when nothing
 * matches.
 */
package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum JobRequestType implements Enumerator {

	START(0, "START", "START"),
	GET_STATUS(1, "GET_STATUS", "GET_STATUS"),
	STOP(2, "STOP", "STOP");

	public static final int START_VALUE = 0;
	public static final int GET_STATUS_VALUE = 1;
	public static final int STOP_VALUE = 2;

	/**
	 * Ordered by int code, so VALUES_ARRAY[i].getValue() equals i.
	 */
	private static final JobRequestType[] VALUES_ARRAY =
		new JobRequestType[] {
			START,
			GET_STATUS,
			STOP
		};

	public static final List<JobRequestType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal via toString(): get("STOP") gives STOP, while
	 * get("stop") or get(null) gives null.
	 */
	public static JobRequestType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobRequestType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name, not the literal; both are identical for every constant here, so it answers
	 * like get(String).
	 */
	public static JobRequestType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobRequestType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes 0, 1 and 2 map to START, GET_STATUS and STOP; any other code yields null.
	 */
	public static JobRequestType get(int value) {
		switch (value) {
			case START_VALUE: return START;
			case GET_STATUS_VALUE: return GET_STATUS;
			case STOP_VALUE: return STOP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private JobRequestType(int value, String name, String literal) {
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
