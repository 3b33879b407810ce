/*
 * Defines three commit-delete choices, each bound to a fixed int value, a name and a literal.
 * Three static lookups turn a literal, a name or an int back into a constant. Each lookup returns
 * Java null when nothing matches, which is distinct from the constant NULL with value 0.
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
public enum CommitDeleteMethod implements Enumerator {

	NULL(0, "NULL", "NULL"),
	AFTEREACHTABLE(1, "AFTEREACHTABLE", "AFTEREACHTABLE"),
	ATEND(2, "ATEND", "ATEND");

	public static final int NULL_VALUE = 0;
	public static final int AFTEREACHTABLE_VALUE = 1;
	public static final int ATEND_VALUE = 2;

	/**
	 * Fixes the scan order for the lookups and backs VALUES, a read-only list in declaration order
	 * whose add or set calls throw UnsupportedOperationException.
	 */
	private static final CommitDeleteMethod[] VALUES_ARRAY =
		new CommitDeleteMethod[] {
			NULL,
			AFTEREACHTABLE,
			ATEND
		};

	public static final List<CommitDeleteMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans linearly, comparing each literal with equals, so the match is case-sensitive and
	 * get(null) returns null rather than throwing. Name and literal are equal for every constant,
	 * so this and getByName give the same answer.
	 */
	public static CommitDeleteMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CommitDeleteMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CommitDeleteMethod get(int value) {
		// For example get(1) returns AFTEREACHTABLE, and get(3) or any negative value returns
		// null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case AFTEREACHTABLE_VALUE: return AFTEREACHTABLE;
			case ATEND_VALUE: return ATEND;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CommitDeleteMethod(int value, String name, String literal) {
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
