/*
 * Enumerates three RUNSTATS method choices, each tied to an int code, a name and a literal, and
 * offers lookups from each of these back to the constant. get(String) and getByName loop over
 * VALUES_ARRAY and return null on no match. get(int) switches on the *_VALUE codes and returns
 * null for any other code. The literal is also the toString() result.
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
public enum RunstatsMethod implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INLINE(1, "INLINE", "INLINE"),
	SEPARATE_STEP(2, "SEPARATE_STEP", "SEPARATE_STEP");

	public static final int NULL_VALUE = 0;
	public static final int INLINE_VALUE = 1;
	public static final int SEPARATE_STEP_VALUE = 2;

	/**
	 * A new constant must be listed here and in the switch in get(int), or the lookups will not
	 * find it.
	 */
	private static final RunstatsMethod[] VALUES_ARRAY =
		new RunstatsMethod[] {
			NULL,
			INLINE,
			SEPARATE_STEP
		};

	public static final List<RunstatsMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RunstatsMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RunstatsMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RunstatsMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RunstatsMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RunstatsMethod get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INLINE_VALUE: return INLINE;
			case SEPARATE_STEP_VALUE: return SEPARATE_STEP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RunstatsMethod(int value, String name, String literal) {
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
