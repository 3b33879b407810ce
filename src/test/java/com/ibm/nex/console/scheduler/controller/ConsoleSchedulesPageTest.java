package com.ibm.nex.console.scheduler.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.SimpleTrigger;
import com.ibm.nex.scheduler.service.internal.DefaultSchedulerService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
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
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * The console's schedules page: its dispatcher servlet (registered by the console's bundle
 * context on the HTTP service, here over Jetty on loopback) hands the request to the scheduler
 * controller, which reads the schedules of the session's directory connection (embedded Derby
 * with the scheduler tables) through the scheduler service the entity service manager creates
 * for it.
 * The sign-in that puts the connection and the cross-site token into the session is not rebuilt:
 * a small servlet does that here.
 */
public class ConsoleSchedulesPageTest {

	private static final String SCHEDULER_ID = "com.ibm.nex.scheduler.service.SchedulerServiceManager";

	private static Framework framework;

	private static EntityServiceManagerPlugin managerPlugin;

	private static Connection keepAlive;

	private static DatabaseConnection databaseConnection;

	private static Server server;

	private static ClassPathXmlApplicationContext consoleContext;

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
		contribute(registry, "com.ibm.nex.scheduler.service", "288_service/src/main/resources/plugin.xml");

		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("console-schedules-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		new Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		new com.ibm.nex.scheduler.service.Activator().start(context);
		new EmbeddedActivator().start(context);

		keepAlive = DriverManager.getConnection("jdbc:derby:memory:consoleschedules;create=true", "sa", "");
		try (Statement statement = keepAlive.createStatement()) {
			statement.execute("CREATE SCHEMA OPTIM");
			statement.execute("CREATE TABLE OPTIM.OPTIM_DIRECTORY_PROPERTIES (VALUE VARCHAR(254) NOT NULL, NAME VARCHAR(254) NOT NULL PRIMARY KEY)");
			statement.execute("INSERT INTO OPTIM.OPTIM_DIRECTORY_PROPERTIES (NAME, VALUE) VALUES ('TYPE', 'EOD')");
			String audit = "ENTITY_VERSION INT, CREATE_TIME TIMESTAMP NOT NULL, CREATE_USER VARCHAR(128) NOT NULL, "
					+ "UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
			statement.execute("CREATE TABLE OPTIM.OPTIM_SCHEDULES (ID VARCHAR(64) NOT NULL PRIMARY KEY, " + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_SCHEDULER_TASKS (ID VARCHAR(64) NOT NULL PRIMARY KEY, "
					+ "SCHEDULER_TASK_TYPE VARCHAR(32) NOT NULL, SERVICE_ID VARCHAR(64) NOT NULL, PROXY_URL VARCHAR(1024), "
					+ "CREATOR VARCHAR(128), ORIGIN VARCHAR(64), " + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_TRIGGERS (ID VARCHAR(64) NOT NULL PRIMARY KEY, "
					+ "TRIGGER_TYPE VARCHAR(16) NOT NULL, START_DATE DECIMAL(20) NOT NULL, END_DATE DECIMAL(20) NOT NULL, "
					+ "CRON_EXPRESSION VARCHAR(128), REPEAT_COUNT INT, REPEAT_INTERVAL DECIMAL(20), " + audit + ")");
		}
		DefaultDirectoryEntityServiceManager manager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		DatabaseConnectionManager connectionManager = manager.getDatabaseConnectionManager();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("CONSOLEDIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("Derby");
		information.setVersion("10.16");
		information.setUserName("sa");
		information.setPassword("sa");
		information.getJdbcConnectionInformation().setUrl("jdbc:derby:memory:consoleschedules");
		information.getJdbcConnectionInformation().addDefaultSchema("OPTIM");
		information.getJdbcConnectionInformation().addJarList(
				new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
						+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		databaseConnection = connectionManager.createDatabaseConnection(information);
		databaseConnection.connect();

		// A schedule in the directory: a service group run once, tomorrow.
		DefaultSchedulerService schedulerService = EmbeddedActivator.getDefault().getEntityServiceManager()
				.getDirectoryEntityService(databaseConnection, SCHEDULER_ID, DefaultSchedulerService.class);
		ServiceSchedulerTask task = new ServiceSchedulerTask(SchedulerTaskType.SERVICE_GROUP);
		task.setServiceId("NIGHTLY");
		task.setCreator("tester");
		task.setOrigin("SCHEDULER");
		SimpleTrigger trigger = new SimpleTrigger();
		trigger.setStartDate(System.currentTimeMillis() + 24L * 3600 * 1000);
		trigger.setRepeatCount(0);
		schedulerService.addSchedule(task, trigger);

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
				ConsoleSchedulesPageTest.class.getClassLoader(), new Class<?>[] { GlobalPreferencesManager.class },
				(proxy, method, args) -> null));
		osgiContext.refresh();
		consoleContext = new ClassPathXmlApplicationContext(new String[] { "META-INF/spring/console-context.xml" },
				osgiContext);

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
				DriverManager.getConnection("jdbc:derby:memory:consoleschedules;drop=true");
			} catch (java.sql.SQLException dropped) {
				// Derby reports the dropped database this way
			}
		}
	}

	@Test
	public void schedulesPageListsTheDirectorysSchedules() throws Exception {
		HttpURLConnection signIn = (HttpURLConnection) new URL(base + "/signin").openConnection();
		String token = read(signIn);
		String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];

		HttpURLConnection page = (HttpURLConnection) new URL(base
				+ "/console/scheduler?action=handleGetAllSchedules&crossSiteToken=" + token).openConnection();
		page.setRequestProperty("Cookie", cookie);
		String xml = read(page);

		assertTrue(xml, xml.contains("<serviceScheduleResults>"));
		assertTrue(xml, xml.contains("NIGHTLY"));
		assertTrue(xml, xml.contains("smNoRepeatOption"));
	}

	@Test
	public void requestWithoutTheSessionsTokenIsRefused() throws Exception {
		HttpURLConnection signIn = (HttpURLConnection) new URL(base + "/signin").openConnection();
		read(signIn);
		String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];

		HttpURLConnection page = (HttpURLConnection) new URL(base
				+ "/console/scheduler?action=handleGetAllSchedules&crossSiteToken=forged&format=json").openConnection();
		page.setRequestProperty("Cookie", cookie);
		String json = read(page);

		assertTrue(json, json.contains("IOQMA5019E"));
		assertTrue(json, !json.contains("NIGHTLY"));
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
