package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.MimeOutputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientRequest;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientResponse;
import com.ibm.nex.core.rest.resource.servlet.Method;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.w3c.dom.Document;

/**
 * The <code>AbstractHttpClientHive</code> is used as the base class for REST
 * client services. An instance of the HTTP client provides common capabilities
 * via the {@link HttpClient} interface, including:
 * <ul>
 *  <li>HTTP Method processing (GET, POST, PUT, DELETE)</li>
 *  <li>HTTP Authentication processing (Basic, Digest, Form)</li>
 *  <li>HTTP Cookie processing</li>
 *  <li>Request URL creation</li>
 *  <li>Provides pre/post processing stubs for each method which are
 *  overridden when client application extensibility is required. Lower-level
 *  operations, e.g. connection creation, can be overridden as well.</li>
 *  <li>MIME Multi-Part content processing</li>
 * </ul>
 */
public abstract class AbstractHttpClientHive extends RestClientBaseHive implements HttpClient {
	/**
	 * Static digest state shared by every client instance in the JVM; nonceCount is only changed
	 * while holding the class lock in handleDigestAuthentication.
	 */
	public static final String COPYRIGHT = "© Copyright Example Holdings 2008, 2009 © Copyright Sample Software LLC 2018"; //$NON-NLS-1$
	
	private static int nonceCount = 0;
	private static Random random = new Random(System.currentTimeMillis());
	
	/**
	 *  Supplies the credentials of this client to the default authenticator
	 */
	private class HttpClientAuthenticator extends Authenticator {
		
		/**
		 * Create an object of type {@link HttpClientAuthenticator}
		 */
		public HttpClientAuthenticator() {
		}

