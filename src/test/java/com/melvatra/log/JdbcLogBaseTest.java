package com.melvatra.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvatra.comm.NavServerStandIn;
import com.melvatra.jdbc.NvConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tracing driver wrapping the JDBC driver, which talks to the stand-in data server.
 */
public class JdbcLogBaseTest {

	private static NavServerStandIn server;
	private static String driverUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database and its table alive after this setup
		// connection closes.
		String h2 = "jdbc:h2:mem:nvlog;DB_CLOSE_DELAY=-1";
		try (Connection c = DriverManager.getConnection(h2, "sa", "pw"); Statement s = c.createStatement()) {
			s.execute("create table city(name varchar(20))");
			s.execute("insert into city values ('Oslo')");
		}
		server = new NavServerStandIn(h2);
		// The wrapped driver's URL carries the user and password, the server's host and port, and
		// the workspace name.
		driverUrl = "jdbc:MelvatraConnector//sa:pw@" + server.getAddress() + "/towns";
		// Loads and initializes the tracing driver before any isglog URL is requested; the tests
		// rely on DriverManager then accepting those URLs.
		Class.forName("com.melvatra.log.JdbcLogBase");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@Test
	public void tracesTheCallsOfTheWrappedDriver() throws Exception {
		File log = File.createTempFile("jdbctrace", ".log");
		log.deleteOnExit();
		try (Connection con = DriverManager.getConnection("jdbc:isglog:Log=1;LogFile=" + log.getPath()
				+ ";Driver=com.melvatra.jdbc.NvDriver;DriverUrl=" + driverUrl)) {
			// With Log=1 the caller gets the tracing wrapper rather than the wrapped driver's
			// connection.
			assertTrue(con instanceof LogConnection);
			ResultSet rs = con.createStatement().executeQuery("select name from city");
			assertTrue(rs.next());
			assertEquals("Oslo", rs.getString(1));
		}
		// The trace is read only after the try block has closed the connection; it must name both
		// the traced method and its SQL text.
		String trace = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(trace.contains("executeQuery"));
		assertTrue(trace.contains("select name from city"));
	}

	@Test
	public void withoutLogTheDriversOwnConnectionIsReturned() throws Exception {
		// With Log=0 the wrapped driver's own connection is handed back unwrapped.
		try (Connection con = DriverManager.getConnection("jdbc:isglog:Log=0;Driver=com.melvatra.jdbc.NvDriver;DriverUrl=" + driverUrl)) {
			assertTrue(con instanceof NvConnection);
			assertFalse(con instanceof LogConnection);
		}
	}

	@Test
	public void unknownDriverClassIsReported() {
		try {
			// The named class does not exist, so the failure message must identify it.
			DriverManager.getConnection("jdbc:isglog:Log=0;Driver=com.example.NoDriver;DriverUrl=" + driverUrl);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("com.example.NoDriver"));
		}
	}
}
