package com.ibm.nex.core.rest.client;

import java.io.IOException;

/**
 * A client of an OSEE HTTP resource: sends a request with one of the HTTP methods and fills in
 * the response.
 */
public interface HttpClient {

	/**
	 * @return the URL of the resource
	 */
	public String getUrl();

	/**
	 * @return the user name, or <code>null</code>
	 */
	public String getUserName();

	/**
	 * @return whether a user name and password are set
	 */
	public boolean hasCredentials();

	/**
	 * The response is filled in by the call rather than returned, and all four methods work this
	 * way.
	 */
	public void get(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException;

	public void post(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException;

	public void put(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException;

	public void delete(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException;
}
