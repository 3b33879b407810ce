package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Map Source Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getMapSourceType()
 * @model
 */
public enum MapSourceType implements Enumerator {
	/**
	 * Integer values run 0 to 4 and must stay equal to the *_VALUE constants used by get(int).
	 * Literals are single letters except for NULL, so EXTRACT_FILE prints as "X".
	 */
	NULL(0, "NULL", "NULL"),
	EXTRACT_FILE(1, "EXTRACT_FILE", "X"),
	LOCAL_ACCESS_DEFINITION(2, "LOCAL_ACCESS_DEFINITION", "L"),
	NAMED_ACCESS_DEFINITION(3, "NAMED_ACCESS_DEFINITION", "A"),
	DATABASE_TABLE(4, "DATABASE_TABLE", "D");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>EXTRACT_FILE</b></em>' literal value.
	 * @see #EXTRACT_FILE
	 */
	public static final int EXTRACT_FILE_VALUE = 1;

	/**
	 * The '<em><b>LOCAL_ACCESS_DEFINITION</b></em>' literal value.
	 * @see #LOCAL_ACCESS_DEFINITION
	 */
	public static final int LOCAL_ACCESS_DEFINITION_VALUE = 2;

	/**
	 * The '<em><b>NAMED_ACCESS_DEFINITION</b></em>' literal value.
	 * @see #NAMED_ACCESS_DEFINITION
	 */
	public static final int NAMED_ACCESS_DEFINITION_VALUE = 3;

	/**
	 * The '<em><b>DATABASE_TABLE</b></em>' literal value.
	 * @see #DATABASE_TABLE
	 */
	public static final int DATABASE_TABLE_VALUE = 4;

	/**
	 * The string lookups scan this array in order and return the first match, so each literal and
	 * each name must stay unique within the enum.
	 */
	private static final MapSourceType[] VALUES_ARRAY = new MapSourceType[] {
		NULL,
		EXTRACT_FILE,
		LOCAL_ACCESS_DEFINITION,
		NAMED_ACCESS_DEFINITION,
		DATABASE_TABLE
	};

	/**
	 * A public read-only list of all the '<em><b>Map Source Type</b></em>' enumerators.
	 */
	public static final List<MapSourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static MapSourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MapSourceType result = VALUES_ARRAY[i];
			// Expects a single-letter literal such as "D". Passing the name "DATABASE_TABLE"
			// returns null; getByName accepts that form.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static MapSourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MapSourceType result = VALUES_ARRAY[i];
			// A null name fails every equals test and ends in null, with no exception.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static MapSourceType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case EXTRACT_FILE_VALUE: return EXTRACT_FILE;
			case LOCAL_ACCESS_DEFINITION_VALUE: return LOCAL_ACCESS_DEFINITION;
			case NAMED_ACCESS_DEFINITION_VALUE: return NAMED_ACCESS_DEFINITION;
			case DATABASE_TABLE_VALUE: return DATABASE_TABLE;
		}
		// Reached for any value outside 0 to 4, for example 5 or -1.
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private MapSourceType(int value, String name, String literal) {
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
