package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Database Object Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDatabaseObjectType()
 * @model
 */
public enum DatabaseObjectType implements Enumerator {
	/**
	 * Literals equal the names except for USER_DEFINED_TYPE, whose literal is "UDT".
	 */
	NULL(0, "NULL", "NULL"),
	ASSEMBLY(1, "ASSEMBLY", "ASSEMBLY"),
	DEFAULT(2, "DEFAULT", "DEFAULT"),
	FUNCTION(3, "FUNCTION", "FUNCTION"),
	PACKAGE(4, "PACKAGE", "PACKAGE"),
	PARTITION_FUNCTION(5, "PARTITION_FUNCTION", "PARTITION_FUNCTION"),
	PARTITION_SCHEME(6, "PARTITION_SCHEME", "PARTITION_SCHEME"),
	PROCEDURE(7, "PROCEDURE", "PROCEDURE"),
	RULE(8, "RULE", "RULE"),
	SEQUENCE(9, "SEQUENCE", "SEQUENCE"),
	/**
	 * get("UDT") and getByName("USER_DEFINED_TYPE") both find this constant.
	 * get("USER_DEFINED_TYPE") returns null, and toString() yields "UDT".
	 */
	USER_DEFINED_TYPE(10, "USER_DEFINED_TYPE", "UDT"),
	VIEW(11, "VIEW", "VIEW");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>ASSEMBLY</b></em>' literal value.
	 * @see #ASSEMBLY
	 */
	public static final int ASSEMBLY_VALUE = 1;

	/**
	 * The '<em><b>DEFAULT</b></em>' literal value.
	 * @see #DEFAULT
	 */
	public static final int DEFAULT_VALUE = 2;

	/**
	 * The '<em><b>FUNCTION</b></em>' literal value.
	 * @see #FUNCTION
	 */
	public static final int FUNCTION_VALUE = 3;

	/**
	 * The '<em><b>PACKAGE</b></em>' literal value.
	 * @see #PACKAGE
	 */
	public static final int PACKAGE_VALUE = 4;

	/**
	 * The '<em><b>PARTITION_FUNCTION</b></em>' literal value.
	 * @see #PARTITION_FUNCTION
	 */
	public static final int PARTITION_FUNCTION_VALUE = 5;

	/**
	 * The '<em><b>PARTITION_SCHEME</b></em>' literal value.
	 * @see #PARTITION_SCHEME
	 */
	public static final int PARTITION_SCHEME_VALUE = 6;

	/**
	 * The '<em><b>PROCEDURE</b></em>' literal value.
	 * @see #PROCEDURE
	 */
	public static final int PROCEDURE_VALUE = 7;

	/**
	 * The '<em><b>RULE</b></em>' literal value.
	 * @see #RULE
	 */
	public static final int RULE_VALUE = 8;

	/**
	 * The '<em><b>SEQUENCE</b></em>' literal value.
	 * @see #SEQUENCE
	 */
	public static final int SEQUENCE_VALUE = 9;

	/**
	 * The '<em><b>USER_DEFINED_TYPE</b></em>' literal value.
	 * @see #USER_DEFINED_TYPE
	 */
	public static final int USER_DEFINED_TYPE_VALUE = 10;

	/**
	 * The '<em><b>VIEW</b></em>' literal value.
	 * @see #VIEW
	 */
	public static final int VIEW_VALUE = 11;

	/**
	 * Kept in value order, so VALUES_ARRAY[v] has value v for 0 through 11. The string lookups
	 * take the first match here, so literals and names must each stay unique.
	 */
	private static final DatabaseObjectType[] VALUES_ARRAY = new DatabaseObjectType[] {
		NULL,
		ASSEMBLY,
		DEFAULT,
		FUNCTION,
		PACKAGE,
		PARTITION_FUNCTION,
		PARTITION_SCHEME,
		PROCEDURE,
		RULE,
		SEQUENCE,
		USER_DEFINED_TYPE,
		VIEW
	};

	/**
	 * A public read-only list of all the '<em><b>Database Object Type</b></em>' enumerators.
	 */
	public static final List<DatabaseObjectType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DatabaseObjectType get(String literal) {
		// Compares the literal via toString(), not the name. A null input never matches and
		// returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseObjectType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DatabaseObjectType getByName(String name) {
		// Compares the name, so the constant-style spelling is needed here, for example
		// "USER_DEFINED_TYPE" rather than "UDT".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseObjectType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DatabaseObjectType get(int value) {
		// Case labels must match the values given to the constants above. Anything outside 0
		// through 11 returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case ASSEMBLY_VALUE: return ASSEMBLY;
			case DEFAULT_VALUE: return DEFAULT;
			case FUNCTION_VALUE: return FUNCTION;
			case PACKAGE_VALUE: return PACKAGE;
			case PARTITION_FUNCTION_VALUE: return PARTITION_FUNCTION;
			case PARTITION_SCHEME_VALUE: return PARTITION_SCHEME;
			case PROCEDURE_VALUE: return PROCEDURE;
			case RULE_VALUE: return RULE;
			case SEQUENCE_VALUE: return SEQUENCE;
			case USER_DEFINED_TYPE_VALUE: return USER_DEFINED_TYPE;
			case VIEW_VALUE: return VIEW;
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Because this returns the literal, string conversion of USER_DEFINED_TYPE gives "UDT",
		// which get(String) accepts back.
		return literal;
	}
}
