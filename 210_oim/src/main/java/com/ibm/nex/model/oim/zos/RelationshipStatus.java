package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Relationship Status</b></em>',
 * and utility methods for working with them.
 */
public enum RelationshipStatus implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"), /**
	 * The '<em><b>NEW</b></em>' literal object.
	 * @see #NEW_VALUE
	 */
	NEW(1, "NEW", "NEW"), /**
	 * The '<em><b>SELECTED</b></em>' literal object.
	 * @see #SELECTED_VALUE
	 */
	SELECTED(2, "SELECTED", "SEL"), /**
	 * The '<em><b>NOTSELECTED</b></em>' literal object.
	 * @see #NOTSELECTED_VALUE
	 */
	NOTSELECTED(3, "NOTSELECTED", "UNSEL"), /**
	 * The '<em><b>UNKNOWN</b></em>' literal object.
	 * @see #UNKNOWN_VALUE
	 */
	UNKNOWN(4, "UNKNOWN", "UNK");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>NEW</b></em>' literal value.
	 * @see #NEW
	 */
	public static final int NEW_VALUE = 1;

	/**
	 * The '<em><b>SELECTED</b></em>' literal value.
	 * @see #SELECTED
	 */
	public static final int SELECTED_VALUE = 2;

	/**
	 * The '<em><b>NOTSELECTED</b></em>' literal value.
	 * @see #NOTSELECTED
	 */
	public static final int NOTSELECTED_VALUE = 3;

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * @see #UNKNOWN
	 */
	public static final int UNKNOWN_VALUE = 4;

	/**
	 * An array of all the '<em><b>Relationship Status</b></em>' enumerators.
	 */
	private static final RelationshipStatus[] VALUES_ARRAY =
		new RelationshipStatus[] {
			NULL,
			NEW,
			SELECTED,
			NOTSELECTED,
			UNKNOWN,
		};

	/**
	 * A public read-only list of all the '<em><b>Relationship Status</b></em>' enumerators.
	 */
	public static final List<RelationshipStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Relationship Status</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipStatus get(String literal) {
		// Compares against literals, which differ from names here: SELECTED is "SEL", NOTSELECTED
		// is "UNSEL" and UNKNOWN is "UNK".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipStatus result = VALUES_ARRAY[i];
			// The literal is the receiver of equals, so a null argument matches nothing and the
			// method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal gives null, not an exception, so callers must check the
		// result.
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Status</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipStatus getByName(String name) {
		// Use this method for names like "SELECTED"; get(String) only accepts the short literal
		// "SEL".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Status</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipStatus get(int value) {
		// Codes outside 0 to 4 fall through to a null return.
		switch (value) {
			// NULL is a real enumerator with code 0, not the Java null returned for unknown codes.
			case NULL_VALUE: return NULL;
			case NEW_VALUE: return NEW;
			case SELECTED_VALUE: return SELECTED;
			case NOTSELECTED_VALUE: return NOTSELECTED;
			case UNKNOWN_VALUE: return UNKNOWN;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private RelationshipStatus(int value, String name, String literal) {
		// The codes must match the *_VALUE constants so that get(int) returns the same constant
		// getValue() reports.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the int value of the enumerator.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Gives the short literal, so string forms of SELECTED read "SEL", not the name.
		return literal;
	}
	
} //RelationshipStatus
