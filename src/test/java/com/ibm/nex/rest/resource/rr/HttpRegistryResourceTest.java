package com.ibm.nex.rest.resource.rr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServiceServlet;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.Registration;
import com.ibm.nex.rest.client.rr.RegistrationNotFoundException;
import com.ibm.nex.rr.service.RegistryService;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Serves the registry resource through its own servlet (the OSGi service
 * route: the registry service and the resource are registered by their
 * bundle activators in an Equinox framework) in an embedded Jetty on loopback,
 * over a registry kept in H2, and calls it with the registry client.
 */
public class HttpRegistryResourceTest {

	private static Framework framework;
	private static Connection connection;
	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		// Framework storage goes to a fresh temp directory, cleaned on first init, so no bundle
		// state from an earlier run is read.
		configuration.put("org.osgi.framework.storage",
				Files.createTempDirectory("rr-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Takes the first FrameworkFactory found on the class path; if there is none, next()
		// throws and setup fails.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();

		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive until the JVM ends, not just
		// while a connection is open. DATABASE_TO_LOWER folds unquoted names to lower case.
		connection = DriverManager.getConnection("jdbc:h2:mem:rr;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE TABLE registrations (id VARCHAR(64) PRIMARY KEY, uri VARCHAR(1024) NOT NULL)");
			statement.execute("CREATE TABLE kinds (id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256))");
			statement.execute("CREATE TABLE categories (id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256))");
			// The two join tables link registrations to kinds and categories; their composite
			// primary keys stop the same pair being stored twice.
			statement.execute("CREATE TABLE registration_kind (registration_id VARCHAR(64) NOT NULL, kind_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, kind_id))");
			statement.execute("CREATE TABLE registration_category (registration_id VARCHAR(64) NOT NULL, category_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, category_id))");
		}
		// The database server's instance manager only hands out the connection here.
		InstanceManager instanceManager = (InstanceManager) Proxy.newProxyInstance(
				HttpRegistryResourceTest.class.getClassLoader(), new Class<?>[] { InstanceManager.class },
				(proxy, method, args) -> {
					// Only these three methods are answered; every other call on the proxy returns
					// null.
					switch (method.getName()) {
					case "getUserName":
						return "rr";
					case "getPassword":
						return "rr";
					case "createConnection":
						// Always hands out the single shared connection, which stop() closes at
						// the end.
						return connection;
					default:
						return null;
					}
				});
		// H2 names the schema of each result column, so the entity manager is told that schema.
		EntityManagerFactory entityManagerFactory = new DefaultEntityManagerFactory() {
			@Override
			public EntityManager createEntityManager(Connection connection) throws SQLException {
				return createEntityManager(connection, "public");
			}
		};
		// Both services are registered before any activator is started.
		context.registerService(EntityManagerFactory.class.getName(), entityManagerFactory, null);
		context.registerService(InstanceManager.class.getName(), instanceManager, null);

		// Started in this order, with this package's resource activator last.
		new com.ibm.nex.core.error.Activator().start(context);
		new com.ibm.nex.core.rest.resource.Activator().start(context);
		new com.ibm.nex.rr.service.Activator().start(context);
		new Activator().start(context);

		// The registry service registered by its activator, used directly to add the kind and
		// category the first test registers against.
		RegistryService registryService = (RegistryService) context.getService(
				context.getServiceReference(RegistryService.class.getName()));
		registryService.addKind("urn:kind:mask", "Masking");
		// The category has no description; the first test checks it by name only.
		registryService.addCategory("urn:category:test", null);

		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext servletContext = new ServletHttpContext();
		servletContext.setContextPath("/server");
		// The className init parameter tells the generic servlet which resource class to serve.
		servletContext.addServlet("registry", "/registry/*", HttpResourceServiceServlet.class.getName())
				.setInitParameter("className", HttpRegistryResource.class.getName());
		server.addContext(servletContext);
		server.start();
		url = "http://127.0.0.1:" + port + "/server/registry";
	}

