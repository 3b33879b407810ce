package com.ibm.nex.dsi.rest.resource.datastore.management;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.rest.ocm.json.OCMSchemaItem;
import com.ibm.nex.core.rest.ocm.json.OCMSchemaItemList;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDetail;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDetailList;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletResponse;

public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {

	
	private String genericTestErrorMessage = "Error occured while testing connection. Check your web server logs for more information";

	private static Comparator<OptimDirectoryDetail> optimDirComparator = new Comparator<OptimDirectoryDetail>() {
		@Override
		public int compare(OptimDirectoryDetail o1, OptimDirectoryDetail o2) {
			return o1.getName().compareTo(o2.getName());
		}
	};
	
	private void checkForOptimDir(HttpResourceRequest request,
			HttpResourceResponse response, String id) throws HttpResourceException,
			IOException {
		Connection connection = null;
		try {
			ConnectionInformation connectionInformation = null;
			String defaultSchema = null;
			// An id selects a stored data store; a request body with complete JDBC properties then
			// overrides its connection details, otherwise the stored ones are used. Without an id
			// the body alone must supply them.
			if (id != null && !id.isEmpty()) {
				DataStore datastore = (DataStore) getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", new Object[] { id });
				if (datastore != null) {
					connectionInformation = getDataStoreService().getConnectionInformation(datastore);
					defaultSchema = connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
					ConnectionInformation newConnectionInformation = (ConnectionInformation) fromJson(
							request.getInputStream(), ConnectionInformation.class);
					if (newConnectionInformation != null && !(getDataStoreService().isMissingJDBCProperties(newConnectionInformation))) {
						connectionInformation = newConnectionInformation;
					}
				}
			} else {
				connectionInformation = (ConnectionInformation) fromJson(request.getInputStream(), ConnectionInformation.class);
			}

			if (connectionInformation != null && !(getDataStoreService().isMissingJDBCProperties(connectionInformation))) {
			
				getJarsforConnection(connectionInformation, getDataStoreService());
				DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
				String status = connectionFactory.testConnection(connectionInformation);
				// A non-null status is the test failure text; it is only printed, and the client
				// receives the generic message with 417 in place of the 500 set by
				// setSQLExceptionOnResponse.
				if (status != null) {
					System.out.println("Test connection failed with error "+status);
					response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
					setSQLExceptionOnResponse(response, genericTestErrorMessage);
					return;
				}
				connection = connectionFactory.createConnection(connectionInformation);
				
				List<OptimDirectoryDetail> optimDirectories = new ArrayList<OptimDirectoryDetail>();
				DatabaseMetaData dbMetaData = connection.getMetaData();
				// On SQL Server the metadata lookup matches any table whose name starts with
				// PSTOBJ, so a schema is listed once per matching table; the query below then
				// reads PSTOBJ3 specifically. Other vendors look for PSTOBJ2 in both places.
				String optimDirTable = connectionInformation.getVendor().equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) ? "PSTOBJ%" : "PSTOBJ2";
				
				ResultSet tableRS = null;
				// With no stored data store id the whole database is searched; with an id the
				// search is limited to that data store's default schema, taken before any request
				// body replaced the connection details.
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
					optimDirTable = connectionInformation.getVendor().equalsIgnoreCase(VendorProfile.SQL_SERVER.getVendorName()) ? "PSTOBJ3" : "PSTOBJ2";
					String ocmidFromStartup = getUUIDFromConnection(getStartupConnection().getConnection(),  null);
					for (String schema : schemas) {
						OptimDirectoryDetail optimDir = new OptimDirectoryDetail();
						ResultSet optimDirRS = null;
						PreparedStatement getOptimDirQuery = null;
						try {
							// The schema is quoted so mixed-case or special names resolve as
							// stored; the table name is not. The row OBJ_ID 'PSTDIR1', OBJ_NAME
							// '0001' holds the directory's name and id.
							String sqlSelect = String.format("SELECT %s, %s FROM \"%s\".%s WHERE OBJ_ID = 'PSTDIR1' AND OBJ_NAME = '0001'",  "DEFINITION1", "DESCRIPTION", schema, optimDirTable);
							getOptimDirQuery = connection.prepareStatement(sqlSelect);
							PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(getOptimDirQuery);
							optimDirRS = getOptimDirQuery.executeQuery();

						} catch (SQLException sqle) {
							// A schema whose directory table cannot be read is skipped
						}
						// A null result set means the query failed above, so that schema is
						// silently left out of the list.
						if(optimDirRS != null &&  optimDirRS.next()) {
							String optimDirDescription = optimDirRS.getString("DESCRIPTION");
							optimDir.setSchema(schema);
							optimDir.setDescription(optimDirDescription);
							optimDir.setClassic(true);
							String optimDefinition1Column = optimDirRS.getString("DEFINITION1");
							// Strips the first and last character, e.g. "(DIR1,42)" becomes
							// "DIR1,42", yielding name DIR1 and id 42. Values of two characters or
							// fewer are tokenized unchanged.
							if (optimDefinition1Column != null && !(optimDefinition1Column.isEmpty()) && optimDefinition1Column.length() > 2) {
								optimDefinition1Column = optimDefinition1Column.substring(1, optimDefinition1Column.length() - 1);
							}
							// A null DEFINITION1 reaches this constructor unchanged.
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
							
							// Only a directory with the extended properties table is inspected
							// further; otherwise it is still listed, but with an error description
							// instead of a registerable flag.
							ResultSet extendedRS = dbMetaData.getTables(null, schema, "OPTIM_DIRECTORY_PROPERTIES", new String[] { "TABLE" });
							if (extendedRS != null && extendedRS.next()) {
								// A directory counts as non-classic only when it is both EOD and
								// ready.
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
								// Registerable when the directory carries no id yet, or its id
								// matches the one read from the startup connection, compared
								// case-insensitively.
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
				// Entries are sorted by name; an empty result is reported as 404 rather than an
				// empty list.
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
			setSQLExceptionOnResponse(response, sqle.getMessage());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
		} finally {
			// Closes the connection on every exit path, including the early return after a failed
			// test; a close failure here is ignored.
			try {
				if (connection != null)
				connection.close();
			} catch (SQLException sqle) {
				
			}
		}
	}

	private void setSQLExceptionOnResponse(HttpResourceResponse response,
			String message) throws IOException, HttpResourceException {
		response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		// Keeps only the text from the last "Error:" onward and drops one trailing ")", e.g. "x
		// (Error: bad login)" becomes "Error: bad login". Messages without "Error:" are written
		// whole.
		if (message.contains("Error:")) {
			int index = message.lastIndexOf("Error:");
			message = message.substring(index);
			if (message.endsWith(")"))
				message = message.substring(0, message.length() - 1);
		}
		response.getWriter().println(message);
	}
	
	/**
	 * Lists the schemas that do not yet hold a directory table, i.e. candidates for a new one.
	 * Connection details come only from the request body.
	 */
	private void checkForOCM(HttpResourceRequest request,
			HttpResourceResponse response, String id) throws HttpResourceException,
			IOException {
		Connection schemaConnection = null;

		try {
			ConnectionInformation connectionInformation = null;

			connectionInformation = (ConnectionInformation) fromJson(
					request.getInputStream(), ConnectionInformation.class);
			
			List<OCMSchemaItem> itemList = new ArrayList<OCMSchemaItem>();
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
			
			// removeAll drops every occurrence, so a schema listed twice by getSchemas is still
			// excluded.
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
	 * Updates the stored data store called name. The new name is trimmed before both the duplicate
	 * check and the save.
	 */
	private void updateDataStorebyName(HttpResourceRequest request,
			HttpResourceResponse response, String name)
			throws HttpResourceException, IOException {
		ConnectionInformation updateInformation = (ConnectionInformation) fromJson(
				request.getInputStream(), ConnectionInformation.class);
		updateInformation.setDatastoreName(updateInformation.getDatastoreName().trim());
		try {
			DataStore datastore = (DataStore) getBootStrapDataStoreService().queryEntity(
					DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] { name });
			if (datastore != null) {
				String currentEncryptedPassword = getBootStrapDataStoreService().getConnectionInformation(datastore).getPassword();
				String newPassword = updateInformation.getPassword();
				// The client echoes back the stored encrypted password when unchanged; only a
				// different value is treated as plain text and encrypted. A null password in the
				// body fails here.
				if (!newPassword.equals(currentEncryptedPassword)) {
					String encryptedPassword = encryptPassword(newPassword);
					updateInformation.setPassword(encryptedPassword);
				}
				DataStore namedConnectionAlreadyExists = (DataStore) getBootStrapDataStoreService().queryEntity(
						DataStore.class, "DATASTORE_GET_BY_NAME", new Object[] { updateInformation.getDatastoreName() });
				// Renaming onto another data store's name is a 409 conflict. Keeping the same
				// name, ignoring case, is allowed even though the lookup finds the record itself.
				if (namedConnectionAlreadyExists != null && !datastore.getName().equalsIgnoreCase(updateInformation.getDatastoreName())) {
					response.setStatus(HttpServletResponse.SC_CONFLICT);
				}
				else {
					datastore.setId(datastore.getId());
					datastore.setName(updateInformation.getDatastoreName());
					datastore.setDescription(updateInformation.getDescription());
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

}
