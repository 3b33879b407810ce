package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>DatabaseType</code>
 * enumeration type
 */
public enum DatabaseType implements Enumerator {
	
	/**
	 * The constant value for <code>NULL_VALUE</code>
	 */
	NULL(DatabaseType.NULL_VALUE,"NULL","NULL"),	/**
	 * The constant value for <code>DB2MVS_VALUE</code>
	 */
	DB2MVS(DatabaseType.DB2MVS_VALUE,"DB2MVS","2"),	/**
	 * The constant value for <code>DB2CS_VALUE</code>
	 */
	DB2CS(DatabaseType.DB2CS_VALUE,"DB2CS","C"),	/**
	 * The constant value for <code>ORACLE_VALUE</code>
	 */
	ORACLE(DatabaseType.ORACLE_VALUE,"ORACLE","O"),	/**
	 * The constant value for <code>SYBASEASE_VALUE</code>
	 */
	SYBASEASE(DatabaseType.SYBASEASE_VALUE,"SYBASEASE","S"),	/**
	 * The constant value for <code>INFORMIX_VALUE</code>
	 */
	INFORMIX(DatabaseType.INFORMIX_VALUE,"INFORMIX","I"),	/**
	 * The constant value for <code>SQLSERVER_VALUE</code>
	 */
	SQLSERVER(DatabaseType.SQLSERVER_VALUE,"SQLSERVER","G"),	/**
	 * The constant value for <code>ODBC_VALUE</code>
	 */
	ODBC(DatabaseType.ODBC_VALUE,"ODBC","M"), /**
	* The constant value for <code>TERADATA_VALUE</code>
	*/
	TERADATA(DatabaseType.TERADATA_VALUE,"TERADATA","T"),	/**
	 * The constant value for <code>NETEZZA_VALUE</code>
	 */
	NETEZZA(DatabaseType.NETEZZA_VALUE,"NETEZZA","Z");

	/**
	 * The constant null value int representation of <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;
	
	/**
	 * The constant DB2MVS value int representation of <code>DB2MVS_VALUE</code>
	 */
	public static final int DB2MVS_VALUE = 1;
	
	/**
	 * The constant DB2CS value int representation of <code>DB2CS_VALUE</code>
	 */
	public static final int DB2CS_VALUE  = 2;
	
	/**
	 * The constant ORACLE value int representation of <code>ORACLE_VALUE</code>
	 */
	public static final int ORACLE_VALUE = 3;
	
	/**
	 * The constant SYBASEASE value int representation of <code>SYBASEASE_VALUE</code>
	 */
	public static final int SYBASEASE_VALUE = 4;

	/**
	 * The constant INFORMIX value int representation of <code>INFORMIX_VALUE</code>
	 */
	public static final int INFORMIX_VALUE = 5;
	
	/**
	 * The constant SQLSERVER value int representation of <code>SQLSERVER_VALUE</code>
	 */
	public static final int SQLSERVER_VALUE = 6;
	
	/**
	 * The constant ODBC value of int representation of <code>ODBC_VALUE</code>
	 */
	public static final int ODBC_VALUE = 7;
	
	/**
	 * The constant TERADATA value of int representation of <code>TERADATA_VALUE</code>
	 */
	public static final int TERADATA_VALUE  = 8;
	
	/**
	 * The constant NETEZZA value of int representation of <code>NETEZZA_VALUE</code>
	 */
	public static final int NETEZZA_VALUE  = 9;
	
	/**
	 * A private array of all the <code>DatabaseType</code> enumerators
	 */
	private static final DatabaseType[] VALUES_ARRAY = new DatabaseType[] {
			NULL,
			DB2MVS,
			DB2CS,
			ORACLE,
			SYBASEASE,
			INFORMIX,
			SQLSERVER,
			ODBC,
			TERADATA,
			NETEZZA,
	};

	/**
	 * A public read-only collection of all the <code>DatabaseType</code> enumerators
	 */
	public static final List<DatabaseType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the <code>DatabaseType</code> indicated by the literal value
	 * 
	 * @param literal the value for which to return the <code>DatabaseType</code>
	 * 
	 * @return the DatabaseType indicated by the literal value
	 */
	public static DatabaseType get(String literal) {
		// The literals here are short codes, unlike the names: get("O") returns ORACLE, while
		// get("ORACLE") returns null. Only NULL uses the same text for both.
		DatabaseType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive; a null literal never matches.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text gives a Java null, which is distinct from the NULL constant.
		return null;
	}

	/**
	 * Retrieves the <code>DatabaseType</code> indicated by a name
	 * 
	 * @param name the name for which to return the DatabaseType
	 * 
	 * @return DatabaseType the DatabaseType indicated by the name 
	 */
	public static DatabaseType getByName(String name) {
		// Looks up by the long name, such as "SQLSERVER", rather than by the one-character
		// literal.
		DatabaseType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

   /**
	* Retrieves the enumeration instance based on the value passed in
	* 
	* @param value the value of the <code>DatabaseType</code> to return
	* 
	* @return DatabaseType the <code>DatabaseType</code> instance indicated by the passed <code>value</code>
	*/
	public static DatabaseType get(int value) {
		// The codes 0 to 9 follow the declaration order. Each code needs a case here and an entry
		// in VALUES_ARRAY, or the lookups will disagree.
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
		// Any code outside 0 to 9 gives null rather than NULL.
		return null;
	}

	/**
	 * These fields are fixed at construction time.
	 */
	private final int value;

	private final String name;

	private final String literal;

   /**
	* Private constructor to initialize the structured values
	* 
	* @param int value the computer-readable representation of the enumerator
	* @param String name the name of the enumerator
	* @param String literal the literal value of the enumerator
	*/
	private DatabaseType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

   /**
	* Gets the <code>value</code> of the <code>DatabaseType</code>
	* 
	* @return int the <code>value</code> of the <code>DatabaseType</code>
	*/
	public int getValue() {
	  return value;
	}

   /**
	* Gets the <code>name</code> of the <code>DatabaseType</code>
	* 
	* @return String the <code>name</code> of the <code>DatabaseType</code>
	*/
	public String getName() {
	  return name;
	}

   /**
	* Gets the <code>literal</code> of the <code>DatabaseType</code>
	* 
	* @return String the <code>literal</code> of the <code>DatabaseType</code>
	*/
	public String getLiteral() {
	  return literal;
	}

   /**
	* Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	* 
	* @return String the <code>literal</code> of the <code>DatabaseType</code>
	*/
	public String toString() {
		return literal;
	}
}
