/*
 * Seeds an H2 directory with two groups and one group-to-service link, then hands the provider a
 * proxy DatabaseConnection that returns that JDBC connection and the directory schema. It then
 * checks that asking for the groups holding service s1 finds only g2. setUp must finish, including
 * connectSuccessful, before the provider is queried. tearDown drops every object so each test
 * starts from an empty database.
 */
package com.ibm.nex.manager.servicegroup.internal;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.manager.servicegroup.entity.Group;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Service groups in a directory schema that is not the connection's default (H2 in memory).
 */
public class DefaultServiceGroupProviderTest {

	private Connection connection;

	private DefaultServiceGroupProvider provider;

	@Before
	public void setUp() throws Exception {
		connection = TestDirectories.createDirectory(TestDirectories.Vendor.H2, "servicegroup");
		try (Statement statement = connection.createStatement()) {
			// Only g2 is linked to s1, so a provider that returned every group would fail the size
			// check.
			statement.execute("INSERT INTO DD.OPTIM_GROUPS (ID, NAME) VALUES ('g1', 'Finance'), ('g2', 'Sales')");
			statement.execute("INSERT INTO DD.OPTIM_GROUP_SERVICE (ID, GROUP_ID, SERVICE_ID) VALUES ('l1', 'g2', 's1')");
		}
		final Connection jdbc = connection;
		DatabaseConnection databaseConnection = (DatabaseConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DatabaseConnection.class }, (proxy, method, args) -> {
					// Only these five methods give real answers; any other method returns false if
					// its return type is boolean and null otherwise, which also serves void
					// methods.
					switch (method.getName()) {
					case "getConnection": return jdbc;
					// The provider must qualify its tables with this schema, since the rows are
					// not in the connection's default schema.
					case "getSchemaName": return TestDirectories.SCHEMA;
					case "getName": return "directory";
					case "isConnected": return true;
					case "isDirectory": return true;
					default: return method.getReturnType() == boolean.class ? false : null;
					}
				});
		provider = new DefaultServiceGroupProvider();
		provider.setEntityManagerFactory(new DefaultEntityManagerFactory());
		// The provider receives its connection only through this event, so it has to come before
		// any lookup.
		provider.connectSuccessful(new DatabaseConnectionEvent(databaseConnection, "directory"));
	}

	@After
	public void tearDown() throws Exception {
		try (Statement statement = connection.createStatement()) {
			// Clears the in-memory database so the next setUp can insert the same IDs again.
			statement.execute("DROP ALL OBJECTS");
		}
		connection.close();
	}

	@Test
	public void findsTheGroupsHoldingAService() throws Exception {
		List<Group> groups = provider.getAllGroupsContainingService("s1");
		// Exactly one group: g1 has no row in OPTIM_GROUP_SERVICE, and g2 has one row, for s1.
		assertEquals(1, groups.size());
		assertEquals("g2", groups.get(0).getId());
	}
}
