package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Name Label Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getNameLabelChoice()
 * @model
 */
public enum NameLabelChoice implements Enumerator {
	/**
	 * NAME and LABEL print as "N" and "L". Only getByName accepts their full names.
	 */
	NULL(0, "NULL", "NULL"),
	NAME(1, "NAME", "N"),
	LABEL(2, "LABEL", "L");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>NAME</b></em>' literal value.
	 * @see #NAME
	 */
	public static final int NAME_VALUE = 1;

	/**
	 * The '<em><b>LABEL</b></em>' literal value.
	 * @see #LABEL
	 */
	public static final int LABEL_VALUE = 2;

	/**
	 * Order follows values 0 to 2, and VALUES exposes it read-only.
	 */
	private static final NameLabelChoice[] VALUES_ARRAY = new NameLabelChoice[] {
		NULL,
		NAME,
		LABEL
	};

	/**
	 * A public read-only list of all the '<em><b>Name Label Choice</b></em>' enumerators.
	 */
	public static final List<NameLabelChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static NameLabelChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			// Exact, case-sensitive match on the literal, so "n" and "NAME" both return null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static NameLabelChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static NameLabelChoice get(int value) {
		// Any value other than 0, 1 or 2 returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case NAME_VALUE: return NAME;
			case LABEL_VALUE: return LABEL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private NameLabelChoice(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
