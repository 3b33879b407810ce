package com.ibm.nex.dsi.rest.resource.datastore.management;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDeleteReady;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;
import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * REST resource that locates the OCM datastore connection at startup and manages the OCMID and
 * OCMSERVER rows in OPTIM_DIRECTORY_PROPERTIES.
 */
public class HttpDataStoreManagementResource extends AbstractHttpResource implements
		DataStoreManagementResourceConstants {

	private DatabaseConnection databaseConnection;
	private DatabaseConnection bootStrapDatabaseConnection = null;
	private boolean isBootStrapDataStoreInitialized = false;
	private boolean isBootStrapDataSource = false;
	private boolean isStartupDevMode = false;
	
	private DataSource ocmDataSource;
	private String ocmConnectionName;
	private String ocmConnectionVendor;
	private String ocmConnectionVersion;
	private String ocmConnectionSchema;
	private String ocmConnectionUUID;

	/**
	 * Resolves the OCM connection, first from the ServletBridge datasource and otherwise from the
	 * bootstrap startup datastore, then initialises the DSI structures on it.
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

		// The context class loader is switched to the webapp loader so the reflective lookup
		// resolves the bridge's classes; the finally block always restores the saved loader.
		final ClassLoader backupClassLoader = Thread.currentThread()
				.getContextClassLoader();
		try {
			final ClassLoader webAppClassLoader = BridgeServlet.class
					.getClassLoader();

			Thread.currentThread().setContextClassLoader(webAppClassLoader);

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
			if (ocmDataSource != null) {
				info("Retrieved OCM datasource information using ServletBridge....");
			} else {
				info("Could not determine OCM database connection information using ServletBridge....");
			}
		} finally {
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}

		// The branches below read isBootStrapDataSource after this call, so it must run first.
		if (ocmDataSource != null) {

			/*
			 * Determine if the datasource is a bootstrap datasource
			 */

			isDataSourceBoostrap();

		}

		// Only a non-bootstrap datasource has its ServletBridge values copied into the OCM fields.
		if (ocmDataSource != null && !isBootStrapDataSource) {

			/*
			 * This indicates we have found an OCM datasource
			 */

			ocmConnectionName = sbOcmConnectionName;
			ocmConnectionVendor = sbOcmConnectionVendor;
			ocmConnectionVersion = sbOcmConnectionVersion;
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

			// An SQLException while building the DSI structures is logged, not thrown, so startup
			// continues.
			try {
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

		if (ocmDataSource == null) {
			// the database parameter is not set so let's use the bootstrap
			// database to get the startup database
		
			/**
			 * Before continuing on with the startup connection check
			 * to see if we're running in development mode
			 */
			
			String startSchema = System.getProperty("com.ibm.nex.dsi.connection.schema");
			// Development mode is on only when the schema property is set to something other than
			// "OptimBoot", compared case-insensitively. When the property is unset, it stays
			// false.
			if( startSchema != null)
			{
				isStartupDevMode = ! startSchema.equalsIgnoreCase("OptimBoot");
			}
			if( ! isStartupDevMode)
			{
				DataStore derbyStartup = null;
				// isBootStrapDataSource is set only when a bootstrap connection is returned.
				// isBootStrapDataStoreInitialized is set only when a STARTUP datastore named
				// "OCMCONN" exists.
				bootStrapDatabaseConnection = getBootstrapConnection();
				derbyStartup =  getBootStrapDataStoreService().getDataStoreByTypeAndName(
										DataStoreType.STARTUP, "OCMCONN");
				if( bootStrapDatabaseConnection != null)
				{
					isBootStrapDataSource = true;
				}
				if( derbyStartup != null)
				{
					initOCMFields();
					isBootStrapDataStoreInitialized = true;
				}
			}
			
			// This runs in development mode too, using whatever OCM fields are already set.
			initializeStartupConnection();
		}
	}

	private void initializeStartupConnection() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, IOException, MissingDriverJarException, SQLException
	{
		// An SQLException here is only logged, and databaseConnection keeps its earlier value,
		// which the getConnection call below then uses.
		try {
			databaseConnection = getStartupConnection();
		} catch (SQLException e) {

			if (databaseConnection == null) {

				info("Could not get a Connection");
			}
		}
		
		// The vendor name is matched case-insensitively and replaced by the canonical
		// VendorProfile name. The schema is uppercased for DB2 and Oracle but not for SQL Server.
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
	
	/**
	 * Computed once and cached. An empty string is cached as well when no OCMID row exists.
	 */
	private String getOCMConnectionUUID() throws SQLException,
			DuplicateDatabaseConnectionException,
			UnsupportedVendorVersionException, IOException,
			MissingDriverJarException {

		if (this.ocmConnectionUUID == null) {

			this.ocmConnectionUUID = getUUIDFromConnection(
					getStartupConnection().getConnection(),
					ocmConnectionSchema);

		}

		return this.ocmConnectionUUID;
	}

	private String getUUIDFromConnection(Connection connection, String schema)
			throws SQLException {

		// Returned unchanged when the query finds no OCMID row.
		String uuid = "";
		String value = "VALUE";
		String queryForUUID = null;
		Statement getUUIDStatement = null;
		// A null schema falls back to ocmConnectionSchema.
		if (schema == null) {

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

			if (setOfUUIDs.next()) {

				uuid = setOfUUIDs.getString(value);

			}

		} catch (SQLException ex) {

			throw ex;

		} finally {

			if (getUUIDStatement != null) {

				getUUIDStatement.close();

			}

		}

		return uuid;
	}
	
	/**
	 * Writes the OCMID row, and for a foreign schema also the OCMSERVER row, in one transaction.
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

			// By && before || precedence, a non-empty existing UUID or a schema other than the OCM
			// schema reuses existsUUID. Only the OCM schema with no existing value gets a new
			// random UUID.
			if (existsUUID != null && !existsUUID.equalsIgnoreCase("")
					|| !schema.equalsIgnoreCase(this.ocmConnectionSchema)) {

				uuid = existsUUID;

			} else {

				uuid = UUID.randomUUID().toString();

			}
			// Both inserts commit or roll back together. The caller's auto-commit setting is
			// restored in finally.
			connection.setAutoCommit(false);

			insertUUIDSql = String.format(
					"INSERT INTO \"%1$s\".%2$s VALUES('%3$s','%4$s')", quoteIdentifierContent(schema),
					"OPTIM_DIRECTORY_PROPERTIES", "OCMID", uuid);

			addUUIDStatement = connection.createStatement();

			addUUIDStatement.executeUpdate(insertUUIDSql);

			// The server-name row is written only for schemas other than the OCM schema.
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
	 * Loads the driver jars before connecting, because the factory needs them.
	 */
	private Connection createConnection(
			ConnectionInformation connectionInformation) throws SQLException,
			UnsupportedVendorVersionException, MissingDriverJarException,
			IOException {

		Connection rawSQLConnection = null;

		getJarsforConnection(connectionInformation, getDataStoreService());

		DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();

		rawSQLConnection = connectionFactory.createConnection(connectionInformation);
		
		// After a successful connect, the ConnectionInformation passed in holds the encrypted
		// password. A later connect with the same object would use the encrypted value.
		String password = connectionInformation.getPassword();
		
		connectionInformation.setPassword(encryptPassword(password));

		return rawSQLConnection;

	}
	/**
	 * Reports whether the directory is reachable and whether security is enabled, as input for the
	 * delete confirmation.
	 */
	private void getReadyToDelete(HttpResourceRequest request,
			HttpResourceResponse response,String id) throws IOException,
			HttpResourceException {
		int responseStatus;
		String schema = null;
		Connection directoryConnection = null;
		OptimDirectoryDeleteReady directoryReadyToDelete = new OptimDirectoryDeleteReady();
		try {

			DataStore dataStore = (DataStore) getDataStoreService()
					.queryEntity(DataStore.class,
							"DATASTORE_GET_BY_ID",
							new Object[] { id });
			
			ConnectionInformation connectionInformation = getDataStoreService()
					.getConnectionInformation(dataStore);
			schema = connectionInformation.getJdbcConnectionInformation()
					.getDefaultSchema();

			directoryConnection = createConnection(connectionInformation);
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
			responseStatus = HttpServletResponse.SC_OK;
		}
		try
		{
			if(directoryConnection != null)
			{
				String getGroupSQL = String.format("Select * from \"%s\".%s", quoteIdentifierContent(schema),
						"OPTIM_GROUPS");
				Statement getGroupStmt = directoryConnection
								.createStatement();
				ResultSet groupRst = getGroupStmt
									.executeQuery(getGroupSQL);
				// Any row in OPTIM_GROUPS counts as security enabled.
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
				// Without a connection, security is reported as enabled with an "unknown" message.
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
		
		// The status object is written only when the status is 200.
		if (responseStatus == HttpServletResponse.SC_OK) {
			toJson(directoryReadyToDelete, response.getWriter());
		}

	}

	/**
	 * Removes OCMID and then OCMSERVER in one transaction. It returns true after commit even when
	 * no row matched.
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

			// OCMSERVER is deleted only when an OCMID row was actually removed.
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
	 * Doubles embedded double quotes so the value can sit inside a double-quoted SQL identifier;
	 * for example, a"b becomes a""b.
	 */
	private static String quoteIdentifierContent(String identifier) {
		return identifier == null ? null : identifier.replace("\"", "\"\"");
	}

	/**
	 * Deletes both directory property rows for the schema using connection details from the
	 * request body.
	 */
	private void deleteOCMEntry(final HttpResourceRequest request,
			HttpResourceResponse response, final String schema)
			throws HttpResourceException, IOException {

		int responseStatus;

		Statement deleteStatement = null;
		ConnectionInformation connectionInformation;
		Connection connection = null;

		// 404 is preset, so a missing body or missing JDBC properties returns with that status and
		// no body.
		responseStatus = HttpServletResponse.SC_NOT_FOUND;
		response.setStatus(responseStatus);

		// Stays true if connecting fails, so finally never restores an unread setting.
		boolean autoCommitDefault = true;
		try {

			connectionInformation = (ConnectionInformation) fromJson(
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

			// A rollback failure is ignored so the original SQLException is the one reported.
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
}
