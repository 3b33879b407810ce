/*
 * Enumerates ten database types with values 0 to 9; NULL is the only constant whose literal equals
 * its name, and every other literal is a single character. Lookups go through get(String) by
 * literal, getByName by name and get(int) by value, and each returns null when nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DatabaseType implements Enumerator {
	NULL(0, "NULL", "NULL"), DB2MVS(1, "DB2MVS", "2"), DB2CS(2, "DB2CS", "C"), ORACLE(
			3, "ORACLE", "O"), SYBASEASE(4, "SYBASEASE", "S"), INFORMIX(5,
			"INFORMIX", "I"), SQLSERVER(6, "SQLSERVER", "G"), ODBC(7, "ODBC",
			"M"), TERADATA(8, "TERADATA", "T"), NETEZZA(9, "NETEZZA", "Z");

	public static final int NULL_VALUE = 0;
	public static final int DB2MVS_VALUE = 1;
	public static final int DB2CS_VALUE = 2;
	public static final int ORACLE_VALUE = 3;
	public static final int SYBASEASE_VALUE = 4;
	public static final int INFORMIX_VALUE = 5;
	public static final int SQLSERVER_VALUE = 6;
	public static final int ODBC_VALUE = 7;
	public static final int TERADATA_VALUE = 8;
	public static final int NETEZZA_VALUE = 9;

	private static final DatabaseType[] VALUES_ARRAY = new DatabaseType[] {
			NULL, DB2MVS, DB2CS, ORACLE, SYBASEASE, INFORMIX, SQLSERVER, ODBC,
			TERADATA, NETEZZA, };

	public static final List<DatabaseType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the one-character literal: get("O") returns ORACLE, while get("ORACLE") returns null
	 * because no literal is spelled that way.
	 */
	public static DatabaseType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Use this for text holding the constant's name; getByName("ORACLE") returns ORACLE.
	 */
	public static DatabaseType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(6) returns SQLSERVER; an int outside 0 to 9 returns Java null, not the NULL constant.
	 */
	public static DatabaseType get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case DB2MVS_VALUE:
			return DB2MVS;
		case DB2CS_VALUE:
			return DB2CS;
		case ORACLE_VALUE:
			return ORACLE;
		case SYBASEASE_VALUE:
			return SYBASEASE;
		case INFORMIX_VALUE:
			return INFORMIX;
		case SQLSERVER_VALUE:
			return SQLSERVER;
		case ODBC_VALUE:
			return ODBC;
		case TERADATA_VALUE:
			return TERADATA;
		case NETEZZA_VALUE:
			return NETEZZA;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DatabaseType(int value, String name, String literal) {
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
	 * Returns the literal, so DB2MVS prints as "2" rather than its name; code that stores
	 * toString() must read it back with get(String), not getByName.
	 */
	public String toString() {
		return literal;
	}
}
