/*
 * start builds the whole stack once for the class. It registers extension contributions, launches
 * the first OSGi framework found through ServiceLoader, starts the needed activators by hand and
 * publishes a Spring context holding the resource bean. It then seeds an H2 directory with
 * workflow 1, opens a directory connection through the entity service manager and starts Jetty on
 * a free loopback port. The test adds a work order through the manager and reads it back over
 * HTTP, and stop takes these pieces down in reverse order.
 */
package com.ibm.nex.bridge.rest.resource.wom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServlet;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;
import com.ibm.nex.work.order.management.internal.DefaultWorkOrderManager;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Serves the work order resource as a Spring bean through its servlet in an embedded Jetty on
 * loopback: the entity service manager creates the work order manager of an H2 directory, whose
 * connection the resource finds by the name in its path, and the work orders are read over HTTP.
 */
public class HttpWorkOrderManagementResourceTest {

	/**
	 * The id under which the directory entity service manager looks up the work order manager for
	 * a connection.
	 */
	private static final String MANAGER_ID = "com.ibm.nex.work.order.management.WorkOrderManager";

	private static Framework framework;

	private static EntityServiceManagerPlugin managerPlugin;

	/**
	 * Holds the in-memory database open from creation until stop drops its objects.
	 */
	private static Connection keepAlive;

	private static DatabaseConnection databaseConnection;

	private static DefaultWorkOrderManager manager;

	private static Server server;

	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		// When no registry exists yet, one is created and installed as the default provider, so
		// later RegistryFactory.getRegistry calls get this same registry.
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
		}
		// The plugin.xml paths are relative to the working directory, so the test has to run from
		// the directory that contains these module folders.
		registry.addContribution(new FileInputStream("049_manager/src/main/resources/plugin.xml"),
				ContributorFactorySimple.createContributor("com.ibm.nex.core.entity.service.manager"), false,
				"com.ibm.nex.core.entity.service.manager", null, null);
		// the work order manager of each directory connection, as its bundle declares it
		registry.addContribution(new FileInputStream("309_internal/src/main/resources/plugin.xml"),
				ContributorFactorySimple.createContributor("com.ibm.nex.work.order.management"), false,
				"com.ibm.nex.work.order.management", null, null);

		Map<String, String> configuration = new HashMap<String, String>();
		// Each run gets a new temporary storage directory, and onFirstInit cleans the storage when
		// the framework is first initialized.
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("wom-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Takes the first FrameworkFactory on the classpath; iterator().next() throws
		// NoSuchElementException if there is none.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		new com.ibm.nex.database.connectivity.Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		new com.ibm.nex.core.error.Activator().start(context);
		new com.ibm.nex.core.rest.resource.Activator().start(context);
		new com.ibm.nex.bridge.rest.resource.base.Activator().start(context);
		GenericApplicationContext beans = new GenericApplicationContext();
		// The bean name must equal the beanName init parameter that the servlet is given further
		// down.
		beans.registerBeanDefinition("workOrderResource", new RootBeanDefinition(HttpWorkOrderManagementResource.class));
		beans.refresh();
		context.registerService(ApplicationContext.class.getName(), beans, null);

		// NON_KEYWORDS=VALUE lets H2 accept VALUE as an identifier. The user starts with an empty
		// password, which is changed to sa only after seeding, to match the credentials of the
		// directory connection.
		keepAlive = DriverManager.getConnection("jdbc:h2:mem:womrest;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = keepAlive.createStatement();
		statement.execute("CREATE SCHEMA WO");
		TestDirectories.createTables(statement, "WO");
		// Workflow 1 has states 1 NEW, 2 SUBMITTED and 3 APPROVED; its transitions go from 1 to 2
		// (Submit) and from 2 to 3 (Approve).
		statement.execute("INSERT INTO WO.OPTIM_WO_STATES (ID, WF_ID, STATE, ACTIVE) VALUES "
				+ "(1, 1, 'NEW', 'Y'), (2, 1, 'SUBMITTED', 'Y'), (3, 1, 'APPROVED', 'Y')");
		statement.execute("INSERT INTO WO.OPTIM_WO_TRANSITIONS (ID, WF_ID, STATE_ID, NEW_STATE_ID, TRANSITION, ACTIVE) VALUES "
				+ "(1, 1, 1, 2, 'Submit', 'Y'), (2, 1, 2, 3, 'Approve', 'Y')");
		statement.execute("INSERT INTO WO.OPTIM_SEQUENCE_CONTROL (NAME, NEXTVAL) VALUES ('WO', 100)");
		statement.execute("ALTER USER SA SET PASSWORD 'sa'");
		statement.close();

		DefaultDirectoryEntityServiceManager entityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("WODIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2");
		information.setUserName("sa");
		information.setPassword("sa");
		// Uses the same database name without DB_CLOSE_DELAY, so it opens the in-memory database
		// that keepAlive holds open.
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:womrest;NON_KEYWORDS=VALUE");
		information.getJdbcConnectionInformation().addDefaultSchema("WO");
		// Points the jar list at the location the H2 Driver class was loaded from.
		information.getJdbcConnectionInformation().addJarList(
				new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		databaseConnection = entityServiceManager.getDatabaseConnectionManager().createDatabaseConnection(information);
		databaseConnection.connect();
		manager = entityServiceManager.getDirectoryEntityService(databaseConnection, MANAGER_ID, DefaultWorkOrderManager.class);

		int port;
		// Port 0 lets the system pick a free port; the socket is closed before Jetty binds that
		// port, so the two do not share it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext servletContext = new ServletHttpContext();
		servletContext.setContextPath("/server");
		servletContext.addServlet("workorder", "/workorder/*", HttpResourceServlet.class.getName())
				.setInitParameter("beanName", "workOrderResource");
		server.addContext(servletContext);
		server.start();
		// The last path segment is the datastore name WODIR set above, and the resource uses it to
		// find the directory connection.
		url = "http://127.0.0.1:" + port + "/server/workorder/WODIR";
	}

	@AfterClass
	public static void stop() throws Exception {
		// Each step checks for null, so a start that failed partway still releases what it did
		// create.
		if (server != null) {
			server.stop();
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
			// DROP ALL OBJECTS empties the named database before its last connection is closed.
			keepAlive.createStatement().execute("DROP ALL OBJECTS");
			keepAlive.close();
		}
	}

	/**
	 * Asserts the status code and reads the body only for 200; for any other status it returns
	 * null without reading.
	 */
	private static String get(String path, int status) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
		assertEquals(status, connection.getResponseCode());
		return status == 200 ? new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
	}

	@Test
	public void workOrderOfTheDirectoryIsReadThroughServlet() throws Exception {
		WorkOrder workOrder = new WorkOrder();
		workOrder.setWorkFlowId(1);
		workOrder.setDescription("refresh test data");
		// The second argument is 1, and the work order is read back below in state 2, which is the
		// NEW_STATE_ID of transition 1.
		int id = manager.addWorkOrder(workOrder, 1);

		String body = get("/" + id, 200);
		assertTrue(body, body.contains("refresh test data"));
		assertTrue(body, body.contains("<stateId>2</stateId>"));
		// The states listing for the directory includes APPROVED, the third seeded state.
		assertTrue(get("/states", 200).contains("APPROVED"));
		// a work order id that is no number is refused
		get("/first", 400);
	}

}
