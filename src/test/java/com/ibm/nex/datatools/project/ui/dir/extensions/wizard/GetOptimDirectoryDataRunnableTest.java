/*
 * Builds Optim directory layouts as schemas in an in-memory Derby database and runs
 * GetOptimDirectoryDataRunnable on each one through a proxy connection profile. The runnable is
 * run first, and its getters then report the directory type, which is found from the schema's
 * tables. For distributed directories they also report the name and character set read from the
 * PSTOBJ rows. A profile that is disconnected and fails to connect makes run throw
 * InvocationTargetException.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The job that reads an Optim directory's data (type, name, character set) before a directory
 * project is made, run on directories held in an embedded Derby database.
 */
public class GetOptimDirectoryDataRunnableTest {

	/**
	 * Tables a distributed directory must have. createDistributedDirectory appends the version
	 * number to each name, so version 2 gives PSTARCVFDAT2 and so on.
	 */
	private static final String[] DISTRIBUTED = { "PSTARCVFDAT", "PSTARCVFILE", "PSTARCVSEG", "PSTAUDIT",
			"PSTCOLLECTION", "PSTDBA", "PSTPK", "PSTPT", "PSTREL", "PSTSEC", "PSTSECDAT" };

	private Connection connection;

	private Statement statement;

	@Before
	public void setUp() throws Exception {
		// Runs before each test. create=true makes the named in-memory database on the first
		// connect.
		connection = DriverManager.getConnection("jdbc:derby:memory:optimdir;create=true");
		statement = connection.createStatement();
	}

	@After
	public void tearDown() throws Exception {
		statement.close();
		connection.close();
		// The database is dropped after each test, so a schema made by one test is never seen by
		// the next.
		try {
			DriverManager.getConnection("jdbc:derby:memory:optimdir;drop=true");
		} catch (java.sql.SQLException dropped) {
			// Derby reports a dropped database with an exception
		}
	}

	/** Makes a distributed directory of the given table version in the schema. */
	private void createDistributedDirectory(String schema, int version, String encoding) throws Exception {
		statement.execute("CREATE SCHEMA " + schema);
		for (String table : DISTRIBUTED) {
			statement.execute("CREATE TABLE " + schema + "." + table + version + " (ID INT)");
		}
		String objects = schema + ".PSTOBJ" + version;
		// PSTOBJ<version> is made apart from the DISTRIBUTED tables, which stay empty and only
		// need to exist. This table holds the object rows that are read.
		statement.execute("CREATE TABLE " + objects + " (OBJ_TYPE VARCHAR(8), OBJ_ID VARCHAR(8), OBJ_NAME VARCHAR(8), DEFINITION1 VARCHAR(254))");
		// Row 0001 carries the directory name as the part before the comma inside the parentheses,
		// which is SALESDIR here.
		statement.execute("INSERT INTO " + objects + " VALUES ('S', 'PSTDIR1', '0001', '(SALESDIR,9F2C-11)')");
		// Row 0003 holds the encoding flags. UNICODEDB(T) gives UNICODE, MULTIBYTEDB(T) with
		// UNICODEDB(F) gives MULTIBYTE, and both F gives SINGLE_BYTE.
		statement.execute("INSERT INTO " + objects + " VALUES ('S', 'PSTDIR1', '0003', '" + encoding + "')");
	}

	/**
	 * Runs the job on the calling thread with a monitor that is never cancelled, then returns it
	 * so the test can read its getters.
	 */
	private GetOptimDirectoryDataRunnable run(IConnectionProfile profile, String schema) throws Exception {
		GetOptimDirectoryDataRunnable runnable = new GetOptimDirectoryDataRunnable(profile, schema);
		runnable.run(new NullProgressMonitor());
		return runnable;
	}

	@Test
	public void readsTypeNameAndCharacterSetOfADistributedDirectory() throws Exception {
		createDistributedDirectory("OPTIM", 2, "MULTIBYTEDB(F), UNICODEDB(T)");

		GetOptimDirectoryDataRunnable runnable = run(profile(true, connection), "OPTIM");

		assertEquals(OptimDirectoryType.DISTRIBUTED, runnable.getOptimDirectoryType());
		assertEquals("SALESDIR", runnable.getOptimDirectoryName());
		assertEquals(CharacterSetType.UNICODE, runnable.getCharacterSetType());
	}

