package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Data Objects Both Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDataObjectsBothChoice()
 * @model
 */
public enum DataObjectsBothChoice implements Enumerator {
	/**
	 * NULL is an ordinary constant with value 0 and literal "NULL". It is not the Java null that
	 * the lookup methods return when nothing matches.
	 */
	NULL(0, "NULL", "NULL"),
	DATA(1, "DATA", "DATA"),
	OBJECTS(2, "OBJECTS", "OBJECTS"),
	BOTH(3, "BOTH", "BOTH");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>DATA</b></em>' literal value.
	 * @see #DATA
	 */
	public static final int DATA_VALUE = 1;

	/**
	 * The '<em><b>OBJECTS</b></em>' literal value.
	 * @see #OBJECTS
	 */
	public static final int OBJECTS_VALUE = 2;

	/**
	 * The '<em><b>BOTH</b></em>' literal value.
	 * @see #BOTH
	 */
	public static final int BOTH_VALUE = 3;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 3. The lookups scan it
	 * front to back.
	 */
	private static final DataObjectsBothChoice[] VALUES_ARRAY = new DataObjectsBothChoice[] {
		NULL,
		DATA,
		OBJECTS,
		BOTH
	};

	/**
	 * A public read-only list of all the '<em><b>Data Objects Both Choice</b></em>' enumerators.
	 */
	public static final List<DataObjectsBothChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DataObjectsBothChoice get(String literal) {
		// Matches on toString(), which returns the literal. A null or unknown literal falls
		// through to null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DataObjectsBothChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DataObjectsBothChoice get(int value) {
		// Each case label must stay equal to the value passed to its constant above, or get(int)
		// and getValue() disagree. Inputs such as 4 or -1 return null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DATA_VALUE: return DATA;
			case OBJECTS_VALUE: return OBJECTS;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DataObjectsBothChoice(int value, String name, String literal) {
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
