/*
 * Lists the five change kinds a change record can take, each with a fixed int value, a name and a
 * literal, which here share the same text. Static lookups map a literal, a name or an int back to
 * a constant and return null when nothing matches.
 */
package com.ibm.nex.model.rec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ChangeType implements Enumerator {
	MATCHED(0, "MATCHED", "MATCHED"),
	ADDED(1, "ADDED", "ADDED"),
	DELETED(2, "DELETED", "DELETED"),
	AFFECTED(3, "AFFECTED", "AFFECTED"),
	CHANGED(4, "CHANGED", "CHANGED");
	
	public static final int MATCHED_VALUE = 0;
	public static final int ADDED_VALUE = 1;
	public static final int DELETED_VALUE = 2;
	public static final int AFFECTED_VALUE = 3;
	public static final int CHANGED_VALUE = 4;
	
	private static final ChangeType[] VALUES_ARRAY =
		new ChangeType[] {
			MATCHED,
			ADDED,
			DELETED,
			AFFECTED,
			CHANGED,
		};
	
	/**
	 * Read-only list in declaration order, so VALUES.get(i).getValue() equals i for each constant.
	 */
	public static final List<ChangeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Matches on toString(), which returns the literal; the comparison is case-sensitive, so
	 * "added" yields null while "ADDED" yields ADDED.
	 */
	public static ChangeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChangeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Same scan as get(String), but compares getName() instead of the literal.
	 */
	public static ChangeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChangeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Maps the int constants back, for example 3 gives AFFECTED; any value outside 0 to 4 gives
	 * null.
	 */
	public static ChangeType get(int value) {
		switch (value) {
		case MATCHED_VALUE: return MATCHED;
		case ADDED_VALUE: return ADDED;
		case DELETED_VALUE: return DELETED;
		case AFFECTED_VALUE: return AFFECTED;
		case CHANGED_VALUE: return CHANGED;
		}
		return null;
	}
	
	private final int value;
	
	private final String name;
	
	private final String literal;
	
	private ChangeType(int value, String name, String literal) {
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

} // ChangeType
