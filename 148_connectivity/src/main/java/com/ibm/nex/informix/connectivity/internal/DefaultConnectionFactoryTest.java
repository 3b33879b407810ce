package com.ibm.nex.informix.connectivity.internal;

import java.sql.Connection;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link DefaultConnectionFactory} type.
 * <p>
 * Connectivity tests need to be skipped if the Informix server is not started or accessible.
 * </p>
 * <p>
 * In these cases, the following system property should be set: <code>com.ibm.nex.informix.connectivity.disabled=true</code>
 * </p>
 * 
 * 
 */
public class DefaultConnectionFactoryTest extends TestCase {
	
	// The plug-in copyright
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";


	/**
	 * {@inheritDoc}
	 */
	protected void setUp() throws Exception {
		// The property is read when every test is set up. If it is true, setUp throws, so each
		// test errors out rather than being skipped.
		boolean disabled = Boolean.parseBoolean(System.getProperty("com.ibm.nex.informix.connectivity.disabled", "false"));
		if (disabled) {
			throw new RuntimeException("Informix connectivity tests have been disabled");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void tearDown() throws Exception {
	}
	
	/**
	 * Tests creating connections using the default system properties.
	 * 
	 * @throws Exception
	 */
	public void xtestCreateConnectionFromSystemProperties() throws Exception {
		// The method name has no "test" prefix, so JUnit 3 does not run it. It needs a reachable
		// server and the init, then create, then destroy order.
		DefaultConnectionFactory connectionFactory = new DefaultConnectionFactory();
		connectionFactory.init();
		Connection connection = connectionFactory.createConnection();
		assertNotNull(connection);
		connection.close();
		connectionFactory.destroy();
	}	

	/**
	 * Retrieves the Informix server name from the system properties. 
	 * 
	 * @return the Informix server name.
	 */
	protected String getInformixServer() {
		// The server name defaults to ol_informix1170 when the property is not set.
		return System.getProperty("com.ibm.nex.informix.server", "ol_informix1170");
	}

	/**
	 * Retrieves the user name from the system properties. 
	 * 
	 * @return the user name.
	 */
	protected String getUserName() {
		// There is no default here, so this returns null when the property is not set.
		return System.getProperty("com.ibm.nex.informix.username");
	}

	/**
	 * Retrieves the password from the system properties. 
	 * 
	 * @return the password.. 
	 */
	protected String getPassword() {
		return System.getProperty("com.ibm.nex.informix.password");
	}
}
