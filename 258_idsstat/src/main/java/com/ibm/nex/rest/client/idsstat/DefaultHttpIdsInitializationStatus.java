package com.ibm.nex.rest.client.idsstat;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idsstat.jaxb.InitStatus;

import java.io.IOException;

/**
 * 
 * Provides the default implementation for accessing IDS initialization status
 * resources via REST.
 * 
 * This class is deprecated.
 * 
 */
@Deprecated
public class DefaultHttpIdsInitializationStatus extends AbstractHttpClient
		implements HttpIdsInitializationStatus, HttpInformixStatusConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2011";
	/**
	 * Set by getInitStaus on the first 200 response and then reused by every getter; after that
	 * the status is never fetched again for the life of this object.
	 */
	private InitStatus initStatus;
	private boolean hasGotStatus;
	
	public DefaultHttpIdsInitializationStatus(String url) {
		super(PREFIX, NAMESPACE_URI, url);
	}
	
	@Override
	@Deprecated
	public boolean isInitialized() throws HttpClientException {
		// Each getter fetches lazily, so the first call to any of them performs the single HTTP
		// GET.
		getInitStaus();
		return initStatus.isInitialized();
	}
	
	@Override
	@Deprecated
	public String getProductName() throws HttpClientException {
		getInitStaus();
		return initStatus.getProductName();
	}
	
	@Override
	@Deprecated
	public String getStatus() throws HttpClientException {
		getInitStaus();
		return initStatus.getStatus();
	}
	
	@Override
	@Deprecated
	public String getUpTime() throws HttpClientException {
		getInitStaus();
		return initStatus.getUpTime();
	}
	
	@Override
	@Deprecated
	public String getSharedMemorySize() throws HttpClientException {
		getInitStaus();
		return initStatus.getSharedMemorySize();
	}
	
	/**
	 * Call the method to retrieve all the individual items
	 * for simplicity
	 * 
	 * @throws HttpClientException
	 */
	@Deprecated
	private void getInitStaus() throws HttpClientException {
		
		if(!hasGotStatus) {
			hasGotStatus = false;
			HttpClientRequest request = createRequest();
			HttpClientResponse response = createResponse();
			request.setResourcePath("/status/init");
			try {
				get(request, response);
			} catch (IOException e) {
				throw new HttpClientException("IOQCO",
						1002,
						e);
			}
			// Any non-200 status, a 404 too, throws without setting hasGotStatus, so the next
			// getter call sends the request again.
			int status = response.getStatus();
			if (status != 200) {
				throw new HttpClientException(response);
			}
			initStatus = response.getPayload(InitStatus.class);
			// Set only after the payload is read, so a failed request or a non-200 status leaves
			// the next call to try again.
			hasGotStatus = true;
		}
	}
}
