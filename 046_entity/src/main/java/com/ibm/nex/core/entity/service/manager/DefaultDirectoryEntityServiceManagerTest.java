/*
 * Runs two JUnit tests against the directory entity service manager. Each test first resets the
 * directory database through the inherited initializeOrWipeDirectoryDatabase. Both tests look up
 * the data store service by its service id, ask it for data stores of two types, then build and
 * open a connection from the first store returned. The first test uses the inherited startup
 * connection. The second disconnects and unregisters that connection, then creates a default
 * connection around a raw JDBC connection opened from the Oracle DSI startup resource.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import java.sql.Connection;
import java.util.List;

/**
 * Test class for default directory entity service manager.
 * 
 *
 */
public class DefaultDirectoryEntityServiceManagerTest extends AbstractDirectoryEntityServiceManagerTest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * This test initializes or wipe the directory database and populates
	 * it.  It then attempts to get a list of data stores.
	 * 
	 * @throws Exception
	 */
	public void testGetDataStores() throws Exception {
		initializeOrWipeDirectoryDatabase();

		DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
		
		DatabaseConnectionManager databaseConnectionManager = getDatabaseConnectionManager();
			
		// The service is requested by id string and interface class, scoped to the given startup
		// connection.
		DataStoreService dataStoreService = entityServiceManager.getDirectoryEntityService(getStartupConnection(), 
			"com.ibm.nex.core.entity.directory.datastoreService", 
				DataStoreService.class);
		
		assertNotNull(dataStoreService);
		
		// The query asks for both alias types; the assertion below fails unless the populated
		// database holds at least one such store.
		List<DataStore> dataStores = dataStoreService.getDataStoresByType(new DataStoreType[] {DataStoreType.DS_ALIAS, DataStoreType.DS_ALIAS_AND_DIRECTORY});
		assertNotNull(dataStores);
		assertFalse(dataStores.isEmpty());
		
		DataStore dataStore = dataStores.get(0);
		
		// The first store's connection information drives a new managed connection; the test
		// passes only if connect() returns without an exception.
		DatabaseConnection databaseConnection = databaseConnectionManager.createDatabaseConnection(dataStoreService.getConnectionInformation(dataStore));
		
		assertNotNull(databaseConnection);
		databaseConnection.connect();
		
	}
	
	/**
	 * This test initializes or wipe the directory database and populates
	 * it.  It then attempts to get a list of directory data stores.
	 * 
	 * @throws Exception
	 */
	public void testGetDirectoryDataStores() throws Exception {
		initializeOrWipeDirectoryDatabase();

		DatabaseConnectionManager databaseConnectionManager = getDatabaseConnectionManager();
			
		// The inherited startup connection is closed and removed from the manager by name before a
		// replacement default connection is created below.
		this.startupConnection.disconnect();
		
		databaseConnectionManager.removeDatabaseConnection(this.startupConnection.getName());

		ConnectionInformation connectionInformation = createConnectionInformationWithDriverJars(DatabaseResources.ORACLE_DSI_STARTUP_RESOURCE, true);
		assertNotNull(connectionInformation);
		
		// The standalone connection supplies the raw JDBC Connection that createDefaultConnection
		// wraps further down.
		DatabaseConnection standaloneConnection = createStandaloneConnection(connectionInformation);
		assertNotNull(standaloneConnection);
		standaloneConnection.connect();
		
		Connection rawJDBCConnection = standaloneConnection.getConnection();
		assertNotNull(rawJDBCConnection);
		
		DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
		
		// The default connection takes its datastore name, vendor, version and default schema from
		// the same connection information as the raw connection it wraps.
		DatabaseConnection startupConnection = 
			databaseConnectionManager.createDefaultConnection(connectionInformation.getDatastoreName(), 
					connectionInformation.getVendor(), connectionInformation.getVersion(), 
					connectionInformation.getJdbcConnectionInformation().getDefaultSchema(), 
					rawJDBCConnection);
			
		assertNotNull(startupConnection);
		
		DataStoreService dataStoreService = entityServiceManager.getDirectoryEntityService(startupConnection, 
			"com.ibm.nex.core.entity.directory.datastoreService", 
				DataStoreService.class);
		
		assertNotNull(dataStoreService);
		
		// Unlike testGetDataStores, this query asks for the directory types.
		List<DataStore> dataStores = dataStoreService.getDataStoresByType(new DataStoreType[] {DataStoreType.DIRECTORY, DataStoreType.DS_ALIAS_AND_DIRECTORY});
		assertNotNull(dataStores);
		assertFalse(dataStores.isEmpty());

		DataStore dataStore = dataStores.get(0);
		
		DatabaseConnection databaseConnection = databaseConnectionManager.createDatabaseConnection(dataStoreService.getConnectionInformation(dataStore));
		assertNotNull(databaseConnection);
		databaseConnection.connect();
	}
}
