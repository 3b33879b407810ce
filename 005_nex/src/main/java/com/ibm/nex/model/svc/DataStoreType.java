package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Data Store Type</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.svc.SvcPackage#getDataStoreType()
 * @model
 * @generated
 */
public enum DataStoreType implements Enumerator {
	/**
	 * The '<em><b>RDB JDBC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RDB_JDBC
	 * @generated
	 * @ordered
	 */
	RDB_JDBC(0, "RDB_JDBC", "RDB_JDBC"),

	/**
	 * The '<em><b>RDB NATIVE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RDB_NATIVE
	 * @generated
	 * @ordered
	 */
	RDB_NATIVE(1, "RDB_NATIVE", "RDB_NATIVE"),

	/**
	 * The '<em><b>ODS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ODS
	 * @generated
	 * @ordered
	 */
	ODS(2, "ODS", "ODS"),

	/**
	 * The '<em><b>DIRECTORY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DIRECTORY
	 * @generated
	 * @ordered
	 */
	DIRECTORY(3, "DIRECTORY", "DIRECTORY"),

	/**
	 * The '<em><b>FILE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #FILE
	 * @generated
	 * @ordered
	 */
	FILE(4, "FILE", "FILE");

	/**
	 * The '<em><b>RDB JDBC</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #RDB_JDBC
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RDB_JDBC_VALUE = 0;

	/**
	 * The '<em><b>RDB NATIVE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RDB_NATIVE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RDB_NATIVE_VALUE = 1;

	/**
	 * The '<em><b>ODS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ODS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ODS_VALUE = 2;

	/**
	 * The '<em><b>DIRECTORY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DIRECTORY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DIRECTORY_VALUE = 3;

	/**
	 * The '<em><b>FILE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #FILE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FILE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Data Store Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final DataStoreType[] VALUES_ARRAY = new DataStoreType[] {
			RDB_JDBC, RDB_NATIVE, ODS, DIRECTORY, FILE, };

	/**
	 * A public read-only list of all the '
	 * <em><b>Data Store Type</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<DataStoreType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Data Store Type</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataStoreType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataStoreType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Data Store Type</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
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
	 * Returns the '<em><b>Data Store Type</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataStoreType get(int value) {
		switch (value) {
		case RDB_JDBC_VALUE:
			return RDB_JDBC;
		case RDB_NATIVE_VALUE:
			return RDB_NATIVE;
		case ODS_VALUE:
			return ODS;
		case DIRECTORY_VALUE:
			return DIRECTORY;
		case FILE_VALUE:
			return FILE;
		}
		return null;
	}

	/**
	 * The integer value of the enumerator.
	 * 
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * 
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the enumerator.
	 * 
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private DataStoreType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Returns the integer value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

} // DataStoreType
