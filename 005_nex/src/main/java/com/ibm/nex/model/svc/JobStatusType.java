/*
 * Converts the two job status kinds between enum constants, int codes and strings for EMF's
 * Enumerator contract. Each lookup returns null instead of throwing when the input matches
 * nothing.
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
public enum JobStatusType implements Enumerator {

	ACTIVE(0, "ACTIVE", "ACTIVE"),
	INACTIVE(1, "INACTIVE", "INACTIVE");

	public static final int ACTIVE_VALUE = 0;
	public static final int INACTIVE_VALUE = 1;

	/**
	 * Ordered by int code: ACTIVE at index 0 and INACTIVE at index 1.
	 */
	private static final JobStatusType[] VALUES_ARRAY =
		new JobStatusType[] {
			ACTIVE,
			INACTIVE
		};

	/**
	 * An unmodifiable view; mutating calls throw UnsupportedOperationException.
	 */
	public static final List<JobStatusType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal through toString(): get("ACTIVE") gives ACTIVE, while
	 * get("active") or get(null) gives null.
	 */
	public static JobStatusType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobStatusType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static JobStatusType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobStatusType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 and 1 are mapped; any other code, such as 2, yields null.
	 */
	public static JobStatusType get(int value) {
		switch (value) {
			case ACTIVE_VALUE: return ACTIVE;
			case INACTIVE_VALUE: return INACTIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private JobStatusType(int value, String name, String literal) {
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
