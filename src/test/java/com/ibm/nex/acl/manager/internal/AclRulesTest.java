/*
 * Runs DefaultAclDBManager against a named H2 in-memory database that is rebuilt for each test:
 * schema OPTIM with OPTIM_ACL and two content tables. The manager reaches it through a
 * DatabaseConnection dynamic proxy. One test stores a default and a modified list, reads both
 * back, replaces the modified list and checks that the default survives. The other expects a
 * NullPointerException when a list without modified content is saved.
 */
package com.ibm.nex.acl.manager.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.acl.manager.entity.Acls;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The access-control lists kept in the directory (H2 in memory): a default list and the
 * administrator's modified list.
 */
public class AclRulesTest {

	private Connection connection;

	private DefaultAclDBManager manager;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the database alive after its last connection closes, so the
		// drops below are what give each test empty tables.
		connection = DriverManager.getConnection("jdbc:h2:mem:acl;DB_CLOSE_DELAY=-1");
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS OPTIM");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_ACL");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_CONFIG_CONTENT");
			statement.execute("DROP TABLE IF EXISTS OPTIM.OPTIM_DEFINITION_CONTENT");
			// Every table gets the same four audit columns.
			String audit = ", CREATE_TIME TIMESTAMP, CREATE_USER VARCHAR(128), UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
			statement.execute("CREATE TABLE OPTIM.OPTIM_ACL (ID VARCHAR(64) PRIMARY KEY, ACL_DEFAULT_ID VARCHAR(64)" + audit + ")");
			for (String table : new String[] { "OPTIM_CONFIG_CONTENT", "OPTIM_DEFINITION_CONTENT" }) {
				statement.execute("CREATE TABLE OPTIM." + table + " (ID VARCHAR(64) PRIMARY KEY, CONTENT_TYPE VARCHAR(32), DATA BLOB" + audit + ")");
			}
		}
		final Connection jdbc = connection;
		// Only five methods are answered; any other method returning boolean gets false and every
		// other method gets null.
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
		manager = new DefaultAclDBManager();
		manager.setEntityManagerFactory(new DefaultEntityManagerFactory());
		// connected without connectSuccessful, which would seed the lists from the bundle's XML
		manager.init();
		manager.setDatabaseConnection(databaseConnection);
	}

	@After
	public void tearDown() throws Exception {
		connection.close();
	}

	@Test
	public void savingTheModifiedListKeepsTheDefault() throws Exception {
		// The tables are empty, so getAcls returns null before anything is inserted.
		assertNull("no lists stored yet", manager.getAcls());

		Acls acls = new Acls();
		acls.setId("acl");
		acls.setDefaultAclId("acl-default");
		acls.setModifiedAcls("<acl>modified</acl>");
		// The default list is passed separately as UTF-8 bytes and reads back as the same string.
		manager.insertAcls(acls, "<acl>default</acl>".getBytes("UTF-8"));

		Acls stored = manager.getAcls();
		assertEquals("<acl>default</acl>", stored.getDefaultAcls());
		assertEquals("<acl>modified</acl>", stored.getModifiedAcls());

		stored.setModifiedAcls("<acl>changed</acl>");
		// Only the modified list changes; the assertions below check that the default is kept.
		manager.saveModifiedAcls(stored);

		Acls reread = manager.getAcls();
		assertEquals("<acl>default</acl>", reread.getDefaultAcls());
		assertEquals("<acl>changed</acl>", reread.getModifiedAcls());
	}

	@Test(expected = NullPointerException.class)
	public void aListWithoutModifiedContentIsNotSaved() throws Exception {
		// modifiedAcls stays null, which is the case that throws.
		Acls acls = new Acls();
		acls.setId("acl");
		manager.saveModifiedAcls(acls);
	}
}
