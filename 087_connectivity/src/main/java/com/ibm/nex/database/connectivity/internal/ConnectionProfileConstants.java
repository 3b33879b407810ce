/*
 * Holds only string constants: keys for profile and registry properties, key names for database
 * capability entries, and per-database driver settings such as driver class, driver template id,
 * connection provider id, driver name, version and default port. The provider and template ids sit
 * in the org.eclipse.datatools namespace. Several groups reuse the same literal under different
 * names, so an equality check on such a value cannot tell those constants apart. Every field is
 * public static final with a literal value, so it is a compile-time constant that callers inline,
 * and changing a value means rebuilding the code that uses it.
 */
package com.ibm.nex.database.connectivity.internal;

/**
 * Constants for database connection profiles
 *
 * 
 */
public class ConnectionProfileConstants {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	/** Database server parameter */
	public static final String DATABASE_SERVER = "database.server"; //$NON-NLS-1$

	/** Port number parameter */
	public static final String PORT_NUMBER = "port.number"; //$NON-NLS-1$

	/** Connection string parameter */
	public static final String CONNECTION_STRING = "connection.string"; //$NON-NLS-1$

	/**
	 * Registry value name in mixed case like the REGISTRY_ keys further down, unlike the dotted
	 * lower-case profile keys above, so the two key sets cannot be swapped for one another.
	 */
	public static final String REGISTRY_KEY_CACHEDRDBA = "CachedRdba"; //$NON-NLS-1$

	/**
	 * Default database name, a short literal rather than the name of any real database.
	 */
	public final static String DEFAULT_DATABASENAME = "db";  //$NON-NLS-1$
	public final static String DISTRIBUTED_PLATFORM = "DISTRIBUTED"; //$NON-NLS-1$
	public final static String DEFAULT_CHARACTERSET_TYPE = "UNICODE";  //$NON-NLS-1$
	
	/**
	 * Default host name, again a plain literal rather than a resolvable address.
	 */
	public final static String DEFAULT_HOST = "host";  //$NON-NLS-1$
	
	/**
	 * Key names for capability entries; each constant's value equals its own field name, so a key
	 * read back from a map or text can be matched with equals against the constant.
	 */
	public final static String DBMS_VERSION = "DBMS_VERSION"; //$NON-NLS-1$
	public static final String DBMS_TYPE = "DBMS_TYPE"; //$NON-NLS-1$
	public static final String ID_CASE = "ID_CASE"; //$NON-NLS-1$
	/**
	 * The MAX_ keys only name a length or count limit; no limit number is held here, so the actual
	 * value must come from wherever these keys are looked up.
	 */
	public static final String MAX_OWNER_NAME = "MAX_OWNER_NAME"; //$NON-NLS-1$
	public static final String MAX_TBL_NAME = "MAX_TBL_NAME"; //$NON-NLS-1$
	public static final String MAX_IDX_NAME = "MAX_IDX_NAME"; //$NON-NLS-1$
	public static final String MAX_COL_NAME = "MAX_COL_NAME"; //$NON-NLS-1$
	public static final String MAX_REL_NAME = "MAX_REL_NAME"; //$NON-NLS-1$
	public static final String MAX_CRL_NAME = "MAX_CRL_NAME"; //$NON-NLS-1$
	public static final String MAX_PK_LEN = "MAX_PK_LEN"; //$NON-NLS-1$
	public static final String MAX_KEY_COL = "MAX_KEY_COL"; //$NON-NLS-1$
	public static final String ID_DELIMITER = "ID_DELIMITER"; //$NON-NLS-1$
	public static final String OWNER_ALLOWED = "OWNER_ALLOWED"; //$NON-NLS-1$
	public static final String DBMSDECPOINT = "DBMSDECPOINT"; //$NON-NLS-1$
	public static final String COMMENTS_SQL = "COMMENTS_SQL"; //$NON-NLS-1$
	public static final String ALIAS_OK = "ALIAS_OK"; //$NON-NLS-1$
	public static final String SYN_SUP = "SYN_SUP"; //$NON-NLS-1$
	public static final String DB_QUALIFIER = "DB_QUALIFIER"; //$NON-NLS-1$
	public static final String ANSI = "ANSI"; //$NON-NLS-1$
	public static final String SIGNATURE = "SIGNATURE"; //$NON-NLS-1$
	public static final String ACCOUNT_ID = "ACCOUNT_ID"; //$NON-NLS-1$
	
