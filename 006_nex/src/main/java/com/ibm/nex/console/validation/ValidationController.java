/*
 * Checks that the registry URL in the registryUrl parameter answers, by asking a registry client
 * for its registration ids; the client is the injected one if set, else a new one for that URL.
 * The body gets a success or fail result element. On failure the fail element is written before an
 * exception is thrown, so the caller gets both. A missing, empty or "/registry" URL raises
 * IllegalArgumentException, an unknown host gives code 5005, error IOQCO1000 gives 5006 and a
 * ConnectException gives 5007 with the host.
 */
package com.ibm.nex.console.validation;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * This class is used to validate the registry
 */
public class ValidationController extends AbstractMultiActionController {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009";

	private HttpRegistryClient httpRegistryClient;

	public static final String REGISTRY_URL_PARAMETER = "registryUrl"; //$NON-NLS-1$
	public static Pattern URL_REGEX = Pattern
			.compile("http(s)?://((\\w|\\.)+(:\\d+)?)/(\\w|/)+");

	public HttpRegistryClient getHttpRegistryClient() {
		return httpRegistryClient;
	}

	public void setHttpRegistryClient(HttpRegistryClient httpRegistryClient) {
		this.httpRegistryClient = httpRegistryClient;
	}

	public Object handleValidateRegistry(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String registryURL = request.getParameter(REGISTRY_URL_PARAMETER);
		// The "/registry" match is case-insensitive and rejects a bare path with no scheme or
		// host.
		if (registryURL == null || registryURL.length() == 0
				|| registryURL.equalsIgnoreCase("/registry")) { //$NON-NLS-1$
			response.getOutputStream().write(
					"<result>fail</result>".getBytes("UTF-8")); //$NON-NLS-1$//$NON-NLS-2$
			throw new IllegalArgumentException("Parameter '" + //$NON-NLS-1$
					REGISTRY_URL_PARAMETER
					+ "' was not specified or is malformed"); //$NON-NLS-1$
		}

		try {
			HttpRegistryClient registryClient = createHttpClientFactory(registryURL);

			// The returned ids are discarded; the call only probes whether the registry answers,
			// and any failure lands in the catches below.
			registryClient.getRegistrationIds();
		} catch (UnknownHostException uhe) {
			uhe.printStackTrace();
			response.getOutputStream().write(
					"<result>fail</result>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
			throw new ErrorCodeException("IOQMA", 5005, uhe); //$NON-NLS-1$
		} catch (ErrorCodeException ece) {
			ece.printStackTrace();
			if (ece.getMessageId().equals("IOQCO1000")) { //$NON-NLS-1$
				response.getOutputStream().write(
						"<result>fail</result>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
				throw new ErrorCodeException("IOQMA", 5006, ece); //$NON-NLS-1$
			} else {
				response.getOutputStream().write(
						"<result>fail</result>".getBytes("UTF-8")); //$NON-NLS-1$//$NON-NLS-2$
				throw ece;
			}
		} catch (ConnectException ce) {
			ce.printStackTrace();
			String host = registryURL;
			// create host string for error message
			Matcher m = URL_REGEX.matcher(registryURL);
			if (m.matches()) {
				host = m.group(2);
			}
			response.getOutputStream().write(
					"<result>fail</result>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
			throw new ErrorCodeException("IOQMA", 5007, host); //$NON-NLS-1$
		}
		response.getOutputStream().write(
				"<result>success</result>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$

		return null; // we have nothing to return

	}

	/**
	 * Whenever a client is injected it is returned and registryURL is ignored; only without one is
	 * a new client built for the requested address, on every call.
	 */
	private HttpRegistryClient createHttpClientFactory(String registryURL)
			throws HttpClientException, IOException {
		DefaultClientFactory cf = null;
		if (httpRegistryClient == null) {
			// a client of the address asked for, each time
			cf = new DefaultClientFactory().getClientFactory();
			return cf.createRegistryClient(registryURL);
		}
		return httpRegistryClient;
	}

}
