package com.ibm.nex.rest.client.idsctl;

import com.ibm.nex.core.rest.client.HttpClientException;

/**
 * The client of the HTTP Informix control resource.
 */
public interface HttpInformixControlClient {

	/**
	 * Both calls report through a boolean; request errors are declared as HttpClientException.
	 */
	boolean startInformixInstance() throws HttpClientException;

	boolean stopInformixInstance() throws HttpClientException;
}
