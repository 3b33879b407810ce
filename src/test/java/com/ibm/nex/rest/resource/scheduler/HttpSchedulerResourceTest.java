/*
 * Builds one server for the whole class, in a fixed order. First comes an extension registry
 * holding the manager's and scheduler's plugin.xml plus an inline folder-service declaration. Then
 * an Equinox framework whose activators are started by hand, an H2 directory in schema OPTIM, and
 * a connection named SCHEDULERDIR opened through the entity service manager. Last, Jetty serves
 * HttpSchedulerResource under /server/scheduler. The test writes a folder, a service and a
 * schedule through the folder and scheduler services, then lists the schedules over HTTP by the
 * service's name. stop() undoes the setup in reverse and drops every H2 object.
 */
package com.ibm.nex.rest.resource.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServiceServlet;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.internal.DefaultSchedulerService;

import java.io.ByteArrayInputStream;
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
import java.util.UUID;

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

/**
 * Serves the scheduler resource through its own servlet in an embedded Jetty on loopback, as the
 * server joins it: the bundle activators register the entity service manager, the scheduler
 * service and the resource in an Equinox framework; the schedules live in an H2 directory whose
 * connection the resource finds by the name in its path. The design directory's folder service,
 * which finds a schedule's service by its name, is declared by no plug-in: the test declares it
 * (ProxyApplicationTest reads schedules through the proxy as it starts).
 */
public class HttpSchedulerResourceTest {

	private static Framework framework;

	/**
	 * Kept so stop() can stop it against the framework's bundle context.
	 */
	private static EntityServiceManagerPlugin managerPlugin;

	/**
	 * Opens the in-memory database and creates its tables; stop() drops every object through it
	 * before closing it.
	 */
	private static Connection keepAlive;

	/**
	 * The SCHEDULERDIR directory connection that both services below are bound to.
	 */
	private static DatabaseConnection databaseConnection;

	/**
	 * Used by the test to add the schedule directly, without going through HTTP.
	 */
	private static DefaultSchedulerService schedulerService;

	/**
	 * Used by the test to insert the folder and the service whose name the request looks up.
	 */
	private static DefaultDesignDirectoryFolderService folderService;

