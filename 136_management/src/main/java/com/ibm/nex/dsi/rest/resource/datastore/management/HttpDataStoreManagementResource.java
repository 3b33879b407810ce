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

public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013 \ufffd Copyright Sample Company\ufffd Ltd. 2017";
	private static String OCM_VERSION = "11.7.0.1".equals("@version@") ? "11.7.0.1" : "11.7.0.1";
	private String NOT_CONFIGURED = "Not Configured";
	
	private DirectoryEntityServiceManager directoryEntityServiceManager;
	private DataStoreService dataStoreService;	
	private DatabaseConnectionManager databaseConnectionManager;
	private DatabaseConnection databaseConnection;
	private DataStoreService bootStrapDataStoreService;
	private DatabaseConnection bootStrapDatabaseConnection = null;	
	
	private boolean isBootStrapDataStoreInitialized = false;
	private boolean isBootStrapDataSource =  false;
	private boolean inBootStrapConfiguration =  false;
	private boolean isStartupDevMode = false;
    
	private DataSource ocmDataSource;
    private Connection rawConnection;
    private String ocmConnectionName;
    private String ocmConnectionVendor;
    private String ocmConnectionVersion;
    private String ocmConnectionSchema;
    private String ocmConnectionUUID;
    private String startupDBServerName;

    private List<String> whiteListHosts = null;
  
    private String genericTestErrorMessage="Error occured while testing connection. Check your web server logs for more information";
    
    /**
     * Sorts by name in natural String order. A null name throws a NullPointerException.
     */
    private static Comparator<DataStore> dataStoreComparator = new Comparator<DataStore>(){
		
		@Override
		public int compare(DataStore d1, DataStore d2) {
			return ( d1.getName().compareTo(d2.getName()));
		}
	};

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
	 * The raw connection is opened lazily and cached once. It stays null when no DataSource is
	 * set, and callers receive that null.
	 */
	private Connection getRawConnection() throws SQLException {
		if (rawConnection == null && this.ocmDataSource != null) {
			this.rawConnection = this.ocmDataSource.getConnection();
		}
		
		return rawConnection;
	}

	/**
	 * Each resource is closed independently, so one failure does not stop the others from closing.
	 * The fields are nulled only after a successful close.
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
		// A cached connection that has dropped clears the service and the manager as well, so all
		// three are rebuilt together from a fresh startup connection.
		if (databaseConnection != null && !databaseConnection.isConnected()) {
			dataStoreService = null;
			databaseConnectionManager = null;
			databaseConnection = null;
		}		
		if (dataStoreService == null) {			
            dataStoreService = (DataStoreService) directoryEntityServiceManager.getDirectoryEntityService(
                    getStartupConnection(), 
                    "com.ibm.nex.core.entity.directory.datastoreService",
                    DataStoreService.class);
		}

		return dataStoreService;
	}
	
	public DataStoreService getBootStrapDataStoreService() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		// This mirrors getDataStoreService for the bootstrap store. It also clears the shared
		// databaseConnectionManager, which means the next call to either service re-fetches the
		// manager.
		if (bootStrapDatabaseConnection != null && !bootStrapDatabaseConnection.isConnected()) {
			bootStrapDataStoreService = null;
			databaseConnectionManager = null;
			bootStrapDatabaseConnection = null;
		}
		
		if (bootStrapDataStoreService == null) {			
            bootStrapDataStoreService = (DataStoreService) directoryEntityServiceManager.getDirectoryEntityService(
                    getBootstrapConnection(), 
                    "com.ibm.nex.core.entity.directory.datastoreService",
                    DataStoreService.class);
		}
		
		return bootStrapDataStoreService;
	}
	
	
	public DatabaseConnectionManager getDatabaseConnectionManager() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		if (databaseConnectionManager == null) {
			databaseConnectionManager = (DefaultDatabaseConnectionManager) directoryEntityServiceManager.getDatabaseConnectionManager();
		}
		
		return databaseConnectionManager;
	}
	
	/**
	 * Each call creates a new bootstrap DatabaseConnection and overwrites the field without
	 * disconnecting the previous one. Callers that want reuse must check the field first, as
	 * getStartupConnectionInfoFromBootstrap does.
	 */
	public DatabaseConnection getBootstrapConnection() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		if (this.ocmDataSource != null) {
			Connection rawDerbyConnection = getRawConnection();
			bootStrapDatabaseConnection = getDatabaseConnectionManager().createBootstrapConnection("OptimBootStrap", "DERBY", "10.5", "OPTIMBOOT", rawDerbyConnection);
		} else {
			try {
				// This path is used when no container DataSource was injected: it opens the
				// embedded Derby database named OptimBootStrap directly. Any failure, including a
				// missing driver class, is wrapped in an SQLException.
				Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
				Connection rawDerbyConnection = DriverManager.getConnection("jdbc:derby:OptimBootStrap");
				bootStrapDatabaseConnection = getDatabaseConnectionManager().createBootstrapConnection("OptimBootStrap", "DERBY", "10.5", "OPTIMBOOT", rawDerbyConnection);
				
			} catch (Exception cfe) {
				throw new SQLException(cfe);
			}
		}
		
		return bootStrapDatabaseConnection;
	}		

	public ConnectionInformation getStartupConnectionInfoFromBootstrap() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		ConnectionInformation startup = null;

		if (bootStrapDatabaseConnection == null) {
			bootStrapDatabaseConnection = getBootstrapConnection();
		}
		
		// The startup data store is looked up by the fixed name OCMCONN. A null result means the
		// bootstrap store has not been configured yet, and null is returned.
		DataStore bootstrapDatastore = (DataStore) getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] {"OCMCONN"});

		if (bootstrapDatastore != null) {
			startup = getBootStrapDataStoreService().getConnectionInformation(bootstrapDatastore);	
		}
		
		return startup;		
	}
	
	/**
	 * The startup connection has three sources: UI parameters combined with the raw DataSource
	 * connection, Java system properties in dev mode, or the OCMCONN entry in the bootstrap store.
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

                // When bootstrap mode has no OCMCONN entry, databaseConnection stays null and the
                // isConnected call below throws a NullPointerException.
                if (startupConnectionInformation != null) {
        			// Driver jars must be resolved before the connection is created, so the vendor
        			// driver can be loaded.
        			getJarsforConnection(startupConnectionInformation, getBootStrapDataStoreService());
	                this.databaseConnection = getDatabaseConnectionManager().createDefaultConnection(startupConnectionInformation);
	                isBootStrapDataStoreInitialized = true;
                }
		        
			}
		}
		// A cached connection may have been disconnected, so it is reconnected here rather than
		// rebuilt.
		if (!this.databaseConnection.isConnected()) {
			this.databaseConnection.connect();
		}
		
		return this.databaseConnection;
	}
	/**
	 * Every checked exception is converted to SQLException so callers only need to handle one
	 * type.
	 */
	private ConnectionInformation getStartupInformation() throws SQLException {
		if (isBootStrapDataSource){
			try{
				DataStoreService bootstrapDS = getBootStrapDataStoreService();
				ConnectionInformation connectionInfo = bootstrapDS.getConnectionInformation(bootstrapDS.getDataStoreByTypeAndName(DataStoreType.STARTUP, "OCMCONN"));
				return connectionInfo;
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
				// This wraps the raw connection of the startup connection in another default
				// connection, only in order to read its ConnectionInformation.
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
     * Side effect: this overwrites the ocmConnection* fields with the system property values,
     * replacing any values set from UI parameters.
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
        connectionInformation.setDatastoreType(DataStoreType.STARTUP.getLiteral());
        
		JDBCConnectionInformation jdbcConnectionInformation = (JDBCConnectionInformation) connectionInformation.getJdbcConnectionInformation();
		jdbcConnectionInformation.addConnectionProfileHost(System.getProperty("com.ibm.nex.dsi.connection.host"));
		jdbcConnectionInformation.addDatabaseName(System.getProperty("com.ibm.nex.dsi.connection.database"));
		jdbcConnectionInformation.addPortNumber(System.getProperty("com.ibm.nex.dsi.connection.port"));
		jdbcConnectionInformation.addDefaultSchema(ocmConnectionSchema);
		// SQL Server also needs the host recorded as the database server. The vendor name is
		// compared case-insensitively.
		if (ocmConnectionVendor != null && ocmConnectionVendor.equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()))
			jdbcConnectionInformation.addDatabaseServer(System.getProperty("com.ibm.nex.dsi.connection.host"));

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
    	
        String resourcePath = request.getResourcePath();
        
        if (resourcePath == null)
            resourcePath = "/";
        
        String[] pathElements = getPathElements(resourcePath);
        
        // An empty path, such as "/" or a null resource path, means adding a data store.
        if (pathElements.length == 0) {
        	addDataStoreConnection(request, response);
        	
        } else {
        	
        	// The lookup by upper-cased name is done first, so an unknown segment gets a 400
        	// response instead of the IllegalArgumentException that valueOf would throw.
        	if(DataStoreManagementRequestType.get(pathElements[0].toUpperCase()) == null) {
        		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        		
        	} else {
        		DataStoreManagementRequestType currentRequest = DataStoreManagementRequestType.valueOf(pathElements[0].toUpperCase());
        		boolean badRequest = false;
        		
        		switch (currentRequest) {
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
	        		case DRIVER:
		        		if (pathElements.length == 4) {
		        			uploadJDBCDriverFiles(request, response, pathElements[1], pathElements[2], pathElements[3], HttpServletResponse.SC_CREATED);
		        		} else {
		        			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		        			badRequest = true;
		        		}		        		
		        	break;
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
	        		case BOOTSTRAP:
		        		if (pathElements.length == 1) {
		        			addUpdateBootStrapDataStoreConnection(request, response);
		        		} else if (pathElements.length == 5){
		        			// This passes a boolean, true because the first segment is BOOTSTRAP,
		        			// which selects a different uploadJDBCDriverFiles overload from the
		        			// DRIVER case. Path element 1 is ignored. Lengths other than 1 or 5
		        			// fall through with no status set.
		        			uploadJDBCDriverFiles(request, response, pathElements[0].equalsIgnoreCase(DataStoreManagementRequestType.BOOTSTRAP.getLiteral()), pathElements[2], pathElements[3], pathElements[4], HttpServletResponse.SC_CREATED);
		        		}
		        	break;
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

        		// The error payload is written only for arity errors found inside a known request
        		// type. An unknown type gets a bare 400.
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
    	
        String resourcePath = request.getResourcePath();
        
        if (resourcePath == null)
            resourcePath = "/";
        
        String[] pathElements = getPathElements(resourcePath);
        
        // The driver upload path is checked before the one-element update path. Its vendor,
        // version and jar name segments are passed through as they are, and the response status is
        // 200 rather than 201 as with POST.
        if(pathElements.length==4 && pathElements[0].equalsIgnoreCase(DataStoreManagementRequestType.DRIVER.toString())) {
        	uploadJDBCDriverFiles(request, response, pathElements[1], pathElements[2], pathElements[3], HttpServletResponse.SC_OK);
    	}else if(pathElements.length==1) {
    		updateDataStoreConnection(request, response, pathElements[0]);
    	}else if (pathElements.length==2 && pathElements[0].equalsIgnoreCase("NAME") && pathElements[1].equalsIgnoreCase("OCMCONN")) {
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
    	String resourcePath = request.getResourcePath();
        
        if (resourcePath == null) {
            resourcePath = "/";
        }
        
        String[] pathElements = getPathElements(resourcePath);
        Connection optimDirConnection = null;
        if (pathElements.length == 1) {
        	try {
        		// The status is set to 404 before the lookup result is checked, so it stands
        		// whenever no data store matches the id; the branches below overwrite it.
        		DataStore dataStore = (DataStore)getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] {pathElements[0]});
        		response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                
                if(dataStore != null) {
                	ConnectionInformation connectionInformation = getDataStoreService().getConnectionInformation(dataStore);

                	// Deletion runs in two phases: the directory entity is removed first, then the
                	// validation entry is removed through a direct connection to that data store.
                	// If the second phase fails, the entity is inserted again so the directory
                	// stays consistent.
                	if (getDataStoreService().deleteDirectoryEntity(dataStore)) {
                		boolean deleted = true;
                		// Optim Directory Validations DB entry must be cleared

                		try {
                			DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
                			getJarsforConnection(connectionInformation, getDataStoreService());
                			// The connection information is read before the entity is deleted,
                			// because once it is deleted it can no longer be loaded from the
                			// directory.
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
                			// This flag keeps the manager entry when the directory entity has been
                			// reinserted, so the manager and the directory do not drift apart.
                			deleted = false;
                			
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
                		// The manager entry is removed only after the validation cleanup has
                		// succeeded or has not thrown.
                		if (deleted) {
                			deleteOptimDirEntryFromManager(pathElements[0]);
                		}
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
            		
        } else if (pathElements.length == 2 && pathElements[1].equalsIgnoreCase("true")) {
        	try {
        		DataStore dataStore = (DataStore)getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] {pathElements[0]});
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
}
