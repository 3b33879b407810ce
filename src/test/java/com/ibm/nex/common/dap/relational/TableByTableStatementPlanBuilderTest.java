/*
 * Checks the table-by-table SELECT plan against real rows. setUp builds the same tables twice:
 * once as H2 tables with rows, and once as logical model entities in which a foreign key on
 * ORDERS.CUST_ID is related to the CUSTOMERS primary key. Each test calls build to configure a
 * builder from the default factory. It then calls rows, which runs the raw SQL the plan holds for
 * one table on the same connection and compares sorted "first/second column" strings. ITEMS is in
 * the model but is never passed as related, so the statement count shows that it is left out.
 */
package com.ibm.nex.common.dap.relational;

import static org.junit.Assert.assertEquals;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The select statements of a selection, table by table, as the executor's plan builder asks the
 * default factory for them, run on an in-memory H2 database: the start table and the related
 * tables reached through their relationships, and no other table of the model.
 */
public class TableByTableStatementPlanBuilderTest {

	private final LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;

	private Connection connection;
	private com.ibm.db.models.logical.Package schema;
	private Entity customers;
	private Entity orders;

	@Before
	public void setUp() throws Exception {
		// The in-memory database is opened anew for each test and closed in tearDown. H2 drops an
		// in-memory database when its last connection closes, and this class opens no other
		// connection, so no rows carry over between tests.
		connection = DriverManager.getConnection("jdbc:h2:mem:tablebytable", "sa", "");
		connection.createStatement().execute("CREATE SCHEMA OPTIM");
		connection.createStatement().execute("CREATE TABLE OPTIM.CUSTOMERS (ID INTEGER PRIMARY KEY, NAME VARCHAR(20))");
		connection.createStatement().execute("CREATE TABLE OPTIM.ORDERS (ID INTEGER PRIMARY KEY, CUST_ID INTEGER)");
		// Customer 1 owns orders 10 and 12, and customer 2 owns order 11; the filter tests rely on
		// this split.
		connection.createStatement().execute("INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada'), (2, 'Bob')");
		connection.createStatement().execute("INSERT INTO OPTIM.ORDERS VALUES (10, 1), (11, 2), (12, 1)");

		schema = factory.createPackage();
		schema.setName("OPTIM");
		// Column order matters: entity puts the primary key on the first named column, and the
		// foreign key below takes attribute index 1, which is CUST_ID.
		customers = entity("CUSTOMERS", "ID", "NAME");
		orders = entity("ORDERS", "ID", "CUST_ID");
		// ITEMS is only added to the schema, with no H2 table and no relationship, so no statement
		// may be built for it.
		entity("ITEMS", "ID");
		Key foreignKey = factory.createForeignKey();
		foreignKey.getAttributes().add(orders.getAttributes().get(1));
		orders.getKeys().add(foreignKey);
		Relationship relationship = factory.createRelationship();
		// The CUSTOMERS end, by its primary key, is added before the ORDERS end, by the foreign
		// key; invoices() uses the same order. The relationship is attached to the ORDERS entity
		// only.
		relationship.getRelationshipEnds().add(end(customers, customers.getPrimaryKey()));
		relationship.getRelationshipEnds().add(end(orders, foreignKey));
		orders.getRelationships().add(relationship);
	}

	@After
	public void tearDown() throws Exception {
		connection.close();
	}

	@SuppressWarnings("unchecked")
	private Entity entity(String name, String... columns) {
		Entity entity = factory.createEntity();
		entity.setName(name);
		schema.getContents().add(entity);
		Key primaryKey = factory.createPrimaryKey();
		entity.getKeys().add(primaryKey);
		for (String column : columns) {
			Attribute attribute = factory.createAttribute();
			attribute.setName(column);
			entity.getAttributes().add(attribute);
		}
		primaryKey.getAttributes().add(entity.getAttributes().get(0));
		return entity;
	}

	private RelationshipEnd end(Entity entity, Key key) {
		RelationshipEnd end = factory.createRelationshipEnd();
		end.setEntity(entity);
		end.setKey(key);
		return end;
	}

	private StatementPlan build(String filter) throws Exception {
		// Filters CUSTOMERS.NAME with only ORDERS related; a null filter adds no criteria, so
		// every table is read whole.
		return build("CUSTOMERS", "NAME", filter, orders);
	}

