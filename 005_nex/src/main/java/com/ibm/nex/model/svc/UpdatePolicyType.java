/*
 * Maps an update policy between its enum constant, an int code from 0 to 2 and a string literal,
 * so the policy can be read from either form. The static lookups by literal, by name and by code
 * return null when nothing matches. VALUES is a read-only list in declaration order.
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
public enum UpdatePolicyType implements Enumerator {

	UPDATE(0, "UPDATE", "UPDATE"),
	INSERT(1, "INSERT", "INSERT"),
	UPDATE_OR_INSERT(2, "UPDATE_OR_INSERT", "UPDATE_OR_INSERT");

	public static final int UPDATE_VALUE = 0;
	public static final int INSERT_VALUE = 1;
	public static final int UPDATE_OR_INSERT_VALUE = 2;

	private static final UpdatePolicyType[] VALUES_ARRAY =
		new UpdatePolicyType[] {
			UPDATE,
			INSERT,
			UPDATE_OR_INSERT
		};

	public static final List<UpdatePolicyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal; the comparison is exact, so
	 * "update_or_insert" or null yields null.
	 */
	public static UpdatePolicyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UpdatePolicyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static UpdatePolicyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UpdatePolicyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Each code constant maps to one policy, e.g. 2 gives UPDATE_OR_INSERT; a code outside 0 to 2,
	 * such as 3 or -1, gives null rather than an exception.
	 */
	public static UpdatePolicyType get(int value) {
		switch (value) {
			case UPDATE_VALUE: return UPDATE;
			case INSERT_VALUE: return INSERT;
			case UPDATE_OR_INSERT_VALUE: return UPDATE_OR_INSERT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private UpdatePolicyType(int value, String name, String literal) {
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
