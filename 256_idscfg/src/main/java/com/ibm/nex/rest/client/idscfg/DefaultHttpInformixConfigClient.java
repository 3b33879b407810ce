/*
 * Reads and replaces the server's onconfig and sqlhosts files over HTTP, using the configuration
 * resource and namespace passed to AbstractHttpClient. Each public method hands a fixed path to
 * one of two private helpers. A helper builds a fresh request and response, sets the resource
 * path, and runs a GET or a PUT. A 404 status gives null or false, any other status except 200
 * throws HttpClientException built from the response, and an IOException is rethrown as
 * HttpClientException.
 */
package com.ibm.nex.rest.client.idscfg;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;

import java.io.IOException;

public class DefaultHttpInformixConfigClient extends AbstractHttpClient implements
		HttpInformixConfigClient, IdsCfgConstants {

	@Deprecated
	public DefaultHttpInformixConfigClient(String url) {
		super(IDS_CFG_RESOURCE, NAMESPACE_URI, url);
	}
	
	public DefaultHttpInformixConfigClient(String url, String user, String password) {
		super(IDS_CFG_RESOURCE, NAMESPACE_URI, url, user, password);
	}

	/**
	 * Returns the onconfig as a string.
	 */
	@Override
	public String getOnconfig() throws HttpClientException {
		return getHttpFile(ONCONFIG_PATH);
	}
	
	@Override
	public String getSqlHosts() throws HttpClientException {
		return getHttpFile(SQL_HOSTS_PATH);
	}
	
	@Override
	public boolean updateOnconfig(String onconfig) throws HttpClientException {
		return updateHttpFile(ONCONFIG_PATH, onconfig);
	}

	@Override
	public boolean updateSqlHosts(String sqlHosts) throws HttpClientException {
		return updateHttpFile(SQL_HOSTS_PATH, sqlHosts);
	}
	
	private String getHttpFile(String filePath) throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// set up the request and the response
		request.setResourcePath(filePath);

		try {
			get(request, response);
			
			int status = response.getStatus();

			// A missing file is not an error here, so callers of the getters must handle a null
			// result.
			if (status == 404) {
				return null;
			}
			
			if (status != 200) {
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException("IOQCO", 1002, e);
		}
		
		// This is reached only after a 200 status, and it returns the body as unparsed text.
		return response.getRawContent();
	}

	private boolean updateHttpFile(String filePath, String fileContents) throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// set up the request and the response
		request.setResourcePath(filePath);

		try {
			// The body is sent as UTF-8 bytes, so fileContents must not be null.
			request.setRawPayload(fileContents.getBytes("UTF-8"));
			doPut(request, response);
			
			int status = response.getStatus();

			// On 404 nothing was written, and this is the only false result; success always
			// returns true.
			if (status == 404) {
				return false;
			}
			
			if (status != 200) {
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException("IOQCO", 1002, e);
		}
		
		return true;
	}

}
