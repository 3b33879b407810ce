/*
 * Calls the WebHCAT REST service over HTTP, using the connection settings and the execute, toJson
 * and fromJson helpers inherited from RestClientBaseHive. Each public operation builds a request
 * URL with createURL and sends a GET, PUT or DELETE through execute. A 200 response body is parsed
 * from JSON into the matching response type, and any other status goes to
 * throwExceptionForStatusCode, which turns it into an HttpClientException. The response is closed
 * in a finally block however the call ends.
 */
package com.ibm.nex.rest.client.webhcat;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.RestClientBaseHive;
import com.ibm.nex.rest.client.webhcat.json.StatusResponse;
import com.ibm.nex.rest.client.webhcat.json.Table;
import com.ibm.nex.rest.client.webhcat.json.TableResponse;
import com.ibm.nex.rest.client.webhcat.json.VersionResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * An implementation of the <code>HttpWebHCATClient</code> interface
 * that represents a default WebHCAT client. 
 *
 */
public class DefaultHttpWebHCATClient extends RestClientBaseHive implements HttpWebHCATClient, HttpWebHCATErrors {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	/**
	 * Holds no state of its own; all four values go to the base class.
	 */
	public DefaultHttpWebHCATClient(String url, String userName,
			String password, String principal) {
		super(url, userName, password, principal);
	}

	@Override
	public StatusResponse getStatus() throws HttpClientException, IOException {

		// Status takes no path parameters, so the empty map gives a URL ending in
		// templeton/v1/status?user.name=... with no extra segments.
		Map<URLParameter, String> urlParameters = new HashMap<URLParameter, String>();
		String url = createURL(Area.STATUS, urlParameters);
		HttpGet method = new HttpGet(url);

		// Stays null until execute returns, so the finally block closes only a response that was
		// actually obtained.
		CloseableHttpResponse httpResponse = null;

		try {
			// Only HttpException is caught here; an IOException from execute reaches the caller
			// after the finally block runs.
			try {
				httpResponse = execute(method);
			} catch (HttpException e) {
				e.printStackTrace();
			}

			int status = httpResponse.getStatusLine().getStatusCode();
			// Only 200 counts as success; any other code, including other 2xx codes, goes to the
			// error mapping.
			if (status == 200) {
				// The JSON parsed here is the response body.
				return fromJson(EntityUtils.toString(
						httpResponse.getEntity()), StatusResponse.class);
			} else {
				// Always throws, so the method leaves here on every non-200 status.
				throwExceptionForStatusCode(status, method);
			}
		} finally {
			if (httpResponse != null) {
				httpResponse.close();
			}
		}

		// Not reached on any path, because every non-200 status throws, but Java still needs a
		// return here since it cannot tell that the helper always throws.
		return null;
	}

	@Override
	public VersionResponse getVersion() throws HttpClientException, IOException {

		Map<URLParameter, String> urlParameters = new HashMap<URLParameter, String>();
		// Like status, version takes no path parameters and maps to templeton/v1/version.
		String url = createURL(Area.VERSION, urlParameters);
		HttpGet method = new HttpGet(url);

		CloseableHttpResponse httpResponse = null;

		try {
			try {
				httpResponse = execute(method);
			} catch (HttpException e) {
				e.printStackTrace();
			}
			int status = httpResponse.getStatusLine().getStatusCode();
			if (status == 200) {
				return fromJson(EntityUtils.toString(
						httpResponse.getEntity()), VersionResponse.class);
			} else {
				throwExceptionForStatusCode(status, method);
			}
		} finally {
			if (httpResponse != null) {
				httpResponse.close();
			}
		}

		return null;
	}

