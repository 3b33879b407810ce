/*
 * Drives a DefaultDirectoryEntityService with connection-changed events and checks which entity
 * manager it holds after each one. The connection factory hands every request the same in-memory
 * H2 directory, so only the event's connection information and connected flag decide whether the
 * service keeps, replaces or drops its entity manager. tearDown drops every object so the next run
 * starts from an empty database.
 */
package com.ibm.nex.core.entity.directory.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.osgi.service.event.Event;

/**
 * A directory entity service registered as handler of the console's connection-changed topic
 * follows the data directory connection the events announce.
 */
public class DefaultDirectoryEntityServiceEventTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
	 * tables made by the test's own connection are seen through the service's connections;
	 * NON_KEYWORDS=VALUE lets H2 take VALUE as an identifier.
	 */
	private static final String URL = "jdbc:h2:mem:events;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";

	/** Hands out connections to the in-memory directory, whatever the connection information. */
	private static class DirectoryConnectionFactory implements ConnectionFactory {
		/**
		 * The connection information is ignored, so a change of directory in an event alters what
		 * the service compares, not the database behind it.
		 */
		public Connection createConnection(ConnectionInformation connectionInformation) throws SQLException {
			return createConnection();
		}
		public Connection createConnection() throws SQLException {
			return DriverManager.getConnection(URL, "sa", "");
		}
		/**
		 * Heart-beat listeners are accepted and dropped; the factory never calls them.
		 */
		public void addHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener) {
		}
		public void removeHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener) {
		}
		public void addHeartBeatListener(HeartBeatListener heartBeatListener) {
		}
		public void removeHeartBeatListener(HeartBeatListener heartBeatListener) {
		}
	}

	/**
	 * Puts the information and the connected flag under the console's two property keys, on the
	 * topic the service handles; the boolean is boxed into the map.
	 */
	private static Event event(ConnectionInformation information, boolean connected) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("com.ibm.nex.console.connectionInformation", information);
		properties.put("com.ibm.nex.console.isDDConnected", connected);
		return new Event("com/ibm/nex/console/event/connection/Changed", properties);
	}

	@After
	public void tearDown() throws Exception {
		// The named database outlives each connection because of DB_CLOSE_DELAY=-1, so its objects
		// must be dropped explicitly.
		DriverManager.getConnection(URL, "sa", "").createStatement().execute("DROP ALL OBJECTS");
	}

	@Test
	public void followsTheAnnouncedDirectoryConnection() throws Exception {
		Statement statement = DriverManager.getConnection(URL, "sa", "").createStatement();
		// Creates the directory tables in the PUBLIC schema of the same database the factory hands
		// to the service.
		TestDirectories.createTables(statement, "PUBLIC");
		DefaultDirectoryEntityService service = new DefaultDirectoryEntityService();
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.setConnectionFactory(new DirectoryConnectionFactory());
		service.init();
		ConnectionInformation first = new ConnectionInformation("localhost", 9088, "dd", "server1", "sa", "");

		service.handleEvent(event(first, true));
		EntityManager entityManager = service.getEntityManager();
		assertNotNull(entityManager);
		// The same information with connected true again keeps the existing entity manager rather
		// than making a new one.
		service.handleEvent(event(first, true));
		assertSame(entityManager, service.getEntityManager());

		// Only the database name differs ("dd2" for "dd"), yet this counts as a change and gives a
		// new entity manager over the same H2 database.
		service.handleEvent(event(new ConnectionInformation("localhost", 9088, "dd2", "server1", "sa", ""), true));
		assertNotSame(entityManager, service.getEntityManager());

		// The disconnect names the first directory, not the current "dd2" one, and still clears
		// the entity manager.
		service.handleEvent(event(first, false));
		assertNull(service.getEntityManager());
	}
}
