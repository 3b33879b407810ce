/*
 * Enumerates NULL, NONE, LOCAL and NAMED with ints 0 to 3, the type values of a
 * PointAndShootState. Literals equal names, so get(String) and getByName agree. All three lookups
 * return Java null for input that matches no constant, which is distinct from the NULL constant
 * whose value is 0.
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
public enum NoneLocalNamedChoice implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	LOCAL(2, "LOCAL", "LOCAL"),
	NAMED(3, "NAMED", "NAMED");

	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int LOCAL_VALUE = 2;
	public static final int NAMED_VALUE = 3;

	private static final NoneLocalNamedChoice[] VALUES_ARRAY =
		new NoneLocalNamedChoice[] {
			NULL,
			NONE,
			LOCAL,
			NAMED
		};

	/**
	 * Unmodifiable list view in value order.
	 */
	public static final List<NoneLocalNamedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive scan in array order: "LOCAL" returns LOCAL, while "Local" and null
	 * return null.
	 */
	public static NoneLocalNamedChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static NoneLocalNamedChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Resolves 0 to the NULL constant, not to Java null; Java null comes back only for values
	 * outside 0 to 3.
	 */
	public static NoneLocalNamedChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case LOCAL_VALUE: return LOCAL;
			case NAMED_VALUE: return NAMED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private NoneLocalNamedChoice(int value, String name, String literal) {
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
