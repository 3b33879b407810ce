/*
 * Writes the table descriptor of every known entity into a jar as JSON and checks that the jar
 * reads back to the same number of descriptors. dbTestSuite wraps the test class in a one-time
 * setup. That setup picks a database vendor and repository type from system properties and
 * prepares the matching database from drop, wipe and create DDL resources. It also chooses the
 * output jar path and opens the default database connection. Static fields carry the jar path and
 * connection from that setup into the test method, and tearDown disconnects afterwards. The test
 * takes the entity manager cached for that connection and writes one jar entry per table. It then
 * parses each entry back.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.service.EntityServicePlugin;
import com.ibm.nex.core.entity.service.manager.AbstractDirectoryEntityServiceManagerTest;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import junit.extensions.TestSetup;
import junit.framework.Test;
import junit.framework.TestSuite;

public class TableDescriptorMapGenerator extends
		AbstractDirectoryEntityServiceManagerTest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected static final String CONNECTION_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DO112UNI.json";
	/**
	 * When this system property equals "true" in any letter case, forceDrop is passed as true to
	 * the database initialization; when it is absent or has any other value, forceDrop is false.
	 */
	public static final String DDL_CHANGE_PROPERTY = "com.ibm.nex.ddlChange";
	
	protected static DatabaseConnection connection;
	/**
	 * Static because JUnit creates a new instance for each test method; setUp sets it and the test
	 * reads it. It stays empty if no vendor and type branch matches.
	 */
	protected static String jarFile = "";
	/**
	 * Assigned in the suite setUp, used by the test as the key into the entity manager cache, and
	 * disconnected in tearDown.
	 */
	protected static DatabaseConnection dbConnection;

	public TableDescriptorMapGenerator() {
		super();
	}
	
	public TableDescriptorMapGenerator(String name) {
		super(name);
	}

	/**
	 * TestSetup runs setUp once before all tests of the suite and tearDown once after them, so the
	 * database is prepared only a single time.
	 */
	public static Test dbTestSuite() {
		return new TestSetup(new TestSuite(TableDescriptorMapGenerator.class)) {
			
			private TableDescriptorMapGenerator testClass;
 			protected void setUp() throws Exception {
 				// The static suite method has no test instance, so a separate instance is created
 				// just to call the inherited setup helpers.
 				testClass = new TableDescriptorMapGenerator();
				String dbVendor = System.getProperty("com.ibm.nex.connectivity.db.dbmsVendor");
				dbDataStoreType = System.getProperty("com.ibm.nex.connectivity.db.datastoreType");
				String[] tablesToCheck = { "OPTIM_DIRECTORY_PROPERTIES" };
				boolean forceDrop = false;

				String ddlChangeProperty = System
						.getProperty(DDL_CHANGE_PROPERTY);
				if (ddlChangeProperty != null
						&& ddlChangeProperty.equalsIgnoreCase("true")) {
					forceDrop = true;
				}
				// default repository
				if (dbVendor != null && !dbVendor.isEmpty()) {

					// Both properties must be non-empty. Six branches then pair each of three
					// vendor names, compared case-insensitively, with either the DIRECTORY or the
					// STARTUP data store literal. A pair outside these six performs no
					// initialization.
					if (dbDataStoreType != null && !dbDataStoreType.isEmpty()) {
						// DB2
						if (dbVendor.equalsIgnoreCase("DB2 UDB")
								&& dbDataStoreType
										.equalsIgnoreCase(DataStoreType.DIRECTORY
												.getLiteral())) {
							// The arguments are, in order, the startup connection resource, the
							// drop DDL, the wipe script, the create DDL, the tables to check and
							// the drop flag.
							testClass
									.initializeOrWipeDatabase(
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DESIGNER-STARTUP.json",
											"platform:/plugin/com.ibm.nex.ddl/ddl/db2extended_drop.ddl",
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl",
											"platform:/plugin/com.ibm.nex.ddl/ddl/db2extended.ddl",
											tablesToCheck, forceDrop);
							jarFile = "bin/db2-table-descriptors.jar";
						}
						// Oracle
						else if (dbVendor.equalsIgnoreCase("Oracle")
								&& dbDataStoreType
								.equalsIgnoreCase(DataStoreType.DIRECTORY
										.getLiteral())) {
							testClass
									.initializeOrWipeDatabase(
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DESIGNER-STARTUP.json",
											"platform:/plugin/com.ibm.nex.ddl/ddl/oraextended_drop.ddl",
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl",
											"platform:/plugin/com.ibm.nex.ddl/ddl/oraextended.ddl",
											tablesToCheck, forceDrop);
							jarFile = "bin/oracle-table-descriptors.jar";

						}
						// SQL Server
						else if (dbVendor
								.equalsIgnoreCase("SQL Server")
								&& dbDataStoreType
										.equalsIgnoreCase(DataStoreType.DIRECTORY
												.getLiteral())) {
							testClass
									.initializeOrWipeDatabase(
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DESIGNER-STARTUP.json",
											"platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended_drop.ddl",
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_except_data_stores.ddl",
											"platform:/plugin/com.ibm.nex.ddl/ddl/sqlextended.ddl",
											tablesToCheck, forceDrop);
							jarFile = "bin/sql-table-descriptors.jar";

						}
						// OCM repository - DB2
						else if (dbVendor.equalsIgnoreCase("DB2 UDB")
								&& dbDataStoreType
										.equalsIgnoreCase(DataStoreType.STARTUP
												.getLiteral())) {
							// STARTUP branches use DSI startup connections, the OCM wipe script,
							// DSI DDL files and jar names ending in -OCM.
							testClass
									.initializeOrWipeDatabase(
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/db2/db2-DSI-STARTUP.json",
											"platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb_drop.ddl",
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_ocm_except_data_stores.ddl",
											"platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb.ddl",
											tablesToCheck, forceDrop);
							jarFile = "bin/db2-table-descriptors-OCM.jar";
						}
						// OCM repository - Oracle 
						else if (dbVendor.equalsIgnoreCase("Oracle")
								&& dbDataStoreType
								.equalsIgnoreCase(DataStoreType.STARTUP
										.getLiteral())) {
							testClass
									.initializeOrWipeDatabase(
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/oracle/oracle-DSI-STARTUP.json",
											"platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb_drop.ddl",
											"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_ocm_except_data_stores.ddl",
											"platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.ddl",
											tablesToCheck, forceDrop);
							jarFile = "bin/oracle-table-descriptors-OCM.jar";

						}
						//OCM repository - SQL Server
						else if (dbVendor.equalsIgnoreCase("SQL Server")
								&& dbDataStoreType
										.equalsIgnoreCase(DataStoreType.STARTUP
												.getLiteral())) {
							testClass.initializeOrWipeDatabase(
									"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/sqlserver/sqlserver-DSI-STARTUP.json",
									"platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb_drop.ddl",
									"platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/wipe_all_ocm_except_data_stores.ddl",
									"platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb.ddl",
									tablesToCheck, forceDrop);
							jarFile = "bin/sql-table-descriptors-OCM.jar";

						}
					} else {
						// A missing or empty type property aborts the whole suite before any
						// connection is opened.
						throw new IllegalStateException(
								"Property 'com.ibm.nex.connectivity.db.datastoreType' must be set to one of the following:"
										+ "'STARTUP' or 'DIRECTORY'");
					}
				} else {
					throw new IllegalStateException(
							"Property 'com.ibm.nex.connectivity.db.dbmsVendor' must be set to one of the following:"
									+ "'DB2 UDB', 'Oracle', or 'SQL Server'");
				}

				// Set up a connection to the database
				DatabaseConnectionManager dbConnManager = testClass.getDatabaseConnectionManager();
				assertNotNull(dbConnManager);

				dbConnection = dbConnManager.getDefaultDatabaseConnection();
				assertNotNull(dbConnection);

				// A connection that is already open is reused as is; connect is called only when
				// it is not connected.
				if (!dbConnection.isConnected()) {
					dbConnection.connect();
				}
			}
			protected void tearDown() throws Exception {
				dbConnection.disconnect();
			}
		};
	}	

	public void testCreateTableDescriptorResource() throws Exception {

		assertNotNull(dbConnection);
		assertTrue(dbConnection.isConnected());
		
		// Get the entity descriptors of the connection's entity manager
		Map<DatabaseConnection, EntityManager> entityManagers = EntityServicePlugin
				.getDefault().getEntityManagerCache();
		// The cache is keyed by connection object, so it must hold an entry for the exact
		// connection opened in setUp. A missing entry yields null, and the getClass call below
		// then throws.
		EntityManager entityManager = entityManagers.get(dbConnection);
		// The cast is needed because getEntityDescriptors is called on SynchronizedEntityManager.
		assertTrue(SynchronizedEntityManager.class
				.isAssignableFrom(entityManager.getClass()));
		SynchronizedEntityManager syncronizedEntityManager = (SynchronizedEntityManager) entityManager;

		Collection<EntityDescriptor> entityDescriptors = syncronizedEntityManager
				.getEntityDescriptors();
		assertTrue(!entityDescriptors.isEmpty());

		// Descriptors are staged as temporary files in this directory before being copied into the
		// jar.
		File tempDir = IOUtils.getTempDirectory(
				new String[] { "com.ibm.nex.core.entity.service.manager.tests" });
		IOUtils.mkdirs(tempDir);

		// Write each table descriptor as JSON into the target jar
		File targetJar = new File(jarFile);
		JarOutputStream jarOutputStream = new JarOutputStream(
				new FileOutputStream(targetJar));
		jarOutputStream.flush();
		for (EntityDescriptor entityDescriptor : entityDescriptors) {
			TableDescriptor tableDescriptor = entityDescriptor
					.getTableDescriptor();
			String tableName = tableDescriptor.getTableName();
			// The table name is the temp file prefix; File.createTempFile rejects any prefix
			// shorter than three characters with IllegalArgumentException.
			File tempFile = File.createTempFile(tableName, null, tempDir);
			// Temp files are deleted only when the JVM exits, so they accumulate while the suite
			// runs.
			tempFile.deleteOnExit();

			JSONHelper.toJson(tableDescriptor, new FileOutputStream(tempFile));

			// Each entry is named after its table, so two descriptors with the same table name
			// would make putNextEntry fail with a duplicate-entry ZipException.
			JarEntry jarEntry = new JarEntry(tableName);
			jarOutputStream.putNextEntry(jarEntry);

			FileInputStream in = new FileInputStream(tempFile);
			byte[] buffer = new byte[4096];
			int len;

			// copy the temp file into the jar entry
			while ((len = in.read(buffer)) != -1) {
				jarOutputStream.write(buffer, 0, len);
			}

			in.close();
			jarOutputStream.closeEntry();
		}

		jarOutputStream.close();

		// Open up the jar and read the file back
		JarFile jarFile = new JarFile(targetJar);
		Enumeration<JarEntry> entries = jarFile.entries();

		System.out.println(targetJar.getAbsolutePath());

		List<TableDescriptor> tableDescriptors = new ArrayList<TableDescriptor>();
		while (entries.hasMoreElements()) {
			JarEntry jarEntry = entries.nextElement();
			// No directory entries are written above, so this only guards against entries from
			// elsewhere.
			if (jarEntry.isDirectory()) {
				continue;
			}

			InputStream inputStream = jarFile.getInputStream(jarEntry);

			TableDescriptor tableDescriptor = JSONHelper
					.fromJson(inputStream, TableDescriptor.class);
			tableDescriptors.add(tableDescriptor);

		}

		// Each descriptor must yield exactly one entry that parses back, so a lost or extra entry
		// changes the count and fails this check.
		assertEquals(entityDescriptors.size(), tableDescriptors.size());

	}

}
