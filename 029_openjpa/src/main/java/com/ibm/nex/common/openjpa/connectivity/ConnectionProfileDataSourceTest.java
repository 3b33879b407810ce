/*
 * Tests the DataSource wrapper around a connection profile. testArgumentValidation checks that a
 * null profile is rejected with IllegalArgumentException. xxtestGetConnection builds a profile
 * through ConnectionProfileFactory from a driver jar and connection properties, connects it,
 * obtains JDBC connections through the wrapper and then disconnects. Its xx prefix keeps JUnit 3,
 * which runs only public methods whose names start with test, from running it automatically.
 */
package com.ibm.nex.common.openjpa.connectivity;

import java.io.File;
import java.sql.Connection;
import java.util.Properties;
import java.util.UUID;

import junit.framework.TestCase;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionProfileDataSourceTest extends TestCase {
	
	public final static String COPYRIGHT= 
		"\ufffd Copyright IBM Corp. 2008, 2009";

	public ConnectionProfileDataSourceTest() {
	}

	public void testArgumentValidation() {
		try {
			new ConnectionProfileDataSource(null);
			fail("ConnectionProfileDataSource failed to reject null connection profile");
		} catch (IllegalArgumentException e) {}
	}

	public void xxtestGetConnection() throws Exception {
		ConnectionProfileFactory connectionProfileFactory = new ConnectionProfileFactory();
		File ojdbc14File = JDBCDriverJarHelper.getJarFile("com.ibm.nex.3rdparty.oracle", "ojdbc14-10.0.3.0.jar");
		// A random UUID gives the profile a fresh name on every run; the factory test shows that
		// profiles are registered by name with the profile manager.
		String name = UUID.randomUUID().toString();
		Properties properties = new Properties();
		properties.setProperty("jarList", ojdbc14File.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:oracle:thin:@dbhost.example:1521:vis");
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "apps");
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", "<password>");
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true");
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "vis");
		properties.setProperty("org.eclipse.datatools.enablement.oracle.catalogType", "ALL");
		IConnectionProfile connectionProfile = connectionProfileFactory.createConnection(name, 
		"org.eclipse.datatools.enablement.oracle.driverCategory", 
		"org.eclipse.datatools.enablement.oracle.10.driverCategory", 
		"org.eclipse.datatools.enablement.oracle.10.driverTemplate", 
		properties);
		assertNotNull(connectionProfile);
		
		connectionProfile.connect();
		// 1 is the connected state
		assertEquals(1, connectionProfile.getConnectionState());
		ConnectionProfileDataSource dataSource = new ConnectionProfileDataSource(connectionProfile);
		Connection connection = dataSource.getConnection();
		assertNotNull(connection);
		// Two calls must return different Connection objects, so the wrapper does not hand out one
		// shared connection.
		assertNotSame(connection, dataSource.getConnection());
		connectionProfile.disconnect();
		// 0 is the disconnected state
		assertEquals(0, connectionProfile.getConnectionState());
	}
}
