package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.JDBCConnectionInformation;

import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * This JUnit Plugin Test confirms that optim can successfully create a database
 * connection to HIVE.
 * 
 * The test looks for a HIVE template in the directory, creating one as needed.
 * 
 * It uses the optim directory as a discovery mechanism for accessing the HIVE
 * template.
 */
public class HiveConnectionViaDirectoryTemplateTest extends TestCase {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$
	public static final String HIVE_INSTANCE_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/hive/hive-test-hive-instance.json";
	public static final String OPTIM_DIRECTORY_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.core.entity.service.manager.tests/resources/hive/hive-test-directory.json";
	
	/**
	 * Static and on by default, so debug output and the table dump in the main test always run
	 * unless this is changed.
	 */
	private static boolean enableDebugging = true;
	private DatabaseConnectionManager databaseConnectionManager;
	private DirectoryEntityServiceManager entityServiceManager;
	private DatabaseConnection directoryConnection;

	/**
	 * Constructor method.
	 */
	public HiveConnectionViaDirectoryTemplateTest() {
		super();
		entityServiceManager = EntityServiceManagerPlugin.getDefault()
				.getDirectoryEntityServiceManager();
		databaseConnectionManager = this.entityServiceManager
				.getDatabaseConnectionManager();
		// The manager is cast to DefaultDirectoryEntityServiceManager, so the plugin must supply
		// that implementation or construction fails with a ClassCastException before any test
		// runs.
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
		// The stream is not closed if parsing throws.
		DataStoreAlias dirDataStoreAlias = JSONHelper.fromJson(is, DataStoreAlias.class);
		is.close();
		ConnectionInformation dirConnectionInformation  = new ConnectionInformation(dirDataStoreAlias);
		assertNotNull(dirConnectionInformation);

		// The directory connection is kept in a field because dumpDirectory reads its connection
		// information later.
		directoryConnection = databaseConnectionManager
				.createDefaultConnection(dirConnectionInformation);
		directoryConnection.connect();

		// GET AN DIRECTORY ENTIRY SERVICE
		DefaultDataStoreService dataStoreService = (DefaultDataStoreService) entityServiceManager
		.getDirectoryEntityService(directoryConnection,
				"com.ibm.nex.core.entity.directory.datastoreService",
				DataStoreService.class);
		assertNotNull(dataStoreService);

		// dump contents of directory
		dumpDirectory(dataStoreService);
		
		// RETRIEVE THE HIVE TEMPLATE
		
		DataStore hiveTemplate = this.retrieveHiveTemplate(dataStoreService,true);
		assertNotNull(hiveTemplate);

		// CREATE HIVE CONNECTION BASED ON THE TEMPLATE
		
		DatabaseConnection hiveConnection = createHiveConnectionViaTemplate(dataStoreService,hiveTemplate);
		assertNotNull(hiveConnection);
		// The template connection is only created above; it must be connected before getConnection
		// can return a usable JDBC connection.
		hiveConnection.connect();
		
		// QUERY THE HIVE DATABASE
		Connection conn = hiveConnection.getConnection();
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery("show tables");
		assertNotNull(rs);

	    // dump tables
	    if (enableDebugging) {
	      debug("==== Tables ====");
	      while (rs.next()) {
	        debug("    " + rs.getString(1));
	      }
	      debug(".");
	    }

	}
	// ===========================================================================
	//    PRIVATE HELPERS
	// ===========================================================================	

