package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Yes No Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getYesNoChoice()
 * @model
 */
public enum YesNoChoice implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * Name and literal differ here: get("Y") finds YES but get("YES") does not, while
	 * getByName("YES") does.
	 */
	YES(1, "YES", "Y"),
	NO(2, "NO", "N");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>YES</b></em>' literal value.
	 * @see #YES
	 */
	public static final int YES_VALUE = 1;

	/**
	 * The '<em><b>NO</b></em>' literal value.
	 * @see #NO
	 */
	public static final int NO_VALUE = 2;

	private static final YesNoChoice[] VALUES_ARRAY = new YesNoChoice[] {
		NULL,
		YES,
		NO
	};

	/**
	 * A public read-only list of all the '<em><b>Yes No Choice</b></em>' enumerators.
	 */
	public static final List<YesNoChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static YesNoChoice get(String literal) {
		// A null or lowercase argument such as "y" matches nothing, since equals is exact and
		// case-sensitive.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static YesNoChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static YesNoChoice get(int value) {
		// Values outside 0 to 2 return null rather than NULL, which is a real literal with value
		// 0.
		switch (value) {
			case NULL_VALUE: return NULL;
			case YES_VALUE: return YES;
			case NO_VALUE: return NO;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private YesNoChoice(int value, String name, String literal) {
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
		// Returning the literal means YES prints as "Y" and NO as "N", not as their names.
		return literal;
	}
}
