package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Left Center Right Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getLeftCenterRightChoice()
 * @model
 */
public enum LeftCenterRightChoice implements Enumerator {
	/**
	 * Names and literals differ except for NULL. get("L") finds LEFT, get("LEFT") returns null,
	 * and getByName("LEFT") finds it.
	 */
	NULL(0, "NULL", "NULL"),
	LEFT(1, "LEFT", "L"),
	CENTER(2, "CENTER", "C"),
	RIGHT(3, "RIGHT", "R");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>LEFT</b></em>' literal value.
	 * @see #LEFT
	 */
	public static final int LEFT_VALUE = 1;

	/**
	 * The '<em><b>CENTER</b></em>' literal value.
	 * @see #CENTER
	 */
	public static final int CENTER_VALUE = 2;

	/**
	 * The '<em><b>RIGHT</b></em>' literal value.
	 * @see #RIGHT
	 */
	public static final int RIGHT_VALUE = 3;

	/**
	 * Kept in value order 0 to 3. VALUES is an unmodifiable view of this same array, so it lists
	 * the constants in that order.
	 */
	private static final LeftCenterRightChoice[] VALUES_ARRAY = new LeftCenterRightChoice[] {
		NULL,
		LEFT,
		CENTER,
		RIGHT
	};

	/**
	 * A public read-only list of all the '<em><b>Left Center Right Choice</b></em>' enumerators.
	 */
	public static final List<LeftCenterRightChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static LeftCenterRightChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			// Compares the literal through toString(), so changing toString changes which strings
			// this lookup accepts.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static LeftCenterRightChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static LeftCenterRightChoice get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case LEFT_VALUE: return LEFT;
			case CENTER_VALUE: return CENTER;
			case RIGHT_VALUE: return RIGHT;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private LeftCenterRightChoice(int value, String name, String literal) {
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
		// Returns the short literal such as "C", not the constant name. String output therefore
		// converts back only through get(String), not getByName.
		return literal;
	}
}
