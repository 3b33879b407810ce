/*
 * Enumerates letter-case choices coded 0 to 4, whose names are full words and whose literals,
 * apart from NULL's, are single letters. Static lookups map a literal, a name or a code back to
 * the constant, returning null on no match.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CaseType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	UPPER(1, "UPPER", "U"),
	LOWER(2, "LOWER", "L"),
	MIXED(3, "MIXED", "M"),
	PRESERVED(4, "PRESERVED", "P");

	public static final int NULL_VALUE = 0;
	public static final int UPPER_VALUE = 1;
	public static final int LOWER_VALUE = 2;
	public static final int MIXED_VALUE = 3;
	public static final int PRESERVED_VALUE = 4;

	private static final CaseType[] VALUES_ARRAY =
		new CaseType[] {
			NULL,
			UPPER,
			LOWER,
			MIXED,
			PRESERVED
		};

	public static final List<CaseType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the one-letter literal, so get("U") returns UPPER but get("UPPER") returns null; use
	 * getByName for full words.
	 */
	public static CaseType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CaseType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * A null name returns null, since equals(null) is false for every constant.
	 */
	public static CaseType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CaseType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 4 return null.
	 */
	public static CaseType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case UPPER_VALUE: return UPPER;
			case LOWER_VALUE: return LOWER;
			case MIXED_VALUE: return MIXED;
			case PRESERVED_VALUE: return PRESERVED;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private CaseType(int value, String name, String literal) {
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
	 * Yields the short literal, e.g. "P" for PRESERVED, which is the form get(String) accepts.
	 */
	public String toString() {
		return literal;
	}
}
