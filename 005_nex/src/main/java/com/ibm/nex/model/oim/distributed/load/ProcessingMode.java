/*
 * Defines the fixed set of processing modes as an EMF enumerator in which each constant pairs an
 * int value with a name and a literal. get(String) matches the literal that toString() returns,
 * getByName matches the name, and get(int) matches the value. All three return null for no match.
 * For these constants the name and the literal are the same text, so the two string lookups agree.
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
public enum ProcessingMode implements Enumerator {

	NULL(0, "NULL", "NULL"),
	SEQUENCE(1, "SEQUENCE", "SEQUENCE"),
	PARALLEL(2, "PARALLEL", "PARALLEL");

	public static final int NULL_VALUE = 0;
	public static final int SEQUENCE_VALUE = 1;
	public static final int PARALLEL_VALUE = 2;

	/**
	 * The order matches the int values, so VALUES.get(v) equals get(v) for v from 0 to 2.
	 */
	private static final ProcessingMode[] VALUES_ARRAY =
		new ProcessingMode[] {
			NULL,
			SEQUENCE,
			PARALLEL
		};

	public static final List<ProcessingMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Example: "PARALLEL" gives PARALLEL, while "Parallel" gives null.
	 */
	public static ProcessingMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessingMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ProcessingMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessingMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(1) gives SEQUENCE. NULL is an ordinary constant with value 0, not a Java null,
	 * so get(0) is a successful lookup.
	 */
	public static ProcessingMode get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case SEQUENCE_VALUE: return SEQUENCE;
			case PARALLEL_VALUE: return PARALLEL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProcessingMode(int value, String name, String literal) {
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