	/**
	 * Registry value names for a stored connection; PasswordV1 and Password are separate keys, so
	 * a lookup under one never returns what was stored under the other.
	 */
	public static final String REGISTRY_CONNECTION_STRING = "ConnectStr"; //$NON-NLS-1$
	public static final String REGISTRY_USER_ID = "UserId"; //$NON-NLS-1$
	public static final String REGISTRY_PASSWORDV1 = "PasswordV1";	 //$NON-NLS-1$
	public static final String REGISTRY_PASSWORD = "Password"; //$NON-NLS-1$
	
	/** generic driver definition */
	public static final String GENERIC_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	/**
	 * Same string as TERADATA_PROVIDER_ID, NETEZZA_PROVIDER_ID, HIVE_PROVIDER_ID and
	 * POSTGRES_PROVIDER_ID, and the generic driver type id above equals the SQL Server 2008,
	 * Teradata, Netezza, Hive and Postgres template ids, so those databases cannot be told apart
	 * by these ids alone.
	 */
	public static final String GENERIC_PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$

	// definition used to load oracle driver
	public static final String ORACLE_9_DRIVER_NAME = "Oracle 9 Thin Driver";  //$NON-NLS-1$
	/**
	 * The three driver names differ only by version while ORACLE_DRIVER_CLASS below serves all of
	 * them, so the version is carried by the name and template id, not by the class.
	 */
	public static final String ORACLE_10_DRIVER_NAME = "Oracle 10 Thin Driver";  //$NON-NLS-1$
	public static final String ORACLE_11_DRIVER_NAME = "Oracle 11 Thin Driver";  //$NON-NLS-1$
	public static final String ORACLE_PROVIDER_ID = "org.eclipse.datatools.enablement.oracle.connectionProfile"; //$NON-NLS-1$
	/**
	 * Default port kept as a string; a caller needing a number must parse it, and Integer.parseInt
	 * on this value gives 1521.
	 */
	public final static String ORACLE_DEFAULT_PORT = "1521";   //$NON-NLS-1$
	public static final String ORACLE_DRIVER_CLASS = "oracle.jdbc.OracleDriver";   //$NON-NLS-1$
	/**
	 * One template id per version, with .9., .10. and .11. in the id, matching the three driver
	 * names above one to one.
	 */
	public static final String ORACLE_9_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.oracle.9.driverTemplate";	 //$NON-NLS-1$
	public static final String ORACLE_10_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.oracle.10.driverTemplate";	 //$NON-NLS-1$
	public static final String ORACLE_11_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.oracle.11.driverTemplate";	 //$NON-NLS-1$
	
	
	// constants used by DB2UDB driver
	public final static String DB2UDB_PROVIDER_ID = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$
	/**
	 * Same class string as DB2ZOS_DRIVER_CLASS, so both DB2 groups load one JDBC driver class and
	 * differ in template id, provider id and port.
	 */
	public final static String DB2UDB_DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver";  //$NON-NLS-1$
	public final static String DB2UDB_DEFAULT_PORT = "50000"; //$NON-NLS-1$
	/**
	 * Version held as the dotted text 9.1, compared as a string rather than a number.
	 */
	public final static String DB2UDB_9_1_VERSION = "9.1"; //$NON-NLS-1$
	public final static String DB2UDB_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate"; //$NON-NLS-1$
	public static final String DB2_DRIVER_NAME = "IBM Data Server Driver for JDBC and SQLJ"; //$NON-NLS-1$
	
	/**
	 * Identical to DB2UDB_DRIVER_TYPE_ID, so either name can be used and both compare equal.
	 */
	public final static String DB2UDB_DRIVER_TYPE_ID_ALT = "org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate"; //$NON-NLS-1$
	/**
	 * Identical to DB2_DRIVER_NAME and to DB2ZOS_INSTANCE_NAME; the V9.5 name below differs only
	 * by its suffix, so an exact match on the plain name will not match it.
	 */
	public static final String DB2UDB_DRIVER_NAME ="IBM Data Server Driver for JDBC and SQLJ";//$NON-NLS-1$
	public static final String DB2UDB_95_DRIVER_NAME = "IBM Data Server Driver for JDBC and SQLJ V9.5";//$NON-NLS-1$
	
