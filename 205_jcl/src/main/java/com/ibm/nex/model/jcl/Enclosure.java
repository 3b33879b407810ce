package com.ibm.nex.model.jcl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Enclosure</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getEnclosure()
 * @model
 */
public enum Enclosure implements Enumerator {
	APOSTROPHES(0, "APOSTROPHES", "APOSTROPHES"),
	PARENTHESES(1, "PARENTHESES", "PARENTHESES");

	/**
	 * The '<em><b>APOSTROPHES</b></em>' literal value.
	 * @see #APOSTROPHES
	 */
	public static final int APOSTROPHES_VALUE = 0;

	/**
	 * The '<em><b>PARENTHESES</b></em>' literal value.
	 * @see #PARENTHESES
	 */
	public static final int PARENTHESES_VALUE = 1;

	private static final Enclosure[] VALUES_ARRAY = new Enclosure[] {
		APOSTROPHES,
		PARENTHESES
	};

	/**
	 * A public read-only list of all the '<em><b>Enclosure</b></em>' enumerators.
	 */
	public static final List<Enclosure> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Enclosure get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Enclosure result = VALUES_ARRAY[i];
			// Matches on toString(), which returns the literal, and is case-sensitive; a null
			// argument matches nothing and yields null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static Enclosure getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Enclosure result = VALUES_ARRAY[i];
			// Name and literal are the same text for both constants, so this lookup and
			// get(String) accept the same strings.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Enclosure get(int value) {
		// Each case constant must equal the first constructor argument of its literal, or get(int)
		// and getValue() will disagree; any other number gives null.
		switch (value) {
			case APOSTROPHES_VALUE: return APOSTROPHES;
			case PARENTHESES_VALUE: return PARENTHESES;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private Enclosure(int value, String name, String literal) {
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
		// get(String) relies on this returning the literal.
		return literal;
	}
}
