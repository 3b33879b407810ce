/*
 * Tests the user group provider against an in-memory H2 directory holding three tables: groups,
 * user-to-group links and group services. Before each test, setUp recreates the tables, seeds
 * groups g1 and g2, and connects the provider through a proxy DatabaseConnection that hands over
 * the JDBC connection and the schema name. The tests cover several rules. Duplicate assignments
 * collapse. Members can be listed. A request naming an unknown group, or a group the user does not
 * hold, fails as a whole and changes nothing. A user needs a non-empty name and at least one
 * group.
 */
package com.ibm.nex.manager.usergroup.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Assigning users to service groups through the directory (H2 in memory).
 */
public class UserGroupRulesTest {

	/**
	 * Shared by setUp, the proxy and tearDown. It is opened on a named in-memory database.
	 */
	private Connection connection;

	private DefaultUserGroupProvider provider;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, so the
		// tables outlive each test. This is why setUp drops and recreates them.
		connection = DriverManager.getConnection("jdbc:h2:mem:usergroup;DB_CLOSE_DELAY=-1");
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS OPTIM");
			// The tables are dropped and recreated so that each test starts with only the two
			// seeded groups and no links.
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_USER_GROUP");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_GROUP_SERVICE");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_GROUPS");
			// The same four audit columns are appended to every table.
			String audit = ", CREATE_TIME TIMESTAMP, CREATE_USER VARCHAR(128), UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
			statement.execute("CREATE TABLE OPTIM.OPTIM_GROUPS (ID VARCHAR(64) PRIMARY KEY, NAME VARCHAR(128), DESCRIPTION VARCHAR(256)" + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_USER_GROUP (ID VARCHAR(64), USER_NAME VARCHAR(128) NOT NULL, GROUP_ID VARCHAR(64) NOT NULL" + audit + ")");
			statement.execute("CREATE TABLE OPTIM.OPTIM_GROUP_SERVICE (ID VARCHAR(64), GROUP_ID VARCHAR(64), SERVICE_ID VARCHAR(64)" + audit + ")");
			// Only g1 and g2 exist; any other group id counts as unknown.
			statement.execute("INSERT INTO OPTIM.OPTIM_GROUPS (ID, NAME) VALUES ('g1', 'Finance'), ('g2', 'Sales')");
		}
		final Connection jdbc = connection;
		// A dynamic proxy stands in for DatabaseConnection and answers five methods: the JDBC
		// connection, the schema OPTIM, the name, and connected and directory flags. Any other
		// method returns false if it returns boolean, and null otherwise.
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
		provider = new DefaultUserGroupProvider();
		// The entity manager factory is set before the connection event, which the provider
		// handles as soon as it arrives.
		provider.setEntityManagerFactory(new DefaultEntityManagerFactory());
		provider.connectSuccessful(new DatabaseConnectionEvent(databaseConnection, "directory"));
	}

	@After
	public void tearDown() throws Exception {
		// Closing the connection does not drop the database (see the close delay), so setUp's
		// drops are what reset it.
		connection.close();
	}

	/**
	 * The groups carry only their ids, which is all the provider is given to resolve.
	 */
	private static OptimUser user(String name, String... groupIds) {
		OptimUser user = new OptimUser();
		user.setName(name);
		List<Group> groups = new ArrayList<Group>();
		for (String groupId : groupIds) {
			Group group = new Group();
			group.setId(groupId);
			groups.add(group);
		}
		user.setGroups(groups);
		return user;
	}

	/**
	 * Sorts a copy, because the tests do not rely on the order the provider returns, and the
	 * provider's list may not be modifiable.
	 */
	private List<String> sorted(List<String> values) {
		List<String> copy = new ArrayList<String>(values);
		Collections.sort(copy);
		return copy;
	}

	@Test
	public void assignsGroupsOnceAndListsMembers() throws Exception {
		provider.addGroupsToUser(user("alice", "g1"));
		// alice asks for g1 again together with g2. She ends with g1 and g2 once each, so a
		// repeated assignment adds no second link.
		provider.addGroupsToUser(user("alice", "g1", "g2"));
		provider.addGroupsToUser(user("bob", "g2"));

		assertEquals(List.of("g1", "g2"), sorted(provider.getAllGroupsForUser(user("alice"))));
		List<String> members = new ArrayList<String>();
		for (OptimUser member : provider.getAllUsersForGroup("g2")) {
			members.add(member.getName());
		}
		assertEquals(List.of("alice", "bob"), sorted(members));
	}

	@Test
	public void unknownGroupAssignsNothing() throws Exception {
		try {
			// g1 is valid and "nope" is not. The error names "nope", and the check below shows
			// that g1 was not assigned either.
			provider.addGroupsToUser(user("alice", "g1", "nope"));
			fail("an unknown group must be refused");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("nope"));
		}
		assertTrue(provider.getAllGroupsForUser(user("alice")).isEmpty());
	}

	@Test
	public void removingAGroupNotHeldRemovesNothing() throws Exception {
		provider.addGroupsToUser(user("alice", "g1"));
		try {
			// Removing g1 and g2 when only g1 is held is refused, and g1 stays assigned.
			provider.removeGroupsFromUser(user("alice", "g1", "g2"));
			fail("a group the user does not hold must be refused");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("g2"));
		}
		assertEquals(List.of("g1"), provider.getAllGroupsForUser(user("alice")));

		provider.removeGroupsFromUser(user("alice", "g1"));
		assertTrue(provider.getAllGroupsForUser(user("alice")).isEmpty());
	}

	@Test
	public void userWithoutNameIsRefused() throws Exception {
		try {
			// An empty user name is refused.
			provider.addGroupsToUser(user("", "g1"));
			fail("a user without a name must be refused");
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			// A user with no groups is refused as well.
			provider.addGroupsToUser(user("alice"));
			fail("a user without groups must be refused");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}
}
