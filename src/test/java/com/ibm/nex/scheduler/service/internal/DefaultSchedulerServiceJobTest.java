/*
 * Starts, once per class, an OSGi framework chosen through ServiceLoader, an extension registry
 * loaded from the two plugin.xml files, and an in-memory H2 database with the scheduler tables. It
 * then gets the scheduler entity service for a directory connection and gives it a service-set
 * execution stub that queues each start request. Both tests share this static state, so a schedule
 * added by one is still there while the other runs; they use different service ids so that lookup
 * by service id returns their own schedule. stop shuts things down in the reverse order:
 * connection, manager plug-in, framework, and finally the database.
 */
package com.ibm.nex.scheduler.service.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.scheduler.service.api.CronTrigger;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerException;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.SimpleTrigger;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Schedules a service group on the scheduler service of a directory connection (an H2 database
 * with the scheduler tables), as the server joins it: the entity service manager's plug-in creates
 * the scheduler service for the connection from its extension, the scheduler bundle finds the
 * manager as an OSGi service, and the Quartz job of the schedule starts the service group.
 */
public class DefaultSchedulerServiceJobTest {

	/**
	 * The id under which the scheduler's entity service is requested for the connection.
	 */
	private static final String SCHEDULER_ID = "com.ibm.nex.scheduler.service.SchedulerServiceManager";

	private static Framework framework;

	private static EntityServiceManagerPlugin managerPlugin;

	private static Connection keepAlive;

	private static DatabaseConnection databaseConnection;

	private static DefaultSchedulerService schedulerService;

	/**
	 * Each start the stub receives adds its name, executedBy and origin; the test thread waits on
	 * this queue with a timed poll while the schedule fires on the scheduler's own thread.
	 */
	private static final BlockingQueue<String[]> started = new LinkedBlockingQueue<String[]>();

