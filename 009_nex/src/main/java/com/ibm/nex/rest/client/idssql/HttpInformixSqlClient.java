package com.ibm.nex.rest.client.idssql;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

/**
 * HTTP client interface of the Informix SQL REST service: databases (create, delete, export,
 * unload, import, load, information) and the users granted access.
 */
public interface HttpInformixSqlClient {

	public void createDatabase(String databaseName, String type) throws HttpClientException;

	public void deleteDatabase(String databaseName) throws HttpClientException;

	/**
	 * @return the ZIP file of the exported database, or <code>null</code> if it is not found
	 */
	public byte[] exportDatabase(String databaseName) throws HttpClientException;

	/**
	 * @return the ZIP file of the unloaded database, or <code>null</code> if it is not found
	 */
	public byte[] unloadDatabase(String databaseName) throws HttpClientException;

	public DatabaseInformation getDatabaseInformation(String databaseName) throws HttpClientException;

	public DatabaseConnectionInformation getDatabaseConnectionInformation(String databaseName)
			throws HttpClientException;

	/**
	 * @return the database names, or <code>null</code> if the service has none
	 */
	public List<String> getDatabaseNames() throws HttpClientException;

	public void importDatabase(String databaseName, byte[] bytes) throws HttpClientException;

	public void loadDatabase(String databaseName, byte[] bytes) throws HttpClientException;

	public List<String> getUserNames() throws HttpClientException;

	public boolean grantAccess(List<String> users) throws HttpClientException;

	public boolean revokeAccess(List<String> users) throws HttpClientException;
}
