package com.ibm.nex.core.rest.httpclient;

import com.ibm.nex.core.rest.RestBase;
import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * The base of the REST clients that talk JSON over Apache HttpClient 4: it
 * holds the server URL and the credentials (sent as basic authentication), and
 * keeps the cookies of the session.
 */
public class RestClientBase extends RestBase {

	private String url;

	private String userName;

	private String password;

	/**
	 * This one store is set both on the built client and on each request's context. Cookies from
	 * setCookies and from replies therefore last for the client's whole session.
	 */
	private BasicCookieStore cookieStore = new BasicCookieStore();

	private CloseableHttpClient client;

	public RestClientBase(String prefix, String namespaceURI, String url, String userName, String password) {
		super(prefix, namespaceURI);
		// Only the URL is required. A null user name or password just leaves requests without
		// basic credentials.
		if (url == null) {
			throw new IllegalArgumentException("The argument 'url' is null");
		}
		this.url = url;
		this.userName = userName;
		this.password = password;

		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		// Both parts are needed: with either one null, no credentials are registered for any
		// scope.
		if (userName != null && password != null) {
			credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(userName, password));
		}
		client = HttpClients.custom().setDefaultCredentialsProvider(credentialsProvider)
				.setDefaultCookieStore(cookieStore).build();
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
	 * Adds the cookies to those sent with every request.
	 */
	public void setCookies(Cookie[] cookies) {
		if (cookies != null) {
			cookieStore.addCookies(cookies);
		}
	}

	/**
	 * Executes the method; the caller must pass the response to
	 * {@link #closeConnection(HttpRequestBase, CloseableHttpResponse)}.
	 */
	public CloseableHttpResponse execute(HttpRequestBase method) throws HttpClientException, IOException {
		HttpClientContext context = HttpClientContext.create();
		// Each call gets a fresh context but shares the store, so session cookies carry from one
		// request to the next.
		context.setCookieStore(cookieStore);
		return client.execute(method, context);
	}

	/**
	 * Releases the connection of the method and closes the response, which may
	 * be <code>null</code>.
	 */
	public void closeConnection(HttpRequestBase method, CloseableHttpResponse response) {
		try {
			if (response != null) {
				response.close();
			}
		} catch (IOException e) {
			// The connection is released below all the same.
		} finally {
			// This runs even when the response is null or close fails, so the connection always
			// goes back to the manager.
			method.releaseConnection();
		}
	}
}