	@BeforeClass
	public static void start() throws Exception {
		// the plug-in registry: the manager's extension point and the scheduler's entity service, as
		// the two bundles declare them
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// An existing default registry is reused; otherwise a new one is created and set as the
		// default provider, so plug-ins calling RegistryFactory.getRegistry get the same registry
		// that holds these contributions.
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
		}
		// These paths are relative to the working directory, so the test must run from the folder
		// that contains the module directories.
		contribute(registry, "com.ibm.nex.core.entity.service.manager", "049_manager/src/main/resources/plugin.xml");
		contribute(registry, "com.ibm.nex.scheduler.service", "288_service/src/main/resources/plugin.xml");

		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("scheduler-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Uses the first FrameworkFactory on the classpath; iterator().next() throws if there is
		// none.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		// The scheduler activator is started last, after the content entity manager factory
		// service and the manager plug-in are in place, because it looks up the manager as a
		// service.
		new Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		new com.ibm.nex.scheduler.service.Activator().start(context);

		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive for as long as the JVM runs,
		// and NON_KEYWORDS=VALUE lets VALUE be used as a column name; this connection also runs
		// the DDL and the final drop.
		keepAlive = DriverManager.getConnection("jdbc:h2:mem:scheduler;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = keepAlive.createStatement();
		statement.execute("CREATE SCHEMA OPTIM");
		statement.execute("CREATE TABLE OPTIM.OPTIM_DIRECTORY_PROPERTIES (VALUE VARCHAR(254) NOT NULL, NAME VARCHAR(254) NOT NULL PRIMARY KEY)");
		statement.execute("INSERT INTO OPTIM.OPTIM_DIRECTORY_PROPERTIES (NAME, VALUE) VALUES ('TYPE', 'EOD')");
		// Audit columns shared by the three tables below.
		String audit = "ENTITY_VERSION INT, CREATE_TIME TIMESTAMP NOT NULL, CREATE_USER VARCHAR(128) NOT NULL, "
				+ "UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
		statement.execute("CREATE TABLE OPTIM.OPTIM_SCHEDULES (ID VARCHAR(64) NOT NULL PRIMARY KEY, " + audit + ")");
		statement.execute("CREATE TABLE OPTIM.OPTIM_SCHEDULER_TASKS (ID VARCHAR(64) NOT NULL PRIMARY KEY, "
				+ "SCHEDULER_TASK_TYPE VARCHAR(32) NOT NULL, SERVICE_ID VARCHAR(64) NOT NULL, PROXY_URL VARCHAR(1024), "
				+ "CREATOR VARCHAR(128), ORIGIN VARCHAR(64), " + audit + ")");
		statement.execute("CREATE TABLE OPTIM.OPTIM_TRIGGERS (ID VARCHAR(64) NOT NULL PRIMARY KEY, "
				+ "TRIGGER_TYPE VARCHAR(16) NOT NULL, START_DATE DECIMAL(20) NOT NULL, END_DATE DECIMAL(20) NOT NULL, "
				+ "CRON_EXPRESSION VARCHAR(128), REPEAT_COUNT INT, REPEAT_INTERVAL DECIMAL(20), " + audit + ")");
		statement.close();

		// the directory connection, created through the connection manager the entity service
		// manager listens to
		DefaultDirectoryEntityServiceManager manager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		DatabaseConnectionManager connectionManager = manager.getDatabaseConnectionManager();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("SCHEDULERDIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2");
		information.setUserName("sa");
		information.setPassword("sa");
		// The same database name without DB_CLOSE_DELAY, so the directory connection reaches the
		// tables created above.
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:scheduler;NON_KEYWORDS=VALUE");
		information.getJdbcConnectionInformation().addDefaultSchema("OPTIM");
		// Adds the H2 driver's jar location, taken from the driver class, to the connection's jar
		// list.
		information.getJdbcConnectionInformation().addJarList(
				new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		// keepAlive was opened with an empty password, while the connection information uses "sa",
		// so the password is changed before the directory connection connects; the session that is
		// already open stays valid.
		keepAlive.createStatement().execute("ALTER USER SA SET PASSWORD 'sa'");
		databaseConnection = connectionManager.createDatabaseConnection(information);
		databaseConnection.connect();

		DirectoryEntityServiceManager entityServiceManager = com.ibm.nex.scheduler.service.Activator.getDefault().getEntityServiceManager();
		schedulerService = entityServiceManager.getDirectoryEntityService(databaseConnection, SCHEDULER_ID, DefaultSchedulerService.class);
		// The stub records each start and returns null; the tests only check the arguments it was
		// called with.
		schedulerService.setServiceSetExecutionService(new ServiceSetExecutionService() {
			public void setDatabaseConnection(DatabaseConnection connection) {
			}

			public void addServiceSetListeners() {
			}

			public ServiceSetInstance startServiceSet(String name, String executedBy, String origin, Map<String, String> proxyURIMap) {
				started.add(new String[] { name, executedBy, origin });
				return null;
			}

			public void stopServiceSet(String serviceSetId) {
			}

			public void stopServiceSets(List<String> serviceSetIds) {
			}
		});
	}

	private static void contribute(IExtensionRegistry registry, String contributor, String pluginXml) throws Exception {
		registry.addContribution(new FileInputStream(pluginXml),
				ContributorFactorySimple.createContributor(contributor), false, contributor, null, null);
	}

	@AfterClass
	public static void stop() throws Exception {
		// Each resource is null-checked, so teardown still runs when start failed partway through.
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
			// Drops everything in the named database before the last connection to it closes.
			keepAlive.createStatement().execute("DROP ALL OBJECTS");
			keepAlive.close();
		}
	}

	@Test
	public void aScheduledServiceGroupFiresAndIsStarted() throws Exception {
		ServiceSchedulerTask task = new ServiceSchedulerTask(SchedulerTaskType.SERVICE_GROUP);
		task.setServiceId("NIGHTLY");
		task.setCreator("tester");
		task.setOrigin("SCHEDULER");
		SimpleTrigger trigger = new SimpleTrigger();
		// Starts 500 ms from now with a repeat count of 0, so the schedule fires once.
		trigger.setStartDate(System.currentTimeMillis() + 500);
		trigger.setRepeatCount(0);

		Schedule schedule = schedulerService.addSchedule(task, trigger);

		assertEquals(schedule.getId(), schedulerService.getScheduleUsingServiceId("NIGHTLY").getId());
		// Waits up to 20 seconds; poll returns null if nothing was started in that time.
		String[] call = started.poll(20, TimeUnit.SECONDS);
		assertTrue("the schedule did not fire", call != null);
		assertEquals("NIGHTLY", call[0]);
		assertEquals("tester", call[1]);
		assertEquals("SCHEDULER", call[2]);
	}

	/** An update whose new trigger cannot be scheduled fails and keeps the schedule it was to replace. */
	@Test
	public void aFailedUpdateKeepsTheSchedule() throws Exception {
		ServiceSchedulerTask task = new ServiceSchedulerTask(SchedulerTaskType.SERVICE_GROUP);
		task.setServiceId("WEEKLY");
		task.setCreator("tester");
		task.setOrigin("SCHEDULER");
		SimpleTrigger trigger = new SimpleTrigger();
		// Starts one hour ahead, so the schedule does not fire during the test.
		trigger.setStartDate(System.currentTimeMillis() + 3600000L);
		trigger.setRepeatCount(0);
		Schedule schedule = schedulerService.addSchedule(task, trigger);

		CronTrigger cron = new CronTrigger();
		cron.setStartDate(System.currentTimeMillis());
		// The fields are second, minute, hour, day of month, month, any weekday and year 2001, so
		// the only fire time is in the past.
		cron.setCronExpression("0 0 12 1 1 ? 2001");
		Schedule update = new Schedule();
		update.setId(schedule.getId());
		update.setSchedulerTask(task);
		update.setTrigger(cron);
		try {
			schedulerService.updateSchedule(update);
			fail("a schedule for a past year never fires");
		} catch (SchedulerException expected) {
		}
		assertEquals(schedule.getId(), schedulerService.getScheduleUsingServiceId("WEEKLY").getId());
	}

}
