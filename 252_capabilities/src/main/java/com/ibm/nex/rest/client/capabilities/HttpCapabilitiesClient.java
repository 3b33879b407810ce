package com.ibm.nex.rest.client.capabilities;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * HttpCapabilitiesClient
 *
 * <p>
 * This interface represents an HTTP client for the capabilities REST API.
 * </p>
 */
public interface HttpCapabilitiesClient {
    
	/**
	 * Get the capabilities from the server.
	 * 
	 * @return The capabilities
	 * @throws HttpClientException when client errors occur
	 * @throws IOException when I/O errors occur
	 */
	public List<String> getCapabilities()
		throws HttpClientException, IOException;
	
}
