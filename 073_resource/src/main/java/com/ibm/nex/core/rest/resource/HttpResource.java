package com.ibm.nex.core.rest.resource;

import java.io.IOException;

/**
 * The interface definition for an HTTP REST service.
 * 
 * 
 */
public interface HttpResource {

	/**
	 * Responsible for handling an HTTP GET request
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws HttpResourceException 
	 */
	void get(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException;

	/**
	 * Responsible for handling a POST request
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 * @throws HttpResourceException 
	 */
	void post(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException;

	/**
	 * Responsible for handling a PUT request
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 * @throws HttpResourceException 
	 */
	void put(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException;

	/**
	 * Responsible for handling a DELETE request
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 * @throws HttpResourceException 
	 */
	void delete(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException;
}
