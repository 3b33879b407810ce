/*
 * Checks that the options service bundle can get its entity manager when the entity manager
 * factory and the connection factory are registered only after its activator has started. A shared
 * in-memory H2 database is filled with the directory tables first. An embedded OSGi framework is
 * then started on a temporary storage area. The test reaches the published service through its
 * default implementation, sends it a connection-changed event that reports the directory as
 * connected, and expects an entity manager afterwards. Every connection the test factory hands out
 * opens the same H2 database, whatever connection information is passed.
 */
package com.ibm.nex.service.instance.options;

import static org.junit.Assert.assertNotNull;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.connectivity.HeartBeatListener;
import com.ibm.nex.service.instance.options.internal.DefaultServiceInstanceOptionsService;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.service.event.Event;

public class ActivatorTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * the tables created at setup are still there when the service connects. NON_KEYWORDS=VALUE
	 * lets H2 accept VALUE as a plain identifier.
	 */
	private static final String URL = "jdbc:h2:mem:options;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";

	/** Hands out connections to the in-memory directory. */
	private static class DirectoryConnectionFactory implements ConnectionFactory {
		/**
		 * Ignores the connection information and opens the same in-memory database as the
		 * no-argument form.
		 */
		public Connection createConnection(ConnectionInformation connectionInformation) throws SQLException {
			return createConnection();
		}
		public Connection createConnection() throws SQLException {
			return DriverManager.getConnection(URL, "sa", "");
		}
		/**
		 * Heart-beat listeners are never called back; the test does not depend on connection
		 * monitoring.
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

	/** The factories' bundles may register their services after this bundle has started. */
	@Test
	public void serviceConnectsWithFactoriesRegisteredAfterStart() throws Exception {
		// The tables are created in schema PUBLIC before the framework starts, so they exist
		// before any service can connect.
		TestDirectories.createTables(DriverManager.getConnection(URL, "sa", "").createStatement(), "PUBLIC");
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("options-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			Activator activator = new Activator();
			// The activator starts before either factory is registered, which is the order this
			// test exists to cover.
			activator.start(context);
			context.registerService(EntityManagerFactory.class.getName(), new DefaultEntityManagerFactory(), null);
			context.registerService(ConnectionFactory.class.getName(), new DirectoryConnectionFactory(), null);

			// Cast to the default implementation because handleEvent and getEntityManager are
			// called directly on it.
			DefaultServiceInstanceOptionsService service = (DefaultServiceInstanceOptionsService) context.getService(
					context.getServiceReference(ServiceInstanceOptionsService.class.getName()));
			Map<String, Object> properties = new HashMap<String, Object>();
			// The host, port and names are never used to reach a server, because the test factory
			// ignores connection information.
			properties.put("com.ibm.nex.console.connectionInformation", new ConnectionInformation("localhost", 9088, "dd", "server1", "sa", ""));
			properties.put("com.ibm.nex.console.isDDConnected", true);
			service.handleEvent(new Event("com/ibm/nex/console/event/connection/Changed", properties));
			// A non-null entity manager shows that the event led the service to connect through
			// factories that were registered late.
			assertNotNull(service.getEntityManager());
			activator.stop(context);
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
