package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import java.io.InputStream;
import java.net.URL;

import junit.framework.TestCase;

public class HiveJSONPropertyTest extends TestCase {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$
	public static final String HIVE_INSTANCE_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/hive/hive-test-hive-instance.json";
	public static final String OPTIM_DIRECTORY_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/hive/hive-test-directory.json";
	public static final String HIVE_DATASTORE = "HIVE4";
	private static boolean enableDebugging = true;
	private DatabaseConnectionManager databaseConnectionManager;
	private DirectoryEntityServiceManager entityServiceManager;
	private DatabaseConnection directoryConnection;

	/**
	 * Constructor method.
	 */
	public HiveJSONPropertyTest() {
		super();
		entityServiceManager = EntityServiceManagerPlugin.getDefault()
				.getDirectoryEntityServiceManager();
		databaseConnectionManager = this.entityServiceManager
				.getDatabaseConnectionManager();
		// The manager is cast to DefaultDirectoryEntityServiceManager, so the plugin must supply
		// that implementation.
		this.databaseConnectionManager
				.addDatabaseConnectionManagerListener((DefaultDirectoryEntityServiceManager) this.entityServiceManager);

	}

	/**
	 * Output a debug message.
	 * 
	 * @param message
	 *            the message to print
	 */
	public static void debug(String message) {
		if (enableDebugging) {
			System.out.println("[DEBUG] " + message); //$NON-NLS-1$
		}
	}

	/**
	 * The main test case method.
	 * 
	 * @throws Exception
	 *             for any error
	 */
	public void testHiveConnectionViaDirectory() throws Exception {

		// GET A CONNECTION TO THE OPTIM DIRECTORY
		
		// load the directory data store alias
		InputStream is = new URL(OPTIM_DIRECTORY_JSON_RESOURCE).openStream();
		DataStoreAlias dirDataStoreAlias = JSONHelper.fromJson(is, DataStoreAlias.class);
		is.close();
		ConnectionInformation dirConnectionInformation  = new ConnectionInformation(dirDataStoreAlias);
		assertNotNull(dirConnectionInformation);

		directoryConnection = databaseConnectionManager
				.createDefaultConnection(dirConnectionInformation);
		directoryConnection.connect();

		// GET AN DIRECTORY ENTIRY SERVICE
		DefaultDataStoreService dataStoreService = (DefaultDataStoreService) entityServiceManager
		.getDirectoryEntityService(directoryConnection,
				"com.ibm.nex.core.entity.directory.datastoreService",
				DataStoreService.class);
		assertNotNull(dataStoreService);
		
		// Any exception, including a lookup failure, is printed and rethrown, so the test fails
		// when the HIVE4 alias is missing or cannot be read. The assertion failures, which
		// are Errors and not Exceptions, also fail it.
		try {
			DataStore hiveDS = dataStoreService.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS,HIVE_DATASTORE);
			assertNotNull(hiveDS);
			ConnectionInformation info = dataStoreService.getConnectionInformation(hiveDS);
			// The alias must report a native DBMS DLL version of 62.
			assertEquals(62, info.getNativeConnectionInformation().getDbAliasDbmsDllVer());
		} catch( Exception e ) {
			e.printStackTrace();
			throw e;
		}
	}

}
