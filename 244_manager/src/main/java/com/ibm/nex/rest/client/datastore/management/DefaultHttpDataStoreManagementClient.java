package com.ibm.nex.rest.client.datastore.management;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.httpclient.RestClientBase;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.database.common.ConnectionInformation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

/**
 * The client of the data store management resource of the OCM server
 * (<code>.../rest/datastore</code>). The server web application signs its
 * users in with a login form; {@link #authenticateToOCM(String)} posts the
 * credentials to it and keeps the session cookies, which are then sent with
 * every request.
 */
public class DefaultHttpDataStoreManagementClient extends RestClientBase implements HttpDataStoreManagementClient {

	private Cookie[] cookies;

	public DefaultHttpDataStoreManagementClient(String url, String userName, String password) {
		super("datastore", "http://www.vendor.example/nex/ws/datastore", url, userName, password);
	}

	/**
	 * Gets the URL (the login form page), posts the credentials to
	 * <code>j_security_check</code> of the web application (the URL up to
	 * <code>/rest</code>), which answers with a redirect, and gets the URL
	 * again: a session that is signed in gets it without being sent back to
	 * the login form. Any other answer, or any failure, leaves the cookies
	 * <code>null</code>.
	 */
	@Override
	public void authenticateToOCM(String url) {
		// Cleared first, so a failed attempt never leaves the previous session's cookies in place.
		cookies = null;
		BasicCookieStore cookieStore = new BasicCookieStore();
		HttpClientContext context = HttpClientContext.create();
		context.setCookieStore(cookieStore);
		CloseableHttpClient client = HttpClients.createDefault();
		try {
			HttpGet httpGet = new HttpGet(url);
			String authBaseUrl = url.substring(0, url.indexOf("/rest"));
			HttpPost httpPost = new HttpPost(authBaseUrl + "/j_security_check");
			List<NameValuePair> authData = new ArrayList<NameValuePair>(2);
			authData.add(new BasicNameValuePair("j_username", getUserName()));
			authData.add(new BasicNameValuePair("j_password", getPassword()));
			httpPost.setEntity(new UrlEncodedFormEntity(authData));

			// All three requests share one context and cookie store, so the session cookie set by
			// this first GET goes with the post.
			if (execute(client, httpGet, context) != HttpURLConnection.HTTP_OK) {
				return;
			}
			// Only a 302 counts as a sign-in; any other answer from j_security_check leaves the
			// cookies null.
			if (execute(client, httpPost, context) != HttpURLConnection.HTTP_MOVED_TEMP) {
				return;
			}
			// The status is not checked; the redirects the default client follows and records in
			// the context are what tell a signed-in session from one sent back to the login form.
			execute(client, httpGet, context);
			if (context.getRedirectLocations() != null && !context.getRedirectLocations().isEmpty()) {
				return;
			}
			List<Cookie> cookieList = cookieStore.getCookies();
			// The cookies are copied into an array and passed to setCookies, so every later
			// request carries them.
			cookies = cookieList.toArray(new Cookie[cookieList.size()]);
			setCookies(cookies);
		} catch (Exception e) {
			cookies = null;
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				// nothing to release any more
			}
		}
	}

	/**
	 * Only the status is read; the response is closed at once so the connection is free for the
	 * next request on the same client.
	 */
	private int execute(CloseableHttpClient client, HttpRequestBase method, HttpClientContext context) throws IOException {
		CloseableHttpResponse response = client.execute(method, context);
		try {
			return response.getStatusLine().getStatusCode();
		} finally {
			response.close();
		}
	}

	@Override
	public void setCookies(Cookie[] cookies) {
		// Kept here as well, so getCookies answers the array last set.
		this.cookies = cookies;
		super.setCookies(cookies);
	}

	@Override
	public Cookie[] getCookies() {
		return cookies;
	}

	@Override
	public OptimConnectionItemList getDataStoreConnections() throws HttpClientException {
		return get(createURL(null), OptimConnectionItemList.class);
	}

	@Override
	public ConnectionInformation getDataStoreConnectionById(String id) throws HttpClientException {
		// The id is encoded as a single path segment, so a '/' in it becomes %2F rather than a new
		// segment; the query string is appended after encoding.
		return get(createURL(encode(id)) + "?includePassword=yes", ConnectionInformation.class);
	}

	@Override
	public ConnectionInformation getDataStoreConnectionByName(String name) throws HttpClientException {
		return get(createURL("name/" + encode(name)) + "?includePassword=yes", ConnectionInformation.class);
	}

	@Override
	public JDBCDriverFileContent downloadDriverFiles(String vendor, String version) throws HttpClientException {
		return get(createURL("jdbcdriverjar/" + encode(vendor) + "/" + encode(version)), JDBCDriverFileContent.class);
	}

	/**
	 * Adds each connection in turn; one the server already holds by its name
	 * (409) is left as it is.
	 */
	@Override
	public void addDatastoreConnections(List<ConnectionInformation> connections) throws HttpClientException {
		String url = createURL(null);
		for (ConnectionInformation connection : connections) {
			HttpPost method = new HttpPost(url);
			method.setEntity(new InputStreamEntity(new ByteArrayInputStream(toJson(connection).getBytes())));
			CloseableHttpResponse response = null;
			try {
				response = execute(method);
				int status = response.getStatusLine().getStatusCode();
				// 409 means the server already holds a connection of that name; it is skipped and
				// the loop goes on. Any other status stops the loop, and the connections added
				// before it stay on the server.
				if (status != HttpURLConnection.HTTP_CREATED && status != HttpURLConnection.HTTP_CONFLICT) {
					throw createException(status);
				}
			} catch (IOException e) {
				// An I/O failure gets the same code, 1000, as an unexpected status.
				throw new HttpClientException("IOQCO", 1000, e);
			} finally {
				closeConnection(method, response);
			}
		}
	}

	/**
	 * Gets the JSON object at the URL; <code>null</code> when the server has
	 * none (404). A session that has ended answers with the login form, which
	 * does not parse.
	 */
	private <T> T get(String url, Class<T> type) throws HttpClientException {
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse response = null;
		try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();
			switch (status) {
			case HttpURLConnection.HTTP_OK:
				InputStream responseStream = response.getEntity().getContent();
				T result = fromJson(responseStream, type);
				responseStream.close();
				return result;
			case HttpURLConnection.HTTP_NOT_FOUND:
				// A missing object is not an error: callers get null and must check for it.
				return null;
			default:
				throw createException(status);
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1000, e);
		} finally {
			closeConnection(method, response);
		}
	}

	/**
	 * 401 maps to 1040 and 403 to 1045; every other status maps to 1000.
	 */
	private HttpClientException createException(int status) {
		switch (status) {
		case HttpURLConnection.HTTP_UNAUTHORIZED:
			return new HttpClientException("IOQCO", 1040);
		case HttpURLConnection.HTTP_FORBIDDEN:
			return new HttpClientException("IOQCO", 1045);
		default:
			return new HttpClientException("IOQCO", 1000);
		}
	}

	private String createURL(String path) {
		StringBuilder builder = new StringBuilder(getUrl());
		if (path != null) {
			if (builder.charAt(builder.length() - 1) != '/') {
				builder.append('/');
			}
			builder.append(path);
		}
		return builder.toString();
	}

	private String encode(String value) {
		try {
			// URLEncoder does form encoding, which writes a space as '+'; in a path that must be
			// %20. A '+' in the value is already %2B, so the replace does not touch it. For
			// example, "my db" gives "my%20db" and "a+b" gives "a%2Bb".
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not reached.
			return value;
		}
	}
}
