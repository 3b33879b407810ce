/*
 * Enumerates four restart settings, pairing each with an int code from 0 to 3 plus a name and a
 * literal, and maps a literal, a name or a code back to its constant. The string lookups walk
 * VALUES_ARRAY in declaration order and stop at the first match, while the int lookup switches on
 * the *_VALUE codes. A miss in any lookup yields null, so callers must check the result before
 * use.
 */
package com.ibm.nex.model.oim.zos.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum RestartOption implements Enumerator {

	NULL(0, "NULL", "NULL"),
	WARNINGS(1, "WARNINGS", "WARNINGS"),
	ERRORS(2, "ERRORS", "ERRORS"),
	NEVER(3, "NEVER", "NEVER");

	public static final int NULL_VALUE = 0;
	public static final int WARNINGS_VALUE = 1;
	public static final int ERRORS_VALUE = 2;
	public static final int NEVER_VALUE = 3;

	private static final RestartOption[] VALUES_ARRAY =
		new RestartOption[] {
			NULL,
			WARNINGS,
			ERRORS,
			NEVER
		};

	public static final List<RestartOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is exact and case-sensitive, so "errors" returns null while "ERRORS" returns
	 * ERRORS.
	 */
	public static RestartOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestartOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RestartOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestartOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 3, such as -1 or 4, fall through the switch and return null.
	 */
	public static RestartOption get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case WARNINGS_VALUE: return WARNINGS;
			case ERRORS_VALUE: return ERRORS;
			case NEVER_VALUE: return NEVER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RestartOption(int value, String name, String literal) {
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
