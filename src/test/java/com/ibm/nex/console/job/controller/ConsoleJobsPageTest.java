package com.ibm.nex.console.job.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.xml.schema.reporting.OptimReportHelper;
import com.ibm.nex.xml.schema.reporting.OptimReportingContext;
import com.ibm.nex.xml.schema.reporting.OptimReportingEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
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
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * The console's jobs page: its dispatcher (set up as in ConsoleSchedulesPageTest) hands the
 * request for a run's process report to the job controller, which reads the report XML the run
 * left in the directory (embedded Derby) through the job manager and renders it as HTML with the
 * report engine's stylesheet.
 */
public class ConsoleJobsPageTest {

	private static final String RUN_ID = "run-1";

	private static Framework framework;

	private static EntityServiceManagerPlugin managerPlugin;

	private static Connection keepAlive;

	private static DatabaseConnection databaseConnection;

	private static Server server;

	private static ClassPathXmlApplicationContext consoleContext;

	private static com.ibm.nex.console.web.server.Activator consoleActivator;

	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
		}
		contribute(registry, "com.ibm.nex.core.entity.service.manager", "049_manager/src/main/resources/plugin.xml");
		contribute(registry, com.ibm.nex.service.instance.management.remote.Activator.PLUGIN_ID, "299_internal/src/main/resources/plugin.xml");

		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("console-jobs-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		new com.ibm.nex.database.connectivity.Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		context.registerService(HttpClientFactory.class.getName(), Proxy.newProxyInstance(HttpClientFactory.class.getClassLoader(),
				new Class<?>[] { HttpClientFactory.class }, (proxy, method, arguments) -> {
					throw new UnsupportedOperationException(method.getName());
				}), null);
		new com.ibm.nex.service.instance.management.remote.Activator().start(context);
		new EmbeddedActivator().start(context);
		consoleActivator = new com.ibm.nex.console.web.server.Activator();
		consoleActivator.start(context);

		// A finished run in the directory and the process report it left.
		OptimReportingContext report = new OptimReportingContext();
		report.setReportType(0);
		report.setOptimDirectoryName("CONSOLEDIR");
		report.setRequestName("ARCHIVE1");
		report.setServerName("server1");
		OptimReportingEntity entity = new OptimReportingEntity();
		entity.setName("OPTIM.CUSTOMERS");
		entity.setRecordCount(30);
		report.getEntities().add(entity);
		assertEquals(0, OptimReportHelper.createProcessReport(report, null));

		keepAlive = DriverManager.getConnection("jdbc:derby:memory:consolejobs;create=true", "sa", "");
		try (Statement statement = keepAlive.createStatement()) {
			statement.execute("CREATE SCHEMA OPTIM");
			statement.execute("CREATE TABLE OPTIM.OPTIM_DIRECTORY_PROPERTIES (VALUE VARCHAR(254) NOT NULL, NAME VARCHAR(254) NOT NULL PRIMARY KEY)");
			statement.execute("INSERT INTO OPTIM.OPTIM_DIRECTORY_PROPERTIES (NAME, VALUE) VALUES ('TYPE', 'EOD')");
			String audit = "CREATE_TIME TIMESTAMP, CREATE_USER VARCHAR(128), UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
			statement.execute("CREATE TABLE OPTIM.OPTIM_SERVICE_INSTANCES (ID VARCHAR(64) NOT NULL PRIMARY KEY, SERVICE_NAME VARCHAR(254), "
					+ "SERVICE_VERSION VARCHAR(16), PLATFORM_TYPE VARCHAR(64), REQUEST_TYPE VARCHAR(254), START_TIME DECIMAL(20), "
					+ "END_TIME DECIMAL(20), HAS_ENDED CHAR(1), RETURN_CODE INT, ABEND_CODE INT, JES_JOB_NAME VARCHAR(64), "
					+ "JCL_ERROR CHAR(1), RESTART_RETRY CHAR(1), PROXY_URL VARCHAR(1024), SERVICE_ID VARCHAR(64), "
					+ "EXECUTED_BY VARCHAR(128), ORIGIN VARCHAR(64), CONTROL_FILE_PATH VARCHAR(1024), FOLDER_PATH VARCHAR(1024), " + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_AUDIT_RECORDS (ID VARCHAR(64) NOT NULL PRIMARY KEY, SERVICE_INSTANCE_ID VARCHAR(64), "
					+ "AUDIT_TYPE VARCHAR(64), AUDIT_SOURCE VARCHAR(64), OBJECT_REF VARCHAR(254), OBJECT_TYPE VARCHAR(64), CHECKSUM BIGINT, " + audit + ")");
			for (String content : new String[] { "OPTIM_TRANSACTION_CONTENT", "OPTIM_DEFINITION_CONTENT", "OPTIM_CONFIG_CONTENT" }) {
				statement.execute("CREATE TABLE OPTIM." + content + " (ID VARCHAR(64) NOT NULL PRIMARY KEY, CONTENT_TYPE VARCHAR(16) NOT NULL, "
						+ "DATA BLOB, " + audit + ")");
			}
			statement.execute("CREATE TABLE OPTIM.OPTIM_RESTART_RETRY_HISTORY (SERVICE_EXECUTION_ID VARCHAR(64) NOT NULL PRIMARY KEY, "
					+ "PARENT_EXECUTION_ID VARCHAR(64), CONTROL_FILE_PATH VARCHAR(1024), " + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_SERVICESET_INSTANCE (ID VARCHAR(64) NOT NULL PRIMARY KEY, FOLDER_ID VARCHAR(64), "
					+ "NAME VARCHAR(254), SERVICESET_VERSION VARCHAR(16), IS_STOP_ON_FAILURE CHAR(1), ORIGIN VARCHAR(64), EXECUTED_BY VARCHAR(128), " + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_SERVICE_INSTANCES_IN_SET (SET_ID VARCHAR(64) NOT NULL, SERVICE_INSTANCE_ID VARCHAR(64) NOT NULL, "
					+ "SERVICE_NAME VARCHAR(254), SERVICE_TYPE VARCHAR(64), REQUEST_TYPE VARCHAR(254), MANAGED_SERVICE_STATUS VARCHAR(32), "
					+ "SEQUENCE_NO INT, " + audit + ", PRIMARY KEY (SET_ID, SERVICE_INSTANCE_ID))");
			statement.execute("CREATE TABLE OPTIM.PSTPT2 (CTRLDSN VARCHAR(254) NOT NULL, DATADSN VARCHAR(254), STATE INT, LASTTYPE INT, "
					+ "LASTACTION INT, USERID VARCHAR(64), TABLENUM INT, \"TIME\" INT, LUW INT, SERVICE_INSTANCE_ID VARCHAR(64) NOT NULL, "
					+ "PRIMARY KEY (CTRLDSN, SERVICE_INSTANCE_ID))");
			statement.execute("INSERT INTO OPTIM.OPTIM_SERVICE_INSTANCES (ID, SERVICE_NAME, SERVICE_VERSION, PLATFORM_TYPE, REQUEST_TYPE, "
					+ "START_TIME, END_TIME, HAS_ENDED, RETURN_CODE, PROXY_URL, SERVICE_ID, EXECUTED_BY, ORIGIN) VALUES ('" + RUN_ID
					+ "', 'ARCHIVE1', '1', 'distributed', 'ArchiveRequest', 1000, 2000, 't', 0, '', 'svc-1', 'tester', 'COMMAND_LINE')");
			statement.execute("INSERT INTO OPTIM.OPTIM_AUDIT_RECORDS (ID, SERVICE_INSTANCE_ID, AUDIT_TYPE, CHECKSUM) VALUES ('report-1', '" + RUN_ID
					+ "', '" + AuditType.PROCESS_REPORT_XML.getLiteral() + "', 0)");
		}
		try (PreparedStatement insert = keepAlive.prepareStatement(
				"INSERT INTO OPTIM.OPTIM_TRANSACTION_CONTENT (ID, CONTENT_TYPE, DATA) VALUES ('report-1', 'XML', ?)")) {
			insert.setBytes(1, report.getXmlContent().getBytes(StandardCharsets.UTF_8));
			insert.execute();
		}
		DefaultDirectoryEntityServiceManager manager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("CONSOLEDIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("Derby");
		information.setVersion("10.16");
		information.setUserName("sa");
		information.setPassword("sa");
		information.getJdbcConnectionInformation().setUrl("jdbc:derby:memory:consolejobs");
		information.getJdbcConnectionInformation().addDefaultSchema("OPTIM");
		information.getJdbcConnectionInformation().addJarList(
				new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
						+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		databaseConnection = manager.getDatabaseConnectionManager().createDatabaseConnection(information);
		databaseConnection.connect();

		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		base = "http://127.0.0.1:" + port;
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext rootContext = new ServletHttpContext();
		rootContext.setContextPath("/");
		rootContext.addServlet("signIn", "/signin", SignIn.class.getName());
		server.addContext(rootContext);
		context.registerService(HttpService.class.getName(), new JettyHttpService(rootContext.getServletHandler()), null);

		StaticApplicationContext osgiContext = new StaticApplicationContext();
		osgiContext.getBeanFactory().registerSingleton("bundleContext", context);
		osgiContext.getBeanFactory().registerSingleton("globalPreferencesManager", Proxy.newProxyInstance(
				ConsoleJobsPageTest.class.getClassLoader(), new Class<?>[] { GlobalPreferencesManager.class },
				(proxy, method, args) -> null));
		osgiContext.refresh();
		consoleContext = new ClassPathXmlApplicationContext(new String[] { "META-INF/spring/console-context.xml" },
				osgiContext);
		// the console bundle publishes its context; its manager factory finds the managers there
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		properties.put("org.springframework.context.service.name", context.getBundle().getSymbolicName());
		context.registerService(ApplicationContext.class.getName(), consoleContext, properties);

		server.start();
	}

	private static void contribute(IExtensionRegistry registry, String contributor, String pluginXml) throws Exception {
		registry.addContribution(new FileInputStream(pluginXml), ContributorFactorySimple.createContributor(contributor),
				false, contributor, null, null);
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
		if (consoleContext != null) {
			consoleContext.close();
		}
		if (databaseConnection != null) {
			databaseConnection.disconnect();
		}
		if (consoleActivator != null) {
			consoleActivator.stop(framework.getBundleContext());
		}
		if (managerPlugin != null) {
			managerPlugin.stop(framework.getBundleContext());
		}
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
		if (keepAlive != null) {
			keepAlive.close();
			try {
				DriverManager.getConnection("jdbc:derby:memory:consolejobs;drop=true");
			} catch (java.sql.SQLException dropped) {
				// Derby reports the dropped database this way
			}
		}
	}

	@Test
	public void jobsPageShowsTheProcessReportOfARun() throws Exception {
		HttpURLConnection signIn = (HttpURLConnection) new URL(base + "/signin").openConnection();
		String token = read(signIn);
		String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];

		HttpURLConnection page = (HttpURLConnection) new URL(base + "/console/jobs?action=handleGetOptimCustomReport&instanceId="
				+ RUN_ID + "&crossSiteToken=" + token).openConnection();
		page.setRequestProperty("Cookie", cookie);
		String html = read(page);

		assertTrue(html, html.contains("<h1>OptimReport</h1>"));
		assertTrue(html, html.contains("CONSOLEDIR"));
		assertTrue(html, html.contains("OPTIM.CUSTOMERS"));
	}

	private static String read(HttpURLConnection connection) throws IOException {
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString("UTF-8");
		}
	}

	/** Stands in for the console's sign-in: the session gets the directory connection and a token. */
	public static class SignIn extends HttpServlet {

		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String token = UUID.randomUUID().toString();
			request.getSession().setAttribute("crossSiteToken", token);
			request.getSession().setAttribute("connectionInformation", databaseConnection);
			response.getOutputStream().write(token.getBytes("UTF-8"));
		}
	}

	/** The OSGi HTTP service over a Jetty servlet handler, as in ConsoleSchedulesPageTest. */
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
