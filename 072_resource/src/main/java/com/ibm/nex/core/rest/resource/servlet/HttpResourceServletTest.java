package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.rest.resource.MockHttpResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.TestCase;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHandler;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class HttpResourceServletTest extends TestCase {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
	
	private Server server;
	private ServletHttpContext context;
	/**
	 * The context is kept so tests can fetch the same mockResource bean the servlet uses, and so
	 * tearDown can close it.
	 */
	private XmlWebApplicationContext applicationContext;


	protected void setUp() throws Exception {
		server = new Server();
		server.addListener(new InetAddrPort(12345));
		
		context = new ServletHttpContext();
		context.setContextPath("/service"); //$NON-NLS-1$
		context.setClassLoader(
				getClass().getClassLoader());
		context.setResourceBase(
				"platform:/plugin/com.ibm.nex.core.rest.resource.tests/resources"); //$NON-NLS-1$

		// A local variable of the same name shadows the field until the assignment below. refresh
		// loads bean definitions through the servlet context, so setServletContext must come
		// first.
		XmlWebApplicationContext applicationContext = new  XmlWebApplicationContext();
		applicationContext.setServletContext(context.getServletContext());
		applicationContext.refresh();
		// The context is stored under the root attribute so the servlet can find it through the
		// servlet context, and this happens before server.start.
		context.setAttribute(
				WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, 
				applicationContext);
		this.applicationContext = applicationContext;
		
		context.addServlet(
				"mockResourceServlet", //$NON-NLS-1$
				"/mock/*", //$NON-NLS-1$
				HttpResourceServlet.class.getName());
		
		ServletHandler registryHandler = (ServletHandler)context.getHandler(ServletHandler.class);
		// beanName tells the servlet which bean in that context handles its requests, and the
		// holder name must match the one passed to addServlet.
		registryHandler.getServletHolder(
				"mockResourceServlet").setInitParameter(  //$NON-NLS-1$
						"beanName",  //$NON-NLS-1$
						"mockResource"); //$NON-NLS-1$

		server.addContext(context);
		server.start();
				
	}

	/**
	 * The server is stopped first, then the Spring context is closed and the field cleared, so the
	 * next setUp starts from a fresh context.
	 */
	protected void tearDown() throws Exception {
		if (server != null) {
			server.stop();
			server.destroy();
		}
		
		applicationContext.close();
		applicationContext = null;
		
	}

	public void testGet() throws Exception {
		// The checks below read state the servlet left on this object, so they rely on getBean
		// returning the same instance the servlet used, as a singleton bean does.
		MockHttpResource resource = (MockHttpResource)applicationContext.getBean(
				"mockResource"); //$NON-NLS-1$
		URL url = new URL("http://localhost:12345/service/mock/foo"); //$NON-NLS-1$
		
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("GET"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		// The status is checked only if getInputStream throws; when the response succeeds the
		// assert is skipped, and the flags below make the real checks.
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					405, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.GET, 
				resource.getMethod());
		// The first request must run the resource's pre and post hooks and must finish
		// successfully.
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		
		connection.disconnect();
		// reset clears the state recorded by the first request, and setShouldFail makes the next
		// invocation fail, so the second request exercises the error path.
		resource.reset();
		resource.setShouldFail(true);
		
		connection = (HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("GET"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			// On the failing path the expected status is 500.
			assertEquals(
					500, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.GET, 
				resource.getMethod());
		// The pre and post hooks still run when the resource fails, and only the success flag
		// differs.
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
		
		connection.disconnect();
		
	}

	public void testPost() throws Exception {
		MockHttpResource resource = (MockHttpResource)applicationContext.getBean(
				"mockResource"); //$NON-NLS-1$
		URL url = new URL("http://localhost:12345/service/mock/foo"); //$NON-NLS-1$
		
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("POST"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		// POST and PUT add a Content-Type of text/xml, while GET and DELETE send only Accept.
		connection.setRequestProperty(
				"Content-Type",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					405, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.POST, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		
		connection.disconnect();
		resource.reset();
		resource.setShouldFail(true);
		
		connection = (HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("POST"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Content-Type",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					500, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.POST, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
		
		connection.disconnect();
		
	}

	public void testPut() throws Exception {
		MockHttpResource resource = (MockHttpResource)applicationContext.getBean(
				"mockResource"); //$NON-NLS-1$
		URL url = new URL("http://localhost:12345/service/mock/foo"); //$NON-NLS-1$
		
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("PUT"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Content-Type",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					405, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.PUT, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		
		connection.disconnect();
		resource.reset();
		resource.setShouldFail(true);
		
		connection = (HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("PUT"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Content-Type",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					500, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.PUT, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
		
		connection.disconnect();
		
	}

	public void testDelete() throws Exception {
		MockHttpResource resource = (MockHttpResource)applicationContext.getBean(
				"mockResource"); //$NON-NLS-1$
		URL url = new URL("http://localhost:12345/service/mock/foo"); //$NON-NLS-1$
		
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("DELETE"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					405, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.DELETE, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		
		connection.disconnect();
		resource.reset();
		resource.setShouldFail(true);
		
		connection = (HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("DELETE"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		try {
			connection.getInputStream();
		} catch (IOException e) {
			assertEquals(
					500, 
					connection.getResponseCode());
		}
		
		assertSame(
				Method.DELETE, 
				resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
		
		connection.disconnect();
		
	}

	/**
	 * These are the same description requests as in the service-servlet test, answered here by the
	 * bean-backed servlet, and only the status and the start of the body are checked.
	 */
	public void testGetWADL() throws Exception {
		URL url = new URL("http://localhost:12345/service/mock?wadl"); //$NON-NLS-1$
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("GET"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		InputStream inputStream = connection.getInputStream();
		assertEquals(
				200, 
				connection.getResponseCode());
		
		ByteArrayOutputStream outputStream = 
				new ByteArrayOutputStream();
		IOUtils.copy(inputStream, outputStream);
		String wadl = new String(
				outputStream.toByteArray(), 
				"UTF-8"); //$NON-NLS-1$
		assertTrue(wadl.startsWith("Dummy WADL file.")); //$NON-NLS-1$
		
		connection.disconnect();
		
	}

	public void testGetXSD() throws Exception {
		URL url = new URL("http://localhost:12345/service/mock?xsd"); //$NON-NLS-1$
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("GET"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		InputStream inputStream = connection.getInputStream();
		assertEquals(
				200, 
				connection.getResponseCode());
		
		ByteArrayOutputStream outputStream = 
				new ByteArrayOutputStream();
		IOUtils.copy(inputStream, outputStream);
		String xsd = new String(
				outputStream.toByteArray(), 
				"UTF-8"); //$NON-NLS-1$
		assertTrue(xsd.startsWith("Dummy XSD file.")); //$NON-NLS-1$
		
		connection.disconnect();
	}

}
