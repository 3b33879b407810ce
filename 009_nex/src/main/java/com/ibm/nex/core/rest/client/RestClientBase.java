package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.RestBase;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * A base client for the JSON REST services, on Commons HttpClient: it builds the URLs of the
 * service operations and executes methods with the user's credentials.
 */
public class RestClientBase extends RestBase {

	private final String url;

	private final String userName;

	private final String password;

	private final HttpClient client = new HttpClient();

	public RestClientBase(String prefix, String namespaceURI, String url, String userName, String password) {
		super(prefix, namespaceURI);
		if (url == null) {
			throw new IllegalArgumentException("The argument 'url' is null"); //$NON-NLS-1$
		}
		this.url = url;
		this.userName = userName;
		this.password = password;
		if (userName != null && password != null) {
			client.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(userName, password));
			client.getParams().setAuthenticationPreemptive(true);
		}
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
	 * @return the URL of the operation: the client URL, a slash and the operation path
	 */
	protected String createURL(String path) {
		StringBuilder builder = new StringBuilder(url);
		if (!url.endsWith("/") && !path.startsWith("/")) { //$NON-NLS-1$ //$NON-NLS-2$
			builder.append('/');
		}
		return builder.append(path).toString();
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
			method.releaseConnection();
		}
	}
}