	// constants used by DB2zOS driver
	public final static String DB2ZOS_DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	public final static String DB2ZOS_INSTANCE_NAME = "IBM Data Server Driver for JDBC and SQLJ"; //$NON-NLS-1$
	public final static String DB2ZOS_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate"; //$NON-NLS-1$
	/**
	 * Identical to DB2ZOS_DRIVER_TYPE_ID, so the two names are interchangeable.
	 */
	public final static String DB2ZOS_DRIVER_TYPE_ID_ALT = "org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate"; //$NON-NLS-1$
	public static final String DB2ZOS_DRIVER_NAME = "IBM Z Series Data Server Driver for JDBC and SQLJ"; //$NON-NLS-1$
	/**
	 * Version names use a V prefix, unlike the dotted 9.1 form used for DB2UDB, so the two version
	 * styles do not compare equal.
	 */
	public static final String DB2ZOS_9_VERSION_NAME = "V9"; //$NON-NLS-1$
	public static final String DB2ZOS_8_VERSION_NAME = "V8"; //$NON-NLS-1$
	/**
	 * Parsed as a number this gives 446.
	 */
	public final static String DB2ZOS_DEFAULT_PORT = "446"; //$NON-NLS-1$
	public final static String DB2ZOS_PROVIDER_ID = "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile"; //$NON-NLS-1$


	// constants used by Sybase driver
	public final static String SYBASE_PROVIDER_ID = "com.sybase.stf.servers.jdbc.ase2.embedded.connectionProfile"; //$NON-NLS-1$

	// note that the 12.0 and 12.5 driver names and type ids are the same
	public final static String SYBASE_12_DRIVER_NAME = "Sybase JDBC Driver for Sybase ASE 12.x"; //$NON-NLS-1$
	/**
	 * The 12.x name covers both 12.0 and 12.5, as the note above says; only 15.x has a name of its
	 * own.
	 */
	public final static String SYBASE_15_DRIVER_NAME = "Sybase JDBC Driver for Sybase ASE 15.x"; //$NON-NLS-1$
	public final static String SYBASE_12_0_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_12"; //$NON-NLS-1$
	/**
	 * Same string as SYBASE_12_0_DRIVER_TYPE_ID, so 12.0 and 12.5 resolve to one template ending
	 * in _12, while 15.0 ends in _15.
	 */
	public final static String SYBASE_12_5_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_12"; //$NON-NLS-1$
	public final static String SYBASE_15_0_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_15"; //$NON-NLS-1$

	/**
	 * The class package differs by major version, jdbc2 for 12 and jdbc3 for 15, so the class must
	 * be chosen by version in step with the name and template id.
	 */
	public final static String SYBASE_12_DRIVER_CLASS = "com.sybase.jdbc2.jdbc.SybDriver"; //$NON-NLS-1$
	public final static String SYBASE_15_DRIVER_CLASS = "com.sybase.jdbc3.jdbc.SybDriver"; //$NON-NLS-1$

	/**
	 * Parsed as a number this gives 5000.
	 */
	public final static String SYBASE_DEFAULT_PORT = "5000"; //$NON-NLS-1$

	// constants used by Informix driver
	public final static String INFORMIX_DRIVER_CLASS = "com.informix.jdbc.IfxDriver"; //$NON-NLS-1$
	/**
	 * Each version from 9.2 to 10.0 has its own template id whose suffix writes the version with
	 * an underscore, for example 9.4 becomes 9_4.
	 */
	public final static String INFORMIX_9_2_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.9_2.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_9_2_DRIVER_NAME = "Informix 9.2 JDBC Driver"; //$NON-NLS-1$
	public final static String INFORMIX_9_3_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.9_3.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_9_3_DRIVER_NAME = "Informix 9.3 JDBC Driver"; //$NON-NLS-1$
	public final static String INFORMIX_9_4_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.9_4.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_9_4_DRIVER_NAME = "Informix 9.4 JDBC Driver"; //$NON-NLS-1$
	public final static String INFORMIX_10_0_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_10_0_DRIVER_NAME = "Informix 10.0 JDBC Driver"; //$NON-NLS-1$

	/**
	 * The 11.1, 11.5 and 11.7 constants hold exactly the 10.0 template id and driver name, so all
	 * four versions map to one template and one name.
	 */
	public final static String INFORMIX_11_1_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_11_1_DRIVER_NAME = "Informix 10.0 JDBC Driver"; //$NON-NLS-1$
	public final static String INFORMIX_11_5_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_11_5_DRIVER_NAME = "Informix 10.0 JDBC Driver"; //$NON-NLS-1$
	public final static String INFORMIX_11_7_DRIVER_TYPE_ID = "org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate"; //$NON-NLS-1$
	public final static String INFORMIX_11_7_DRIVER_NAME = "Informix 10.0 JDBC Driver"; //$NON-NLS-1$

	public final static String INFORMIX_PROVIDER_ID = "org.eclipse.datatools.enablement.ibm.informix.connectionProfile"; //$NON-NLS-1$

