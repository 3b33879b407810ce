/*
 * Enumerates twelve kinds of database object with values 0 to 11, each carrying a name and a
 * literal. Every literal equals its name except USER_DEFINED_TYPE, whose literal is "UDT", so
 * get(String) and getByName diverge for it. The static lookups return null on an unknown key, and
 * toString yields the literal.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DatabaseObjectType implements Enumerator {
	NULL(0, "NULL", "NULL"), ASSEMBLY(1, "ASSEMBLY", "ASSEMBLY"), DEFAULT(2,
			"DEFAULT", "DEFAULT"), FUNCTION(3, "FUNCTION", "FUNCTION"), PACKAGE(
			4, "PACKAGE", "PACKAGE"), PARTITION_FUNCTION(5,
			"PARTITION_FUNCTION", "PARTITION_FUNCTION"), PARTITION_SCHEME(6,
			"PARTITION_SCHEME", "PARTITION_SCHEME"), PROCEDURE(7, "PROCEDURE",
			"PROCEDURE"), RULE(8, "RULE", "RULE"), SEQUENCE(9, "SEQUENCE",
			"SEQUENCE"), USER_DEFINED_TYPE(10, "USER_DEFINED_TYPE", "UDT"), VIEW(
			11, "VIEW", "VIEW");

	public static final int NULL_VALUE = 0;
	public static final int ASSEMBLY_VALUE = 1;
	public static final int DEFAULT_VALUE = 2;
	public static final int FUNCTION_VALUE = 3;
	public static final int PACKAGE_VALUE = 4;
	public static final int PARTITION_FUNCTION_VALUE = 5;
	public static final int PARTITION_SCHEME_VALUE = 6;
	public static final int PROCEDURE_VALUE = 7;
	public static final int RULE_VALUE = 8;
	public static final int SEQUENCE_VALUE = 9;
	public static final int USER_DEFINED_TYPE_VALUE = 10;
	public static final int VIEW_VALUE = 11;

	private static final DatabaseObjectType[] VALUES_ARRAY = new DatabaseObjectType[] {
			NULL, ASSEMBLY, DEFAULT, FUNCTION, PACKAGE, PARTITION_FUNCTION,
			PARTITION_SCHEME, PROCEDURE, RULE, SEQUENCE, USER_DEFINED_TYPE,
			VIEW, };

	public static final List<DatabaseObjectType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against the literal: get("UDT") returns USER_DEFINED_TYPE, while
	 * get("USER_DEFINED_TYPE") finds nothing and returns null.
	 */
	public static DatabaseObjectType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseObjectType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches against the name, so getByName("USER_DEFINED_TYPE") succeeds where get(String)
	 * fails; use this when the text came from name() or getName().
	 */
	public static DatabaseObjectType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseObjectType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps the stored int back to a constant; get(10) returns USER_DEFINED_TYPE, and values above
	 * 11 or below 0 return null.
	 */
	public static DatabaseObjectType get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case ASSEMBLY_VALUE:
			return ASSEMBLY;
		case DEFAULT_VALUE:
			return DEFAULT;
		case FUNCTION_VALUE:
			return FUNCTION;
		case PACKAGE_VALUE:
			return PACKAGE;
		case PARTITION_FUNCTION_VALUE:
			return PARTITION_FUNCTION;
		case PARTITION_SCHEME_VALUE:
			return PARTITION_SCHEME;
		case PROCEDURE_VALUE:
			return PROCEDURE;
		case RULE_VALUE:
			return RULE;
		case SEQUENCE_VALUE:
			return SEQUENCE;
		case USER_DEFINED_TYPE_VALUE:
			return USER_DEFINED_TYPE;
		case VIEW_VALUE:
			return VIEW;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DatabaseObjectType(int value, String name, String literal) {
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
	 * Returns the literal, not the identifier, so USER_DEFINED_TYPE prints as "UDT", and
	 * get(toString()) returns the same constant for each value.
	 */
	public String toString() {
		return literal;
	}
}
