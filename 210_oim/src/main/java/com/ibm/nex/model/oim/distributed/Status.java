/*
 * Defines five status choices as an EMF Enumerator in which every literal except NULL's is a short
 * code that differs from the name. Values run from 0 to 4 in declaration order. Static lookups
 * resolve a code, a name or an int to a constant and return null otherwise.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Status implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * Literal codes differ from names: get("K") returns KNOWN, while get("KNOWN") returns null and
	 * only getByName("KNOWN") finds it.
	 */
	KNOWN(1, "KNOWN", "K"),
	NEW_KNOWN(2, "NEW_KNOWN", "NEWK"),
	UNKNOWN(3, "UNKNOWN", "UNK"),
	NEW_UNKNOWN(4, "NEW_UNKNOWN", "NEWUNK");
	
	public static final int NULL_VALUE = 0;
	public static final int KNOWN_VALUE = 1;
	public static final int NEW_KNOWN_VALUE = 2;
	public static final int UNKNOWN_VALUE = 3;
	public static final int NEW_UNKNOWN_VALUE = 4;

	private static final Status[] VALUES_ARRAY = new Status[] {
			NULL,
			KNOWN,
			NEW_KNOWN,
			UNKNOWN,
			NEW_UNKNOWN,
	};

	public static final List<Status> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Uses exact equality, so "NEWK" never matches "K" even though they share a letter. Because
	 * all literals are distinct, the order of VALUES_ARRAY does not change the result.
	 */
	public static Status get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Status getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(5), or any other int outside 0 to 4, reaches default and returns null.
	 */
	public static Status get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case KNOWN_VALUE:
			return KNOWN;
		case NEW_KNOWN_VALUE:
			return NEW_KNOWN;
		case UNKNOWN_VALUE:
			return UNKNOWN;
		case NEW_UNKNOWN_VALUE:
			return NEW_UNKNOWN;
		default: 
			return null;
		}
	}

	private final int value;
	private final String name;
	private final String literal;

	private Status(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
	
}
