package com.ibm.nex.core.models.oim.policy;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Ralative Retention Date Type</b></em>',
 * and utility methods for working with them.
 */
public enum RalativeRetentionDateType implements Enumerator {
	/**
	 * The '<em><b>CREATION DATE</b></em>' literal object.
	 */
	CREATION_DATE(0, "CREATION_DATE", "CREATION_DATE"),

	/**
	 * The '<em><b>USER INPUT DATE</b></em>' literal object.
	 */
	USER_INPUT_DATE(1, "USER_INPUT_DATE", "USER_INPUT_DATE"),

	/**
	 * The '<em><b>HIGHEST DATE IN DATAMODEL</b></em>' literal object.
	 */
	HIGHEST_DATE_IN_DATAMODEL(2, "HIGHEST_DATE_IN_DATAMODEL", "HIGHEST_DATE_IN_DATAMODEL");

	/**
	 * An array of all the '<em><b>Ralative Retention Date Type</b></em>' enumerators.
	 */
	private static final RalativeRetentionDateType[] VALUES_ARRAY =
		new RalativeRetentionDateType[] {
			CREATION_DATE,
			USER_INPUT_DATE,
			HIGHEST_DATE_IN_DATAMODEL,
		};

	/**
	 * Returns the '<em><b>Ralative Retention Date Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RalativeRetentionDateType get(String literal) {
		// Scans in declaration order and returns the first constant whose literal equals the
		// argument. A null or unknown literal returns null rather than throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RalativeRetentionDateType result = VALUES_ARRAY[i];
			if (result.getLiteral().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Ralative Retention Date Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RalativeRetentionDateType getByName(String name) {
		// Every constant has the same name and literal, so this returns the same result as
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RalativeRetentionDateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Ralative Retention Date Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RalativeRetentionDateType get(int value) {
		// Values run from 0 to 2. Any other int, including a negative one, returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RalativeRetentionDateType result = VALUES_ARRAY[i];
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private RalativeRetentionDateType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the integer value of the enumerator.
	 */
	public int getValue() {
		return value;
	}

} //RalativeRetentionDateType
