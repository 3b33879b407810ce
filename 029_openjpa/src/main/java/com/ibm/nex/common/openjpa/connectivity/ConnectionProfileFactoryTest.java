/*
 * Checks that ConnectionProfileFactory builds a database connection profile from a driver jar,
 * connection properties and driver category and template identifiers. It also checks that the
 * factory registers the profile with the profile manager under the given name and that the profile
 * can open a JDBC connection. The only test method starts with xx, so JUnit 3, which picks public
 * methods named test*, does not run it automatically.
 */
package com.ibm.nex.common.openjpa.connectivity;

import java.io.File;
import java.sql.Connection;
import java.util.Properties;
import java.util.UUID;

import junit.framework.TestCase;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class ConnectionProfileFactoryTest extends TestCase {
	
	public final static String COPYRIGHT= 
		"\ufffd Copyright IBM Corp. 2008, 2009";

	public void xxtestCreateConnectionForOracle() throws ConnectionProfileException {
		ConnectionProfileFactory connectionProfileFactory = new ConnectionProfileFactory();
		File ojdbc14File = JDBCDriverJarHelper.getJarFile("com.ibm.nex.3rdparty.oracle", "ojdbc14-10.0.3.0.jar");
		String name = UUID.randomUUID().toString();
		Properties properties = new Properties();
		// jarList points the driver definition at the absolute path of the located driver jar; the
		// other properties supply the URL, credentials, database name and catalog type.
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
		
		// Check if the profile is non-null
		assertNotNull(connectionProfile);
		
		// Check the profile name and its registration with the profile manager
		assertEquals(name, connectionProfile.getName());
		assertNotNull(ProfileManager.getInstance().getProfileByName(name));
		
		// Check to see if the connection can be opened.
		IConnection connection = connectionProfile.createConnection(Connection.class.getName());
		assertNotNull(connection);
		// If the raw connection is non-null, the connection connected.
		assertNotNull(connection.getRawConnection());
	}



}
