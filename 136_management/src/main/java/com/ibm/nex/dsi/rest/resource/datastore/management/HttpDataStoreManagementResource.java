package com.ibm.nex.dsi.rest.resource.datastore.management;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDetail;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.List;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceResponseImpl;
import java.io.File;
import java.sql.PreparedStatement;
import java.util.Map;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.rest.common.json.DitaErrorPayload;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileDetail;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceRequestImpl;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import com.ibm.nex.core.rest.ocm.json.OCMSchemaItem;
import com.ibm.nex.core.rest.ocm.json.OCMSchemaItemList;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDetailList;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileDetailList;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItem;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.core.rest.ocm.json.OptimSupportedVendorVersions;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDeleteReady;
import java.sql.Statement;
import org.eclipse.equinox.servletbridge.BridgeServlet;
import com.ibm.nex.core.entity.config.DirectoryPropertyType;
import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.rest.common.json.ProductInformation;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.SQLSyntaxErrorException;

/**
 * Path elements are matched against DataStoreManagementRequestType literals. toJson, fromJson,
 * getPathElements, setErrorInformationOnResponse and the info, warn, error and debug loggers are
 * not declared in this class and come from its supertypes.
 */
public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013 \ufffd Copyright Sample Company\ufffd Ltd. 2017";
	private static String OCM_VERSION = "11.7.0.1".equals("@version@") ? "11.7.0.1" : "11.7.0.1";
	/**
	 * getProductInformation puts this placeholder in all five database fields when the startup
	 * connection details cannot be read.
	 */
	private String NOT_CONFIGURED = "Not Configured";
	
	/**
	 * Must be set before any request is served. Every service, the connection manager and so every
	 * handler reach the databases through it.
	 */
	private DirectoryEntityServiceManager directoryEntityServiceManager;
	private DataStoreService dataStoreService;	
	private DatabaseConnectionManager databaseConnectionManager;
	/**
	 * Cached startup (OCM) connection. When it is null or has dropped, getStartupConnection and
	 * getDataStoreService rebuild it on their next call.
	 */
	private DatabaseConnection databaseConnection;
	/**
	 * Entity service over the bootstrap Derby store, which holds the OCMCONN startup entry and, in
	 * bootstrap mode, driver jars uploaded before OCMCONN exists.
	 */
	private DataStoreService bootStrapDataStoreService;
	/**
	 * Bootstrap connection wrapper. getBootstrapConnection replaces it with a new wrapper on every
	 * call.
	 */
	private DatabaseConnection bootStrapDatabaseConnection = null;	
	
	/**
	 * Becomes true once an OCMCONN entry has been found or created in the bootstrap store.
	 * Together with isBootStrapDataSource it decides which store uploads, tests, jar validation
	 * and listings use.
	 */
	private boolean isBootStrapDataStoreInitialized = false;
	/**
	 * True when the metadata database reached at startup is the Derby bootstrap: either the bridge
	 * data source reports Apache Derby as its product, or the embedded OptimBootStrap database was
	 * opened.
	 */
	private boolean isBootStrapDataSource =  false;
	/**
	 * Set only while a bootstrap driver upload runs, so that validateJar and uploadJDBCDriverFiles
	 * use the bootstrap store even after OCMCONN exists.
	 */
	private boolean inBootStrapConfiguration =  false;
	/**
	 * True when there is no bridge data source and the schema system property is set to something
	 * other than OptimBoot. The startup connection is then built from system properties by
	 * createConnectionInfo.
	 */
	private boolean isStartupDevMode = false;
    
	/**
	 * Data source handed over by the servlet bridge in initializeOCMdataSource, or null when the
	 * bridge does not supply one.
	 */
	private DataSource ocmDataSource;
    /**
     * Single JDBC connection taken from ocmDataSource. It is opened lazily and shared by the
     * bootstrap and startup wrappers built from it.
     */
    private Connection rawConnection;
    /**
     * The four ocmConnection fields describe the startup database. The vendor selects the DDL
     * scripts, and the schema names the tables in the generated SQL, so these fields must be set
     * before initDSIdataStructures or any UUID query runs.
     */
    private String ocmConnectionName;
    private String ocmConnectionVendor;
    private String ocmConnectionVersion;
    private String ocmConnectionSchema;
    /**
     * OCMID value of the startup schema, cached after the first read. It is copied into each
     * directory schema registered through this resource.
     */
    private String ocmConnectionUUID;
    /**
     * Host of the startup database, cached by getStartupDatabaseServerName and written as the
     * OCMSERVER property of registered directories.
     */
    private String startupDBServerName;

    /**
     * Host names allowed for test connections. A null or empty list refuses every host.
     */
    private List<String> whiteListHosts = null;
  
    /**
     * Sent to the client in place of the driver's error text when a test connection fails; the
     * real status text is printed to standard output.
     */
    private String genericTestErrorMessage="Error occured while testing connection. Check your web server logs for more information";
    
    /**
     * Orders data stores by name for the connection listing. compareTo is case-sensitive, so
     * uppercase names sort before lowercase ones.
     */
    private static Comparator<DataStore> dataStoreComparator = new Comparator<DataStore>(){
		
		@Override
		public int compare(DataStore d1, DataStore d2) {
			return ( d1.getName().compareTo(d2.getName()));
		}
	};

	/**
	 * Orders discovered directories by name before checkForOptimDir returns them, using the same
	 * case-sensitive ordering.
	 */
	private static Comparator<OptimDirectoryDetail> optimDirComparator = new Comparator<OptimDirectoryDetail>(){
		
		@Override
		public int compare(OptimDirectoryDetail o1, OptimDirectoryDetail o2) {
			return ( o1.getName().compareTo(o2.getName()));
		}
	};
    
    /**
     * Creates a new HttpDataStoreManagementResource.
     */
    public HttpDataStoreManagementResource() {
        // Default prefix and namespace URI passed to the base resource.
        super("datastore", "http://www.vendor.example/nex/ws/datastore");
    }
    
    /**
     * Creates a new HttpDataStoreManagementResource.
     * 
     * @param prefix the HTTP resource prefix
     * @param namespaceURI the HTTP resource namespace URI
     */
    public HttpDataStoreManagementResource(String prefix, String namespaceURI) {
        super(prefix, namespaceURI);
    }
    
	public void setDirectoryEntityServiceManager(
			DirectoryEntityServiceManager directoryEntityServiceManager) {
		this.directoryEntityServiceManager = directoryEntityServiceManager;
	}

	public DirectoryEntityServiceManager getDirectoryEntityServiceManager() {
		return directoryEntityServiceManager;
	}
    
	/**
	 * Opens one connection from the data source on first use and returns that same connection
	 * afterwards. Without a data source it returns null, and callers pass that null on.
	 */
	private Connection getRawConnection() throws SQLException {
		if (rawConnection == null && this.ocmDataSource != null) {
			this.rawConnection = this.ocmDataSource.getConnection();
		}
		
		return rawConnection;
	}

	/**
	 * Closes the raw, startup and bootstrap connections in separate try blocks, so a failure on
	 * one does not stop the others. A field is cleared only when its close succeeded, because the
	 * assignment follows the close inside the same try.
	 */
	public void closeConnections() {
		try {
			if (this.rawConnection != null) {
				this.rawConnection.close();
				this.rawConnection = null;
			}
		} catch (SQLException sqe) {
			// Nothing to do here. Let it go.	
		}
		
		try {
			if (this.databaseConnection != null) {
				this.databaseConnection.disconnect();
				this.databaseConnection = null;
			}
		} catch (SQLException sqe) {
			// Nothing to do here. Let it go.	
		}

		try {
			if (this.bootStrapDatabaseConnection != null) {
				this.bootStrapDatabaseConnection.disconnect();
				this.bootStrapDatabaseConnection = null;
			}
		} catch (SQLException sqe) {
			// Nothing to do here. Let it go.	
		}
	}

	public DataStoreService getDataStoreService() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		// A dropped startup connection invalidates the cached service and the connection manager,
		// so both are rebuilt below against a fresh startup connection.
		if (databaseConnection != null && !databaseConnection.isConnected()) {
			dataStoreService = null;
			databaseConnectionManager = null;
			databaseConnection = null;
		}		
		// getStartupConnection throws SQLException when bootstrap mode has no OCMCONN entry, and
		// that exception propagates to the request handler.
		if (dataStoreService == null) {			
            dataStoreService = directoryEntityServiceManager.getDirectoryEntityService(
                    getStartupConnection(), 
                    "com.ibm.nex.core.entity.directory.datastoreService",
                    DataStoreService.class);
		}

		return dataStoreService;
	}
	
	/**
	 * Same lazy pattern as getDataStoreService, but over the bootstrap connection. Clearing
	 * databaseConnectionManager here also forces the runtime path to fetch the manager again.
	 */
	public DataStoreService getBootStrapDataStoreService() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		if (bootStrapDatabaseConnection != null && !bootStrapDatabaseConnection.isConnected()) {
			bootStrapDataStoreService = null;
			databaseConnectionManager = null;
			bootStrapDatabaseConnection = null;
		}
		
		if (bootStrapDataStoreService == null) {			
            bootStrapDataStoreService = directoryEntityServiceManager.getDirectoryEntityService(
                    getBootstrapConnection(), 
                    "com.ibm.nex.core.entity.directory.datastoreService",
                    DataStoreService.class);
		}
		
		return bootStrapDataStoreService;
	}
	
	
	/**
	 * The manager is cast to DefaultDatabaseConnectionManager, so a directory entity service
	 * manager that returns another implementation fails here with ClassCastException.
	 */
	public DatabaseConnectionManager getDatabaseConnectionManager() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		if (databaseConnectionManager == null) {
			databaseConnectionManager = (DefaultDatabaseConnectionManager) directoryEntityServiceManager.getDatabaseConnectionManager();
		}
		
		return databaseConnectionManager;
	}
	
	/**
	 * Wraps a JDBC connection as the bootstrap DatabaseConnection named OptimBootStrap, with
	 * vendor DERBY, version 10.5 and schema OPTIMBOOT. Every call creates a new wrapper and stores
	 * it in bootStrapDatabaseConnection.
	 */
	public DatabaseConnection getBootstrapConnection() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		// With a bridge data source, the shared raw connection is reused. Without one, the
		// embedded Derby database OptimBootStrap is opened through DriverManager after its
		// embedded driver class is loaded.
		if (this.ocmDataSource != null) {
			Connection rawDerbyConnection = getRawConnection();
			bootStrapDatabaseConnection = getDatabaseConnectionManager().createBootstrapConnection("OptimBootStrap", "DERBY", "10.5", "OPTIMBOOT", rawDerbyConnection);
		} else {
			try {
				Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
				Connection rawDerbyConnection = DriverManager.getConnection("jdbc:derby:OptimBootStrap");
				bootStrapDatabaseConnection = getDatabaseConnectionManager().createBootstrapConnection("OptimBootStrap", "DERBY", "10.5", "OPTIMBOOT", rawDerbyConnection);
				
			} catch (Exception cfe) {
				// Driver-loading and connection failures, including ClassNotFoundException, reach
				// callers as SQLException.
				throw new SQLException(cfe);
			}
		}
		
		return bootStrapDatabaseConnection;
	}		

	/**
	 * Returns the stored connection details of the OCMCONN entry, or null when the bootstrap store
	 * has no such entry.
	 */
	public ConnectionInformation getStartupConnectionInfoFromBootstrap() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		ConnectionInformation startup = null;

		if (bootStrapDatabaseConnection == null) {
			bootStrapDatabaseConnection = getBootstrapConnection();
		}
		
		DataStore bootstrapDatastore = getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] {"OCMCONN"});

		if (bootstrapDatastore != null) {
			startup = getBootStrapDataStoreService().getConnectionInformation(bootstrapDatastore);	
		}
		
		return startup;		
	}
	
	/**
	 * Picks the startup source in this order. A bridge data source (not bootstrap, not dev mode)
	 * uses the four ocmConnection fields over the raw connection. Dev mode uses the system
	 * properties. Bootstrap mode uses the OCMCONN entry. The result is cached and reconnected if
	 * found disconnected.
	 */
	public DatabaseConnection getStartupConnection() throws SQLException, DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {		
		if (this.databaseConnection == null) {
			if (!isBootStrapDataSource) {
				if (!isStartupDevMode) {
					// Startup from content of UI parms
					this.databaseConnection = getDatabaseConnectionManager().createDefaultConnection(this.ocmConnectionName, this.ocmConnectionVendor, this.ocmConnectionVersion, this.ocmConnectionSchema, getRawConnection());	
				} else {
					// Startup from Java system properties
					this.databaseConnection = getDatabaseConnectionManager().createDefaultConnection(createConnectionInfo());					
				}
			} else {
                ConnectionInformation startupConnectionInformation = getStartupConnectionInfoFromBootstrap();

                // When bootstrap mode has no OCMCONN entry, databaseConnection stays null and an
                // SQLException is thrown below.
                if (startupConnectionInformation != null) {
        			// Downloads the driver jars named in the OCMCONN details, and decrypts their
        			// password in place, before a connection is created from them.
        			getJarsforConnection(startupConnectionInformation, getBootStrapDataStoreService());
	                this.databaseConnection = getDatabaseConnectionManager().createDefaultConnection(startupConnectionInformation);
	                // Marks bootstrap mode as configured, so later uploads, validations and
	                // listings go to the runtime store.
	                isBootStrapDataStoreInitialized = true;
                }
		        
			}
		}
		if (this.databaseConnection == null) {
			throw new SQLException("The startup connection OCMCONN is not configured.");
		}
		if (!this.databaseConnection.isConnected()) {
			// A cached connection that has dropped is reconnected here rather than rebuilt.
			this.databaseConnection.connect();
		}
		
		return this.databaseConnection;
	}
	/**
	 * Supplies the details shown by getProductInformation. In bootstrap mode these come from the
	 * STARTUP entry named OCMCONN. Otherwise they come from a new default connection built over
	 * the startup connection's JDBC connection. Every checked failure is reported as SQLException.
	 */
	private ConnectionInformation getStartupInformation() throws SQLException {
		if (isBootStrapDataSource){
			try{
				DataStoreService bootstrapDS = getBootStrapDataStoreService();
				return bootstrapDS.getConnectionInformation(bootstrapDS.getDataStoreByTypeAndName(DataStoreType.STARTUP, "OCMCONN"));
			}catch (DuplicateDatabaseConnectionException e){
				throw new SQLException(e);
			}catch (SQLException e){
				throw e;
			}catch (UnsupportedVendorVersionException e){
				throw new SQLException(e);
			}catch (IOException e){
				throw new SQLException(e);
			}catch (MissingDriverJarException e){
				throw new SQLException(e);
			}
		}else{
			try {
				DatabaseConnection dbConn = getStartupConnection();
				// Creates a second default connection wrapper, from the four ocmConnection fields
				// over the same JDBC connection, only to read its ConnectionInformation.
				DatabaseConnection databaseConnection = getDatabaseConnectionManager().createDefaultConnection(ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema, dbConn.getConnection());
				if(databaseConnection != null)
					return databaseConnection.getConnectionInformation();
				else
					return null;
				
			} catch (Exception e) {
				throw new SQLException(e);
			} 			
		}
	}
	
    /**
     * Builds startup connection details from the com.ibm.nex.dsi.connection system properties and
     * overwrites the four ocmConnection fields as a side effect. A property that is not set
     * becomes a null value in the details.
     */
    private ConnectionInformation createConnectionInfo() {      
		ocmConnectionName = System.getProperty("com.ibm.nex.dsi.connection.name");
		ocmConnectionVendor = System.getProperty("com.ibm.nex.dsi.connection.vendor");
		ocmConnectionVersion = System.getProperty("com.ibm.nex.dsi.connection.version");
		ocmConnectionSchema = System.getProperty("com.ibm.nex.dsi.connection.schema");
		
        ConnectionInformation connectionInformation = new ConnectionInformation();
        
        connectionInformation.setDatastoreName(ocmConnectionName);
        connectionInformation.setVendor(ocmConnectionVendor); 
        connectionInformation.setVersion(ocmConnectionVersion); 
        connectionInformation.setUserName(System.getProperty("com.ibm.nex.dsi.connection.username"));
        connectionInformation.setPassword(System.getProperty("com.ibm.nex.dsi.connection.password"));
        // Marks the details as a STARTUP data store, the type that the bootstrap lookups ask for.
        connectionInformation.setDatastoreType(DataStoreType.STARTUP.getLiteral());
        
		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation.getJdbcConnectionInformation();
		jdbcConnectionInformation.addConnectionProfileHost(System.getProperty("com.ibm.nex.dsi.connection.host"));
		jdbcConnectionInformation.addDatabaseName(System.getProperty("com.ibm.nex.dsi.connection.database"));
		jdbcConnectionInformation.addPortNumber(System.getProperty("com.ibm.nex.dsi.connection.port"));
		jdbcConnectionInformation.addDefaultSchema(ocmConnectionSchema);
		// The host is also recorded as the database server, but only for the SQL_SERVER vendor
		// profile, compared ignoring case.
		if (ocmConnectionVendor != null && ocmConnectionVendor.equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()))
			jdbcConnectionInformation.addDatabaseServer(System.getProperty("com.ibm.nex.dsi.connection.host"));

		// The driver property is passed to addJarList as a single value.
		jdbcConnectionInformation.addJarList(System.getProperty("com.ibm.nex.dsi.connection.driver"));
	return connectionInformation;
}

	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

    /**
     * Adds a database connection or test database connection.
     * 
     * Add a database connection:
     * 
     * POST /datastore
     * 
     * Test a database connection:
     * 
     * POST /datastore/test
     */
    protected void doPost(
    		HttpResourceRequest request,
            HttpResourceResponse response) 
        		throws IOException, HttpResourceException {
    	
        // A missing resource path is handled like the root path.
        String resourcePath = request.getResourcePath();
        
        if (resourcePath == null)
            resourcePath = "/";
        
        String[] pathElements = getPathElements(resourcePath);
        
        // POST on the bare resource registers a directory connection from the JSON body.
        if (pathElements.length == 0) {
        	addDataStoreConnection(request, response);
        	
        } else {
        	
        	// An unknown first element answers 400 with no body, unlike the cases below, which
        	// also write the 1049 payload.
        	if(DataStoreManagementRequestType.get(pathElements[0].toUpperCase()) == null) {
        		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        		
        	} else {
        		// The first element is uppercased before lookup, so request types match regardless
        		// of their case in the URL.
        		DataStoreManagementRequestType currentRequest = DataStoreManagementRequestType.valueOf(pathElements[0].toUpperCase());
        		boolean badRequest = false;
        		
        		switch (currentRequest) {
	        		// With no id the connection details in the body are tested; with an id the
	        		// stored details are tested.
	        		case TEST:
    		        	if (pathElements.length == 1) {
		        			testConnection(request, response, null);
		        		} else if (pathElements.length == 2) {
		        			testConnection(request, response, pathElements[1]);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}	
		        		
		        	break;
	        		// Expects driver/{vendor}/{version}/{jar name} and answers 201 on success.
	        		case DRIVER:
		        		if (pathElements.length == 4) {
		        			uploadJDBCDriverFiles(request, response, pathElements[1], pathElements[2], pathElements[3], HttpServletResponse.SC_CREATED);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}		        		
		        	break;
	        		// Lists the directory schemas found with the body's details, or only the
	        		// stored default schema when an id is given.
	        		case OPTIMDIR:
		        		if (pathElements.length == 1) {
		        			checkForOptimDir(request, response, null);
		        		} else if (pathElements.length == 2) {
		        			checkForOptimDir(request, response, pathElements[1]);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}	
		        	break;
	        		// Lists the schemas in the body's database that hold no directory table, as
	        		// candidates for the OCM schema.
	        		case OCM:
	        			if (pathElements.length == 1) {
		        			checkForOCM(request, response, null);
		        		} else if (pathElements.length == 2) {
		        			checkForOCM(request, response, pathElements[1]);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}
	        		break;
	        		// One element creates or updates a bootstrap entry. Five elements upload a
	        		// driver jar into the bootstrap store, taking vendor, version and jar name
	        		// from the third to fifth elements; the second element is not read. Other
	        		// lengths leave the status unset and write no error payload.
	        		case BOOTSTRAP:
		        		if (pathElements.length == 1) {
		        			addUpdateBootStrapDataStoreConnection(request, response);
		        		} else if (pathElements.length == 5){
		        			// The boolean is true whenever the first element equals the BOOTSTRAP
		        			// literal ignoring case, which sets inBootStrapConfiguration for the
		        			// duration of the upload.
		        			uploadJDBCDriverFiles(request, response, pathElements[0].equalsIgnoreCase(DataStoreManagementRequestType.BOOTSTRAP.getLiteral()), pathElements[2], pathElements[3], pathElements[4], HttpServletResponse.SC_CREATED);
		        		}
		        	break;
	        		// The second element is the schema whose OCMID and OCMSERVER rows are deleted.
	        		// A missing or empty schema answers 400.
	        		case DELETE_VALIDATION_BY_NAME:
		        		if (pathElements.length == 2 && null != pathElements[1] && !pathElements[1].isEmpty()) {         
		        			deleteOCMEntry(request, response, pathElements[1]);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}
	        		break;
	        		default:
	        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
	        			badRequest = true;
        		}

        		// Every branch that set badRequest also set status 400, so the 1049 payload goes
        		// out with that status.
        		if (badRequest) {
    				RestErrorPayload errorPayload = new RestErrorPayload(1049, "The request cannot be fulfilled due to bad syntax");
    				toJson(errorPayload, response.getWriter());
     			}
        	}
        }
    }
    
    /**
     * Update a database connection.
     * 
     * PUT /datastore/7
     * 
     * Upload a database driver file driver/{vendor-id}/{vendor-version}/{jar name} for a user datastore
     * PUT /datastore/driver/SQL/2008/my_connector.jar
     */
    protected void doPut(
            HttpResourceRequest request,
            HttpResourceResponse response) 
        		throws IOException, HttpResourceException {
    	
        // A missing resource path is handled like the root path, which matches none of the PUT
        // forms and answers 400.
        String resourcePath = request.getResourcePath();
        
        if (resourcePath == null)
            resourcePath = "/";
        
        String[] pathElements = getPathElements(resourcePath);
        
        // PUT driver/{vendor}/{version}/{jar} replaces a driver jar and answers 200, where POST
        // answers 201.
        if(pathElements.length==4 && pathElements[0].equalsIgnoreCase(DataStoreManagementRequestType.DRIVER.toString())) {
        	uploadJDBCDriverFiles(request, response, pathElements[1], pathElements[2], pathElements[3], HttpServletResponse.SC_OK);
    	}else if(pathElements.length==1) {
    		// A single element is taken as the id of the data store to update.
    		updateDataStoreConnection(request, response, pathElements[0]);
    	}else if (pathElements.length==2 && pathElements[0].equalsIgnoreCase("NAME") && pathElements[1].equalsIgnoreCase("OCMCONN")) {
    	  // Only name/OCMCONN is accepted here; it updates the startup entry in the bootstrap
    	  // store.
    	  updateDataStorebyName(request, response, pathElements[1]);
    	}else {
    		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
    	}
    	
    }
    
    /**
     * Delete a database connection.
     * 
     * DELETE /datastore/7
     */
    protected void doDelete(
            HttpResourceRequest request,
            HttpResourceResponse response) 
        		throws IOException, HttpResourceException {
    	// A missing resource path is handled like the root path, which matches neither delete form
    	// and answers 400.
    	String resourcePath = request.getResourcePath();
        
        if (resourcePath == null) {
            resourcePath = "/";
        }
        
        String[] pathElements = getPathElements(resourcePath);
        Connection optimDirConnection = null;
        // DELETE /{id} removes the entity, then unregisters the directory by deleting its OCMID
        // and OCMSERVER rows. If that SQL fails, the entity is inserted again.
        if (pathElements.length == 1) {
        	try {
        		DataStore dataStore = getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] {pathElements[0]});
        		// 404 is set first and stays only when no entity has that id.
        		response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                
                if(dataStore != null) {
                	// Read before the delete because the details are needed afterwards to reach
                	// the directory database.
                	ConnectionInformation connectionInformation = getDataStoreService().getConnectionInformation(dataStore);

                	// A delete that reports false answers 417 and touches nothing else.
                	if (getDataStoreService().deleteDirectoryEntity(dataStore)) {
                		boolean deleted = true;
                		// Optim Directory Validations DB entry must be cleared

                		try {
                			DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
                			// getJarsforConnection decrypts the password on connectionInformation
                			// in place before the details are used to connect.
                			getJarsforConnection(connectionInformation, getDataStoreService());
                			// The directory gets a connection of its own, closed in the finally
                			// block below. deleteUUID returns true whenever it commits, and that
                			// answers 204.
                			optimDirConnection = connectionFactory.createConnection(connectionInformation);

                			// delete Optim Dir entry
                			if (deleteUUID(optimDirConnection, getOCMConnectionUUID(), connectionInformation.getJdbcConnectionInformation().getDefaultSchema())) {
                				response.setStatus(HttpServletResponse.SC_NO_CONTENT);
                			}
                		} catch (SQLException sqle) {
                			// Need to encrypt password to reinsert the dataStore into the Optim DB.
                			String password = connectionInformation.getPassword();
                			if (password != null && !password.isEmpty()) {
                				connectionInformation.setPassword(encryptPassword(password));
                			}

                			// reinsert the Optim config data store
                			getDataStoreService().insertDirectoryEntity(dataStore);
                			// deleted stays false, so the rows in the startup schema's
                			// OPTIM_USER_DIRECTORY table are kept for the entity that was just
                			// inserted again.
                			deleted = false;
                			
                			// 412 tells the client that the directory could not be unregistered;
                			// payload 5036 carries the SQL error code.
                			response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
                			error(sqle);
                			String[] errorCode = new String[] { Integer.toString(sqle.getErrorCode())};
                			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());  
                			
                		} finally {
                			try {
                				if (optimDirConnection != null) {
                					optimDirConnection.close();
                				}
                			} catch (SQLException e) {
                				// ignore the exception
                			}
                		}
                		// Only after the directory was unregistered are its rows removed from the
                		// startup schema. Failures there are logged and swallowed by
                		// deleteOptimDirEntryFromManager.
                		if (deleted) {
                			deleteOptimDirEntryFromManager(pathElements[0]);
                		}
                	} else {
                		response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
                	}
                }
    		} catch (SQLException sqle) {
    			// SQL failures in the lookup or the delete answer 500 with message 5036, whose
    			// argument is the vendor error code.
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                error(sqle);
    			String[] errorCode = new String[] { Integer.toString(sqle.getErrorCode())};
    			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());  
    		} catch (UnsupportedVendorVersionException e) {
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    			error(e.getLocalizedMessage());
    		} catch (MissingDriverJarException e) {
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    			error(e.getLocalizedMessage());
			}
            		
        } else if (pathElements.length == 2 && pathElements[1].equalsIgnoreCase("true")) {
        	// DELETE /{id}/true removes the entity and its startup-schema rows without contacting
        	// the directory database, so the directory's OCMID and OCMSERVER rows stay where they
        	// are.
        	try {
        		DataStore dataStore = getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] {pathElements[0]});
        		response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                
                if(dataStore != null) {
                	if (getDataStoreService().deleteDirectoryEntity(dataStore)) {
                		response.setStatus(HttpServletResponse.SC_NO_CONTENT);
                		deleteOptimDirEntryFromManager(pathElements[0]);
                	} else {
                		response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
                	}
                }
    		} catch (SQLException sqle) { 
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                error(sqle);
    			String[] errorCode = new String[] { Integer.toString(sqle.getErrorCode())};
    			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());  
    		} catch (UnsupportedVendorVersionException e) {
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    			error(e.getLocalizedMessage());
    		} catch (MissingDriverJarException e) {
    			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    			error(e.getLocalizedMessage());
			}
        	
        	
        }else {
    		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
    	}
    	
    }

	/**
	 * Deletes the startup connection OCMCONN from the bootstrap datastore.
	 * <p>
	 * Request path: startupdb/delete
	 * </p>
	 * 
	 * @param request the instance containing the request information
	 * @param response the instance containing the response information
	 * @throws IOException if the output stream cannot be written
	 * @throws HttpResourceException
	 */
	private void deleteStartupConnection(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// Removes the OCMCONN entry from the bootstrap store. The cached startup connection and
		// the services held by this instance are not reset here.
		try {
			DataStoreService bootstrapDS = this.getBootStrapDataStoreService();
			if (bootstrapDS != null) {
				DataStore datastore = bootstrapDS.queryEntity(DataStore.class,
						"DATASTORE_GET_BY_NAME", new Object[] { "OCMCONN" });
				// 404 is preset. It remains, with no message written, when deleteDirectoryEntity
				// reports false.
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				if (datastore != null) {
					if (bootstrapDS.deleteDirectoryEntity(datastore)) {
						response.setStatus(HttpServletResponse.SC_OK);
						response.getWriter()
								.write("Startup connection OCMCONN was deleted from database successfully. Please restart the web server.");
					}
				} else {
					response.getWriter()
							.write("Startup connection OCMCONN was not found. Go to Optim Connection Manager and configure a startup connection.");
				}
			} else {
				response.getWriter().write(
						"Could not establish a connection to the DERBY database.");
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorCode[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		}
	}
	/**
	 * Use this method to directly delete an optim directory entry in OCMconn
	 * @param optimDirId UUID of the optim directory connection that is to be deleted from OCMconn
	 * @throws DuplicateDatabaseConnectionException
	 * @throws UnsupportedVendorVersionException
	 * @throws IOException
	 * @throws MissingDriverJarException
	 */
	public void deleteOptimDirEntryFromManager(String optimDirId) 
			throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
				// Runs on the shared startup JDBC connection, which is not closed here; only the
				// statement is.
				PreparedStatement statement = null;
				try {
					DatabaseConnection startupConnection = getStartupConnection();
					if (startupConnection != null) {
						Connection conn = startupConnection.getConnection();
						if (conn != null) {
							// The schema comes from ocmConnectionSchema and is placed between
							// double quotes, while the id is bound as a parameter. A null schema
							// is formatted as the text null.
							String sql = String.format("DELETE FROM \"%s\".OPTIM_USER_DIRECTORY WHERE USER_OPTIM_DIRECTORY_ID = ?",
									ocmConnectionSchema);
							statement = conn.prepareStatement(sql);
							// Applies the query timeout configured through
							// PersistenceTimeoutUtilities to the statement.
							PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(statement);
							statement.setString(1, optimDirId);
							// run the delete statement
							statement.executeUpdate();
							conn.commit();
						}
					}
				} catch (SQLException e) {
					// Any SQL failure, including one from getStartupConnection, is only logged at
					// info level, so callers cannot tell that the rows remain.
					info("Query failed when deleting data from optim_user_directory : "+e.getMessage());
				} finally {
					try {
						if (statement != null) {
							statement.close();
						}
					} catch (SQLException ignore) {
					}
				}
	}

	/**
	 * Retrieves resources based on the request path:
	 * <ul>
	 * <li>no path element: all directory connections</li>
	 * <li>vendor versions, product information, startup mode and startup connection requests</li>
	 * <li>/{id}: a specific connection</li>
	 * <li>/name/{name}: a specific connection by name</li>
	 * <li>other request types with their own path elements</li>
	 * </ul>
	 */
	@Override
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// A missing resource path is handled like the root path, which lists DIRECTORY connections
		// below.
		String resourcePath = request.getResourcePath();
		if (resourcePath == null) {
			resourcePath = "/";
		}
		boolean badRequest = false;
		try {
			String[] pathElements = getPathElements(resourcePath);
			// Fixed-name requests (vendorversions, productinfo, startupmode, startupdb) are
			// answered before the bootstrap readiness check, so they work while OCMCONN is still
			// missing.
			if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.VENDORVERSIONS.getLiteral())) {
				getSupportedDirectoryVendorsVersions(request, response);
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.PRODUCTINFO.getLiteral())) {
				// Product information is computed afresh on each request by getProductInformation.
				response.setStatus(HttpServletResponse.SC_OK);
				toJson(getProductInformation(), response.getWriter());
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPMODE.getLiteral())) {
				// Only a status is sent, with no body: 406 when the startup database is reached
				// through the bootstrap store, 200 otherwise, including dev mode.
				if (isBootStrapDataSource) {
					response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
				} else {
					response.setStatus(HttpServletResponse.SC_OK);
				}
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPDB.getLiteral())) {
				// OCMCONN is returned without its password. For 404 and 500, a plain-text hint is
				// written after whatever getConnectionByName wrote.
				int rc = getConnectionByName(request, response, "OCMCONN", false);
				if (rc == HttpServletResponse.SC_NOT_FOUND) {
					response.getWriter().write("Startup connection OCMCONN was not found. Go to Optim Connection Manager and configure a startup connection.");
				} else if (rc == HttpServletResponse.SC_INTERNAL_SERVER_ERROR) {
					response.getWriter().write("Internal error encountered while querying startup connection OCMCONN. Check web server log for errors.");
				}
				return;
			} else if (pathElements.length == 2 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPDB.getLiteral())) {
				// startupdb/delete is the only two-element startupdb form. Any other second
				// element answers 400 with payload 1049.
				if (pathElements[1].toUpperCase().equalsIgnoreCase("DELETE")) {
					deleteStartupConnection(request, response);
					return;
				} else {
					RestErrorPayload errorPayload = new RestErrorPayload(
							1049,
							"The request cannot be fulfilled due to bad syntax");
					toJson(errorPayload, response.getWriter());
					response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
					return;
				}
			}

			// In bootstrap mode before OCMCONN is configured, only the bare listing request is
			// refused with 412; id, name and typed requests continue.
			if (isBootStrapDataSource && !isBootStrapDataStoreInitialized && (pathElements.length == 0)) {
				response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
				return;
			}

			// includePassword=yes, in any letter case, returns the stored password field. Any
			// other value, or no parameter, replaces it with an empty string.
			String parameterPassword = request
					.getParameter("includePassword");
			boolean includePassword = false;
			if (parameterPassword != null
					&& parameterPassword.toUpperCase().equalsIgnoreCase("yes")) {
				includePassword = true;
			}
			// The bare path lists connections of type DIRECTORY.
			if (pathElements.length == 0) {
				getConnectionsByType(request, response,
						DataStoreType.DIRECTORY.getLiteral());
				return;
			} else if (pathElements.length == 1 && DataStoreManagementRequestType.get(pathElements[0].toUpperCase()) == null) { // check for connectionId
				// A single element that is not a request-type literal is taken as a data store id.
				getConnectionById(request, response, pathElements[0],
						includePassword);
				return;
			} else if (pathElements.length == 2 && pathElements[0].equalsIgnoreCase("NAME")) {
				// name/{name} looks the connection up by name. The name OCMCONN is read from the
				// bootstrap store instead of the runtime store.
				getConnectionByName(request, response, pathElements[1],
						includePassword);
				return;
			} else {
				// The remaining requests must start with a request-type literal; Enum.valueOf
				// throws IllegalArgumentException for any other word.
				DataStoreManagementRequestType currentRequest = DataStoreManagementRequestType
						.valueOf(pathElements[0].toUpperCase());
				switch (currentRequest) {
				case CONNECTIONS:
					// connections/{type} lists the data stores of the given type, uppercased
					// before lookup.
					if (pathElements.length == 2) { // check for connectionType
						getConnectionsByType(request, response,
								pathElements[1].toUpperCase());
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				case JDBCDRIVERJAR:
					// jdbcdriverjar/{vendor}/{version} downloads the jar bytes;
					// jdbcdriverjar/details/{vendor}/{version} lists file names and timestamps.
					if (pathElements.length == 3) { // check for vendor
						// and version
						downloadJDBCDriverFiles(request, response,
								pathElements[1], pathElements[2]);
					} else if (pathElements.length == 4) {
						if (pathElements[1].equalsIgnoreCase("details")) {
							getJDBCDriverFileInfo(request, response, pathElements[2],
									pathElements[3]);
						} else {
							response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
							badRequest = true;
						}
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				case DIRTEMPLATE:
					// dirtemplate/{vendor}/{version} returns the default connection template for
					// that vendor and version.
					if (pathElements.length == 3) {
						getDataStoreTemplate(request, response,
								pathElements[1], pathElements[2]);
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				case VENDORVERSIONS:
					if (pathElements.length == 1) {
						getSupportedDirectoryVendorsVersions(request, response);
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				case STARTUPDB:
					// The one- and two-element startupdb forms returned earlier. So the only form
					// that does work here is startupdb/{x}/details/{vendor}/{version}, which reads
					// driver details from the bootstrap store; other forms answer 404.
					if (pathElements.length == 1) {
						getConnectionByName(request, response, "OCMCONN",
								false);
					} else if (pathElements.length == 5
							&& pathElements[2]
							.equalsIgnoreCase("details")) {
						getJDBCDriverFileInfoFromBootstrap(request, response,
								pathElements[3], pathElements[4]);
					} else {
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
						badRequest = true;
					}
					break;
				case READYTODELETE:
					// readytodelete/{id} reports whether the directory is reachable and whether it
					// has security groups.
					if (pathElements.length == 2) {
						getReadyToDelete(request, response, pathElements[1]);
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				default:
					response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
					badRequest = true;
					break;
				}
			}
			if (badRequest) {
				RestErrorPayload errorPayload = new RestErrorPayload(1049,
						"The request cannot be fulfilled due to bad syntax");
				toJson(errorPayload, response.getWriter());
			}
		} catch (IllegalStateException is) {
			// An IllegalStateException from a handler is only printed here; the finally block
			// answers it.
			is.printStackTrace();
			badRequest = true;
		} finally {
			// The finally block sets 417 and writes payload 1047 whenever badRequest is true. That
			// covers the cases flagged by the switch above as well as the IllegalStateException
			// path.
			if (badRequest) {
				response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
				RestErrorPayload errorPayload = new RestErrorPayload(1047,
						"The datastore is not initialized");
				toJson(errorPayload, response.getWriter());
			}
		}
	}

	/**
	 * Create or update a bootstrap datastore connection for the server if not already one and is in bootstrap mode. 
	 * @param request the instance containing the request information
	 * @param response the instance containing the response information
	 * @throws HttpResourceException
	 * @throws IOException if the output stream cannot be written
	 */
	private void addUpdateBootStrapDataStoreConnection(
			HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException {

		// Reads the connection from the JSON body. The trimmed name decides between insert and
		// update in the bootstrap store.
		ConnectionInformation connectionInformation = fromJson(
				request.getInputStream(), ConnectionInformation.class);
		connectionInformation.setDatastoreName(connectionInformation.getDatastoreName().trim());
		try {
			// check if this connection (with the same datastore name) already exists
			DataStore connectionExists = getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME", 
						new Object[] { connectionInformation.getDatastoreName() });
			// New entry: the password is encrypted before the entity and its content are built and
			// stored.
			if (connectionExists == null) { // create connection as it does not exist
				String password = connectionInformation.getPassword();
				if (password != null && !password.isEmpty()) {
					connectionInformation.setPassword(encryptPassword(password));
				}
				DataStore datastore = getBootStrapDataStoreService().createDataStore(connectionInformation);
				JSONDirectoryContent content = getBootStrapDataStoreService().createDataStoreContent(connectionInformation);
				datastore.setDirectoryContent(content);
				getBootStrapDataStoreService().insertDirectoryEntity(datastore);

				// Builds the Location header from the lowercased request URL, cut before the first
				// occurrence of datastore, with datastore/{id} appended. For example,
				// .../App/DataStore/bootstrap with id 42 gives .../app/datastore/42.
				String requestUrl = request.getRequestURL().toString().toLowerCase();
				int findIndex = requestUrl.indexOf("datastore");
				String datastoreUrl = String.format("%s%s/%s", requestUrl.substring(0, findIndex),
						"datastore", datastore.getId());
				// The header is set on the underlying servlet response, so the response object
				// must be the servlet implementation or this cast fails.
				HttpResourceResponseImpl dscResponse = (HttpResourceResponseImpl) response;
				dscResponse.getServletResponse().setHeader("Location", datastoreUrl);
				response.setStatus(HttpServletResponse.SC_CREATED);
				// Creating OCMCONN also prepares the startup database. Its tables are created, its
				// driver jars copied to the runtime store, and the cached startup connection and
				// service replaced.
				if (connectionInformation.getDatastoreName().trim().equalsIgnoreCase("OCMCONN")) { // startup connection, automatically create DSI tables
					// The current field values are saved so that a failed initialization can
					// restore them.
					Map<String, String> tmpOCMFields = getCurrentOCMFields(); // save current ocm name, vendor, version, schema
					// initOCMFields reloads the four ocmConnection fields from the OCMCONN entry
					// just inserted. initDSIdataStructures needs them to pick the DDL scripts and
					// the schema.
					initOCMFields();
					if (connectionInformation != null && !getBootStrapDataStoreService().isMissingJDBCProperties(connectionInformation)) {
						// get the driver jars for the connection
						getJarsforConnection(connectionInformation, getBootStrapDataStoreService());
						// create a connection and a default database connection from it
						try {
							// getJarsforConnection has decrypted the password that was just
							// encrypted, so the factory connects with the plain password.
							DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
							Connection initialConnection = connectionFactory.createConnection(connectionInformation);
							// Creates or migrates the OCM tables and writes the OCMID before the
							// connection is handed to the manager.
							initDSIdataStructures(initialConnection); // initialize dsi tables 
							// The new connection becomes the cached startup connection, and the
							// runtime service is then obtained over it.
							databaseConnection = getDatabaseConnectionManager().createDefaultConnection(
										connectionInformation.getDatastoreName().trim(), connectionInformation.getVendor(), 
										connectionInformation.getVersion(), 
										connectionInformation.getJdbcConnectionInformation().getDefaultSchema(), initialConnection);
							dataStoreService = getDataStoreService();
							// Copies the startup database's driver jars from the bootstrap store
							// into the runtime store. Its errors set the status without throwing.
							uploadJDBCDriverFilesFromBootStrap(request, response, connectionInformation);
						} catch (Exception e) {
							e.printStackTrace();
							// Any failure undoes the insert, restores the saved fields and answers
							// 417.
							getBootStrapDataStoreService().deleteDirectoryEntity(datastore);
							resetOCMFields(tmpOCMFields);
							response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
							error("Could not initialize DSI Structures", e
									.getLocalizedMessage());
						}
					} else {
						// An OCMCONN entry lacking JDBC properties answers 500 through the
						// SQLException handler.
						throw new SQLException("Cannot initialize the OCM database");
					}					
				}
			} else { // update this existing connection
				// Existing entry: supportedVersion returns an array of ok flag, application
				// version and database version. The flag is false only when the database reports a
				// newer version than OCM_VERSION.
				Object[] versionInfo = supportedVersion(connectionExists, connectionInformation);
				if (!Boolean.valueOf(versionInfo[0].toString())) {
					// A newer database answers 500 with message 5038, whose argument is this text.
					throw new VersionMismatchException("Version mismatch.  The OCM database is newer, " + versionInfo[2] +
							" than the web application, " + versionInfo[1]);
				}
				// download the JDBC driver jars
				try {
					Connection updateConnection = null;
					// The drivers for the submitted details are downloaded into the connectivity
					// jar location before any connection is attempted.
					File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
					getBootStrapDataStoreService().downloadDriverJars(connectionInformation, jarLocation);
					// Identical details, password included, reuse the JDBC connection of the
					// cached startup connection.
					if(isSameConnection(getBootStrapDataStoreService().getConnectionInformation(connectionExists), connectionInformation, true)) {
						updateConnection = databaseConnection.getConnection();
					} else {
						// When only the password differs, the new password is written into the
						// details of the cached startup connection.
						if (isSameConnection(getBootStrapDataStoreService().getConnectionInformation(connectionExists), connectionInformation, false)) {
							String password = connectionInformation.getPassword();
							if (password != null && !password.isEmpty()) {
								ConnectionInformation derbyConn = databaseConnection.getConnectionInformation();
								String derbyPassword = derbyConn.getPassword();
								if (!password.equals(derbyPassword)) {
									derbyConn.setPassword(password);									
								} 
							}
						}  
						// build database connection
						getStartupConnection().disconnect();
						// The old startup connection is disconnected and removed from the manager,
						// and a new JDBC connection is opened from the submitted details.
						getDatabaseConnectionManager().removeDatabaseConnection(getStartupConnection());
						DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
						updateConnection = connectionFactory.createConnection(connectionInformation);
					}
					// The fields are updated before initDSIdataStructures runs, because it reads
					// the vendor and the schema from them.
					ocmConnectionName = connectionInformation.getDatastoreName();
					ocmConnectionVendor = connectionInformation.getVendor();
					ocmConnectionVersion = connectionInformation.getVersion();
					ocmConnectionSchema = connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
					initDSIdataStructures(updateConnection);
					// Decrypting and then encrypting stores the password encrypted exactly once,
					// whether the client sent plain or encrypted text, because decryptPassword
					// returns unchanged any input it cannot decrypt.
					String password = connectionInformation.getPassword();
					if (password != null && !password.isEmpty()) {
						connectionInformation.setPassword(encryptPassword(decryptPassword(password)));
					}
					// updateDataStore writes the new details to the bootstrap store.
					getBootStrapDataStoreService().updateDataStore(connectionInformation);
					// Clearing both caches makes getDataStoreService rebuild the startup
					// connection through getStartupConnection before the runtime service is
					// recreated.
					databaseConnection = null;
					dataStoreService = null;
					dataStoreService = getDataStoreService();
					response.setStatus(HttpServletResponse.SC_OK);
				} catch (SQLException e) {
					e.printStackTrace();
					// SQLExceptions keep their error code. Any other failure is rethrown as an
					// SQLException with code 0 that carries the original message.
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
					throw new SQLException("Cannot update the OCM Connection Exception : " + e.getMessage());
				}
			}
		} catch (SQLException e) {
			// SQL failures answer 500 with message 5036, whose argument is the vendor error code.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorCode[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());
		} catch (VersionMismatchException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorCode[] = { e.getMessage() };
			toJson(setResponseError("IOQMA", 5038, request, response, errorCode), response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		}
	} 
	/**
	 * Registers an optim directory connection using the connection information provided in the JSON payload of the 
	 * HttpRequest. If the optim directory has no UUID yet, the UUID of the startup connection is written to it; an 
	 * optim directory that is registered with another OCM is rejected. 
	 * @param request the instance containing the request information
	 * @param response the instance containing the response information
	 * @throws IOException if the output stream cannot be written
	 * @throws HttpResourceException
	 */
	private void addDataStoreConnection(HttpResourceRequest request,
			HttpResourceResponse response) throws HttpResourceException, IOException {
		
		// The connection is stored first and only then checked against its database.
		// insertedDataStore tracks an entry that the finally block must delete when registration
		// does not complete.
		ConnectionInformation connectionInformation = fromJson(
				request.getInputStream(), ConnectionInformation.class);

		connectionInformation
				.setDatastoreName(connectionInformation.getDatastoreName()
						.trim());
		Connection optimDirConnection = null;
		DataStore insertedDataStore = null;
		try {
			// check if this connection already exists
			DataStore connectionExists = getDataStoreService()
					.queryEntity(
							DataStore.class,
							"DATASTORE_GET_BY_NAME",
							new Object[] { connectionInformation
									.getDatastoreName() });
			// When an entry with the same name already exists, the request answers 409 and nothing
			// is stored.
			if (connectionExists == null) {
				String password = connectionInformation
						.getPassword();
				if (password != null && !password.isEmpty()) {
					connectionInformation
							.setPassword(encryptPassword(password));
				}
				DataStore datastore = getDataStoreService()
						.createDataStore(connectionInformation);
				JSONDirectoryContent content = getDataStoreService()
						.createDataStoreContent(connectionInformation);
				datastore.setDirectoryContent(content);
				getDataStoreService().insertDirectoryEntity(datastore);
				insertedDataStore = datastore;
				// create datastore connection service and get a connection
				DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
				// Decrypts, in place, the password that was just encrypted, and downloads the
				// drivers before connecting.
				getJarsforConnection(connectionInformation, getDataStoreService());
				optimDirConnection = connectionFactory
						.createConnection(connectionInformation);
				// get UUID from startup connection and the optim directory connection.
				String ocmidFromStartup = getUUIDFromConnection(getStartupConnection().getConnection(), null);
				// Both UUID reads query OPTIM_DIRECTORY_PROPERTIES. A missing table raises
				// SQLException, and a missing OCMID row gives an empty string.
				String ocmidFromOptimDir = getUUIDFromConnection(
						optimDirConnection, connectionInformation
								.getJdbcConnectionInformation()
								.getDefaultSchema());
				info("Edit Optim Dir: ocmidFromStartup=" + ocmidFromStartup + "  ; ocmidFromOptimDir=" + ocmidFromOptimDir);
				// An unregistered directory receives the startup UUID. It also gets an OCMSERVER
				// row when its schema differs from the OCM schema.
				if (ocmidFromOptimDir.equals("")) { // no uuid yet, add a uuid based on the content of startupUUID (from startup db)
						insertUUID(optimDirConnection, ocmidFromStartup, connectionInformation
								.getJdbcConnectionInformation()
								.getDefaultSchema());
				} else if (!ocmidFromOptimDir.equals("") && !ocmidFromStartup.equalsIgnoreCase(ocmidFromOptimDir)) {	
					// A directory registered with another OCM is rejected. The entry is deleted
					// here, and the SQLException, whose code is 0, answers 500 with its message.
					getDataStoreService().deleteDirectoryEntity(datastore);
					insertedDataStore = null;
					throw new SQLException(
							"Optim directory is already registered with another OCM.");
				}
				// The Location header is built the same way as for bootstrap entries: the
				// lowercased URL cut before datastore, then datastore/{id}.
				String requestUrl = request.getRequestURL().toString()	.toLowerCase();
				int findIndex = requestUrl
						.indexOf("datastore");
				String datastoreUrl = String.format("%s%s/%s", requestUrl
						.substring(0, findIndex),
						"datastore",
						datastore.getId());
				HttpResourceResponseImpl dscResponse = (HttpResourceResponseImpl) response;
				dscResponse.getServletResponse().setHeader(
						"Location", datastoreUrl);
				response.setStatus(HttpServletResponse.SC_CREATED);
				// Clearing the marker keeps the entry now that registration has succeeded.
				insertedDataStore = null;
			} else {
				response.setStatus(HttpServletResponse.SC_CONFLICT);
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorCode[] = new String[1];
			int sqlCode = e.getErrorCode();
			// A vendor error code is reported when present. Code 0, as in the already-registered
			// case, sends the exception message instead.
			if (sqlCode != 0) {
				errorCode[0] = Integer.toString(sqlCode);
			} else {
				errorCode[0] = e.getMessage();
			}
			toJson(setResponseError("IOQMA", 5036, request, response, errorCode), response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			this.error(e.getLocalizedMessage());
		} finally {
			// Undoes the insert when an exception left registration unfinished; errors during the
			// undo are ignored.
			if (insertedDataStore != null) {
				try {
					getDataStoreService().deleteDirectoryEntity(insertedDataStore);
				} catch (Exception ignore) {
				}
			}
			try {
				if (optimDirConnection != null) {
					optimDirConnection.close();
				}
			} catch (SQLException ignore) {
			}
		}
	}

	/**
	 * Copies the startup database's driver jars from the bootstrap store to the runtime store. The
	 * jars are first written to disk, then that set of files is uploaded.
	 */
	private void uploadJDBCDriverFilesFromBootStrap(HttpResourceRequest request, HttpResourceResponse response,
			ConnectionInformation startupconnectionInformation) throws HttpResourceException, IOException {

		List<JDBCDriver> jdbcDriverFileList = null;
		try {
			jdbcDriverFileList = null;

			String vendor = startupconnectionInformation.getVendor();
			String version = startupconnectionInformation.getVersion();

			// 1) First Grab the latest jar file required to connect to the Optim
			// directory and
			// upload them to the runtime datastore.
			String defaultVersion = (getDatabaseConnectionManager()
					.getDefaultTemplate(vendor, version)).getVersion();
			// The downloaded jars are expected under jarLocation/vendor/defaultVersion, where
			// defaultVersion comes from the connection template for the vendor and version; for
			// example jarLocation/vendor/defaultVersion/driver.jar.
			File jarLocation = com.ibm.nex.database.connectivity.Activator
					.getDefault().getJarLocation();
			getBootStrapDataStoreService().downloadDriverJars(
					startupconnectionInformation, jarLocation);

			// 2) Next Get the driver jar files for the startup
			jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(
					vendor, version);
			List<File> jarFiles = new ArrayList<File>();
			if (jdbcDriverFileList != null) {

				for (JDBCDriver jdbcDriver : jdbcDriverFileList) {

					// Builds one path per stored driver: jar location, then vendor, then template
					// version, then the driver's stored name.
					File pathToJar = new File(jarLocation, vendor);
					pathToJar = new File(pathToJar, defaultVersion);

					File jarFileItem = new File(pathToJar, jdbcDriver.getName());
					jarFiles.add(jarFileItem);
				}

				// 3) Now upload these driver jars to the runtime ( not start up
				// ) datastore.
				getDataStoreService().uploadDriverJars(vendor, version,
						jarFiles);

			}

		} catch (SQLException e) {
			// Errors only set the status and a payload, so the caller carries on after this method
			// returns.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorArgs[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request,
					response, errorArgs), response.getWriter());

		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());

		}
	}

	/**
	 * Runs the upload with inBootStrapConfiguration set. The inner method also clears the flag in
	 * its finally block, so the flag is reset even when the upload throws.
	 */
	private void uploadJDBCDriverFiles(HttpResourceRequest request,
			HttpResourceResponse response, boolean bootStrapconfigMode, String vendor,
			String version, String jarFileName, int successStatus)
			throws HttpResourceException, IOException {
		inBootStrapConfiguration = bootStrapconfigMode;
		uploadJDBCDriverFiles(request, response, vendor, version, jarFileName, successStatus);
		inBootStrapConfiguration = false;
	}
	/**
	 * Parses the multipart body and validates every file part with validateJar. It keeps only the
	 * part whose file name matches the jar name from the path, stores that part in the chosen
	 * store, and replies with a JDBCDriverFileDetail.
	 */
	private void uploadJDBCDriverFiles(HttpResourceRequest request,
			HttpResourceResponse response, String vendor,
			String version, String jarFileName, int successStatus)
			throws HttpResourceException, IOException {
		
		// Any format other than json, compared ignoring case, makes the reply an HTML page whose
		// textarea holds the JSON text.
		String format = getOutputFormat(request);		
		JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
		driverFileDetail.setVendor(vendor);
		driverFileDetail.setVersion(version);		
		driverFileDetail.setFilename(jarFileName);	
		
		File tempDirectory = null;
		DitaErrorPayload message = null;
		try {
			// Create a factory for disk-based file items
			DiskFileItemFactory fileItemFactory = new DiskFileItemFactory();
			// Parts are spooled to the JVM's java.io.tmpdir, the same directory validateJar writes
			// into.
			tempDirectory = new File(System.getProperty("java.io.tmpdir"));
			fileItemFactory.setRepository(tempDirectory);

			ServletFileUpload upload = new ServletFileUpload(fileItemFactory);

			// commons-fileupload needs the raw servlet request, so the request must be the servlet
			// implementation for this cast to work.
			HttpServletRequest servletRequest = ((HttpResourceRequestImpl) request)
					.getServletRequest();

			@SuppressWarnings("unchecked")
			List<FileItem> fileItems = upload.parseRequest(servletRequest);
			Map<String, byte[]> driver = new HashMap<String, byte[]>();

			for (FileItem fileItem : fileItems) {
				// Form fields are skipped. Every file part is validated, even one whose name does
				// not match.
				if (!fileItem.isFormField()) {
					File validatedJarFile = validateJar(fileItem, tempDirectory, vendor, version);
					if((validatedJarFile != null)) {
						// The client's file name is reduced to its last path element and compared
						// ignoring case. The bytes are stored under the name from the URL.
						String uploadFileName = new File(fileItem.getName()).getName();
						if ((uploadFileName != null) && 
								uploadFileName.equalsIgnoreCase(jarFileName)) {
							try (FileInputStream jarStream = new FileInputStream(validatedJarFile)) {
								// The validated temp copy is read back through a stream that
								// try-with-resources closes.
								driver.put(jarFileName, IOUtils.toByteArray(jarStream));
							}
						}
					} else {
						throw new UnsupportedVendorVersionException("An unknown error occurred.  Cannot read jar file.");
					}
				}
			}
			// When no file part matched the name, the request answers 417.
			if (!driver.isEmpty()) {
				JDBCDriver jdbcDriver = null;
				// The bootstrap store receives the jar while bootstrap mode still lacks OCMCONN,
				// or during a bootstrap upload; otherwise the runtime store does.
				if (((isBootStrapDataSource) && (!isBootStrapDataStoreInitialized)) || (inBootStrapConfiguration)) {
					getBootStrapDataStoreService().uploadDriverJars(vendor, version, driver);
					jdbcDriver	 = getBootStrapDataStoreService().getDriverJar(vendor, version, jarFileName);
				} else {
					getDataStoreService().uploadDriverJars(vendor, version, driver);
					jdbcDriver	 = getDataStoreService().getDriverJar(vendor, version, jarFileName);
				}						
				// The upload timestamp is the driver's update time, or its creation time when it
				// was never updated.
				if (jdbcDriver.getFileTime()!=null)	 {	
					driverFileDetail.setFileTimestamp(jdbcDriver.getFileTime().getTime());	
				}
				if (jdbcDriver.getUpdateTime()!=null)	 {	
					driverFileDetail.setUploadTimestamp(jdbcDriver.getUpdateTime().getTime());	
				} else {
					driverFileDetail.setUploadTimestamp(jdbcDriver.getCreateTime().getTime());	
				}
		  
				response.setStatus(successStatus);
				driverFileDetail.setResponseStatus(successStatus);
			} else {
				response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
				driverFileDetail.setResponseStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorArgs[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request,
					response, errorArgs), response.getWriter());

		} catch (UnsupportedVendorVersionException e) {
			// A rejected jar answers 203 with message 5037, and that payload is written below
			// instead of the detail.
			response.setStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
			String errorArgs[] = { e.getLocalizedMessage() };
			message = setResponseError("IOQMA", 5037,
					request, response, errorArgs);

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());

		} catch (FileUploadException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			
		} finally {
			// The bootstrap flag is cleared whatever the outcome.
			inBootStrapConfiguration = false;	
		}	
		
		if (driverFileDetail.getResponseStatus() == HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION ) {
			if (format.equalsIgnoreCase("json")) {				
				toJson(message, response.getWriter());
			} else { //defaults to XML
				response.getWriter().printf("%s%s%s", "<html><body><textarea>", toJson(message) ,"</textarea></body></html>");
			}			
		} else {
			if (format.equalsIgnoreCase("json")) {				
				toJson(driverFileDetail, response.getWriter());
			} else { //defaults to XML
				response.getWriter().printf("%s%s%s", "<html><body><textarea>", toJson(driverFileDetail) ,"</textarea></body></html>");
			}
		}

	}
	
	

	public String getOutputFormat(HttpResourceRequest request) {
		// Defaults to xml when no format parameter is given.
		String output_format = "xml";
		if (request.getParameter("format")!=null) {
			output_format = request.getParameter("format");
		}
		
		return output_format;
	}
	
	
	private String getFileNameWithoutPath(String fileName) {
		String fileNameWithoutPath = fileName;
		// Strip any client-side path sent along with the file name
		int start;
		// Takes the text after the last slash or backslash, whichever comes later. So C:\drv\a.jar
		// and dir/a.jar both give a.jar, and a name without separators comes back unchanged.
		start = Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf("/"));
		if (start > -1) {
			fileNameWithoutPath = fileName.substring(start+1);
		}
		
		return fileNameWithoutPath;
	}
	private File validateJar(FileItem fileItem, File tempDirectory, String vendor, String version) throws SQLException, UnsupportedVendorVersionException {

		// Create a unique file at tempory directory and then check the jar
		// version.
		String uniqueDir = UUID.randomUUID().toString();
		// Each upload gets its own random subdirectory of the temp directory, so parts with the
		// same file name do not overwrite each other.
		File toValidate = new File(tempDirectory, uniqueDir);
		toValidate.mkdir();
		
		toValidate = new File(toValidate, getFileNameWithoutPath(fileItem.getName()));
		//Write the uploaded item to the temp folder path
		File returnFile = null;
		try {
			// The part is written to disk first because the version check works on a file path.
			fileItem.write(toValidate);
			// check for jar version and compare it to the vendor, version of
			// jar being uploaded.
			// These 3 jars are accepted without a version check.
			if (getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xdb.jar")|| getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xdb6.jar")
				|| getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xmlparserv2.jar")) {
				returnFile = toValidate;
			} else {
				// Because && binds tighter than ||, this reads as (bootstrap mode and not yet
				// initialized) or bootstrap upload. That is the same store choice
				// uploadJDBCDriverFiles makes.
				if (isBootStrapDataSource
						&& (!isBootStrapDataStoreInitialized) || (inBootStrapConfiguration)) {
					if (getBootStrapDataStoreService().isValidJarVersion(
							toValidate.getAbsolutePath(), vendor, version)) {
						returnFile = toValidate;
					} else {
						returnFile = null;
						throw new UnsupportedVendorVersionException(
								"Invalid Jar file.");
					}
				} else {
					if (getDataStoreService().isValidJarVersion(
							toValidate.getAbsolutePath(), vendor, version)) {
						returnFile = toValidate;
					} else {
						returnFile = null;
						throw new UnsupportedVendorVersionException(
								"Invalid Jar file.");
					}
				}
			}
		} catch (SQLException e) {
			error(e);
			returnFile = null;
			// SQL failures are rethrown with a prefixed message and without the original error
			// code.
			throw new SQLException("Cannot get DataStore Service : "+ e.getMessage());
		} catch (UnsupportedVendorVersionException e) {
			returnFile = null;
			throw new UnsupportedVendorVersionException(e.getLocalizedMessage());
		} catch (Exception e) {
			// Any other failure, such as the write to disk, is reported as an incorrect jar
			// through UnsupportedVendorVersionException.
			returnFile = null;
			throw new UnsupportedVendorVersionException("Incorrect jar file.", e);
		} 

		return returnFile;

	}

	/**
	 * Tests either a stored connection, selected by id, or the details in the body. Hosts are
	 * checked against the whitelist first; then driver jars are fetched, and the factory's test
	 * result decides between 200 and 417.
	 */
	private void testConnection(HttpResourceRequest request, HttpResourceResponse response, String id)
			throws HttpResourceException, IOException {
		try {
			
			// 1) Get Connection Information from the stored data store
			// or from the request.
			ConnectionInformation connectionInformation = null;
			if ((id != null) && (!id.isEmpty())) {
				DataStore	 datastore = getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", 
					new Object[] { id });
				if (datastore != null) {
					connectionInformation = getDataStoreService().getConnectionInformation(datastore);
				}
			} else {
				connectionInformation = fromJson(request.getInputStream(), ConnectionInformation.class);
			}
			
			//SSRF check
	        try{
	        	// An id that matches nothing leaves connectionInformation null. That skips the
	        	// host check, and the request answers 404 below.
	        	if(connectionInformation != null){
	        		Map<String,String> additionalProperties = connectionInformation.getJdbcConnectionInformation().getAdditionalProperties();
	    			// The host property is used first, and without it the host is parsed from
	    			// OPTIM_OVERRIDE_URL_KEY. If neither is present, getHostFromOverrideURL
	    			// receives null and its split throws, so the catch below answers 406.
	    			String host =additionalProperties.get("host");
	    			if(host == null || host.isEmpty()){
	    				host = getHostFromOverrideURL(additionalProperties.get("OPTIM_OVERRIDE_URL_KEY"));
	    			}
	    			if(host != null && !host.isEmpty()){
	    				if(!isHostInWhiteList(host)){
	    					response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
	    					return;
	    				}
	    			}
	    			// An override URL is checked as well, so its host and the host property must
	    			// both be whitelisted.
	    			String overrideURL = additionalProperties.get("OPTIM_OVERRIDE_URL_KEY");
	    			if(overrideURL != null && !overrideURL.isEmpty()){
	    				String overrideHost = getHostFromOverrideURL(overrideURL);
	    				if(overrideHost != null && !overrideHost.isEmpty() && !isHostInWhiteList(overrideHost)){
	    					response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
	    					return;
	    				}
	    			}
	        	}
			} catch(Exception e){
				e.printStackTrace();
				// Any failure during the host checks, including absent additional properties,
				// answers 406.
				response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
				return;
			}		
			
			// 2) Next get the driver jar files and test the connection
			if (((isBootStrapDataSource)
					&& (!isBootStrapDataStoreInitialized))
					|| ((connectionInformation != null) && (connectionInformation.getDatastoreType()
									.equalsIgnoreCase(DataStoreType.STARTUP.getLiteral())))) {
				// The bootstrap service is used while bootstrap mode lacks OCMCONN, or when the
				// details are of STARTUP type.
				if ((connectionInformation == null)
						|| (getBootStrapDataStoreService()
								.isMissingJDBCProperties(connectionInformation))) {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					RestErrorPayload errorPayload = new RestErrorPayload(1048,
							"The optim directory was not found",
							"The rest resource could not find the specified optim directory");
					toJson(errorPayload, response.getWriter());

				} else {
					getJarsforConnection(connectionInformation, getBootStrapDataStoreService());
					DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
					// The factory returns null on success and a status text otherwise.
					String status = connectionFactory.testConnection(connectionInformation);
				
					if ( status == null)	{
						response.setStatus(HttpServletResponse.SC_OK);
					} else {
						// The status text goes to standard output; the client gets only the
						// generic message.
						System.out.println("Test connection failed with error " + status);
						response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
						
						toJson(genericTestErrorMessage, response.getWriter());
					}

				}

			} else {
				if ((connectionInformation == null)
						|| (getDataStoreService().isMissingJDBCProperties(connectionInformation))) {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					RestErrorPayload errorPayload = new RestErrorPayload(1048,
							"The optim directory was not found",
							"The rest resource could not find the specified optim directory");
					toJson(errorPayload, response.getWriter());
				} else {
					getJarsforConnection(connectionInformation, getDataStoreService());
					DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
					String status = connectionFactory.testConnection(connectionInformation);
					if ( status == null)	{
						response.setStatus(HttpServletResponse.SC_OK);			
					} else {
						System.out.println("Test connection failed with error " + status);
						response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);	
						toJson(genericTestErrorMessage, response.getWriter());
					}
				}
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			// SQL, vendor and driver failures answer 500 with payload 1049 naming the cause.
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"SQL exception encountered " + e.getErrorCode()
							+ " : " + e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"Unsupported vendor version was encountered "
							+ e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"Missing driver jar file was encountered "
							+ e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());

		}

	}

	/**
	 * Finds directory schemas in a database. It tests the connection, searches table metadata for
	 * directory tables, reads the PSTDIR1 row of each candidate schema, and reports name, id,
	 * classic flag and whether the directory can be registered with this OCM.
	 */
	private void checkForOptimDir(HttpResourceRequest request,
			HttpResourceResponse response, String id) throws HttpResourceException,
			IOException {
		Connection connection = null;
		try {
			ConnectionInformation connectionInformation = null;
			String defaultSchema = null;
			if (id != null && !id.isEmpty()) {
				DataStore datastore = getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] { id });
				if (datastore != null) {
					connectionInformation = getDataStoreService().getConnectionInformation(datastore);
					// With an id, the search is limited to the stored default schema, even when
					// complete details in the body replace the stored connection.
					defaultSchema = connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
					ConnectionInformation newConnectionInformation = fromJson(
							request.getInputStream(), ConnectionInformation.class);
					if (newConnectionInformation != null && !(getDataStoreService().isMissingJDBCProperties(newConnectionInformation))) {
						connectionInformation = newConnectionInformation;
					}
				}
			} else {
				connectionInformation = fromJson(request.getInputStream(), ConnectionInformation.class);
			}

			// Details lacking JDBC properties answer 404 without contacting the database.
			if (connectionInformation != null && !(getDataStoreService().isMissingJDBCProperties(connectionInformation))) {
			
				getJarsforConnection(connectionInformation, getDataStoreService());
				DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
				String status = connectionFactory.testConnection(connectionInformation);
				if (status != null) {
					System.out.println("Test connection failed with error "+status);
					response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
					// setSQLExceptionOnResponse then sets 500 and prints the generic message, so
					// 500 is the status sent.
					setSQLExceptionOnResponse(response, genericTestErrorMessage);
					return;
				}
				connection = connectionFactory.createConnection(connectionInformation);
				
				List<OptimDirectoryDetail> optimDirectories = new ArrayList<OptimDirectoryDetail>();
				DatabaseMetaData dbMetaData = connection.getMetaData();
				// For the SQL_SERVER vendor the metadata search uses the pattern PSTOBJ%, which
				// matches any table name starting with PSTOBJ. Other vendors search for PSTOBJ2
				// exactly.
				String optimDirTable = connectionInformation.getVendor().equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) ? "PSTOBJ%" : "PSTOBJ2";
				
				ResultSet tableRS = null;
				// Without an id every schema is searched; with one, only the stored default
				// schema.
				if (id == null) {
				 tableRS = dbMetaData.getTables(null, null, optimDirTable, new String[] { "TABLE" });
				}
				else {
					tableRS = dbMetaData.getTables(null, defaultSchema, optimDirTable, new String[] { "TABLE" });
				}
				List<String> schemas = new ArrayList<String>();
				if (tableRS != null) {
					while(tableRS.next()) {
						String schemaAdd = tableRS.getString("TABLE_SCHEM");
						schemas.add(schemaAdd);
					}
					tableRS.close();
					// The row query reads PSTOBJ3 on SQL_SERVER and PSTOBJ2 elsewhere.
					optimDirTable = connectionInformation.getVendor().equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) ? "PSTOBJ3" : "PSTOBJ2";
					// The startup UUID is read once and compared with each schema's OCMID below.
					String ocmidFromStartup = getUUIDFromConnection(getStartupConnection().getConnection(),  null);
					for (String schema : schemas) {
						OptimDirectoryDetail optimDir = new OptimDirectoryDetail();
						ResultSet optimDirRS = null;
						PreparedStatement getOptimDirQuery = null;
						try {
							// Reads the directory's header row, the one whose OBJ_ID is PSTDIR1
							// and OBJ_NAME is 0001.
							String sqlSelect = String.format("SELECT %s, %s FROM \"%s\".%s WHERE OBJ_ID = 'PSTDIR1' AND OBJ_NAME = '0001'",  "DEFINITION1", "DESCRIPTION", schema, optimDirTable);
							getOptimDirQuery = connection.prepareStatement(sqlSelect);
							PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(getOptimDirQuery);
							optimDirRS = getOptimDirQuery.executeQuery();

						} catch (SQLException sqle) {
							// A schema whose directory table cannot be read is skipped
						}
						if(optimDirRS != null &&  optimDirRS.next()) {
							String optimDirDescription = optimDirRS.getString("DESCRIPTION");
							optimDir.setSchema(schema);
							optimDir.setDescription(optimDirDescription);
							optimDir.setClassic(true);
							String optimDefinition1Column = optimDirRS.getString("DEFINITION1");
							// Drops the first and last characters when the value is longer than
							// two, then splits on commas. For example [A,B,C] gives the name A and
							// the id B.
							if (optimDefinition1Column != null && !(optimDefinition1Column.isEmpty()) && optimDefinition1Column.length() > 2) {
								optimDefinition1Column = optimDefinition1Column.substring(1, optimDefinition1Column.length() - 1);
							}
							StringTokenizer tokenizer = new StringTokenizer(optimDefinition1Column, ",");
							if (tokenizer.countTokens() > 0) {
								optimDir.setName(tokenizer.nextToken());
								if (tokenizer.hasMoreElements())
								optimDir.setId(tokenizer.nextToken());
							}

							optimDirRS.close();

							if (getOptimDirQuery != null && !getOptimDirQuery.isClosed())
							getOptimDirQuery.close();
							
							info(String.format("For schema %s: Found an entry in the PSTDIR",schema));
							
							// A schema without the extended properties table is still listed, with
							// error fields explaining why.
							ResultSet extendedRS = dbMetaData.getTables(null, schema, "OPTIM_DIRECTORY_PROPERTIES", new String[] { "TABLE" });
							if (extendedRS != null && extendedRS.next()) {
								// An extended directory is non-classic only when isReady accepts
								// its VERSION. isEOD and isReady fill the detail's error fields
								// when they reject it.
								boolean isEOD = isEOD(connection, schema, optimDir);
								if (isEOD) {
									boolean isReady = isReady(connection, schema, optimDir);
									optimDir.setClassic(!isReady);
								}
								else {
									optimDir.setClassic(true);
								}
								extendedRS.close();
								String ocmidFromOptimDir = getUUIDFromConnection(connection, schema);
								// A directory can be registered when its schema has no OCMID yet
								// or already carries this OCM's UUID.
								optimDir.setRegisterable(ocmidFromOptimDir.equals("") || ocmidFromStartup.equalsIgnoreCase(ocmidFromOptimDir));
							}					
							else {
								optimDir.setError_type("Missing extended Optim Directory tables");
								optimDir.setError_detail("The extended Optim Directory tables are missing. Either the Optim Directory is a version we don't support or the database is not unicode.");
							}
							optimDirectories.add(optimDir);
						}
					}
				}
				// Results are sorted by name; an empty result answers 404.
				if (!optimDirectories.isEmpty()) {
					Collections.sort(optimDirectories, optimDirComparator);
					OptimDirectoryDetailList optimDirectoryList = new OptimDirectoryDetailList();
					optimDirectoryList.setItems(optimDirectories);
					response.setStatus(HttpServletResponse.SC_OK);
					toJson(optimDirectoryList, response.getWriter());
					
				}
				else response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				connection.close();
			}			
			else {
				info("The connection is missing JDBC information.");
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (SQLException sqle) {
			error(sqle);
			// setSQLExceptionOnResponse trims the message to its trailing Error: part and sends it
			// with 500.
			setSQLExceptionOnResponse(response, sqle.getMessage());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} finally {
			try {
				if (connection != null)
				connection.close();
			} catch (SQLException sqle) {
				
			}
		}
	}

	/**
	 * Always sets 500, then prints the message from its last Error: onward, without a closing
	 * parenthesis. For example (state 1) Error: login failed) becomes Error: login failed. A
	 * message without Error: is printed whole.
	 */
	private void setSQLExceptionOnResponse(HttpResourceResponse response,
			String message) throws IOException, HttpResourceException {
		response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		if (message.contains("Error:")) {
			int index = message.lastIndexOf("Error:");
			message = message.substring(index);
			if (message.endsWith(")"))
				message = message.substring(0, message.length() - 1);
		}
		response.getWriter().println(message);
	}
	
	/**
	 * Lists the schemas of the body's database that hold no PSTOBJ2 table (PSTOBJ3 for
	 * SQL_SERVER), that is, schemas without a directory.
	 */
	private void checkForOCM(HttpResourceRequest request,
			HttpResourceResponse response, String id) throws HttpResourceException,
			IOException {
		Connection schemaConnection = null;

		try {
			ConnectionInformation connectionInformation = null;

			connectionInformation = fromJson(
					request.getInputStream(), ConnectionInformation.class);
			
			List<OCMSchemaItem> itemList = new ArrayList<OCMSchemaItem>();
			// Driver jars come from the bootstrap store, and a failed connection test ends with
			// 500 and the generic message.
			getJarsforConnection(connectionInformation, getBootStrapDataStoreService());
			DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
			String status = connectionFactory.testConnection(connectionInformation);
			if (status != null) {
				System.out.println("Test connection failed with error "+status);
				response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
				setSQLExceptionOnResponse(response, genericTestErrorMessage);
				return;
			}
			schemaConnection = connectionFactory
					.createConnection(connectionInformation);
			DatabaseMetaData dbmd = schemaConnection.getMetaData();
			ResultSet schemaRS = dbmd.getSchemas();
			List<String> allSchemas = new ArrayList<String>();
			while(schemaRS.next()) {
				String schema = schemaRS.getString("TABLE_SCHEM");
				allSchemas.add(schema);
			}
			schemaRS.close();
			String optimDirTable = connectionInformation.getVendor()
					.equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) ? "PSTOBJ3" : "PSTOBJ2";
			
			List<String> pstTableSchemas = new ArrayList<String>();
			ResultSet res = dbmd.getTables(null, null, optimDirTable, new String[]{"TABLE"});
			while(res.next()) {
				pstTableSchemas.add(res.getString("TABLE_SCHEM"));
			}
			res.close();
			
			// removeAll drops every occurrence of each schema that was found with a directory
			// table.
			allSchemas.removeAll(pstTableSchemas);
			for (String schema : allSchemas) {
				itemList.add(new OCMSchemaItem(schema));
			}
			OCMSchemaItemList schemaList = new OCMSchemaItemList();
			schemaList.setItems(itemList);
			response.setStatus(HttpServletResponse.SC_OK);
			toJson(schemaList, response.getWriter());
			
		} catch (SQLException sqle) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(sqle);
			String[] errorCode = { Integer.toString(sqle.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response,
					errorCode), response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} finally {
			try {
				if (schemaConnection != null)
					schemaConnection.close();
			} catch (SQLException sqle) {

			}
		}
	}

	/**
	 * Updates the OCMCONN entry in the bootstrap store from the JSON body. The in-memory startup
	 * connection and the services are not touched.
	 */
	private void updateDataStorebyName(HttpResourceRequest request,
			HttpResourceResponse response, String name)
			throws HttpResourceException, IOException {
		ConnectionInformation updateInformation = fromJson(
				request.getInputStream(), ConnectionInformation.class);
		updateInformation.setDatastoreName(updateInformation.getDatastoreName().trim());
		try {
			DataStore datastore = getBootStrapDataStoreService().queryEntity(
					DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] { name });
			if (datastore != null) {
				String currentEncryptedPassword = getBootStrapDataStoreService().getConnectionInformation(datastore).getPassword();
				String newPassword = updateInformation.getPassword();
				// A password equal to the stored encrypted value is kept as is, and any other
				// value is encrypted, so a client can send back the stored value unchanged.
				if (!newPassword.equals(currentEncryptedPassword)) {
					String encryptedPassword = encryptPassword(newPassword);
					updateInformation.setPassword(encryptedPassword);
				}
				DataStore namedConnectionAlreadyExists = getBootStrapDataStoreService().queryEntity(
						DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] { updateInformation.getDatastoreName() });
				// Renaming to a name that another entry already uses answers 409. Keeping the
				// current name, in any letter case, is allowed.
				if (namedConnectionAlreadyExists != null && !datastore.getName().equalsIgnoreCase(updateInformation.getDatastoreName())) {
					response.setStatus(HttpServletResponse.SC_CONFLICT);
				}
				else {
					datastore.setId(datastore.getId());
					datastore.setName(updateInformation.getDatastoreName());
					datastore.setDescription(updateInformation.getDescription());
					// The content is rebuilt from the body, so all connection details are
					// replaced, not merged.
					JSONDirectoryContent content = getBootStrapDataStoreService().createDataStoreContent(updateInformation);
					datastore.setDirectoryContent(content);
					getBootStrapDataStoreService().updateDirectoryEntity(datastore);
					response.setStatus(HttpServletResponse.SC_OK);
				}
			}
			else response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		} catch (SQLException sqle) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(sqle);
			String[] errorCode = { Integer.toString(sqle.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response,
					errorCode), response.getWriter());
		}catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		}
	}
    /**
     * Updates a stored directory connection by id after checking that the directory is
     * unregistered or registered with this OCM. An unregistered directory is given this OCM's
     * UUID.
     */
    private void updateDataStoreConnection(HttpResourceRequest request,
            HttpResourceResponse response, String id)
                    throws HttpResourceException, IOException {

        ConnectionInformation updateInformation = fromJson(
                request.getInputStream(), ConnectionInformation.class);

        updateInformation.setDatastoreName(
                updateInformation.getDatastoreName().trim());
        // The jar list from the body is saved here and added back just before the stored content
        // is built.
        String initialJarList = updateInformation.getJdbcConnectionInformation()
                .getJarList();
        Connection optimDirConnection = null;
        try {
            DataStore datastore = getDataStoreService()
                    .queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", id);
            if (datastore != null) {
                // Encrypt the password if the password has changed
                String currentEncryptedPassword = getDataStoreService()
                        .getConnectionInformation(datastore).getPassword();
                String newPassword = updateInformation.getPassword();

                // An unchanged encrypted password is kept and a new one is encrypted.
                // getJarsforConnection later decrypts it in place, and the step before storing
                // encrypts it again.
                if (!newPassword.equals(currentEncryptedPassword)) {
                    updateInformation.setPassword(encryptPassword(newPassword));
                }

                // We need to check if a connection by the name provided already
                // exists. If it does, and it's not the one we're updating,
                // report a 409 conflict.

                DataStore namedConnectionAlreadyExists = getDataStoreService()
                        .queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME",
                                updateInformation.getDatastoreName());
                if (namedConnectionAlreadyExists != null && !datastore
                        .getName().equalsIgnoreCase(
                                updateInformation.getDatastoreName())) {
                    // Stop processing and set response to 409
                    response.setStatus(409);
                } else {

                    // setup the jdbc jar information in the connection
                    // information object
                    getJarsforConnection(updateInformation, getDataStoreService());

                    // Make sure there is a UUID in the directory schema
                    DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
                    // The directory connection is opened with the decrypted password. It is closed
                    // right after a UUID insert and again in the finally block.
                    optimDirConnection = connectionFactory
                            .createConnection(updateInformation);

                    // get the UUID from the startup connection
                    String ocmidFromStartup = getUUIDFromConnection(
                            getStartupConnection().getConnection(), null);
                    // get the UUID from OPTIMDIR
                    String ocmidFromOptimDir = getUUIDFromConnection(
                            optimDirConnection, updateInformation
                                    .getJdbcConnectionInformation()
                                    .getDefaultSchema());

                    // Empty OCMID: the startup UUID is written into the directory schema, plus
                    // OCMSERVER when that schema differs from the OCM schema.
                    if (ocmidFromOptimDir.equals("")) {
                        // Insert the uuid into the schema
                        insertUUID(optimDirConnection, ocmidFromStartup,
                                updateInformation.getJdbcConnectionInformation()
                                        .getDefaultSchema());
                        // now close the connection
                        optimDirConnection.close();
                    } else if (!ocmidFromOptimDir.equals("")
                            && !ocmidFromStartup
                                    .equalsIgnoreCase(ocmidFromOptimDir)) {
                        // A directory carrying another UUID answers 500 with this message, because
                        // the exception's error code is 0.
                        throw new SQLException("Server is already registered another Optim Conifguration Manager.");
                    }
                    // encrypt the password when it is not null or empty
                    String password = updateInformation.getPassword();
                    // Re-encrypts the password that getJarsforConnection decrypted, so the stored
                    // content holds it encrypted.
                    if (password != null && !password.isEmpty()) {
                        updateInformation.setPassword(encryptPassword(password));
                    }
                    datastore.setId(id);
                    datastore.setName(updateInformation.getDatastoreName());
                    datastore.setDescription(updateInformation.getDescription());
                    datastore.setVendorVersion(updateInformation.getVersion());
                    // Updated entries are set to READY_TO_RUN status.
                    datastore
                            .setStatus(ObjectState.READY_TO_RUN.getLiteral());
                    // Add the initial jar list back to the JDBC connection
                    // information
                    updateInformation.getJdbcConnectionInformation()
                            .addJarList(initialJarList);
                    JSONDirectoryContent content = getDataStoreService()
                            .createDataStoreContent(updateInformation);
                    datastore.setDirectoryContent(content);

                    getDataStoreService().updateDirectoryEntity(datastore);

                    response.setStatus(200);
                }
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            int sqlCode = e.getErrorCode();
            if (sqlCode != 0) {
                errorCode[0] = Integer.toString(sqlCode);
            } else {
                errorCode[0] = e.getMessage();
            }
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } finally {
            try {
                // close the connecion to OPTIMDIR
                if (optimDirConnection != null) {
                    optimDirConnection.close();
                }
            } catch (SQLException e1) {
                // do nothing
            }
        }

    }

    /**
     * Lists the data stores of one type sorted by name. Each item carries schema, override URL,
     * JDBC URL and a completeness status.
     */
    private void getConnectionsByType(HttpResourceRequest request,
            HttpResourceResponse response, String type)
                    throws HttpResourceException, IOException {

        try {

            List<DataStore> allConnections = null;

            ConnectionInformation connectionInformation = null;
            // In bootstrap mode every type except DIRECTORY is read from the bootstrap store, so
            // the STARTUP entry is listed from there.
            if (isBootStrapDataSource && !type.equalsIgnoreCase(DataStoreType.DIRECTORY.getLiteral())) {
                allConnections = getBootStrapDataStoreService().getDataStoresByType(DataStoreType.get(type));
            }
            else {
                allConnections = getDataStoreService().getDataStoresByType(DataStoreType.get(type));
            }
            int status = 404;
            if (allConnections != null && !allConnections.isEmpty()) {
                OptimConnectionItemList connectionList = new OptimConnectionItemList();

                List<OptimConnectionItem> itemList = new ArrayList<OptimConnectionItem>();
                Collections.sort(allConnections, dataStoreComparator);

                for (DataStore dataStore : allConnections) {
                    if (isBootStrapDataSource && !type.equalsIgnoreCase(DataStoreType.DIRECTORY.getLiteral())) {
                        connectionInformation = getBootStrapDataStoreService()
                                .getConnectionInformation(dataStore);
                    }
                    else {
                         connectionInformation = getDataStoreService()
                            .getConnectionInformation(dataStore);
                    }
                    OptimConnectionItem connectionItem = new OptimConnectionItem();
                    connectionItem.setId(dataStore.getId());
                    connectionItem.setName(dataStore.getName());
                    connectionItem.setDescription(dataStore.getDescription());
                    connectionItem.setVendor(dataStore.getVendor());
                    connectionItem.setVersion(dataStore.getVendorVersion());

                    // Entries without JDBC details are left out of the items, yet a non-empty list
                    // of data stores still answers 200, possibly with no items.
                    if (connectionInformation != null && connectionInformation
                            .getJdbcConnectionInformation() != null) {
                        connectionItem.setSchema(
                                connectionInformation.getJdbcConnectionInformation().getDefaultSchema());
                        connectionItem.setOverrideURI(connectionInformation.
                                getJdbcConnectionInformation().
                                getAdditionalProperties().get("OPTIM_OVERRIDE_URL_KEY"));
                        // Incomplete entries report Missing Properties and hide the URL.
                        if (connectionInformation.isMissingJDBCProperties()) {
                            connectionItem.setStatus("Missing Properties");
                            connectionItem.setUrl("Not Available");
                        }
                        else {
                            connectionItem.setStatus("Complete");
                            connectionItem.setUrl(connectionInformation.getJdbcConnectionInformation().getUrl());
                        }
                        itemList.add(connectionItem);
                    }
                }
                connectionList.setItems(itemList);

                response.setStatus(200);
                status = 200;
                toJson(connectionList, response.getWriter());

            }
            // When there are no data stores of the type, the request answers 404 with payload
            // 1047.
            if (status == 404) {
                response.setStatus(status);
                RestErrorPayload errorPayload = new RestErrorPayload(1047,
                        "No Optim directories found",
                        "The rest resource could not find any optim directories");
                toJson(errorPayload, response.getWriter());
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "SQL exception encountered " + e.getErrorCode() + " : "
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "Unsupported vendor version was encountered"
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "Missing driver jar file was encountered"
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        }

    }

    /**
     * Returns one stored connection. The entity's description, when set, overrides the one in the
     * stored details.
     */
    private void getConnectionById(HttpResourceRequest request,
            HttpResourceResponse response, String id, boolean includePassword)
                    throws HttpResourceException, IOException {

        try {
            // find the data store by its id
            DataStore datastore = getDataStoreService().queryEntity(
                    DataStore.class, "DATASTORE_GET_BY_ID", id);

            if (datastore != null) {
                // return the connection information
                ConnectionInformation connectionInformation = getDataStoreService()
                        .getConnectionInformation(datastore);

                String description = datastore.getDescription();
                if (description != null) {
                    connectionInformation.setDescription(description);
                }

                // if the includePassword value is false, set the password to an
                // empty string
                if (includePassword == false) {
                    connectionInformation.setPassword("");
                }

                response.setStatus(200);
                toJson(connectionInformation, response.getWriter());

            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

    // Check for the existence of a connection in the config database. If it
    // exists, then we need to notify the client.

    private int getConnectionByName(HttpResourceRequest request,
            HttpResourceResponse response, String name,
            boolean includePassword) throws HttpResourceException, IOException {

        // Returns the status it set, so doGet can add a plain-text hint. Every path sets the
        // status before returning.
        try {
            DataStore datastore = null;
            ConnectionInformation connectionInformation = null;
            // the OCMCONN connection is looked up through the bootstrap service
            if (!name.equalsIgnoreCase("OCMCONN")) {
                datastore = getDataStoreService().queryEntity(DataStore.class,
                        "DATASTORE_GET_BY_NAME", name);
            }
            else {
                datastore = getBootStrapDataStoreService().queryEntity(DataStore.class,
                        "DATASTORE_GET_BY_NAME", name);
            }

            if (datastore != null) {
                // return the connection information
                if (!name.equalsIgnoreCase("OCMCONN")) {
                    connectionInformation = getDataStoreService().getConnectionInformation(datastore);
                }
                else {
                    connectionInformation = getBootStrapDataStoreService().getConnectionInformation(datastore);
                }
                // if the includePassword value is false, set the password to an
                // empty string
                if (includePassword == false) {
                    connectionInformation.setPassword("");
                }

                response.setStatus(200);
                toJson(connectionInformation, response.getWriter());
                return 200;

            } else {
                response.setStatus(404);
                return 404;
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
        // Reached only after one of the catch blocks above, so it reports 500.
        return 500;
    }

    /**
     * Lists driver details for a vendor and version from the bootstrap store; an empty list
     * answers 404.
     */
    private void getJDBCDriverFileInfoFromBootstrap(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            List<JDBCDriver> jdbcDriverFileList = null;

            jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(vendor,
                    version);

            List<JDBCDriverFileDetail> fileDetailList = new ArrayList<JDBCDriverFileDetail>();
            for (JDBCDriver jdbcDriver : jdbcDriverFileList) {
                JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
                driverFileDetail.setVendor(vendor);
                driverFileDetail.setVersion(version);
                driverFileDetail.setFilename(jdbcDriver.getFile());
                if (jdbcDriver.getFileTime() != null) {
                    driverFileDetail.setFileTimestamp(
                            jdbcDriver.getFileTime().getTime());				
                }
                if (jdbcDriver.getUpdateTime() != null) {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getUpdateTime().getTime());
                } else {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getCreateTime().getTime());
                }

                fileDetailList.add(driverFileDetail);
            }
            if (fileDetailList != null && !fileDetailList.isEmpty()) {
                JDBCDriverFileDetailList driverFileList = new JDBCDriverFileDetailList();
                driverFileList.setFileList(fileDetailList);
                response.setStatus(200);
                toJson(driverFileList, response.getWriter());
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    private void getJDBCDriverFileInfo(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            List<JDBCDriver> jdbcDriverFileList = null;
            // use the bootstrap service when only the bootstrap connection is available
            if (bootStrapDatabaseConnection != null && (databaseConnection == null || !databaseConnection.isConnected())) {
            	// The bootstrap store is used when a bootstrap connection exists and the startup
            	// connection is missing or has dropped; otherwise the runtime store is used.
            	jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(vendor,
                        version);
            }
            else {
            	jdbcDriverFileList = getDataStoreService().getDriverJars(vendor,
                        version);
            }

            List<JDBCDriverFileDetail> fileDetailList = new ArrayList<JDBCDriverFileDetail>();
            for (JDBCDriver jdbcDriver : jdbcDriverFileList) {
                JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
                driverFileDetail.setVendor(vendor);
                driverFileDetail.setVersion(version);
                driverFileDetail.setFilename(jdbcDriver.getFile());
                if (jdbcDriver.getFileTime() != null) {
                    driverFileDetail.setFileTimestamp(
                            jdbcDriver.getFileTime().getTime());				
                }
                if (jdbcDriver.getUpdateTime() != null) {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getUpdateTime().getTime());
                } else {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getCreateTime().getTime());
                }

                fileDetailList.add(driverFileDetail);
            }
            if (fileDetailList != null && !fileDetailList.isEmpty()) {
                JDBCDriverFileDetailList driverFileList = new JDBCDriverFileDetailList();
                driverFileList.setFileList(fileDetailList);
                response.setStatus(200);
                toJson(driverFileList, response.getWriter());
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    private void downloadJDBCDriverFiles(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            // The jars are returned inside the JSON reply as a map from file name to bytes.
            Map<String, byte[]> jarFiles = getDataStoreService()
                    .downLoadDriverJars(vendor, version);

            if (jarFiles != null && !jarFiles.isEmpty()) {
                JDBCDriverFileContent jdbcDriverFiles = new JDBCDriverFileContent();
                jdbcDriverFiles.setVendor(vendor);
                jdbcDriverFiles.setVersion(version);
                jdbcDriverFiles.setDriverFiles(jarFiles);

                response.setStatus(200);
                toJson(jdbcDriverFiles, response.getWriter());
            } else {
                // no jar files were found for this vendor and version
                response.setStatus(404);
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

    private void getSupportedDirectoryVendorsVersions(
            HttpResourceRequest request, HttpResourceResponse response)
                    throws HttpResourceException, IOException {

        try {
            // The supported vendors and versions come from the connection manager and need no
            // startup connection.
            Map<String, List<String>> vendorsAndVersions = getDatabaseConnectionManager()
                    .getSupportedDirectoryVendorVersions();

            if (vendorsAndVersions != null && !vendorsAndVersions.isEmpty()) {
                OptimSupportedVendorVersions optimVendorVersions = new OptimSupportedVendorVersions();
                optimVendorVersions.setVendorVersionMap(vendorsAndVersions);
                response.setStatus(200);
                toJson(optimVendorVersions, response.getWriter());

            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    private void getDataStoreTemplate(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {
        try {
            DatabaseConnectionManager dbConnMgr = getDatabaseConnectionManager();

            // An unknown vendor or version in getDefaultTemplate answers 404 here. The outer
            // handler sees only the failures of getDatabaseConnectionManager.
            try {
                ConnectionInformation template = dbConnMgr
                        .getDefaultTemplate(vendor, version);
                if (template != null) {
                    response.setStatus(200);
                    toJson(template, response.getWriter());
                } else {
                    response.setStatus(404);
                }
            } catch (UnsupportedVendorVersionException e) {
                response.setStatus(404);
                error(e.getLocalizedMessage());
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

	/**
	 * Startup entry point. It asks the servlet bridge for a data source and connection details,
	 * chooses between bridge, bootstrap and dev-mode startup, sets the ocmConnection fields and
	 * the flags, and prepares the OCM schema.
	 */
	public void initializeOCMdataSource() throws SQLException,
			DuplicateDatabaseConnectionException,
			UnsupportedVendorVersionException, IOException,
			MissingDriverJarException {

		ocmDataSource = null;
		String sbOcmConnectionName = null;
		String sbOcmConnectionVendor = null;
		String sbOcmConnectionVersion = null;
		String sbOcmConnectionSchema = null;

		info("Attempting to locate OCM database connection information using ServletBridge...");

		// The context class loader is switched to the one that loaded BridgeServlet so the
		// reflective lookup resolves inside the web application. The finally block restores it.
		final ClassLoader backupClassLoader = Thread.currentThread()
				.getContextClassLoader();
		try {
			final ClassLoader webAppClassLoader = BridgeServlet.class
					.getClassLoader();

			Thread.currentThread().setContextClassLoader(webAppClassLoader);

			// The bridge class is loaded by name, and its static getters are invoked through
			// reflection with a null receiver.
			final Class servletBridge = webAppClassLoader
					.loadClass("com.ibm.nex.common.webapp.equinox.servlet.ServletBridge");

			if (servletBridge != null) {

				// Obtain a reference to the OCM datasource from the
				// ServletBridge using Java Reflection...
				ocmDataSource = (DataSource) servletBridge.getMethod(
						"getOCMDataSource").invoke(null);

				// Now get the connection details the same way...

				sbOcmConnectionName = (String) servletBridge.getMethod(
						"getOCMConnectionName").invoke(null);
				sbOcmConnectionVendor = (String) servletBridge.getMethod(
						"getOCMConnectionVendor").invoke(null);
				sbOcmConnectionVersion = (String) servletBridge.getMethod(
						"getOCMConnectionVersion").invoke(null);
				sbOcmConnectionSchema = (String) servletBridge.getMethod(
						"getOCMConnectionSchema").invoke(null);

			}
		} catch (Throwable e) {
			// Any failure, including a missing bridge class, is only logged. The message depends
			// on whether the data source was obtained before the failure.
			if (ocmDataSource != null) {
				info("Retrieved OCM datasource information using ServletBridge....");
			} else {
				info("Could not determine OCM database connection information using ServletBridge....");
			}
		} finally {
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}

		// isDataSourceBoostrap sets the Derby defaults, detects Derby from the product name, and
		// loads OCMCONN when it finds Derby.
		if (ocmDataSource != null) {

			/*
			 * Determine if the datasource is a bootstrap datasource
			 */

			isDataSourceBoostrap();

		}

		// A non-Derby data source is the startup database itself, described by the bridge's
		// values.
		if (ocmDataSource != null && !isBootStrapDataSource) {

			/*
			 * This indicates we have found an OCM datasource
			 */

			ocmConnectionName = sbOcmConnectionName;
			ocmConnectionVendor = sbOcmConnectionVendor;
			ocmConnectionVersion = sbOcmConnectionVersion;
			// Vendor names are normalized to the VendorProfile spelling, and schemas are
			// uppercased for DB2UDB and ORACLE. For example, vendor oracle with schema ocm becomes
			// ORACLE's vendor name with schema OCM. SQL_SERVER keeps the schema's case.
			ocmConnectionSchema = sbOcmConnectionSchema;

			/*
			 * Map the vendor name to the corresponding VendorProfile value
			 */

			if (ocmConnectionVendor.equalsIgnoreCase(VendorProfile.DB2UDB
					.getVendorName())) {

				/*
				 * It must be DB2 for LUW ...
				 */

				ocmConnectionVendor = VendorProfile.DB2UDB.getVendorName();

				/*
				 * The OCM schema is used in uppercase ...
				 */

				ocmConnectionSchema = ocmConnectionSchema.toUpperCase();

			} else if (ocmConnectionVendor.equalsIgnoreCase(VendorProfile.ORACLE
					.getVendorName())) {

				/*
				 * This must be Oracle - set it to the vendor ....
				 */

				ocmConnectionVendor = VendorProfile.ORACLE.getVendorName();

				/*
				 * The OCM schema is used in uppercase ...
				 */

				ocmConnectionSchema = ocmConnectionSchema.toUpperCase();

			} else if (ocmConnectionVendor.equalsIgnoreCase(VendorProfile.SQL_SERVER
					.getVendorName())) {

				/*
				 * This must be SQL Server - set it to the vendor ....
				 */

				ocmConnectionVendor = VendorProfile.SQL_SERVER.getVendorName();

			}

			info(String.format("OCM Name is %s", ocmConnectionName));
			info(String.format("OCM Database vendor is %s version %s",
					ocmConnectionVendor, ocmConnectionVersion));
			info(String.format("OCM Database schema is %s", ocmConnectionSchema));

			try {
				// Failures while preparing the schema are logged and startup continues.
				initDSIdataStructures(getRawConnection());
			} catch (SQLException e) {
				error(e);
			}
		}
		else if (ocmDataSource != null && isBootStrapDataSource && isBootStrapDataStoreInitialized)
		{
			/**
			 * This indicates that we're running from a boostrap source
			 */
			initializeStartupConnection();
		}

		// Without a data source, the embedded Derby bootstrap is used unless dev mode is detected.
		if (ocmDataSource == null) {
			// the database parameter is not set so let's use the bootstrap
			// database to get the startup database
		
			/**
			 * Before continuing on with the startup connection check
			 * to see if we're running in development mode
			 */
			
			String startSchema = System.getProperty("com.ibm.nex.dsi.connection.schema");
			if( startSchema != null)
			{
				// Dev mode means the schema property is set to anything other than OptimBoot,
				// ignoring case. OPTIMBOOT keeps bootstrap mode, while OCMSCHEMA selects dev mode.
				isStartupDevMode = ! startSchema.equalsIgnoreCase("OptimBoot");
			}
			if( ! isStartupDevMode)
			{
				DataStore derbyStartup = null;
				bootStrapDatabaseConnection = getBootstrapConnection();
				derbyStartup =  getBootStrapDataStoreService().getDataStoreByTypeAndName(
										DataStoreType.STARTUP, "OCMCONN");
				if( bootStrapDatabaseConnection != null)
				{
					// Reaching the embedded store turns on bootstrap mode. An OCMCONN entry then
					// loads the fields and marks the mode as configured.
					isBootStrapDataSource = true;
				}
				if( derbyStartup != null)
				{
					initOCMFields();
					isBootStrapDataStoreInitialized = true;
				}
			}
			
			// Runs for both the embedded bootstrap and dev mode.
			initializeStartupConnection();
		}
	}

	/**
	 * Opens the startup connection, normalizes vendor and schema the same way as the bridge path,
	 * logs them, and creates or validates the OCM tables on its JDBC connection.
	 */
	private void initializeStartupConnection() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, IOException, MissingDriverJarException, SQLException
	{
		try {
			// A failure to connect is logged at info level and not rethrown.
			databaseConnection = getStartupConnection();
		} catch (SQLException e) {

			if (databaseConnection == null) {

				info("Could not get a Connection");
			}
		}
		
		if (ocmConnectionVendor.equalsIgnoreCase(VendorProfile.DB2UDB
				.getVendorName())) {

			/*
			 * It must be DB2 for LUW ...
			 */

			ocmConnectionVendor = VendorProfile.DB2UDB.getVendorName();

			/*
			 * The OCM schema is used in uppercase ...
			 */

			ocmConnectionSchema = ocmConnectionSchema.toUpperCase();
		} else if (ocmConnectionVendor
				.equalsIgnoreCase(VendorProfile.ORACLE
						.getVendorName())) {

			/*
			 * This must be Oracle - set it to the vendor ....
			 */

			ocmConnectionVendor = VendorProfile.ORACLE.getVendorName();

			/*
			 * The OCM schema is used in uppercase ...
			 */

			ocmConnectionSchema = ocmConnectionSchema.toUpperCase();
		} else if (ocmConnectionVendor.equalsIgnoreCase(VendorProfile.SQL_SERVER
				.getVendorName())) {

			/*
			 * This must be SQL Server - set it to the vendor ....
			 */

			ocmConnectionVendor = VendorProfile.SQL_SERVER.getVendorName();

		}

		info(String.format("OCM Name is %s", ocmConnectionName));
		info(String.format("OCM Database vendor is %s version %s",
				ocmConnectionVendor, ocmConnectionVersion));
		info(String.format("OCM Database schema is %s", ocmConnectionSchema));

		Connection conn = databaseConnection.getConnection();
		if (conn != null) {

			initDSIdataStructures(conn);
		}
	}
	
	private String getOCMConnectionUUID() throws SQLException,
			DuplicateDatabaseConnectionException,
			UnsupportedVendorVersionException, IOException,
			MissingDriverJarException {

		// Reads OCMID from the OCM schema through the startup connection on first use and caches
		// it. initDSIdataStructures also fills this cache.
		if (this.ocmConnectionUUID == null) {

			this.ocmConnectionUUID = getUUIDFromConnection(
					getStartupConnection().getConnection(),
					ocmConnectionSchema);

		}

		return this.ocmConnectionUUID;
	}

	/**
	 * Returns the OCMID value from OPTIM_DIRECTORY_PROPERTIES in the given schema, or in the OCM
	 * schema when schema is null. An empty string means there is no row, and a missing table
	 * raises SQLException.
	 */
	private String getUUIDFromConnection(Connection connection, String schema)
			throws SQLException {

		String uuid = "";
		String value = "VALUE";
		String queryForUUID = null;
		Statement getUUIDStatement = null;
		if (schema == null) {

			// The schema goes between double quotes with embedded quotes doubled, so a"b is
			// written as "a""b".
			queryForUUID = String.format(
					"SELECT %s FROM \"%s\".%s WHERE NAME = '%s'", value,
					quoteIdentifierContent(this.ocmConnectionSchema), "OPTIM_DIRECTORY_PROPERTIES", "OCMID");

		} else {

			queryForUUID = String.format(
					"SELECT %s FROM \"%s\".%s WHERE NAME = '%s'", value,
					quoteIdentifierContent(schema), "OPTIM_DIRECTORY_PROPERTIES", "OCMID");
		}

		try {
			getUUIDStatement = connection.createStatement();
			ResultSet setOfUUIDs = getUUIDStatement.executeQuery(queryForUUID);

			// Only the first row is read.
			if (setOfUUIDs.next()) {

				uuid = setOfUUIDs.getString(value);

			}

		} catch (SQLException ex) {

			throw ex;

		} finally {

			// Closing the statement also closes its result set.
			if (getUUIDStatement != null) {

				getUUIDStatement.close();

			}

		}

		return uuid;
	}
	
	/**
	 * Writes an OCMID row, and for schemas other than the OCM schema an OCMSERVER row, in one
	 * transaction. It rolls back and rethrows on failure and always restores the earlier
	 * auto-commit mode.
	 */
	private void insertUUID(Connection connection, String existsUUID, String schema)
			throws SQLException {

		Statement addUUIDStatement = null;
		String insertUUIDSql = null;
		String insertOCMServerNameSql = null;
		Statement addServerNameStatement = null;
		String uuid = "";
		boolean autoCommitDefault = connection.getAutoCommit();
		try {

			// Because && binds tighter than ||, a non-empty existsUUID, or any schema other than
			// the OCM schema, reuses existsUUID. Only an empty or null existsUUID in the OCM
			// schema gets a fresh random UUID, which is the case initDSIdataStructures relies on.
			if (existsUUID != null && !existsUUID.equalsIgnoreCase("")
					|| !schema.equalsIgnoreCase(this.ocmConnectionSchema)) {

				uuid = existsUUID;

			} else {

				uuid = UUID.randomUUID().toString();

			}
			connection.setAutoCommit(false);

			insertUUIDSql = String.format(
					"INSERT INTO \"%1$s\".%2$s VALUES('%3$s','%4$s')", quoteIdentifierContent(schema),
					"OPTIM_DIRECTORY_PROPERTIES", "OCMID", uuid);

			addUUIDStatement = connection.createStatement();

			addUUIDStatement.executeUpdate(insertUUIDSql);

			// OCMSERVER records the startup database host in the directory schema. It is written
			// only for schemas other than the OCM schema.
			if (!schema.equalsIgnoreCase(this.ocmConnectionSchema)) {

				insertOCMServerNameSql = String.format(
						"INSERT INTO \"%1$s\".%2$s VALUES('%3$s','%4$s')", quoteIdentifierContent(schema),
						"OPTIM_DIRECTORY_PROPERTIES", "OCMSERVER",
						getStartupDatabaseServerName());

				addServerNameStatement = connection.createStatement();

				addServerNameStatement.execute(insertOCMServerNameSql);
			}

			connection.commit();

		} catch (SQLException ex) {

			connection.rollback();

			throw ex;

		} finally {

			// Runs after the commit or the rollback, so the connection returns to the auto-commit
			// mode the caller had.
			connection.setAutoCommit(autoCommitDefault);

			if (addUUIDStatement != null) {

				addUUIDStatement.close();

			}

			if (addServerNameStatement != null) {

				addServerNameStatement.close();

			}

		}

		return;
	}
	
	/**
	 * Downloads the drivers and opens a connection with the decrypted password, then puts the
	 * password back, encrypted, on the details object.
	 */
	private Connection createConnection(
			ConnectionInformation connectionInformation) throws SQLException,
			UnsupportedVendorVersionException, MissingDriverJarException,
			IOException {

		Connection rawSQLConnection = null;

		getJarsforConnection(connectionInformation, getDataStoreService());

		DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();

		rawSQLConnection = connectionFactory.createConnection(connectionInformation);
		
		String password = connectionInformation.getPassword();
		
		connectionInformation.setPassword(encryptPassword(password));

		return rawSQLConnection;

	}
	/**
	 * Reports whether a stored directory is online and whether its OPTIM_GROUPS table has rows. A
	 * directory that cannot be reached is still answered with 200.
	 */
	private void getReadyToDelete(HttpResourceRequest request,
			HttpResourceResponse response,String id) throws IOException,
			HttpResourceException {
		int responseStatus;
		String schema = null;
		Connection directoryConnection = null;
		OptimDirectoryDeleteReady directoryReadyToDelete = new OptimDirectoryDeleteReady();
		try {

			DataStore dataStore = getDataStoreService()
					.queryEntity(DataStore.class,
							"DATASTORE_GET_BY_ID",
							new Object[] { id });
			
			ConnectionInformation connectionInformation = getDataStoreService()
					.getConnectionInformation(dataStore);
			schema = connectionInformation.getJdbcConnectionInformation()
					.getDefaultSchema();

			directoryConnection = createConnection(connectionInformation);
			// Reaching this line means a connection was opened, so the directory is reported
			// online.
			directoryReadyToDelete.setOnline(true);
			directoryReadyToDelete.setOnlineMessage("Optim Directory is online.");
			responseStatus = HttpServletResponse.SC_OK;

		}catch (UnsupportedVendorVersionException e) {
			
			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			error(e.getLocalizedMessage());
		}catch (SQLException e) {
			info("Failed connection test to Optim Directory before delete. User has been prompted to confirm delete.");
			// An unreachable directory answers 200 with security reported as unknown, and online
			// is not set to true.
			responseStatus = HttpServletResponse.SC_OK;
		}
		try
		{
			if(directoryConnection != null)
			{
				// Any row in OPTIM_GROUPS counts as security being enabled.
				String getGroupSQL = String.format("Select * from \"%s\".%s", quoteIdentifierContent(schema),
						"OPTIM_GROUPS");
				Statement getGroupStmt = directoryConnection
								.createStatement();
				ResultSet groupRst = getGroupStmt
									.executeQuery(getGroupSQL);
				if (groupRst != null && groupRst.next()) {
					
					directoryReadyToDelete.setSecurityEnabled(true);
					directoryReadyToDelete.setSecurityEnabledMessage("Security is enabled.");
				}
				else
				{
					directoryReadyToDelete.setSecurityEnabled(false);
					directoryReadyToDelete.setSecurityEnabledMessage("Security is disabled.");
				}
				directoryConnection.close();
				directoryConnection = null;
				responseStatus = HttpServletResponse.SC_OK;
			}
			else
			{
				directoryReadyToDelete.setSecurityEnabled(true);
				directoryReadyToDelete.setSecurityEnabledMessage("Security is unknown.");
			}

		} catch (SQLException e) {
			
			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			response.setStatus(responseStatus);
			error(e);
			String[] errorCode = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response,
					errorCode), response.getWriter());
			return;
		}
		finally{
			try{
			if(directoryConnection != null && !directoryConnection.isClosed()){
				directoryConnection.close();
				directoryConnection = null;
			}
			}
			catch (SQLException e) {
				
				responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
				response.setStatus(responseStatus);
				error(e);
				String[] errorCode = { Integer.toString(e.getErrorCode()) };
				toJson(setResponseError("IOQMA", 5036, request, response,
						errorCode), response.getWriter());
			}
			
			
		}
		
		if (responseStatus == HttpServletResponse.SC_OK) {
			toJson(directoryReadyToDelete, response.getWriter());
		}

	}

	/**
	 * Deletes the schema's OCMID row and, only when one was deleted, its OCMSERVER row, in one
	 * transaction. It returns true after commit, and rolls back and rethrows on error.
	 */
	private boolean deleteUUID(Connection connection, String uuid,
			String schema) throws SQLException {

		boolean deleted = false;

		String deleteUUIDSql = String.format(
				"DELETE FROM \"%1$s\".%2$s WHERE NAME ='%3$s'", quoteIdentifierContent(schema),
				"OPTIM_DIRECTORY_PROPERTIES", "OCMID");

		String deleteOCMServerNameSql = String.format(
				"DELETE FROM \"%1$s\".%2$s WHERE NAME ='%3$s'", quoteIdentifierContent(schema),
				"OPTIM_DIRECTORY_PROPERTIES", "OCMSERVER");
		Statement deleteUUIDStatement = null;
		Statement deleteOCMServerNameStatement = null;
		
		boolean autoCommitDefault = connection.getAutoCommit();
		try {

			connection.setAutoCommit(false);
			deleteUUIDStatement = connection.createStatement();
			int rowsDeleted = deleteUUIDStatement.executeUpdate(deleteUUIDSql);

			// When there was no OCMID row, OCMSERVER is left in place and the method still returns
			// true.
			if (rowsDeleted > 0) {

				deleteOCMServerNameStatement = connection.createStatement();

				deleteOCMServerNameStatement
						.executeUpdate(deleteOCMServerNameSql);

			}

			connection.commit();
			deleted = true;

		} catch (SQLException e) {

			connection.rollback();

			deleted = false;
			throw e;

		} finally {
			
			connection.setAutoCommit(autoCommitDefault);
			if (deleteUUIDStatement != null) {

				deleteUUIDStatement.close();

			}

			if (deleteOCMServerNameStatement != null) {

				deleteOCMServerNameStatement.close();

			}

		}

		return deleted;
	}

	/**
	 * Escapes a name for use inside double quotes supplied by the caller, by doubling each quote.
	 * null stays null and is then formatted as the text null.
	 */
	private static String quoteIdentifierContent(String identifier) {
		return identifier == null ? null : identifier.replace("\"", "\"\"");
	}

	/**
	 * Removes the OCMID and OCMSERVER rows from the named schema of the database given in the
	 * body, then answers 200 with an OptimDirStatus. The stored data store entries are not
	 * changed.
	 */
	private void deleteOCMEntry(final HttpResourceRequest request,
			HttpResourceResponse response, final String schema)
			throws HttpResourceException, IOException {

		int responseStatus;

		Statement deleteStatement = null;
		ConnectionInformation connectionInformation;
		Connection connection = null;

		// 404 is preset, so incomplete details return with 404 and no body.
		responseStatus = HttpServletResponse.SC_NOT_FOUND;
		response.setStatus(responseStatus);

		// Starts as true, so the finally block restores true when the failure happened before the
		// connection's own mode was read.
		boolean autoCommitDefault = true;
		try {

			connectionInformation = fromJson(
					request.getInputStream(), ConnectionInformation.class);

			if (connectionInformation == null
					|| getDataStoreService().isMissingJDBCProperties(connectionInformation)) {
				return;
			}

			getJarsforConnection(connectionInformation, getDataStoreService());

			DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();

			connection = connectionFactory
					.createConnection(connectionInformation);

			String deleteSql = String.format(
					"DELETE FROM \"%1$s\".%2$s WHERE NAME IN ('OCMID', 'OCMSERVER')", quoteIdentifierContent(schema),
					"OPTIM_DIRECTORY_PROPERTIES");

			autoCommitDefault = connection.getAutoCommit();
			connection.setAutoCommit(false);
			deleteStatement = connection.createStatement();

			deleteStatement.executeUpdate(deleteSql);

			connection.commit();

			responseStatus = HttpServletResponse.SC_OK;
			response.setStatus(responseStatus);
			
			OptimDirStatus ocmStatus = new OptimDirStatus(schema, true);
			toJson(ocmStatus, response.getWriter());

		} catch (SQLException e) {

			// The rollback is attempted only when a connection exists, and a failure of the
			// rollback itself is ignored.
			try {

				if (connection != null) {

					connection.rollback();

				}

			} catch (SQLException e2) {

				// ignore
			}

			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			response.setStatus(responseStatus);

			error(e);
			String[] errorCode = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request, response,
					errorCode), response.getWriter());
			return;

		} catch (UnsupportedVendorVersionException e) {

			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			response.setStatus(responseStatus);

			error(e.getLocalizedMessage());

		} catch (MissingDriverJarException e) {

			responseStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			response.setStatus(responseStatus);

			error(e.getLocalizedMessage());
		} finally {

			if (deleteStatement != null) {

				try {

					deleteStatement.close();

				} catch (SQLException e) {
					// ignore
				}

			}

			if (connection != null) {

				try {

					connection.setAutoCommit(autoCommitDefault);
					connection.close();

				} catch (SQLException e) {

					// ignore
				}

			}

		}

	}

    /**
     * Prepares the OCM schema on a connection. Unless the schema already holds an extended
     * directory, it runs the vendor's migration script, checks which OCM tables exist, drops a
     * partial set and creates the tables. Afterwards it makes sure the schema has an OCMID.
     */
    private void initDSIdataStructures(Connection connection)
            throws SQLException, IOException {
        info("Performing OCM schema validation ---> start");
        // isEOD with a null detail checks the OCM schema itself. A schema that is already an
        // extended directory gets no DDL, only an error log.
        if (!isEOD(connection, null)) {
            String initializationResource = null;
            String migrationResource = null;
            // Vendor names are compared exactly, so they must already use the VendorProfile
            // spelling that initializeOCMdataSource and initializeStartupConnection produce.
            if (ocmConnectionVendor.equals(VendorProfile.DB2UDB.getVendorName())) {
                // platform:/plugin URLs are resolved by the Eclipse OSGi runtime that hosts the
                // resource.
                initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb.tmplt";
                migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/db2_mig_dsidb.tmplt";
            } else if (ocmConnectionVendor.equals(VendorProfile.ORACLE.getVendorName())) {
                initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.tmplt";
                migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/ora_mig_dsidb.tmplt";
            } else if (ocmConnectionVendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
               initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb.tmplt";
               migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/sql_mig_dsidb.tmplt";
            }
            // Migration runs before validation, so tables added by the migration count as
            // existing.
            if (migrationResource != null) {
                info("Looking if migration script needs to be applied ----> start ....");
                String migrationDDL = loadResource(migrationResource);
                if (migrationDDL != null && !migrationDDL.isEmpty()) {
                    applyMigration(connection, migrationDDL);
                }
                info("Looking if migration script needs to be applied <---- end ....");
            }
            if (initializationResource != null) {
                String initializationDDL = loadResource(initializationResource);
                if (initializationDDL != null && !initializationDDL.isEmpty()) {
                    info("Applying initializationDDL");
                    OCMdataStructureContent ocmDDL = getDDLStatements(initializationDDL);
                    validateSchema(connection, ocmDDL);
                    // A partial set of tables is dropped before creation, so the CREATE statements
                    // do not meet tables that already exist.
                    if (ocmDDL.isOkToDrop()) {
                        info("Inconsistent OCM data structures will be removed from the %s schema.", ocmConnectionSchema);
                        executeDDL(connection, ocmDDL.getDropStatements());
                        info("Inconsistent OCM data structures successfully removed from the %s schema.",
                                ocmConnectionSchema);
                    }
                    if (ocmDDL.isOkToCreate()) {
                        info("OCM data structures will be created in the %s schema.", ocmConnectionSchema);
                        executeDDL(connection, ocmDDL.getDDLStatements());
                        info("OCM data structures successfully created in the %s schema.", ocmConnectionSchema);
                    }
                } else {
                    error("Initialization resource DDL script NOT FOUND for %s", ocmConnectionVendor);
                }
            } else {
                // A vendor outside the three supported profiles gets no scripts, only an error
                // log.
                error("Invalid database vendor %s.", ocmConnectionVendor);
            }
        } else {
            error("Optim directory found in %s schema.  Set the OCM schema to a schema that does not contain an Optim "
                    + "directory and restart the OCM application.", ocmConnectionSchema);
        }
        
        ocmConnectionUUID = getUUIDFromConnection(connection,  ocmConnectionSchema);
        // A schema without OCMID gets a fresh random UUID from insertUUID, which is then read back
        // into the cache.
        if (ocmConnectionUUID == null || ocmConnectionUUID.equalsIgnoreCase("")) {
            insertUUID(connection, ocmConnectionUUID,  ocmConnectionSchema);
            ocmConnectionUUID = getUUIDFromConnection(connection,  ocmConnectionSchema);
        }
        info("Performing OCM schema validation <--- end");
    }
	private boolean isEOD(Connection connection, OptimDirectoryDetail optimDirDetail) throws SQLException {
        return isEOD(connection, ocmConnectionSchema, optimDirDetail);
	}
	
	/**
	 * Returns true only when the schema has the properties table and its TYPE row equals the EOD
	 * literal. Otherwise it fills the error fields on the detail when one is given. A schema
	 * without the table returns false with no error fields.
	 */
	private boolean isEOD(Connection connection, String schema, OptimDirectoryDetail optimDirDetail) throws SQLException {
        boolean isExtendedOptimDir = false;
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        // getColumns serves as an existence test: any column row means the table exists.
        ResultSet eodTable = databaseMetaData.getColumns(null, schema, "OPTIM_DIRECTORY_PROPERTIES", null);
        if (eodTable.next()) {
            eodTable.close();
            String eodSelect = String.format("SELECT * FROM \"%s\".%s WHERE NAME = '%s'", schema,
                    "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_TYPE.getLiteral());
            Statement checkForEODQuery = connection.createStatement();
            ResultSet eodCheck = checkForEODQuery.executeQuery(eodSelect);
            if (eodCheck.next()) {
                String type = eodCheck.getString("VALUE");
                if (!type.equalsIgnoreCase(DirectoryPropertyType.DIRECTORY_TYPE_EOD.getLiteral())) {
                    if (optimDirDetail != null) {
                        optimDirDetail.setError_type("Conflict with the tables");
                        optimDirDetail.setError_detail("Found the TYPE data in the OPTIM_DIRECTORY_PROPERTIES table was not " +
                            "the one we expected. It could be that the startup OCM schema and Optim Directory schema are the same. "+
                            "If so, you cannot use the same schema for both.");
                    }
                } else {
                	isExtendedOptimDir = true;
                }
                eodCheck.close();
                checkForEODQuery.close();
            } else {
                if (optimDirDetail != null) {
                    optimDirDetail.setError_type("TYPE data is missing");
                    optimDirDetail.setError_detail("Found the TYPE data missing in the OPTIM_DIRECTORY_PROPERTIES table. " +
                        "Contact Optim Support.");
                }
            }
        }
        return isExtendedOptimDir;		
	}
	
	/**
	 * A VERSION equal to OCM_VERSION is ready. Any other version counts as ready when it is at
	 * least 11.3; for example 11.5.0 is ready and 11.2 is not.
	 */
	private boolean isReady(Connection baseConnection, String schema, OptimDirectoryDetail optimDirDetail) throws SQLException {
		boolean isOptimDirReady = false;
	    String getDBVersion = String.format("select VALUE from \"%s\".%s where NAME = '%s'",
                schema, "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_VERSION.getLiteral());
        Statement getVersionStmt = baseConnection.createStatement();
        ResultSet rest = getVersionStmt.executeQuery(getDBVersion);
        if (rest.next()) {
            String versionFromDatabase = rest.getString("VALUE");
            if (versionFromDatabase.equalsIgnoreCase(OCM_VERSION)) {
            	isOptimDirReady =  true;
            } else {
            	isOptimDirReady = isAppNewerThanMinVersion("11.3", versionFromDatabase);
                if (optimDirDetail != null && !isOptimDirReady) {
                    optimDirDetail.setError_type("Not Upgraded");
                    optimDirDetail.setError_detail(String.format("Found the optim directory to be of version %s. The minimum version required is %s.",
                            versionFromDatabase, "11.3"));
                }
            }
        } else {
        	isOptimDirReady = false;
            if (optimDirDetail != null && !isOptimDirReady) {
                optimDirDetail.setError_type("VERSION data is missing");
                optimDirDetail.setError_detail("Found the VERSION data missing in the OPTIM_DIRECTORY_PROPERTIES table. " +
                    "Contact Optim Support.");
            }
        }
        return isOptimDirReady;
	}	
	
	// Checks whether the data source is the Derby bootstrap database and, if so, loads the
	// OCM connection fields from the startup data store ("OCMCONN").
    private boolean isDataSourceBoostrap()  {
    	// The Derby defaults are set first, so the error log shows them when the metadata cannot
    	// be read.
    	isBootStrapDataSource = false;
        ocmConnectionName = "OptimBootStrap";
        ocmConnectionVendor = "DERBY";
        ocmConnectionVersion = "10.5";
        ocmConnectionSchema = "OPTIMBOOT";
        try {
	    	if (ocmDataSource != null) {    	
		    	//use datasource to get the meta data
				DatabaseMetaData metadata = getRawConnection().getMetaData();       
		    	// Only the product name Apache Derby, compared ignoring case, selects bootstrap
		    	// mode.
		    	isBootStrapDataSource = metadata.getDatabaseProductName().equalsIgnoreCase("Apache Derby");
	    	}
		} catch (SQLException e) {
			error("Could not initialize the Bootstrap DS");
			error("UnsupportedVendorVersionExceptionBootStrap DB is defaulted as %s %s %s %s", 
			ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
			isBootStrapDataSource =  false;
		}
        if (isBootStrapDataSource) {
        	initOCMFields();        	
        }
		return isBootStrapDataSource;
    }
	
	/**
	 * Loads the four ocmConnection fields, trimmed, from OCMCONN and marks bootstrap mode as
	 * configured. Without an entry nothing changes and the current flag is returned. Any failure
	 * clears the flag.
	 */
	private boolean initOCMFields() {
		try {
			DataStore ds = getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME",
					"OCMCONN");
			if (ds != null) {
				ConnectionInformation startupConnectionInformation = 
						getBootStrapDataStoreService().getConnectionInformation(ds);
	            if (startupConnectionInformation != null) {
	            	ocmConnectionName = startupConnectionInformation.getDatastoreName().trim();
	            	ocmConnectionSchema = startupConnectionInformation.getJdbcConnectionInformation().getDefaultSchema().trim();
	            	ocmConnectionVendor = startupConnectionInformation.getVendor().trim();
	            	ocmConnectionVersion = startupConnectionInformation.getVersion().trim();
	            	String password = startupConnectionInformation.getPassword();
	            	if (password != null && !password.isEmpty()) {
	                	startupConnectionInformation.setPassword(decryptPassword(password));	            		
	            	}
	            } else {
	            	// fall back to the bootstrap defaults
	            	ocmConnectionName = "OptimBootStrap";
	                ocmConnectionVendor = "DERBY";
	                ocmConnectionVersion = "10.5";
	                ocmConnectionSchema = "OPTIMBOOT";
	            }
	            isBootStrapDataStoreInitialized = true;
	            info("Startup DB is initialized as %s %s %s %s",
	            		ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
			}
		} catch (Throwable e) {
			isBootStrapDataStoreInitialized = false;
			error(e.getClass().getName() + ":Startup DB is initialized as %s %s %s %s",
					ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
		}
		return isBootStrapDataStoreInitialized;
	}
	
	// restores the OCM connection fields from a saved map
	private void resetOCMFields(Map<String, String> ocmFields) {
		// The keys must match those written by getCurrentOCMFields. The flag is parsed back from
		// its true or false text.
		ocmConnectionName = ocmFields.get("ocmConnectionName");
		ocmConnectionVendor = ocmFields.get("ocmConnectionVendor");
		ocmConnectionVersion = ocmFields.get("ocmConnectionVersion");
		ocmConnectionSchema = ocmFields.get("ocmConnectionSchema");
		isBootStrapDataStoreInitialized = new Boolean(ocmFields.get("isBootStrapDataStoreInitialized"));
	}
	
	// returns the current OCM connection fields as a map
	private Map<String, String> getCurrentOCMFields() {
		// Snapshot that addUpdateBootStrapDataStoreConnection uses to undo initOCMFields after a
		// failed startup initialization.
		HashMap<String, String> ocmFields = new HashMap<String, String>();
		ocmFields.put("ocmConnectionName", ocmConnectionName);
		ocmFields.put("ocmConnectionVendor", ocmConnectionVendor);
		ocmFields.put("ocmConnectionVersion", ocmConnectionVersion);
		ocmFields.put("ocmConnectionSchema", ocmConnectionSchema);
		ocmFields.put("isBootStrapDataStoreInitialized", new Boolean(isBootStrapDataStoreInitialized).toString());
		return ocmFields;
	}

	/**
	 * Compares vendor, version, host, database name, port and user name ignoring case, and also
	 * the password when checkPassword is true. A field that is null on either side counts as
	 * different, so two entries that both lack a port never compare as the same.
	 */
	private boolean isSameConnection(ConnectionInformation storedConnectionInformation,
			ConnectionInformation newConnectionInformation, boolean checkPassword) {
		boolean vendorEqual = false;
		boolean versionEqual = false;
		boolean hostEqual = false;
		boolean dbEqual = false;
		boolean portEqual = false;
		boolean userEqual = false;
		boolean pwdEqual = false;
		String storedPassword = storedConnectionInformation.getPassword();
		String newPassword = newConnectionInformation.getPassword();
		if (storedConnectionInformation.getVendor() != null && newConnectionInformation.getVendor() != null) {
			vendorEqual = storedConnectionInformation.getVendor().equalsIgnoreCase(newConnectionInformation.getVendor());
		} 
		if (storedConnectionInformation.getVersion() != null && newConnectionInformation.getVersion() != null) {
			versionEqual = storedConnectionInformation.getVersion().equalsIgnoreCase(newConnectionInformation.getVersion());
		} 
		if (storedConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost() != null 
				&& newConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost() != null) {
			hostEqual = storedConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost().equalsIgnoreCase(
					newConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost());
		} 
		if (storedConnectionInformation.getJdbcConnectionInformation().getDatabaseName() != null
				 && newConnectionInformation.getJdbcConnectionInformation().getDatabaseName() != null) {
			dbEqual = storedConnectionInformation.getJdbcConnectionInformation().getDatabaseName()
					.equalsIgnoreCase(newConnectionInformation.getJdbcConnectionInformation().getDatabaseName());
		}
		if (storedConnectionInformation.getJdbcConnectionInformation().getPortNumber() != null && 
				newConnectionInformation.getJdbcConnectionInformation().getPortNumber() != null) {
			portEqual = storedConnectionInformation.getJdbcConnectionInformation().getPortNumber().equalsIgnoreCase
					(newConnectionInformation.getJdbcConnectionInformation().getPortNumber());
		}
		if (storedConnectionInformation.getUserName() != null && newConnectionInformation.getUserName() != null) {
			userEqual = storedConnectionInformation.getUserName().equalsIgnoreCase(newConnectionInformation.getUserName());	
		}
		if (storedPassword != null && !storedPassword.isEmpty() 
				&& newPassword != null && !newPassword.isEmpty()) {
			// Both passwords are decrypted first. decryptPassword returns plain text unchanged, so
			// a plain password and its encrypted form compare as equal. An empty or null password
			// on either side counts as different.
			pwdEqual = decryptPassword(newPassword).equalsIgnoreCase( decryptPassword(storedPassword));
		}
		
		if (checkPassword) {
			if (vendorEqual && versionEqual && hostEqual && dbEqual && portEqual && userEqual && pwdEqual) {
				return true;
			} else {
				return false;
			}
		} else {
			if (vendorEqual && versionEqual && hostEqual && dbEqual && portEqual && userEqual) {
				return true;
			} else {
				return false;
			}				
		
		}
	}


    /**
     * Counts the tables named by DROP TABLE statements and checks each one in the OCM schema,
     * removing the drop statements for absent tables. All tables found sets neither flag. Some
     * found sets both flags (drop and create). None found sets create. No DROP TABLE statements at
     * all sets neither flag and logs an error.
     */
    private void validateSchema(Connection connection, OCMdataStructureContent ocmDDL) throws SQLException {
        info("Checking for existing OCM data structures...");
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        int ocmTableCount = 0;
        List<String> foundTables = new ArrayList<String>();
        // Iterates over a copy because statements are removed from the original list inside the
        // loop, which would otherwise fail with ConcurrentModificationException.
        List<String> statements = new ArrayList<String>(ocmDDL.getDropStatements());
        for (String statement : statements) {
            int tblIndex = statement.toUpperCase().indexOf("DROP TABLE ");
            if (tblIndex >= 0) {
                // The table is the part after the first dot that follows DROP TABLE; for example
                // DROP TABLE OCM.OPTIM_X gives OPTIM_X. The statement must therefore use a
                // qualified name.
                String table = statement.substring(tblIndex + 11).split("\\.")[1].trim();
                ocmTableCount++;
                ResultSet resultSet = databaseMetaData.getColumns(null, ocmConnectionSchema, table, null);
                if (resultSet.next()) {
                    foundTables.add(table);
                } else {
                    ocmDDL.getDropStatements().remove(statement);
                }
                resultSet.close();
            }
        }
        ocmDDL.setOkToDrop(false);
        ocmDDL.setOkToCreate(false);

        // For example, five drop statements with two tables present leave two drop statements and
        // set both flags.
        if (ocmTableCount > 0 && ocmTableCount == foundTables.size()) {
            info("All OCM tables found.  OCM schema is ready for use.");
        } else if (ocmTableCount == 0) {
            error("Problem encountered while detecting OCM tables.");
        } else if (foundTables.size() > 0) {
            warn("OCM schema found to be in an inconsistent state.  The following subset of OCM tables were found:");
            for (String foundTable : foundTables) {
                info("Table %s found.", foundTable);
            }
            ocmDDL.setOkToDrop(true);
            ocmDDL.setOkToCreate(true);
        } else {
            info("%s schema is ready for initialization.", ocmConnectionSchema);
            ocmDDL.setOkToCreate(true);
        }
    }

    /**
     * Compares the stored VERSION of the OCM schema with OCM_VERSION. An older version of at least
     * 11.3 gets only its VERSION row updated, and an older version below 11.3 gets the full
     * migration script. The server-registration and port upgrades then run in every case.
     */
    private void applyMigration(Connection connection, String migrationDDL) throws SQLException {
        info("In apply migration  -----> start ....");
        boolean isMigrationCandidate = false;
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        String upgradeVersionFrom = "";
        String upgradeVersionTo = "";
        ResultSet resultSet = databaseMetaData.getColumns(null, ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES",
                null);
        // Without the properties table the schema is new, and no migration applies.
        if (resultSet.next()) {
            resultSet.close();
            String query = String.format("SELECT * FROM \"%s\".%s WHERE NAME = '%s' AND VALUE = '%s'",
                    ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_TYPE.getLiteral(),
                    DirectoryPropertyType.DIRECTORY_TYPE_OCM.getLiteral());
            Statement statement = connection.createStatement();
            resultSet = statement.executeQuery(query);
            // The result of the TYPE query is read but does not affect the decision.
            if (resultSet.next()) {
                resultSet.close();
            }
            query = String.format("select VALUE from \"%s\".%s where NAME = '%s'", ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES",
                    DirectoryPropertyType.DIRECTORY_VERSION.getLiteral());
            resultSet = statement.executeQuery(query);
            if (resultSet.next()) {
                upgradeVersionFrom = resultSet.getString("VALUE");
                if (upgradeVersionFrom.equals("11.7.0.1"))
                	upgradeVersionFrom = OCM_VERSION;
                upgradeVersionTo = OCM_VERSION;
                isMigrationCandidate = isAppNewer(upgradeVersionTo, upgradeVersionFrom);
                resultSet.close();
                statement.close();
            }
        }

		if (isMigrationCandidate && isAppNewerThanMinVersion("11.3", upgradeVersionFrom)) { // only the stored version needs updating
			info("Upgrade OCM version from " + upgradeVersionFrom + " to " + OCM_VERSION);
			// The statement names OPTIM_OCM_SCHEMA, which getMigrationDDLStatements replaces with
			// the OCM schema; its tokenizer also drops the trailing semicolon.
			String updateVersionOnly = "UPDATE OPTIM_OCM_SCHEMA.OPTIM_DIRECTORY_PROPERTIES SET VALUE='" + OCM_VERSION + 
					"' WHERE NAME = 'VERSION' and VALUE IN ('" + upgradeVersionFrom + "');";
		
			// Statements other than CREATE TABLE always pass the filter, so the version update is
			// executed.
			List<String> migration_statements = getMigrationDDLStatements(connection, updateVersionOnly);
			if (migration_statements != null && migration_statements.size() > 0)
				executeDDL(connection, migration_statements);		
		} else if (isMigrationCandidate) {
            info("Full migration applied from " + upgradeVersionFrom + " to " + OCM_VERSION);
            List<String> migration_statements = getMigrationDDLStatements(connection, migrationDDL);
            if (migration_statements != null && migration_statements.size() > 0)
            	executeDDL(connection, migration_statements);
        }
		
		upgradeServerRegistrationTable(connection);
		
		updateOCMPort(connection);
		
        info("In apply migration  <----- end ....");
    }
    
    /**
     * Adds ARCHIVE_DIR and ARCHIVE_INDEX_DIR to OPTIM_SERVER_REGISTRATION when ARCHIVE_DIR is
     * missing. Only ARCHIVE_DIR is checked, and any SQL error ends the upgrade silently.
     */
    private void upgradeServerRegistrationTable(Connection connection) {
    	boolean columnExists = false;
        try {
        	DatabaseMetaData md = connection.getMetaData();
        	ResultSet res = md.getTables(null, ocmConnectionSchema, "OPTIM_SERVER_REGISTRATION",  new String[] {"TABLE"});
        	if (res.next()) {
        		res.close();
        		ResultSet rs = md.getColumns(null, ocmConnectionSchema, "OPTIM_SERVER_REGISTRATION", "ARCHIVE_DIR");
        		if (rs.next()) {
        			columnExists = true;
        		}
        		rs.close();
        		if (!columnExists) {
                    info(String.format("Upgrading OPTIM_SERVER_REGISTRATION table"));
                    List<String> migration_statements = new ArrayList<String> ();
                    migration_statements.add(String.format(
                   		 "ALTER TABLE \"%s\".OPTIM_SERVER_REGISTRATION ADD ARCHIVE_DIR VARCHAR(255)", ocmConnectionSchema));
                    migration_statements.add(String.format(
                       		 "ALTER TABLE \"%s\".OPTIM_SERVER_REGISTRATION ADD ARCHIVE_INDEX_DIR VARCHAR(255)", ocmConnectionSchema));
                    executeDDL(connection, migration_statements);
        		}
        	}
          } catch (SQLException e) {
        	  return;
          }    	
    }

    /**
     * Converts rows of the OPTIM_MANAGER_OCM table that still use port 8443 to port 9443.
     * SQL errors are ignored.
     *
     * @param connection
     */
    private void updateOCMPort(Connection connection) {
        boolean rowExists = false;
        String tableName = "OPTIM_MANAGER_OCM";
        try {
            connection.getMetaData();
            // The schema is quoted by quoteIdentifier, whereas most other statements here put the
            // quotes in the format string.
            String query = String.format("SELECT * FROM %s.%s WHERE PORT=%s", quoteIdentifier(this.ocmConnectionSchema), tableName, "8443");
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.next()) {
                rowExists = true;
            }
            resultSet.close();
            if(rowExists) {
                info(String.format("Upgrading " + tableName + " table"));
                List<String> migration_statements = new ArrayList<>();
                migration_statements.add(String.format("UPDATE %s.%s SET PORT=%s WHERE PORT=%s", quoteIdentifier(this.ocmConnectionSchema), tableName, "9443", "8443"));
                executeDDL(connection, migration_statements);
            }
        }
        catch(SQLException e) {
        }
    }

    /**
     * Wraps the name in double quotes and doubles any embedded ones. String.valueOf turns null
     * into the text null.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Reads the whole resource as text, in 256-character chunks, using the platform default
     * charset. The loop stops once read returns -1.
     */
    private String loadResource(String resourcePath) throws IOException {
        URL url = new URL(resourcePath);
        InputStream inputStream = url.openStream();
        StringBuilder builder = new StringBuilder();
        char [] buffer = new char[256];
        InputStreamReader reader = new InputStreamReader(inputStream);
        int length = 0;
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

    /**
     * Substitutes the OCM schema for each OPTIM_OCM_SCHEMA placeholder and splits the script on
     * semicolons. Statements starting with DROP TABLE, ignoring case, go to the drop list and all
     * others to the DDL list, in file order.
     */
    private OCMdataStructureContent getDDLStatements(String ddl) {
        ddl = ddl.replaceAll("OPTIM_OCM_SCHEMA", this.ocmConnectionSchema);
        StringTokenizer tokenizer = new StringTokenizer(ddl,";");
        OCMdataStructureContent ocmDDL = new OCMdataStructureContent();
        while (tokenizer.hasMoreTokens()) {
            String statement = tokenizer.nextToken().trim();
            if (statement.isEmpty()) {
                continue;
            }else if (statement.toUpperCase().startsWith("DROP TABLE")){
                ocmDDL.getDropStatements().add(statement);
            }
            else{
                ocmDDL.getDDLStatements().add(statement);
            }
        }
        return ocmDDL;
    }

    /**
     * Returns the statements still to run. Each CREATE TABLE is kept only when its table is
     * missing from the OCM schema, and every other statement is kept. The name is the part after
     * the dot in the first token following CREATE TABLE, so CREATE TABLE S.T (...) checks T.
     */
    private List<String> getMigrationDDLStatements(Connection connection, String ddl) throws SQLException {
        ddl = ddl.replaceAll("OPTIM_OCM_SCHEMA", this.ocmConnectionSchema);
        StringTokenizer tokenizer = new StringTokenizer(ddl,";");
        List<String> migration_OCMddl = new ArrayList<>();
        List<String> missingMigrationTables = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            String statement = tokenizer.nextToken().trim();
            if (statement.isEmpty()) {
                continue;
            }else{
                migration_OCMddl.add(statement);
            }
        }
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        if(migration_OCMddl == null || migration_OCMddl.size() <= 0){
            return missingMigrationTables;
        }
        for(String statement : migration_OCMddl) {
            int tblIndex = statement.toUpperCase().indexOf("CREATE TABLE ");
            if(tblIndex >= 0){
                String createTableSubString = statement.substring(tblIndex + 13);
                tokenizer = new StringTokenizer(createTableSubString);
                if(tokenizer.hasMoreTokens()){
                   String table = tokenizer.nextToken().split("\\.")[1].trim();
                   ResultSet resultSet = databaseMetaData.getColumns(null, this.ocmConnectionSchema, table, null);
                    if(!resultSet.next()){
                        missingMigrationTables.add(statement);
                    }
                    resultSet.close();
                }
            }
            else{
               missingMigrationTables.add(statement);
            }
        }
        return missingMigrationTables;
    }

    /**
     * Runs the statements with auto-commit off and commits once at the end, skipping null entries.
     * A syntax error is logged, auto-commit is restored, and the exception is rethrown before the
     * commit.
     */
    private void executeDDL(Connection connection, List<String> ddlStatements) throws SQLException {
        boolean autoCommitDefault = connection.getAutoCommit();
        connection.setAutoCommit(false);

        for(String ddl : ddlStatements) {
            if (ddl == null) {
                continue;
            }
            Statement statement = connection.createStatement();
            try {
                statement.executeUpdate(ddl);
            } catch (SQLSyntaxErrorException e) {
                error("Exiting OCM schema validation.  Error encountered executing the following statement: \n%s",ddl);
                e.printStackTrace();
                connection.setAutoCommit(autoCommitDefault);
                throw e;
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        }
        connection.commit();
        connection.setAutoCommit(autoCommitDefault);

    }

    /**
     * Encrypt the password
     * <p>
     * @param password
     * @return the encrypted password, or the input if there is an error
     */
    private String encryptPassword(String password)  {
        // Returns the encrypted text, or the input unchanged when encryption fails; the decrypt
        // attempt only chooses which message is logged.
        AESCipher cipher = new AESCipher();
        try {
            password = cipher.encrypt(password);
        } catch (Throwable e) {
            try {
                cipher.decrypt(password);
                info("The provided password appears to already be encrypted.");
            } catch (Throwable e1) {
                error("The provided password can neither be decrypted nor encrypted.");
            }
        }
        return password;
    }

    /**
     * Decrypt the password
     * <p>
     * @param password
     * @return the decrypted password, or the input if there is an error
     */
    private String decryptPassword(String password)  {
        // Returns the plain text, or the input unchanged when it cannot be decrypted, which lets
        // callers pass plain and encrypted passwords alike.
        AESCipher cipher = new AESCipher();
        try {
            password = cipher.decrypt(password);
        } catch (Throwable e) {
            try {
                cipher.encrypt(password);
                debug("The provided password appears to not be encrypted.");
            } catch (Throwable e1) {
                error("The provided password can neither be decrypted nor encrypted.");
            }
        }
        return password;
    }

    /**
     * Builds a new ProductInformation on every call from getStartupInformation, showing Not
     * disclosed for a missing host or database name. Any failure fills all five database fields
     * with Not Configured.
     */
    private ProductInformation getProductInformation() {
        ProductInformation productInformation = new ProductInformation();
        try {
            ConnectionInformation connInfo = getStartupInformation();
            if (connInfo != null) {
                JDBCConnectionInformation jdbcInfo = connInfo.getJdbcConnectionInformation();
                productInformation.setOcmDBVendor(connInfo.getVendor());
                productInformation.setOcmDBVersion(connInfo.getVersion());
                if (jdbcInfo != null) {
                    productInformation.setOcmDBHost(
                            jdbcInfo.getConnectionProfileHost() != null ? jdbcInfo.getConnectionProfileHost() : "Not disclosed");
                    productInformation.setOcmDBSchema(jdbcInfo.getDefaultSchema());
                    productInformation.setOcmDBName(jdbcInfo.getDatabaseName() != null ? jdbcInfo.getDatabaseName() : "Not disclosed");
                }
                return productInformation;
            }
        } catch (Exception x) {
            // Something went wrong trying to propagate the connection information.  So don't disclose
        }
        productInformation.setOcmDBVendor(NOT_CONFIGURED);
        productInformation.setOcmDBVersion(NOT_CONFIGURED);
        productInformation.setOcmDBHost(NOT_CONFIGURED);
        productInformation.setOcmDBSchema(NOT_CONFIGURED);
        productInformation.setOcmDBName(NOT_CONFIGURED);
        return productInformation;
    }

    public void setBuildID(String buildID) {
        getProductInformation().setBuildID(buildID);
    }

    public void setVersion(String version) {
        getProductInformation().setVersion(version);
    }

    /**
     * In bootstrap mode the host of the STARTUP entry OCMCONN is read once and cached. Dev mode
     * recomputes the host from a new default connection on each call. Otherwise the cached value,
     * which may be null, is returned.
     */
    private String getStartupDatabaseServerName()throws SQLException {
        if (this.startupDBServerName == null && this.isBootStrapDataSource) {
            try {
                this.startupDBServerName = getBootStrapDataStoreService().getConnectionInformation(getBootStrapDataStoreService().getDataStoreByTypeAndName(DataStoreType.STARTUP,"OCMCONN")).getJdbcConnectionInformation().getConnectionProfileHost();
                return this.startupDBServerName;
            }catch (DuplicateDatabaseConnectionException e) {
                throw new SQLException(e);
            } catch (SQLException e) {
                throw e;
            } catch (UnsupportedVendorVersionException e) {
                throw new SQLException(e);
            } catch (IOException e) {
                throw new SQLException(e);
            } catch (MissingDriverJarException e) {
                throw new SQLException(e);
            }
        }else if (!this.isBootStrapDataSource  && this.isStartupDevMode){
            try {
                DatabaseConnection dbConn = getStartupConnection();
                DatabaseConnection databaseConnection = getDatabaseConnectionManager().createDefaultConnection(this.ocmConnectionName, this.ocmConnectionVendor, this.ocmConnectionVersion, this.ocmConnectionSchema, dbConn.getConnection());
                ConnectionInformation connInfo = databaseConnection.getConnectionInformation();
                this.startupDBServerName = connInfo.getJdbcConnectionInformation().getConnectionProfileHost();
            }catch (Exception e) {
                throw new SQLException(e);
            }
        }
        return this.startupDBServerName;
    }

    /**
     * Records the error on the response, then builds a payload whose message, explanation, system
     * action and user response are looked up by prefix and number in the client's locale; the
     * arguments fill in the message.
     */
    private DitaErrorPayload setResponseError(String messageIdPrefix, int messageIdNumber, HttpResourceRequest request,
                                              HttpResourceResponse response, String[] arguments) {
        setErrorInformationOnResponse(messageIdPrefix, messageIdNumber, request, response, arguments);
        MessageManager messageManager = com.ibm.nex.core.error.Activator.getDefault().getMessageManager();
        DitaErrorPayload error = new DitaErrorPayload();
        error.setId(messageIdNumber);
        error.setPrefix(messageIdPrefix);
        error.setMessage(messageManager.getMessage(messageIdPrefix, messageIdNumber, request.getRemoteLocale(), arguments));
        error.setExplanation(messageManager.getExplanation(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        error.setSystemAction(messageManager.getSystemAction(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        error.setUserResponse(messageManager.getUserResponse(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        return error;
    }

    /**
     * Decrypts the password on the given details in place, so callers that store the object
     * afterwards must encrypt it again. Then it downloads the drivers named there into the
     * connectivity jar location.
     */
    private void getJarsforConnection(ConnectionInformation connectionInformation, DataStoreService dataStoreService)
		throws UnsupportedVendorVersionException, MissingDriverJarException, SQLException, IOException {

		String password = connectionInformation.getPassword();
		if (password != null && !password.isEmpty()) {
			connectionInformation.setPassword(decryptPassword(password));
		}

		File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
		dataStoreService.downloadDriverJars(connectionInformation, jarLocation);
	}

    // Test if the version of the DB that the connection is pointing to is compatible with the version of the schema that the product expects.
    // If the DB version is lower then the version of the schema the product expects, we need to upgrade the DB schema.
    private Object[] supportedVersion(DataStore currentDataStore, ConnectionInformation connectionInformation) throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException {
        // Slot 0 holds the verdict; slots 1 and 2 hold the application and database versions when
        // they differ.
        Object[] versionInfo = {false,"",""};
        Connection baseConnection = null;
        // Unchanged details, password included, are accepted without connecting.
        if (isSameConnection(getBootStrapDataStoreService().getConnectionInformation(currentDataStore), connectionInformation, true)){
            versionInfo[0] = true;
            return versionInfo;
        }
        File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
        getBootStrapDataStoreService().downloadDriverJars(connectionInformation, jarLocation);
        DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
        baseConnection = connectionFactory.createConnection(connectionInformation);
        DatabaseMetaData dbMetaData = baseConnection.getMetaData();
        // Check whether the OPTIM_DIRECTORY_PROPERTIES table is present in the default schema of the connection
        ResultSet rest = dbMetaData.getTables(null, connectionInformation.getJdbcConnectionInformation().getDefaultSchema(), "OPTIM_DIRECTORY_PROPERTIES", new String[]{"TABLE"});

        // A database without the properties table, or without a VERSION row, is accepted.
        if (rest != null && rest.next()) {
            String getDBVersion = String.format("select VALUE from %s.%s where NAME = ?", quoteIdentifier(connectionInformation.getJdbcConnectionInformation().getDefaultSchema()),"OPTIM_DIRECTORY_PROPERTIES");
            PreparedStatement getVersionStmt = baseConnection.prepareStatement(getDBVersion);
            getVersionStmt.setString(1, "VERSION");
            rest = getVersionStmt.executeQuery();
            if (rest.next()) {
                String versionFromDatabase = rest.getString("VALUE");
                if (versionFromDatabase.equalsIgnoreCase(OCM_VERSION)) {
                    versionInfo[0] = true;
                    return versionInfo;
                }else{
                    versionInfo[0] = isAppNewer(OCM_VERSION,versionFromDatabase);
                    versionInfo[1] = OCM_VERSION;
                    versionInfo[2] = versionFromDatabase;
                }

            } else {
                versionInfo[0] = true;
            }
        } else {
            versionInfo[0] = true;
        }
        return versionInfo;
    }


    public boolean isAppNewer(String appVersion, String dbVersion){
        boolean appIsNewer = false;
        String[] appVersionArray = appVersion.split("\\.");
        String[] dbVersionArray = dbVersion.split("\\.");
        int diff = appVersionArray.length - dbVersionArray.length;
        if(diff > 0){
            String[] newDbArray = new String[appVersionArray.length];
            for (int x = 0; x <= appVersionArray.length - 1; x++){
                newDbArray[x] = "0";
            }
            for (int x = 0; x <= dbVersionArray.length - 1; x++){
                newDbArray[x] = dbVersionArray[x];
            }
            dbVersionArray = newDbArray;
        }

        for (int x = 0; x<= appVersionArray.length - 1; x++){

            if (Integer.parseInt(appVersionArray[x]) < Integer.parseInt(dbVersionArray[x])){
                appIsNewer = false;
                break;
            } else if(Integer.parseInt(appVersionArray[x]) != Integer.parseInt(dbVersionArray[x])){
                appIsNewer = true;
                break;
            }
            appIsNewer = false;
        }
        return appIsNewer;
    }

    /* Compares dbVersion with minVersion numerically, part by part.
       Returns true when dbVersion is equal to or higher than minVersion. */

    public boolean isAppNewerThanMinVersion(String minVersion, String dbVersion)
    {
        boolean appIsNewer = true;
        String[] minVersionArray = minVersion.split("\\.");
        String[] dbVersionArray = dbVersion.split("\\.");

        if (minVersionArray.length > dbVersionArray.length){
            String[] newDbArray = new String[minVersionArray.length];
            for (int x = 0; x < minVersionArray.length; x++){
                newDbArray[x] = "0";
            }
            for (int x = 0; x <= dbVersionArray.length - 1; x++){
                newDbArray[x] = dbVersionArray[x];
            }
            dbVersionArray = newDbArray;
        }

        for (int x = 0; x < minVersionArray.length; x++){
            if (Integer.parseInt(dbVersionArray[x]) < Integer.parseInt(minVersionArray[x])) {
                return false;
            } else if (Integer.parseInt(dbVersionArray[x]) > Integer.parseInt(minVersionArray[x])) {
                return true;
            }
        }
        return appIsNewer;
    }

    /**
     * The list replaces any previous one. Its entries must be lowercase to match, because the host
     * is lowercased before the lookup.
     */
    public void setWhiteListHosts(List hostList){
        this.whiteListHosts = hostList;
    }

    public boolean isHostInWhiteList(String hostName){
        // A null or empty list refuses every host. Otherwise, DBHost is looked up as dbhost.
        if(this.whiteListHosts != null && !this.whiteListHosts.isEmpty() && this.whiteListHosts.contains(hostName.toLowerCase())){
            return true;
        }else{
            return false;
        }
    }

    /* Extracts the host from a db2, sqlserver or oracle JDBC URL.
       Returns null for any other URL. */

    public String getHostFromOverrideURL(String overrideURL){
        // Split on colons, a db2 or sqlserver URL has //host as its third part, and the two
        // slashes are dropped. An oracle URL in the @host form has it as the fourth part, and the
        // first character is dropped. Fewer than three parts, or any other subprotocol, gives
        // null.
        String parts[] = overrideURL.split(":");
        if(parts.length > 2) {
            String type = parts[1];
            if (type.equals("db2") || type.equals("sqlserver")){
                return parts[2].substring(2);
            } else if(type.equals("oracle")) {
                return parts[3].substring(1);
            }
        }
        return null;
    }
}
