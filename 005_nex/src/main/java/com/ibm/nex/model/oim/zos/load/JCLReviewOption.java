/*
 * Enumerates four JCL review settings as fixed constants, each mapped to an int code, and gives
 * three lookups back to a constant: by literal, by name and by int code. Every lookup returns null
 * rather than throwing when nothing matches. Each constant's name and literal are the same text,
 * so get(String) and getByName give the same answer for any input.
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
public enum JCLReviewOption implements Enumerator {

	/**
	 * NULL is an ordinary constant with code 0, distinct from the Java null that the lookups
	 * return on a miss.
	 */
	NULL(0, "NULL", "NULL"),
	NONE(1, "NONE", "NONE"),
	REVIEW(2, "REVIEW", "REVIEW"),
	SAVE(3, "SAVE", "SAVE");

	/**
	 * These codes must match the constructor arguments above, because get(int) switches on them;
	 * get(2) returns REVIEW, get(7) returns null.
	 */
	public static final int NULL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int REVIEW_VALUE = 2;
	public static final int SAVE_VALUE = 3;

	private static final JCLReviewOption[] VALUES_ARRAY =
		new JCLReviewOption[] {
			NULL,
			NONE,
			REVIEW,
			SAVE
		};

	public static final List<JCLReviewOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static JCLReviewOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JCLReviewOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static JCLReviewOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JCLReviewOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static JCLReviewOption get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case NONE_VALUE: return NONE;
			case REVIEW_VALUE: return REVIEW;
			case SAVE_VALUE: return SAVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private JCLReviewOption(int value, String name, String literal) {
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
