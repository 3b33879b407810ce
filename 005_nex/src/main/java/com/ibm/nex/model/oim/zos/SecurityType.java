/*
 * Defines four security types: NULL, PUBLIC, READONLY and PRIVATE, with int values 0 to 3. Static
 * lookups by literal, by name and by int return the matching constant, or Java null when nothing
 * matches. Because name and literal are identical for each constant, both string lookups behave
 * alike.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum SecurityType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	PUBLIC(1, "PUBLIC", "PUBLIC"),
	READONLY(2, "READONLY", "READONLY"),
	PRIVATE(3, "PRIVATE", "PRIVATE");

	public static final int NULL_VALUE = 0;
	public static final int PUBLIC_VALUE = 1;
	public static final int READONLY_VALUE = 2;
	public static final int PRIVATE_VALUE = 3;

	private static final SecurityType[] VALUES_ARRAY =
		new SecurityType[] {
			NULL,
			PUBLIC,
			READONLY,
			PRIVATE
		};

	/**
	 * Read-only list holding all four constants in declaration order; changing it throws
	 * UnsupportedOperationException.
	 */
	public static final List<SecurityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Tests each literal with case-sensitive equals in array order; a null or unknown string
	 * returns null instead of throwing.
	 */
	public static SecurityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SecurityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SecurityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SecurityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SecurityType get(int value) {
		// Four cases cover values 0 to 3, for example get(3) returns PRIVATE, and get(4) returns
		// null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case PUBLIC_VALUE: return PUBLIC;
			case READONLY_VALUE: return READONLY;
			case PRIVATE_VALUE: return PRIVATE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SecurityType(int value, String name, String literal) {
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

	public String toString() {
		return literal;
	}
}
