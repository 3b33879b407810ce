package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests how SybaseConnectionInfo splits a URL into 'Tds', host, and an optional "port" or
 * "port/database" part, using the shared checks from AbstractConnectionInfoTest.
 */
public class SybaseConnectionInfoTest
extends AbstractConnectionInfoTest {
	public static final String COPYRIGHT =
		"\ufffd Copyright Acme Software 2008, 2009";

	protected void setUp()
	throws Exception {
		super.setUp();
		// Runs after super.setUp() so each test gets a fresh info object with nothing left over
		// from an earlier parse.
		info = new SybaseConnectionInfo();
	}
	
	public void testParseURLComponentsIllegalArgument() throws MalformedURLException {
		checkParseURLComponentsIllegalArgument();
	}
		
	public void testParseURLComponentsInvalidComponentCount() {
		List<String> urlComponents = new ArrayList<String>();
		
		// Verify an empty list of components is unacceptable
		checkParseURLComponentsMalformedURLException(urlComponents);
		
		// Verify 'Tds' alone is unacceptable since we need at least
		// two components
		urlComponents.add("Tds");
		checkParseURLComponentsMalformedURLException(urlComponents);

		// Verify that more than 3 components is too many
		urlComponents.add("bogushost");
		urlComponents.add("9999/bogusDatabase");
		urlComponents.add("extraTag");
		// The third part here is well formed, so this list fails only because it has four
		// components.
		checkParseURLComponentsMalformedURLException(urlComponents);
	}
	
	public void testParseURLComponentsInvalidHeader() {
		List<String> urlComponents = new ArrayList<String>();
		
		// Verify that we require an 'Tds' header for this url type
		urlComponents.add("invalidTag");
		urlComponents.add("host");
		urlComponents.add("9999/bogusDatabase");
		// Host and port are valid here, so only the wrong header can cause the rejection.
		checkParseURLComponentsMalformedURLException(urlComponents);
	}
	
	public void testParseURLComponentsInvalidPortFormat() {
		List<String> urlComponents = new ArrayList<String>();
		
		// Verify that we need a numeric port if one is specified
		urlComponents.add("Tds");
		urlComponents.add("host");
		urlComponents.add("notANumber");
		checkParseURLComponentsMalformedURLException(urlComponents);
	}
		
	public void testParseURLComponentsSuccessWithoutPort() throws MalformedURLException {
		List<String> urlComponents = new ArrayList<String>();
		
		urlComponents.add("Tds");
		urlComponents.add("testhost");
		
		// Parse the URL components and verify the properties of the
		// resulting info object
		info.parseURLComponents(urlComponents);
		assertTrue(info.getHost().equals("testhost"));
		// With no third component, the port is reported as -1 rather than a default port number.
		assertEquals(info.getPort(), -1);
		assertNull(info.getDatabase());
	}
	
	public void testParseURLComponentsSuccessWithPort() throws MalformedURLException {
		List<String> urlComponents = new ArrayList<String>();
		
		// Verify that we accept a valid 3 parts if the third part is 
		// an port
		urlComponents.add("Tds");
		urlComponents.add("testhost");
		urlComponents.add("9999");
		
		// Parse the URL components and verify the properties of the
		// resulting info object
		info.parseURLComponents(urlComponents);
		assertTrue(info.getHost().equals("testhost"));
		assertEquals(info.getPort(), 9999);
		// A third part with no slash is taken as just the port, so the database stays null.
		assertNull(info.getDatabase());
	}
	
	public void testParseURLComponentsSuccessWithPortAndDatabase() throws MalformedURLException {
		List<String> urlComponents = new ArrayList<String>();
		
		// Verify that we accept a valid 3 parts if the third part is 
		// a port and database
		urlComponents.add("Tds");
		urlComponents.add("testhost");
		urlComponents.add("9999/database");
		
		// Parse the URL components and verify the properties of the
		// resulting info object
		info.parseURLComponents(urlComponents);
		// "9999/database" is split at the slash into port 9999 and database "database".
		assertTrue(info.getHost().equals("testhost"));
		assertEquals(info.getPort(), 9999);
		assertTrue(info.getDatabase().equals("database"));
	}
}
