/*
 * Checks, against an in-memory H2 database, that the design directory validator rejects the
 * properties table until the initializer has run and accepts it afterwards. It also checks that
 * initialization leaves exactly one property value, and that this value parses as a UUID. The
 * setup method gives each test a fresh empty table, and the teardown closes the connection.
 */
package com.ibm.nex.informix.dd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The design directory schema as the instance manager checks and seeds it: it is valid once its
 * properties table holds the directory UUID, which the initializer inserts. Runs on H2.
 */
public class DesignDirectorySchemaTest {

	private Connection connection;

	@Before
	public void createPropertiesTable() throws Exception {
		// An H2 in-memory database lasts only while a connection to it is open, so closing this
		// connection in the teardown discards the table before the next test creates it again.
		connection = DriverManager.getConnection("jdbc:h2:mem:dd", "informix", "");
		Statement statement = connection.createStatement();
		statement.execute("create table dd_directory_properties (property_name varchar(64), property_value varchar(255))");
		statement.close();
	}

	@After
	public void dropDatabase() throws Exception {
		connection.close();
	}

	@Test
	public void theSchemaIsValidOnlyOnceInitializedWithAUuid() throws Exception {
		DesignDirectorySchemaValidator validator = new DesignDirectorySchemaValidator();
		assertFalse(validator.isValid("dd", "dd", "dd", connection));

		new DesignDirectorySchemaInitializer().initialize("dd", "dd", "dd", connection);

		assertTrue(validator.isValid("dd", "dd", "dd", connection));
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery("select property_value from dd_directory_properties");
		assertTrue(resultSet.next());
		// Throws IllegalArgumentException, failing the test, if the stored value is not in UUID
		// form.
		UUID.fromString(resultSet.getString(1));
		// A single row is expected, so initializing an empty table inserts exactly one property.
		assertFalse(resultSet.next());
		statement.close();
	}
}
