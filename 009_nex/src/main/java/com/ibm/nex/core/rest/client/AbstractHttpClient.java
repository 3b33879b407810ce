package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.MimeOutputHelper;
import com.ibm.nex.core.rest.RestBase;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientRequest;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientResponse;
import com.ibm.nex.core.rest.resource.servlet.Method;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import org.w3c.dom.Document;

/**
 * Provides the abstract base for HTTP client classes.
 * 
 */
public abstract class AbstractHttpClient extends RestBase implements
		HttpClient {

	// Constants

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	// Static Data

	private static int nonceCount = 0;

	private static Random random = new Random(System.currentTimeMillis());

	// Data

	private String url;

	private String userName;

	private String password;

	/**
	 * Constructs an instance of <code>AbstractHttpClient</code> with the
	 * specified namespace prefix, namespace URI, URL address, user name, and
	 * password.
	 * 
	 * @param namespacePrefix
	 *            the namespace prefix (e.g. <code>ivk</code>)
	 * @param namespaceURI
	 *            the namespace URI
	 * @param url
	 *            the URL address to the server
	 * @param userName
	 *            the user name to be used for authentication with the server
	 * @param password
	 *            the password to be used for authentication with the server
	 */
	public AbstractHttpClient(String namespacePrefix, String namespaceURI,
			String url, String userName, String password) {
		// The URL is the only argument checked; a null or empty user name or password is accepted
		// here and only makes hasCredentials() return false.
		super(namespacePrefix, namespaceURI);
		if (url == null) {
			throw new IllegalArgumentException("The argument 'url' is null");
		}

		this.url = url;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Constructs an instance of <code>AbstractHttpClient</code> with the
	 * specified namespace prefix, namespace URI, and URL address.
	 * 
	 * @param namespacePrefix
	 *            the namespace prefix (e.g. <code>ivk</code>)
	 * @param namespaceURI
	 *            the namespace URI
	 * @param url
	 *            the URL address to the server
	 */
	public AbstractHttpClient(String namespacePrefix, String namespaceURI,
			String url) {
		this(namespacePrefix, namespaceURI, url, null, null);
	}

	/**
	 * Returns the URL address.
	 * 
	 * @return the URL address
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Returns the user name.
	 * 
	 * @return the user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the password.
	 * 
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Returns <code>true</code> if both the {@link #getUserName() user name} and
	 * {@link #getPassword() password} are available, <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if both the {@link #getUserName() user name} and
	 * {@link #getPassword() password} are available, <code>false</code> otherwise.
	 */
	public boolean hasCredentials() {
		boolean hasCredentials = false;
		// Empty strings count as missing. A client built with "" credentials fails with an error
		// when challenged instead of sending empty credentials.
		if (userName != null && password != null && !userName.isEmpty()
				&& !password.isEmpty()) {
			hasCredentials = true;
		}
		return hasCredentials;
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClient#get(com.ibm.nex.core.rest.client.HttpClientRequest,
	 *      com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	public final void get(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// The post hook always runs, with success true only when both the pre hook and doGet
		// returned normally. An exception thrown by the post hook replaces any exception already
		// in flight.
		boolean success = false;
		try {
			preGet(request, response);
			doGet(request, response);
			success = true;
		} finally {
			postGet(request, response, success);
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClient#post(com.ibm.nex.core.rest.client.HttpClientRequest,
	 *      com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	public final void post(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// Same contract as get: postPost runs in every case and learns through the flag whether
		// prePost and doPost completed.
		boolean success = false;
		try {
			prePost(request, response);
			doPost(request, response);
			success = true;
		} finally {
			postPost(request, response, success);
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClient#put(com.ibm.nex.core.rest.client.HttpClientRequest,
	 *      com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	public final void put(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// Same contract as get: postPut runs in every case and learns through the flag whether
		// prePut and doPut completed.
		boolean success = false;
		try {
			prePut(request, response);
			doPut(request, response);
			success = true;
		} finally {
			postPut(request, response, success);
		}
	}

	/**
	 * @see com.ibm.nex.core.rest.client.HttpClient#delete(com.ibm.nex.core.rest.client.HttpClientRequest,
	 *      com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	public final void delete(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// Same contract as get: postDelete runs in every case and learns through the flag whether
		// preDelete and doDelete completed.
		boolean success = false;
		try {
			preDelete(request, response);
			doDelete(request, response);
			success = true;
		} finally {
			postDelete(request, response, success);
		}
	}

	/**
	 * Creates and returns an HTTP client request.
	 * 
	 * @return an HTTP client request
	 */
	protected HttpClientRequest createRequest() {
		return new DefaultHttpClientRequest();
	}

	/**
	 * Creates and returns an HTTP client response.
	 * 
	 * @return an HTTP client response
	 */
	protected HttpClientResponse createResponse() {
		return new DefaultHttpClientResponse();
	}

	/**
	 * Performs processing before sending the HTTP <code>GET</code> request. This
	 * method is called by {@link #get(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void preGet(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Performs the HTTP <code>GET</code> request. This method is called by
	 * {@link #get(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void doGet(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException {
		doRequest(Method.GET, request, response);
	}

	/**
	 * Performs processing after sending the HTTP <code>GET</code> request. This
	 * method is called by {@link #get(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @param success
	 *            <code>true</code> if the <code>GET</code> succeeded,
	 *            <code>false</code> otherwise
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void postGet(HttpClientRequest request,
			HttpClientResponse response, boolean success)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Performs processing before sending the HTTP <code>POST</code> request. This
	 * method is called by {@link #post(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void prePost(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// No default implementation
	}

	/**
	 * Performs the HTTP <code>POST</code> request. This method is called by
	 * {@link #post(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void doPost(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		doRequest(Method.POST, request, response);
	}

	/**
	 * Performs processing after sending the HTTP <code>POST</code> request. This
	 * method is called by {@link #post(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @param success
	 *            <code>true</code> if the <code>POST</code> succeeded,
	 *            <code>false</code> otherwise
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void postPost(HttpClientRequest request,
			HttpClientResponse response, boolean success)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Performs processing before sending the HTTP <code>PUT</code> request. This
	 * method is called by {@link #put(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void prePut(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Performs the HTTP <code>PUT</code> request. This method is called by
	 * {@link #put(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void doPut(HttpClientRequest request, HttpClientResponse response)
			throws HttpClientException, IOException {
		doRequest(Method.PUT, request, response);
	}

	/**
	 * Performs processing after sending the HTTP <code>PUT</code> request. This
	 * method is called by {@link #put(HttpClientRequest, HttpClientResponse)}
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @param success
	 *            <code>true</code> if the <code>PUT</code> succeeded,
	 *            <code>false</code> otherwise
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void postPut(HttpClientRequest request,
			HttpClientResponse response, boolean success)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Performs processing before sending the HTTP <code>DELETE</code> request. This
	 * method is called by
	 * {@link #delete(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void preDelete(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		// No default implementation
	}

	/**
	 * Performs the HTTP <code>DELETE</code> request. This method is called by
	 * {@link #delete(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void doDelete(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException,
			IOException {
		doRequest(Method.DELETE, request, response);
	}

	/**
	 * Performs processing after sending the HTTP <code>DELETE</code> request. This
	 * method is called by
	 * {@link #delete(HttpClientRequest, HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @param response
	 *            the HTTP client response
	 * @param success
	 *            <code>true</code> if the <code>DELETE</code> succeeded,
	 *            <code>false</code> otherwise
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void postDelete(HttpClientRequest request,
			HttpClientResponse response, boolean success)
			throws HttpClientException, IOException {
		// No default implementation
	}

	/**
	 * Creates a request URL based on the specified HTTP client request. This
	 * method is called by
	 * {@link #doRequest(Method, com.ibm.nex.core.rest.client.HttpClientRequest, com.ibm.nex.core.rest.client.HttpClientResponse)}.
	 * 
	 * @param request
	 *            the HTTP client request
	 * @return a request URL
	 * @throws MalformedURLException
	 *             if a malformed URL exception occurs
	 */
	protected URL createRequestURL(HttpClientRequest request)
			throws MalformedURLException {
		StringBuilder builder = new StringBuilder();
		// The base URL is used exactly as given. The resource path is appended directly, so a base
		// URL ending in "/" produces a double slash.
		builder.append(url);

		String resourcePath = request.getResourcePath();
		if (resourcePath != null) {
			resourcePath = getEncodedResourcePath(resourcePath);

			builder.append(resourcePath);
		}
		String queryString = request.getQueryString();
		// The query string is appended as is; the caller must have encoded it already.
		if (queryString != null) {
			builder.append('?');
			builder.append(queryString);
		}

		return new URL(builder.toString());
	}

	private String getEncodedResourcePath(String resourcePath)
			throws MalformedURLException {
		String encodedResourcePath = null;
		try {
			// Tweak of single slash for a root path
			if (resourcePath.equals("/")) {
				encodedResourcePath = resourcePath;
			} else {

				// Each segment is encoded on its own so that the separating slashes survive. Empty
				// segments are dropped, so "a b//c/" becomes "/a+b/c/". URLEncoder writes a space
				// as '+'.
				String[] resourcePaths = resourcePath.split("/");
				StringBuffer buffer = new StringBuffer();
				for (String eachResourcePath : resourcePaths) {
					if (!eachResourcePath.isEmpty()) {
						eachResourcePath = URLEncoder.encode(eachResourcePath,
								"UTF-8");
						buffer.append("/");
						buffer.append(eachResourcePath);
					}
				}
				// The split drops a trailing slash, so keep it
				if (resourcePath.endsWith("/")) {
					buffer.append("/");
				}
				encodedResourcePath = buffer.toString();
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available, so this branch only converts the checked exception into
			// the method's declared type.
			throw new MalformedURLException(e.getMessage());
		}
		return encodedResourcePath;
	}

	/**
	 * Performs a copy of the input stream to the output stream.
	 * 
	 * @param inputStream
	 *            the input stream
	 * @param outputStream
	 *            the output stream
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected void copy(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		int l;
		byte[] buffer = new byte[4096];
		// The loop stops on the first read that returns 0 or -1 (end of stream), then flushes but
		// does not close either stream.
		do {
			l = inputStream.read(buffer);
			if (l > 0) {
				outputStream.write(buffer, 0, l);
			}
		} while (l > 0);
		outputStream.flush();
	}

	/**
	 * Creates an HTTP connection based on the specified request URL and method.
	 * This method is called by
	 * {@link #doRequest(Method, com.ibm.nex.core.rest.client.HttpClientRequest, com.ibm.nex.core.rest.client.HttpClientResponse)}
	 * . The HTTP connection can be customized by overriding this method.
	 * 
	 * @param url
	 *            the request URL
	 * @param method
	 *            the request method (e.g. <code>GET</code>, <code>POST</code>,
	 *            etc.)
	 * @return an HTTP connection
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	protected HttpURLConnection createConnection(URL url, Method method)
			throws HttpClientException, IOException {
		String protocol = url.getProtocol();
		// Only http and https are accepted, because the connection is cast to HttpURLConnection
		// below.
		if (!protocol.equalsIgnoreCase("http")
				&& !protocol.equalsIgnoreCase("https")) {
			throw new HttpClientException("IOQCO", 1020);
		}
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setUseCaches(false);
		connection.setAllowUserInteraction(false);
		connection.setRequestMethod(method.name());
		// Only POST and PUT are opened for output, since only they are allowed to carry a document
		// body further down.
		if (method == Method.POST || method == Method.PUT) {
			connection.setDoOutput(true);
		}

		// This advertises the two response formats that MimeInputHelper parses in doRequest.
		connection.setRequestProperty("Accept", "multipart/related, text/xml");

		return connection;
	}

	/**
	 * Sends the request and, when the server answers with an authentication challenge, sends it
	 * once more with credentials. The authorization header or session cookie gained on the first
	 * pass is kept in the locals declared below for the retry.
	 */
	private void doRequest(Method method, HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException, IOException {

		boolean retry = false;

		String authorization = null;
		String cookie = null;

		HttpURLConnection connection = null;
		int tries = 0;

		// The default Authenticator is JVM-wide, so in a UI product this affects every
		// HttpURLConnection in the process, not only this client.
		if (System.getProperty("eclipse.product") != null) {
			debug("Running in a UI-based eclipse application");
			Authenticator.setDefault(new HttpClientAuthenticator());
		} else {
			debug("Running in a headless eclipse application");
		}

		do {
			tries++;

			// The URL and connection are rebuilt on each pass, because a disconnected
			// HttpURLConnection cannot be reused.
			URL url = createRequestURL(request);
			connection = createConnection(url, method);
			connection.setRequestProperty("Locale", request.getLocale()
					.toString());

			if (authorization != null) {
				connection.setRequestProperty("Authorization", authorization);
			}

			if (cookie != null) {
				connection.setRequestProperty("Cookie", cookie);
			}
			// The raw payload is written before any document, so both together would be sent one
			// after the other on the same stream under the document's Content-Type.
			if (request.getRawPayload() != null) {
				connection
						.setRequestProperty("Content-Type", "application/zip");
				connection.getOutputStream().write(request.getRawPayload());
			}

			Document document = request.getDocument();

			// A document may only travel with POST or PUT. Attachments without a document are
			// rejected for every method because there is no multipart body to carry them.
			if ((method == Method.POST || method == Method.PUT)
					&& document != null) {
				MimeOutputHelper helper = new MimeOutputHelper(document,
						request.getAttachments());
				connection.setRequestProperty("Content-Type",
						helper.getContentType());
				try {
					helper.writeContent(connection.getOutputStream());
				} catch (RestException e) {
					throw new HttpClientException("IOQCO", 1024, e);
				}
			} else if (document != null) {
				throw new HttpClientException("IOQCO", 1022, method.toString());
			} else if (request.hasAttachments()) {
				throw new HttpClientException("IOQCO", 1023, method.toString());
			}
			try {
				// Reading the challenge calls getResponseCode(), which sends the request. Every
				// header and body write must happen before this point.
				Authorization challenge = getAuthorizationChallenge(connection);

				if (challenge != null) {
					// At most one authentication retry happens. A second challenge means the
					// credentials were not accepted, so the loop ends with an error instead of
					// retrying forever.
					if (tries > 1) {
						throw new HttpClientException("IOQCO", 1040);
					}
					if (!hasCredentials()) {
						throw new HttpClientException("IOQCO", 1041, challenge.name());
					}
					// INVALID and any other value reach the default branch; only the three handled
					// schemes lead to a retry.
					switch (challenge) {
					case BASIC:
						authorization = handleBasicAuthentication(connection);
						retry = true;
						break;
					case DIGEST:
						authorization = handleDigestAuthentication(connection);
						retry = true;
						break;
					case FORM:
						cookie = handleFormBasedAuthentication(connection);
						retry = true;
						break;
					default:
						throw new HttpClientException("IOQCO", 1042);
					}
				} else {
					retry = false;
				}

				// The finally block still disconnects this connection before the loop starts the
				// next pass.
				if (retry) {
					continue;
				}

				// If the content is a multipart message then get the rawContent
				// and document
				String contentType = connection.getContentType();

				// Determine if there is an explicit server error
				String headerValue = connection.getHeaderField("Error-Code");
				if (headerValue != null) {
					try {
						// A non-numeric Error-Code header is ignored and leaves the response's
						// error code as it was.
						int code = Integer.parseInt(headerValue);
						response.setErrorCode(code);
					}
					catch (NumberFormatException nfe) {
						// Ignore a malformed error code
					}
				} 

				headerValue = connection.getHeaderField("Error-Message");
				// The error message is always overwritten, with null when the header is absent.
				response.setErrorMessage(headerValue);
				
				headerValue = connection.getHeaderField("Error-Arguments");
				if (headerValue != null) {
					// The header is split on commas before each part is URL-decoded, so a comma
					// inside an argument must arrive encoded as %2C to stay in one piece.
					String[] errorArguments = headerValue.split(",");
					for (int i = 0; i < errorArguments.length; i++) {
						try {
							// Reverse the URL encoding
							errorArguments[i] = URLDecoder.decode(
									errorArguments[i], "UTF-8");
						} catch (UnsupportedEncodingException e) {
							// Ignore the exception and use the error argument
							// as is in the already set error arguments
						}
					}
					response.setErrorArguments(errorArguments);
				}
				
				// When the server sends a body, the status is set to 200 rather than read from the
				// connection. A body returned with a non-error code is treated as success.
				if (contentType != null) {
					MimeInputHelper helper = new MimeInputHelper(contentType);
					try {
						helper.readContent(connection.getInputStream());
					} catch (RestException e) {
						throw new HttpClientException("IOQCO", 1025, e);
					}
					response.setRawBytes(helper.getRawBytes());
					response.setRawContent(helper.getContent());
					response.setDocument(helper.getDocument());

					for (Attachment attachment : helper.getAttachments()) {
						response.addAttachment(attachment);
					}

					response.setStatus(HttpURLConnection.HTTP_OK);

				}
				// If no content type, set the status from the response code
				else {
					response.setStatus(connection.getResponseCode());
				}
			} catch (IOException e) {
				// An IOException here usually comes from getInputStream on an error status. The
				// status is recorded and, except for 403 with credentials, the exception is
				// swallowed, so the caller must check the response status.
				int responseCode = connection.getResponseCode();
				response.setStatus(responseCode);
				if (responseCode == HttpURLConnection.HTTP_FORBIDDEN && hasCredentials()) {
					throw new HttpClientException("IOQCO", 1045,
							new String[] { getUserName(), getUrl() });
				}
			} finally {
				connection.disconnect();
			}
		} while (retry);
	}

	/**
	 * Determine the authorization challenge of the client connection.
	 * 
	 * @param connection
	 *            the client connection
	 * @return the authorization challenge as an authorization or
	 *         <code>null</code> if no authorization challenge is found
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	private Authorization getAuthorizationChallenge(
			HttpURLConnection connection) throws IOException {
		// Only 200 and 401 are examined; every other code means no challenge.
		int responseCode = connection.getResponseCode();
		switch (responseCode) {
		case HttpURLConnection.HTTP_OK:
			String contentType = connection.getContentType();
			if (contentType == null) {
				// no authentication required
				return null;
			}
			// A 200 response is treated as a form login page only when it is HTML and starts a new
			// JSESSIONID session. Any other 200 is a normal answer.
			if (contentType.startsWith("text/html") == false) {
				// no authentication required
				return null;
			}
			String cookie = connection.getHeaderField("Set-Cookie");
			if (cookie == null) {
				// no authentication required
				return null;
			}
			if (cookie.startsWith("JSESSIONID=")) {
				return Authorization.FORM;
			}
			// A 200 response with some other cookie falls through to the final return null.
			break;
		case HttpURLConnection.HTTP_UNAUTHORIZED:
			String authenticate = connection.getHeaderField("WWW-Authenticate");
			if (authenticate == null) {
				// HTTP error code 401 but no WWW-Authenticate header
				return Authorization.INVALID;
			}
			// Schemes are matched by case-insensitive prefix, so "Basic realm=..." and "BASIC ..."
			// are both accepted.
			if (authenticate.toLowerCase().startsWith("basic")) {
				return Authorization.BASIC;
			}
			if (authenticate.toLowerCase().startsWith("digest")) {
				return Authorization.DIGEST;
			}
			return Authorization.INVALID;
		}

		return null;
	}

	/**
	 * Handle basic authentication based on a client connection.
	 * 
	 * @param connection
	 *            the client connection
	 * @return the authorization based on basic authentication (e.g.
	 *         <code>Basic dXNlcm5hbWU6cGFzc3dvcmQ=</code>)
	 */
	private String handleBasicAuthentication(HttpURLConnection connection)
			throws HttpClientException, IOException {

		String authenticate = connection.getHeaderField("WWW-Authenticate");
		// The challenge header is read first; after disconnect only the stored value is used.
		connection.disconnect();

		AuthenticateCracker cracker = null;
		try {
			cracker = new AuthenticateCracker(authenticate);
		} catch (IllegalArgumentException e) {
			throw new HttpClientException("IOQCO", 1043, authenticate);
		}

		String realm = cracker.getRealm();
		// The realm is required for a well-formed challenge even though it is not part of the
		// Basic credentials.
		if (realm == null) {
			throw new HttpClientException("IOQCO", 1043, authenticate);
		}

		// Example: user "u" with password "p" gives "Basic " followed by the Base64 of the bytes
		// of "u:p".
		String credentials = String.format("%s:%s", userName, password);
		return String
				.format("Basic %s", Base64.encode(credentials.getBytes("UTF-8")));
	}

	/**
	 * Handle digest authentication based on a client connection.
	 * 
	 * @param connection
	 *            the client connection
	 * @return the authorization based on digest authentication
	 */
	private String handleDigestAuthentication(HttpURLConnection connection)
			throws HttpClientException, IOException {

		String authenticate = connection.getHeaderField("WWW-Authenticate");
		connection.disconnect();

		AuthenticateCracker cracker = null;
		try {
			cracker = new AuthenticateCracker(authenticate);
		} catch (IllegalArgumentException e) {
			throw new HttpClientException("IOQCO", 1043, authenticate);
		}

		String realm = cracker.getRealm();
		String qop = cracker.getQop();
		// With no qop in the challenge, "auth" is assumed. With a list such as "auth,auth-int"
		// only the first entry, "auth", is used.
		if (qop == null) {
			qop = "auth";
		} else {
			int index = qop.indexOf(',');
			if (index > 0) {
				qop = qop.substring(0, index);
			}
		}
		String nonce = cracker.getNonce();
		String opaque = cracker.getOpaque();

		if (realm == null || nonce == null) {
			throw new HttpClientException("IOQCO", 1043, authenticate);
		}

		// A1 = unq(username-value) ":" unq(realm-value) ":" passwd
		String a1 = String.format("%s:%s:%s", userName, realm, password);
		String ha1 = h(a1);
		// A2 = Method ":" digest-uri-value
		String requestURI = connection.getURL().getFile();
		String method = connection.getRequestMethod();
		String a2 = String.format("%s:%s", method, requestURI);
		String ha2 = h(a2);

		String nc = null;
		String cnonce = null;
		// The nonce count and random source are static and shared by every instance, so both are
		// used under a lock on the class.
		synchronized (AbstractHttpClient.class) {
			nonceCount++;
			// The count wraps from 99999999 back to 1 so that it always fits the eight-digit
			// decimal format. For example, 1 becomes "00000001".
			if (nonceCount > 99999999) {
				nonceCount = 1;
			}
			nc = String.format("%08d", nonceCount);

			// %x prints an int as unsigned hex, so the cnonce is one to eight hex digits.
			cnonce = String.format("%08x", random.nextInt() & ~0);
		}
		// response = MD5(HA1 ":" nonce ":" nc ":" cnonce ":" qop ":" HA2), each part written as
		// lowercase hex.
		String data = String
				.format("%s:%s:%s:%s:%s", nonce, nc, cnonce, qop, ha2);
		String response = kd(ha1, data);

		StringBuilder builder = new StringBuilder();
		builder.append("Digest username=\"");
		builder.append(userName);
		builder.append("\",realm=\"");
		builder.append(realm);
		builder.append("\",nonce=\"");
		builder.append(nonce);
		builder.append("\",uri=\"");
		builder.append(requestURI);
		// The next attribute does not need to be quoted
		builder.append("\",qop=");
		builder.append(qop);
		// The nonce count is not quoted either
		builder.append(",nc=");
		builder.append(nc);
		builder.append(",cnonce=\"");
		builder.append(cnonce);
		builder.append("\",response=\"");
		builder.append(response);
		builder.append("\"");
		if (opaque != null) {
			builder.append(",opaque=\"");
			builder.append(opaque);
			builder.append("\"");
		}

		return builder.toString();
	}

	/**
	 * Handle form-based authentication based on a client connection.
	 * 
	 * @param connection
	 *            the client connection
	 * @return the session cookie to be sent with the retried request
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	private String handleFormBasedAuthentication(HttpURLConnection connection)
			throws HttpClientException, IOException {

		String cookie = connection.getHeaderField("Set-Cookie");
		// Only the name=value part is kept. For example, "JSESSIONID=abc; Path=/" becomes
		// "JSESSIONID=abc". The cookie is never null here because FORM is only chosen when
		// Set-Cookie is present.
		int index = cookie.indexOf(';');
		if (index > 0) {
			cookie = cookie.substring(0, index);
		}
		connection.disconnect();

		// The protocol, host and port of the original request are read for the Origin header.
		// getPort() returns -1 when the URL names no port.
		URL url = connection.getURL();
		String protocol = url.getProtocol();
		String host = url.getHost();
		int port = url.getPort();

		url = new URL(this.url + "/j_security_check");
		// Both values are form-encoded because they are sent as an
		// application/x-www-form-urlencoded body.
		String formData = String.format("j_username=%s&j_password=%s",
				URLEncoder.encode(userName, "UTF-8"),
				URLEncoder.encode(password, "UTF-8"));

		connection = (HttpURLConnection) url.openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		// The login is posted with the session cookie from the challenge, so the server ties the
		// login to that session. The same cookie is then returned for the retry.
		connection.setRequestProperty("Cookie", cookie);
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		connection.setRequestProperty("Origin",
				String.format("%s://%s:%s", protocol, host, port));
		connection.setRequestProperty("Referer", this.url);
		connection.getOutputStream().write(formData.getBytes("ASCII"));
		// Reading the response code is what sends the login. The code itself is not checked; a
		// failed login shows up as a second challenge on the retry.
		connection.getResponseCode();
		connection.disconnect();

		return cookie;
	}

	/**
	 * Used for digest authorization.
	 * 
	 * @param data
	 *            the data
	 * @return HEX(MD5(data))
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	private String h(String data) throws HttpClientException, IOException {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] digest = messageDigest.digest(data.getBytes("UTF-8"));

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xff turns each signed byte into 0 to 255, giving two lowercase hex
				// digits per byte and 32 characters for MD5.
				builder.append(String.format("%02x", digest[i] & 0xff));
			}

			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new HttpClientException("IOQCO", 1044, e);
		}
	}

	/**
	 * Used for digest authorization.
	 * 
	 * @param secret
	 *            the shared secret that is combined with the other data
	 * @param data
	 *            the other data that is combined with the shared secret
	 * @return H( <TT>secret</TT> ":" <TT>data</TT>)
	 * @throws HttpClientException
	 *             if an HTTP client-based exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	private String kd(String secret, String data) throws HttpClientException,
			IOException {
		return h(String.format("%s:%s", secret, data));
	}
	
	// Error Handling
	
	/**
	 * Returns an HTTP client exception based on an HTTP client response and a
	 * message.
	 * 
	 * <p>
	 * <b>Instructions To Subclasses</b>
	 * 
	 * <p>
	 * Subclasses should override this method in order to return a proper custom
	 * <code>HttpClientException</code>. When overriding this method, however,
	 * they must completely process the response. For example, subclasses may
	 * create a custom exception that has one or more specific custom fault codes
	 * independent of the response's error code. It is intended that internal
	 * components of the system export an <code>HttpClientException</code> with
	 * a predefined error code and arguments independent of the HTTP client
	 * response. However, an external entity (such as a remote client) calling a
	 * predefined service will receive with this predefined error code and
	 * arguments an exception with the response's error code and arguments.
	 *
	 * @param response the HTTP client response (e.g. the server has sent back an error),
	 *        may be <code>null</code>
	 * @param string message the message, may be <code>null</code>
	 * @return an HTTP client exception
	 */
	public HttpClientException createHttpClientException(
			HttpClientResponse response, String message) {
		// If there is no response, then just return a generic server error code
		if (response == null) {
			return new HttpClientException("IOQCO", 1000);
		}
		
		String errorMessage = response.getErrorMessage();
		// The server's message takes priority over the caller's message.
		if (errorMessage == null) {
			errorMessage = message;
		}
		
		// If the response errorcode is 0, it means the response did not
		// specify an error code, so just return a generic server error
		// code with the response error message
		if (response.getErrorCode() == 0) {
			return new HttpClientException(
					"IOQCO", 1000, errorMessage);
		}
		
		return new HttpClientException(
					response);
	}
	
	/**
	 * Returns an error code exception based on an HTTP client response and a
	 * message.
	 * 
	 * <p>
	 * <b>Instructions To Subclasses</b>
	 * 
	 * <p>
	 * Subclasses should override this method in order to return a proper custom
	 * <code>ErrorCodeException</code>. When overriding this method, however,
	 * they must completely process the response. For example, subclasses may
	 * create a custom exception that has one or more specific custom fault codes
	 * independent of the response's error code. It is intended that internal
	 * components of the system export an <code>ErrorCodeException</code> with
	 * a predefined error code and arguments independent of the HTTP client
	 * response. However, an external entity (such as a remote client) calling a
	 * predefined service will receive with this predefined error code and
	 * arguments an exception with the response's error code and arguments.
	 *
	 * @param errorCode the error code used when the response does not specify one
	 * @param response the HTTP client response (e.g. the server has sent back an error),
	 *        may be <code>null</code>
	 * @param string message the message, may be <code>null</code>
	 * @param throwable the cause of the exception, may be <code>null</code>
	 * @return an error code exception
	 */
	public ErrorCodeException createErrorCodeException(
			int errorCode, HttpClientResponse response, String message, Throwable throwable) {
		// If there is no response, then just use the message and the provided error code
		if (response != null) {
		
			String errorMessage = response.getErrorMessage();
			if (errorMessage == null) {
				errorMessage = message;
			}
		
			// The server's code, when non-zero, overrides the errorCode argument. Error arguments
			// are never passed on by this method.
			int errorCodeToReturn = response.getErrorCode();
			
			// If the response errorcode is 0, it means the response did not
			// specify an error code, so return the provided error code
			if (errorCodeToReturn == 0) {
				errorCodeToReturn = errorCode;
			}
		
			if (throwable == null) {
				return new ErrorCodeException(
						"IOQCO", errorCodeToReturn, (String[]) null, errorMessage, null);
			}
	
			return new ErrorCodeException(
						"IOQCO", errorCodeToReturn, (String[]) null, errorMessage, throwable);
		} 
		
		if (throwable == null) {
			return new ErrorCodeException(
					"IOQCO", errorCode, (String[]) null, message, null);
		}
		
		return new ErrorCodeException(
				"IOQCO", errorCode, (String[]) null, message, throwable);
	}

	/**
	 * Supplies the client's credentials to the JVM-wide Authenticator installed in doRequest. With
	 * no password configured it supplies none.
	 */
	private class HttpClientAuthenticator extends Authenticator {
		/**
		 * @see java.net.Authenticator#getPasswordAuthentication()
		 */
		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			debug("The HTTP authentication scheme is: ''{0}''",
					getRequestingScheme());
			if (password == null) {
				return null;
			}
			return new PasswordAuthentication(userName, password.toCharArray());
		}
	}
}
