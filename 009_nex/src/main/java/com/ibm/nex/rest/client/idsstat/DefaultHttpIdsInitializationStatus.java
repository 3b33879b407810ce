package com.ibm.nex.rest.client.idsstat;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idsstat.jaxb.InitStatus;

import java.io.IOException;

/**
 * The DefaultHttpIdsInitializationStatus class implements the HttpIdsInitializationStatus
 * interface.
 * 
 */


/* 
 * NOTE: this class is deprecated. Use 
 *       {@link DefaultHttpInformixStatusClient}
 *       for any input status usages.
 */
@Deprecated
public class DefaultHttpIdsInitializationStatus extends AbstractHttpClient
		implements HttpIdsInitializationStatus, HttpInformixStatusConstants {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	/**
	 * Cached payload from the first successful status request; it stays null until a 200 response
	 * has been read.
	 */
	private InitStatus initStatus;
	/**
	 * Set only after a 200 response, so a 404 or a failure makes the next accessor call request
	 * the status again.
	 */
	private boolean hasGotStatus;
	/**
	 * Create this client to the specified URL. This URI must be the fully
	 * qualified endpoint of the Status service. For example:
	 * "http://0.0.0.0:8080/org.eclipse.jetty.servletApp/status". This class can
	 * also provide a root context path as the baseUrl. In this case,
	 * "http://0.0.0.0:8080/org.eclipse.jetty.servletApp" is acceptable.
	 * 
	 * @param url
	 */
	public DefaultHttpIdsInitializationStatus(String url) {
		super("status",
				"http://www.ibm.com/optim/xsd/idsstat/9.1.0", url);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rest.client.idsstat.HttpIdsInitializationStatus#
	 * isInitialized()
	 */
	@Override
	@Deprecated
	public boolean isInitialized() throws HttpClientException {
		// Fills initStatus on the first call only; if the service answered 404, an
		// HttpClientException is thrown before initStatus is read.
		getInitStaus();
		return initStatus.isInitialized();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rest.client.idsstat.HttpIdsInitializationStatus#getProductName
	 * ()
	 */
	@Override
	@Deprecated
	public String getProductName() throws HttpClientException {
		getInitStaus();
		return initStatus.getProductName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rest.client.idsstat.HttpIdsInitializationStatus#getStatus
	 * ()
	 */
	@Override
	@Deprecated
	public String getStatus() throws HttpClientException {
		getInitStaus();
		return initStatus.getStatus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rest.client.idsstat.HttpIdsInitializationStatus#getUpTime
	 * ()
	 */
	@Override
	@Deprecated
	public String getUpTime() throws HttpClientException {
		getInitStaus();
		return initStatus.getUpTime();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rest.client.idsstat.HttpIdsInitializationStatus#
	 * getSharedMemorySize()
	 */
	@Override
	@Deprecated
	public String getSharedMemorySize() throws HttpClientException {
		getInitStaus();
		return initStatus.getSharedMemorySize();
	}

	/**
	 * Fetches the init status at most once per instance. Any non-200 status, including a 404,
	 * or an I/O failure, throws with nothing cached.
	 */
	@Deprecated
	private void getInitStaus() throws HttpClientException {
		//check to see if we have the status, since this will most likely never change
		//while the client is used.
		if (!hasGotStatus) {
			// Already false inside this branch; the flag only becomes true after the payload has
			// been stored.
			hasGotStatus = false;
			HttpClientRequest request = createRequest();
			HttpClientResponse response = createResponse();

			// The path is given with a leading slash here, while the newer client uses the
			// relative "init".
			request.setResourcePath("/status/init");
			try {
				get(request, response);
			} catch (IOException e) {
				// I/O failures are wrapped with error code 1002 and an empty argument string,
				// keeping the cause.
				throw new HttpClientException(
						1002,
						Severity.ERROR, "", null, e);
			}

			int status = response.getStatus();
			if (status == 404) {
				throw new HttpClientException(response.getErrorCode(),
						Severity.ERROR, response.getErrorArguments(),
						response.getErrorMessage());
			} else if (status != 200) {
				throw new HttpClientException(response.getErrorCode(),
						Severity.ERROR, response.getErrorArguments(),
						response.getErrorMessage());
			}
			
			initStatus = response.getPayload(InitStatus.class);
			// Set after the payload is stored, so a failure in getPayload leaves the client free
			// to retry.
			hasGotStatus = true;
			
			
		}
	}
}