	@AfterClass
	public static void stop() throws Exception {
		// Each step is guarded because start() may have failed partway.
		if (server != null) {
			server.stop();
		}
		if (framework != null) {
			framework.stop();
			// Waits at most ten seconds for the framework to finish stopping.
			framework.waitForStop(10000);
		}
		if (connection != null) {
			// Closed last, after the services that used it are gone.
			connection.close();
		}
	}

	@Test
	public void clientAddsFindsAndRemovesRegistrationThroughServlet() throws Exception {
		DefaultHttpRegistryClient client = new DefaultHttpRegistryClient(url, "rr", "rr");

		client.addRegistration("urn:service:one", Collections.singleton("urn:kind:mask"),
				Collections.singleton("urn:category:test"));
		// Asks by kind only; the one registration just added must be the only match.
		List<String> ids = client.getRegistrationIds(null, Collections.singleton("urn:kind:mask"), null);

		assertEquals(1, ids.size());
		Registration registration = client.getRegistration(ids.get(0));
		assertEquals("urn:service:one", registration.getUri());
		// The second argument given to addKind comes back as the kind's description, and the
		// category comes back under its URN as its name.
		assertEquals("Masking", registration.getKinds().get(0).getDescription());
		assertEquals("urn:category:test", registration.getCategories().get(0).getName());

		client.removeRegistration(registration);
		// Once removed, the registration is looked up as null rather than as an error.
		assertNull(client.getRegistration(ids.get(0)));
		try {
			// Removing the same id a second time must fail with the not-found exception and its
			// message number.
			client.removeRegistration(ids.get(0));
			fail();
		} catch (RegistrationNotFoundException e) {
			assertEquals(3636, e.getMessageIdNumber());
		}
	}

	@Test
	public void refusedRequestsLeaveRegistryUnchanged() throws Exception {
		DefaultHttpRegistryClient client = new DefaultHttpRegistryClient(url, "rr", "rr");

		// A kind the registry does not hold aborts the registration before anything is stored.
		try {
			client.addRegistration("urn:service:two", Collections.singleton("urn:kind:none"), null);
			fail();
		} catch (HttpClientException e) {
			// the refusal answers an error status, which the client reports with the registry's arguments
			assertArrayEquals(new String[] { "urn:service:two" }, e.getArguments());
		}
		// Deleting the bare collection is refused before the registry is asked.
		try {
			client.removeRegistration("");
			fail();
		} catch (HttpClientException e) {
			// The resource throws without error headers, so the client reports its generic code.
			assertEquals("IOQCO", e.getMessageIdPrefix());
			assertEquals(1000, e.getMessageIdNumber());
		}
		// Both refusals must have left the registry empty. This holds whatever order the tests run
		// in, since the first test removes what it adds.
		assertEquals(0, client.getRegistrationIds().size());
	}

	@Test
	public void malformedVersionInUriIsRefusedBeforeSending() throws Exception {
		DefaultHttpRegistryClient client = new DefaultHttpRegistryClient(url, "rr", "rr");

		try {
			// version=1.2.x sits between other query parameters, so the check has to find it in
			// the middle of the query.
			client.addRegistration("urn:service:three?a=1&version=1.2.x&b=2", null, null);
			fail();
		} catch (HttpClientException e) {
			// The value reported runs from "&version=" to the next ampersand.
			assertEquals(3669, e.getMessageIdNumber());
			assertArrayEquals(new String[] { "1.2.x" }, e.getArguments());
		}
	}

	@Test
	public void headRequestIsMethodNotAllowed() throws Exception {
		// A raw HttpURLConnection, not the client, so the servlet's answer to HEAD is seen exactly
		// as sent.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/kinds").openConnection();
		connection.setRequestMethod("HEAD");

		// 405 shows the resource declines HEAD rather than treating it as a GET.
		assertEquals(405, connection.getResponseCode());
	}
}
