package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Restore Process Selection Mode</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getRestoreProcessSelectionMode()
 * @model
 */
public enum RestoreProcessSelectionMode implements Enumerator {
	NULL(0, "NULL", "NULL"),
	DATAMODEL(1, "DATAMODEL", "DATAMODEL"),
	GROUP(2, "GROUP", "GROUP"),
	/**
	 * The literal "DESC" differs from the name "DESCRIPTION". toString() and get(String) use
	 * "DESC", while getByName and Enum.valueOf use "DESCRIPTION", so get("DESCRIPTION") returns
	 * null.
	 */
	DESCRIPTION(3, "DESCRIPTION", "DESC"),
	DATE(4, "DATE", "DATE");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>DATAMODEL</b></em>' literal value.
	 * @see #DATAMODEL
	 */
	public static final int DATAMODEL_VALUE = 1;

	/**
	 * The '<em><b>GROUP</b></em>' literal value.
	 * @see #GROUP
	 */
	public static final int GROUP_VALUE = 2;

	/**
	 * The '<em><b>DESCRIPTION</b></em>' literal value.
	 * @see #DESCRIPTION
	 */
	public static final int DESCRIPTION_VALUE = 3;

	/**
	 * The '<em><b>DATE</b></em>' literal value.
	 * @see #DATE
	 */
	public static final int DATE_VALUE = 4;

	/**
	 * The string lookups and VALUES cover only what is listed here, in this order. Keep it in step
	 * with the declared enumerators.
	 */
	private static final RestoreProcessSelectionMode[] VALUES_ARRAY = new RestoreProcessSelectionMode[] {
		NULL,
		DATAMODEL,
		GROUP,
		DESCRIPTION,
		DATE
	};

	/**
	 * A public read-only list of all the '<em><b>Restore Process Selection Mode</b></em>' enumerators.
	 */
	public static final List<RestoreProcessSelectionMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static RestoreProcessSelectionMode get(String literal) {
		// This compares against toString(), which is the literal, so "DESC" finds DESCRIPTION and
		// "DESCRIPTION" finds nothing. The match is case-sensitive, and a null argument returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestoreProcessSelectionMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static RestoreProcessSelectionMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RestoreProcessSelectionMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static RestoreProcessSelectionMode get(int value) {
		// This is keyed on the explicit ints, so get(3) is DESCRIPTION. Anything outside 0..4
		// returns Java null, not the NULL enumerator.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DATAMODEL_VALUE: return DATAMODEL;
			case GROUP_VALUE: return GROUP;
			case DESCRIPTION_VALUE: return DESCRIPTION;
			case DATE_VALUE: return DATE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private RestoreProcessSelectionMode(int value, String name, String literal) {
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
