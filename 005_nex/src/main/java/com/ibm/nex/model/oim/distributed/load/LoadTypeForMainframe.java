/*
 * Defines three mainframe load types, each with an int value, name and literal, and resolves a
 * constant from any of those forms. Literal and name lookups walk VALUES_ARRAY front to back, and
 * the int lookup switches on the *_VALUE constants. All of them return null on no match.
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
public enum LoadTypeForMainframe implements Enumerator {

	NULL(0, "NULL", "NULL"),
	RESUME(1, "RESUME", "RESUME"),
	REPLACEENTIRETABLESPACE(2, "REPLACEENTIRETABLESPACE", "REPLACEENTIRETABLESPACE");

	/**
	 * These serve as case labels in get(int), so each has to equal the first constructor argument
	 * of its constant; for example, 2 maps to REPLACEENTIRETABLESPACE.
	 */
	public static final int NULL_VALUE = 0;
	public static final int RESUME_VALUE = 1;
	public static final int REPLACEENTIRETABLESPACE_VALUE = 2;

	/**
	 * Holds the constants in declaration order, so index and value coincide, from NULL at 0 to
	 * REPLACEENTIRETABLESPACE at 2.
	 */
	private static final LoadTypeForMainframe[] VALUES_ARRAY =
		new LoadTypeForMainframe[] {
			NULL,
			RESUME,
			REPLACEENTIRETABLESPACE
		};

	/**
	 * Unmodifiable view over the array, so callers cannot change the list.
	 */
	public static final List<LoadTypeForMainframe> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), that is, the literal; case matters, so "resume" returns null,
	 * and so does a null argument.
	 */
	public static LoadTypeForMainframe get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadTypeForMainframe result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Names and literals are identical here, so this returns what get(String) would.
	 */
	public static LoadTypeForMainframe getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadTypeForMainframe result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LoadTypeForMainframe get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case RESUME_VALUE: return RESUME;
			case REPLACEENTIRETABLESPACE_VALUE: return REPLACEENTIRETABLESPACE;
		}
		// Reached for any value other than 0, 1 or 2.
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LoadTypeForMainframe(int value, String name, String literal) {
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
	 * Returning the literal is what lets get(String) match on toString().
	 */
	public String toString() {
		return literal;
	}
}
