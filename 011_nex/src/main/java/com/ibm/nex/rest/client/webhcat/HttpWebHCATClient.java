package com.ibm.nex.rest.client.webhcat;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.webhcat.json.StatusResponse;
import com.ibm.nex.rest.client.webhcat.json.Table;
import com.ibm.nex.rest.client.webhcat.json.TableResponse;
import com.ibm.nex.rest.client.webhcat.json.VersionResponse;

import java.io.IOException;

/**
 * This interface contains operations that call the WebHCAT REST API
 *
 */
public interface HttpWebHCATClient {

	/**
	 * Check whether WebHCat is running.
	 * 
	 * @return the server status response
	 * @throws HttpClientException
	 *             thrown when HTTP errors occur or when an invalid or null URL
	 *             is set
	 * @throws IOException
	 *             thrown when network errors occur
	 */
	public StatusResponse getStatus() throws HttpClientException, IOException;

	/**
	 * Return a list of supported versions and the current version.
	 * 
	 * @return the server version response
	 * @throws HttpClientException
	 *             thrown when HTTP errors occur or when an invalid or null URL
	 *             is set
	 * @throws IOException
	 *             thrown when network errors occur
	 */
	public VersionResponse getVersion() throws HttpClientException, IOException;

	/**
	 * Create a new table in HCatalog.
	 * 
	 * @param databaseName
	 *            the database to search. Must not be <code>null</code>
	 * @param tableName
	 *            the name of the table to create. Must not be <code>null</code>
	 * @param table
	 *            an object instance describing a new table
	 * @return the server status response
	 * @throws HttpClientException
	 *             thrown when HTTP errors occur or when an invalid or null URL
	 *             is set
	 * @throws IOException
	 *             thrown when network errors occur
	 */
	public TableResponse createTable(String databaseName, String tableName,
			Table table) throws HttpClientException, IOException;

	/**
	 * Drop a table
	 * 
	 * @param databaseName
	 *            the database to search. Must not be <code>null</code>
	 * @param tableName
	 *            the name of the table to delete. Must not be <code>null</code>
	 * @return the server status response
	 * @throws HttpClientException
	 *             thrown when HTTP errors occur or when an invalid or null URL
	 *             is set
	 * @throws IOException
	 *             thrown when network errors occur
	 */
	public TableResponse dropTable(String databaseName, String tableName)
			throws HttpClientException, IOException;

}
