/*
 * Builds a logical data model from the live JDBC metadata of an in-memory H2 database holding
 * schema S with table T. setUp maps alias DB1 to schema S and the key "DB1.S" to table T. Each
 * test then supplies the alias-to-connection map, which decides between a full model and a failed
 * build. The DatabaseConnection is a dynamic proxy that answers only getConnection.
 */
package com.ibm.nex.core.models.logical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.database.common.DatabaseConnection;

public class ConnectionBasedLogicalModelBuilderTest {

	private Connection connection;

	private ConnectionBasedLogicalModelBuilder builder;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named database between connections, and IF NOT EXISTS lets
		// setUp run again before each test on that same database.
		connection = DriverManager.getConnection("jdbc:h2:mem:ldm;DB_CLOSE_DELAY=-1");
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA IF NOT EXISTS S");
		statement.execute("CREATE TABLE IF NOT EXISTS S.T (ID INT NOT NULL, NAME VARCHAR(10))");
		statement.close();
		builder = new OptimLDMBuilderFactory().createConnectionBasedBuilder();
		builder.setName("DEFAULT");
		builder.setDBAliasToSchemaNamesMap(Collections.singletonMap("DB1", Collections.singletonList("S")));
		// Keys of the table map join alias and schema with a dot, as in "DB1.S".
		builder.setSchemaToTableNamesMap(Collections.singletonMap("DB1.S", Collections.singletonList("T")));
		builder.setReconcileRelationships(null);
		builder.setAccessDefinitionRelationships(null);
		// A NullProgressMonitor gives the build a monitor that discards progress.
		builder.getBuildContext().setProgressMonitor(new NullProgressMonitor());
	}

	@After
	public void tearDown() throws Exception {
		connection.close();
	}

	/** The designer's call: one child package per alias, one per schema in it, one entity per table, its columns. */
	@Test
	public void buildsModelFromConnectionMetadata() {
		DatabaseConnection databaseConnection = (DatabaseConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { DatabaseConnection.class }, (proxy, method, args) -> method.getName().equals("getConnection") ? connection : null);
		Map<String, DatabaseConnection> odsConnectionMap = new HashMap<String, DatabaseConnection>();
		odsConnectionMap.put("DB1", databaseConnection);
		builder.setODSConnectionMap(odsConnectionMap);

		Package root = builder.build();

		assertEquals("DEFAULT", root.getName());
		// With one alias, one schema and one table, each child list holds a single entry, so index
		// 0 is the only candidate.
		Package dataStore = (Package) root.getChildren().get(0);
		assertEquals("DB1", dataStore.getName());
		Package schema = (Package) dataStore.getChildren().get(0);
		assertEquals("S", schema.getName());
		Entity entity = (Entity) schema.getContents().get(0);
		assertEquals("T", entity.getName());
		List<?> attributes = entity.getAttributes();
		assertEquals(2, attributes.size());
		Attribute id = (Attribute) attributes.get(0);
		assertEquals("ID", id.getName());
		// NOT NULL on ID makes it required, while the nullable NAME column is not.
		assertTrue(id.isRequired());
		assertFalse(((Attribute) attributes.get(1)).isRequired());
	}

	/** An alias without a connection fails the build: null, with the error in the diagnostics. */
	@Test
	public void missingConnectionGivesNullAndDiagnostic() {
		// An empty map leaves DB1 without a connection, so build returns null and records exactly
		// one diagnostic.
		builder.setODSConnectionMap(new HashMap<String, Object>());
		assertNull(builder.build());
		assertEquals(1, builder.getBuildContext().getDiagnostics().size());
	}
}
