package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Data Store Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.exportimport.ExportimportPackage#getDataStoreType()
 * @model
 */
public enum DataStoreType implements Enumerator {
	/**
	 * RDB_JDBC at value 0 is the default used by DataStoreCommonEntityImpl, where setType(null)
	 * and unsetType() both fall back to it.
	 */
	RDB_JDBC(0, "RDB_JDBC", "RDB_JDBC"),
	RDB_NATIVE(1, "RDB_NATIVE", "RDB_NATIVE"),
	ODS(2, "ODS", "ODS"),
	DIRECTORY(3, "DIRECTORY", "DIRECTORY"),
	FILE(4, "FILE", "FILE"),
	DS_ALIAS(5, "DS_ALIAS", "DS_ALIAS"),
	DS_ALIAS_AND_DIRECTORY(6, "DS_ALIAS_AND_DIRECTORY", "DS_ALIAS_AND_DIRECTORY");

	/**
	 * The '<em><b>RDB_JDBC</b></em>' literal value.
	 * @see #RDB_JDBC
	 */
	public static final int RDB_JDBC_VALUE = 0;

	/**
	 * The '<em><b>RDB_NATIVE</b></em>' literal value.
	 * @see #RDB_NATIVE
	 */
	public static final int RDB_NATIVE_VALUE = 1;

	/**
	 * The '<em><b>ODS</b></em>' literal value.
	 * @see #ODS
	 */
	public static final int ODS_VALUE = 2;

	/**
	 * The '<em><b>DIRECTORY</b></em>' literal value.
	 * @see #DIRECTORY
	 */
	public static final int DIRECTORY_VALUE = 3;

	/**
	 * The '<em><b>FILE</b></em>' literal value.
	 * @see #FILE
	 */
	public static final int FILE_VALUE = 4;

	/**
	 * The '<em><b>DS_ALIAS</b></em>' literal value.
	 * @see #DS_ALIAS
	 */
	public static final int DS_ALIAS_VALUE = 5;

	/**
	 * The '<em><b>DS_ALIAS_AND_DIRECTORY</b></em>' literal value.
	 * @see #DS_ALIAS_AND_DIRECTORY
	 */
	public static final int DS_ALIAS_AND_DIRECTORY_VALUE = 6;

	/**
	 * Must list every literal in value order 0 to 6. get(String) and getByName search only this
	 * array, so a literal left out could still be found by get(int) but never by name.
	 */
	private static final DataStoreType[] VALUES_ARRAY = new DataStoreType[] {
		RDB_JDBC,
		RDB_NATIVE,
		ODS,
		DIRECTORY,
		FILE,
		DS_ALIAS,
		DS_ALIAS_AND_DIRECTORY
	};

	/**
	 * A public read-only list of all the '<em><b>Data Store Type</b></em>' enumerators.
	 */
	public static final List<DataStoreType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static DataStoreType get(String literal) {
		// Linear search over seven entries; a null literal never matches, because equals(null) is
		// false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataStoreType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static DataStoreType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataStoreType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static DataStoreType get(int value) {
		// Each case needs a compile-time constant, so adding a literal means adding its *_VALUE
		// constant and a case here; otherwise get(int) returns null for it.
		switch (value) {
			case RDB_JDBC_VALUE: return RDB_JDBC;
			case RDB_NATIVE_VALUE: return RDB_NATIVE;
			case ODS_VALUE: return ODS;
			case DIRECTORY_VALUE: return DIRECTORY;
			case FILE_VALUE: return FILE;
			case DS_ALIAS_VALUE: return DS_ALIAS;
			case DS_ALIAS_AND_DIRECTORY_VALUE: return DS_ALIAS_AND_DIRECTORY;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private DataStoreType(int value, String name, String literal) {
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