	@Test
	public void characterSetFollowsTheEncodingRow() throws Exception {
		createDistributedDirectory("MB", 2, "MULTIBYTEDB(T), UNICODEDB(F)");
		// Two schemas share one database. Each run reads only the schema it is given, so each
		// gives its own answer.
		createDistributedDirectory("SB", 2, "MULTIBYTEDB(F), UNICODEDB(F)");

		assertEquals(CharacterSetType.MULTIBYTE, run(profile(true, connection), "MB").getCharacterSetType());
		assertEquals(CharacterSetType.SINGLE_BYTE, run(profile(true, connection), "SB").getCharacterSetType());
	}

	@Test
	public void typeComesFromTheTablesOfTheSchema() throws Exception {
		// version 3 tables (the SQL Server layout): the name is read from PSTOBJ3
		createDistributedDirectory("V3", 3, "MULTIBYTEDB(F), UNICODEDB(T)");
		GetOptimDirectoryDataRunnable version3 = run(profile(true, connection), "V3");
		assertEquals(OptimDirectoryType.DISTRIBUTED, version3.getOptimDirectoryType());
		assertEquals("SALESDIR", version3.getOptimDirectoryName());

		// a z/OS directory: typed, but no distributed name or character set is read
		statement.execute("CREATE SCHEMA ZOS");
		// A z/OS directory is recognised by this set of table names, which have no version suffix.
		for (String table : new String[] { "ADDEF", "ADB2AUDIT", "ARCHDEF", "ARCHIDX", "ARCHLOG", "CDDEF", "CMDEF",
				"ENVDEF", "LTDEF", "MDB2PROCESS", "PKDEF", "RDDEF", "RELDEF", "TMDEF" }) {
			statement.execute("CREATE TABLE ZOS." + table + " (ID INT)");
		}
		GetOptimDirectoryDataRunnable zos = run(profile(true, connection), "ZOS");
		assertEquals(OptimDirectoryType.ZOS, zos.getOptimDirectoryType());
		assertNull(zos.getOptimDirectoryName());
		assertNull(zos.getCharacterSetType());

		// a schema lacking one table of the distributed set is no directory
		createDistributedDirectory("PART", 2, "MULTIBYTEDB(F), UNICODEDB(T)");
		// Removing one table of the distributed set leaves the schema with no type, and no name is
		// read either.
		statement.execute("DROP TABLE PART.PSTSECDAT2");
		GetOptimDirectoryDataRunnable partial = run(profile(true, connection), "PART");
		assertNull(partial.getOptimDirectoryType());
		assertNull(partial.getOptimDirectoryName());
	}

	@Test
	public void aProfileThatCannotConnectFailsTheJob() throws Exception {
		try {
			// profile(false, null) reports DISCONNECTED_STATE and its connectWithoutJob returns an
			// ERROR status, so run fails before any JDBC connection is needed.
			run(profile(false, null), "OPTIM");
			fail("expected InvocationTargetException");
		} catch (InvocationTargetException expected) {
			// the callers log it and keep the values unset
		}
	}

	/** A connection profile over a JDBC connection; one that is not connected fails to connect. */
	private static IConnectionProfile profile(final boolean connected, final Connection jdbc) {
		// Three nested JDK dynamic proxies form a chain: the profile returns the managed
		// connection, that returns the IConnection, and that returns the raw JDBC connection.
		// Every other method of each proxy returns null.
		final IConnection connection = (IConnection) Proxy.newProxyInstance(IConnection.class.getClassLoader(),
				new Class<?>[] { IConnection.class }, (proxy, method, args) -> {
					return "getRawConnection".equals(method.getName()) ? jdbc : null;
				});
		final IManagedConnection managed = (IManagedConnection) Proxy.newProxyInstance(IManagedConnection.class.getClassLoader(),
				new Class<?>[] { IManagedConnection.class }, (proxy, method, args) -> {
					return "getConnection".equals(method.getName()) ? connection : null;
				});
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return "directory";
					case "getConnectionState":
						return connected ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE;
					case "connectWithoutJob":
						return new Status(IStatus.ERROR, "test", "The database cannot be reached");
					case "getManagedConnection":
						return managed;
					default:
						return null;
					}
				});
	}
}