		/**
		 * Create and return a {@link PasswordAuthentication} object containing
		 * the user name and password 
		 * 
		 * @return a {@link PasswordAuthentication} object containing the user
		 * name and password of this client
		 */
		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			// Only installed as the default authenticator when the eclipse.product system property
			// is set; the JDK calls it whenever a server asks for credentials.
			debug("The HTTP authentication scheme is: ''{0}''", getRequestingScheme()); //$NON-NLS-1$
			String userName = getUserName();
			String password = getPassword();
			// Returns null if no password is configured, so no credentials are supplied.
			if (password == null) {
				return null;
			}
			return new PasswordAuthentication(userName, password.toCharArray());
		}
	}

	/**
	 * Construct an instance of {@link AbstractHttpClientHive}
	 * 
	 * @param prefix the namespace prefix
	 * @param namespaceURI the namespace URI
	 * @param url the service URL
	 * @param userName the optional user name
	 * @param password the optional password
	 * @param principal the optional principal
	 */
	public AbstractHttpClientHive(String prefix, String namespaceURI, String url, String userName, String password, String principal) {
		super(prefix, namespaceURI, url, userName, password, principal);
	}
	
	/**
	 * Construct an instance of {@link AbstractHttpClientHive}
	 * 
	 * @param prefix the namespace prefix
	 * @param namespaceURI the namespace URI
	 * @param url the service URL
	 */
	public AbstractHttpClientHive(String prefix, String namespaceURI, String url) {
		this(prefix, namespaceURI, url, null, null, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.client.HttpClient#get
	 * (com.ibm.nex.core.rest.client.HttpClientRequest,
	 * com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	@Override
	public final void get(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException, IOException {
		// The post hook always runs, even when the pre hook or the request throws; success tells
		// it which case it is in, and an exception from the post hook replaces the original one.
		boolean success = false;
		
		try {
			preGet(request, response);
			doGet(request, response);
			success = true;
		} finally {
			postGet(request, response, success);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.client.HttpClient#post
	 * (com.ibm.nex.core.rest.client.HttpClientRequest,
	 * com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	@Override
	public final void post(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException, IOException {
		// Same pre/do/post contract as get: postPost runs in a finally block and sees success
		// false if prePost or doPost threw.
		boolean success = false;
		
		try {
			prePost(request, response);
			doPost(request, response);
			success = true;
		} finally {
			postPost(request, response, success);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.client.HttpClient#put
	 * (com.ibm.nex.core.rest.client.HttpClientRequest,
	 * com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	@Override
	public final void put(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException, IOException {
		// Same pre/do/post contract as get: postPut always runs and receives the outcome flag.
		boolean success = false;
		
		try {
			prePut(request, response);
			doPut(request, response);
			success = true;
		} finally {
			postPut(request, response, success);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.client.HttpClient#delete
	 * (com.ibm.nex.core.rest.client.HttpClientRequest,
	 * com.ibm.nex.core.rest.client.HttpClientResponse)
	 */
	@Override
	public final void delete(HttpClientRequest request,
			HttpClientResponse response) throws HttpClientException, IOException {
		// Same pre/do/post contract as get: postDelete always runs and receives the outcome flag.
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
	 * Create a request. Subclasses can override this method to customize
	 * the request as required.
	 * 
	 * @return a new {@link HttpClientRequest}
	 */
	protected HttpClientRequest createRequest() {
		return new DefaultHttpClientRequest();
	}
	
	/**
	 * Create a response. Subclasses can override this method to replace the default response.
	 * 
	 * @return a new {@link HttpClientResponse}
	 */
	protected HttpClientResponse createResponse() {
		return new DefaultHttpClientResponse();
	}

	/**
	 * Perform pre-GET processing. This method is called before the GET operation begins.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void preGet(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
	}

	/**
	 * Perform a GET request and fill in the response
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void doGet(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
		doRequest(Method.GET, request, response);
	}
	
	/**
	 * Perform post-GET processing.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @param success <code>true</code> if GET processing succeeded; <code>false</code otherwise>
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void postGet(HttpClientRequest request, HttpClientResponse response, boolean success) throws HttpClientException, IOException {
	}

	/**
	 * Perform pre-POST processing. This method is called before the POST operation begins.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void prePost(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
	}

	/**
	 * Perform a POST request and fill in the response
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void doPost(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
		doRequest(Method.POST, request, response);
	}
	
	/**
	 * Perform post-POST processing.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @param success <code>true</code> if POST processing succeeded; <code>false</code otherwise>
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void postPost(HttpClientRequest request, HttpClientResponse response, boolean success) throws HttpClientException, IOException {
	}

	/**
	 * Perform pre-PUT processing. This method is called before the PUT operation begins.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void prePut(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
	}

	/**
	 * Perform a PUT request and fill in the response
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void doPut(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
		doRequest(Method.PUT, request, response);
	}
	
	/**
	 * Perform post-PUT processing.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @param success <code>true</code> if PUT processing succeeded; <code>false</code otherwise>
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void postPut(HttpClientRequest request, HttpClientResponse response, boolean success) throws HttpClientException, IOException {
	}

	/**
	 * Perform pre-DELETE processing. This method is called before the DELETE operation begins.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void preDelete(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
	}
	
	/**
	 * Perform a DELETE request and fill in the response
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void doDelete(HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
		doRequest(Method.DELETE, request, response);
	}
	
	/**
	 * Perform post-DELETE processing.
	 * 
	 * @param request the request 
	 * @param response the response before the first request is made (i.e. the caller's response)
	 * @param success <code>true</code> if DELETE processing succeeded; <code>false</code otherwise>
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	protected void postDelete(HttpClientRequest request, HttpClientResponse response, boolean success) throws HttpClientException, IOException {
	}

	/**
	 * Creates a URL for the specified request. The URL is the concatenation
	 * of the service URL, request resource path, and request query string.
	 * 
	 * @param request the {@link HttpClientRequest}
	 * @return the URL as described above
	 * @throws MalformedURLException if the URL is malformed
	 */
	protected URL createRequestURL(HttpClientRequest request) throws MalformedURLException {
		StringBuilder builder = new StringBuilder();
		
		// The service URL is used exactly as configured, so a trailing slash on it plus a leading
		// slash on the resource path gives a double slash.
		builder.append(getUrl());
		String resourcePath = request.getResourcePath();
		if (resourcePath != null) {
			// split the resource path into URL safe paths to ensured each part of the path is encoded
			resourcePath = getEncodedResourcePath(resourcePath);
			
			builder.append(resourcePath);
		}
		
		String queryString = request.getQueryString();
		// The query string is appended as given and is not encoded here; callers must pass it
		// already encoded.
		if (queryString != null) {
			builder.append('?');
			builder.append(queryString);
		}

		return new URL(builder.toString());
	}
	
	/**
	 * Encodes each path segment on its own so that the slashes between segments survive. Empty
	 * segments are dropped, so "a//b" becomes "/a/b", and a trailing slash is kept. URLEncoder
	 * does form encoding, so a space becomes "+", not "%20". Example: "/x y/z/" becomes "/x+y/z/".
	 */
	private String getEncodedResourcePath(String resourcePath) throws MalformedURLException {
		String encodedResourcePath = null;
		try {
			// A lone "/" is returned unchanged; splitting it would give no segments, and the loop
			// would leave only the trailing slash anyway.
			if(!resourcePath.equals("/")) { //$NON-NLS-1$
				String[] resourcePaths = resourcePath.split("/"); //$NON-NLS-1$
				StringBuffer buffer = new StringBuffer();
				for (String eachResourcePath : resourcePaths) {
					if(!eachResourcePath.isEmpty()) {
						eachResourcePath = URLEncoder.encode(eachResourcePath, "UTF-8"); //$NON-NLS-1$
						buffer.append("/"); //$NON-NLS-1$
						buffer.append(eachResourcePath);
					}
				}
				if(resourcePath.endsWith("/")) { //$NON-NLS-1$
					buffer.append("/"); //$NON-NLS-1$
				}
				encodedResourcePath = buffer.toString();
			}
			else {
				encodedResourcePath = resourcePath;
			}
		}
		catch(UnsupportedEncodingException e) {
			// UTF-8 is always supported, so in practice this branch is unreachable; it only adapts
			// the checked exception to the method's signature.
			throw new MalformedURLException(e.getMessage());
		}
		return encodedResourcePath;
	}
	
	/**
	 * Creates a connection from the specified URL using the specified method.
	 * @param url the URL
	 * @param method the method; e.g. GET, POST, PUT, or DELETE
	 * @return the connection
	 * @throws HttpClientException if the connection cannot be made
	 * @throws IOException if an input-output exception has occurred
	 */
	protected HttpURLConnection createConnection(URL url, Method method) throws HttpClientException, IOException {
		String protocol = url.getProtocol();
		HttpURLConnection connection = null;
		
		// Any other scheme, such as file or ftp, is rejected before a connection is opened.
		if (!protocol.equalsIgnoreCase("http")&& !protocol.equalsIgnoreCase("https")) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new HttpClientException("IOQCO", 1020); //$NON-NLS-1$
		}
		
		if (protocol.equalsIgnoreCase("https")) { //$NON-NLS-1$
			try {
				// A fresh TLS 1.2 context is built for every HTTPS connection. Setting it as the
				// JVM-wide default also changes every other HttpsURLConnection created in the
				// process.
				SSLContext sslContext =  SSLContext.getInstance("TLSv1.2"); //$NON-NLS-1$
				// use the default trust managers so server certificates are validated
				sslContext.init(null, null, new SecureRandom());
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
				HttpsURLConnection httpsConnection = (HttpsURLConnection)url.openConnection();
				httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
				connection = httpsConnection;
			} catch (NoSuchAlgorithmException e) {
				throw new IOException(e);
			} catch (KeyManagementException e) {
				throw new IOException(e);
			}
		} else {
			connection = (HttpURLConnection)url.openConnection();
		}
		
		connection.setUseCaches(false);
		connection.setAllowUserInteraction(false);
		connection.setRequestMethod(method.name());
		
		// Only POST and PUT may write a body; writing to the output stream of a GET or DELETE
		// connection is not enabled here.
		if (method == Method.POST || method == Method.PUT) {
			connection.setDoOutput(true);
		}
		
		// The response reader expects either multipart/related or XML, so only those types are
		// advertised.
		connection.setRequestProperty("Accept", "multipart/related, text/xml"); //$NON-NLS-1$ //$NON-NLS-2$
		return connection;
	}
	
	/**
	 * Perform the specified request and return the response.
	 * 
	 * @param method the HTTP method; e.g. GET, POST, PUT, or DELETE
	 * @param request the {@link HttpClientRequest}
	 * @param response the {@link HttpClientResponse}
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private void doRequest(Method method, HttpClientRequest request, HttpClientResponse response) throws HttpClientException, IOException {
		// Each pass builds a new URL and connection. A pass repeats only after an authentication
		// challenge was answered, and a second challenge makes the request fail.
		boolean retry = false;
		String authorization = null;
		String cookie = null;
		int tries = 0;
		
		// The interactive authenticator is installed only when running inside an Eclipse product;
		// it replaces the JVM-wide default and is never removed.
		if (System.getProperty("eclipse.product") != null) { //$NON-NLS-1$
			debug("Running in a UI-based eclipse application"); //$NON-NLS-1$
			Authenticator.setDefault(new HttpClientAuthenticator());
		} else {
			debug("Running in a headless eclipse application"); //$NON-NLS-1$
		}
		
		do {
			
			tries++;
			URL url = createRequestURL(request);
			HttpURLConnection connection = createConnection(url, method);
			
			// set the locale of the request
			connection.setRequestProperty("Locale", request.getLocale().toString()); //$NON-NLS-1$
			
			if (authorization != null) {
				connection.setRequestProperty("Authorization", authorization); //$NON-NLS-1$
			}
			
			if (cookie != null) {
				connection.setRequestProperty("Cookie", cookie); //$NON-NLS-1$
			}
			
			// send the raw payload as a zip, if there is one
			if(request.getRawPayload() != null) {
				// Written before the document check, so a raw payload on GET or DELETE opens the
				// output stream. If a POST or PUT also carries a document, both bodies go into the
				// same stream and the later Content-Type value is the one sent.
				connection.setRequestProperty("Content-Type", "application/zip"); //$NON-NLS-1$ //$NON-NLS-2$;
				connection.getOutputStream().write(request.getRawPayload());
			}
			
			// if the input document is available, send it to the connection's output stream
			Document document = request.getDocument();
			
			if ((method == Method.POST || method == Method.PUT) && document != null) {
				
				// create a MIME Multi-Part content helper to write the request to the output stream
				MimeOutputHelper helper = new MimeOutputHelper(document, request.getAttachments());
				connection.setRequestProperty("Content-Type", helper.getContentType()); //$NON-NLS-1$
				
				try {
					helper.writeContent(connection.getOutputStream());
				} catch (RestException e) {
					throw new HttpClientException("IOQCO", 1024, e); //$NON-NLS-1$
				}
			} else if (document != null) {
				throw new HttpClientException("IOQCO", 1022, method.toString()); //$NON-NLS-1$
			} else if (request.hasAttachments()) {
				throw new HttpClientException("IOQCO", 1023, method.toString()); //$NON-NLS-1$
			}
	
			try {
				
				// see if there is a challenge
				Authorization challenge = getAuthorizationChallenge(connection);

				if (challenge != null) {

					// At most one authentication round trip: a challenge on the second try means
					// the credentials were rejected.
					if(tries > 1) {
						throw new HttpClientException("IOQCO", 1040); //$NON-NLS-1$
					}

					if (!hasCredentials()) {
						throw new HttpClientException("IOQCO", 1041, challenge.name()); //$NON-NLS-1$
					}
					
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
							throw new HttpClientException("IOQCO", 1042); //$NON-NLS-1$
					}
					
				} else {
					retry = false;
				}

				// The Error-* headers come from the server's error protocol. A non-numeric
				// Error-Code is ignored and the code stays unset. The Error-Arguments are split on
				// commas and then URL-decoded one by one, so a comma inside an argument has to be
				// percent-encoded.
				if (!retry) {
					String contentType = connection.getContentType();
					String headerValue = connection.getHeaderField("Error-Prefix"); //$NON-NLS-1$
					if (headerValue != null) {
						response.setErrorPrefix(headerValue);
					}
					headerValue = connection.getHeaderField("Error-Code"); //$NON-NLS-1$
					if (headerValue != null) {
						try {
							response.setErrorCode(Integer.parseInt(headerValue));
						} catch (NumberFormatException e) {
							// ignore
						}
					}
					response.setErrorMessage(connection.getHeaderField("Error-Message")); //$NON-NLS-1$
					headerValue = connection.getHeaderField("Error-Arguments"); //$NON-NLS-1$
					if (headerValue != null) {
						String[] errorArguments = headerValue.split(","); //$NON-NLS-1$
						for (int i = 0; i < errorArguments.length; i++) {
							try {
								errorArguments[i] = URLDecoder.decode(errorArguments[i], "UTF-8"); //$NON-NLS-1$
							} catch (UnsupportedEncodingException e) {
								// ignore - we tried
							}
						}
						response.setErrorArguments(errorArguments);
					}
					// Any response that has a content type is recorded as status 200, whatever
					// code the server actually sent. Only responses without a body type keep the
					// real status code.
					if (contentType != null) {
						
						// create a MIME Multi-Part content helper to read the response
						MimeInputHelper helper = new MimeInputHelper(contentType);
						try {

							helper.readContent(connection.getInputStream());
							
						} catch (RestException e) {
							// content that was read before the failure is still used
							if(helper.getContent() == null || helper.getContent().isEmpty()) {
								throw new HttpClientException("IOQCO", 1025, e); //$NON-NLS-1$
							}
						}
						
						// set the raw byte array from the  input stream
						response.setRawBytes(helper.getRawBytes());
						
						// set the raw content from the  input stream
						response.setRawContent(helper.getContent());
						
						// storage the XML document if found
						response.setDocument(helper.getDocument());
						for (Attachment attachment : helper.getAttachments()) { 
							response.addAttachment(attachment);
						}
						response.setStatus(HttpURLConnection.HTTP_OK);
					} else {
						response.setStatus(connection.getResponseCode());
					}
				}
			} catch (IOException e) {
				// getInputStream throws IOException for 4xx and 5xx statuses. The real code is
				// recorded, and apart from a 403 with credentials the error is swallowed so the
				// caller checks response status.
				int responseCode = connection.getResponseCode();
				response.setStatus(responseCode);
				
				if (responseCode == HttpURLConnection.HTTP_FORBIDDEN && hasCredentials()) {
					throw new HttpClientException("IOQCO", 1045, new String[] {getUserName(), getUrl()}); //$NON-NLS-1$
				}
			}
			finally {
				connection.disconnect();
			}
		} while (retry);

	}

	/**
	 * Check for an authorization challenge. 
	 * 
	 * @param connection the {@link HttpURLConnection}
	 * @return the challenge
	 * @throws IOException if there is an IO error 
	 */
	private Authorization getAuthorizationChallenge(HttpURLConnection connection) throws IOException {
		// Returns null when no authentication is needed. An HTML 200 response that sets a
		// JSESSIONID cookie is taken to be a login page (FORM). A 401 maps to BASIC or DIGEST from
		// the WWW-Authenticate scheme, or to INVALID, which doRequest rejects with error 1042.
		Authorization challenge = null;
		
		int responseCode = connection.getResponseCode();
		switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
				// might be form-based login screen
				String contentType = connection.getContentType();
				if (contentType == null) {
					break;
				} else if (contentType.startsWith("text/html")) { //$NON-NLS-1$
					String cookie = connection.getHeaderField("Set-Cookie"); //$NON-NLS-1$
					if (cookie == null) {
						break;
					} else if (cookie.startsWith("JSESSIONID=")) { //$NON-NLS-1$
						challenge = Authorization.FORM;
					}
				}
				break;
			case HttpURLConnection.HTTP_UNAUTHORIZED:
				String authenticate = connection.getHeaderField("WWW-Authenticate"); //$NON-NLS-1$
				if (authenticate == null) {
					challenge =  Authorization.INVALID;
				} else if (authenticate.toLowerCase().startsWith("basic")) { //$NON-NLS-1$
					challenge =  Authorization.BASIC;
				} else if (authenticate.toLowerCase().startsWith("digest")) { //$NON-NLS-1$
					challenge =  Authorization.DIGEST;
				} else {
					challenge =  Authorization.INVALID;
				}
				break;
		}
		return challenge;
	}

	/**
	 * Provide basic authentication support.
	 * 
	 * @param connection the {@link HttpURLConnection}
	 * @return the value of the "Authorization" header sent on the next server request
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private String handleBasicAuthentication(HttpURLConnection connection) throws HttpClientException, IOException {
		String authenticate = connection.getHeaderField("WWW-Authenticate"); //$NON-NLS-1$
		// The header value is read before the connection is disconnected, because it is no longer
		// available afterwards.
		connection.disconnect();
		
		AuthenticateCracker cracker = null;
		
		try {
			cracker = new AuthenticateCracker(authenticate);
		} catch (IllegalArgumentException e) {
			throw new HttpClientException("IOQCO", 1043, authenticate); //$NON-NLS-1$
		}

		String realm = cracker.getRealm();
		// A realm is required only to accept the challenge as well formed; it is not part of the
		// Basic credentials.
		if (realm == null) {
			throw new HttpClientException("IOQCO", 1043, authenticate); //$NON-NLS-1$
		}
		
		String userName = getUserName();
		String password = getPassword();
		
		// realm is not used

		String credentials = String.format("%s:%s", userName, password); //$NON-NLS-1$
		// Header value is "Basic " followed by base64 of "user:password" in UTF-8. A null user
		// name or password becomes the literal text "null".
		return String.format("Basic %s", Base64.encode(credentials.getBytes("UTF-8"))); //$NON-NLS-1$
	}

	/**
	 * Provide digest authentication support using SHA-256.
	 * 
	 * @param connection the {@link HttpURLConnection}
	 * @return the value of the "Authorization" header sent on the next server request
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private String handleDigestAuthentication(HttpURLConnection connection) throws HttpClientException, IOException {
		String authenticate = connection.getHeaderField("WWW-Authenticate"); //$NON-NLS-1$
		connection.disconnect();
		
		AuthenticateCracker cracker = null;
		
		try {
			cracker = new AuthenticateCracker(authenticate);
		} catch (IllegalArgumentException e) {
			throw new HttpClientException("IOQCO", 1043, authenticate); //$NON-NLS-1$
		}

		String realm = cracker.getRealm();
		String qop = cracker.getQop();
		// If the server offers no qop, "auth" is used. If it offers a list such as
		// "auth,auth-int", only the first entry is kept.
		if (qop == null) {
			qop = "auth"; //$NON-NLS-1$
		} else {
			int index = qop.indexOf(',');
			if (index > 0) {
				qop = qop.substring(0, index);
			}
		}
		
		String nonce = cracker.getNonce();
		String opaque = cracker.getOpaque();
		
		if (realm == null || nonce == null) {
			throw new HttpClientException("IOQCO", 1043, authenticate); //$NON-NLS-1$
		}
		
		String userName = getUserName();
		String password = getPassword();
		
		String a1 = String.format("%s:%s:%s", userName, realm, password); //$NON-NLS-1$
		String ha1 = hash(a1);

		// The path with its query string is the digest uri, in both the hash and the header.
		String requestURI = connection.getURL().getFile();
		
		String method = connection.getRequestMethod();
		
		String a2 = String.format("%s:%s", method, requestURI); //$NON-NLS-1$
		String ha2 = hash(a2);
		
		String nc;
		String cnonce;
		// The lock is on AbstractHttpClient.class, not on this class, so any other code that
		// synchronizes on that class shares this lock.
		synchronized (AbstractHttpClient.class) {
			nonceCount++;
			// The count wraps from 99999999 back to 1 so it always fits the fixed eight-digit nc
			// field, e.g. 42 becomes "00000042".
			if (nonceCount > 99999999) {
				nonceCount = 1;
			}
			nc = String.format("%08d", nonceCount);  //$NON-NLS-1$
			// The "& ~0" leaves the value unchanged. A negative int still prints as eight hex
			// digits, because %x formats it as unsigned two's complement.
			cnonce = String.format("%08x", random.nextInt() & ~0);  //$NON-NLS-1$
		}
		
		String data = String.format("%s:%s:%s:%s:%s", nonce, nc, cnonce, qop, ha2); //$NON-NLS-1$
		// Response = SHA-256 of "HA1:nonce:nc:cnonce:qop:HA2", all as lowercase hex; the server
		// must compute the digest with SHA-256.
		String response = keyedDigest(ha1, data);
		
		StringBuilder builder = new StringBuilder();
		builder.append("Digest username=\""); //$NON-NLS-1$
		builder.append(userName);
		builder.append("\",realm=\""); //$NON-NLS-1$
		builder.append(realm);
		builder.append("\",nonce=\""); //$NON-NLS-1$
		builder.append(nonce);
		builder.append("\",uri=\""); //$NON-NLS-1$
		builder.append(requestURI);
		builder.append("\",qop="); //$NON-NLS-1$
		builder.append(qop);
		builder.append(",nc="); //$NON-NLS-1$
		builder.append(nc);
		builder.append(",cnonce=\""); //$NON-NLS-1$
		builder.append(cnonce);
		builder.append("\",response=\""); //$NON-NLS-1$
		builder.append(response);
		builder.append("\""); //$NON-NLS-1$
		
		if (opaque != null) {
			builder.append(",opaque=\""); //$NON-NLS-1$
			builder.append(opaque);	
			builder.append("\""); //$NON-NLS-1$
		}

		return builder.toString();
	}

	/**
	 * Handle form-based authentication.
	 * 
	 * @param connection the {@link HttpURLConnection}
	 * @return the session cookie sent on the next server request
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private String handleFormBasedAuthentication(HttpURLConnection connection) throws HttpClientException, IOException {
		
		String cookie = connection.getHeaderField("Set-Cookie"); //$NON-NLS-1$
		// The cookie keeps only its name=value part, without attributes such as Path. Callers
		// guarantee the Set-Cookie header is present, because a FORM challenge is only reported
		// when it is.
		int index = cookie.indexOf(';');
		if (index > 0) {
			cookie = cookie.substring(0, index);
		}
		
		URL url;
		int responseCode = 0;
		int tries = 0;

		do {
			
			tries++;

			connection.disconnect();
			
			url = connection.getURL();
			String protocol = url.getProtocol();
			String host = url.getHost();
			int port = url.getPort();
			
			// The first attempt posts to j_security_check under the service URL. The second
			// attempt uses a URL without a scheme, so the URL constructor throws
			// MalformedURLException.
			if (tries < 2) {
				url = new URL(String.format("%s/j_security_check", getUrl())); //$NON-NLS-1$
			} else {
				url = new URL("j_security_check"); //$NON-NLS-1$
			}
			
			String userName = getUserName();
			String password = getPassword();
			
			// A null user name or password is sent as the literal text "null".
			String formData = String.format("j_username=%s&j_password=%s", //$NON-NLS-1$
					userName != null ? URLEncoder.encode(userName, "UTF-8") : null, //$NON-NLS-1$
					password != null ? URLEncoder.encode(password, "UTF-8") : null); //$NON-NLS-1$

			connection = (HttpURLConnection)url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST"); //$NON-NLS-1$
			connection.setRequestProperty("Cookie", cookie); //$NON-NLS-1$
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); //$NON-NLS-1$ //$NON-NLS-2$
			// url.getPort() is -1 when the URL has no explicit port, and that -1 ends up in the
			// Origin header.
			connection.setRequestProperty("Origin", String.format("%s://%s:%s", protocol, host, port)); //$NON-NLS-1$ //$NON-NLS-2$
			connection.setRequestProperty("Referer", getUrl()); //$NON-NLS-1$
			connection.getOutputStream().write(formData.getBytes("ASCII")); //$NON-NLS-1$
			responseCode = connection.getResponseCode();
		
			connection.disconnect();
		} while (responseCode != HttpURLConnection.HTTP_OK
				&& responseCode != HttpURLConnection.HTTP_MOVED_TEMP
				&& tries < 2);
		
		// Returns the session cookie whatever the login response was; a failed login only shows up
		// on the retried request.
		return cookie;
	}
	
	/**
	 * Hashes the given input using the SHA-256 algorithm
	 * 
	 * @param input the input string
	 * @return the SHA-256 message digest
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private String hash(String input) throws HttpClientException, IOException {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
			byte[] data = digest.digest(input.getBytes("UTF-8")); //$NON-NLS-1$
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < data.length; i++) {
				// Each byte is masked to 0–255 and printed as two lowercase hex digits, so the
				// result is always 64 characters long.
				builder.append(String.format("%02x", data[i] & 0xFF)); //$NON-NLS-1$
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new HttpClientException("IOQCO", 1044, e); //$NON-NLS-1$
		}
	}

	/**
	 * Hashes the given input using the SHA-256 algorithm and the given key.
	 * 
	 * @param key the secret key
	 * @param input the input string
	 * @return the SHA-256 message digest
	 * @throws HttpClientException if there is an HTTP client error
	 * @throws IOException if there is an IO error 
	 */
	private String keyedDigest(String key, String input) throws HttpClientException, IOException {
		// This is plain SHA-256 over "key:input", not an HMAC; the digest response depends on
		// exactly this format.
		return hash(String.format("%s:%s", key, input)); //$NON-NLS-1$
	}
	
	/**
	 * Use this method to create an exception that contains an error code and error arguments.
	 * Sub-classes should implement a method that fits their needs using the desired constructor.
	 * 
	 * @param response the {@link HttpClientResponse}
	 * @param defaultErrorMessage the error message used when the response has none
	 * @return the exception
	 */
	public HttpClientException createHttpClientException(HttpClientResponse response, String defaultErrorMessage) {
		if (response == null) {
			return new HttpClientException("IOQCO", 1000); //$NON-NLS-1$
		}
		
		String errorMessage = response.getErrorMessage();
		if (errorMessage == null) {
			errorMessage = defaultErrorMessage;
		}
		HttpClientException ex = null;
		// Error code 0 means the server gave no code. In that case a generic 1000 error is built
		// that carries the server's message, or the default message when there is none.
		if(response.getErrorCode() == 0) {
			ex = new HttpClientException("IOQCO", 1000, errorMessage); //$NON-NLS-1$
		}
		else {
			ex = new HttpClientException(response);
		}
		return ex;
	}
	
	/**
	 * Use this method to create an exception using the default error code unless the 
	 * response contains a non-zero error code.
	 * 
	 * @param prefix the error prefix
	 * @param code the error code
	 * @param response the {@link HttpClientResponse}
	 * @param cause the cause
	 * @return an {@link ErrorCodeException}
	 */
	public ErrorCodeException createErrorCodeException(String prefix, int code, HttpClientResponse response, Throwable cause) {
		ErrorCodeException ex;
		if (response != null) {
			int responseErrorCode = response.getErrorCode();
			// A zero error code in the response falls back to the caller's code; the prefix always
			// comes from the caller.
			if (responseErrorCode == 0) {
				responseErrorCode = code;
			}
			ex = new ErrorCodeException(prefix, responseErrorCode, cause);
		} else {
			ex = new ErrorCodeException(prefix, code, cause);
		}
		return ex;
	}
}
