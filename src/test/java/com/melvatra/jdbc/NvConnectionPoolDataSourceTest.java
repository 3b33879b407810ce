/*
 * Checks NvConnectionPoolDataSource and NvPoolDataSource against NavServerStandIn, which serves an
 * in-memory H2 database over the driver's protocol. Each test starts its own server, splits its
 * "host:port" address into the server name and port number, and names a workspace. The tests check
 * that closing a logical handle raises a close event while the physical connection stays usable,
 * that credentials from one call are not reused by a later one, and that the pool data source
 * reaches its server.
 */
package com.melvatra.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvatra.comm.NavServerStandIn;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.Test;

/**
 * Pooled connections of NvConnectionPoolDataSource against the stand-in data server.
 */
public class NvConnectionPoolDataSourceTest {

	@Test
	public void pooledConnectionRunsAQueryAndReportsItsClose() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
		// so the server sees the table; each test uses its own database name, so tables are never
		// shared between tests.
		String h2 = "jdbc:h2:mem:nvpool;DB_CLOSE_DELAY=-1";
		try (Connection c = DriverManager.getConnection(h2, "app", "pw"); Statement s = c.createStatement()) {
			s.execute("create table color(name varchar(10))");
			s.execute("insert into color values ('red'), ('blue')");
		}
		try (NavServerStandIn server = new NavServerStandIn(h2)) {
			// Index 0 is the host and index 1 the port.
			String[] hostPort = server.getAddress().split(":");
			NvConnectionPoolDataSource ds = new NvConnectionPoolDataSource();
			ds.setServerName(hostPort[0]);
			ds.setPortNumber(Integer.parseInt(hostPort[1]));
			ds.setWorkspace("colors");

			PooledConnection pooled = ds.getPooledConnection("app", "pw");
			final List<ConnectionEvent> closed = new ArrayList<ConnectionEvent>();
			// Only close events are recorded; error events are ignored.
			pooled.addConnectionEventListener(new ConnectionEventListener() {
				public void connectionClosed(ConnectionEvent event) {
					closed.add(event);
				}
				public void connectionErrorOccurred(ConnectionEvent event) {
				}
			});

			Connection con = pooled.getConnection();
			ResultSet rs = con.createStatement().executeQuery("select count(*) from color");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
			// Closing the logical handle must fire exactly one connectionClosed event, and its
			// source must be the pooled connection itself, not the handle.
			con.close();
			assertEquals(1, closed.size());
			assertTrue(closed.get(0).getSource() == pooled);

			// the physical connection stays open for the next handle
			Connection again = pooled.getConnection();
			// The rows come back in name order, so of 'red' and 'blue' the first row is 'blue'.
			rs = again.createStatement().executeQuery("select name from color order by name");
			assertTrue(rs.next());
			assertEquals("blue", rs.getString(1));
			// This closes the physical connection that both handles used.
			pooled.close();
		}
	}

	/** A caller's user and password are not kept for the next pooled connection. */
	@Test
	public void credentialsOfOneCallAreNotKeptForTheNext() throws Exception {
		// No table is created here because only the login matters.
		String h2 = "jdbc:h2:mem:nvpoolcred;DB_CLOSE_DELAY=-1";
		try (NavServerStandIn server = new NavServerStandIn(h2)) {
			String[] hostPort = server.getAddress().split(":");
			NvConnectionPoolDataSource ds = new NvConnectionPoolDataSource();
			ds.setServerName(hostPort[0]);
			ds.setPortNumber(Integer.parseInt(hostPort[1]));
			ds.setWorkspace("colors");
			// The first call succeeds with explicit credentials; the no-argument call that follows
			// must be refused, which shows the earlier user and password were not stored on the
			// data source.
			ds.getPooledConnection("app", "pw").close();
			try {
				ds.getPooledConnection().close();
				fail();
			} catch (SQLException e) {
				// no default user: the login is refused
			}
		}
	}

	/** The pool data source hands out connections to the server it names. */
	@Test
	public void poolDataSourceConnectsToItsServer() throws Exception {
		String h2 = "jdbc:h2:mem:nvpooled;DB_CLOSE_DELAY=-1";
		try (NavServerStandIn server = new NavServerStandIn(h2)) {
			String[] hostPort = server.getAddress().split(":");
			NvPoolDataSource ds = new NvPoolDataSource();
			ds.setServerName(hostPort[0]);
			ds.setPortNumber(Integer.parseInt(hostPort[1]));
			ds.setWorkspace("colors");
			Connection con = ds.getConnection("app", "pw");
			// A constant query needs no table, so this test creates none.
			ResultSet rs = con.createStatement().executeQuery("select 7");
			assertTrue(rs.next());
			assertEquals(7, rs.getInt(1));
			con.close();
		}
	}
}
