/*
 * Integration tests that open live JDBC connections for three vendors through
 * DefaultDatabaseConnectionManager. Each test builds its own manager and calls init, fills a
 * ConnectionInformation with vendor, version and credentials, adds host, database and port details
 * to its JDBC part, and attaches the driver jar list from the inherited getDriverJarList. It then
 * creates and connects a DatabaseConnection and checks that the resulting java.sql.Connection is
 * open, so each test needs its database server reachable.
 */
package com.ibm.nex.database.connectivity.internal;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.AbstractConnectionFactoryTest;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * The Class DefaultDatabaseConnectionFactoryTest.
 */
public class DefaultDatabaseConnectionFactoryTest extends
		AbstractConnectionFactoryTest {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Test create oracle connection.
	 * 
	 * @throws SQLException
	 *             the sQL exception
	 * @throws UnsupportedVendorVersionException
	 *             the unsupported vendor version exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws MissingDriverJarException
	 *             the missing driver jar exception
	 */
	public void testCreateOracleConnection() throws SQLException,
			UnsupportedVendorVersionException, IOException,
			MissingDriverJarException {
		// A new manager per test, with init called before any connection is created from it.
		DefaultDatabaseConnectionManager databaseConnectionManager = new DefaultDatabaseConnectionManager();
		databaseConnectionManager.init();

		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName("Test Oracle Connection");
		// getDriverJarList compares this name with a fixed literal; if the two strings differ, it
		// returns null and the assertion below fails.
		connectionInformation
				.setVendor(VendorProfile.ORACLE.getVendorName());
		// "11.1" does not start with "10", so the jar list gets three paths.
		connectionInformation.setVersion("11.1");
		connectionInformation.setUserName("oracleuser");
		connectionInformation.setPassword("password");

		// The add calls below go to this returned object, and the test relies on them being seen
		// when connectionInformation is passed to createDefaultConnection.
		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation
				.getJdbcConnectionInformation();
		jdbcConnectionInformation
				.addConnectionProfileHost("oracle-db.example");
		jdbcConnectionInformation.addDatabaseName("qor102w");
		jdbcConnectionInformation.addPortNumber("1521");
		jdbcConnectionInformation.addDatabaseServer("oracle-db.example");

		// Set the correct jar list
		String jarList = getDriverJarList(connectionInformation);
		// Null here means the vendor matched no branch in getDriverJarList.
		assertNotNull(jarList);

		// Added before createDefaultConnection so the driver paths are in place when the
		// connection is built.
		jdbcConnectionInformation.addJarList(jarList);

		DatabaseConnection databaseConnection = databaseConnectionManager
				.createDefaultConnection(connectionInformation);
		assertNotNull(databaseConnection);
		// getConnection is read only after connect, and the checks below test that connection.
		databaseConnection.connect();
		Connection connection = databaseConnection.getConnection();

		assertNotNull(connection);
		// isClosed returning false shows the connect call left an open connection.
		assertEquals(false, connection.isClosed());
	}

	/**
	 * Test create db2 connection.
	 * 
	 * @throws SQLException
	 *             the sQL exception
	 * @throws DuplicateDatabaseConnectionException
	 *             the duplicate database connection exception
	 * @throws UnsupportedVendorVersionException
	 *             the unsupported vendor version exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws MissingDriverJarException
	 *             the missing driver jar exception
	 */
	public void testCreateDB2Connection() throws SQLException,
			DuplicateDatabaseConnectionException,
			UnsupportedVendorVersionException, IOException,
			MissingDriverJarException {
		DefaultDatabaseConnectionManager databaseConnectionManager = new DefaultDatabaseConnectionManager();
		databaseConnectionManager.init();

		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName("Test DB2 Connection");
		// getDriverJarList compares this name with its own fixed literal, so a mismatch gives a
		// null list.
		connectionInformation.setVendor(VendorProfile.DB2UDB.getVendorName());
		connectionInformation.setVersion("9.5");
		connectionInformation.setUserName("db2user");
		connectionInformation.setPassword("password");

		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation
				.getJdbcConnectionInformation();
		// Host and server are given the same address.
		jdbcConnectionInformation.addConnectionProfileHost("203.0.113.10");
		jdbcConnectionInformation.addDatabaseName("qud913ku");
		jdbcConnectionInformation.addPortNumber("50000");
		jdbcConnectionInformation.addDatabaseServer("203.0.113.10");

		// This vendor's branch yields a single path, so the list holds no delimiter.
		String jarList = getDriverJarList(connectionInformation);
		assertNotNull(jarList);
		jdbcConnectionInformation.addJarList(jarList);

		DatabaseConnection databaseConnection = databaseConnectionManager
				.createDefaultConnection(connectionInformation);
		assertNotNull(databaseConnection);

		databaseConnection.connect();
		Connection connection = databaseConnection.getConnection();

		assertNotNull(connection);
		assertEquals(false, connection.isClosed());
	}

	/**
	 * Test create sql server connection.
	 * 
	 * @throws DuplicateDatabaseConnectionException
	 *             the duplicate database connection exception
	 * @throws UnsupportedVendorVersionException
	 *             the unsupported vendor version exception
	 * @throws SQLException
	 *             the sQL exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws MissingDriverJarException
	 *             the missing driver jar exception
	 */
	public void testCreateSQLServerConnection()
			throws DuplicateDatabaseConnectionException,
			UnsupportedVendorVersionException, SQLException, IOException,
			MissingDriverJarException {
		DefaultDatabaseConnectionManager databaseConnectionManager = new DefaultDatabaseConnectionManager();
		databaseConnectionManager.init();

		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName("Test SQL Server Connection");
		connectionInformation
				.setVendor(VendorProfile.SQL_SERVER.getVendorName());
		// The version plays no part in choosing this vendor's jar; getDriverJarList checks version
		// only for its first branch.
		connectionInformation.setVersion("2008");
		connectionInformation.setUserName("sqluser");
		connectionInformation.setPassword("password");

		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation
				.getJdbcConnectionInformation();
		// Unlike the other two tests, no database server is added.
		jdbcConnectionInformation.addConnectionProfileHost("sqlserver-db.example");
		jdbcConnectionInformation.addDatabaseName("dsq902kw");
		jdbcConnectionInformation.addPortNumber("1433");
		// Unlike the other tests, the null check on this list comes only at the end, after it has
		// been added and used.
		String jarList = getDriverJarList(connectionInformation);
		jdbcConnectionInformation.addJarList(jarList);

		DatabaseConnection databaseConnection = databaseConnectionManager
				.createDefaultConnection(connectionInformation);
		assertNotNull(databaseConnection);

		databaseConnection.connect();
		Connection connection = databaseConnection.getConnection();

		assertNotNull(connection);
		assertEquals(false, connection.isClosed());

		assertNotNull(jarList);
	}
}