	@Override
	public TableResponse createTable(String databaseName, String tableName,
			Table table) throws HttpClientException, IOException {

		// Nulls are rejected before a URL is built, so an invalid call sends no request.
		if (databaseName == null) {
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null"); //$NON-NLS-1$
		}

		if (tableName == null) {
			throw new IllegalArgumentException(
					"The argument 'tableName' is null"); //$NON-NLS-1$
		}

		if (table == null) {
			throw new IllegalArgumentException("The argument 'table' is null"); //$NON-NLS-1$
		}

		Map<URLParameter, String> urlParameters = new HashMap<URLParameter, String>();
		// Insertion order does not matter; createURL emits DATABASE before TABLE, giving a path
		// like ddl/database/<db>/table/<table>.
		urlParameters.put(URLParameter.DATABASE, databaseName);
		urlParameters.put(URLParameter.TABLE, tableName);
		String url = createURL(Area.DDL, urlParameters);
		HttpPut method = new HttpPut(url);
		// Tells the server that the PUT body is JSON.
		method.setHeader("Content-Type", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$

		CloseableHttpResponse httpResponse = null;

		try {
			// The body is the Table as serialized by toJson; because the entity is built inside
			// the try, an encoding failure still passes through the finally while httpResponse is
			// null.
			method.setEntity(new StringEntity(toJson(table)));
			try {
				httpResponse = execute(method);
			} catch (HttpException e) {
				e.printStackTrace();
			}

			int status = httpResponse.getStatusLine().getStatusCode();
			if (status == 200) {
				return fromJson(EntityUtils.toString(
						httpResponse.getEntity()), TableResponse.class);
			} else {
				throwExceptionForStatusCode(status, method);
			}
		} finally {
			if (httpResponse != null) {
				httpResponse.close();
			}
		}

		return null;
	}

	@Override
	public TableResponse dropTable(String databaseName, String tableName)
			throws HttpClientException, IOException {

		if (databaseName == null) {
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null"); //$NON-NLS-1$
		}

		if (tableName == null) {
			throw new IllegalArgumentException(
					"The argument 'tableName' is null"); //$NON-NLS-1$
		}

		Map<URLParameter, String> urlParameters = new HashMap<URLParameter, String>();
		urlParameters.put(URLParameter.DATABASE, databaseName);
		urlParameters.put(URLParameter.TABLE, tableName);
		String url = createURL(Area.DDL, urlParameters);
		// Sends DELETE to the same ddl/database/table path that createTable sends its PUT to.
		HttpDelete method = new HttpDelete(url);

		CloseableHttpResponse httpResponse = null;

		try {
			try {
				httpResponse = execute(method);
			} catch (HttpException e) {
				e.printStackTrace();
			}

			int status = httpResponse.getStatusLine().getStatusCode();
			if (status == 200) {
				return fromJson(EntityUtils.toString(
						httpResponse.getEntity()), TableResponse.class);
			} else {
				throwExceptionForStatusCode(status, method);
			}
		} finally {
			if (httpResponse != null) {
				httpResponse.close();
			}
		}

		return null;
	}

	/**
	 * Create a valid URL String to execute a WebHCAT call
	 * 
	 * @param area
	 *            the WebHCAT {@link Area} to execute. Must not be null
	 * @param urlParameters
	 *            a optional list of parameters to add into the request path.
	 *            Must not be null.
	 * @return a valid WebHCAT Call to execute
	 */
	private String createURL(Area area, Map<URLParameter, String> urlParameters) throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();

		String url = getUrl();
		builder.append(url);
		// Adds a slash only when it is missing, so both "base" and "base/" become
		// "base/templeton/v1/".
		if (!url.endsWith("/")) { //$NON-NLS-1$
			builder.append('/');
		}
		builder.append("templeton/v1/"); //$NON-NLS-1$
		// The lower-cased area name is the path segment, so Area.DDL becomes ddl.
		builder.append(area.name().toLowerCase());

		// Iterates over the enum rather than the map, so segments always come in DATABASE, TABLE,
		// COLUMN, PROPERTY order and keys that are not in the map are skipped.
		for (URLParameter urlParameter : URLParameter.values()) {
			String urlValue = urlParameters.get(urlParameter);
			if (urlValue != null) {
				builder.append('/');
				builder.append(urlParameter.name().toLowerCase());
				builder.append('/');
				// Path values are appended as given; only the user name below is URL-encoded.
				builder.append(urlValue);
			}
		}

		String userName = getUserName();
		if (userName == null) {
			// Falls back to the JVM's user.name property when the client has no user name.
			userName = System.getProperty("user.name"); //$NON-NLS-1$
		}

		builder.append('?');
		builder.append("user.name="); //$NON-NLS-1$
		// UTF-8 form encoding turns a name such as "a b" into "a+b" in the query.
		builder.append(URLEncoder.encode(userName, "UTF-8")); //$NON-NLS-1$

		return builder.toString();
	}

	/**
	 * Throw an exception based on the HTTP <code>statusCode</code> value.
	 * 
	 * @param statusCode
	 *            the HTTP status code value to convert to a
	 *            <code>HttpClientException</code> exception
	 * @param method
	 *            the request that produced the status code
	 * @throws HttpClientException
	 *             always, with an error code matching <code>statusCode</code>
	 * @throws IOException
	 */
	private void throwExceptionForStatusCode(int statusCode, HttpRequestBase method)
			throws HttpClientException, IOException {
		int errorCode;
		// Maps 400, 401 and 403 to their own codes; 404 and every other status share the generic
		// failed-to-process code.
		switch (statusCode) {
		case 400:
			errorCode = ERROR_CODE_BAD_REQUEST;
			break;
		case 401:
			errorCode = ERROR_CODE_UNAUTHORIZED;
			break;
		case 403:
			errorCode = ERROR_CODE_FORBIDDEN;
			break;
		case 404:
		default:
			errorCode = ERROR_CODE_WEB_HCAT_FAILED_TO_PROCESS;
			break;

		}
		// Thrown unconditionally, so this method never returns normally.
		throw new HttpClientException("IOQCO", //$NON-NLS-1$
				errorCode);
	}

}
