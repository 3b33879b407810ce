/*
 * Starts an OSGi framework by hand and registers in-memory data store and server registration
 * resources as services in it. It then serves those resources through the resource servlet in an
 * embedded Jetty on a free loopback port, where a form login with role admin guards every path
 * under /rest. The tests point the registration manager at that URL through system properties and
 * read the shared static map to see what it registered. The class setup must finish before any
 * test runs, and each test's system property changes are undone after it.
 */
package com.ibm.nex.registration.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServiceServlet;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.dsi.rest.resource.datastore.management.HttpDataStoreManagementResource;
import com.ibm.nex.dsi.rest.resource.server.registration.HttpServerRegistrationResource;
import com.ibm.nex.rest.client.datastore.management.DefaultHttpDataStoreManagementClient;
import com.ibm.nex.server.registration.ServerRegistrationManager;
import com.ibm.nex.server.registration.entity.ServerRegistration;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.http.HashUserRealm;
import org.mortbay.http.SecurityConstraint;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.FormAuthenticator;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.jetty.servlet.WebApplicationHandler;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Runs the registration manager against the connection manager's data store and server
 * registration resources, served by their servlets in an embedded Jetty on loopback behind a
 * login form, as the connection manager's web application signs its users in. The resources'
 * directory services are kept in memory.
 */
public class RegistrationManagerTest {

	/**
	 * Started once for the whole class; its bundle context receives the activators and both
	 * resource services, and it is stopped in stop().
	 */
	private static Framework framework;
	private static Server server;
	private static String restUrl;
	/**
	 * Static so that every manager object built by getServerRegistrationManager reads and writes
	 * one store, keyed by registration id; it keeps its entries from test to test within the
	 * class.
	 */
	private static final Map<String, ServerRegistration> registrations = new HashMap<String, ServerRegistration>();

