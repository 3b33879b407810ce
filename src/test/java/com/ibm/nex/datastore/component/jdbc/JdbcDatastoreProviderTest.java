/*
 * Each test creates the schema OPTIM with a CUSTOMERS table of two rows in a named in-memory H2
 * database over a direct JDBC connection, then opens a JdbcDatastoreProvider session on the same
 * URL. Logical models built in code are described into metadata whose item names have the form
 * /schema/table/column. Records are selected, read and changed through the session, and the direct
 * connection checks what was written after commit. Several tests cast to JdbcSession and
 * JdbcRecordSet to reach ordinal maps, prepared lookups and warning handling.
 */
package com.ibm.nex.datastore.component.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.datastore.component.Credentials;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Reads the rows of a table of an in-memory H2 database through the JDBC data store provider,
 * as the executor's select and lookup select actions do.
 */
public class JdbcDatastoreProviderTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive when connections close, so the test's
	 * connection and the session's share one database named jdbcds.
	 */
	private static final String URL = "jdbc:h2:mem:jdbcds;DB_CLOSE_DELAY=-1";

	/**
	 * Item names join the model's schema, table and column with slashes, as describe produces them
	 * for customersModel.
	 */
	private static final String ID = "/OPTIM/CUSTOMERS/ID";
	private static final String NAME = "/OPTIM/CUSTOMERS/NAME";
	private static final String BALANCE = "/OPTIM/CUSTOMERS/BALANCE";

	/**
	 * The direct connection sets up the data and reads back what the session has committed.
	 */
	private Connection connection;
	private JdbcDatastoreProvider provider;
	private SessionRequestInfo requestInfo;
	private Session session;

	@Before
	public void setUp() throws Exception {
		// The user sa with an empty password, the same credentials the session gets below.
		connection = DriverManager.getConnection(URL, "sa", "");
		Statement statement = connection.createStatement();
		// The table has an integer key, a string and a decimal with two places; Bob's balance is
		// NULL for the null-item check.
		statement.execute("CREATE SCHEMA OPTIM");
		statement.execute("CREATE TABLE OPTIM.CUSTOMERS (ID INTEGER PRIMARY KEY, NAME VARCHAR(30), BALANCE DECIMAL(10,2))");
		statement.execute("INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada', 10.50), (2, 'Bob', NULL)");
		// init comes before createSession, and destroy in tearDown ends the provider.
		provider = new JdbcDatastoreProvider();
		provider.init();
		// The request info is kept so a second session can be opened later with the same URL and
		// credentials.
		requestInfo = new SessionRequestInfo();
		requestInfo.setURL(URL);
		Credentials credentials = new Credentials();
		credentials.setUser("sa");
		credentials.setPassword("");
		requestInfo.setCredentials(credentials);
		session = provider.createSession(requestInfo);
	}

	@After
	public void tearDown() throws Exception {
		// the session tracks its statements in sets shared by all sessions; drain them while they are open
		((JdbcSession) session).processSqlWarnings();
		// The session closes first, then the provider, and only then are the schemas dropped
		// through the direct connection, which is closed last.
		session.close();
		provider.destroy();
		// Because the database outlives each test, the schemas must be dropped here or the next
		// setUp's CREATE SCHEMA would fail; CASCADE takes the tables along, and OTHER is dropped
		// only where a test made it.
		connection.createStatement().execute("DROP SCHEMA OPTIM CASCADE");
		connection.createStatement().execute("DROP SCHEMA IF EXISTS OTHER CASCADE");
		connection.close();
	}

	/** The schema OPTIM with the table CUSTOMERS, as a data access model names them. */
	private static com.ibm.db.models.logical.Package customersModel(String... columns) {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		com.ibm.db.models.logical.Package schema = factory.createPackage();
		schema.setName("OPTIM");
		// The columns come as name and type pairs; with none the table has no columns, which
		// describe rejects.
		addTable(schema, "CUSTOMERS", columns);
		return schema;
	}

	/** Adds a table of the given columns (name, type, ...) to the model's schema. */
	private static Entity addTable(com.ibm.db.models.logical.Package schema, String name, String... columns) {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Entity entity = factory.createEntity();
		entity.setName(name);
		schema.getContents().add(entity);
		// Columns come in name and type pairs, so the loop steps by two; an odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < columns.length; i += 2) {
			Attribute attribute = factory.createAttribute();
			attribute.setName(columns[i]);
			attribute.setDataType(columns[i + 1]);
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	/** Makes the entity's first column its primary key. */
	private static void keyOnFirstColumn(Entity entity) {
		// The key gets no name; only its attribute list is set.
		PrimaryKey key = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		entity.getKeys().add(key);
		key.getAttributes().add(entity.getAttributes().get(0));
	}

	/** A record of the session seen as a record of the same metadata, as an in-place update gets it. */
	private static MappedRecord sameItems(final Record record) {
		// Every entity and item name maps to itself, and no item has an expression.
		return new MappedRecord(record, record.getMetadata(), new DatastoreMapping() {
			public Metadata getSourceMetadata() {
				return record.getMetadata();
			}
			public Metadata getTargetMetadata() {
				return record.getMetadata();
			}
			public String getSourceEntity(String targetEntityName) {
				return targetEntityName;
			}
			public String getTargetEntity(String sourceEntityName) {
				return sourceEntityName;
			}
			public String getSourceItemName(String targetItemName) {
				return targetItemName;
			}
			public String getTargetItemName(String sourceItemName) {
				return sourceItemName;
			}
			public String getExpression(String targetItemName) {
				return null;
			}
		});
	}

	/**
	 * Reads the first column of the first row; a query with no row fails the test instead of
	 * returning null.
	 */
	private String queryString(String sql) throws Exception {
		ResultSet row = connection.createStatement().executeQuery(sql);
		assertTrue(row.next());
		return row.getString(1);
	}

	/**
	 * The types are the logical names INTEGER, VARCHAR and DECIMAL, without the table's sizes.
	 */
	private Metadata describeCustomers() throws DatastoreException {
		return session.describe(customersModel("ID", "INTEGER", "NAME", "VARCHAR", "BALANCE", "DECIMAL"));
	}

	@Test
	public void readsTheRowsOfATableIntoRecords() throws Exception {
		session.beginTransaction();
		// The record set starts before the first row; next moves through the rows in ID order and
		// returns false after the last.
		RecordSet records = session.select("SELECT * FROM OPTIM.CUSTOMERS ORDER BY ID", describeCustomers());
		assertTrue(records.next());
		// getItem with a class converts the column: ID as Integer, BALANCE as BigDecimal keeping
		// its two places, 10.50.
		assertEquals(Integer.valueOf(1), records.getItem(ID, Integer.class));
		assertEquals("Ada", records.getItem(NAME, String.class));
		assertEquals(new BigDecimal("10.50"), records.getItem(BALANCE, BigDecimal.class));
		assertTrue(records.next());
		// The same INTEGER column can also be read as a String, giving 2.
		assertEquals("2", records.getItem(ID, String.class));
		// Bob's NULL balance reads as null.
		assertNull(records.getItem(BALANCE));
		assertFalse(records.next());
		records.close();
		// the commit reads the warnings of the statements the session ran, the closed record set's included
		session.commit();
	}

	@Test
	public void itemsAreFoundByTheirPlaceInTheSelectList() throws Exception {
		Metadata metadata = describeCustomers();
		// NAME comes first in the select list, quoted and fully qualified, and ID second,
		// unqualified quotes dropped; both forms must be recognised and mapped to their places.
		RecordSet records = session.select("SELECT \"OPTIM\".\"CUSTOMERS\".\"NAME\", OPTIM.CUSTOMERS.ID FROM OPTIM.CUSTOMERS WHERE ID = 2", metadata);
		assertTrue(records.next());
		assertEquals("Bob", records.getItem(NAME));
		// Read without a class, ID comes back as an Integer equal to 2.
		assertEquals(2, records.getItem(ID));
		try {
			records.getItem(BALANCE);
			fail("an item left out of the select list cannot be read");
		} catch (DatastoreException expected) {
		}
		// With a select list of *, the items take the places of the metadata, in the order of the tables named.
		HashMap<String, Integer> ordinals = ((JdbcSession) session).constructOrdinalMap("SELECT * FROM OPTIM.CUSTOMERS", (RelationalMetadata) metadata, null);
		// The ordinal map is keyed by lower-cased item names and counts from 0, so ID is 0 and
		// BALANCE, the third column, is 2.
		assertEquals(Integer.valueOf(0), ordinals.get(ID.toLowerCase()));
		assertEquals(Integer.valueOf(2), ordinals.get(BALANCE.toLowerCase()));
	}

	@Test
	public void aRecordSetReusesTheLookupStatementWithItsOwnOrdinals() throws Exception {
		Metadata metadata = describeCustomers();
		// A prepared lookup of NAME alone is run twice with different IDs through executeQuery,
		// reusing one statement.
		PreparedStatement statement = ((JdbcSession) session).getConnection().prepareStatement("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = ?");
		HashMap<String, Integer> ordinals = new HashMap<String, Integer>();
		ordinals.put(NAME.toLowerCase(), 0);
		for (int id = 1; id <= 2; id++) {
			statement.setLong(1, id);
			JdbcRecordSet records = (JdbcRecordSet) ((JdbcSession) session).executeQuery(statement, (RelationalMetadata) metadata);
			// The map is set on each new record set before reading; it places NAME at 0, its
			// column in this one-column result.
			records.setOrdinalMap(ordinals);
			assertTrue(records.next());
			assertEquals(id == 1 ? "Ada" : "Bob", records.getItem(NAME, String.class));
			// Each record set is closed before the statement runs again with the next ID.
			records.close();
		}
	}

	@Test
	public void aChangedItemKeepsItsOriginalValueUntilTheNextRow() throws Exception {
		JdbcRecordSet records = (JdbcRecordSet) session.select("SELECT * FROM OPTIM.CUSTOMERS ORDER BY ID", describeCustomers());
		assertTrue(records.next());
		// Logging starts after next, so the original values are those of Ada's row.
		records.getChangeSummary().startLogging();
		records.setItem(NAME, "Zed");
		// After two changes the original is still the first value, Ada, while the current value is
		// the last, Zoe.
		records.setItem(NAME, "Zoe");
		assertEquals("Zoe", records.getItem(NAME));
		assertEquals("Ada", records.getOriginalItem(NAME, String.class));
		assertTrue(records.getChangeSummary().hasChanged(NAME));
		assertEquals("Ada", records.getChangeSummary().getOriginalItem(NAME));
		records.getChangeSummary().stopLogging();
		// Once logging stops, next moves to Bob's row and its own value is read.
		assertTrue(records.next());
		assertEquals("Bob", records.getItem(NAME));
	}

	@Test
	public void anUpdateAfterAnInsertOnTheSameTableBindsItsOwnColumns() throws Exception {
		com.ibm.db.models.logical.Package model = customersModel("ID", "INTEGER", "NAME", "VARCHAR", "BALANCE", "DECIMAL");
		Entity entity = (Entity) model.getContents().get(0);
		// ID becomes the key of the model's CUSTOMERS entity, as keyOnFirstColumn does below.
		PrimaryKey key = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		entity.getKeys().add(key);
		key.getAttributes().add(entity.getAttributes().get(0));
		RecordSet records = session.select("SELECT * FROM OPTIM.CUSTOMERS WHERE ID = 1", session.describe(model));
		assertTrue(records.next());
		// With ID changed to 3, inserting Ada's row copies it as a new row with her balance of
		// 10.50.
		records.setItem(ID, 3);
		session.insert((Record) records);
		// The update after the insert on the same table must bind its own columns: it sets NAME on
		// row 3 and leaves the copied balance.
		records.setItem(NAME, "Zoe");
		session.update((Record) records);
		records.close();
		session.commit();
		// Read through the direct connection after commit: name Zoe and balance 10.50 on the new
		// row.
		ResultSet row = connection.createStatement().executeQuery("SELECT NAME, BALANCE FROM OPTIM.CUSTOMERS WHERE ID = 3");
		assertTrue(row.next());
		assertEquals("Zoe", row.getString(1));
		assertEquals(new BigDecimal("10.50"), row.getBigDecimal(2));
	}

	@Test
	public void updatesOfTablesOfOneNameInTwoSchemasBindTheirOwnColumns() throws Exception {
		// A second schema holds a table of the same name with other columns, so the session must
		// keep the updates of OPTIM.CUSTOMERS and OTHER.CUSTOMERS apart.
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA OTHER");
		statement.execute("CREATE TABLE OTHER.CUSTOMERS (ID INTEGER PRIMARY KEY, CITY VARCHAR(30))");
		statement.execute("INSERT INTO OTHER.CUSTOMERS VALUES (1, 'Oslo')");
		com.ibm.db.models.logical.Package optim = customersModel("ID", "INTEGER", "NAME", "VARCHAR", "BALANCE", "DECIMAL");
		keyOnFirstColumn((Entity) optim.getContents().get(0));
		com.ibm.db.models.logical.Package other = LogicalDataModelFactory.eINSTANCE.createPackage();
		other.setName("OTHER");
		keyOnFirstColumn(addTable(other, "CUSTOMERS", "ID", "INTEGER", "CITY", "VARCHAR"));

		RecordSet customers = session.select("SELECT * FROM OPTIM.CUSTOMERS WHERE ID = 1", session.describe(optim));
		assertTrue(customers.next());
		customers.setItem(NAME, "Zoe");
		session.update((Record) customers);
		customers.close();
		// The OTHER model is described on its own, giving item names under /OTHER/CUSTOMERS.
		RecordSet others = session.select("SELECT * FROM OTHER.CUSTOMERS WHERE ID = 1", session.describe(other));
		assertTrue(others.next());
		others.setItem("/OTHER/CUSTOMERS/CITY", "Rome");
		session.update((Record) others);
		others.close();
		session.commit();
		assertEquals("Zoe", queryString("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = 1"));
		assertEquals("Rome", queryString("SELECT CITY FROM OTHER.CUSTOMERS WHERE ID = 1"));
	}

	@Test
	public void anInPlaceUpdateOfTwoTablesSetsTheChangedColumnsOfEach() throws Exception {
		// A second OPTIM table is added to the same model, so one record spans both tables of the
		// join.
		connection.createStatement().execute("CREATE TABLE OPTIM.ORDERS (ID INTEGER PRIMARY KEY, NOTE VARCHAR(30))");
		connection.createStatement().execute("INSERT INTO OPTIM.ORDERS VALUES (1, 'open')");
		com.ibm.db.models.logical.Package model = customersModel("ID", "INTEGER", "NAME", "VARCHAR", "BALANCE", "DECIMAL");
		keyOnFirstColumn((Entity) model.getContents().get(0));
		keyOnFirstColumn(addTable(model, "ORDERS", "ID", "INTEGER", "NOTE", "VARCHAR"));
		RecordSet records = session.select("SELECT * FROM OPTIM.CUSTOMERS, OPTIM.ORDERS WHERE CUSTOMERS.ID = 1 AND ORDERS.ID = 1", session.describe(model));
		assertTrue(records.next());
		// Logging starts before the changes so that the update can find the changed columns of
		// each table.
		records.getChangeSummary().startLogging();
		records.setItem(NAME, "Zoe");
		records.setItem("/OPTIM/ORDERS/NOTE", "paid");
		// The record wrapped by sameItems is updated in place; it must set NAME in CUSTOMERS and
		// NOTE in ORDERS, each row found by its own key.
		session.update(sameItems((Record) records));
		records.close();
		session.commit();
		assertEquals("Zoe", queryString("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = 1"));
		assertEquals("paid", queryString("SELECT NOTE FROM OPTIM.ORDERS WHERE ID = 1"));
	}

	@Test
	public void anInPlaceUpdateSkipsATableWhoseOnlyChangeIsItsKey() throws Exception {
		com.ibm.db.models.logical.Package model = customersModel("ID", "INTEGER", "NAME", "VARCHAR", "BALANCE", "DECIMAL");
		keyOnFirstColumn((Entity) model.getContents().get(0));
		RecordSet records = session.select("SELECT * FROM OPTIM.CUSTOMERS WHERE ID = 2", session.describe(model));
		assertTrue(records.next());
		records.getChangeSummary().startLogging();
		// Only the key changes, so the update of CUSTOMERS is skipped and Bob stays at ID 2.
		records.setItem(ID, 3);
		session.update(sameItems((Record) records));
		records.close();
		session.commit();
		assertEquals("Bob", queryString("SELECT NAME FROM OPTIM.CUSTOMERS WHERE ID = 2"));
	}

	@Test
	public void aCommitPassesOverTheStatementsOfASessionClosedMeanwhile() throws Exception {
		RecordSet records = session.select("SELECT * FROM OPTIM.CUSTOMERS WHERE ID = 1", describeCustomers());
		assertTrue(records.next());
		// ID changes to 3 so the other session's insert adds a new row rather than repeating ID 1.
		records.setItem(ID, 3);
		// A second session of the same provider, opened with the saved request info.
		Session other = provider.createSession(requestInfo);
		other.insert((Record) records);
		// the other session ends before any commit; its insert statement and connection, closed
		// with it, are still tracked
		other.close();
		records.close();
		// The test passes when this commit completes without an exception.
		session.commit();
	}

	@Test
	public void aModelWithoutTablesOrColumnsCannotBeDescribed() {
		try {
			// An empty package has no tables; describe must throw with code 4873.
			session.describe(LogicalDataModelFactory.eINSTANCE.createPackage());
			fail("a model without tables");
		} catch (DatastoreException expected) {
			assertEquals(4873, expected.getCode());
		}
		try {
			// CUSTOMERS with no columns must give code 4874.
			session.describe(customersModel());
			fail("a table without columns");
		} catch (DatastoreException expected) {
			assertEquals(4874, expected.getCode());
		}
	}

	@Test
	public void failuresToConnectOrSelectAreDatastoreErrors() throws Exception {
		try {
			// The statement fails in the database, and the session must report it as a
			// DatastoreException with code 4523.
			session.select("SELECT * FROM OPTIM.NO_SUCH_TABLE", describeCustomers());
			fail("an unknown table");
		} catch (DatastoreException expected) {
			assertEquals(4523, expected.getCode());
		}
		SessionRequestInfo requestInfo = new SessionRequestInfo();
		// IFEXISTS=TRUE stops H2 from creating the database named other, so connecting fails;
		// createSession must report it with code 4520.
		requestInfo.setURL("jdbc:h2:mem:other;IFEXISTS=TRUE");
		try {
			provider.createSession(requestInfo);
			fail("a database that does not exist");
		} catch (DatastoreException expected) {
			assertEquals(4520, expected.getCode());
		}
	}
}