	/**
	 * The start table is always CUSTOMERS, whatever table the filter names. Reference entities are
	 * always empty, and the varargs become the related entity list in the order given.
	 */
	private StatementPlan build(String table, String column, String filter, Entity... related) throws Exception {
		StatementPlanBuilder builder = new DefaultStatementPlanBuilderFactory().createStatementBuilder(StatementType.SELECT,
				Dialect.ANSI, ProcessingModel.TABLE_BY_TABLE);
		builder.setSchemaName("OPTIM");
		builder.setLogicalModel(schema);
		if (filter != null) {
			builder.addFilterCriteria("OPTIM", table, column, filter);
		}
		builder.setReferenceEntities(Collections.<Entity> emptyList());
		builder.setRelatedEntities(Arrays.asList(related));
		builder.setStartTableName("CUSTOMERS");
		return builder.build();
	}

	/** INVOICES, a second child of CUSTOMERS beside ORDERS; Cy has an invoice and no order. */
	private Entity invoices() throws Exception {
		connection.createStatement().execute("CREATE TABLE OPTIM.INVOICES (ID INTEGER PRIMARY KEY, CUST_ID INTEGER)");
		// The third customer exists only once invoices() runs, so tests that do not call it still
		// see two customers.
		connection.createStatement().execute("INSERT INTO OPTIM.CUSTOMERS VALUES (3, 'Cy')");
		connection.createStatement().execute("INSERT INTO OPTIM.INVOICES VALUES (20, 1), (21, 2), (22, 3)");
		Entity invoices = entity("INVOICES", "ID", "CUST_ID");
		Key foreignKey = factory.createForeignKey();
		foreignKey.getAttributes().add(invoices.getAttributes().get(1));
		invoices.getKeys().add(foreignKey);
		Relationship relationship = factory.createRelationship();
		relationship.getRelationshipEnds().add(end(customers, customers.getPrimaryKey()));
		relationship.getRelationshipEnds().add(end(invoices, foreignKey));
		invoices.getRelationships().add(relationship);
		return invoices;
	}

	private List<String> rows(StatementPlan plan, String table) throws Exception {
		List<String> rows = new ArrayList<String>();
		// Only the first two columns are read, so each statement must return ID first. Sorting
		// makes the comparison independent of the order in which the database returns rows.
		ResultSet resultSet = connection.createStatement().executeQuery(plan.getStatement(table).getRawStatement());
		while (resultSet.next()) {
			rows.add(resultSet.getString(1) + "/" + resultSet.getString(2));
		}
		Collections.sort(rows);
		return rows;
	}

	/** Without filters, each table of the selection is read whole. */
	@Test
	public void readsTheStartTableAndItsRelatedTables() throws Exception {
		StatementPlan plan = build(null);

		// There are two statements, one each for CUSTOMERS and ORDERS; ITEMS, left out of the
		// related list, adds none.
		assertEquals(2, plan.getStatementCount());
		assertEquals(Arrays.asList("1/Ada", "2/Bob"), rows(plan, "CUSTOMERS"));
		assertEquals(Arrays.asList("10/1", "11/2", "12/1"), rows(plan, "ORDERS"));
	}

	/** A filter on the start table selects its rows and, through the relationship, the related rows. */
	@Test
	public void aFilterOnTheStartTableSelectsTheRelatedRowsThroughTheKeys() throws Exception {
		StatementPlan plan = build("= 'Ada'");

		assertEquals(Arrays.asList("1/Ada"), rows(plan, "CUSTOMERS"));
		// Traced: the filter keeps customer 1, and the orders with CUST_ID 1 are 10 and 12, so
		// order 11 of customer 2 drops out.
		assertEquals(Arrays.asList("10/1", "12/1"), rows(plan, "ORDERS"));
	}

	/** Each child of the start table is reached through its own relationship, not through its sibling's. */
	@Test
	public void aFilterOnTheStartTableSelectsTheRowsOfEachChild() throws Exception {
		// Customer 3 has invoice 22 and no order. INVOICES can yield exactly 22/3 only if its rows
		// are selected through its own key to CUSTOMERS.
		StatementPlan plan = build("CUSTOMERS", "NAME", "= 'Cy'", orders, invoices());

		assertEquals(Arrays.asList("3/Cy"), rows(plan, "CUSTOMERS"));
		assertEquals(Arrays.asList("22/3"), rows(plan, "INVOICES"));
	}

	/** A filter on one child restricts that child; the statement of its sibling stays whole SQL. */
	@Test
	public void aFilterOnAChildLeavesItsSiblingsStatementWhole() throws Exception {
		// The filter names INVOICES.ID while the start table stays CUSTOMERS. ORDERS still returns
		// all three rows, so the invoice criterion must not reach its statement.
		StatementPlan plan = build("INVOICES", "ID", "= 21", orders, invoices());

		assertEquals(Arrays.asList("21/2"), rows(plan, "INVOICES"));
		assertEquals(Arrays.asList("10/1", "11/2", "12/1"), rows(plan, "ORDERS"));
	}
}
