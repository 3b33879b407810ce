package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.AbstractConnectionFactoryTest;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import junit.framework.TestCase;

import org.apache.commons.io.IOUtils;

/**
 * Base for directory tests. It builds a database from DDL, opens a default connection through the
 * shared manager, and inserts test data stores. The resource paths are static, so the most
 * recently constructed instance sets them for all tests.
 */
public class AbstractDirectoryEntityServiceManagerTest extends TestCase implements DatabaseResources {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	public static final String CLASSIC_DIR_AS_DSA_NAME = "CDIR_AS_DSA";
	
	// Startup Script paths
	protected static String dsiStartupPath;
	protected static String dsiDropDDLPath;
	protected static String dsiCreateDDLPath;
	protected static String designerStartupPath;
	protected static String directoryDropDDLPath;
	protected static String directoryWipeDDLPath;
	protected static String directoryCreateDDLPath;
	protected static String dsa1Path;
	protected static String directory1Path;
	protected static String classicDirectoryAsDSAPath;
	protected static String directoryInitSQLPath;
	/**
	 * Any value other than the STARTUP literal selects the non-STARTUP path for the property file
	 * and for directory properties.
	 */
	protected static String dbDataStoreType = "";

	protected DatabaseConnection startupConnection;
	protected DirectoryEntityServiceManager entityServiceManager;
	protected DefaultDatabaseConnectionManager databaseConnectionManager;
	/**
	 * insertDataStore checks this list before creating a connection for a jar list.
	 */
	private List<String> loadedJarLists = new ArrayList<String>();
	
	public AbstractDirectoryEntityServiceManagerTest() {
		dsiStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSI-STARTUP.json";
		dsiDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb_drop.ddl";
		dsiCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.ddl";      
		designerStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DESIGNER-STARTUP.json";
		directoryDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended_drop.ddl";
		directoryWipeDDLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl";
		directoryCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended.ddl";
		dsa1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSA-1.json";
		directory1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DIRECTORY-1.json";
		classicDirectoryAsDSAPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-classic-directory-as-DSA.json";
		directoryInitSQLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/PSTOBJ2.sql";
		entityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
	}
	
	public AbstractDirectoryEntityServiceManagerTest(String name) {
		super(name);
		// The following Startup Scripts have default values
		// based on ORACLE but can be changed
		// by the Test classes for other vendors if needed
		// as long as super(String) is called
		dsiStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSI-STARTUP.json";
		dsiDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb_drop.ddl";
		dsiCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.ddl";      
		designerStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DESIGNER-STARTUP.json";
		directoryDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended_drop.ddl";
		directoryWipeDDLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl";
		directoryCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended.ddl";
		dsa1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSA-1.json";
		directory1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DIRECTORY-1.json";
		classicDirectoryAsDSAPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-classic-directory-as-DSA.json";
		directoryInitSQLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/PSTOBJ2.sql";
		entityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
	}
	
