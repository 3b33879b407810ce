/*
 * Queries a REST security server over HTTP GET to check whether the configured user holds a role,
 * to list registered users, and to fetch one user's details. Each public method builds a URL from
 * the base URL returned by getUrl() and runs the request through the inherited execute. It then
 * maps the status code to a return value or to an HttpClientException with an "IOQCO" code, and
 * releases the connection in a finally block. Error bodies for some statuses go to processPayload,
 * which turns the server's JSON error code into an exception.
 */
package com.ibm.nex.rest.client.security;

import com.google.gson.JsonParseException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.RestClientBase;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.security.json.OptimUser;
import com.ibm.nex.core.rest.security.json.UserItemList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * This class is used to send authorization request to an http REST client. It 
 * uses the Apache HttpClient library to make the actual HTTP requests.
 *
 */
public class DefaultHttpSecurityClient extends RestClientBase  implements HttpSecurityClient, SecurityClientErrors {
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013";
    public static final String AUTHORIZE = "AUTHORIZE";
    public static final String USER = "USER";
    /**
     * Code thrown when an error body cannot be parsed as JSON.
     */
    public static final int SERVER_PAGE_NOT_FOUND = 1046;


		
	/**
	 * @param prefix
	 * @param namespaceURI
	 * @param url
	 *            the URL to the security server, including host and port.
	 * @param userName
	 * @param password
	 */
	public DefaultHttpSecurityClient(String prefix, String namespaceURI,
			String url, String userName, String password) {
		super(prefix, namespaceURI, url, userName, password);
	}

	/**
	 * @param url
	 *            the URL to the security server, including host and port.
	 * @param userName
	 * @param password
	 */
	public DefaultHttpSecurityClient(String url,String userName, String password) {
		// Uses an empty prefix and namespace.
		super("", "", url, userName,password);
	}
	
	@Override
	public boolean isAuthorizedForRole(String role) throws HttpClientException {
		
		String securityUrl = new StringBuilder(String.valueOf(getUrl())).
				append("/").
				append(AUTHORIZE).append("/").
				append(role).toString();
		// The connection is closed in the finally block, as in the user lookups.
		GetMethod method = new GetMethod(securityUrl);
		try {
			int responseCode = execute(method);
			switch (responseCode) {
				case HttpStatus.SC_OK: {
					// Only 200 returns, and the method never returns false. A 401 or any of the
					// four listed error statuses throws 1045 with the user name and "Designer" as
					// message arguments, and other statuses throw 1000.
					return true;
				}
				case HttpStatus.SC_UNAUTHORIZED: {
					throw new HttpClientException("IOQCO", 1045, new String[] { getUserName(), "Designer"});
				}
				case HttpStatus.SC_FORBIDDEN:
				case HttpStatus.SC_NOT_FOUND:
				case HttpStatus.SC_BAD_REQUEST:
				case HttpStatus.SC_INTERNAL_SERVER_ERROR:
					throw new HttpClientException("IOQCO", 1045, new String[] { getUserName(), "Designer"});
				default : {
					throw new HttpClientException("IOQCO", 1000);
				} 
			}
		} catch (IOException e) {
			// An IOException from sending the request is wrapped as code 1002, keeping it as the
			// cause.
			throw new HttpClientException("IOQCO", 1002, e);
		} finally {
			closeConnection(method);
		}
		
	}

	@Override
	public List<OptimUser> getRegisteredUsers() throws HttpClientException {
		String url = getUrl();
		url = String.format("%s/%s", url, USER);
		GetMethod method = new GetMethod(url);
		try {
			int responseCode = execute(method);
			switch (responseCode) {
			case HttpStatus.SC_OK:
				UserItemList itemList = fromJson(method.getResponseBodyAsStream(), UserItemList.class);
				// Returns the items list exactly as parsed from the UserItemList JSON.
				return itemList.getItems();
			case HttpStatus.SC_INTERNAL_SERVER_ERROR:
			case HttpStatus.SC_BAD_REQUEST:
			case HttpStatus.SC_NOT_FOUND:
				// processPayload throws whenever the body parses to a non-null payload. If the
				// payload comes back null, control falls into the 403 case and 1045 is thrown.
				processPayload(method.getResponseBodyAsStream());
			case HttpStatus.SC_FORBIDDEN:
				throw new HttpClientException("IOQCO", 1045);
			case HttpStatus.SC_UNAUTHORIZED:
				throw new HttpClientException("IOQCO", 1040);
			default:
				throw new HttpClientException("IOQCO", 1000);
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		} finally {
			// The response body is consumed inside the try, so parsing completes before the
			// connection is closed here.
			closeConnection(method);
		}

	}

	


	private void processPayload(InputStream inputStream)
			throws IOException, HttpClientException {
		// Error responses carry a JSON error payload.
		RestErrorPayload errorPayload;
		try {
			errorPayload = RestHelper.fromJson(inputStream, RestErrorPayload.class);
			if (errorPayload != null) {			
				// Server code 1049 surfaces the server's own message at ERROR severity. Any other
				// code is rethrown as an IOQCO exception carrying the server's number.
				if (errorPayload.getCode() == 1049) {
					throw new HttpClientException(Severity.ERROR, errorPayload.getMessage());
				}
				throw new HttpClientException("IOQCO", errorPayload.getCode());
			}
		} catch (JsonParseException e) {
			// A body that is not JSON, such as an HTML error page, is reported as 1046.
			throw new HttpClientException("IOQCO", SERVER_PAGE_NOT_FOUND);
		}
	}

	@Override
	public OptimUser getUserDetails(String userId) throws HttpClientException {

		String url = getUrl();
		url = String.format("%s/%s/%s", url, USER, userId);
		GetMethod method = new GetMethod(url);

		try {
			
			int responseCode = execute(method);

			switch (responseCode) {
			case HttpStatus.SC_OK:
				UserItemList itemList = fromJson(method.getResponseBodyAsStream(), UserItemList.class);
				// The single-user response reuses the list wrapper and only its first item is
				// returned. An empty list makes get(0) throw IndexOutOfBoundsException.
				return itemList.getItems().get(0);
			case HttpStatus.SC_INTERNAL_SERVER_ERROR:
			case HttpStatus.SC_BAD_REQUEST:
				// Unlike the user list, this method handles 404 separately. A body that yields no
				// payload ends in 1045.
				processPayload(method.getResponseBodyAsStream());
				throw new HttpClientException("IOQCO",
						1045);
			case HttpStatus.SC_NOT_FOUND:
				// A missing user yields an empty OptimUser rather than null or an exception, so
				// callers must inspect its fields.
				return new OptimUser();
			case HttpStatus.SC_FORBIDDEN:
				throw new HttpClientException("IOQCO", 1045);
			case HttpStatus.SC_UNAUTHORIZED:
				throw new HttpClientException("IOQCO", 1040);
			default:
				throw new HttpClientException("IOQCO", 1000);
			}
				
			
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		} finally {
			closeConnection(method);
		}

	}
}
