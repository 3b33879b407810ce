package com.ibm.nex.console.databasedrivers.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServiceServlet;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.resource.rr.HttpRegistryResource;
import com.ibm.nex.rr.service.RegistryService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import javax.servlet.Servlet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHandler;
import org.mortbay.jetty.servlet.ServletHolder;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.service.http.HttpContext;
import org.osgi.service.http.HttpService;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * The console's bundle context (META-INF/spring/console-context.xml) registers its dispatcher
 * servlet on the HTTP service (here one over Jetty on loopback); the dispatcher's context wires
 * the JDBC drivers and registry controllers, whose registry manager reads the registry server
 * (served in the same Jetty over embedded Derby) at the address the global preferences give.
 */
public class ConsoleDispatcherTest {

	private static final String DRIVER_CATEGORY = "http://www.ibm.com/category/DatabaseDriver";

	private static Framework framework;
	private static Connection connection;
	private static Server server;
	private static ClassPathXmlApplicationContext consoleContext;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("console-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();

		// The registry server over embedded Derby, as its bundles' activators register it.
		connection = DriverManager.getConnection("jdbc:derby:memory:console;create=true");
		try (Statement statement = connection.createStatement()) {
			// The registry's entities name their tables in lower case, as the registry's own store
			// folds names; Derby folds to upper case, so each table takes its lower-case name and an
			// upper-case synonym that the registry's unquoted SQL resolves to.
			statement.execute("CREATE SCHEMA \"public\"");
			statement.execute("SET SCHEMA \"public\"");
			String[][] tables = {
					{ "registrations", "id VARCHAR(64) PRIMARY KEY, uri VARCHAR(1024) NOT NULL" },
					{ "kinds", "id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256)" },
					{ "categories", "id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256)" },
					{ "registration_kind", "registration_id VARCHAR(64) NOT NULL, kind_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, kind_id)" },
					{ "registration_category", "registration_id VARCHAR(64) NOT NULL, category_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, category_id)" } };
			for (String[] table : tables) {
				statement.execute("CREATE TABLE \"public\".\"" + table[0] + "\" (" + table[1] + ")");
				statement.execute("CREATE SYNONYM \"public\"." + table[0] + " FOR \"public\".\"" + table[0] + "\"");
			}
		}
		InstanceManager instanceManager = (InstanceManager) Proxy.newProxyInstance(
				ConsoleDispatcherTest.class.getClassLoader(), new Class<?>[] { InstanceManager.class },
				(proxy, method, args) -> "createConnection".equals(method.getName()) ? connection
						: method.getName().startsWith("get") ? "rr" : null);
		EntityManagerFactory entityManagerFactory = new DefaultEntityManagerFactory() {
			@Override
			public EntityManager createEntityManager(Connection connection) throws SQLException {
				return createEntityManager(connection, "public");
			}
		};
		context.registerService(EntityManagerFactory.class.getName(), entityManagerFactory, null);
		context.registerService(InstanceManager.class.getName(), instanceManager, null);
		new com.ibm.nex.core.error.Activator().start(context);
		new com.ibm.nex.core.rest.resource.Activator().start(context);
		new com.ibm.nex.rr.service.Activator().start(context);
		RegistryService registryService = (RegistryService) context.getService(
				context.getServiceReference(RegistryService.class.getName()));
		// The registry resource, as its bundle's activator registers it.
		HttpRegistryResource registryResource = new HttpRegistryResource();
		registryResource.setRegistryService(registryService);
		context.registerService(HttpRegistryResource.class.getName(), registryResource, null);
		registryService.addKind("urn:kind:driver", "JDBC driver");
		registryService.addCategory(DRIVER_CATEGORY, null);

		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		base = "http://127.0.0.1:" + port;
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext serverContext = new ServletHttpContext();
		serverContext.setContextPath("/server");
		serverContext.addServlet("registry", "/registry/*", HttpResourceServiceServlet.class.getName())
				.setInitParameter("className", HttpRegistryResource.class.getName());
		server.addContext(serverContext);
		ServletHttpContext rootContext = new ServletHttpContext();
		rootContext.setContextPath("/");
		server.addContext(rootContext);
		context.registerService(HttpService.class.getName(), new JettyHttpService(rootContext.getServletHandler()), null);

		// The console bundle's context, inside the context that holds its OSGi references.
		GlobalPreferencesManager preferences = (GlobalPreferencesManager) Proxy.newProxyInstance(
				ConsoleDispatcherTest.class.getClassLoader(), new Class<?>[] { GlobalPreferencesManager.class },
				(proxy, method, args) -> "getRegistryAddress".equals(method.getName()) ? base + "/server/registry" : null);
		StaticApplicationContext osgiContext = new StaticApplicationContext();
		osgiContext.getBeanFactory().registerSingleton("bundleContext", context);
		osgiContext.getBeanFactory().registerSingleton("globalPreferencesManager", preferences);
		osgiContext.refresh();
		consoleContext = new ClassPathXmlApplicationContext(
				new String[] { "META-INF/spring/console-context.xml" }, osgiContext);

		server.start();

		new DefaultHttpRegistryClient(base + "/server/registry", "rr", "rr").addRegistration(
				"http://drivers.example/jdbc?name=DB2;JCC;db2jcc4.jar&version=11.5.0",
				Collections.singleton("urn:kind:driver"), Collections.singleton(DRIVER_CATEGORY));
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
		if (consoleContext != null) {
			consoleContext.close();
		}
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
		if (connection != null) {
			connection.close();
		}
	}

