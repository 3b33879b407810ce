package com.ibm.nex.rest.client.idscfg;

import com.ibm.nex.core.rest.client.HttpClientException;

/**
 * Defines an interface to Informix configuration operations
 * over HTTP.
 *
 */
public interface HttpInformixConfigClient {
	
	/**
	 * Returns the contents of sqlhosts as a string.
	 * @return a string containing the sqlhosts file contents
	 * @throws HttpClientException if any client errors occur
	 */
	String getSqlHosts() throws HttpClientException;
	
	/**
	 * Updates sqlhosts from a string.
	 * @return true if the file was updated successfully
	 * @throws HttpClientException if any client errors occur
	 */
	boolean updateSqlHosts(String sqlHosts) throws HttpClientException;

	/**
	 * Returns the contents of onconfig as a string.
	 * 
	 * @return a string containing the contents of onconfig
	 * @throws HttpClientException if any client errors occur
	 */
	String getOnconfig() throws HttpClientException;
	
	/**
	 * Updates onconfig from a string.
	 * @return true if the file was updated successfully
	 * @throws HttpClientException if any client errors occur
	 */
	boolean updateOnconfig(String onconfig) throws HttpClientException;

	/**
	 * Get the url
	 * @return the url
	 */
	public String getUrl();

}
