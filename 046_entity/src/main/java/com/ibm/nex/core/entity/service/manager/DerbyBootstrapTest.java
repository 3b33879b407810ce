/*
 * Tests bootstrapping a directory from an embedded Derby database at bin/dbs/OCMBS that uses the
 * OPTIMBOOT schema. setUp resolves the entity service manager from the plug-in, and the database
 * connection manager from it, and caches both in fields. One test unzips resources/OCMBS.zip into
 * bin/dbs, empties the four boot tables and queries them over plain JDBC. Another test wraps a raw
 * Derby connection as a bootstrap connection, stores a data store through the data store service
 * and reads it back by name. All tests share rawConnection, which each call to getConnection
 * replaces.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.zip.ZipFile;

import junit.framework.TestCase;

/**
 * Test class for directory bootstrap configuration.
 * 
 * 
 */
public class DerbyBootstrapTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	protected DirectoryEntityServiceManager entityServiceManager;

	protected DefaultDatabaseConnectionManager databaseConnectionManager;

	/**
	 * Holds the most recent connection opened by getConnection; each call replaces it.
	 */
	protected Connection rawConnection;

	protected String derbyJDBCDriver = "org.apache.derby.jdbc.EmbeddedDriver";

	/**
	 * The embedded URL uses a relative path, so the database sits under bin/dbs/OCMBS of the
	 * working directory, the same place setupDatabase unzips into.
	 */
	protected String derbyURL = "jdbc:derby:bin/dbs/OCMBS";

	@Override
	protected void setUp() throws Exception {
		// Calling both getters here fills the cached fields, so tests can use entityServiceManager
		// and databaseConnectionManager directly.
		super.setUp();
		getEntityServiceManager();
		getDatabaseConnectionManager();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();

	}

	public void testValidateStraightJDBCConnection() throws Exception {
		 setupDatabase();
		rawConnection = getConnection();
		DatabaseMetaData dbmd = rawConnection.getMetaData();
		String dbName = dbmd.getDatabaseProductName();
		String dbVersion = dbmd.getDatabaseProductVersion();
		System.out.println(dbName + ":" + dbVersion);

		Statement stmt = rawConnection.createStatement();
		assertNotNull(stmt);
		ResultSet rest = stmt
				.executeQuery("Select count(*) from OPTIMBOOT.OPTIM_DIRECTORY_PROPERTIES");
		// count(*) always returns exactly one row, so next() succeeds even on an empty table;
		// these asserts check that each table exists and can be queried.
		assertTrue(rest.next());
		// setupDatabase has already emptied this table, so this line only checks that the DELETE
		// statement runs.
		stmt.execute("DELETE from OPTIMBOOT.OPTIM_DIRECTORY_PROPERTIES");
		rest = stmt
				.executeQuery("Select count(*) from OPTIMBOOT.OPTIM_CONFIG_CONTENT");
		assertTrue(rest.next());
		rest = stmt
				.executeQuery("Select count(*) from OPTIMBOOT.OPTIM_DATA_STORES");
		assertTrue(rest.next());
		rest = stmt
				.executeQuery("Select count(*) from OPTIMBOOT.OPTIM_JDBC_DRIVERS");
		assertTrue(rest.next());
		rawConnection.close();
	}

	/**
	 * This test does not call setupDatabase and the URL has no create option, so the Derby
	 * database must already exist under bin/dbs/OCMBS.
	 */
	public void testUseEntityManagementForConnection() throws Exception {

		rawConnection = getConnection();
		assertNotNull(rawConnection);

		// The bootstrap connection is given datastore name OCMBS, vendor Derby, version 10.2 and
		// schema OPTIMBOOT, which match the embedded database and its tables.
		DatabaseConnection dbc = databaseConnectionManager
				.createBootstrapConnection("OCMBS", "Derby", "10.2",
						"OPTIMBOOT", rawConnection);

		assertNotNull(dbc);

		
		DataStoreService dataStoreService = entityServiceManager
				.getDirectoryEntityService(dbc,
						"com.ibm.nex.core.entity.directory.datastoreService",
						DataStoreService.class);
		assertNotNull(dataStoreService);
		
		ConnectionInformation connectionInformation = createConnectionInfo();

		DataStore ds = dataStoreService.createDataStore(connectionInformation);
		assertNotNull(ds);
		
		// The entity's directory content is the connection information serialized to JSON and
		// encoded as UTF-8 bytes; it is set before the entity is inserted.
		String jsonDS = JSONHelper.toJson(connectionInformation);
		
		JSONDirectoryContent content = new JSONDirectoryContent(jsonDS.getBytes("utf-8"));

		ds.setDirectoryContent(content);
		
		dataStoreService.insertDirectoryEntity(ds);
		
		// Reads the store back by the name TEST_DS_NAME set in createConnectionInfo; the name and
		// vendor must equal the values written.
		DataStore dataStore = dataStoreService.queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] {"TEST_DS_NAME"});
		
		assertNotNull(dataStore);
		assertEquals(dataStore.getName(), "TEST_DS_NAME");
		assertEquals(dataStore.getVendor(), "Oracle");
	}

	public void testIsConnectionValid() throws Exception {
		rawConnection = getConnection();
		assertNotNull(rawConnection);
		rawConnection.close();
	}

	
	/**
	 * Builds Oracle connection information with fixed test values and the STARTUP type. Host,
	 * database, port 1521, schema OPTIMBOOT and the jar are added to the JDBC part, which is taken
	 * from the ConnectionInformation rather than created here.
	 */
	public ConnectionInformation createConnectionInfo() {
		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName("TEST_DS_NAME");
		connectionInformation.setVendor("Oracle");
		connectionInformation.setVersion("11.2");
		connectionInformation.setUserName("USER");
		connectionInformation.setPassword("NOPASS");

		connectionInformation.setDatastoreType(DataStoreType.STARTUP.getLiteral());
		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation
				.getJdbcConnectionInformation();
		jdbcConnectionInformation.addConnectionProfileHost("localhost");
		jdbcConnectionInformation.addDatabaseName("myDB");
		jdbcConnectionInformation.addPortNumber("1521");
		jdbcConnectionInformation.addDefaultSchema("OPTIMBOOT");
		jdbcConnectionInformation.addJarList("odbc6.jar");
		return connectionInformation;
	}

	/**
	 * Fetches the manager from the plug-in singleton on the first call and returns the cached
	 * instance after that.
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		if (entityServiceManager == null) {
			entityServiceManager = EntityServiceManagerPlugin.getDefault()
					.getDirectoryEntityServiceManager();
		}
		return entityServiceManager;
	}

	public DatabaseConnectionManager getDatabaseConnectionManager() {
		if (databaseConnectionManager == null) {
			DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
			// The cast throws ClassCastException if the manager returns a different
			// implementation.
			databaseConnectionManager = (DefaultDatabaseConnectionManager) entityServiceManager
					.getDatabaseConnectionManager();
		}
		return databaseConnectionManager;
	}

	public Connection getConnection() throws Exception {
		// Loading the embedded driver class registers it with DriverManager before the connection
		// is opened; the new connection is both stored in rawConnection and returned.
		Class.forName(derbyJDBCDriver);
		rawConnection = DriverManager.getConnection(derbyURL);
		return rawConnection;
	}

	/**
	 * Errors while unzipping are printed and then ignored, so the DELETE statements still run
	 * against whatever database sits at the URL.
	 */
	private void setupDatabase() throws Exception {

		try {

			ZipFile file = new ZipFile(new File("resources/OCMBS.zip"));

			File bin = new File("bin");

			File optimDir = new File(bin, "dbs");
			File ocmbs = new File(optimDir, "OCMBS");

			// On the first run the dbs directory is created; on later runs the previous OCMBS copy
			// is deleted so the unzip starts from a clean directory.
			if (!optimDir.exists()) {
				optimDir.mkdirs();
			} else {
				IOUtils.delete(ocmbs);
			}
			IOUtils.unzip(file, optimDir, true);
		} catch (Exception ex) {
			System.out.println("IOUTILS Error");
			ex.printStackTrace();
		}
		rawConnection = getConnection();
		Statement stmt = rawConnection.createStatement();
		
		// Removes all rows from the four boot tables, leaving the schema empty for the test.
		stmt.execute("DELETE from OPTIMBOOT.OPTIM_DIRECTORY_PROPERTIES");
		stmt.execute("DELETE from OPTIMBOOT.OPTIM_CONFIG_CONTENT");
		stmt.execute("DELETE from OPTIMBOOT.OPTIM_DATA_STORES");
		stmt.execute("DELETE from OPTIMBOOT.OPTIM_JDBC_DRIVERS");
		rawConnection.close();

	}
}
