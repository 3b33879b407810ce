/*
 * Checks that SimpleConnectionDataSource rejects a null connection. Given an open HSQLDB
 * connection, both getConnection forms must return an object other than the wrapped one. Once the
 * wrapped connection is closed, getConnection must throw SQLException.
 */
package com.ibm.nex.common.openjpa.connectivity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import junit.framework.TestCase;

public class SimpleConnectionDataSourceTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public void testArgumentValidation() {
		try {
			new SimpleConnectionDataSource(null);
			fail("SimpleConnectionDataSource failed to reject null connection");
		} catch (IllegalArgumentException e) {
			// Expected
		}
	}

	public void testGetConnection() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:dummy", "sa", "");
		SimpleConnectionDataSource dataSource = new SimpleConnectionDataSource(connection);
		// assertNotSame shows that callers receive a different object, not the raw connection.
		assertNotSame(connection, dataSource.getConnection());
		assertNotSame(connection, dataSource.getConnection("sa", ""));
		connection.close();
		try {
			dataSource.getConnection();
			fail("SimpleConnectionDataSource failed to signal closed connection");
		} catch (SQLException e) {
			// Expected
		}
	}
}
