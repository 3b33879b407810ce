package com.ibm.nex.rest.resource.idssql;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.control.DatabaseExportStatus;
import com.ibm.nex.informix.control.DatabaseImportStatus;
import com.ibm.nex.informix.control.DatabaseInformation;
import com.ibm.nex.informix.control.DatabaseInitializerException;
import com.ibm.nex.informix.control.DatabaseLoadStatus;
import com.ibm.nex.informix.control.DatabaseUnloadStatus;
import com.ibm.nex.informix.control.DuplicateGrantException;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;
import com.ibm.nex.informix.control.NoSuchDatabaseException;
import com.ibm.nex.informix.control.NoSuchUserException;
import com.ibm.nex.rest.resource.idssql.jaxb.BaseConnectionInformation;
import com.ibm.nex.rest.resource.idssql.jaxb.Database;
import com.ibm.nex.rest.resource.idssql.jaxb.Databases;
import com.ibm.nex.rest.resource.idssql.jaxb.LinkType;
import com.ibm.nex.rest.resource.idssql.jaxb.Users;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;

/**
 * HTTP resource that handles Informix SQL requests.
 */
public class HttpInformixSqlResource extends AbstractHttpResource implements
		InformixSqlConstants {
	/**
	 * Informational constant, not read by the code shown here.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Must be set before any request arrives; every handler calls it without a null check.
	 */
	private InstanceManager instanceManager;

	/**
	 * Default constructor.
	 */
	public HttpInformixSqlResource() {
		// PREFIX and NAMESPACE_URI come from InformixSqlConstants.
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * Returns the instance manager.
	 * 
	 * @return the instance manager
	 */
	public InstanceManager getInstanceManager() {
		return instanceManager;
	}

	/**
	 * Sets the instance manager.
	 * 
	 * @param instanceManager
	 *            an instance manager
	 */
	public void setInstanceManager(InstanceManager instanceManager) {
		// Called by the Activator at start and again whenever its tracker adds a manager; the
		// latest call wins.
		this.instanceManager = instanceManager;
	}

	/**
	 * Handle 'GET (database-connection-information)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetDatabaseConnectionInformation(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		// We've been asked to get database connection information
		BaseConnectionInformation basicConnectionInformation = new BaseConnectionInformation();

		// Credentials are passed empty, and only port and server are copied from the result, so no
		// credential reaches the payload.
		try {
			// Ask the instance manager to create connection information for
			// the specified database, passing empty credentials
			ConnectionInformation connectionInformation = instanceManager
					.createConnectionInformation(databaseName, "", "");

			// Use the local host as the host of the database instance
			basicConnectionInformation.setDatabaseName(databaseName);
			// The host is this machine's canonical name rather than a value from the instance
			// manager. getLocalHost() can throw UnknownHostException, an IOException, which leaves
			// this method instead of becoming a 500.
			basicConnectionInformation.setHost(InetAddress.getLocalHost()
					.getCanonicalHostName());
			// Port and server are used exactly as returned by the instance manager.
			basicConnectionInformation.setPort(connectionInformation.getPort());
			basicConnectionInformation.setServer(connectionInformation
					.getServer());

			// Set this information on our HTTP response
			response.setPayload(basicConnectionInformation);
		} catch (InstanceManagerException e) {
			// If the instance manager fails creating the connection
			// information, return status 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			// Code, message and arguments are copied from the exception; every
			// InstanceManagerException handler in this class returns the same trio with status
			// 500.
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'GET (database-export)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database to export
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetDatabaseExport(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// We've been asked to export the database
		try {
			// Is this database in Informix?
			if (isInformixDatabase(databaseName)) {
				// Yes; ask the instance manager to export the database
				DatabaseExportStatus databaseExportStatus = instanceManager
						.exportDatabase(databaseName);

				// Success?
				if (databaseExportStatus.isSuccess()) {
					// Yes; create a buffer that we can hold data in
					byte[] buffer = new byte[4096];

					// Get the export ZIP file
					File file = databaseExportStatus.getFile();

					// Stream the contents of the ZIP file to the HTTP response
					response.setContentType("application/zip");
					// The input stream is closed only on the normal path below.
					FileInputStream inputStream = new FileInputStream(file);
					OutputStream outputStream = response.getOutputStream();

					// read() returns -1 at end of file and, with a 4096-byte buffer, never 0, so
					// the loop runs to end of file. A 10000-byte ZIP goes out as 4096 + 4096 +
					// 1808 bytes.
					int bytesRead;
					do {
						bytesRead = inputStream.read(buffer);

						if (bytesRead > 0) {
							outputStream.write(buffer, 0, bytesRead);
						}
					} while (bytesRead > 0);

					// Cleanup
					inputStream.close();
					// Flushes the last partial buffer to the client; the stream is left open for
					// the response to finish.
					outputStream.flush();
				} else {
					// No; database could not be exported, log the message from
					// the status class and return HTTP 500
					response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
					// Message code 1541 is used only for export failures; its arguments are the
					// database name, then the status message.
					setErrorInformationOnResponse(
							1541,
							request, response, new String[] { databaseName,
									databaseExportStatus.getMessage() });
				}
			} else {
				// Database is not an Informix database, so we can't export it
				response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
			}
		} catch (InstanceManagerException e) {
			// If the instance manager fails carrying out the 'export' operation,
			// return status 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			// Same code, message and arguments trio as every other 500 handler.
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'GET (database-information)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetDatabaseInformation(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// We've been asked to get information about the database with the
		// specified name
		try {
			// Ask the instance manager to get database information
			DatabaseInformation databaseInformation = instanceManager
					.getDatabaseInformation(databaseName);

			// Did the instance manager return some information to us?
			if (databaseInformation != null) {
				// Yes; create a "database" object that contains set of
				// information
				Database database = new Database();
				// The name is echoed as given in the request path, not as spelled by the instance
				// manager.
				database.setName(databaseName);
				// Widened to BigInteger because the XML payload types the part number that way.
				database.setPartNumber(BigInteger.valueOf(databaseInformation
						.getPartNumber()));
				Date createdDate = databaseInformation.getCreatedDate();
				DatatypeFactory datatypeFactory = createDatatypeFactory();
				// Date.getYear() counts from 1900 and getMonth() from 0, so raw values 100 and 0
				// become year 2000, month 1.
				int year = 1900 + createdDate.getYear();
				int month = 1 + createdDate.getMonth();
				int day = createdDate.getDate();
				// The final 0 is the time zone offset in minutes, so the date is marked as UTC
				// whatever the server's zone is.
				database.setCreatedDate(datatypeFactory
						.newXMLGregorianCalendarDate(year, month, day, 0));
				database.setOwner(databaseInformation.getOwner());
				database.setIsLogging(databaseInformation.isLogging());
				database.setIsAnsi(databaseInformation.isAnsi());
				database.setIsNls(databaseInformation.isNls());
				database.setIsCaseInsensitive(databaseInformation
						.isCaseInsensitive());

				// Send this information back in the response payload
				response.setPayload(database);
			} else {
				// No information was returned for this database; return 404
				response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
			}
		} catch (RestException e) {
			// If a REST error occurs, wrap this in HttpResourceException and
			// throw it
			throw new HttpResourceException(e);
		} catch (InstanceManagerException e) {
			// If the instance manager throws an error, return HTTP 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'GET (databases)' operation.
	 * 
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetDatabases(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// We've been asked to get the names of the databases known to the
		// Informix instance manager
		try {
			// Ask the instance manager for a list of database names
			List<String> databaseNames = instanceManager.getDatabaseNames();

			// Map each of the database names to a "linkType" that models a
			// "virtual database resource" link
			Databases databases = new Databases();

			// An empty name list yields an empty Databases payload, not 404; GET users treats an
			// empty list differently.
			for (String databaseName : databaseNames) {
				LinkType linkType = new LinkType();
				// The href is the bare database name, a path relative to "databases".
				linkType.setHref(databaseName);
				databases.getLink().add(linkType);
			}

			// Add the set of databases-names to the response payload
			response.setPayload(databases);
		} catch (InstanceManagerException e) {
			// If the instance manager throws an error, return HTTP 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'GET (database-unload)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database to unload
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetDatabaseUnload(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// We've been asked to unload the specified database to a byte stream
		try {
			// Is this database in Informix?
			if (isInformixDatabase(databaseName)) {
				// Yes; ask the instance manager to unload the data as a ZIP
				// file
				DatabaseUnloadStatus databaseUnloadStatus = instanceManager
						.unloadDatabase(databaseName);

				// Success?
				if (databaseUnloadStatus.isSuccess()) {
					// Yes; create a buffer that we can hold data in
					byte[] buffer = new byte[4096];

					// Get the unload ZIP file
					File file = databaseUnloadStatus.getFile();

					// Stream the contents of the ZIP file to the HTTP response
					response.setContentType("application/zip");
					// The input stream is closed only on the normal path below.
					FileInputStream inputStream = new FileInputStream(file);
					OutputStream outputStream = response.getOutputStream();

					// Same copy loop as the export: ends when read() returns -1, sending 4096-byte
					// chunks and a final partial one.
					int bytesRead;
					do {
						bytesRead = inputStream.read(buffer);

						if (bytesRead > 0) {
							outputStream.write(buffer, 0, bytesRead);
						}
					} while (bytesRead > 0);

					// Cleanup
					inputStream.close();
					// Flushes the tail of the ZIP; the stream itself is left for the response to
					// finish.
					outputStream.flush();
				} else {
					// No; database could not be unloaded, log the message from
					// the status class and return HTTP 500
					response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
					// Message code 1548 is used only for unload failures; its arguments are the
					// database name, then the status message.
					setErrorInformationOnResponse(
							1548,
							request, response, new String[] { databaseName,
									databaseUnloadStatus.getMessage() });
				}
			} else {
				// Database is not an Informix database, so we can't unload it
				response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
			}
		} catch (InstanceManagerException e) {
			// If the instance manager fails carrying out the 'unload'
			// operation, return HTTP 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'GET (users)' operation.
	 * 
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doGetUsers(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// We've been asked to get information about the users for which
		// Informix mappings have been established
		try {
			// Ask the instance manager for the set of user-mapped names
			List<String> userNames = instanceManager.getMappedUserNames();

			// Did we get any from the request?
			if (userNames.size() > 0) {
				// Yes; map each of the user names to a "linkType" that models a
				// "virtual user resource" link
				Users users = new Users();

				// Reached only with at least one name, since an empty list is answered with 404
				// above.
				for (String userName : userNames) {
					LinkType linkType = new LinkType();
					linkType.setHref(userName);
					users.getLink().add(linkType);
				}

				// Add the set of user-names to the response payload
				response.setPayload(users);
			} else {
				// Instance manager returned no user-mapped names; return HTTP
				// 404
				response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
			}
		} catch (InstanceManagerException e) {
			// If the instance manager throws an error, return HTTP 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Handle 'POST (database-import)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database to import
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doPostDatabaseImport(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// Can't muck with the sys databases, silly!
		if (databaseName.startsWith("sys")) {
			// startsWith is case-sensitive: any name with a lowercase "sys" prefix, such as
			// "system_data", is refused with 403, while "SYSDATA" is not. The request body is
			// never read in that case.
			response.setStatus(HttpURLConnection.HTTP_FORBIDDEN);
		} else {
			// We've been asked to import the database into Informix using data
			// that was passed in as a byte stream
			try {
				// Ask the instance manager to import the data into the database
				// for us
				DatabaseImportStatus databaseImportStatus = instanceManager
						.importDatabase(databaseName, request.getInputStream());

				// Was the operation successful?
				if (databaseImportStatus.isSuccess()) {
					// Yes; return HTTP 200
					response.setStatus(HttpURLConnection.HTTP_OK);
				} else {
					// No; database could not be imported, log the message from
					// the status class and return HTTP 500
					response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
					// Message code 1542 is used only for import failures, with arguments database
					// name then status message.
					setErrorInformationOnResponse(
							1542,
							request, response, new String[] { databaseName,
									databaseImportStatus.getMessage() });
				}
			} catch (InstanceManagerException e) {
				// If the instance manager fails carrying out the 'import'
				// operation, return HTTP 500
				response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
				response.setErrorCode(e.getCode());
				response.setErrorMessage(e.getMessage());
				response.setErrorArguments(e.getArguments());
			}
		}
	}

	/**
	 * Handle 'POST (database-load)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database load
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doPostDatabaseLoad(String databaseName,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// Can't muck with the sys databases, silly!
		if (databaseName.startsWith("sys")) {
			// Same lowercase "sys" prefix guard as import; the body is not read when refused.
			response.setStatus(HttpURLConnection.HTTP_FORBIDDEN);
		} else {
			// We've been asked to load the database into Informix using data
			// that was passed in as a byte stream
			try {
				// Ask the instance manager to load the data into the database
				// for us
				DatabaseLoadStatus databaseLoadStatus = instanceManager
						.loadDatabase(databaseName, request.getInputStream());

				// Was the operation successful?
				if (databaseLoadStatus.isSuccess()) {
					// Yes; return HTTP 200
					response.setStatus(HttpURLConnection.HTTP_OK);
				} else {
					// No; database could not be loaded, log the message from
					// the status class and return HTTP 500
					response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
					// Message code 1549 is used only for load failures, with arguments database
					// name then status message.
					setErrorInformationOnResponse(
							1549,
							request, response, new String[] { databaseName,
									databaseLoadStatus.getMessage() });
				}
			} catch (InstanceManagerException e) {
				// If the instance manager fails carrying out the 'load'
				// operation, return HTTP 500
				response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
				response.setErrorCode(e.getCode());
				response.setErrorMessage(e.getMessage());
				response.setErrorArguments(e.getArguments());
			}
		}
	}

	/**
	 * Handle 'POST (database-type)' operation.
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @param type
	 *            the type of database to create
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doPostDatabaseType(String databaseName, String type,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		// Can't muck with the sys databases, silly!
		if (databaseName.startsWith("sys")) {
			// Same lowercase "sys" prefix guard as import and load, checked before any instance
			// manager call.
			response.setStatus(HttpURLConnection.HTTP_FORBIDDEN);
		} else {
			// The outer try covers the existence check and the inner try covers creation; both
			// failures map to 500 with the exception's details. Success sets no status here.
			try {
				// We've been asked to create a new database in Informix; does
				// one with this name already exist?
				if (isInformixDatabase(databaseName)) {
					// Yes; we can't create a database having the same name as
					// an existing managed database, so return status 409
					response.setStatus(HttpURLConnection.HTTP_CONFLICT);
				} else {
					// DatabaseInitializerException is handled like an instance manager failure:
					// status 500 with the exception's code, message and arguments.
					try {
						// Ask the instance manager to create the database for
						// us
						instanceManager.createDatabase(databaseName, type);
					} catch (InstanceManagerException e) {
						// If the instance manager fails carrying out the 'POST
						// (database-type)' operation, return HTTP 500
						response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
						response.setErrorCode(e.getCode());
						response.setErrorMessage(e.getMessage());
						response.setErrorArguments(e.getArguments());
					} catch (DatabaseInitializerException e) {
						// If the database initializer fails carrying out the
						// 'POST (database-type)' operation, return HTTP 500
						response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
						response.setErrorCode(e.getCode());
						response.setErrorMessage(e.getMessage());
						response.setErrorArguments(e.getArguments());
					}
				}
			} catch (InstanceManagerException e) {
				response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
				response.setErrorCode(e.getCode());
				response.setErrorMessage(e.getMessage());
				response.setErrorArguments(e.getArguments());
			}
		}
	}

	/**
	 * Handle 'POST (grant-access)' operation.
	 * 
	 * @param userName
	 *            the name of the user
	 * @param request
	 *            an HTTP resource request
	 * @param response
	 *            an HTTP resource response
	 * @throws HttpResourceException
	 *             if an HTTP resource error occurs
	 * @throws IOException
	 *             if an input or output error occurs
	 */
	private void doPostGrantAccess(String userName, HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// We've been asked to create a mapped user
		try {
			// Ask the instance manager to create the mapped user for us
			instanceManager.createMappedUser(userName);
		} catch (DuplicateGrantException e) {
			// A user name can only be granted access one time. If the user
			// already has an entry in Informix, return status 304
			response.setStatus(HttpURLConnection.HTTP_NOT_MODIFIED);
			// Keep this handler ahead of the InstanceManagerException one; if it is a subtype, the
			// reverse order would not compile. The response carries the exception's code with the
			// user name as its only argument. A successful grant sets no status.
			setErrorInformationOnResponse(e.getCode(), request, response,
					new String[] { userName });
		} catch (InstanceManagerException e) {
			// If the instance manager fails carrying out the 'grant access'
			// operation, return HTTP 500
			response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * Determines whether the specified database is an Informix database.
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @return true if the database is an Informix database; false if it is not
	 * @throws InstanceManagerException
	 *             if the instance manager fails determining if the database is
	 *             an Informix database
	 */
	private boolean isInformixDatabase(String databaseName)
			throws InstanceManagerException {
		// The full name list is fetched on every call. Matching ignores case, so a request for
		// "Sales" finds an existing "sales"; export, unload and create all rely on this.
		List<String> databaseNames = instanceManager.getDatabaseNames();
		for (String dbName : databaseNames) {
			if (dbName.compareToIgnoreCase(databaseName) == 0) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doDelete(com.ibm.nex
	 * .core.rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();

		debug("Handling 'DELETE' for resource path ''{0}''.", resourcePath);

		String[] pathElements = getPathElements(resourcePath);

		debug("Resource path consists of {0} elements.", pathElements.length);

		// Exactly two path elements are required; "databases" alone or "databases/a/b" falls
		// through to 400.
		if (pathElements.length == 2 && pathElements[0].equals("databases")) {
			// We've been asked to delete the specified database
			String databaseName = pathElements[1];

			// Can't muck with the sys databases, silly!
			if (databaseName.startsWith("sys")) {
				// Returns before any instance manager call, so the prefix guard cannot be bypassed
				// by an error path.
				response.setStatus(HttpURLConnection.HTTP_FORBIDDEN);
				return;
			}

			// The name goes to deleteDatabase as given, without the case-insensitive lookup used
			// by other operations.
			try {
				// Ask the instance manager to delete the database
				instanceManager.deleteDatabase(databaseName);
				response.setStatus(HttpURLConnection.HTTP_NO_CONTENT);
			} catch (NoSuchDatabaseException nsde) {
				// No such database exists, so return 404
				response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
				// Missing database gives 404, with the exception's code and the database name as
				// argument.
				setErrorInformationOnResponse(nsde.getCode(), request,
						response, new String[] { databaseName });
			} catch (InstanceManagerException e) {
				// If the instance manager fails carrying out the 'DELETE
				// (database-information)' operation, return HTTP 500
				response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
				response.setErrorCode(e.getCode());
				response.setErrorMessage(e.getMessage());
				response.setErrorArguments(e.getArguments());
			}
		} else if (pathElements.length == 2 && pathElements[0].equals("users")) {
			// We've been asked to remove a given mapped user, so make it so
			String userName = pathElements[1];
			// A missing mapped user gives 304 rather than 404, matching the 304 used for a
			// duplicate grant.
			try {
				// Ask the instance manager to unmap the user for us
				instanceManager.deleteMappedUser(userName);
				response.setStatus(HttpURLConnection.HTTP_NO_CONTENT);
			} catch (NoSuchUserException nsue) {
				// No such mapped user exists, so return HTTP 304
				response.setStatus(HttpURLConnection.HTTP_NOT_MODIFIED);
				setErrorInformationOnResponse(nsue.getCode(), request,
						response, new String[] { userName });
			} catch (InstanceManagerException e) {
				// If the instance manager fails carrying out the 'revoke access'
				// operation, return HTTP 500
				response.setStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
				response.setErrorCode(e.getCode());
				response.setErrorMessage(e.getMessage());
				response.setErrorArguments(e.getArguments());
			}
		} else {
			// Client formulated invalid resource path, return 400 as it was
			// a bad request
			response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex.core
	 * .rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();

		debug("Handling 'GET' for resource path ''{0}''.", resourcePath);

		String[] pathElements = getPathElements(resourcePath);

		debug("Resource path consists of {0} elements.", pathElements.length);

		// Only the first element is checked for "users" below, so GET users/anything still lists
		// all mapped users. Other first elements give 404, unlike the 400 used for a malformed
		// databases path.
		if (pathElements.length > 0 && pathElements[0].equals("databases")) {
			switch (pathElements.length) {
			// The collection accepts only an absent style or style=information; any other style
			// gives 400.
			case 1:
				// Handle 'GET (databases)' HTTP request
				if (request.getParameter("style") != null
						&& !request.getParameter("style").equals("information")) {
					response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
				} else {
					doGetDatabases(request, response);
				}
				break;

			case 2:
				// Determine the database name
				String databaseName = pathElements[1];

				// Get the style of operation the user is asking for
				String style = request.getParameter("style");

				// Default to style "information" if we're not given a value
				if (style == null) {
					// A missing style means information, so GET databases/NAME returns the
					// database details.
					style = "information";
				}

				if (style.equals("information")) {
					// Handle 'GET (database-information)' HTTP request
					doGetDatabaseInformation(databaseName, request, response);
				} else if (style.equals("unload")) {
					// Handle 'GET (database-unload)' HTTP request
					doGetDatabaseUnload(databaseName, request, response);
				} else if (style.equals("export")) {
					// Handle 'GET (database-export)' HTTP request
					doGetDatabaseExport(databaseName, request, response);
				} else if (style.equals("connection")) {
					// Handle 'GET (database-connection-information)' HTTP
					// request
					doGetDatabaseConnectionInformation(databaseName, request,
							response);
				} else {
					// Unknown style operation, return 400 indicating the client
					// sent a bad request
					response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
				}
				break;

			// Three or more path elements under databases give 400.
			default:
				// Client formulated invalid resource path, return 400 as it was
				// a bad request
				response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
			}
		} else if (pathElements.length > 0 && pathElements[0].equals("users")) {
			// Handle 'GET (users)' HTTP request
			doGetUsers(request, response);
		} else {
			// Invalid resource path was specified for this HTTP request, return
			// 404
			response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doPost(com.ibm.nex
	 * .core.rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	protected void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();

		debug("Handling 'POST' for resource path ''{0}''.", resourcePath);

		String[] pathElements = getPathElements(resourcePath);

		debug("Resource path consists of {0} elements.", pathElements.length);

		// Only databases/NAME and users/NAME are accepted for POST; other lengths give 400, other
		// roots 404.
		if (pathElements.length > 0 && pathElements[0].equals("databases")) {
			if (pathElements.length == 2) {
				// POST operations only allow the resource path to be:
				//
				// POST [idssql]/databases/DATABASE_NAME[?style=OPTION]
				//
				// Valid values for style = OPTION are:
				//
				// 1. import
				// 2. load
				String databaseName = pathElements[1];
				String style = request.getParameter("style");

				if (style == null) {
					// Defaulting to information, which is not a POST style, sends a POST with
					// neither type nor style to the final 400 branch.
					style = "information";
				}

				// A type parameter takes precedence over style: with both present the database is
				// created and style is ignored.
				if (request.getParameter("type") != null) {
					// Create the database designated by 'databaseName' with
					// the requested type, provided no Informix database of
					// that name exists yet
					String type = request.getParameter("type");
					if (type != null) {
						// Handle 'POST (database-type)' HTTP request
						doPostDatabaseType(databaseName, type, request,
								response);
					} else {
						// Unknown style operation, return 400 indicating the
						// client sent a bad request
						response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
					}
				} else if (style.equals("import")) {
					// Handle 'POST (database-import)' HTTP request
					doPostDatabaseImport(databaseName, request, response);
				} else if (style.equals("load")) {
					// Handle 'POST (database-load)' HTTP request
					doPostDatabaseLoad(databaseName, request, response);
				} else {
					// Unknown style operation, return 400 indicating the client
					// sent a bad request
					response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
				}
			} else {
				// Client formulated invalid resource path, return 400 as it was
				// a bad request
				response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
			}
		} else if (pathElements.length > 0 && pathElements[0].equals("users")) {
			if (pathElements.length == 2) {
				// We've been asked to grant access to the specified user
				String userName = pathElements[1];
				// Grants access to the user named by the second path element; the request body is
				// not read.
				doPostGrantAccess(userName, request, response);
			} else {
				// Client formulated invalid resource path, return 400 as it was
				// a bad request
				response.setStatus(HttpURLConnection.HTTP_BAD_REQUEST);
			}
		} else {
			// Invalid resource path was specified for this HTTP request, return
			// 404
			response.setStatus(HttpURLConnection.HTTP_NOT_FOUND);
		}
	}
}
