/*
 * Tests the lookup select actions against a four-row table in a named in-memory H2 database. Each
 * test configures an action through named input parameters, sets it up with a descriptor carrying
 * the source session, then calls doAction repeatedly with new inputs and reads the output map. The
 * metadataless variants address the table by schema, table and search column and key their output
 * by column name. The model-based action takes metadata described by the session and keys its
 * output by domain type. setUp creates the schema and session, and tearDown drops the schema so
 * each test starts from the same four rows.
 */
package com.ibm.nex.executor.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.datastore.component.Credentials;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.executor.component.DefaultActionDescriptor;
import com.ibm.nex.executor.component.DefaultParameter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The lookup select actions read one row of a lookup table of an in-memory H2 database: by an
 * index wrapped by the row count, or, in the free-form variant, by the value of its search column.
 */
public class LookupSelectActionTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections. The test's
	 * own connection and the provider's session therefore see the same tables.
	 */
	private static final String URL = "jdbc:h2:mem:lookupselect;DB_CLOSE_DELAY=-1";

	private Connection connection;
	private JdbcDatastoreProvider provider;
	private Session session;
	private DefaultActionDescriptor descriptor;

	@Before
	public void setUp() throws Exception {
		// This connection creates, changes and drops the lookup data. The action reads through the
		// session created below.
		connection = DriverManager.getConnection(URL, "sa", "");
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA LKP");
		statement.execute("CREATE TABLE LKP.NAMES (SEQ INTEGER, FIRST_NAME VARCHAR(20), CITY VARCHAR(20))");
		// The fourth row has a NULL SEQ, so the table counts four rows but only the numbers 1 to 3
		// are held in the search column. Cy's city is NULL.
		statement.execute("INSERT INTO LKP.NAMES VALUES (1, 'Ada', 'Leeds'), (2, 'Bob', 'York'), (3, 'Cy', NULL), (NULL, 'Dee', 'Bath')");
		provider = new JdbcDatastoreProvider();
		provider.init();
		SessionRequestInfo requestInfo = new SessionRequestInfo();
		requestInfo.setURL(URL);
		Credentials credentials = new Credentials();
		credentials.setUser("sa");
		credentials.setPassword("");
		requestInfo.setCredentials(credentials);
		session = provider.createSession(requestInfo);
		descriptor = new DefaultActionDescriptor();
		descriptor.setSourceSession(session);
	}

	/**
	 * The session and provider are closed before the schema is dropped.
	 */
	@After
	public void tearDown() throws Exception {
		session.close();
		provider.destroy();
		// The in-memory database outlives the test, so the schema must be dropped here. Otherwise
		// the next setUp's CREATE SCHEMA would fail.
		connection.createStatement().execute("DROP SCHEMA LKP CASCADE");
		connection.close();
	}

	/**
	 * Stores a value under a parameter built from its name and type, the same way the action's own
	 * input parameters are addressed.
	 */
	private static void set(AbstractAction action, String name, Class<?> type, Object value) {
		action.setInputParameter(DefaultParameter.getInstance(name, type), value);
	}

	/**
	 * Builds a one-entry HashMap. It serves both as an input mapping and as an expected output,
	 * because map equality compares entries only.
	 */
	private static Map<String, String> map(String key, String value) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		return map;
	}

	/** The index is wrapped to the one-based number held by the search column. */
	@Test
	public void selectsTheRowWhoseSearchColumnHoldsTheWrappedIndex() throws Exception {
		MetadatalessLookupSelectAction action = new MetadatalessLookupSelectAction();
		set(action, MetadatalessLookupSelectAction.SCHEMA_PARAM_NAME, String.class, "LKP");
		set(action, MetadatalessLookupSelectAction.TABLE_PARAM_NAME, String.class, "NAMES");
		set(action, MetadatalessLookupSelectAction.SEARCH_COLUMN_PARAM_NAME, String.class, "SEQ");
		set(action, MetadatalessLookupSelectAction.ATTRIBUTE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class, map("/S/CUSTOMERS/NAME", "FIRST_NAME"));
		// setUpAction returns true once the parameters above and the descriptor's source session
		// are in place.
		assertTrue(action.setUpAction(descriptor));

		// four rows: index 5 wraps to number 2
		set(action, LookupSelectAction.INPUT_INDEX_PARAM_NAME, Long.class, 5L);
		// The context is null because the tests supply every input through parameters.
		assertTrue(action.doAction(null));
		assertEquals(map("FIRST_NAME", "Bob"), action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
		// number 4 is held by no row
		set(action, LookupSelectAction.INPUT_INDEX_PARAM_NAME, Long.class, 3L);
		assertTrue(action.doAction(null));
		// Index 3 wraps to 3 % 4 + 1 = 4, and no SEQ holds 4. An unmatched lookup sets the output
		// to null rather than to an empty map.
		assertNull(action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
		assertTrue(action.tearDownAction(null));
	}

	/** An empty lookup table gives no row for any index. */
	@Test
	public void anEmptyLookupTableGivesNoRow() throws Exception {
		// Deleting the rows after setUp leaves the table empty, so the row count the index wraps
		// by is zero.
		connection.createStatement().execute("DELETE FROM LKP.NAMES");
		MetadatalessLookupSelectAction action = new MetadatalessLookupSelectAction();
		set(action, MetadatalessLookupSelectAction.SCHEMA_PARAM_NAME, String.class, "LKP");
		set(action, MetadatalessLookupSelectAction.TABLE_PARAM_NAME, String.class, "NAMES");
		set(action, MetadatalessLookupSelectAction.SEARCH_COLUMN_PARAM_NAME, String.class, "SEQ");
		set(action, MetadatalessLookupSelectAction.ATTRIBUTE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class, map("/S/CUSTOMERS/NAME", "FIRST_NAME"));
		assertTrue(action.setUpAction(descriptor));

		set(action, LookupSelectAction.INPUT_INDEX_PARAM_NAME, Long.class, 5L);
		// With no rows, doAction still reports success and the output map is null.
		assertTrue(action.doAction(null));
		assertNull(action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
	}

	/** The free-form variant binds the value to match, and looks up a null value with IS NULL. */
	@Test
	public void theFreeformVariantMatchesTheSourceValue() throws Exception {
		// The free-form variant matches the search column against a given value instead of a
		// wrapped index.
		FreeformMetadatalessLookupSelectAction action = new FreeformMetadatalessLookupSelectAction();
		set(action, MetadatalessLookupSelectAction.SCHEMA_PARAM_NAME, String.class, "LKP");
		set(action, MetadatalessLookupSelectAction.TABLE_PARAM_NAME, String.class, "NAMES");
		set(action, MetadatalessLookupSelectAction.SEARCH_COLUMN_PARAM_NAME, String.class, "SEQ");
		set(action, MetadatalessLookupSelectAction.ATTRIBUTE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class, map("/S/CUSTOMERS/CITY", "CITY"));
		assertTrue(action.setUpAction(descriptor));

		set(action, FreeformMetadatalessLookupSelectAction.INPUT_MATCH_VALUE_PARAM_NAME, Object.class, 1);
		// The value 1 matches SEQ 1, giving Leeds.
		assertTrue(action.doAction(null));
		assertEquals(map("CITY", "Leeds"), action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
		set(action, FreeformMetadatalessLookupSelectAction.INPUT_MATCH_VALUE_PARAM_NAME, Object.class, null);
		// A null value selects the row whose SEQ is NULL, which is Dee's row, so the city is Bath.
		assertTrue(action.doAction(null));
		assertEquals(map("CITY", "Bath"), action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
		assertTrue(action.tearDownAction(null));
	}

	/** With a lookup model, the index selects a row by its place and the values are keyed by domain type. */
	@Test
	public void selectsTheRowAtTheWrappedIndexThroughTheLookupModel() throws Exception {
		// Builds a logical model of LKP.NAMES with its three columns. The session describes this
		// model to produce the metadata the action reads.
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		com.ibm.db.models.logical.Package schema = factory.createPackage();
		schema.setName("LKP");
		Entity entity = factory.createEntity();
		entity.setName("NAMES");
		schema.getContents().add(entity);
		for (String column : new String[] { "SEQ", "FIRST_NAME", "CITY" }) {
			Attribute attribute = factory.createAttribute();
			attribute.setName(column);
			// SEQ is typed INTEGER and the name and city columns VARCHAR, matching the table's SQL
			// definition.
			attribute.setDataType(column.equals("SEQ") ? "INTEGER" : "VARCHAR");
			entity.getAttributes().add(attribute);
		}
		// The described metadata goes on the descriptor, so setUpAction can resolve the lookup
		// column path /LKP/NAMES/FIRST_NAME.
		descriptor.setSourceMetadata(session.describe(schema));
		LookupSelectAction action = new LookupSelectAction();
		set(action, LookupSelectAction.INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class, map("firstName", "/LKP/NAMES/FIRST_NAME"));
		assertTrue(action.setUpAction(descriptor));

		set(action, LookupSelectAction.INPUT_INDEX_PARAM_NAME, Long.class, 4L);
		assertTrue(action.doAction(null));
		// The output is keyed by the domain type firstName, not by the column name FIRST_NAME.
		Map<?, ?> values = (Map<?, ?>) action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME);
		// rows are numbered from 1 in the order the table gives them
		assertEquals(map("firstName", "Ada"), values);
		// a negative index selects no row
		set(action, LookupSelectAction.INPUT_INDEX_PARAM_NAME, Long.class, -1L);
		// The assertion after this call expects a negative index to set the output to null.
		assertTrue(action.doAction(null));
		assertNull(action.getOutputParameterValue(LookupSelectAction.OUTPUT_MAP_PARAM_NAME));
		assertTrue(action.tearDownAction(null));
	}
}
