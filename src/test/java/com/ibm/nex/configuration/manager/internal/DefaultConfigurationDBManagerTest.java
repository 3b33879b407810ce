/*
 * Checks that the manager keeps a default and a custom configuration for one row apart, against an
 * H2 in-memory OPTIM schema rebuilt before each test. setUp creates the three tables, wraps the
 * JDBC connection in a proxy DatabaseConnection and hands it to the manager after init, so the
 * manager reads and writes the tables the test just made. Each test inserts one row whose default
 * content has a dashboardTab, then reads both configurations back with the argument 1.
 */
package com.ibm.nex.configuration.manager.internal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.nex.configuration.manager.entity.ManagerConfiguration;
import com.ibm.nex.configuration.manager.entity.ManagerConfigurationTable;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnection;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The manager configuration kept in the directory (H2 in memory): a default configuration and the
 * administrator's custom one.
 */
public class DefaultConfigurationDBManagerTest {

	/**
	 * DEFAULT holds a dashboardTab element and CUSTOM has none, so whether getDashboardTab returns
	 * null tells which of the two documents a read gave back.
	 */
	private static final String DEFAULT = "<managerConfiguration><dashboardTab/></managerConfiguration>";

	private static final String CUSTOM = "<managerConfiguration/>";

	private Connection connection;

	private DefaultConfigurationDBManager manager;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its connections close,
		// so the same tables outlive each test; the drops below are what give every test empty
		// tables.
		connection = DriverManager.getConnection("jdbc:h2:mem:mgrconfig;DB_CLOSE_DELAY=-1");
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS OPTIM");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_MGR_CONFIGURATION");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_CONFIG_CONTENT");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_DEFINITION_CONTENT");
			// The same four audit columns are appended to each of the three tables.
			String audit = ", CREATE_TIME TIMESTAMP, CREATE_USER VARCHAR(128), UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
			statement.execute("CREATE TABLE OPTIM.OPTIM_MGR_CONFIGURATION (ID VARCHAR(64) PRIMARY KEY, CONFIGURATION_DEFAULT_ID VARCHAR(64), ENVIRONMENT INT" + audit + ")");
			// The config and definition content tables share one layout: an ID, a content type and
			// the content itself as a BLOB.
			for (String table : new String[] { "OPTIM_CONFIG_CONTENT", "OPTIM_DEFINITION_CONTENT" }) {
				statement.execute("CREATE TABLE OPTIM." + table + " (ID VARCHAR(64) PRIMARY KEY, CONTENT_TYPE VARCHAR(32), DATA BLOB" + audit + ")");
			}
		}
		final Connection jdbc = connection;
		// The proxy answers only the five methods in the switch; any other method returns false
		// when it returns boolean and null otherwise.
		DatabaseConnection databaseConnection = (DatabaseConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DatabaseConnection.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getConnection": return jdbc;
					case "getSchemaName": return "OPTIM";
					case "getName": return "directory";
					case "isConnected": return true;
					case "isDirectory": return true;
					default: return method.getReturnType() == boolean.class ? false : null;
					}
				});
		manager = new DefaultConfigurationDBManager();
		manager.setEntityManagerFactory(new DefaultEntityManagerFactory());
		// connected without connectSuccessful, which would seed the configuration from the bundle's XML
		manager.init();
		manager.setDatabaseConnection(databaseConnection);
	}

	@After
	public void tearDown() throws Exception {
		// Closing does not drop the in-memory database because of DB_CLOSE_DELAY; the next setUp
		// drops and recreates the tables.
		connection.close();
	}

	@Test
	public void theCustomConfigurationIsKeptApartFromTheDefault() throws Exception {
		ManagerConfigurationTable row = new ManagerConfigurationTable();
		row.setId("config");
		row.setDefaultConfigurationId("config-default");
		row.setEnvironmentID(DefaultConfigurationDBManager.STAND_ALONE_MANAGER_ID);
		// The custom content is null here, yet the assertion expects the custom read to come back
		// with a dashboardTab, which only DEFAULT has, so with no custom content the default's
		// content is returned.
		manager.insertConfiguration(row, DEFAULT.getBytes("UTF-8"), null);
		assertNotNull("no custom one saved yet", manager.getCustomConfiguration(1).getDashboardTab());

		// CUSTOM is parsed with JAXB into a ManagerConfiguration before it is saved.
		manager.saveCustomConfiguration(1, (ManagerConfiguration) javax.xml.bind.JAXBContext
				.newInstance(ManagerConfiguration.class).createUnmarshaller().unmarshal(new java.io.StringReader(CUSTOM)));

		// After the save the custom read has no dashboardTab while the default read still has one,
		// so saving changed only the custom content.
		assertNull(manager.getCustomConfiguration(1).getDashboardTab());
		assertNotNull(manager.getDefaultConfiguration(1).getDashboardTab());
	}

	@Test
	public void aConfigurationIsInsertedWithBothContents() throws Exception {
		ManagerConfigurationTable row = new ManagerConfigurationTable();
		row.setId("config");
		row.setDefaultConfigurationId("config-default");
		row.setEnvironmentID(DefaultConfigurationDBManager.STAND_ALONE_MANAGER_ID);
		// Both contents are given at insert, and the reads must match what a separate save gives
		// in the test above.
		manager.insertConfiguration(row, DEFAULT.getBytes("UTF-8"), CUSTOM.getBytes("UTF-8"));

		assertNull(manager.getCustomConfiguration(1).getDashboardTab());
		assertNotNull(manager.getDefaultConfiguration(1).getDashboardTab());
	}
}
