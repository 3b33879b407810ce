package com.ibm.nex.rest.resource.jmx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.rest.resource.servlet.HttpResourceServlet;
import com.ibm.nex.rest.client.jmx.DefaultHttpJMXClient;
import com.ibm.nex.rest.client.jmx.MBeanDescriptor;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * Serves the JMX resource through its own servlet (the Spring bean route) in
 * an embedded Jetty on loopback and calls it with the JMX client.
 */
public class HttpJMXResourceTest {

	/**
	 * Standard MBean interface: its getters expose the attributes Label, Secret and Tags.
	 */
	public interface ProbeMBean {
		String getLabel();

		String getSecret();

		String[] getTags();
	}

	/**
	 * Label holds a comma and Tags is an array, so the test sees both come back whole through
	 * HTTP.
	 */
	public static class Probe implements ProbeMBean {
		public String getLabel() {
			return "probe, one";
		}

		public String getSecret() {
			return "hidden";
		}

		public String[] getTags() {
			return new String[] { "a", "b" };
		}
	}

	/**
	 * Gauge's attributes: Label can be read, Level only has a setter, and reading Threshold
	 * throws.
	 */
	public interface GaugeMBean {
		String getLabel();

		void setLevel(int level);

		long getThreshold();
	}

	/** Its level can only be written, and it supports no threshold. */
	public static class Gauge implements GaugeMBean {
		public String getLabel() {
			return "gauge";
		}

		/**
		 * Nothing is stored, and with no getter the Level attribute cannot be read.
		 */
		public void setLevel(int level) {
		}

		public long getThreshold() {
			// Reading Threshold through the MBean server fails, which gives the failing-read case.
			throw new UnsupportedOperationException("no threshold");
		}
	}

	/**
	 * The ObjectName of the Probe, registered in start and unregistered in stop.
	 */
	private static final String NAME = "h9test:type=Probe,id=42";

	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		// The shared error activator looks up the messages behind error headers.
		BundleContext bundleContext = (BundleContext) Proxy.newProxyInstance(
				HttpJMXResourceTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> method.getName().equals("registerService")
						? Proxy.newProxyInstance(HttpJMXResourceTest.class.getClassLoader(),
								new Class<?>[] { org.osgi.framework.ServiceRegistration.class },
								(p, m, a) -> null)
						: null);
		// The proxy BundleContext answers registerService with a ServiceRegistration proxy whose
		// methods return null, and returns null for everything else. The Activator is started only
		// when no default exists, so it is not started twice in one JVM.
		if (com.ibm.nex.core.error.Activator.getDefault() == null) {
			new com.ibm.nex.core.error.Activator().start(bundleContext);
		}

		MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
		// The management interface is given explicitly as ProbeMBean.
		mbeanServer.registerMBean(new StandardMBean(new Probe(), ProbeMBean.class), new ObjectName(NAME));

		GenericWebApplicationContext applicationContext = new GenericWebApplicationContext();
		// The bean name must match the servlet's beanName init parameter below.
		applicationContext.registerBeanDefinition("jmxResource", new RootBeanDefinition(HttpJMXResource.class));
		// Refresh creates the bean definitions before the servlet looks them up.
		applicationContext.refresh();

		int port;
		// Opening and closing a socket on port 0 finds a port that is free at that moment, which
		// Jetty then binds to.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext context = new ServletHttpContext();
		context.setContextPath("/server");
		// The servlet finds the Spring context under this attribute of the servlet context.
		context.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, applicationContext);
		context.addServlet("jmx", "/jmx/*", HttpResourceServlet.class.getName()).setInitParameter("beanName",
				"jmxResource");
		server.addContext(context);
		server.start();
		url = "http://127.0.0.1:" + port + "/server/jmx";
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
		// Unregistering lets another run in the same JVM register NAME again.
		ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(NAME));
	}

	@Test
	public void clientReadsMBeanThroughServlet() throws Exception {
		// The exact ObjectName matches the single Probe.
		List<MBeanDescriptor> mbeans = new DefaultHttpJMXClient(url).queryMBeans(new ObjectName(NAME),
				Collections.singleton("Secret"));

		assertEquals(1, mbeans.size());
		assertEquals("probe, one", mbeans.get(0).getAttribute("Label").getValue());
		// Tags arrives as a String array, hence the cast.
		assertArrayEquals(new String[] { "a", "b" }, (String[]) mbeans.get(0).getAttribute("Tags").getValue());
		// The filter names attributes the resource leaves out.
		assertNull(mbeans.get(0).getAttribute("Secret"));
	}

	@Test
	public void unfilteredQueryLeavesOutTheAttributesThatCannotBeRead() throws Exception {
		ObjectName name = new ObjectName("h9test:type=Gauge");
		ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean(new Gauge(), GaugeMBean.class), name);
		try {
			// A null filter asks for every attribute the resource can read.
			List<MBeanDescriptor> mbeans = new DefaultHttpJMXClient(url).queryMBeans(name, null);

			assertEquals(1, mbeans.size());
			assertEquals("gauge", mbeans.get(0).getAttribute("Label").getValue());
			// Level has no getter and Threshold throws, yet Label still comes back, so a failed
			// read drops only that attribute.
			assertNull(mbeans.get(0).getAttribute("Level"));
			assertNull(mbeans.get(0).getAttribute("Threshold"));
		} finally {
			ManagementFactory.getPlatformMBeanServer().unregisterMBean(name);
		}
	}

	@Test
	public void unknownResourceTypeFailsWithErrorHeaders() throws Exception {
		// beans is not a resource type the resource serves, so it answers 500 with error prefix
		// and code headers.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/beans").openConnection();

		assertEquals(500, connection.getResponseCode());
		assertEquals("IOQRT", connection.getHeaderField("Error-Prefix"));
		assertEquals("3000", connection.getHeaderField("Error-Code"));
	}

	@Test
	public void malformedObjectNameIsBadRequest() throws Exception {
		// %3A%3A decodes to "::", which ObjectName rejects, so the answer is 400 with error code
		// 3003.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/names?objectName=%3A%3A").openConnection();

		assertEquals(400, connection.getResponseCode());
		assertEquals("3003", connection.getHeaderField("Error-Code"));
	}

	@Test
	public void headRequestIsMethodNotAllowed() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/names").openConnection();
		// The resource does not handle HEAD, so the servlet answers 405.
		connection.setRequestMethod("HEAD");

		assertEquals(405, connection.getResponseCode());
	}
}
