package com.ibm.nex.dsi.rest.resource.datastore.management;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceResponseImpl;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * The public API for DSI
 */
public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {

	private DataStoreService dataStoreService;
	private DatabaseConnection databaseConnection;
	private boolean isBootStrapDataStoreInitialized = false;
	private boolean isBootStrapDataSource = false;
	private String ocmConnectionName;
	private String ocmConnectionVendor;
	private String ocmConnectionVersion;
	private String ocmConnectionSchema;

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
		try {
			DataStoreService bootstrapDS = this.getBootStrapDataStoreService();
			if (bootstrapDS != null) {
				DataStore datastore = bootstrapDS.queryEntity(DataStore.class,
						"DATASTORE_GET_BY_NAME", new Object[] { "OCMCONN" });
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
				PreparedStatement statement = null;
				try {
					DatabaseConnection startupConnection = getStartupConnection();
					if (startupConnection != null) {
						Connection conn = startupConnection.getConnection();
						if (conn != null) {
							String sql = String.format("DELETE FROM \"%s\".OPTIM_USER_DIRECTORY WHERE USER_OPTIM_DIRECTORY_ID = ?",
									ocmConnectionSchema);
							statement = conn.prepareStatement(sql);
							PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(statement);
							statement.setString(1, optimDirId);
							// run the delete statement
							statement.executeUpdate();
							conn.commit();
						}
					}
				} catch (SQLException e) {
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
		String resourcePath = request.getResourcePath();
		if (resourcePath == null) {
			resourcePath = "/";
		}
		boolean badRequest = false;
		try {
			String[] pathElements = getPathElements(resourcePath);
			if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.VENDORVERSIONS.getLiteral())) {
				getSupportedDirectoryVendorsVersions(request, response);
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.PRODUCTINFO.getLiteral())) {
				response.setStatus(HttpServletResponse.SC_OK);
				toJson(getProductInformation(), response.getWriter());
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPMODE.getLiteral())) {
				if (isBootStrapDataSource) {
					response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
				} else {
					response.setStatus(HttpServletResponse.SC_OK);
				}
				return;
			} else if (pathElements.length == 1 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPDB.getLiteral())) {
				int rc = getConnectionByName(request, response, "OCMCONN", false);
				if (rc == HttpServletResponse.SC_NOT_FOUND) {
					response.getWriter().write("Startup connection OCMCONN was not found. Go to Optim Connection Manager and configure a startup connection.");
				} else if (rc == HttpServletResponse.SC_INTERNAL_SERVER_ERROR) {
					response.getWriter().write("Internal error encountered while querying startup connection OCMCONN. Check web server log for errors.");
				}
				return;
			} else if (pathElements.length == 2 && pathElements[0].toUpperCase().equalsIgnoreCase(DataStoreManagementRequestType.STARTUPDB.getLiteral())) {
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

			if (isBootStrapDataSource && !isBootStrapDataStoreInitialized && (pathElements.length == 0)) {
				response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
				return;
			}

			String parameterPassword = request
					.getParameter("includePassword");
			boolean includePassword = false;
			if (parameterPassword != null
					&& parameterPassword.toUpperCase().equalsIgnoreCase("yes")) {
				includePassword = true;
			}
			if (pathElements.length == 0) {
				getConnectionsByType(request, response,
						DataStoreType.DIRECTORY.getLiteral());
				return;
			} else if (pathElements.length == 1 && DataStoreManagementRequestType.get(pathElements[0].toUpperCase()) == null) { // check for connectionId
				getConnectionById(request, response, pathElements[0],
						includePassword);
				return;
			} else if (pathElements.length == 2 && pathElements[0].equalsIgnoreCase("NAME")) {
				getConnectionByName(request, response, pathElements[1],
						includePassword);
				return;
			} else {
				DataStoreManagementRequestType currentRequest = DataStoreManagementRequestType
						.valueOf(pathElements[0].toUpperCase());
				switch (currentRequest) {
				case CONNECTIONS:
					if (pathElements.length == 2) { // check for connectionType
						getConnectionsByType(request, response,
								pathElements[1].toUpperCase());
					} else {
						response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
						badRequest = true;
					}
					break;
				case JDBCDRIVERJAR:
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
			is.printStackTrace();
			badRequest = true;
		} finally {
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

		ConnectionInformation connectionInformation = fromJson(
				request.getInputStream(), ConnectionInformation.class);
		connectionInformation.setDatastoreName(connectionInformation.getDatastoreName().trim());
		try {
			// check if this connection (with the same datastore name) already exists
			DataStore connectionExists = getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME", 
						new Object[] { connectionInformation.getDatastoreName() });
			if (connectionExists == null) { // create connection as it does not exist
				String password = connectionInformation.getPassword();
				if (password != null && !password.isEmpty()) {
					connectionInformation.setPassword(encryptPassword(password));
				}
				DataStore datastore = getBootStrapDataStoreService().createDataStore(connectionInformation);
				JSONDirectoryContent content = getBootStrapDataStoreService().createDataStoreContent(connectionInformation);
				datastore.setDirectoryContent(content);
				getBootStrapDataStoreService().insertDirectoryEntity(datastore);

				String requestUrl = request.getRequestURL().toString().toLowerCase();
				int findIndex = requestUrl.indexOf("datastore");
				String datastoreUrl = String.format("%s%s/%s", requestUrl.substring(0, findIndex),
						"datastore", datastore.getId());
				HttpResourceResponseImpl dscResponse = (HttpResourceResponseImpl) response;
				dscResponse.getServletResponse().setHeader("Location", datastoreUrl);
				response.setStatus(HttpServletResponse.SC_CREATED);
				if (connectionInformation.getDatastoreName().trim().equalsIgnoreCase("OCMCONN")) { // startup connection, automatically create DSI tables
					Map<String, String> tmpOCMFields = getCurrentOCMFields(); // save current ocm name, vendor, version, schema
					initOCMFields();
					if (connectionInformation != null && !getBootStrapDataStoreService().isMissingJDBCProperties(connectionInformation)) {
						// get the driver jars for the connection
						getJarsforConnection(connectionInformation, getBootStrapDataStoreService());
						// create a connection and a default database connection from it
						try {
							DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
							Connection initialConnection = connectionFactory.createConnection(connectionInformation);
							initDSIdataStructures(initialConnection); // initialize dsi tables 
							databaseConnection = getDatabaseConnectionManager().createDefaultConnection(
										connectionInformation.getDatastoreName().trim(), connectionInformation.getVendor(), 
										connectionInformation.getVersion(), 
										connectionInformation.getJdbcConnectionInformation().getDefaultSchema(), initialConnection);
							dataStoreService = getDataStoreService();
							uploadJDBCDriverFilesFromBootStrap(request, response, connectionInformation);
						} catch (Exception e) {
							e.printStackTrace();
							getBootStrapDataStoreService().deleteDirectoryEntity(datastore);
							resetOCMFields(tmpOCMFields);
							response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
							error("Could not initialize DSI Structures", e
									.getLocalizedMessage());
						}
					} else {
						throw new SQLException("Cannot initialize the OCM database");
					}					
				}
			} else { // update this existing connection
				Object[] versionInfo = supportedVersion(connectionExists, connectionInformation);
				if (!Boolean.valueOf(versionInfo[0].toString())) {
					throw new VersionMismatchException("Version mismatch.  The OCM database is newer, " + versionInfo[2] +
							" than the web application, " + versionInfo[1]);
				}
				// download the JDBC driver jars
				try {
					Connection updateConnection = null;
					File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
					getBootStrapDataStoreService().downloadDriverJars(connectionInformation, jarLocation);
					if(isSameConnection(getBootStrapDataStoreService().getConnectionInformation(connectionExists), connectionInformation, true)) {
						updateConnection = databaseConnection.getConnection();
					} else {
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
						getDatabaseConnectionManager().removeDatabaseConnection(getStartupConnection());
						DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
						updateConnection = connectionFactory.createConnection(connectionInformation);
					}
					ocmConnectionName = connectionInformation.getDatastoreName();
					ocmConnectionVendor = connectionInformation.getVendor();
					ocmConnectionVersion = connectionInformation.getVersion();
					ocmConnectionSchema = connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
					initDSIdataStructures(updateConnection);
					String password = connectionInformation.getPassword();
					if (password != null && !password.isEmpty()) {
						connectionInformation.setPassword(encryptPassword(decryptPassword(password)));
					}
					getBootStrapDataStoreService().updateDataStore(connectionInformation);
					databaseConnection = null;
					dataStoreService = null;
					dataStoreService = getDataStoreService();
					response.setStatus(HttpServletResponse.SC_OK);
				} catch (SQLException e) {
					e.printStackTrace();
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
					throw new SQLException("Cannot update the OCM Connection Exception : " + e.getMessage());
				}
			}
		} catch (SQLException e) {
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
		
		ConnectionInformation connectionInformation = fromJson(
				request.getInputStream(), ConnectionInformation.class);

		connectionInformation
				.setDatastoreName(connectionInformation.getDatastoreName()
						.trim());
		Connection optimDirConnection = null;
		try {
			// check if this connection already exists
			DataStore connectionExists = getDataStoreService()
					.queryEntity(
							DataStore.class,
							"DATASTORE_GET_BY_NAME",
							new Object[] { connectionInformation
									.getDatastoreName() });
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
				// create datastore connection service and get a connection
				DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
				getJarsforConnection(connectionInformation, getDataStoreService());
				optimDirConnection = connectionFactory
						.createConnection(connectionInformation);
				// get UUID from startup connection and the optim directory connection.
				String ocmidFromStartup = getUUIDFromConnection(getStartupConnection().getConnection(), null);
				String ocmidFromOptimDir = getUUIDFromConnection(
						optimDirConnection, connectionInformation
								.getJdbcConnectionInformation()
								.getDefaultSchema());
				info("Edit Optim Dir: ocmidFromStartup=" + ocmidFromStartup + "  ; ocmidFromOptimDir=" + ocmidFromOptimDir);
				if (ocmidFromOptimDir.equals("")) { // no uuid yet, add a uuid based on the content of startupUUID (from startup db)
						insertUUID(optimDirConnection, ocmidFromStartup, connectionInformation
								.getJdbcConnectionInformation()
								.getDefaultSchema());
				} else if (!ocmidFromOptimDir.equals("") && !ocmidFromStartup.equalsIgnoreCase(ocmidFromOptimDir)) {	
					getDataStoreService().deleteDirectoryEntity(datastore);
					throw new SQLException(
							"Optim directory is already registered with another OCM.");
				}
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
			} else {
				response.setStatus(HttpServletResponse.SC_CONFLICT);
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorCode[] = new String[1];
			int sqlCode = e.getErrorCode();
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
			try {
				if (optimDirConnection != null) {
					optimDirConnection.close();
				}
			} catch (SQLException ignore) {
			}
		}
	}
}
