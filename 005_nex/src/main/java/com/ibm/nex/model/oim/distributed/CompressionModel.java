/*
 * Defines the three compression-model constants NULL, INLINE and POST, each fixed to an int value,
 * a name and a literal, and resolves them back from text or an int through three static lookups.
 * The literal and name are equal for every constant here, so get(String) and getByName give the
 * same result for the same text. Unknown input returns Java null rather than throwing.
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
public enum CompressionModel implements Enumerator {

	NULL(0, "NULL", "NULL"),
	INLINE(1, "INLINE", "INLINE"),
	POST(2, "POST", "POST");

	public static final int NULL_VALUE = 0;
	public static final int INLINE_VALUE = 1;
	public static final int POST_VALUE = 2;

	private static final CompressionModel[] VALUES_ARRAY =
		new CompressionModel[] {
			NULL,
			INLINE,
			POST
		};

	/**
	 * Read-only list view over VALUES_ARRAY in value order; add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<CompressionModel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CompressionModel get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CompressionModel result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CompressionModel getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CompressionModel result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0, 1 and 2 through the *_VALUE constants; any other number, such as 3 or -1, falls out
	 * of the switch and returns null.
	 */
	public static CompressionModel get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case INLINE_VALUE: return INLINE;
			case POST_VALUE: return POST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CompressionModel(int value, String name, String literal) {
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