	/**
	 * Creates a JDBC connection to the HIVE database 
	 *  
	 * @param dataStoreService
	 *   an active DefaultDataStoreService 
	 * 
	 * @param hiveTemplate
	 * 	  a hive template 
	 * 
	 * @throws Exception
	 *   for any error
	 */
	private DatabaseConnection createHiveConnectionViaTemplate(DefaultDataStoreService dataStoreService,DataStore hiveTemplate) throws Exception {
		 // config DataStore is a template for a HIVE database instance
		 // see com.ibm.nex.core.entity.directory for the json file
		
		 // retrieve the corresponding connection information
		 ConnectionInformation hiveConnectionInformation = dataStoreService.getConnectionInformation(hiveTemplate);
		 assertNotNull(hiveConnectionInformation);
		 
		// get the reference hive instance data
		InputStream is = new URL(HIVE_INSTANCE_JSON_RESOURCE).openStream();
		DataStoreAlias referenceHiveDSA = JSONHelper.fromJson(is, DataStoreAlias.class);
		is.close();
		
		// The host, database name and jar list come from the instance JSON's additional JDBC
		// properties; a missing key yields null, which is passed on to the connection information
		// unchanged.
		Map<String,String>  referenceAdditionalJDBCProps = referenceHiveDSA.getJdbcProperties().getAdditionalJDBCProperties();
		String hiveHost = referenceAdditionalJDBCProps.get("host");
		String hiveDatabase = referenceAdditionalJDBCProps.get("org.eclipse.datatools.connectivity.db.databaseName");
		String hiveJarList  = referenceAdditionalJDBCProps.get("jarList");
				 
		// override with instance-specific data
		JDBCConnectionInformation dbgInfo = hiveConnectionInformation
				.getJdbcConnectionInformation();
		// The same host value is used both as the connection profile host and as the database
		// server.
		dbgInfo.addConnectionProfileHost(hiveHost);
		 dbgInfo.addDatabaseName(hiveDatabase); 
		 dbgInfo.addDatabaseServer(hiveHost);
		 dbgInfo.addJarList(hiveJarList);
		 // add specific property for hive
		 dbgInfo.getAdditionalProperties().put("org.eclipse.datatools.connectivity.db.defaultSchema", hiveDatabase);
		 
		// create the connection
		return databaseConnectionManager
				.createDatabaseConnection(hiveConnectionInformation);
	}

	
	/**
	 * Retrieves the hive template from the optim directory 
	 * 
	 * @param dataStoreService
	 *   an active DefaultDataStoreService 
	 * 
	 * @param createIfNotExist
	 *   flag indicating if a new template should be added to the directory
	 *   if it is not already there. 
	 *       
	 * @throws Exception
	 *   for any error
	 */
	private DataStore retrieveHiveTemplate(DefaultDataStoreService dataStoreService,boolean createIfNotExist) throws Exception {
		DataStore hiveTemplate = null;
		// Any exception from the lookup counts as "template not found", so other lookup failures
		// also lead to inserting a new template.
		try {
			// discover the hive template in the directory
			hiveTemplate =
					dataStoreService.getDataStoreTemplate(VendorProfile.HIVE.getVendorName(), "0.12");
		} catch( Exception e ) {
			debug("Hive template not found in optim directory");
			// When the flag is false, a missing template returns null and the caller's
			// assertNotNull fails.
			if( createIfNotExist ) {
				debug("Adding (new) hive template to optim directory");
				
				// add a hive template (for testing)
				 InputStream is = new URL("platform:/plugin/com.ibm.nex.core.entity.directory/resources/hive012-template.json").openStream();
				 DataStoreAlias templateAlias = JSONHelper.fromJson(is, DataStoreAlias.class);
				 is.close();
	 
				 ConnectionInformation templateConnectionInformation  = new ConnectionInformation(templateAlias);
				 dataStoreService.insertDataStore(templateConnectionInformation);
				 
				 // re-query templates (update cache)
				 dataStoreService.getDataStoreTemplates(true);
				 // This second lookup is not inside the try, so if the inserted template still
				 // cannot be found, the exception reaches the test.
				 hiveTemplate =
							dataStoreService.getDataStoreTemplate(VendorProfile.HIVE.getVendorName(), "0.12");
			}
		}
		return hiveTemplate;
	}

	private void dumpDataStoreList(String title, DataStoreService dataStoreService) throws Exception {
		debug("== " +title+" ==");

		// get the data store list (datastore, directory, alias + directory)
		List<DataStore> dataStores = dataStoreService
		.getDataStoresByType(new DataStoreType[] {
				DataStoreType.DS_ALIAS,
				DataStoreType.DS_ALIAS_AND_DIRECTORY, DataStoreType.DIRECTORY });
       
		assertNotNull(dataStores);
		// An empty list fails the test even though this method only prints output.
		assertFalse(dataStores.isEmpty());
        
        int i= 1;
        for(DataStore dataStore: dataStores) {
        	dumpDataStore("datastore"+i,dataStore);
        	i++;
        }
  
  }
	
	private void dumpConnectionTemplates(String title, DataStoreService dataStoreService) throws Exception {
		debug("===== "+title+" =====");
		
		// Passing true reloads the templates instead of using any cached copy.
		Map<DataStore,ConnectionInformation> templates = dataStoreService.getDataStoreTemplates(true);
    	int i= 1;
    	for(ConnectionInformation template: templates.values()) {
    		dumpConnectionInformation("template connection info "+i,template);
    		i++;
    	}
  
  }

	 private void dumpConnectionInformation(String title,ConnectionInformation info) {
		 debug("==== " + title + " ====");
		 debug("Data store name: " + info.getDatastoreName());
		 debug("Data store type: " + info.getDatastoreType());
		 debug("Vendor:          " + info.getVendor());
		 debug("Version:         " + info.getVersion());
  
     }
	 
	 private void dumpDataStore(String title, DataStore dataStore) {
			debug("=== "+title+" ===");
		    debug("Id:              "+ dataStore.getId());
		    debug("Name:            "+ dataStore.getName());
		    debug("Type:            "+ dataStore.getType());
		    debug("Vendor:          "+ dataStore.getVendor());
		    debug("Version:         "+ dataStore.getVersion());
	  
	   }
	private void
	dumpDirectory(DefaultDataStoreService dataStoreService) throws Exception {
		
		if (enableDebugging) {
			
			// dump startup connection info
			dumpConnectionInformation("startupConnection",
			directoryConnection.getConnectionInformation());

			dumpDataStoreList("Data store list", dataStoreService);
			dumpConnectionTemplates("Connection templates",dataStoreService);
		}
	}

}
