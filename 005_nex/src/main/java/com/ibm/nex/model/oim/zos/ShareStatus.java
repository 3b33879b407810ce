/*
 * Defines share statuses: NULL with value 0, NOTSHARED with 1 and OWNER with 2. Lookups by
 * literal, by name and by int each return the matching constant. On a miss they return Java null,
 * which is not the NULL constant.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ShareStatus implements Enumerator {

	NULL(0, "NULL", "NULL"),
	NOTSHARED(1, "NOTSHARED", "NOTSHARED"),
	OWNER(2, "OWNER", "OWNER");

	public static final int NULL_VALUE = 0;
	public static final int NOTSHARED_VALUE = 1;
	public static final int OWNER_VALUE = 2;

	private static final ShareStatus[] VALUES_ARRAY =
		new ShareStatus[] {
			NULL,
			NOTSHARED,
			OWNER
		};

	/**
	 * Unmodifiable list in declaration order; any attempt to change it throws
	 * UnsupportedOperationException.
	 */
	public static final List<ShareStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal; get("OWNER") returns OWNER, and get("owner") or
	 * get(null) returns null.
	 */
	public static ShareStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ShareStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ShareStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ShareStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ShareStatus get(int value) {
		// get(1) returns NOTSHARED; any int other than 0, 1 or 2 returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NOTSHARED_VALUE: return NOTSHARED;
			case OWNER_VALUE: return OWNER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ShareStatus(int value, String name, String literal) {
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
