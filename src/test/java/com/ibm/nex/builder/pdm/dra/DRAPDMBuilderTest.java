/*
 * Builds an in-memory source model, database SAMPLE with schema PST holding CUSTOMERS (primary key
 * on CUST_ID), ORDERS and ITEMS, and lets DRAPDMBuilder copy two of its tables along with one
 * relationship. The connection objects are dynamic proxies that return null for every method they
 * do not answer. The tests check that the tables, key and foreign key are copied into a separate
 * model and that the source is left unchanged. They also cover reuse of an existing source foreign
 * key, the skipping of a relationship with an empty column, and the errors raised for an unknown
 * column or schema.
 */
package com.ibm.nex.builder.pdm.dra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.Test;

import com.ibm.nex.core.models.dra.DRARelationship;
import com.ibm.nex.core.models.dra.DRATable;

/**
 * Builds a DRA physical data model from the shared database of a connected profile, as the DRA
 * model wizard does. The profile, its managed connection and connection info are in-memory
 * stand-ins that hand out a database model built here.
 */
public class DRAPDMBuilderTest {

	/**
	 * Wraps a handler in a dynamic proxy for one interface and casts the result to that interface.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(DRAPDMBuilderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static IConnectionProfile profileOf(final Database database) {
		// The chain runs profile, managed connection, connection, raw ConnectionInfo, shared
		// database; each proxy answers a single method and returns null for everything else.
		final ConnectionInfo info = proxy(ConnectionInfo.class, (p, m, a) -> m.getName().equals("getSharedDatabase") ? database : null);
		final IConnection connection = proxy(IConnection.class, (p, m, a) -> m.getName().equals("getRawConnection") ? info : null);
		final IManagedConnection managed = proxy(IManagedConnection.class, (p, m, a) -> m.getName().equals("getConnection") ? connection : null);
		return proxy(IConnectionProfile.class, (p, m, a) -> {
			switch (m.getName()) {
			// Reports the profile as connected; the name SOURCE comes back in the built model as
			// its ConnectionKey annotation.
			case "getConnectionState": return IConnectionProfile.CONNECTED_STATE;
			case "getName": return "SOURCE";
			// a[0] is the requested connection type name, and only the ConnectionInfo type gets
			// the managed connection.
			case "getManagedConnection": return ConnectionInfo.class.getName().equals(a[0]) ? managed : null;
			default: return null;
			}
		});
	}

	/**
	 * Columns are added in the order given, and the tests index into them by position: CUSTOMERS
	 * has CUST_ID at 0 and NAME at 1, ORDERS has ORDER_ID at 0 and CUST_ID at 1.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		for (String columnName : columns) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(columnName);
			table.getColumns().add(column);
		}
		schema.getTables().add(table);
		return table;
	}

	@SuppressWarnings("unchecked")
	private static Database sourceDatabase() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("PST");
		schema.setDatabase(database);
		PersistentTable customers = table(schema, "CUSTOMERS", "CUST_ID", "NAME");
		// Only CUSTOMERS gets a key; ORDERS and ITEMS are created without constraints.
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("PK_CUST");
		pk.getMembers().add(customers.getColumns().get(0));
		customers.getConstraints().add(pk);
		table(schema, "ORDERS", "ORDER_ID", "CUST_ID");
		table(schema, "ITEMS", "ITEM_ID");
		return database;
	}

	private static DRAPDMBuilder builder(Database source, DRARelationship relationship) {
		DRAPDMBuilder builder = new DRAPDMBuilder();
		builder.setName("dra");
		builder.setSourceConnectionProfile(profileOf(source));
		// ITEMS is left out of the DRA tables, so it must not appear in the built model.
		builder.setDraTables(Arrays.asList(new DRATable("PST", "CUSTOMERS"), new DRATable("PST", "ORDERS")));
		builder.setDraRelationships(Collections.singletonList(relationship));
		return builder;
	}

	private static DRARelationship relationship(String childColumn) {
		// A relationship named RCO from PST.CUSTOMERS (parent) to PST.ORDERS (child), with one
		// column pair: CUST_ID on the parent side and the given child column.
		DRARelationship relationship = new DRARelationship("RCO", "PST", "CUSTOMERS", "PST", "ORDERS");
		relationship.getParentColumnNames().add("CUST_ID");
		relationship.getChildColumnNames().add(childColumn);
		return relationship;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void buildsAPhysicalModelOfTheDraTablesAndRelationships() {
		Database source = sourceDatabase();
		Database model = builder(source, relationship("CUST_ID")).build();

		assertEquals("SAMPLE", model.getName());
		assertEquals("SOURCE", model.getEAnnotation("ConnectionURI").getDetails().get("ConnectionKey"));
		Schema schema = DatabaseHelper.findSchema(model, "PST");
		// Two tables, because ITEMS was not selected; the order follows the DRA table list.
		assertEquals(2, schema.getTables().size());
		PersistentTable customers = (PersistentTable) schema.getTables().get(0);
		PersistentTable orders = (PersistentTable) schema.getTables().get(1);
		assertEquals("CUSTOMERS", customers.getName());
		assertEquals(2, customers.getColumns().size());
		// The schema is a new object rather than the source's own schema.
		assertNotSame(DatabaseHelper.findSchema(source, "PST"), schema);
		// The copied primary key refers to the column of the copy, not to the source column.
		assertSame(customers.getColumns().get(0), customers.getPrimaryKey().getMembers().get(0));

		ForeignKey fk = (ForeignKey) orders.getForeignKeys().get(0);
		assertEquals("RCO", fk.getName());
		assertSame(customers, fk.getReferencedTable());
		// Index 1 of ORDERS is CUST_ID; the unique constraint is the copied CUSTOMERS primary key.
		assertSame(orders.getColumns().get(1), fk.getMembers().get(0));
		assertSame(customers.getColumns().get(0), fk.getUniqueConstraint().getMembers().get(0));
		assertEquals("DRA", fk.getEAnnotations().get(0).getDetails().get("ibm.optim.OptimObject"));
		// the source model is left as it was
		assertTrue(((PersistentTable) DatabaseHelper.findSchema(source, "PST").getTables().get(1)).getForeignKeys().isEmpty());
	}

	/** A source foreign key of the relationship's name that lists its parent columns directly is reused. */
	@Test
	@SuppressWarnings("unchecked")
	public void aReusedForeignKeyReferencesTheColumnsOfTheModel() {
		Database source = sourceDatabase();
		Schema sourceSchema = DatabaseHelper.findSchema(source, "PST");
		PersistentTable sourceCustomers = (PersistentTable) sourceSchema.getTables().get(0);
		PersistentTable sourceOrders = (PersistentTable) sourceSchema.getTables().get(1);
		// A source foreign key that carries the relationship's name and lists the
		// CUSTOMERS.CUST_ID column directly as a referenced member.
		ForeignKey sourceKey = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		sourceKey.setName("RCO");
		sourceKey.getMembers().add(sourceOrders.getColumns().get(1));
		sourceKey.setReferencedTable(sourceCustomers);
		sourceKey.getReferencedMembers().add(sourceCustomers.getColumns().get(0));
		sourceOrders.getConstraints().add(sourceKey);

		Schema schema = DatabaseHelper.findSchema(builder(source, relationship("CUST_ID")).build(), "PST");
		PersistentTable customers = (PersistentTable) schema.getTables().get(0);
		ForeignKey fk = (ForeignKey) ((PersistentTable) schema.getTables().get(1)).getForeignKeys().get(0);
		assertSame(customers, fk.getReferencedTable());
		// The referenced member is the model's own column and not the one from the source.
		assertEquals(Collections.singletonList(customers.getColumns().get(0)), fk.getReferencedMembers());
	}

	@Test
	public void relationshipsNamingAnEmptyColumnAreLeftOut() {
		// An empty child column name leaves ORDERS without a foreign key and raises no exception.
		Database model = builder(sourceDatabase(), relationship("")).build();
		PersistentTable orders = (PersistentTable) DatabaseHelper.findSchema(model, "PST").getTables().get(1);
		assertTrue(orders.getForeignKeys().isEmpty());
	}

	@Test
	public void unknownColumnsAndSchemasStopTheBuild() {
		try {
			// An unknown child column raises IllegalStateException with a message naming the child
			// table and the column.
			builder(sourceDatabase(), relationship("NO_SUCH_COLUMN")).build();
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Child table ORDERS does not contain DRA-specified column name NO_SUCH_COLUMN", e.getMessage());
		}
		DRAPDMBuilder builder = builder(sourceDatabase(), relationship("CUST_ID"));
		// Replaces the table list with one whose schema OTHER does not exist in the source.
		builder.setDraTables(Collections.singletonList(new DRATable("OTHER", "T")));
		try {
			builder.build();
			fail();
		} catch (IllegalStateException e) {
			assertEquals("The schema OTHER cannot be found in the source connection profile.", e.getMessage());
		}
	}
}