	@Test
	public void driversPageListsTheRegisteredDriver() throws Exception {
		String xml = get("/console/dbdrivers?action=handleGetDBDrivers");

		assertTrue(xml, xml.contains("<driverList>"));
		assertTrue(xml, xml.contains("<databaseName>DB2</databaseName>"));
		assertTrue(xml, xml.contains("<driverName>JCC</driverName>"));
		assertTrue(xml, xml.contains("<fileName>db2jcc4.jar</fileName>"));
		assertTrue(xml, xml.contains("<databaseVersion>11.5.0</databaseVersion>"));
	}

	@Test
	public void registryPageShowsOnlyTheKnownCategories() throws Exception {
		String xml = get("/console/registry?action=handleGetCategories");

		assertTrue(xml, xml.contains("<name>Database Drivers</name>"));
		assertTrue(xml, xml.contains("<id>2</id>"));
		assertTrue(xml, !xml.contains("<id>0</id>"));
	}

	private static String get(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString("UTF-8");
		}
	}

	/** The OSGi HTTP service over a Jetty servlet handler (the host's, which is not rebuilt here). */
	private static class JettyHttpService implements HttpService {

		private final ServletHandler handler;

		JettyHttpService(ServletHandler handler) {
			this.handler = handler;
		}

		@SuppressWarnings("rawtypes")
		public void registerServlet(String alias, final Servlet servlet, Dictionary initparams, HttpContext httpContext) {
			ServletHolder holder = new ServletHolder(handler, alias, servlet.getClass().getName()) {
				private static final long serialVersionUID = 1L;

				@Override
				public synchronized Object newInstance() {
					return servlet;
				}
			};
			if (initparams != null) {
				for (Enumeration keys = initparams.keys(); keys.hasMoreElements();) {
					String key = (String) keys.nextElement();
					holder.setInitParameter(key, (String) initparams.get(key));
				}
			}
			handler.addServletHolder(holder);
			handler.mapPathToServlet(alias + "/*", alias);
		}

		public void registerResources(String alias, String name, HttpContext httpContext) {
			throw new UnsupportedOperationException();
		}

		public void unregister(String alias) {
		}

		public HttpContext createDefaultHttpContext() {
			return null;
		}
	}
}
