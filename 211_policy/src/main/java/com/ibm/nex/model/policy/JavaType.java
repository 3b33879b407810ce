package com.ibm.nex.model.policy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Java Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getJavaType()
 * @model
 */
public enum JavaType implements Enumerator {
	/**
	 * The first argument must equal the matching *_VALUE constant, because get(int) resolves
	 * through those constants and not through this argument.
	 */
	STRING(0, "STRING", "STRING"),
	BOOLEAN(1, "BOOLEAN", "BOOLEAN"),
	INTEGER(2, "INTEGER", "INTEGER"),
	LONG(3, "LONG", "LONG"),
	DOUBLE(4, "DOUBLE", "DOUBLE"),
	DATE(5, "DATE", "DATE"),
	OBJECT(6, "OBJECT", "OBJECT"),
	ESTRING_TO_STRING_MAP_ENTRY(7, "ESTRING_TO_STRING_MAP_ENTRY", "ESTRING_TO_STRING_MAP_ENTRY"),
	ENUM(8, "ENUM", "ENUM");

	/**
	 * The '<em><b>STRING</b></em>' literal value.
	 * @see #STRING
	 */
	public static final int STRING_VALUE = 0;

	/**
	 * The '<em><b>BOOLEAN</b></em>' literal value.
	 * @see #BOOLEAN
	 */
	public static final int BOOLEAN_VALUE = 1;

	/**
	 * The '<em><b>INTEGER</b></em>' literal value.
	 * @see #INTEGER
	 */
	public static final int INTEGER_VALUE = 2;

	/**
	 * The '<em><b>LONG</b></em>' literal value.
	 * @see #LONG
	 */
	public static final int LONG_VALUE = 3;

	/**
	 * The '<em><b>DOUBLE</b></em>' literal value.
	 * @see #DOUBLE
	 */
	public static final int DOUBLE_VALUE = 4;

	/**
	 * The '<em><b>DATE</b></em>' literal value.
	 * @see #DATE
	 */
	public static final int DATE_VALUE = 5;

	/**
	 * The '<em><b>OBJECT</b></em>' literal value.
	 * @see #OBJECT
	 */
	public static final int OBJECT_VALUE = 6;

	/**
	 * The '<em><b>ESTRING_TO_STRING_MAP_ENTRY</b></em>' literal value.
	 * @see #ESTRING_TO_STRING_MAP_ENTRY
	 */
	public static final int ESTRING_TO_STRING_MAP_ENTRY_VALUE = 7;

	/**
	 * The '<em><b>ENUM</b></em>' literal value.
	 * @see #ENUM
	 */
	public static final int ENUM_VALUE = 8;

	/**
	 * Entries run in integer-value order from 0 to 8. VALUES exposes this same order as a
	 * read-only list.
	 */
	private static final JavaType[] VALUES_ARRAY = new JavaType[] {
		STRING,
		BOOLEAN,
		INTEGER,
		LONG,
		DOUBLE,
		DATE,
		OBJECT,
		ESTRING_TO_STRING_MAP_ENTRY,
		ENUM
	};

	/**
	 * A public read-only list of all the '<em><b>Java Type</b></em>' enumerators.
	 */
	public static final List<JavaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static JavaType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JavaType result = VALUES_ARRAY[i];
			// This compares against toString(), which returns the literal, not the name. The match
			// is case-sensitive. A null argument never matches, so the method returns null rather
			// than throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static JavaType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JavaType result = VALUES_ARRAY[i];
			// A null name yields null, since every constant's name is non-null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static JavaType get(int value) {
		// Any value outside 0 to 8, including a negative one, falls through to null.
		switch (value) {
			case STRING_VALUE: return STRING;
			case BOOLEAN_VALUE: return BOOLEAN;
			case INTEGER_VALUE: return INTEGER;
			case LONG_VALUE: return LONG;
			case DOUBLE_VALUE: return DOUBLE;
			case DATE_VALUE: return DATE;
			case OBJECT_VALUE: return OBJECT;
			case ESTRING_TO_STRING_MAP_ENTRY_VALUE: return ESTRING_TO_STRING_MAP_ENTRY;
			case ENUM_VALUE: return ENUM;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private JavaType(int value, String name, String literal) {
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
		// get(String) relies on this returning the literal, so changing it changes which strings
		// resolve.
		return literal;
	}
}
