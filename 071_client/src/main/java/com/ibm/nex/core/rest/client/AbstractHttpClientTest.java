package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import javax.servlet.http.Cookie;

import junit.framework.TestCase;

import org.mortbay.http.HttpContext;
import org.mortbay.http.HttpException;
import org.mortbay.http.HttpRequest;
import org.mortbay.http.HttpResponse;
import org.mortbay.http.handler.AbstractHttpHandler;
import org.mortbay.jetty.Server;
import org.mortbay.util.InetAddrPort;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Unit tests for the AbstractHttpClient class.
 * 
 *
 */
public class AbstractHttpClientTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Server server;
	private HttpContext context;

	/**
	 * Constructor
	 */
	public AbstractHttpClientTest() {
		super();
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void setUp() throws Exception {
		// Start the Jetty test server, accessible on port 12345
		server = new Server();
		// Every test binds the same fixed port, so tearDown must stop the server or the next setUp
		// cannot listen on it; the client URLs below hard-code this port too.
		server.addListener(new InetAddrPort(12345));
			
		// Add a test context for mock services
		context = server.addContext("/mock"); //$NON-NLS-1$

		// Start the test server
		server.start();
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void tearDown() throws Exception {
		// Stop the test server, if needed
		if (server != null) {
			// Stopping before destroying releases the listener port so the next test's setUp can
			// bind 12345 again.
			server.stop();
			server.destroy();
		}
	}

	/**
	 * Tests that the AbstractClient class performs argument checking.
	 */
	public void testArgumentValidation() {

		// Try to create a client with a null URL
		try {
			new MockHttpClient(null);
			fail("AbstractHttpClient failed to reject null URL");
		}
		catch (final IllegalArgumentException ex) {
			// this is expected
		}
	}

	/**
	 * Tests that the AbstractClient class rejects invalid URLs
	 */
	public void testInvalidURL() throws Exception {
		// Try to create a client with a bad URL
		try {
			new MockHttpClient("file:foo.bar"); //$NON-NLS-1$
			fail("AbstractHttpClient failed to reject non-HTTP(S) URL");
		}
		catch (final IllegalArgumentException ex) {
			// this is expected
		}
	}

	/**
	 * Tests the AbstractClient class handles errors. This test ensures that
	 * a server failure is trapped by the client and converted into an
	 * exception.
	 */
	public void testServerFailure() throws Exception {
		// Add a REST service that always responds with a server failure
		ServerFailureService service = new ServerFailureService();
		// The handler is added to the shared context and must also be initialized and started
		// before it will serve; handlers from earlier tests are gone because each test gets a
		// fresh server.
		context.addHandler(service);
		service.initialize(context);
		service.start();
			
		// Create the REST client
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$

		// Exercise the failure case
		try {
			// A 500 status with an empty body must surface as HttpClientException, not as a null
			// result or a parse failure.
			client.readGizmo(UUID.randomUUID().toString());
			fail("AbstractHttpClient failed to signal a server failure");
		}
		catch (final HttpClientException ex) {
			// This is expected
		}

		// Stop the test service
		service.stop();
	}

	/**
	 * Tests the AbstractClient class performs GETs by id. This test ensures
	 * that HTTP GETs work correctly. The test case verifies that:
	 * <ul>
	 * <li>A resource is returned from a successful request</li>
	 * <li>The resource content is legitimate</li>
	 * <li>The method is correct</li>
	 * <li>The error code is returned correctly</li>
	 * <li>The error message is returned correctly</li>
	 * <li>The error arguments are returned correctly</li>
	 * <li>The locale is correct</li>
	 * <li>A resource that does not exist yields <code>null</code></li>
	 * </ul>
	 */
	public void testGetById() throws Exception {
		// A random ID means only a path ending in this exact value gets a 200; any other ID makes
		// the service answer 404.
		String id = UUID.randomUUID().toString();

		// Add a REST service capable of responding to GETs to the test server
		GetGizmoService service = new GetGizmoService(id);
		context.addHandler(service);
		service.initialize(context);
		service.start();
			
		// Create the REST client
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$

		// Exercise the success case
		Gizmo gizmo = client.readGizmo(id);

		// Validate the resource that was retrieved from the request
		assertNotNull(gizmo);
		assertEquals("The Gizmo", gizmo.getName()); //$NON-NLS-1$
		assertEquals(42, gizmo.getValue());

		// Verify that the server handler was invoked correctly
		assertEquals("GET", service.getMethod()); //$NON-NLS-1$

		// Verify the supplemental information on the client
		assertEquals(13, client.getErrorCode());
		// These values come from the Error-Code, Error-Message and Error-Arguments response
		// headers of GetGizmoService, so the client must read them even on a 200 response.
		assertEquals("Method is GET", client.getErrorMessage()); //$NON-NLS-1$
		String[] errorArguments = client.getErrorArguments();
		assertNotNull(errorArguments);
		assertEquals(3, errorArguments.length);
		assertEquals("foo", errorArguments[0]); //$NON-NLS-1$
		assertEquals("bar", errorArguments[1]); //$NON-NLS-1$
		assertEquals("baz", errorArguments[2]); //$NON-NLS-1$

		// Verify the locale sent to the server
		Locale locale = service.getLocale();
		assertNotNull(locale);
		// The client must send a "Locale" header as language_country, for example "da_DK"; the
		// service splits it on "_" into "da" and "DK".
		assertEquals("da", locale.getLanguage()); //$NON-NLS-1$
		assertEquals("DK", locale.getCountry()); //$NON-NLS-1$

		// Get a resource that does not exist
		gizmo = client.readGizmo("foo-bar-baz-blat"); //$NON-NLS-1$
		// The service answers 404 for this path, and readGizmo must map a 404 on a GET to null
		// rather than throw.
		assertNull(gizmo);

		// Stop the test service
		service.stop();
	}

	/**
	 * Tests the AbstractClient class performs POSTs. This test ensures that
	 * HTTP POSTs work correctly. The test case verifies that:
	 * <ul>
	 * <li>A resource can be POSTed successfully</li>
	 * <li>The error code is returned correctly</li>
	 * <li>The error message is returned correctly</li>
	 * <li>The error arguments are returned correctly</li>
	 * </ul>
	 */
	public void testPost() throws Exception {
		// Add a REST service capable of responding to POSTs to the test server
		PostGizmoService service = new PostGizmoService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
			
		// Create the REST client
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$

		// Create a resource to create
		Gizmo gizmo = new Gizmo();
		gizmo.setName("The Gizmo"); //$NON-NLS-1$
		gizmo.setValue(42);

		// Exercise the success case
		client.createGizmo(gizmo);

		// Verify that the resource was posted correctly
		assertEquals(gizmo.getName(), service.getGizmoName());
		assertEquals(gizmo.getValue(), service.getGizmoValue());

		// Verify that the server handler was invoked correctly
		assertEquals("POST", service.getMethod());//$NON-NLS-1$

		// Verify the supplemental information on the client
		assertEquals(15, client.getErrorCode());
		assertEquals("Method is POST", client.getErrorMessage()); //$NON-NLS-1$
		String[] errorArguments = client.getErrorArguments();
		assertNotNull(errorArguments);
		assertEquals(3, errorArguments.length);
		assertEquals("ding", errorArguments[0]); //$NON-NLS-1$
		assertEquals("dong", errorArguments[1]); //$NON-NLS-1$
		assertEquals("dynamo", errorArguments[2]); //$NON-NLS-1$

		// Stop the test service
		service.stop();
	}

	/**
	 * Tests the AbstractClient class performs PUTs. This test ensures that
	 * HTTP PUTs work correctly. The test case verifies that:
	 * <ul>
	 * <li>A resource can be PUT successfully</li>
	 * <li>The error code is returned correctly</li>
	 * <li>The error message is returned correctly</li>
	 * <li>The error arguments are returned correctly</li>
	 * </ul>
	 */
	public void testPut() throws Exception {

		// Add a REST service capable of responding to PUTs to the test server
		String id = UUID.randomUUID().toString();
		PutGizmoService service = new PutGizmoService(id);
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$

		// Create a resource to update
		Gizmo gizmo = new Gizmo();
		gizmo.setId(id);
		gizmo.setName("The Gizmo"); //$NON-NLS-1$
		gizmo.setValue(42);

		// Exercise the success case
		client.updateGizmo(gizmo);

		// Verify that the resource was posted correctly
		assertEquals(gizmo.getName(), service.getGizmoName());
		assertEquals(gizmo.getValue(), service.getGizmoValue());

		// Verify that the server handler was invoked correctly
		assertEquals("PUT", service.getMethod());//$NON-NLS-1$

		// Verify the supplemental information on the client
		assertEquals(17, client.getErrorCode());
		assertEquals("Method is PUT", client.getErrorMessage()); //$NON-NLS-1$
		String[] errorArguments = client.getErrorArguments();
		assertNotNull(errorArguments);
		assertEquals(3, errorArguments.length);
		assertEquals("giggity", errorArguments[0]); //$NON-NLS-1$
		assertEquals("giggity", errorArguments[1]); //$NON-NLS-1$
		assertEquals("gig", errorArguments[2]); //$NON-NLS-1$

		// Update a resource that does not exist (the resource identifier will be different)
		gizmo.setId(UUID.randomUUID().toString());
		// Unlike a GET, a 404 on PUT must raise ResourceNotFoundException, so the client maps
		// status codes differently per method.
		try {
			client.updateGizmo(gizmo);
			fail("AbstractHttpClient failed to capture HTTP status code"); //$NON-NLS-1$
		}
		catch (final ResourceNotFoundException ex) {
			// This is expected
		}

		// Stop the test service
		service.stop();
	}

	/**
	 * Tests the AbstractClient class performs DELETEs. This test ensures that
	 * HTTP DELETEs work correctly. The test case verifies that:
	 * <ul>
	 * <li>A resource can be deleted</li>
	 * <li>The error code is returned correctly</li>
	 * <li>The error message is returned correctly</li>
	 * <li>The error arguments are returned correctly</li>
	 * </ul>
	 */
	public void testDelete() throws Exception {
		// Add a REST service capable of responding to DELETEs to the test server
		String id = UUID.randomUUID().toString();
		DeleteGizmoService service = new DeleteGizmoService(id);
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$

		// Exercise the success case
		client.deleteGizmo(id);

		// Verify that the server handler was invoked correctly
		assertEquals("DELETE", service.getMethod());//$NON-NLS-1$

		// Verify the supplemental information on the client
		assertEquals(19, client.getErrorCode());
		assertEquals("Method is DELETE", client.getErrorMessage()); //$NON-NLS-1$
		String[] errorArguments = client.getErrorArguments();
		assertNotNull(errorArguments);
		// The error headers are set before the status branch, so they arrive with both the 404 and
		// the 200 path; here the list has four entries, not three.
		assertEquals(4, errorArguments.length);
		assertEquals("blat", errorArguments[0]); //$NON-NLS-1$
		assertEquals("harrgh", errorArguments[1]); //$NON-NLS-1$
		assertEquals("dead", errorArguments[2]); //$NON-NLS-1$
		assertEquals("ernest", errorArguments[3]); //$NON-NLS-1$

		// Delete a resource that does not exist
		try {
			// A new random ID never matches the service's ID, so the service answers 404 and the
			// client must raise ResourceNotFoundException.
			client.deleteGizmo(UUID.randomUUID().toString());
			fail("AbstractHttpClient failed to capture HTTP status code"); //$NON-NLS-1$
		}
		catch (final ResourceNotFoundException ex) {
			// This is expected
		}

		// Stop the test service
		service.stop();
	}
	
	/**
	 * Tests if client correctly handles missing supplied credentials. This test
	 * ensures that a server that uses WWW-Authenticate challenges is handled
	 * correctly if a client does not supplied credentials. The test cases
	 * verifies that:
	 * 
	 * <ul>
	 * <li>An appropriate exception is thrown</li>
	 * </ul> 
	 */
	public void testMissingCredentials() throws Exception {
		
		// Add a REST service capable of responding to GETs to the test server
		BasicChallengeService service = new BasicChallengeService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client, providing no credentials
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock"); //$NON-NLS-1$
		
		// Exercise the failure case
		try {
			// With no credentials the client cannot answer the 401 Basic challenge and must fail
			// with this message ID rather than retry.
			client.readGizmo("42"); //$NON-NLS-1$
			fail("AbstractHttpClient failed to signal missing credentials");
		}
		catch (final HttpClientException ex) {
			assertEquals("IOQCO1041", ex.getMessageId());
		}

		// Stop the test service
		service.stop();
	}
	
	/**
	 * Tests if an unsupported challenge can be handled correctly. This test
	 * ensures that if a challenge posed by the server is not supported by
	 * the REST client, an appropriate exception is thrown. The test case 
	 * verifies that:
	 * 
	 * <ul>
	 * <li>An appropriate exception is thrown</li>
	 * </ul>
	 */
	public void testUnsupportedAuthentication() throws Exception {
			
		// Add a REST service capable of responding to GETs to the test server
		UnsupportedChallengeService service = new UnsupportedChallengeService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client, providing credentials
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock", "johndoe", "secret"); //$NON-NLS-1$
		
		// Exercise the failure case
		try {
			client.readGizmo("42"); //$NON-NLS-1$
			fail("AbstractHttpClient failed to signal unsupported authentication challenge");
		}
		catch (final HttpClientException ex) {
			// 1042 is separate from the missing-credentials ID 1041 so the two failure causes can
			// be told apart.
			assertEquals("IOQCO1042", ex.getMessageId());
		}
	
		// Stop the test service
		service.stop();
	}

	/**
	 * Tests if client correctly supports basic authentication. This test
	 * ensures that a REST clients can participate in HTTP basic (aka 
	 * WWW-Authenticate) authentication. The test case verifies that:
	 * 
	 * <ul>
	 * <li>A client supplies an authorization header</li>
	 * <li>A client can deal with bi-directional interactions</li>
	 * </ul>
	 */
	public void testBasicAuthentication() throws Exception {
		
		// Add a REST service capable of responding to GETs to the test server
		BasicChallengeService service = new BasicChallengeService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client, providing valid credentials
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock", "johndoe", "secret"); //$NON-NLS-1$
		
		// Exercise the success case
		Gizmo gizmo = client.readGizmo("42"); //$NON-NLS-1$
		
		// Validate normal HTTP request processing
		assertNotNull(gizmo);
		
		// Verify basic authorization header was supplied by client
		String authorization = service.getAuthorization();
		assertNotNull(authorization);
		// The service sends 401 with no Authorization header and 200 once one is present, so the
		// client must retry after the challenge; the header it records is from the retry.
		assertTrue(authorization.startsWith("Basic ")); //$NON-NLS-1$

		// Stop the test service
		service.stop();
	}
	
	/**
	 * Tests if client correctly supports digest authentication. This test
	 * ensures that a REST clients can participate in HTTP digest (aka Web
	 * server) authentication. The test case verifies that:
	 * 
	 * <ul>
	 * <li>A client supplies an authorization header</li>
	 * <li>The supplied authorization header contains the correct elements</li>
	 * <li>A client can deal with bi-directional interactions</li>
	 * </ul>
	 */
	public void testDigestAuthentication() throws Exception {
		
		// Add a REST service capable of responding to GETs to the test server
		DigestChallengeService service = new DigestChallengeService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client, providing valid credentials
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock", "johndoe", "secret"); //$NON-NLS-1$
		
		// Exercise the success case
		Gizmo gizmo = client.readGizmo("42"); //$NON-NLS-1$
		
		// Validate normal HTTP request processing
		assertNotNull(gizmo);
		
		// Verify digest authorization header was supplied by client
		String authorization = service.getAuthorization();
		assertNotNull(authorization);
		assertTrue(authorization.startsWith("Digest ")); //$NON-NLS-1$
		// Each field must repeat what the challenge sent: the nonce, opaque and realm values must
		// match the WWW-Authenticate header in DigestChallengeService exactly.
		assertTrue(authorization.contains("username=\"johndoe\"")); //$NON-NLS-1$
		assertTrue(authorization.contains("realm=\"localhost\"")); //$NON-NLS-1$
		assertTrue(authorization.contains("nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\"")); //$NON-NLS-1$
		assertTrue(authorization.contains("uri=\"/mock/gizmos/42\"")); //$NON-NLS-1$
		// The challenge offers "auth,auth-int"; the client must pick auth, and nc=00000001 shows
		// this is its first use of the nonce.
		assertTrue(authorization.contains("qop=auth")); //$NON-NLS-1$
		assertTrue(authorization.contains("nc=00000001")); //$NON-NLS-1$
		assertTrue(authorization.contains("cnonce=\"")); //$NON-NLS-1$
		assertTrue(authorization.contains("opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"")); //$NON-NLS-1$

		// Stop the test service
		service.stop();
	}

	/**
	 * Tests if client correctly supports form based authentication. This test
	 * ensures that a REST client can participate in HTTP form (servlet
	 * container) authentication. The test case verifies that:
	 * 
	 * <ul>
	 * <li>A client can submit authentication credentials</li>
	 * <li>A session cookie is forwarded to maintained state</li>
	 * <li>A client can deal with bi-directional interactions</li>
	 * </ul>
	 */
	public void testFormAuthentication() throws Exception {
		
		// Add a REST service capable of responding to GETs to the test server
		FormChallengeService service = new FormChallengeService();
		context.addHandler(service);
		service.initialize(context);
		service.start();
		
		// Create the REST client, providing valid credentials
		MockHttpClient client = new MockHttpClient("http://localhost:12345/mock", "johndoe", "secret"); //$NON-NLS-1$
		
		// Exercise the success case
		Gizmo gizmo = client.readGizmo("42"); //$NON-NLS-1$
		
		// Validate normal HTTP request processing
		assertNotNull(gizmo);
		
		// Verify POST was processed correctly (and session ID preserved)
		String cookie = service.getCookie();
		// The session cookie set on the first GET must be sent back on the login POST; handlePost
		// records its value here.
		assertEquals("some_session", cookie);

		// Stop the test service
		service.stop();
	}
	
	/**
	 * Tests that the AbstractClient communicates properly with an external 
	 * Tomcat and its manager application services.
	 * 
	 * Methods starting with 'x' are not considered as unit tests.
	 */
	public void xtestAuthenticationUsingExternalTomcat() throws Exception {
		
		// Create the REST client, providing valid credentials
		MockHttpClient client = new MockHttpClient("http://localhost:8080/mock", "system", "manager"); //$NON-NLS-1$
		
		// Exercise the success case
		Gizmo gizmo = client.readGizmo("42"); //$NON-NLS-1$
		
		// Validate normal HTTP request processing
		assertNotNull(gizmo);
		assertEquals("The Gizmo", gizmo.getName()); //$NON-NLS-1$
	}


	/**
	 * A handler with instrumentation needed for the tests.
	 * 
	 * 
	 */
	private abstract class AbstractMockService extends AbstractHttpHandler implements MockConstants {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 737126347847396313L;

		/**
		 * HTTP method observed from the request.
		 */
		private String method;

		/**
		 * Path observed from the request.
		 */
		private String pathInContext;

		/**
		 * Path parameters observed in the request.
		 */
		private String pathParams;

		/**
		 * Query observed in the request.
		 */
		private String query;

		/**
		 * Constructs an instance of this class.
		 */
		public AbstractMockService() {
			super();
		}

		/**
		 * Gets the HTTP method observed from the request.
		 * 
		 * @return the HTTP method observed from the request.
		 */
		public String getMethod() {
			return method;
		}

		/**
		 * Sets the HTTP method observed from the request.
		 * 
		 * @param method The HTTP method to set.
		 */
		public void setMethod(String method) {
			this.method = method;
		}

		/**
		 * Gets the path observed from the request.
		 * 
		 * @return the path observed from the request.
		 */
		public String getPathInContext() {
			return pathInContext;
		}

		/**
		 * Sets the path observed from the request.
		 * 
		 * @param pathInContext The path observed from the request.
		 */
		public void setPathInContext(String pathInContext) {
			this.pathInContext = pathInContext;
		}

		/**
		 * Gets the path parameters observed from the request.
		 * 
		 * @return the path parameters observed from the request.
		 */
		public String getPathParams() {
			return pathParams;
		}

		/**
		 * Sets the path parameters observed from the request.
		 * 
		 * @param pathParams The path parameters observed from the request.
		 */
		public void setPathParams(String pathParams) {
			this.pathParams = pathParams;
		}

		/**
		 * Gets the query observed from the request.
		 * 
		 * @return the query observed from the request.
		 */
		public String getQuery() {
			return query;
		}

		/**
		 * Sets the query observed from the request.
		 * 
		 * @param query The query observed from the request.
		 */
		public void setQuery(String query) {
			this.query = query;
		}

	}

	/**
	 * A handler that can return an generic server error, e.g. a 500 error. 
	 * 
	 * 
	 */
	private class ServerFailureService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = -8464503931139875171L;

		/**
		 * Constructs an instance of this class.
		 */
		public ServerFailureService() {
			super();
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);
			String query = request.getQuery();
			setQuery(query);
			
			// Closing the stream without a body sends a bare 500, which the client must turn into
			// HttpClientException.
			response.setStatus(500);
			response.getOutputStream().close();
		}	
	}

	/**
	 * A handler that can process HTTP GETs.
	 * 
	 * 
	 */
	private class GetGizmoService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = -7658626373121021760L;

		/**
		 * Gizmo ID
		 */
		private String id;
		
		/**
		 * Locale received from the request.
		 */
		private Locale locale;

		/**
		 * Constructs an instance of this class with the specified parameters.
		 * 
		 * @param id The ID for the Gizmo that this service returns.
		 */
		public GetGizmoService(String id) {
			super();
			this.id = id;
		}

		/**
		 * Gets the locale received from the request.
		 * 
		 * @return the locale received from the request.
		 */
		public Locale getLocale() {
			return locale;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);
			String query = request.getQuery();
			setQuery(query);

			// Get the locale from the request
			String fieldValue = request.getField("Locale");
			if (fieldValue != null) {
				String[] elements = fieldValue.split("_");
				// This assumes the header always has both parts; a value without "_" throws
				// ArrayIndexOutOfBoundsException here.
				locale = new Locale(elements[0], elements[1]); 
			}

			// Act like a server and return the appropriate response
			if (!pathInContext.endsWith(id)) {
				// Force a 404
				response.setStatus(404);
			} 
			else {
				try {
					// Return a "resource"
					response.setStatus(200);
					response.setContentType("text/xml"); //$NON-NLS-1$
					// The Error-* headers are set before the body is written; once the output
					// stream commits the response, the headers can no longer be added.
					response.setField("Error-Prefix", "IOQCO"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Code", "13"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Message", "Method is GET"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Arguments", "foo,bar,baz"); //$NON-NLS-1$ //$NON-NLS-2$
					Document document = RestHelper.createDocumentNS("http://www.ibm.com/ws/mock", "gizmo"); //$NON-NLS-1$ //$NON-NLS-2$
					Element gizmoElement = document.getDocumentElement();
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "id", id); //$NON-NLS-1$ //$NON-NLS-2$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "name", "The Gizmo"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "value", "42"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.writeDocument(document, response.getOutputStream());
				} 
				catch (final RestException ex) {
					response.setStatus(500);
				}
			}
		}	
	}

	/**
	 * A handler that can process HTTP POSTs.
	 * 
	 * 
	 */
	private class PostGizmoService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 4507084415659454978L;

		/**
		 * Gizmo name
		 */
		private String name;
		
		/**
		 * Gizmo value
		 */
		private int value;

		/**
		 * Constructs an instance of this class.
		 */
		public PostGizmoService() {
			super();
		}

		/**
		 * Gets the GIZMO name received from the request.
		 * 
		 * @return the GIZMO name received from the request.
		 */
		public String getGizmoName() {
			return name;
		}

		/**
		 * Gets the GIZMO value received from the request.
		 * 
		 * @return the GIZMO value received from the request.
		 */
		public int getGizmoValue() {
			return value;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);
			String query = request.getQuery();
			setQuery(query);

			// Get the content from the request
			String contentType = request.getContentType();
			// Any request without a text/xml body gets a 500, so the client must set this content
			// type for POST.
			if (!contentType.equals("text/xml")) { //$NON-NLS-1$
				response.setStatus(500);
			} 
			else {
				try {
					// Extract properties from the resource
					Document document = RestHelper.parseDocument(request.getInputStream());
					Element documentElement = document.getDocumentElement();
					name = RestHelper.getFirstChildElementTextContentNS(documentElement, "http://www.ibm.com/ws/mock", "name"); //$NON-NLS-1$ //$NON-NLS-2$
					String valueAsString = RestHelper.getFirstChildElementTextContentNS(documentElement, "http://www.ibm.com/ws/mock", "value"); //$NON-NLS-1$ //$NON-NLS-2$
					// The value travels as element text, so 42 goes out as "42" and is parsed back
					// to 42 for the test's comparison.
					value = Integer.parseInt(valueAsString);

					// Return "success"
					response.setStatus(200);
					response.setField("Error-Prefix", "IOQCO"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Code", "15"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Message", "Method is POST"); //$NON-NLS-1$ //$NON-NLS-2$
					response.setField("Error-Arguments", "ding,dong,dynamo"); //$NON-NLS-1$ //$NON-NLS-2$
					response.getOutputStream().close();
				} 
				catch (final RestException ex) {
					response.setStatus(500);
				}
			}
		}	
	}

	/**
	 * A handler that can process HTTP PUTs.
	 * 
	 * 
	 */
	private class PutGizmoService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 4507084415659454978L;

		/**
		 * Gizmo ID
		 */
		private String id;
		
		/**
		 * Gizmo name
		 */
		private String name;
		
		/**
		 * Gizmo value
		 */
		private int value;

		/**
		 * Constructs an instance of this class with the specified parameters.
		 */
		public PutGizmoService(String id) {
			super();
			this.id = id;
		}

		/**
		 * Gets the GIZMO name received from the request.
		 * 
		 * @return the GIZMO name received from the request.
		 */
		public String getGizmoName() {
			return name;
		}

		/**
		 * Gets the GIZMO value received from the request.
		 * 
		 * @return the GIZMO value received from the request.
		 */
		public int getGizmoValue() {
			return value;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);
			String query = request.getQuery();
			setQuery(query);

			// Act like a server and return the appropriate response
			if (!pathInContext.endsWith(id)) {
				// Force a 404
				response.setStatus(404);
			} 
			else {
				// Get the content from the request
				String contentType = request.getContentType();
				if (!contentType.equals("text/xml")) { //$NON-NLS-1$
					response.setStatus(500);
				} 
				else {
					try {
						// Extract properties from the resource
						Document document = RestHelper.parseDocument(request.getInputStream());
						Element documentElement = document.getDocumentElement();
						name = RestHelper.getFirstChildElementTextContentNS(documentElement, "http://www.ibm.com/ws/mock", "name"); //$NON-NLS-1$ //$NON-NLS-2$
						String valueAsString = RestHelper.getFirstChildElementTextContentNS(documentElement, "http://www.ibm.com/ws/mock", "value"); //$NON-NLS-1$ //$NON-NLS-2$
						value = Integer.parseInt(valueAsString);

						// Return "success"
						response.setStatus(200);
						response.setField("Error-Prefix", "IOQCO"); //$NON-NLS-1$ //$NON-NLS-2$
						response.setField("Error-Code", "17"); //$NON-NLS-1$ //$NON-NLS-2$
						response.setField("Error-Message", "Method is PUT"); //$NON-NLS-1$ //$NON-NLS-2$
						response.setField("Error-Arguments", "giggity,giggity,gig"); //$NON-NLS-1$ //$NON-NLS-2$
					} 
					catch (final RestException ex) {
						response.setStatus(500);
					}
				}
				// This one close covers both the success and the 500 branch, so either status is
				// sent with an empty body.
				response.getOutputStream().close();
			}
		}	
	}

	/**
	 * A handler that can process HTTP DELETEs.
	 * 
	 * 
	 */
	private class DeleteGizmoService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 4507084415659454978L;

		/**
		 * Gizmo ID
		 */
		private String id;

		/**
		 * Constructs an instance of this class with the specified parameters.
		 */
		public DeleteGizmoService(String id) {
			super();
			this.id = id;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);
			String query = request.getQuery();
			setQuery(query);

			// Set the supplemental error headers
			response.setField("Error-Prefix", "IOQCO"); //$NON-NLS-1$ //$NON-NLS-2$
			response.setField("Error-Code", "19"); //$NON-NLS-1$ //$NON-NLS-2$
			response.setField("Error-Message", "Method is DELETE"); //$NON-NLS-1$ //$NON-NLS-2$
			response.setField("Error-Arguments", "blat,harrgh,dead,ernest"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Act like a server and return the appropriate response
			if (!pathInContext.endsWith(id)) {
				// Force a 404
				response.setStatus(404);
			} 
			else {
				// A matching ID is answered with 200.
				response.setStatus(200);
				response.getOutputStream().close();
			}
		}	
	}

	/**
	 * A handler that can return a WWW-Authenticate challenge. This handler will
	 * always return a 401 with a non-supported authentication scheme.
	 * 
	 * 
	 */
	private class UnsupportedChallengeService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = -6579212546223324813L;

		/**
		 * Constructs an instance of this class.
		 */
		public UnsupportedChallengeService() {
			super();
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);

			// The scheme name is unknown to the client, so it cannot build a reply to this
			// challenge.
			response.setField("WWW-Authenticate", "Goaway: realm=nowhere"); //$NON-NLS-1$ //$NON-NLS-2$
			response.setStatus(401);
			response.getOutputStream().close();
		}	
	}

	/**
	 * A handler that can return a WWW-Authenticate Basic challenge.
	 * 
	 * 
	 */
	private class BasicChallengeService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 1426352848213279001L;

		/**
		 * Authorization header 
		 */
		private String authorization;

		/**
		 * Constructs an instance of this class.
		 */
		public BasicChallengeService() {
			super();
		}

		/**
		 * Gets the authorization header when this handler receives the request.
		 * 
		 * @return the authorization header when this handler receives the request.
		 */
		public String getAuthorization() {
			return authorization;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);

			// Get the content from the request
			authorization = request.getField("Authorization"); //$NON-NLS-1$

			// Act like a server and return the appropriate response
			if (authorization == null) {
				// Force a WWW-Authenticate challenge
				response.setField("WWW-Authenticate", "Basic: realm=localhost"); //$NON-NLS-1$ //$NON-NLS-2$
				response.setStatus(401);
				response.getOutputStream().close();
			} 
			else {
				try {
					// Return the resource
					response.setStatus(200);
					response.setContentType("text/xml"); //$NON-NLS-1$
					Document document = RestHelper.createDocumentNS("http://www.ibm.com/ws/mock", "gizmo"); //$NON-NLS-1$ //$NON-NLS-2$
					Element gizmoElement = document.getDocumentElement();
					// A random ID is used because the authentication tests only check that a gizmo
					// comes back, not its ID.
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "id", UUID.randomUUID().toString()); //$NON-NLS-1$ //$NON-NLS-2$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "name", "The Gizmo"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "value", "42"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.writeDocument(document, response.getOutputStream());
				} 
				catch (final RestException ex) {
					response.setStatus(500);
				}
			}
		}	
	}

	/**
	 * A handler that can return a WWW-Authenticate Digest Challenge.
	 * 
	 * 
	 */
	private class DigestChallengeService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 1426352848213279101L;

		/**
		 * Authorization header
		 */
		private String authorization;

		/**
		 * Constructs an instance of this class.
		 */
		public DigestChallengeService() {
			super();
		}

		/**
		 * Gets the authorization header when this handler receives the request.
		 * 
		 * @return the authorization header when this handler receives the
		 * request.
		 */
		public String getAuthorization() {
			return authorization;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			setMethod(request.getMethod());
			setPathInContext(pathInContext);
			setPathParams(pathParams);

			// Get the content from the request
			authorization = request.getField("Authorization"); //$NON-NLS-1$

			// Act like a server and return the appropriate response
			if (authorization == null) {
				// Force a WWW-Authenticate challenge
				response.setField("WWW-Authenticate", "Digest: realm=\"localhost\",qop=\"auth,auth-int\",nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\",opaque=\"5ccc069c403ebaf9f0171e9517f40e41\""); //$NON-NLS-1$ //$NON-NLS-2$
				response.setStatus(401);
				response.getOutputStream().close();
			} 
			else {
				try {
					// Return the resource
					response.setStatus(200);
					response.setContentType("text/xml"); //$NON-NLS-1$
					Document document = RestHelper.createDocumentNS("http://www.ibm.com/ws/mock", "gizmo"); //$NON-NLS-1$ //$NON-NLS-2$
					Element gizmoElement = document.getDocumentElement();
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "id", UUID.randomUUID().toString()); //$NON-NLS-1$ //$NON-NLS-2$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "name", "The Gizmo"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "value", "42"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.writeDocument(document, response.getOutputStream());
				} 
				catch (final RestException ex) {
					response.setStatus(500);
				}
			}
		}	
	}

	
	/**
	 * A handler that works with Form based authentication. This handler
	 * mimics a servlet container's form login (j_security_check).
	 * 
	 */
	private class FormChallengeService extends AbstractMockService {

		/**
		 * Serial version UID
		 */
		private static final long serialVersionUID = 1426352848213279301L;

		private String cookie;
		
		/**
		 * Constructs an instance of this class.
		 */
		public FormChallengeService() {
			super();
		}

		/**
		 * Gets the cookie the client sent to this handler.
		 * 
		 * @return the cookie the client sent to this handler.
		 */
		public String getCookie() {
			return cookie;
		}

		/**
		 * 
		 * {@inheritDoc}
		 * @throws IOException 
		 * @throws HttpException 
		 */
		public void handle(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			String method = request.getMethod();
			
			setMethod(method);
			setPathInContext(pathInContext);
			setPathParams(pathParams);

			// Act on the HTTP method
			if (method.equals("GET")) { //$NON-NLS-1$
				handleGet(pathInContext, pathParams, request, response);			
			}
			else {
				// Default to POST
				handlePost(pathInContext, pathParams, request, response);			
			}
		}

		/**
		 * Handles a GET operation. If a known session ID is not passed, 
		 * return the login form that instructs the client to respond 
		 * with an HTTP POST.
		 * 
		 * @param pathInContext
		 * @param pathParams
		 * @param request
		 * @param response
		 * @throws HttpException
		 * @throws IOException
		 */
		private void handleGet(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			
			// Check for a cookie
			boolean found = false;
			// If the request has no cookies this assumes getCookies returns an empty array; the
			// first GET reaches here before any cookie is set.
			for (Cookie cookie : request.getCookies()) {
				if ((cookie.getName().equals("JSESSIONID"))) { //$NON-NLS-1$
					found = true;
					break;
				}
			}

			// Act like a server and return the appropriate response
			if (found) {
				try {
					// Return the resource
					response.setStatus(200);
					response.setContentType("text/xml"); //$NON-NLS-1$
					Document document = RestHelper.createDocumentNS("http://www.ibm.com/ws/mock", "gizmo"); //$NON-NLS-1$ //$NON-NLS-2$
					Element gizmoElement = document.getDocumentElement();
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "id", UUID.randomUUID().toString()); //$NON-NLS-1$ //$NON-NLS-2$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "name", "The Gizmo"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.appendElementNS(gizmoElement, "http://www.ibm.com/ws/mock", "value", "42"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					RestHelper.writeDocument(document, response.getOutputStream());
				} 
				catch (final RestException ex) {
					response.setStatus(500);
				}
			} 
			else {
				// Force a form authentication login step
				response.setStatus(200);
				response.setContentType("text/html"); //$NON-NLS-1$
				// The first GET sets the session cookie and returns an HTML form; the client must
				// spot the j_security_check form and POST its credentials with the cookie.
				response.setField("Set-Cookie", "JSESSIONID=some_session"); //$NON-NLS-1$ //$NON-NLS-2$
				String html = "<html><body><form action=\"j_security_check\"><input name=\"j_username\"><input name=\"j_password\"></form></body></html>";
				response.getOutputStream().write(html.getBytes("UTF-8"));
				response.getOutputStream().close();
			}
		}
		
		/**
		 * Handles a POST operation. Records the session cookie the client
		 * sent and sends back a redirect.
		 * 
		 * @param pathInContext
		 * @param pathParams
		 * @param request
		 * @param response
		 * @throws HttpException
		 * @throws IOException
		 */
		private void handlePost(String pathInContext, String pathParams,
				HttpRequest request, HttpResponse response) throws HttpException, IOException {
			// Record the session cookie
			for (Cookie cookie : request.getCookies()) {
				// There is no break here, so if more than one JSESSIONID cookie is sent, the last
				// one wins.
				if ((cookie.getName().equals("JSESSIONID"))) { //$NON-NLS-1$
					this.cookie = cookie.getValue();
				}
			}

			// Return a 302 redirect
			response.setStatus(302); 
			response.getOutputStream().close();
		}
	}
}
