package com.ibm.nex.rest.client.capabilities;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DefaultHttpCapabilitiesClient
 *
 * <p>
 * This class is responsible for calling the REST interface to get capabilities.
 * </p>
 *
 */
public class DefaultHttpCapabilitiesClient extends AbstractHttpClient 
implements HttpCapabilitiesClient, CapabilityClientConstants {

	/**
	 * The class copyright statement
	 */
	public static final String COPYRIGHT = "" //$NON-NLS-1$
			+ "" //$NON-NLS-1$
			+ "\ufffd Copyright IBM Corp. 2010";//$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param baseURL The base URL
	 */
	@Deprecated
	public DefaultHttpCapabilitiesClient(String baseURL) {
		super(PREFIX, NAMESPACE_URI, baseURL);
	}

	/**
	 * Constructor.
	 * 
	 * @param baseURL The base URL, e.g. http://localhost:9080 
	 * @param username The user name to use in the HTTP header
	 * @param password The password to use in the HTTP header
	 * 
	 */
	public DefaultHttpCapabilitiesClient(String baseURL, String username, String password) {
		super(PREFIX, NAMESPACE_URI, baseURL, username, password);
	}

	@Override
	public List<String> getCapabilities()
			throws HttpClientException, IOException {
		
		 HttpClientRequest request = createRequest();
		 HttpClientResponse response = createResponse();
		 // The trailing slash is part of the requested resource path.
		 request.setResourcePath("/getCapabilities/"); //$NON-NLS-1$
		 
		 List<String> capabilities = null;
	        try {
	        	get(request, response);
	        } catch (HttpClientException e) {
	        	// The caught exception is dropped; the new one is built only from the response, so
	        	// whatever status or body the failed call left there is what callers see.
	        	throw new HttpClientException(response);
	        } catch  (IOException e) {
	        	// Any I/O failure during the call propagates to the caller as the declared
	        	// IOException.
	        	throw e;
	        }

	        int status = response.getStatus();
	        // A missing resource (404) yields null, so callers must treat null as "no capabilities
	        // available", distinct from an empty list.
	        if (status == 404) {
	            return null;
	        } else if (status != 200) {
	            String message = String.format(
	                    "REST resource request failed (%d)", status);
	            throw createHttpClientException(response, message);
	        }
	        Document document = response.getDocument();
	    
	        Element documentElement = document.getDocumentElement();
	        // Only capability elements directly under the root are read; each id attribute becomes
	        // one entry, so a response with none gives an empty list.
	        List<Element> capabilityElements = 
	        		getChildElementsNS(documentElement, ELEMENT_CAPABILITY);
	        capabilities = new ArrayList<String>();
	        for (Element element : capabilityElements) {
	        	capabilities.add(element.getAttribute(ATTRIBUTE_CAPABILITY_ID));
	        }
	   
	        return capabilities;
	}

}
