package com.ibm.nex.rest.client.idssql;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idssql.jaxb.BaseConnectionInformation;
import com.ibm.nex.rest.client.idssql.jaxb.Database;
import com.ibm.nex.rest.client.idssql.jaxb.Databases;
import com.ibm.nex.rest.client.idssql.jaxb.LinkType;
import com.ibm.nex.rest.client.idssql.jaxb.Users;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * HTTP client for the Informix SQL REST service.
 */
public class DefaultHttpInformixSqlClient extends AbstractHttpClient implements HttpInformixSqlClient, InformixSqlConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Company 2011";

	/**
	 * 
	 * @param url
	 * @deprecated use
	 *             {@linkplain DefaultHttpInformixSqlClient#DefaultHttpInformixSqlClient(String, String, String)}
	 */
	@Deprecated
	public DefaultHttpInformixSqlClient(String url) {
		// The first two arguments give the resource name and XML namespace shared by both
		// constructors; this form passes no credentials.
		super("sql", "http://www.ibm.com/optim/xsd/idssql/9.1.0", url);
	}

	public DefaultHttpInformixSqlClient(String url, String user, String password) {
		super("sql", "http://www.ibm.com/optim/xsd/idssql/9.1.0", url, user, password);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#createDatabase(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void createDatabase(String databaseName, String type)
			throws HttpClientException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// The database name is inserted into the path as given, with no encoding, so a name
		// containing "/" or "?" changes the request path.
		request.setResourcePath(String
				.format("/%s/%s", "databases", databaseName));
		// A null type is sent literally as type=null.
		request.setQueryString(String.format("type=%s", type));

		// Send the message
		try {

			post(request, response);

			int responseStatus = response.getStatus();
			// Only 200 counts as success for creation; any other status, including other 2xx
			// codes, raises an exception built from the response's error details.
			if (responseStatus != 200) {
				throw new HttpClientException(response);
			}
		} catch (IOException e) {

			// IO failures are printed here and then rethrown wrapped with error code 1002, which
			// all methods in this class use for transport failures.
			e.printStackTrace();

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#deleteDatabase(java.lang
	 * .String)
	 */
	@Override
	public void deleteDatabase(String databaseName) throws HttpClientException {

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		request.setResourcePath(String
				.format("/%s/%s", "databases", databaseName));

		// Send the message

		try {

			delete(request, response);

			int responseStatus = response.getStatus();

			// Deletion succeeds only on 204 No Content; unlike the GET methods, a 404 is an error
			// here.
			if (responseStatus != 204) {

				throw new HttpClientException(response);
			}
		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#exportDatabase(java.lang
	 * .String)
	 */
	@Override
	public byte[] exportDatabase(String databaseName) throws HttpClientException {

		return handleGetRequestWithZipFileResponsePayload(databaseName,
				InformixSqlOperation.EXPORT);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#unloadDatabase(java.lang
	 * .String)
	 */
	@Override
	public byte[] unloadDatabase(String databaseName) throws HttpClientException {

		return handleGetRequestWithZipFileResponsePayload(databaseName,
				InformixSqlOperation.UNLOAD);
	}

	/**
	 * Executes a GET request that returns a ZIP file response payload. <br>
	 * The HTTP URI query string is adjusted, depending on the operation:
	 * <ul>
	 * <li><strong>Export</strong> sets the query <code>style=export</code>.</li>
	 * <li><strong>Unload</strong> sets the query <code>style=unload</code>.</li>
	 * </ul>
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @param operation
	 *            <strong>EXPORT</strong> or <strong>UNLOAD</strong>.
	 * @return a byte array that represents the ZIP file, or
	 *         <code>null</code> if the database cannot be found.
	 * @throws HttpClientException
	 */
	private byte[] handleGetRequestWithZipFileResponsePayload(
			String databaseName, InformixSqlOperation operation)
			throws HttpClientException {

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		request.setResourcePath(String
				.format("/%s/%s", "databases", databaseName));

		// Only EXPORT and UNLOAD reach this method; any other value fails before a request is
		// sent.
		switch (operation) {

		case EXPORT:

			request.setQueryString("style=export");
			break;

		case UNLOAD:

			request.setQueryString("style=unload");
			break;

		default:

			throw new IllegalStateException(String.format(
					"Unsupported operation type: %s", operation.toString())); //$NON-NLS-1$
		}

		try {

			get(request, response);

			byte[] bytes = null;
			int status = response.getStatus();
			// 404 means the database does not exist and gives null rather than an exception.
			if (status == 404) {

				return null;

			} else if (status != 200) {

				throw new HttpClientException(response);
			}

			// The raw body is returned without checking that it is a ZIP archive.
			bytes = response.getRawBytes();

			return bytes;

		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#getDatabaseInformation
	 * (java.lang.String)
	 */
	@Override
	public DatabaseInformation getDatabaseInformation(String databaseName)
			throws HttpClientException {

		DatabaseInformation databaseInformation = null;

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Set the resource path as
		// "/databases/YOUR-DATABASE-NAME";
		request.setResourcePath(String
				.format("/%s/%s", "databases", databaseName));

		// Send the message
		try {

			get(request, response);

			int status = response.getStatus();
			// A missing database returns null, so callers must check for null before using the
			// result.
			if (status == 404) {

				return null;

			} else if (status != 200) {

				throw new HttpClientException(response);
			}

			Database database = response.getPayload(Database.class);
			
			// Convert from JAXB to the non-SPI representation
			databaseInformation = convertToDatabaseInformation(database);
			
			return databaseInformation;

		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#getDatabaseConnectionInformation(java.lang.String)
	 */
	@Override
	public DatabaseConnectionInformation getDatabaseConnectionInformation(
			String databaseName) throws HttpClientException {

		DatabaseConnectionInformation databaseConnectionInformation = null;

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Set the resource path as
		// "/databases/YOUR-DATABASE-NAME";
		request.setResourcePath(String.format("/%s/%s", "databases", databaseName));

		// Set the query string.
		// "?style=connection";
		request.setQueryString("style=connection");
		
		// Send the message
		try {

			get(request, response);

			int status = response.getStatus();
			if (status == 404) {

				return null;

			} else if (status != 200) {

				throw new HttpClientException(response);
			}

			// The JAXB payload is converted so that callers see only
			// DatabaseConnectionInformation.
			BaseConnectionInformation baseConnectionInformation = response.getPayload(BaseConnectionInformation.class);
			
			// Convert from JAXB to the non-SPI representation
			databaseConnectionInformation = convertToDatabaseConnectionInformation(baseConnectionInformation);
			
			return databaseConnectionInformation;

		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}
		
	
	/**
	 * Converts the given database connection information to the non-SPI representation
	 * 
	 * @param jaxbBaseConnectionInformation The given database connection information
	 * @return The given database connection information as a non-SPI representation
	 */
	private DatabaseConnectionInformation convertToDatabaseConnectionInformation(BaseConnectionInformation jaxbBaseConnectionInformation) {
		DatabaseConnectionInformation databaseConnectionInformation = new DatabaseConnectionInformation();
		
		databaseConnectionInformation.setDatabaseName(jaxbBaseConnectionInformation.getDatabaseName());
		databaseConnectionInformation.setHost(jaxbBaseConnectionInformation.getHost());
		databaseConnectionInformation.setPort(jaxbBaseConnectionInformation.getPort());
		databaseConnectionInformation.setServer(jaxbBaseConnectionInformation.getServer());
		
		return databaseConnectionInformation;
	}
	
	/**
	 * Converts the given database information to the non-SPI representation
	 * 
	 * @param jaxbDatabase The given database information
	 * @return The given database information as a non-SPI representation
	 */
	private DatabaseInformation convertToDatabaseInformation(Database jaxbDatabase) {
		DatabaseInformation database = new DatabaseInformation();
		
		// The service reports case insensitivity, so the flag is inverted to fit the
		// sensitive-flag form.
		database.setAnsi(jaxbDatabase.isIsAnsi());
		database.setCaseSensitive(!jaxbDatabase.isIsCaseInsensitive());
		// A missing created date or part number in the payload raises NullPointerException here.
		database.setCreationDate(jaxbDatabase.getCreatedDate().toGregorianCalendar().getTimeInMillis());
		database.setLogging(jaxbDatabase.isIsLogging());
		database.setName(jaxbDatabase.getName());
		database.setNls(jaxbDatabase.isIsNls());
		database.setOwner(jaxbDatabase.getOwner());
		database.setPartNumber(jaxbDatabase.getPartNumber().toString());
		
		return database;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#getDatabaseNames()
	 */
	@Override
	public List<String> getDatabaseNames() throws HttpClientException {

		List<String> databaseNames = new ArrayList<String>();

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Set the resource path as
		// "/databases";
		request.setResourcePath(String.format("/%s", "databases"));

		// Send the message
		try {

			get(request, response);

			int status = response.getStatus();
			// A 404 returns null, not an empty list, so callers must handle both.
			if (status == 404) {

				return null;

			} else if (status != 200) {

				throw new HttpClientException(response);
			}

			Databases databases = response.getPayload(Databases.class);
			List<LinkType> links = databases.getLink();

			for (LinkType linkType : links) {

				// Each entry holds the link's href exactly as the service sent it, not a parsed
				// name.
				databaseNames.add(linkType.getHref());
			}

			return databaseNames;

		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#importDatabase(java.lang
	 * .String, byte[])
	 */
	@Override
	public void importDatabase(String databaseName, byte[] bytes)
			throws HttpClientException {

		handlePostWithZipFileRequestPayload(databaseName, bytes,
				InformixSqlOperation.IMPORT);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#loadDatabase(java.lang.String, byte[])
	 */
	@Override
	public void loadDatabase(String databaseName, byte[] bytes)
			throws HttpClientException {

		handlePostWithZipFileRequestPayload(databaseName, bytes,
				InformixSqlOperation.LOAD);
	}

	/**
	 * Posts a request with a ZIP file that is the content of the database.
	 * <p>
	 * The HTTP URI query string is adjusted, depending on the operation:
	 * <ul>
	 * <li><strong>Import</strong> sets the query <code>style=import</code>.</li>
	 * <li><strong>Load</strong> sets the query <code>style=load</code>.</li>
	 * </ul>
	 * </p>
	 * 
	 * @param databaseName
	 *            the name of the database
	 * @param bytes
	 *            an array of bytes that represent a ZIP file.
	 * @param operation
	 *            must be <strong>IMPORT</strong> or <strong>LOAD</strong>.
	 * @throws HttpClientException
	 */
	private void handlePostWithZipFileRequestPayload(String databaseName,
			byte[] bytes, InformixSqlOperation operation)
			throws HttpClientException {

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		request.setResourcePath(String
				.format("/%s/%s", "databases", databaseName)); //$NON-NLS-1$

		switch (operation) {

		case IMPORT:

			request.setQueryString("style=import");
			break;

		case LOAD:

			request.setQueryString("style=load");
			break;

		default:

			throw new IllegalStateException(String.format(
					"Unsupported operation type: %s", operation.toString())); //$NON-NLS-1$
		}

		// The bytes are sent as they are; null or empty arrays are not rejected here.
		request.setRawPayload(bytes);

		// Send the message
		try {

			post(request, response);

			int responseStatus = response.getStatus();
			if (responseStatus != 200) {

				throw new HttpClientException(response);
			}

		} catch (IOException e) {

			e.printStackTrace();

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#getUserNames()
	 */
	@Override
	public List<String> getUserNames() throws HttpClientException {

		List<String> userNames = new ArrayList<String>();

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Set the resource path as
		// "/users"
		request.setResourcePath(String.format("/%s", "users"));

		// Send the message
		try {

			get(request, response);

			int status = response.getStatus();
			if (status == 404) {

				return null;

			} else if (status != 200) {

				throw new HttpClientException(response);
			}

			Users users = response.getPayload(Users.class);
			List<LinkType> links = users.getLink();

			for (LinkType linkType : links) {

				userNames.add(linkType.getHref());
			}

			return userNames;

		} catch (IOException e) {

			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#grantAccess(java.util
	 * .List)
	 */
	@Override
	public boolean grantAccess(List<String> users) throws HttpClientException {

		boolean retValue = false;

		// One request and response pair is reused for every user, and only the resource path is
		// changed on each pass.
		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Users are granted one by one in list order; a failure stops the loop and leaves earlier
		// grants in place. A null list throws NullPointerException, and an empty list sends
		// nothing and returns true.
		for (int i = 0; i < users.size(); i++) {

			request.setResourcePath(String.format("/%s/%s", "users", users.get(i))); //$NON-NLS-1$

			// Send the message
			try {

				post(request, response);

				int responseStatus = response.getStatus();
				if (responseStatus != 200) {

					throw new HttpClientException(response);
				}

			} catch (IOException e) {

				e.printStackTrace();

				throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
			}

		}
		// True is returned only after every user succeeds; failure always comes as an exception,
		// never as false.
		retValue = true;
		return retValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idssql.HttpInformixSqlClient#revokeAccess(java.util
	 * .List)
	 */
	@Override
	public boolean revokeAccess(List<String> users) throws HttpClientException {

		boolean retValue = false;

		HttpClientRequest request = createRequest();

		HttpClientResponse response = createResponse();

		// Revocation runs in list order and stops at the first failure, so earlier users stay
		// revoked; each user must give 204.
		for (int i = 0; i < users.size(); i++) {

			request.setResourcePath(String.format("/%s/%s", "users", users.get(i))); //$NON-NLS-1$

			// Send the message
			try {

				delete(request, response);

				int responseStatus = response.getStatus();
				if (responseStatus != 204) {

					throw new HttpClientException(response);
				}

			} catch (IOException e) {

				e.printStackTrace();

				throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
			}

		}
		retValue = true;
		return retValue;
	}

	/**
	 * Chooses the style query value for ZIP transfers: EXPORT and UNLOAD for GET, IMPORT and LOAD
	 * for POST.
	 */
	private enum InformixSqlOperation {
		EXPORT, IMPORT, UNLOAD, LOAD
	}
}
