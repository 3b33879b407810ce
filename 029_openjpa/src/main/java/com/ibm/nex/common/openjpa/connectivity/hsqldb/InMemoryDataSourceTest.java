/*
 * Checks the InMemoryDataSource lifecycle: after init, getConnection returns a connection; after
 * destroy, it must throw SQLException.
 */
package com.ibm.nex.common.openjpa.connectivity.hsqldb;

import java.sql.SQLException;

import junit.framework.TestCase;

public class InMemoryDataSourceTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public void testConnectionCreation() throws Exception {
		InMemoryDataSource dataSource = new InMemoryDataSource();
		dataSource.init();
		assertNotNull(dataSource.getConnection());
		// Later calls must fail.
		dataSource.destroy();
		try {
			dataSource.getConnection();
			fail("InMemoryDataSource failed to signal closed connection");
		} catch (SQLException e) {
			// Expected
		}
	}
}
