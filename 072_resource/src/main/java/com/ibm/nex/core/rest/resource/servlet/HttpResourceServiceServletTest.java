/*
 * Integration test that starts an embedded Jetty server with HttpResourceServiceServlet mapped
 * under /service/mock and fetches its description documents over real HTTP. setUp builds and
 * starts a fresh server before each test and tearDown stops it afterwards, so each test binds port
 * 12345 anew. The servlet learns which resource class to use from its className init parameter.
 * Both tests send a query flag, ?wadl or ?xsd, and check only the status and the start of the
 * body.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.rest.resource.MockHttpResource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.TestCase;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHandler;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;

public class HttpResourceServiceServletTest 
extends TestCase {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Software Ltd. 2011"; //$NON-NLS-1$
	
	private Server server;
	private ServletHttpContext context;

	protected void setUp() throws Exception {
		server = new Server();
		// Port 12345 is fixed and is also used by the other servlet test, so the previous server
		// must be stopped before another one can bind it.
		server.addListener(new InetAddrPort(12345));
		
		context = new ServletHttpContext();
		context.setContextPath("/service"); //$NON-NLS-1$
		context.setClassLoader(
				getClass().getClassLoader());
		context.setResourceBase(
				"platform:/plugin/com.ibm.nex.core.rest.resource.tests/resources"); //$NON-NLS-1$
		
		context.addServlet(
				"mockResourceServiceServlet", //$NON-NLS-1$
				"/mock/*", //$NON-NLS-1$
				HttpResourceServiceServlet.class.getName());
		
		ServletHandler registryHandler = (ServletHandler)context.getHandler(ServletHandler.class);
		// The holder is looked up by the name given to addServlet, so the two strings must match.
		// The init parameter is set before server.start so the servlet can read it when it is
		// initialised.
		registryHandler.getServletHolder(
				"mockResourceServiceServlet").setInitParameter(  //$NON-NLS-1$
						"className", //$NON-NLS-1$
						MockHttpResource.class.getName());

		
		server.addContext(context);
		server.start();
				
	}

	protected void tearDown() throws Exception {
		if (server != null) {
			server.stop();
			server.destroy();
		}
		
	}

	public void testGetWADL() throws Exception {
		URL url = new URL("http://localhost:12345/service/mock?wadl"); //$NON-NLS-1$
		HttpURLConnection connection = 
				(HttpURLConnection)url.openConnection();
		connection.setUseCaches(false);
		connection.setRequestMethod("GET"); //$NON-NLS-1$
		connection.setRequestProperty(
				"Accept",  //$NON-NLS-1$
				"text/xml"); //$NON-NLS-1$
		
		// getInputStream throws IOException for an error status (400 and up), so a failing
		// response ends the test here, before the status assert runs.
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
