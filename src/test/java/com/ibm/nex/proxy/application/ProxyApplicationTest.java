/*
 * Launches the proxy application once per class as a separate process and drives it only through
 * HTTP and the REST client classes. start loads three Derby databases from SQL scripts, writes a
 * directory description file, picks a free loopback port and runs bin/launcher with system
 * properties pointing the HTTP service, work directories and registry database into a temporary
 * root. It then polls until the JMX names resource answers 200. All tests share that process and
 * root: the dispatch test runs a masking request on a fresh H2 database, the output test plants
 * files in the work directory, and the registry and scheduler tests use the databases loaded at
 * start.
 */
package com.ibm.nex.proxy.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.rest.client.capabilities.DefaultHttpCapabilitiesClient;
import com.ibm.nex.rest.client.dispatch.DefaultHttpDispatchClient;
import com.ibm.nex.rest.client.jmx.DefaultHttpJMXClient;
import com.ibm.nex.rest.client.jmx.MBeanDescriptor;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.Registration;
import com.ibm.nex.rest.client.scheduler.DefaultHttpSchedulerClient;
import com.ibm.nex.rest.client.scheduler.Schedule;
import com.ibm.nex.rest.client.scheduler.SchedulerTaskType;
import com.ibm.nex.rest.client.scheduler.ServiceSchedulerTask;
import com.ibm.nex.rest.client.scheduler.SimpleTrigger;
import com.ibm.nex.rest.client.service.monitoring.DefaultHttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.monitoring.ServiceExecutionStatus;
import com.ibm.nex.rest.client.service.output.DefaultHttpServiceOutputClient;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The proxy server as its users start it: bin/launcher runs the proxy application with the HTTP
 * service on a free loopback port, the registry service on the Informix instance's stand-in and a
 * directory (embedded Derby databases made from the examples' scripts), and the REST clients call
 * its resources. A scramble request of examples/ runs through the dispatch resource and the executor.
 */
public class ProxyApplicationTest {

	/**
	 * Temporary root shared by the launcher arguments and the tests, which write under its work
	 * and customers paths.
	 */
	private static Path root;
	private static Process proxy;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		root = Files.createTempDirectory("proxy");
		// The directory database needs its schema before the example rows, so the DDL script runs
		// first; the registry database gets its own script and user.
		ConsoleServer.run("jdbc:derby:" + root.resolve("directory"), "sa", ConsoleServer.DESIGN_DIRECTORY_DDL);
		ConsoleServer.run("jdbc:derby:" + root.resolve("directory"), "sa", "examples/console-directory.sql");
		ConsoleServer.run("jdbc:derby:" + root.resolve("registry"), "rr", "examples/console-registry.sql");
		try {
			// Embedded Derby holds a booted database for the JVM that opened it, so the whole
			// engine is stopped here before another process opens the same directories.
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (SQLException shutdown) {
			// Derby reports its shut down so; the proxy opens the databases
		}
		Path directory = ConsoleServer.writeDirectory(root.resolve("directory.json"), "jdbc:derby:" + root.resolve("directory"));
		int port;
		// Binding to port 0 lets the operating system pick a free port, which is read and then
		// released for the launcher to bind.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Both work directory properties point at root/work, where the output test creates an
		// execution's files; output and errors go to proxy.log because an unread pipe could fill
		// and stall the process.
		proxy = new ProcessBuilder("bin/launcher", "-noSplash", "-application", "com.ibm.nex.proxy.application.proxy", "-noExit",
				"-data", root.resolve("workspace").toString(), "-vmargs", "-Dorg.osgi.service.http.port=" + port,
				"-Dorg.eclipse.equinox.http.jetty.http.host=127.0.0.1", "-Dcom.ibm.optim.proxy.workdir.root=" + root.resolve("work"),
				"-Dcom.ibm.optim.rsi.workdir.root=" + root.resolve("work"),
				"-Dosgi.bundles=com.ibm.nex.informix.standin@start,com.ibm.nex.rr.service@start",
				"-Dcom.ibm.nex.informix.jdbc.url=jdbc:derby:" + root.resolve("registry"), "-Dcom.ibm.nex.informix.username=rr",
				"-Dcom.ibm.nex.informix.password=rr", "-Dcom.ibm.nex.console.directory=" + directory)
				.redirectErrorStream(true).redirectOutput(root.resolve("proxy.log").toFile()).start();
		url = "http://127.0.0.1:" + port;
		// Up to 120 polls half a second apart, about a minute; status answers -1 while nothing
		// listens, and the loop fails at once if the process has exited.
		for (int i = 0; i < 120 && status("/jmx/names") != 200; i++) {
			assertTrue("the proxy ended", proxy.isAlive());
			Thread.sleep(500);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		// proxy is null when start failed before the launch; otherwise the process is asked to end
		// and given up to thirty seconds.
		if (proxy != null) {
			proxy.destroy();
			proxy.waitFor(30, TimeUnit.SECONDS);
		}
	}

	/**
	 * Any failure, including a refused connection before the server is up, becomes -1, so the
	 * polling loop just keeps waiting.
	 */
	private static int status(String path) {
		try {
			return ((HttpURLConnection) new URL(url + path).openConnection()).getResponseCode();
		} catch (Exception e) {
			return -1;
		}
	}

	/** The tool's job through the proxy: dispatch, the executor's run, its status, its JMX monitor. */
	@Test
	public void scrambleRequestRunsThroughDispatchAndExecutor() throws Exception {
		// A new file-based H2 database under the root, used only by this test.
		String database = "jdbc:h2:" + root.resolve("customers");
		try (Connection connection = DriverManager.getConnection(database, "sa", "");
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA OPTIM");
			statement.execute("CREATE TABLE OPTIM.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30))");
			statement.execute("INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada Lovelace'), (2, 'Alan Turing')");
		}
		// By plain string replacement, the example request's database URL is swapped for this
		// test's database and a productPlatform attribute is inserted into the root element, so
		// the example file must contain both texts exactly.
		String request = new String(Files.readAllBytes(new File("examples/mask-request.xmi").toPath()), StandardCharsets.UTF_8)
				.replace("jdbc:h2:/tmp/demo/customers;AUTO_SERVER=TRUE", database)
				.replace("<svc:ExecutorServiceRequest ", "<svc:ExecutorServiceRequest productPlatform=\"com.ibm.nex.ois.runtime.productplatform.soa\" ");
		String id = UUID.randomUUID().toString();

		// The id ties this dispatch to the later status, JMX and output lookups.
		new DefaultHttpDispatchClient(url + "/dispatch").dispatch(id, Collections.<String, String> emptyMap(),
				request.getBytes(StandardCharsets.UTF_8), null);
		DefaultHttpServiceMonitorClient monitor = new DefaultHttpServiceMonitorClient(url + "/monitor");
		ServiceExecutionStatus status = monitor.getServiceStatus(id);
		// Up to 240 polls half a second apart, about two minutes, until the status reports an end.
		for (int i = 0; i < 240 && !status.isHasEnded(); i++) {
			Thread.sleep(500);
			status = monitor.getServiceStatus(id);
		}

		assertTrue(status.isHasEnded());
		assertEquals(0, status.getReturnCode());
		// Looks up the executor's monitor bean by a name carrying the run's id and takes the first
		// match; get(0) throws if no bean matches.
		MBeanDescriptor executorMonitor = new DefaultHttpJMXClient(url + "/jmx").queryMBeans(new ObjectName(
				"optim:name=ExecutorProcessMonitor,type=Process,id=" + id), Collections.<String> emptySet()).get(0);
		Object response = executorMonitor.getAttribute("Response").getValue();
		assertTrue(String.valueOf(response), String.valueOf(response).contains("Success"));
		// the monitor's state comes from the run: started, ended, successful, two rows read and written, one table
		for (String attribute : new String[] { "ExecutorStarted=true", "ExecutorEnded=true", "ExecutorSuccessful=true",
				"TotalReadCount=2", "TotalWriteSuccessCount=2", "TotalEntitiesProcessed=1" }) {
			// Splits each expected pair at the equals sign and compares whole texts, so a mismatch
			// message shows both name and value.
			String name = attribute.substring(0, attribute.indexOf('='));
			assertEquals(attribute, name + "=" + executorMonitor.getAttribute(name).getValue());
		}
		try (Connection connection = DriverManager.getConnection(database, "sa", "");
				ResultSet names = connection.createStatement().executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = 1")) {
			names.next();
			// Masking changed the name but kept its length: the original has 12 characters, so the
			// stored value must have 12 as well.
			assertNotEquals("Ada Lovelace", names.getString(1));
			assertEquals("Ada Lovelace".length(), names.getString(1).length());
		}
		// an executor run keeps no output files in the proxy's work directory
		assertEquals(Collections.emptyList(), new DefaultHttpServiceOutputClient(url + "/output").getServiceOutputFileNames(id));
	}

	/** The output resource lists and gives the files of an execution's work directory. */
	@Test
	public void outputClientReadsTheFilesOfAnExecution() throws Exception {
		String id = UUID.randomUUID().toString();
		// The directory matches the work root passed at launch, root/work, followed by the
		// execution id.
		Files.createDirectories(root.resolve("work").resolve(id));
		Files.write(root.resolve("work").resolve(id).resolve("report.txt"), "2 rows masked".getBytes(StandardCharsets.UTF_8));

		DefaultHttpServiceOutputClient output = new DefaultHttpServiceOutputClient(url + "/output");
		assertEquals(Collections.singletonList("report.txt"), output.getServiceOutputFileNames(id));
		assertEquals("2 rows masked", output.getServiceOutput(id, "report.txt"));
	}

	/** The registry resource answers through the registry service on the instance's database. */
	@Test
	public void registryClientGetsItsRegistrationBack() throws Exception {
		DefaultHttpRegistryClient registry = new DefaultHttpRegistryClient(url + "/registry");
		// The kind and category are added before the registration that names them.
		registry.addKind("urn:kind:proxy", "a proxy");
		registry.addCategory("http://example.org/category/Proxy", "proxies");
		registry.addRegistration("http://127.0.0.1/proxy", Collections.singleton("urn:kind:proxy"),
				Collections.singleton("http://example.org/category/Proxy"));

		// Looks up by URI with the other filters null; exactly one match holds only while no other
		// test registers this URI.
		List<String> ids = registry.getRegistrationIds("http://127.0.0.1/proxy", null, null);
		assertEquals(1, ids.size());
		Registration registration = registry.getRegistration(ids.get(0));
		assertEquals("http://127.0.0.1/proxy", registration.getUri());
		assertEquals("urn:kind:proxy", registration.getKinds().get(0).getName());
		assertEquals("http://example.org/category/Proxy", registration.getCategories().get(0).getName());
		// Nothing in this setup registers a capability, so the list is expected empty.
		assertEquals(Collections.emptyList(), new DefaultHttpCapabilitiesClient(url + "/capabilities", null, null).getCapabilities());
	}

	/** The scheduler resource keeps the schedules of the directory its path names; another name is not found. */
	@Test
	public void schedulerClientListsTheSchedulesOfTheDirectory() throws Exception {
		// The assertion below expects schedule-1 for NIGHTLY from the loaded directory data next
		// to the schedule added here.
		DefaultHttpSchedulerClient scheduler = new DefaultHttpSchedulerClient(url + "/scheduler/CONSOLEDIR");
		ServiceSchedulerTask task = new ServiceSchedulerTask();
		task.setSchedulerTaskType(SchedulerTaskType.SERVICE_GROUP);
		task.setServiceName("WEEKLY");
		SimpleTrigger trigger = new SimpleTrigger();
		// Starts one hour ahead, so the schedule is still pending while the test lists it.
		trigger.setStartDate(System.currentTimeMillis() + 3600000L);
		Schedule schedule = new Schedule();
		schedule.setSchedulerTask(task);
		schedule.setTrigger(trigger);
		String id = scheduler.addSchedule(schedule);

		TreeSet<String> services = new TreeSet<String>();
		for (Schedule listed : scheduler.getSchedules()) {
			// Each schedule becomes its id and service name in a sorted set, so the comparison
			// ignores listing order.
			services.add(listed.getScheduleId() + " " + ((ServiceSchedulerTask) listed.getSchedulerTask()).getServiceName());
		}
		assertEquals(new TreeSet<String>(Arrays.asList(id + " WEEKLY", "schedule-1 NIGHTLY")), services);
		// An unknown directory name answers null rather than an empty list.
		assertNull(new DefaultHttpSchedulerClient(url + "/scheduler/NODIR").getSchedules());
	}
}