	/** The login form page of the web application. */
	public static class LoginPageServlet extends HttpServlet {
		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
			response.setContentType("text/html");
			// The form has no inputs; it exists so that the login and error pages of the form
			// authenticator answer with a page whose action is the standard form-login target.
			response.getWriter().write("<form method=\"POST\" action=\"j_security_check\"></form>");
		}
	}

	/** Serves one directory, CUSTDIR, from memory. */
	public static class DataStoreResource extends HttpDataStoreManagementResource {
		@Override
		public DataStoreService getDataStoreService() {
			DataStore dataStore = new DataStore();
			dataStore.setId("7");
			dataStore.setName("CUSTDIR");
			dataStore.setVendor("DB2");
			dataStore.setVendorVersion("11.5");
			// The connection information and its JDBC part point at each other: the JDBC object is
			// built from the information and then set back on it.
			ConnectionInformation information = new ConnectionInformation();
			information.setDatastoreName("CUSTDIR");
			information.setVendor("DB2");
			information.setVersion("11.5");
			JDBCConnectionInformation jdbc = new JDBCConnectionInformation(information);
			jdbc.setUrl("jdbc:db2://db.example:50000/CUST");
			// An empty map rather than none, so readers of the additional properties get a map to
			// iterate.
			jdbc.setAdditionalProperties(new HashMap<String, String>());
			information.setJdbcConnectionInformation(jdbc);
			// Only the two named methods get an answer, and every other method of the service
			// returns null; each call returns a new mutable list, so a caller changing it does not
			// change the next answer.
			return (DataStoreService) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { DataStoreService.class }, (proxy, method, args) -> {
						switch (method.getName()) {
						case "getDataStoresByType":
							return new ArrayList<DataStore>(Collections.singletonList(dataStore));
						case "getConnectionInformation":
							return information;
						default:
							return null;
						}
					});
		}
	}

	/** Keeps the server registrations in memory. */
	public static class ServerResource extends HttpServerRegistrationResource {
		@Override
		public ServerRegistrationManager getServerRegistrationManager() {
			return new ServerRegistrationManager() {
				public void registerServer(ServerRegistration serverRegistration) {
					// Every stored registration starts at version 1, and registering an id already
					// present replaces the earlier entry.
					serverRegistration.setVersion(1);
					registrations.put(serverRegistration.getId(), serverRegistration);
				}

				public List<ServerRegistration> getServerRegistrations() {
					// A copy, so callers cannot change the store through the returned list.
					return new ArrayList<ServerRegistration>(registrations.values());
				}

				public ServerRegistration getServerRegistration(String id) {
					return registrations.get(id);
				}

				public ServerRegistration getServerRegistration(String serverName, String rsiUrl) {
					// A linear scan that needs both server name and RSI URL to match; the first
					// hit in hash map order wins, and it gives null when none matches.
					for (ServerRegistration registration : registrations.values()) {
						if (registration.getServerName().equals(serverName) && registration.getRsiUrl().equals(rsiUrl)) {
							return registration;
						}
					}
					return null;
				}

				public void updateServerRegistration(ServerRegistration serverRegistration) {
					// Replaces by id without touching the version; an unknown id is simply added.
					registrations.put(serverRegistration.getId(), serverRegistration);
				}

				public void unregisterServer(String id) {
					registrations.remove(id);
				}
			};
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		// A fresh temporary storage directory, cleaned on first init, so no bundle state from an
		// earlier run is picked up.
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("ocm-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Takes the first framework factory the service loader finds on the class path, and throws
		// NoSuchElementException when there is none.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		// The activators run directly against the framework's context rather than from installed
		// bundles; the unqualified Activator is the one in this test's package.
		new com.ibm.nex.core.error.Activator().start(context);
		new com.ibm.nex.core.rest.resource.Activator().start(context);
		new Activator().start(context);
		// Registered under the base class names, which are the names the servlets receive below as
		// their className init parameter.
		context.registerService(HttpDataStoreManagementResource.class.getName(), new DataStoreResource(), null);
		context.registerService(HttpServerRegistrationResource.class.getName(), new ServerResource(), null);

		int port;
		// Port 0 lets the system choose a free port; the socket is closed so that Jetty can bind
		// that same port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		// The realm name must match the one set on the context, or the form login finds no users.
		HashUserRealm realm = new HashUserRealm("OCM");
		realm.put("ocmadmin", "s3cret");
		realm.addUserToRole("ocmadmin", "admin");
		server.addRealm(realm);
		ServletHttpContext servletContext = new ServletHttpContext();
		servletContext.setContextPath("/optim");
		servletContext.setRealmName("OCM");
		FormAuthenticator authenticator = new FormAuthenticator();
		authenticator.setLoginPage("/login.html");
		// Bad credentials lead to the same login page with a query added, which the login servlet
		// answers with the same form.
		authenticator.setErrorPage("/login.html?error=true");
		servletContext.setAuthenticator(authenticator);
		servletContext.addHandler(new WebApplicationHandler());
		// Only paths under /rest need role admin, so the login page itself stays reachable without
		// signing in.
		servletContext.addSecurityConstraint("/rest/*", new SecurityConstraint("rest", "admin"));
		servletContext.addServlet("login", "/login.html,/j_security_check", LoginPageServlet.class.getName());
		// The same servlet class is mapped twice and told by its className parameter which
		// registered resource to serve, giving restUrl + "/datastore/..." and restUrl +
		// "/server/...".
		servletContext.addServlet("datastore", "/rest/datastore/*", HttpResourceServiceServlet.class.getName())
				.setInitParameter("className", HttpDataStoreManagementResource.class.getName());
		servletContext.addServlet("server", "/rest/server/*", HttpResourceServiceServlet.class.getName())
				.setInitParameter("className", HttpServerRegistrationResource.class.getName());
		server.addContext(servletContext);
		server.start();
		restUrl = "http://127.0.0.1:" + port + "/optim/rest";
	}

	@AfterClass
	public static void stop() throws Exception {
		// Both checks let a class setup that failed partway still stop whatever did start;
		// waitForStop waits up to 10 seconds.
		if (server != null) {
			server.stop();
		}
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
	}

	/**
	 * Every system property the tests set, listed so that restoreProperties can undo each one.
	 */
	private static final String[] PROPERTIES = { "com.ibm.optim.dsi.http.url", "com.ibm.optim.dsi.http.username",
			"com.ibm.optim.dsi.http.password", "com.ibm.optim.host.name", "org.osgi.service.http.port",
			"com.ibm.optim.rsi.servername", "com.ibm.optim.rsi.datadir" };

	/**
	 * An instance field, and JUnit creates a new test object for each test, so it starts empty for
	 * every test.
	 */
	private final Properties saved = new Properties();

	@Before
	public void saveProperties() {
		for (String name : PROPERTIES) {
			// Only properties that are set are saved, so a property left absent here is cleared
			// afterwards rather than restored.
			if (System.getProperty(name) != null) {
				saved.setProperty(name, System.getProperty(name));
			}
		}
	}

	@After
	public void restoreProperties() {
		for (String name : PROPERTIES) {
			if (saved.getProperty(name) != null) {
				System.setProperty(name, saved.getProperty(name));
			} else {
				System.clearProperty(name);
			}
		}
	}

	@Test
	public void initSignsInAndRegistersThisServerOnce() throws Exception {
		System.setProperty("com.ibm.optim.dsi.http.url", restUrl + "/");
		System.setProperty("com.ibm.optim.dsi.http.username", "ocmadmin");
		System.setProperty("com.ibm.optim.dsi.http.password", "s3cret");
		System.setProperty("com.ibm.optim.host.name", "rsi.example");
		// Together with the host name, this must appear in the RSI URL of the registration as
		// "rsi.example:12345", as the assertion below checks.
		System.setProperty("org.osgi.service.http.port", "12345");
		System.setProperty("com.ibm.optim.rsi.servername", "RSI1");
		System.setProperty("com.ibm.optim.rsi.datadir", "/data/one");

		RegistrationManager manager = new RegistrationManager();
		manager.init();

		// The directory name can only come from DataStoreResource, so this shows the manager's
		// client signed in and passed the /rest constraint.
		assertEquals("CUSTDIR", manager.getOptimConnectionManagementClient().getDataStoreConnections().getItems().get(0).getName());
		// This count relies on the shared map; the other test in the class registers nothing.
		assertEquals(1, registrations.size());
		ServerRegistration registration = registrations.values().iterator().next();
		assertEquals("RSI1", registration.getServerName());
		assertTrue(registration.getRsiUrl(), registration.getRsiUrl().contains("rsi.example:12345"));

		// A second start finds the registration and only brings the changed data directory up to date.
		System.setProperty("com.ibm.optim.rsi.datadir", "/data/two");
		// A new manager with the same name, host and port finds the existing registration by name
		// and RSI URL, so the count stays 1 while the data directory changes.
		new RegistrationManager().init();

		assertEquals(1, registrations.size());
		assertEquals("/data/two", registrations.values().iterator().next().getDataDirectory());
	}

	@Test
	public void signedInClientReadsDirectoriesAndWrongPasswordGetsNoSession() throws Exception {
		String url = restUrl + "/datastore";
		DefaultHttpDataStoreManagementClient client = new DefaultHttpDataStoreManagementClient(url, "ocmadmin", "s3cret");
		// The client signs in against the data store URL itself; a kept cookie means a session was
		// opened.
		client.authenticateToOCM(url);

		assertNotNull(client.getCookies());
		OptimConnectionItemList directories = client.getDataStoreConnections();
		assertEquals("CUSTDIR", directories.getItems().get(0).getName());
		// The version comes from the data store the proxy service returns.
		assertEquals("11.5", directories.getItems().get(0).getVersion());

		DefaultHttpDataStoreManagementClient refused = new DefaultHttpDataStoreManagementClient(url, "ocmadmin", "wrong");
		refused.authenticateToOCM(url);
		// A refused sign-in leaves the client with no cookies at all.
		assertNull(refused.getCookies());
	}
}
