/*
 * Maps a two-state outcome between its enum constant, an int code and a string literal, so model
 * code can read it from either form. The three static lookups return null when nothing matches
 * instead of throwing. VALUES lists the constants in declaration order for code that iterates
 * them.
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
public enum SuccessFailureStatus implements Enumerator {

	SUCCESS(0, "SUCCESS", "SUCCESS"),
	FAILURE(1, "FAILURE", "FAILURE");

	public static final int SUCCESS_VALUE = 0;
	public static final int FAILURE_VALUE = 1;

	private static final SuccessFailureStatus[] VALUES_ARRAY =
		new SuccessFailureStatus[] {
			SUCCESS,
			FAILURE
		};

	public static final List<SuccessFailureStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal; the match is exact, so a null or
	 * lower-case "success" gives null.
	 */
	public static SuccessFailureStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SuccessFailureStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SuccessFailureStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SuccessFailureStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the code constants, so 0 gives SUCCESS, 1 gives FAILURE and any other number,
	 * such as 2, gives null.
	 */
	public static SuccessFailureStatus get(int value) {
		switch (value) {
			case SUCCESS_VALUE: return SUCCESS;
			case FAILURE_VALUE: return FAILURE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SuccessFailureStatus(int value, String name, String literal) {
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