	/**
	 * Parsed as a number this gives 9088.
	 */
	public final static String INFORMIX_DEFAULT_PORT = "9088"; //$NON-NLS-1$

	
	// constants used by SQL Server 2008 driver
	public final static String SQL_SERVER_2008_DRIVER_NAME = "Microsoft JDBC Driver 4.0 for SQL Server"; //$NON-NLS-1$
	public final static String SQL_SERVER_DRIVER_CLASS = "com.microsoft.sqlserver.jdbc.SQLServerDriver"; //$NON-NLS-1$
	/**
	 * Uses the generic driver template while SQL_SERVER_PROVIDER_ID below is a specific provider
	 * id, so template and provider here come from different families.
	 */
	public final static String SQL_SERVER_2008_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	/**
	 * Same class string as SQL_SERVER_DRIVER_CLASS, so the two names are interchangeable.
	 */
	public final static String SQL_SERVER_2008_DRIVER_CLASS = "com.microsoft.sqlserver.jdbc.SQLServerDriver"; //$NON-NLS-1$
	public final static String SQL_SERVER_PROVIDER_ID = "org.eclipse.datatools.enablement.msft.sqlserver.connectionProfile"; //$NON-NLS-1$
	public final static String SQL_SERVER_DEFAULT_PORT = "1433"; //$NON-NLS-1$

	// constants used by Teradata driver
	public static final String TERADATA_DRIVER_NAME = "Teradata Driver"; //$NON-NLS-1$
	public static final String TERADATA_DRIVER_CLASS = "com.teradata.jdbc.TeraDriver"; //$NON-NLS-1$
	/**
	 * Generic template and generic provider, the same strings as the generic definitions above.
	 */
	public static final String TERADATA_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	public static final String TERADATA_PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile";   //$NON-NLS-1$
	/**
	 * Version text V2.0, not a number, so it is compared as a string.
	 */
	public static final String TERADATA_VERSION = "V2.0"; //$NON-NLS-1$

	// constants used by Netezza driver
	public static final String NETEZZA_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	public static final String NETEZZA_PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile";       //$NON-NLS-1$
	/**
	 * The name ends in v4.5 with a lower-case v while NETEZZA_VERSION is V4.5, so a case-sensitive
	 * check of the name's suffix against the version fails; equalsIgnoreCase would match.
	 */
	public static final String NETEZZA_DRIVER_NAME = "Netezza Driver v4.5"; //$NON-NLS-1$
	public static final String NETEZZA_VERSION = "V4.5"; //$NON-NLS-1$
	public static final String NETEZZA_DRIVER_CLASS = "org.netezza.Driver"; //$NON-NLS-1$
	/**
	 * Parsed as a number this gives 5480.
	 */
	public static final String NETEZZA_DEFAULT_PORT = "5480"; //$NON-NLS-1$
	
	// constants used by Hive driver
	public static final String HIVE_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	public static final String HIVE_PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile";       //$NON-NLS-1$
	/**
	 * Same pattern as the Netezza pair: the name ends in v1.0 and HIVE_VERSION is V1.0, equal only
	 * when case is ignored.
	 */
	public static final String HIVE_DRIVER_NAME = "Hive Driver v1.0"; //$NON-NLS-1$
	public static final String HIVE_VERSION = "V1.0"; //$NON-NLS-1$
	public static final String HIVE_DRIVER_CLASS = "com.ibm.optim.jdbc.hive.HiveDriver"; //$NON-NLS-1$
	/**
	 * Parsed as a number this gives 10000.
	 */
	public static final String HIVE_DEFAULT_PORT = "10000"; //$NON-NLS-1$
	
	// constants used by Postgres driver
	public static final String POSTGRES_DRIVER_TYPE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"; //$NON-NLS-1$
	public static final String POSTGRES_PROVIDER_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile";       //$NON-NLS-1$
	/**
	 * The name ends in v9.0.0 and POSTGRES_VERSION is V9.0.0, so they again match only without
	 * regard to case.
	 */
	public static final String POSTGRES_DRIVER_NAME = "Postgres Driver v9.0.0"; //$NON-NLS-1$
	public static final String POSTGRES_VERSION = "V9.0.0"; //$NON-NLS-1$
	public static final String POSTGRES_DRIVER_CLASS = "org.postgresql.Driver"; //$NON-NLS-1$
	/**
	 * Parsed as a number this gives 5432.
	 */
	public static final String POSTGRES_DEFAULT_PORT = "5432"; //$NON-NLS-1$

}
