/*
 * Checks that ConnectionProxy rejects a null connection, and that closing the proxy leaves the
 * wrapped in-memory HSQLDB connection open while the proxy's isClosed follows the wrapped
 * connection.
 */
package com.ibm.nex.common.openjpa.connectivity;

import java.sql.Connection;
import java.sql.DriverManager;

import junit.framework.TestCase;

/**
 * The Class ConnectionProxyTest.
 * 
 */
public class ConnectionProxyTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		// Registers the HSQLDB driver so DriverManager can resolve the jdbc:hsqldb URL used in
		// testClose.
		Class.forName("org.hsqldb.jdbcDriver");
	}

	/**
	 * Test argument validation.
	 */
	public void testArgumentValidation() {

		try {
			new ConnectionProxy(null);
			fail("ConnectionProxy failed to reject null connection");
		} catch (IllegalArgumentException ignore) {
		}
	}

	/**
	 * Test close.
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public void testClose() throws Exception {
		Connection connection = DriverManager
				.getConnection("jdbc:hsqldb:mem:dummy", "sa", "");
		ConnectionProxy connectionProxy = new ConnectionProxy(connection);

		assertSame(connection, connectionProxy.getConnection());

		// Closing the proxy must not close the connection it wraps.
		connectionProxy.close();

		assertFalse(connection.isClosed());
		assertFalse(connectionProxy.isClosed());

		connection.close();

		// The proxy reports closed only after the wrapped connection itself is closed.
		assertTrue(connectionProxy.isClosed());
	}

}
