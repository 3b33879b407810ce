package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.RestBase;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * A base client for the JSON REST services, on Commons HttpClient: it executes methods with the
 * user's credentials.
 */
public class RestClientBase extends RestBase {

	private final String url;

	private final String userName;

	private final String password;

	private final HttpClient client = new HttpClient();

	private final java.net.URL parsedUrl;

	public RestClientBase(String url) {
		this(url, null, null);
	}

	public RestClientBase(String url, String userName, String password) {
		super();
		// Parsed first, so a null, empty, malformed or non-HTTP URL fails before any field is set.
		this.parsedUrl = parseURL(url);
		this.url = url;
		this.userName = userName;
		this.password = password;
		setCredentials();
	}

	public RestClientBase(String prefix, String namespaceURI, String url, String userName, String password) {
		super(prefix, namespaceURI);
		this.parsedUrl = parseURL(url);
		this.url = url;
		this.userName = userName;
		this.password = password;
		setCredentials();
	}

	/**
	 * Only a non-empty http or https URL is accepted.
	 */
	private static java.net.URL parseURL(String url) {
		if (url == null) {
			throw new IllegalArgumentException("The argument 'url' is null"); //$NON-NLS-1$
		}
		if (url.length() == 0) {
			throw new IllegalArgumentException("The argument 'url' is empty"); //$NON-NLS-1$
		}
		java.net.URL parsed;
		try {
			parsed = new java.net.URL(url);
		} catch (java.net.MalformedURLException e) {
			throw new IllegalArgumentException("The argument 'url' is not a valid URL", e); //$NON-NLS-1$
		}
		String scheme = parsed.getProtocol();
		if (!scheme.equals("http") && !scheme.equals("https")) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException("The argument 'url' is not an HTTP or HTTPS URL"); //$NON-NLS-1$
		}
		return parsed;
	}

	private void setCredentials() {
		if (hasCredentials()) {
			// AuthScope.ANY offers these credentials to any host, port and realm the client
			// contacts.
			client.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(userName, password));
			// Preemptive, so the first request carries basic credentials without waiting for a
			// challenge.
			client.getParams().setAuthenticationPreemptive(true);
		}
	}

	public String getScheme() {
		return parsedUrl.getProtocol();
	}

	public String getHost() {
		return parsedUrl.getHost();
	}

	/**
	 * @return the port of the URL, or the default port of its scheme when it names none
	 */
	public int getPort() {
		int port = parsedUrl.getPort();
		return port != -1 ? port : parsedUrl.getDefaultPort();
	}

	public boolean hasCredentials() {
		// Both must be set; a user name without a password sends no credentials.
		return userName != null && password != null;
	}

	public String getUrl() {
		return url;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Executes the method.
	 * 
	 * @return the HTTP status code
	 */
	protected int execute(HttpMethod method) throws IOException {
		return client.executeMethod(method);
	}

	/**
	 * Releases the connection of the method.
	 */
	protected void closeConnection(HttpMethod method) {
		if (method != null) {
			// Null is ignored, so this can run in a finally block even when no method was created.
			method.releaseConnection();
		}
	}
}
