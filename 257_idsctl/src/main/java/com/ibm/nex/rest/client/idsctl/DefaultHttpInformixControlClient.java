/*
 * Sends start and stop commands for an Informix instance over HTTP POST and reports whether the
 * server says each one succeeded. Each public method builds a fresh request and response and posts
 * through a shared helper, which throws on any status but 200. Only then is a status payload read
 * and its success flag returned.
 */
package com.ibm.nex.rest.client.idsctl;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idsctl.jaxb.StartStatus;
import com.ibm.nex.rest.client.idsctl.jaxb.StopStatus;

import java.io.IOException;

/**
 *         This class provides a Java API for Informix admin
 */
public class DefaultHttpInformixControlClient extends AbstractHttpClient
        implements HttpInformixControlClient, InformixControlConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011, 2012";
	
	/**
	 * Creates a client for the given base URL without credentials.
	 * 
	 * @param url
	 *            eg. {@code http://myhost:myport}
	 */
	@Deprecated
	public DefaultHttpInformixControlClient(String url) {
		super("control", "http://www.ibm.com/optim/xsd/idsctl/9.1.0", url);
	}

	/**
	 * @param url
	 *            eg. {@code http://myhost:myport}
	 * @param user
	 * 				name
	 * @param password
	 */
	public DefaultHttpInformixControlClient(String url, String user,String password) {
		super("control", "http://www.ibm.com/optim/xsd/idsctl/9.1.0", url, user, password);   	
    }

	@Override
	public boolean startInformixInstance() throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// Because the helper throws on any non-200 status, the payload is only read after a 200
		// reply.
		doPostControlWithResourcePath("/start", request,
				response);
		StartStatus payload = response.getPayload(StartStatus.class);

		// The result comes only from the payload's success flag, so a 200 reply can still yield
		// false.
		return payload.isSuccess();
	}

	@Override
	public boolean stopInformixInstance() throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		doPostControlWithResourcePath("/stop", request,
				response);
		StopStatus payload = response.getPayload(StopStatus.class);

		return payload.isSuccess();
	}

	private void doPostControlWithResourcePath(String resourcePath,
			HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException {
		request.setResourcePath(resourcePath);

		try {
			post(request, response);

			int status = response.getStatus();

			// Only 200 passes; for example, 204 or 500 throws an HttpClientException that carries
			// the response.
			switch (status) {
			case 200:
				break;
			default:
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			// An IOException from the post is rethrown as HttpClientException with a fixed code
			// and number, keeping the original as cause.
			throw new HttpClientException("IOQCO", 1002, e);
		}
	}
}
