/*
 * Holds the resource locations used by the directory database tests, as Eclipse platform:/plugin
 * URIs, grouped into Oracle, DB2 and SQL Server blocks. Each vendor block has create and drop DDL
 * scripts from the com.ibm.nex.ddl plug-in and JSON connection descriptions from the tests
 * plug-in. The first block also holds two wipe scripts, a classic-directory JSON and an SQL
 * script. Interface fields are implicitly public static final, so callers read them as constants
 * without creating an instance.
 */
package com.ibm.nex.core.entity.service.manager;

/**
 * Identifies database constants.
 * 
 *
 */
public interface DatabaseResources {
	
	/**
	 * Directory create/drop DDL pair; the DSI pair further down follows the same create-and-drop
	 * pattern.
	 */
	public static final String ORACLE_DIRECTORY_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended.ddl";
	public static final String ORACLE_DIRECTORY_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended_drop.ddl";
	/**
	 * Two wipe scripts kept in the tests plug-in rather than the DDL plug-in, one of them for OCM
	 * tables.
	 */
	public static final String WIPE_ALL_TABLES_EXCEPT_DATASTORES_PATH = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl";
	public static final String WIPE_ALL_OCM_TABLES_EXCEPT_DATASTORES_PATH = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_ocm_except_data_stores.ddl";
	/**
	 * DefaultDirectoryEntityServiceManagerTest passes ORACLE_DSI_STARTUP_RESOURCE to
	 * createConnectionInformationWithDriverJars to build the connection information for its
	 * standalone connection.
	 */
	public static final String ORACLE_DESIGNER_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DESIGNER-STARTUP.json";
	public static final String ORACLE_DSI_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSI-STARTUP.json";
	public static final String ORACLE_DSI_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb_drop.ddl";
	public static final String ORACLE_DSI_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.ddl";
	/**
	 * DSA and directory JSON descriptions, one of each per vendor block.
	 */
	public static final String ORACLE_DSA1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSA-1.json";
	public static final String ORACLE_DIRECTORY1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DIRECTORY-1.json";
	public static final String ORACLE_CLASSIC_DIR_AS_DSA = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-classic-directory-as-DSA.json";
	/**
	 * The only entry that points at a .sql file rather than a .ddl or .json resource.
	 */
	public static final String ORACLE_DIRECTORY_INIT = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/PSTOBJ2.sql";
	
						
	/**
	 * The DB2 block has the same keys as the Oracle block, apart from the classic-directory and
	 * SQL init entries.
	 */
	public static final String DB2_DIRECTORY_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/db2extended.ddl";
	public static final String DB2_DIRECTORY_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/db2extended_drop.ddl";
	public static final String DB2_DESIGNER_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DESIGNER-STARTUP.json";
	public static final String DB2_DSI_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DSI-STARTUP.json";
	public static final String DB2_DSI_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb_drop.ddl";
	public static final String DB2_DSI_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb.ddl";
	public static final String DB2_DSA1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DSA-1.json";
	public static final String DB2_DIRECTORY1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DIRECTORY-1.json";
	
	/**
	 * The SQL Server block mirrors the DB2 block, using the sqlextended and sqldsidb scripts.
	 */
	public static final String SQL_SERVER_DIRECTORY_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended.ddl";
	public static final String SQL_SERVER_DIRECTORY_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended_drop.ddl";
	public static final String SQL_SERVER_DESIGNER_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DESIGNER-STARTUP.json";
	public static final String SQL_SERVER_DSI_STARTUP_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DSI-STARTUP.json";
	public static final String SQL_SERVER_DSI_DROP_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb_drop.ddl";
	public static final String SQL_SERVER_DSI_CREATE_DDL_PATH = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb.ddl";
	public static final String SQL_SERVER_DSA1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DSA-1.json";
	public static final String SQL_SERVER_DIRECTORY1 = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DIRECTORY-1.json";
	
}
