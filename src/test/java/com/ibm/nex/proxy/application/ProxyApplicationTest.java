package com.ibm.nex.proxy.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.capabilities.DefaultHttpCapabilitiesClient;
import com.ibm.nex.rest.client.dispatch.DefaultHttpDispatchClient;
import com.ibm.nex.rest.client.jmx.DefaultHttpJMXClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.scheduler.DefaultHttpSchedulerClient;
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
import java.sql.Statement;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The proxy server as its users start it: bin/launcher runs the proxy application with the HTTP
 * service on a free loopback port, and the REST clients call its resources. A scramble request of
 * examples/ runs through the dispatch resource and the executor.
 */
public class ProxyApplicationTest {

	private static Path root;
	private static Process proxy;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		root = Files.createTempDirectory("proxy");
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		proxy = new ProcessBuilder("bin/launcher", "-noSplash", "-application", "com.ibm.nex.proxy.application.proxy", "-noExit",
				"-data", root.resolve("workspace").toString(), "-vmargs", "-Dorg.osgi.service.http.port=" + port,
				"-Dorg.eclipse.equinox.http.jetty.http.host=127.0.0.1", "-Dcom.ibm.optim.proxy.workdir.root=" + root.resolve("work"),
				"-Dcom.ibm.optim.rsi.workdir.root=" + root.resolve("work"))
				.redirectErrorStream(true).redirectOutput(root.resolve("proxy.log").toFile()).start();
		url = "http://127.0.0.1:" + port;
		for (int i = 0; i < 120 && status("/jmx/names") != 200; i++) {
			assertTrue("the proxy ended", proxy.isAlive());
			Thread.sleep(500);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		if (proxy != null) {
			proxy.destroy();
			proxy.waitFor(30, TimeUnit.SECONDS);
		}
	}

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
		String database = "jdbc:h2:" + root.resolve("customers");
		try (Connection connection = DriverManager.getConnection(database, "sa", "");
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA OPTIM");
			statement.execute("CREATE TABLE OPTIM.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30))");
			statement.execute("INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada Lovelace'), (2, 'Alan Turing')");
		}
		String request = new String(Files.readAllBytes(new File("examples/mask-request.xmi").toPath()), StandardCharsets.UTF_8)
				.replace("jdbc:h2:/tmp/demo/customers;AUTO_SERVER=TRUE", database)
				.replace("<svc:ExecutorServiceRequest ", "<svc:ExecutorServiceRequest productPlatform=\"com.ibm.nex.ois.runtime.productplatform.soa\" ");
		String id = UUID.randomUUID().toString();

		new DefaultHttpDispatchClient(url + "/dispatch").dispatch(id, Collections.<String, String> emptyMap(),
				request.getBytes(StandardCharsets.UTF_8), null);
		DefaultHttpServiceMonitorClient monitor = new DefaultHttpServiceMonitorClient(url + "/monitor");
		ServiceExecutionStatus status = monitor.getServiceStatus(id);
		for (int i = 0; i < 240 && !status.isHasEnded(); i++) {
			Thread.sleep(500);
			status = monitor.getServiceStatus(id);
		}

		assertTrue(status.isHasEnded());
		assertEquals(0, status.getReturnCode());
		Object response = new DefaultHttpJMXClient(url + "/jmx").queryMBeans(new ObjectName(
				"optim:name=ExecutorProcessMonitor,type=Process,id=" + id), Collections.<String> emptySet()).get(0)
				.getAttribute("Response").getValue();
		assertTrue(String.valueOf(response), String.valueOf(response).contains("Success"));
		try (Connection connection = DriverManager.getConnection(database, "sa", "");
				ResultSet names = connection.createStatement().executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = 1")) {
			names.next();
			assertNotEquals("Ada Lovelace", names.getString(1));
			assertEquals("Ada Lovelace".length(), names.getString(1).length());
		}
		// an executor run keeps no output files in the proxy's work directory
		assertEquals(Collections.emptyList(), new DefaultHttpServiceOutputClient(url + "/output").getServiceOutputFileNames(id));
	}

	/** What the other resources answer on a proxy with no registry database and no directory. */
	@Test
	public void resourcesWithoutTheirServicesRefuse() throws Exception {
		assertEquals(Collections.emptyList(), new DefaultHttpCapabilitiesClient(url + "/capabilities", null, null).getCapabilities());
		try {
			new DefaultHttpRegistryClient(url + "/registry").getRegistrationIds();
			fail();
		} catch (HttpClientException e) {
			// the resource has no registry service to ask
		}
		assertEquals(null, new DefaultHttpSchedulerClient(url + "/scheduler/NODIR").getSchedule("s1"));
	}
}
