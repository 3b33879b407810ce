/*
 * Runs the default connection factory's heart beat against H2 in-memory databases. A JDBC driver
 * registered for the class answers the factory's Informix URLs. Each test starts a factory with a
 * short delay and attaches a listener that collects heart beat events. It then waits for the
 * successful or failed event it expects. The connection property set by some tests is cleared
 * after each test.
 */
package com.ibm.nex.informix.connectivity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.connectivity.HeartBeatEvent;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The default connection factory, its Informix URLs pointed at in-memory H2 databases: the
 * connections it makes are checked at each heart beat and a closed one is reported and dropped.
 */
public class ConnectionFactoryHeartBeatTest {

	/** Points the factory's Informix URLs at an H2 database of the same name. */
	private static final Driver TO_H2 = new Driver() {
		// Only Informix URLs are claimed. connect returns null for any other URL, so DriverManager
		// goes on to other drivers.
		public boolean acceptsURL(String url) {
			return url.startsWith("jdbc:informix-sqli://");
		}

		public Connection connect(String url, Properties info) throws SQLException {
			if (!acceptsURL(url)) {
				return null;
			}
			String database = url.substring(url.indexOf('/', "jdbc:informix-sqli://".length()) + 1, url.indexOf(":INFORMIXSERVER="));
			return new org.h2.Driver().connect("jdbc:h2:mem:" + database, info);
		}

		public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
			return new DriverPropertyInfo[0];
		}

		public int getMajorVersion() {
			return 1;
		}

		public int getMinorVersion() {
			return 0;
		}

		public boolean jdbcCompliant() {
			return false;
		}

		public Logger getParentLogger() throws SQLFeatureNotSupportedException {
			throw new SQLFeatureNotSupportedException();
		}
	};

	/**
	 * Collects events from the factory's heart beat, which can arrive on another thread.
	 */
	private static class Listener implements HeartBeatListener {
		/**
		 * The list is synchronized for add, but iterating it still needs its lock. await and the
		 * tests take that lock.
		 */
		final List<HeartBeatEvent> events = Collections.synchronizedList(new ArrayList<HeartBeatEvent>());

		public void connectionHeartBeat(HeartBeatEvent event) {
			events.add(event);
		}

		/**
		 * Polls up to 100 times at 50 ms intervals, about five seconds in all, for the first event
		 * with the given outcome. If none arrives, the test fails.
		 */
		HeartBeatEvent await(boolean success) throws InterruptedException {
			for (int i = 0; i < 100; i++) {
				synchronized (events) {
					for (HeartBeatEvent event : events) {
						if (event.isSuccess() == success) {
							return event;
						}
					}
				}
				Thread.sleep(50);
			}
			fail("no heart beat with success=" + success);
			return null;
		}
	}

	private DefaultConnectionFactory connectionFactory;

	/**
	 * Registered once for the class, so every test's Informix URL reaches H2 through it.
	 */
	@BeforeClass
	public static void registerDriver() throws SQLException {
		DriverManager.registerDriver(TO_H2);
	}

	@AfterClass
	public static void deregisterDriver() throws SQLException {
		DriverManager.deregisterDriver(TO_H2);
	}

	@Before
	public void startFactory() {
		connectionFactory = new DefaultConnectionFactory();
		// The short delay lets several beats happen within the listener's polling window and the
		// sleeps below.
		connectionFactory.setDelay(100);
		connectionFactory.init();
	}

	@After
	public void stopFactory() {
		connectionFactory.destroy();
		// Clears the URL property so a later test's no-argument createConnection cannot pick up an
		// earlier test's URL.
		System.clearProperty("com.ibm.nex.informix.jdbc.url");
	}

	@Test
	public void aLiveConnectionBeatsAndAClosedOneIsReportedThenDropped() throws Exception {
		Listener listener = new Listener();
		connectionFactory.addHeartBeatListener(listener);
		Connection connection = connectionFactory.createConnection(
				new ConnectionInformation("localhost", 9088, "beat", "ol_test", "informix", "secret"));
		// The event carries the database and server names given in the ConnectionInformation.
		HeartBeatEvent alive = listener.await(true);
		assertEquals("beat", alive.getDatabaseName());
		assertEquals("ol_test", alive.getServer());

		connection.close();
		// Once the connection is closed, the next check of it is expected to give a failed event.
		listener.await(false);
		// The pause lets any beats still pending arrive before the count is taken, and the last
		// one must be the failure.
		Thread.sleep(300);
		int heard = listener.events.size();
		assertFalse(listener.events.get(heard - 1).isSuccess());
		// A further 400 ms with no new events shows the closed connection was removed after its
		// failure was reported.
		Thread.sleep(400);
		assertEquals("a dropped connection beats no more", heard, listener.events.size());
	}

	@Test
	public void aListenerOfOneConnectionHearsOnlyItsOwn() throws Exception {
		ConnectionInformation mine = new ConnectionInformation("localhost", 9088, "mine", "ol_test", "informix", "secret");
		Listener listener = new Listener();
		// This listener is registered for one ConnectionInformation only. The other connection,
		// created first, must not reach it.
		connectionFactory.addHeartBeatListener(mine, listener);
		Connection other = connectionFactory.createConnection(
				new ConnectionInformation("localhost", 9088, "other", "ol_test", "informix", "secret"));
		Connection connection = connectionFactory.createConnection(mine);
		listener.await(true);
		synchronized (listener.events) {
			for (HeartBeatEvent event : listener.events) {
				assertEquals("mine", event.getDatabaseName());
			}
		}
		connection.close();
		other.close();
	}

	@Test
	public void theDefaultConnectionComesFromTheInformixUrlProperty() throws Exception {
		System.setProperty("com.ibm.nex.informix.jdbc.url",
				"jdbc:informix-sqli://localhost:9088/fromurl:INFORMIXSERVER=ol_test;DELIMIDENT=y;");
		Listener listener = new Listener();
		connectionFactory.addHeartBeatListener(listener);
		Connection connection = connectionFactory.createConnection();
		// createConnection with no arguments uses the URL property. The H2 connection from TO_H2
		// is expected to be valid.
		assertTrue(connection.isValid(1));
		// The database name is taken from the URL, so the event reports "fromurl".
		assertEquals("fromurl", listener.await(true).getDatabaseName());
		connection.close();
	}

	@Test(expected = SQLException.class)
	public void aDefaultUrlOfAnotherDatabaseIsRefused() throws Exception {
		// A URL that is not in Informix form must make createConnection throw SQLException.
		System.setProperty("com.ibm.nex.informix.jdbc.url", "jdbc:h2:mem:other");
		connectionFactory.createConnection();
	}
}