	private static Server server;

	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// Reuses a default registry if this JVM already has one. Otherwise it creates one and
		// installs it as the default provider, so RegistryFactory.getRegistry() returns it from
		// then on.
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
		}
		// The plugin.xml files are read by relative path, so the test must run from the directory
		// that holds these module folders.
		contribute(registry, "com.ibm.nex.core.entity.service.manager", "049_manager/src/main/resources/plugin.xml");
		contribute(registry, "com.ibm.nex.scheduler.service", "288_service/src/main/resources/plugin.xml");
		// the folder service of the design directory, as its bundle declares it
		registry.addContribution(new ByteArrayInputStream(("<plugin><extension point=\"com.ibm.nex.core.entity.service.manager.DirectoryEntityService\">"
				+ "<directoryEntityService id=\"" + DefaultDesignDirectoryFolderService.ID + "\" entityServiceClass=\""
				+ DefaultDesignDirectoryFolderService.class.getName() + "\"><DIRECTORY/></directoryEntityService></extension></plugin>")
				.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("com.ibm.nex.design.dir"), false,
				"com.ibm.nex.design.dir", null, null);

		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("scheduler-rest-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		// The content entity manager factory is registered before the manager plugin starts, and
		// this package's activator is started last.
		new com.ibm.nex.database.connectivity.Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		new com.ibm.nex.scheduler.service.Activator().start(context);
		new com.ibm.nex.core.error.Activator().start(context);
		new com.ibm.nex.core.rest.resource.Activator().start(context);
		new com.ibm.nex.bridge.rest.resource.base.Activator().start(context);
		new Activator().start(context);

		// DB_CLOSE_DELAY=-1 keeps the in-memory database after its connections close, and
		// NON_KEYWORDS=VALUE lets VALUE be used as an ordinary identifier.
		keepAlive = DriverManager.getConnection("jdbc:h2:mem:schedulerrest;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = keepAlive.createStatement();
		statement.execute("CREATE SCHEMA OPTIM");
		TestDirectories.createTables(statement, "OPTIM");
		// The directory connection below logs in as sa with password sa, so the empty password of
		// this first login is replaced once the tables exist.
		statement.execute("ALTER USER SA SET PASSWORD 'sa'");
		statement.close();

		// Reached through the plugin's default instance, which the start above sets up.
		DefaultDirectoryEntityServiceManager manager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		DatabaseConnectionManager connectionManager = manager.getDatabaseConnectionManager();
		ConnectionInformation information = new ConnectionInformation();
		// SCHEDULERDIR is the name that the resource URLs carry as their first path segment.
		information.setDatastoreName("SCHEDULERDIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2");
		information.setUserName("sa");
		information.setPassword("sa");
		// Same database name as the keep-alive URL, so this connection opens the database the
		// tables were created in.
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:schedulerrest;NON_KEYWORDS=VALUE");
		// OPTIM is the schema that TestDirectories filled.
		information.getJdbcConnectionInformation().addDefaultSchema("OPTIM");
		// The jar list holds the file location of the H2 driver on the class path, found through
		// its code source.
		information.getJdbcConnectionInformation().addJarList(
				new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		databaseConnection = connectionManager.createDatabaseConnection(information);
		databaseConnection.connect();
		// Both services are bound to this one connection, so the test's writes land in the
		// directory that the resource URL names.
		schedulerService = manager.getDirectoryEntityService(databaseConnection,
				"com.ibm.nex.scheduler.service.SchedulerServiceManager", DefaultSchedulerService.class);
		folderService = manager.getDirectoryEntityService(databaseConnection, DefaultDesignDirectoryFolderService.ID,
				DefaultDesignDirectoryFolderService.class);

		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext servletContext = new ServletHttpContext();
		servletContext.setContextPath("/server");
		servletContext.addServlet("scheduler", "/scheduler/*", HttpResourceServiceServlet.class.getName())
				.setInitParameter("className", HttpSchedulerResource.class.getName());
		server.addContext(servletContext);
		server.start();
		url = "http://127.0.0.1:" + port + "/server/scheduler";
	}

	private static void contribute(IExtensionRegistry registry, String contributor, String pluginXml) throws Exception {
		registry.addContribution(new FileInputStream(pluginXml),
				ContributorFactorySimple.createContributor(contributor), false, contributor, null, null);
	}

	@AfterClass
	public static void stop() throws Exception {
		// Reverse of start(): Jetty first, so no request reaches services that are being shut
		// down, then the connection, the plugin, the framework and the H2 objects.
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
			// Drops every table and schema, so the in-memory database kept by DB_CLOSE_DELAY=-1
			// holds nothing once the class finishes.
			keepAlive.createStatement().execute("DROP ALL OBJECTS");
			keepAlive.close();
		}
	}

	@Test
	public void schedulesAreFoundByTheNameOfTheirDesignDirectoryService() throws Exception {
		Folder folder = folderService.createAbstractEntity(Folder.class);
		folder.setId(UUID.randomUUID().toString());
		folder.setName("SALES");
		folder.setFolderType(0);
		// The folder is its own parent, and it is inserted before the service that refers to it by
		// folder id.
		folder.setParentId(folder.getId());
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		folderService.insertAbstractEntity(folder);
		// The service's directory content is a model service carrying the same name, EXTRACT1.
		com.ibm.nex.model.svc.Service model = SvcFactory.eINSTANCE.createService();
		model.setName("EXTRACT1");
		Service service = folderService.createAbstractEntity(Service.class);
		service.setName("EXTRACT1");
		service.setFolderId(folder.getId());
		service.setLocal(false);
		service.setServiceType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		service.setProductPlatform("distributed");
		service.setServiceState(ObjectState.READY_TO_RUN.getLiteral());
		service.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		service.setDirectoryContent(new SQLObjectDirectoryContent(model));
		folderService.insertDirectoryEntity(service);

		com.ibm.nex.scheduler.service.api.ServiceSchedulerTask task = new com.ibm.nex.scheduler.service.api.ServiceSchedulerTask(
				SchedulerTaskType.SOA_SERVICE);
		task.setServiceId(service.getId());
		task.setCreator("tester");
		task.setOrigin("SCHEDULER");
		com.ibm.nex.scheduler.service.api.SimpleTrigger trigger = new com.ibm.nex.scheduler.service.api.SimpleTrigger();
		// 3600000 ms is one hour from now, with no repeats, so the schedule cannot fire while the
		// test runs.
		trigger.setStartDate(System.currentTimeMillis() + 3600000L);
		trigger.setRepeatCount(0);
		// addSchedule returns the stored Schedule, whose id the listing must contain.
		Schedule schedule = schedulerService.addSchedule(task, trigger);

		// Lists the schedules in the SCHEDULERDIR directory whose service is named EXTRACT1.
		HttpURLConnection found = (HttpURLConnection) new URL(url + "/SCHEDULERDIR?serviceName=EXTRACT1").openConnection();
		assertEquals(200, found.getResponseCode());
		String body = new String(found.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Each schedule appears as a path of the form /SCHEDULERDIR/<id>; the body doubles as the
		// failure text.
		assertTrue(body, body.contains("/SCHEDULERDIR/" + schedule.getId()));
		// a name no service has gives 404, not an empty list
		HttpURLConnection none = (HttpURLConnection) new URL(url + "/SCHEDULERDIR?serviceName=EXTRACT2").openConnection();
		assertEquals(404, none.getResponseCode());
	}

}