	/**
	 * The vendor match ignores case. A null, empty or unknown vendor keeps the Oracle defaults
	 * from this(). DB2 and SQL Server do not set the wipe DDL, classic directory or init SQL
	 * paths, so those stay Oracle. The version is not read here.
	 */
	public AbstractDirectoryEntityServiceManagerTest(String vendor, String version) {
		this();
		if(vendor != null && !vendor.isEmpty()) {
			if(vendor.equalsIgnoreCase(VendorProfile.ORACLE.getVendorName())) {
				dsiStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSI-STARTUP.json";
				dsiDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb_drop.ddl";
				dsiCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.ddl";      
				designerStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DESIGNER-STARTUP.json";
				directoryDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended_drop.ddl";
				directoryWipeDDLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl";
				directoryCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/oraextended.ddl";
				dsa1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSA-1.json";
				directory1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DIRECTORY-1.json";
				classicDirectoryAsDSAPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-classic-directory-as-DSA.json";
				directoryInitSQLPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/PSTOBJ2.sql";
			}
			else if(vendor.equalsIgnoreCase(VendorProfile.DB2UDB.getVendorName())) {
				dsiStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DSI-STARTUP.json";
				dsiDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb_drop.ddl";
				dsiCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb.ddl";      
				designerStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DESIGNER-STARTUP.json";
				directoryDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/db2extended_drop.ddl";
				directoryCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/db2extended.ddl";
				dsa1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DSA-1.json";
				directory1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DIRECTORY-1.json";
			}
			else if(vendor.equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName())) {
				dsiStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DSI-STARTUP.json";
				dsiDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb_drop.ddl";
				dsiCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb.ddl";      
				designerStartupPath = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DESIGNER-STARTUP.json";
				directoryDropDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended_drop.ddl";
				directoryCreateDDLPath = "platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended.ddl";
				dsa1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DSA-1.json";
				directory1Path = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DIRECTORY-1.json";
			}
		}
	}

	/**
	 * Prints the message with epoch milliseconds, to time setup steps.
	 */
	public static void printTime(String message) {
		System.out.println(message + ":" + System.currentTimeMillis());
	}

	/**
	 * <p>
	 * If specified database objects exist, wipe all objects except data store
	 * information.<br>
	 * If not, create them new including default test data.
	 * </p>
	 * 
	 * @param startupResource
	 *            Path to .json file containing connection details
	 * @param ddlDropResource
	 *            Path to ddl file containing drop objects statements
	 * @param ddlWipeTablesResource
	 *            Path to ddl file containing delete table data statements
	 * @param ddlCreateResource
	 *            Path to ddl file containing create objects statements
	 * @param tablesToCheckForDrop
	 *            Array of table names to check for existence
	 * @throws Exception
	 */
	protected void initializeOrWipeDatabase(String startupResource, String ddlDropResource,
			String ddlWipeTablesResource, String ddlCreateResource, String[] tablesToCheckForDrop) throws Exception {
		initializeOrWipeDatabase(startupResource,ddlDropResource, ddlWipeTablesResource, ddlCreateResource, tablesToCheckForDrop, false);
	}

	protected void initializeOrWipeDatabase(String startupResource, String ddlDropResource,
			String ddlWipeTablesResource, String ddlCreateResource, String[] tablesToCheckForDrop, boolean forceDrop) throws Exception {

		ConnectionInformation connectionInformation = createConnectionInformationWithDriverJars(startupResource, true);

		// Create a standalone connection for DDL initialization
		DatabaseConnection ddlConnection = createStandaloneConnection(connectionInformation);
		assertNotNull(ddlConnection);
		printTime("Begin standalone connection");

		// Connect
		((DefaultDatabaseConnection) ddlConnection).setBypassDirectoryValidation(true);
		ddlConnection.connect();
		((DefaultDatabaseConnection) ddlConnection).setBypassDirectoryValidation(false);
		printTime("Standalone connection established");

		// Objects exist, just wipe all except data store
		if (!forceDrop && tablesExist(ddlConnection, tablesToCheckForDrop)) {
			printTime("Begin wiping tables");
			// The create DDL doubles as the insert source: only its INSERT statements are
			// re-applied after the wipe.
			wipeAllTablesExceptDataStores(ddlConnection, ddlWipeTablesResource, ddlCreateResource);
			// Create a default connection for use with the application
			if (databaseConnectionManager == null)
				getDatabaseConnectionManager();

			printTime("Create default connection");
			startupConnection = databaseConnectionManager.createDefaultConnection(connectionInformation);

			assertNotNull(startupConnection);

			printTime("Establish default connection");
			startupConnection.connect();

			// Directory properties are not initialized for a STARTUP data store
			if (!dbDataStoreType.equalsIgnoreCase(DataStoreType.STARTUP.getLiteral())) {
				initializeDirectoryProperties(startupConnection);
			}
			printTime("Directory properties initialized");
		} 
		// Objects do not exist, create whole new set
		else {
			printTime("Begin brand new DDL init");
			initializeDDL(ddlConnection, ddlDropResource, ddlCreateResource, tablesToCheckForDrop, null);
			printTime("End DDL init");
			// Create a default connection for use with the application
			if (databaseConnectionManager == null)
				getDatabaseConnectionManager();

			printTime("Create default connection");
			startupConnection = databaseConnectionManager.createDefaultConnection(connectionInformation);

			assertNotNull(startupConnection);

			printTime("Establish default connection");
			startupConnection.connect();
			
			printTime("Connection established");
			initializeDataStores(connectionInformation);
			printTime("Data stores initialized");
			
			initializeDirectoryProperties(startupConnection);
			printTime("Directory properties initialized");
		}
	}

	/**
	 * <p>Applies default values to the OPTIM_DIRECTORY_PROPERTIES table
	 * if it is empty.</p>
	 * 
	 * @param connection The directory connection
	 */
	private void initializeDirectoryProperties(DatabaseConnection connection) {
		Connection jdbcConnection = connection.getConnection();
		List<String> statements = new ArrayList<String>();

		try {
			Statement check = jdbcConnection.createStatement();
			if(!check.execute("select * from OPTIM_DIRECTORY_PROPERTIES")) {
				//Directory metadata doesn't exist
				assertTrue(false);
			}
			ResultSet resultSet = check.getResultSet();
			// Any existing row means the properties are already seeded, so defaults are applied
			// only to an empty table.
			if(resultSet.next()) {
				return;
			}

			//Directory metadata doesn't exist
			String directorySQL = loadResource(directoryInitSQLPath);
			Statement statement = jdbcConnection.createStatement();
			StringTokenizer tokenizer = new StringTokenizer(directorySQL, "\n");
			while (tokenizer.hasMoreTokens()) {
				String batch = tokenizer.nextToken().trim();
				if (batch.isEmpty() || batch.startsWith("--"))
					continue;
				// Only lines containing INSERT in one of the three casings "INSERT", "insert" or
				// "Insert" are run, and the match is anywhere in the line. So each INSERT in the
				// init SQL must fit on one line, a line in any other casing is skipped, and a
				// non-INSERT line that mentions the word is batched.
				if (batch.contains("INSERT") || batch.contains("insert") || batch.contains("Insert")) {
					int index = batch.lastIndexOf(';');
					// Everything from the last semicolon on is dropped because each batch entry is
					// a single statement, not a script. For example, "INSERT INTO T VALUES (1); --
					// x" becomes "INSERT INTO T VALUES (1)". With index 0 the line is kept as is.
					if(index > 0) batch = batch.substring(0, index);
					statement.addBatch(batch);
					statements.add(batch);
				}
			}
			statement.executeBatch();
			statement.close();
		} catch (java.sql.BatchUpdateException e) {
			// Index i of the update counts matches index i of statements, because both were filled
			// in the same order. The driver may return fewer counts than statements, so the loop
			// is bounded by the counts.
			int[] statusArray = e.getUpdateCounts();
			for (int i = 0; i < statusArray.length; i++) {
				if (statusArray[i] == Statement.EXECUTE_FAILED) {
					System.out.println("DDL execution failed for :" + statements.get(i));
				}
			}
			e.printStackTrace();
			for (String st : statements) {
				System.out.println(st);
			}
			assertTrue(false);
		} catch (IOException e) {
			e.printStackTrace();
			assertTrue(false);
		} catch (SQLException e) {
			e.printStackTrace();
			assertTrue(false);
		}
	}

	/**
	 * <p>
	 * Inserts the default test data stores into the directory.</p>
	 * 
	 * @param connectionInformation
	 * @throws DuplicateDatabaseConnectionException
	 * @throws UnsupportedVendorVersionException
	 * @throws SQLException
	 * @throws IOException
	 * @throws MissingDriverJarException 
	 */
	private void initializeDataStores(ConnectionInformation connectionInformation) throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException,
			SQLException, IOException, MissingDriverJarException {
		String jarList = null;

		// Insert DSA-1 as a default/startup data store
		if (dsa1Path.equals("platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSA-1.json")) {
			jarList = AbstractConnectionFactoryTest.getDriverJarList("Oracle", "10.2");
		} else {
			jarList = AbstractConnectionFactoryTest.getDriverJarList(connectionInformation);
		}
		assertNotNull(jarList);
		insertDataStore(null, dsa1Path, jarList);

		// Insert DSA-1 as a non-default/startup data store with a different name
		insertDataStore("QOR102W-2", dsa1Path, null);

		// Insert the classic directory and the test directory as data stores
		if (directory1Path.equals("platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DIRECTORY-1.json")) {
			jarList = AbstractConnectionFactoryTest.getDriverJarList("Oracle", "11.1");
		} 
		assertNotNull(jarList);
		insertDataStore(CLASSIC_DIR_AS_DSA_NAME, classicDirectoryAsDSAPath, null);
		
		insertDataStore("TESTDIR2", directory1Path, null);
	}


	
	/**
	 * If an insert DDL resource is given, only its statements are executed.
	 * Otherwise the specified database objects are dropped if they exist,
	 * created new, and the default data stores are inserted.
	 * 
	 * @param startupResource
	 *            Path to .json file containing connection details
	 * @param ddlDropResource
	 *            Path to ddl file containing drop statements
	 * @param ddlCreateResource
	 *            Path to ddl file containing create statements
	 * @param tablesToCheckForDrop
	 *            Array of table names to check for existence
	 * @param ddlInsertDataResource
	 *            Path to ddl file containing insert statements
	 * @throws Exception
	 */
	protected void initializeDatabase(String startupResource, String ddlDropResource,
			String ddlCreateResource, String[] tablesToCheckForDrop, String ddlInsertDataResource) throws Exception {

		ConnectionInformation connectionInformation = createConnectionInformationWithDriverJars(startupResource, true);

		initializeDDL(connectionInformation, ddlDropResource, ddlCreateResource, tablesToCheckForDrop, ddlInsertDataResource);

		// This is a precondition: ddlInsertDataResource must not be null. "" means drop/create
		// plus default data stores. A non-empty path runs only that script and leaves
		// startupConnection as it was.
		if(ddlInsertDataResource.isEmpty()) {
			// Create a default connection for use with the application
			if (databaseConnectionManager == null)
				getDatabaseConnectionManager();

			startupConnection = databaseConnectionManager.createDefaultConnection(connectionInformation);

			assertNotNull(startupConnection);

			startupConnection.connect();
			initializeDataStores(connectionInformation);
		}
	}
	
	/**
	 * Same DDL handling as initializeDatabase, but it always connects and never inserts data
	 * stores or directory properties.
	 */
	protected void initializeEmptyDatabase(String startupResource, String ddlDropResource,
			String ddlCreateResource, String[] tablesToCheckForDrop, String ddlInsertDataResource) throws Exception {

		ConnectionInformation connectionInformation = createConnectionInformationWithDriverJars(startupResource, true);

		initializeDDL(connectionInformation, ddlDropResource, ddlCreateResource, tablesToCheckForDrop, ddlInsertDataResource);

		// Create a default connection for use with the application
		if (databaseConnectionManager == null)
			getDatabaseConnectionManager();

		startupConnection = databaseConnectionManager.createDefaultConnection(connectionInformation);

		assertNotNull(startupConnection);

		startupConnection.connect();
	}

	/**
	 * <p>
	 * Initializes or wipes the DIRECTORY database for the Designer setup
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected void initializeOrWipeDirectoryDatabase() throws Exception {
		// Either of these two tables existing is enough to take the wipe path.
		initializeOrWipeDatabase(designerStartupPath, directoryDropDDLPath, directoryWipeDDLPath, directoryCreateDDLPath, new String[] { "PSTOBJ2",
				"OPTIM_DIRECTORY_PROPERTIES" });
	}
	
	/**
	 * <p>
	 * Initializes the DIRECTORY database for the Designer setup
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected void initializeDirectoryDatabase() throws Exception {
		initializeDatabase(designerStartupPath, directoryDropDDLPath, directoryCreateDDLPath, new String[] { "PSTOBJ2",
				"OPTIM_DIRECTORY_PROPERTIES" }, "");
	}
	
	/**
	 * <p>
	 * Initializes the DIRECTORY (Extended) database for the Designer setup.<br>
	 * This method accepts an optional insert DDL path to optionally add
	 * test directory data or an empty string
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected void initializeDirectoryDatabase(String ddlTestDataResource) throws Exception {
		initializeDatabase(designerStartupPath, directoryDropDDLPath, directoryCreateDDLPath, new String[] { "PSTOBJ2",
				"OPTIM_DIRECTORY_PROPERTIES" }, ddlTestDataResource);
	}

	/**
	 * <p>
	 * Initializes the DSI database
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected void initializeDSIDatabase() throws Exception {
		initializeDSIDatabase("");
	}

	/**
	 * <p>
	 * Initializes the DSI (Base) database.<br>
	 * This method accepts an optional insert DDL path to optionally add
	 * test directory data or an empty string
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected void initializeDSIDatabase(String ddlTestDataResource) throws Exception {
		initializeDatabase(dsiStartupPath, dsiDropDDLPath, dsiCreateDDLPath, new String[] {
				"OPTIM_DIRECTORY_PROPERTIES", "OPTIM_GLOBAL_PREFERENCES" }, ddlTestDataResource);
	}

	/**
	 * <p>
	 * Execute specified DDL files, optionally applying specified DML insert files
	 * </p>
	 * 
	 * @param connectionInformation
	 *            Connection information of the database
	 * @param ddlDropResource
	 *            Path to ddl file containing drop statements
	 * @param ddlCreateResource
	 *            Path to ddl file containing create statements
	 * @param tablesToCheckForDrop
	 *            Array of table names to check for existence
	 * @param ddlInsertDataResource
	 *            Path to ddl file containing insert statements
	 * @throws Exception
	 */
	protected void initializeDDL(ConnectionInformation connectionInformation, String ddlDropResource,
			String ddlCreateResource, String[] tablesToCheckForDrop, String ddlInsertDataResource)
					throws Exception {
		// Create a standalone connection for DDL initialization
		DatabaseConnection ddlConnection = createStandaloneConnection(connectionInformation);

		assertNotNull(ddlConnection);

		// Connect
		((DefaultDatabaseConnection) ddlConnection).setBypassDirectoryValidation(true);
		ddlConnection.connect();
		// The call below closes the underlying JDBC connection. Validation is re-enabled only
		// after it returns.
		initializeDDL(ddlConnection, ddlDropResource, ddlCreateResource, tablesToCheckForDrop, ddlInsertDataResource);
		((DefaultDatabaseConnection) ddlConnection).setBypassDirectoryValidation(false);
	}

	/**
	 * <p>
	 * Execute specified DDL files on an existing connection, optionally applying
	 * specified DML insert files for declaring test directory data 
	 * </p>
	 * 
	 * @param ddlConnection
	 *            Connected database connection
	 * @param ddlDropResource
	 *            Path to ddl file containing drop statements
	 * @param ddlCreateResource
	 *            Path to ddl file containing create statements
	 * @param tablesToCheckForDrop
	 *            Array of table names to check for existence
	 * @param ddlInsertDataResource
	 *            Path to ddl file containing insert statements
	 * @throws Exception
	 */
	protected void initializeDDL(DatabaseConnection ddlConnection, String ddlDropResource,
			String ddlCreateResource, String[] tablesToCheckForDrop, String ddlInsertDataResource) throws Exception {
		

		// A non-empty insert resource runs only that script as one batch, which throws on failure.
		// Otherwise the create script runs, preceded by the drop script when any checked table
		// exists.
		if (ddlInsertDataResource != null && !ddlInsertDataResource.isEmpty()) {
			String insertSQL = loadResource(ddlInsertDataResource);
			executeDDL(insertSQL, ddlConnection.getConnection());
		}
		else {
			if (isDropDDLRequired(ddlConnection, tablesToCheckForDrop)) {
				// Step 1 Drop Objects
				String dropSQL = loadResource(ddlDropResource);
				// Drop failures are printed and never thrown, because the drop script runs as soon
				// as any one checked table exists and other objects may be missing.
				try {
					executeIndividualDDL(dropSQL, ddlConnection.getConnection(), false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Step 2 Create Objects
			String ddlSQL = loadResource(ddlCreateResource);
			executeIndividualDDL(ddlSQL, ddlConnection.getConnection());
		}
		// The JDBC connection is closed here on every path that completes normally, so callers
		// must not reuse ddlConnection afterwards.
		ddlConnection.getConnection().close();
	}

	/**
	 * A fresh manager is created per call instead of using the shared databaseConnectionManager,
	 * so DDL connections are kept apart from the default connection.
	 */
	protected DatabaseConnection createStandaloneConnection(ConnectionInformation connectionInformation) throws Exception {
		DefaultDatabaseConnectionManager standalondConnectionManager = new DefaultDatabaseConnectionManager();
		standalondConnectionManager.init();

		DatabaseConnection databaseConnection = standalondConnectionManager.createDatabaseConnection(connectionInformation);

		assertNotNull(databaseConnection);

		return databaseConnection;
	}

	/**
	 * A property file named by a system property replaces resourceURI: the ocm property for a
	 * STARTUP data store and the eod property otherwise. Its value must be a URL, for example a
	 * file: URL. With loadJarList true, a missing driver jar list fails the test.
	 */
	protected ConnectionInformation createConnectionInformationWithDriverJars(String resourceURI, boolean loadJarList) throws MalformedURLException, IOException {
		//
		// For these tests, the configurations are provided by a file. A file named
		// by a System Property supersedes the given resource in order to
		// provide manual testing of different environments.
		//
		String systemPropertyFile = null;
		InputStream resource = null;
		if(dbDataStoreType.equalsIgnoreCase(DataStoreType.STARTUP.getLiteral())) {
			// STARTUP Data Store
			systemPropertyFile = System.getProperty("com.ibm.nex.dbtest.ocm.property.file");
		}else {
			// NON-STARTUP Data Store
			systemPropertyFile = System.getProperty("com.ibm.nex.dbtest.eod.property.file");
		}

		if (systemPropertyFile != null) {
			resource = new URL(systemPropertyFile).openStream();
		} else {
			resource = new URL(resourceURI).openStream();
		}

		DataStoreAlias dataStoreAlias = JSONHelper.fromJson(resource, DataStoreAlias.class);

		assertNotNull(dataStoreAlias);

		ConnectionInformation connectionInformation = new ConnectionInformation(dataStoreAlias);
		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation.getJdbcConnectionInformation();

		if(loadJarList) {
			String jarList = AbstractConnectionFactoryTest.getDriverJarList(connectionInformation);
			assertNotNull(jarList);

			jdbcConnectionInformation.addJarList(jarList);
		}
		return connectionInformation;
	}

	/**
	 * Each system property overrides its value only when set, and the database and data store
	 * names only when the datastoreType property is set. Property keys are case-sensitive, so the
	 * "dB" keys must be given exactly as spelled.
	 */
	private ConnectionInformation checkForSystemPropertyUpdates(ConnectionInformation connectionInformation) {
		// Check for any last minute updates from the system property
		String username = System.getProperty("com.ibm.nex.connectivity.db.username");
		if(username != null) {
			connectionInformation.setUserName(username);
		}
		String password = System.getProperty("com.ibm.nex.connectivity.db.password");
		if(password != null) {
			connectionInformation.setPassword(password);
		}
		String datastoreType = System.getProperty("com.ibm.nex.connectivity.db.datastoreType");
		if(datastoreType != null) {
			connectionInformation.setDatastoreType(datastoreType);
			// The data store type decides which database and data store name properties apply
			String databaseName = null;
			String datastoreName = null;
			String eodDatabaseName = System.getProperty("com.ibm.nex.connectivity.db.eod.databaseName");
			String ocmDatabaseName = System.getProperty("com.ibm.nex.connectivity.db.ocm.databaseName");
			if(datastoreType.equalsIgnoreCase(DataStoreType.STARTUP.getLiteral())) {
				// STARTUP Data Store
				databaseName = eodDatabaseName;
				datastoreName = System.getProperty("com.ibm.nex.connectivity.dB.ocm.dataStoreName");
			}else {
				// NON-STARTUP Data Store
				databaseName = ocmDatabaseName;
				datastoreName = System.getProperty("com.ibm.nex.connectivity.dB.directory.dataStoreName");
			}
			if(datastoreName != null) {
				connectionInformation.setDatastoreName(datastoreName);
			}
			if (databaseName != null) {
				connectionInformation.getJdbcConnectionInformation().getAdditionalProperties().
				put("org.eclipse.datatools.connectivity.db.databaseName", databaseName);
			}
		}
		String vendor = System.getProperty("com.ibm.nex.connectivity.db.dbmsVendor");
		if(vendor != null) {
			connectionInformation.setVendor(vendor);
		}
		String version = System.getProperty("com.ibm.nex.connectivity.db.dbmsVersion");
		if(version != null) {
			connectionInformation.setVersion(version);
		}
		String host = System.getProperty("com.ibm.nex.connectivity.db.hostName");
		if(host != null) {
			connectionInformation.getJdbcConnectionInformation().getAdditionalProperties().
			put("host", host);
		}
		String port = System.getProperty("com.ibm.nex.connectivity.db.portNumber");
		if(port != null) {
			connectionInformation.getJdbcConnectionInformation().getAdditionalProperties().
			put("port.number", port);
		}
		String schema = System.getProperty("com.ibm.nex.connectivity.db.defaultSchema");
		if(schema != null) {
			connectionInformation.getJdbcConnectionInformation().getAdditionalProperties()
			.put("org.eclipse.datatools.connectivity.db.defaultSchema", schema);
		}

		return connectionInformation;
	}

	/**
	 * <p>
	 * Creates a data store entity in the directory from an alias JSON file.
	 * </p>
	 * <p>
	 * If a jar list is supplied, it is added to the connection information and a
	 * connection is created with the connection manager before the data store
	 * entity is inserted.</p>
	 * 
	 * @param dataStoreName If null, the JSON supplied name will be used; if supplied, renames the data store
	 * @param resourceURI
	 * @param jarList If null, the jar list/driver file information will NOT be added to the connection cache
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws UnsupportedVendorVersionException 
	 * @throws SQLException 
	 * @throws MissingDriverJarException 
	 */
	protected void insertDataStore(String dataStoreName, String resourceURI, String jarList) throws MalformedURLException, IOException, UnsupportedVendorVersionException, SQLException, MissingDriverJarException {

		ConnectionInformation connectionInformation = createConnectionInformationWithDriverJars(resourceURI, jarList != null);

		if(dataStoreName != null && !dataStoreName.isEmpty()) {
			connectionInformation.setDatastoreName(dataStoreName);
		}
		
		// The caller's jar list is added on top of any looked-up list. A connection is created
		// through the shared manager only for a jar list not in loadedJarLists.
		// databaseConnectionManager must already be set, which the initialize methods ensure
		// before calling initializeDataStores.
		if(jarList != null && !jarList.isEmpty()) {
			connectionInformation.getJdbcConnectionInformation().addJarList(jarList);
			if(!loadedJarLists.contains(jarList)) {
				databaseConnectionManager.createDatabaseConnection(connectionInformation);
			}
		}

		// Populate the data store table record
		DataStoreService dataStoreService = entityServiceManager.getDirectoryEntityService(startupConnection,
				"com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);

		assertNotNull(dataStoreService);

		DataStore dataStore = dataStoreService.createDataStore(connectionInformation);

		assertNotNull(dataStore);

		// The raw alias is re-read from resourceURI, not from a system property file, so the
		// stored directory content always comes from the given resource.
		InputStream aliasInputStream = new URL(resourceURI).openStream();
		JSONDirectoryContent directoryContent = new JSONDirectoryContent(IOUtils.toByteArray(aliasInputStream));
		dataStore.setDirectoryContent(directoryContent);
		dataStoreService.insertDirectoryEntity(dataStore);
	}

	/**
	 * <p>
	 * Determines whether or not drop DDL should be applied.
	 * </p>
	 * 
	 * @param databaseConnection
	 * @param tablesToCheck
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	private boolean isDropDDLRequired(DatabaseConnection databaseConnection, String[] tablesToCheck) throws SQLException, IOException {
		return tablesExist(databaseConnection, tablesToCheck);
	}
	
	// Deletes table data and re-applies the insert statements of the create DDL
	protected void wipeAllTablesExceptDataStores(DatabaseConnection databaseConnection, String wipeDDLPath, String insertDDLPath) throws SQLException, IOException {
		String wipeDDL = loadResource(wipeDDLPath);
		String insertDDL = loadResource(insertDDLPath);
		try {			
			executeDeleteDDL(wipeDDL, databaseConnection.getConnection());
			executeInsertDDL(insertDDL, databaseConnection.getConnection());
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * <p>
	 * Determines whether any of the specified tables exist.
	 * </p>
	 * 
	 * @param databaseConnection
	 * @param tablesToCheck
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	private boolean tablesExist(DatabaseConnection databaseConnection, String[] tablesToCheck) throws SQLException, IOException {
		Connection connection = databaseConnection.getConnection();

		assertNotNull(connection);

		DatabaseMetaData databaseMetaData = connection.getMetaData();

		for (String table : tablesToCheck) {
			// The table names are metadata patterns in the connection's schema, where "_" matches
			// any one character. A table counts as existing if it reports at least one column. An
			// empty array yields false.
			ResultSet resultSet = databaseMetaData.getColumns(null, databaseConnection.getSchemaName(), table, null);
			if (resultSet.next())
				return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @return The default/startup connection for the currently loaded DIRECTORY instance
	 */
	public DatabaseConnection getStartupConnection() {
		return startupConnection;
	}
	

	/**
	 * Lazily fetched, although every constructor already sets it.
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		if(entityServiceManager == null)
			entityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		return entityServiceManager;
	}

	public DatabaseConnectionManager getDatabaseConnectionManager() {
		if(databaseConnectionManager == null) {
			DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
			// The cast requires the plugin's manager to be a DefaultDatabaseConnectionManager,
			// otherwise a ClassCastException is thrown.
			databaseConnectionManager = (DefaultDatabaseConnectionManager) entityServiceManager.getDatabaseConnectionManager();
		}
		return databaseConnectionManager;
	}

	protected void executeInsertDDL(String ddl, Connection connection) throws IOException, SQLException {
		Statement statement = connection.createStatement();

		// Splitting on ";" also splits any semicolon inside a string literal.
		StringTokenizer tokenizer = new StringTokenizer(ddl, ";");

		while (tokenizer.hasMoreTokens()) {
			String batch = tokenizer.nextToken().trim();
			if (batch.isEmpty())
				continue;
			if (batch.contains("INSERT") || batch.contains("insert") || batch.contains("Insert")) {
				statement.addBatch(batch);
			}
		}
		statement.executeBatch();
		statement.close();
	}
	
	protected void executeDeleteDDL(String ddl, Connection connection) throws IOException, SQLException {
		Statement statement = connection.createStatement();

		StringTokenizer tokenizer = new StringTokenizer(ddl, ";");

		while (tokenizer.hasMoreTokens()) {
			String batch = tokenizer.nextToken().trim();
			if (batch.isEmpty())
				continue;
			// Only statements that start, after trimming, with DELETE or delete are run.
			// Everything else in the wipe script is ignored.
			if (batch.startsWith("DELETE") || batch.startsWith("delete")) {
				statement.addBatch(batch);
			}
		}
		statement.executeBatch();
		statement.close();
	}
	
	protected void executeIndividualDDL(String ddl, Connection connection) throws IOException, SQLException {
		executeIndividualDDL(ddl, connection, true);
	}
	
	/**
	 * Each statement gets its own Statement, so with failOnError false a failure does not stop
	 * later statements. With true, the first failure that is not a CREATE VIEW is rethrown.
	 */
	protected void executeIndividualDDL(String ddl, Connection connection, boolean failOnError) throws IOException, SQLException {

		StringTokenizer tokenizer = new StringTokenizer(ddl, ";");

		while (tokenizer.hasMoreTokens()) {
			String batch = tokenizer.nextToken().trim();
			if (batch.isEmpty())
				continue;
			Statement statement = connection.createStatement();
			statement.addBatch(batch);
			try {
				statement.executeBatch();
			} catch (java.sql.BatchUpdateException e) {
				System.out.println("DDL execution failed for :" + batch);
				if(failOnError) {
					// A failing CREATE VIEW statement is ignored
					if(batch.indexOf("CREATE VIEW") > -1) {
						System.out.println("The batch statmenet appears to be a Database VIEW. Ignoring the error and proceeding...");
					}else {
						System.out.println(e.getMessage());
						SQLException next = e.getNextException();
						if (next != null) {
							System.out.println(next.getMessage());
						}
						throw e;
					}
				}else {
					System.out.println(e.getMessage());
					SQLException next = e.getNextException();
					if (next != null) {
						System.out.println(next.getMessage());
					}
				}
			}
			statement.close();
		}
	}
	
	/**
	 * All statements go in one batch. On failure the failed ones are printed and the exception is
	 * rethrown.
	 */
	protected void executeDDL(String ddl, Connection connection) throws IOException, SQLException {

		Statement statement = connection.createStatement();

		StringTokenizer tokenizer = new StringTokenizer(ddl, ";");
		List<String> statements = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			String batch = tokenizer.nextToken().trim();
			if (batch.isEmpty())
				continue;
			statement.addBatch(batch);
			statements.add(batch);
		}
		try {
			statement.executeBatch();
		} catch (java.sql.BatchUpdateException e) {
			int[] statusArray = e.getUpdateCounts();
			for (int i = 0; i < statusArray.length; i++) {
				if (statusArray[i] == Statement.EXECUTE_FAILED) {
					System.out.println("DDL execution failed for :" + statements.get(i));
				}
			}
			System.out.println(statements.toArray());
			throw e;
		}

		statement.close();
	}

	/**
	 * <p>
	 * Load resource at specified path
	 * </p>
	 * 
	 * @param resourcePath
	 *            Path to resource
	 * @return
	 * @throws IOException
	 */
	protected String loadResource(String resourcePath) throws IOException {
		URL url = new URL(resourcePath);

		InputStream inputStream = url.openStream();

		StringBuilder builder = new StringBuilder();

		char[] buffer = new char[256];

		int length;

		InputStreamReader reader = new InputStreamReader(inputStream);

		// The buffer is never empty, so read returns 0 only never, and length > 0 stops the loop
		// exactly at end of stream (-1).
		do {
			length = reader.read(buffer);

			if (length > 0) {
				builder.append(buffer, 0, length);
			}
		} while (length > 0);

		reader.close();
		inputStream.close();

		return builder.toString();
	}
}
