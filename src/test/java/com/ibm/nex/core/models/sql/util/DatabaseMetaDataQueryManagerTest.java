/*
 * Checks the catalog queries against an H2 database built once for the class: a schema S with
 * PARENT keyed on two columns, a CHILD whose foreign key lists its columns in an order unlike the
 * table's, and a view over CHILD. Most tests use the query the manager hands out for that
 * connection; the others build a subclass, a Teradata and a DB2 query on the same connection and
 * feed them catalog copies created inside the test. Tables created by one test stay for the rest
 * of the class, until the database is dropped after all of them.
 */
package com.ibm.nex.core.models.sql.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.BasicDiagnostic;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog rules the data store model rests on, read through the query the manager hands out for
 * a database without queries of its own (H2).
 */
public class DatabaseMetaDataQueryManagerTest {

	private static Connection connection;

	private static DatabaseMetaDataQuery query;

	@BeforeClass
	public static void createDatabase() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database for as long as the class runs.
		connection = DriverManager.getConnection("jdbc:h2:mem:catalog;DB_CLOSE_DELAY=-1", "sa", "");
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA S");
		statement.execute("CREATE TABLE S.PARENT (A INT NOT NULL, B INT NOT NULL, PRIMARY KEY (A, B))");
		// CHILD declares PB before PA while the key lists PA then PB, so the test below can tell
		// key order from column order.
		statement.execute("CREATE TABLE S.CHILD (ID INT PRIMARY KEY, PB INT, PA INT, "
				+ "CONSTRAINT CHILD_PARENT FOREIGN KEY (PA, PB) REFERENCES S.PARENT (A, B))");
		statement.execute("CREATE VIEW S.CHILDREN AS SELECT ID FROM S.CHILD");
		statement.close();
		// Null diagnostics: this shared query reports errors nowhere.
		query = DatabaseMetaDataQueryManager.INSTANCE.getMetaDataQuery(connection, null);
	}

	@AfterClass
	public static void dropDatabase() throws Exception {
		connection.createStatement().execute("DROP ALL OBJECTS");
		connection.close();
	}

	@Test
	public void tablesAndViewsAreTypedAndCountedAsTheCatalogNamesThem() {
		assertEquals(DatabaseTableTypesEnum.TABLE, query.getTableType("S", "CHILD"));
		assertEquals(DatabaseTableTypesEnum.VIEW, query.getTableType("S", "CHILDREN"));
		Map<DatabaseTableTypesEnum, Integer> counts = query.getSchemaTableCount("S",
				new DatabaseTableTypesEnum[] { DatabaseTableTypesEnum.TABLE, DatabaseTableTypesEnum.VIEW });
		// Two tables, PARENT and CHILD, and one view, CHILDREN.
		assertEquals(Integer.valueOf(2), counts.get(DatabaseTableTypesEnum.TABLE));
		assertEquals(Integer.valueOf(1), counts.get(DatabaseTableTypesEnum.VIEW));
	}

	@Test
	public void aForeignKeyKeepsItsColumnsInKeyOrderAndNamesItsParent() {
		// The wrapper's maps are keyed by constraint name.
		KeyResultsetWrapper keys = query.getForeignKeys("S", "CHILD");
		Map<String, List<String>> columns = keys.getKeyColumnMap();
		// Key order, PA then PB, not the table's order of PB then PA.
		assertEquals(Arrays.asList("PA", "PB"), columns.get("CHILD_PARENT"));
		assertEquals("CHILD_PARENT", keys.getForeignKeyName("CHILD_PARENT"));
		// Parent and child are given as schema.table.
		assertEquals("S.PARENT", keys.getParentTableId("CHILD_PARENT"));
		assertEquals("S.CHILD", keys.getChildTableId("CHILD_PARENT"));
	}

	@Test
	public void theViewsOfATableAreFoundInItsSchema() throws Exception {
		// A query that resolves the view S.CHILDREN to its base table S.CHILD, as the vendor
		// queries do from their catalogs.
		AbstractDatabaseMetaDataQuery viewQuery = new AbstractDatabaseMetaDataQuery() {
			@Override
			protected List<DatabaseObject> getBaseTablesForView(String schemaName, String objectName) {
				List<DatabaseObject> tables = new ArrayList<DatabaseObject>();
				// Only CHILDREN resolves to a base table; any other name gives an empty list.
				if ("CHILDREN".equals(objectName)) {
					tables.add(new DatabaseObject("S", "CHILD", DatabaseTableTypesEnum.TABLE));
				}
				return tables;
			}

			@Override
			protected List<DatabaseObject> getBaseTablesForSynonym(String schemaName, String objectName) {
				return new ArrayList<DatabaseObject>();
			}

			@Override
			protected List<DatabaseObject> getBaseTablesForAlias(String schemaName, String objectName) {
				return new ArrayList<DatabaseObject>();
			}

			// The count is not used by this test, so it returns an empty map.
			@Override
			public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(String schemaName, DatabaseTableTypesEnum[] tableTypes) {
				return Collections.emptyMap();
			}
		};
		// The connection is set before the query is used.
		viewQuery.setConnection(connection);
		// The one view whose base tables, as the override resolves them, include S.CHILD.
		assertEquals(Collections.singletonList("S.CHILDREN"),
				viewQuery.getVirtualTables("S", "CHILD", DatabaseTableTypesEnum.VIEW));
	}

	@Test
	public void theKeysOfATableWithoutKeysReadAgainAfterClosingReportNoError() throws Exception {
		BasicDiagnostic diagnostics = new BasicDiagnostic();
		// With diagnostics passed, any error the query meets is added as a child, which the last
		// assertion counts.
		DatabaseMetaDataQuery reportingQuery = DatabaseMetaDataQueryManager.INSTANCE.getMetaDataQuery(connection, diagnostics);
		KeyResultsetWrapper keys = reportingQuery.getForeignKeys("S", "PARENT");
		keys.readAndCloseResultSet();
		assertTrue(keys.getKeyColumnMap().isEmpty());
		// PARENT has no foreign keys of its own, so after reading and closing both collections are
		// empty and no diagnostic was added.
		assertTrue(keys.getResultsetRows().isEmpty());
		assertEquals(0, diagnostics.getChildren().size());
	}

	@Test
	public void aTeradataSchemaIsCountedForTheDBACatalogWhateverTypesAreAsked() throws Exception {
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA DBC");
		// A copy of DBC.TABLES with three rows, two of them in SALES.
		statement.execute("CREATE TABLE DBC.TABLES (DatabaseName VARCHAR(128), TableName VARCHAR(128))");
		statement.execute("INSERT INTO DBC.TABLES VALUES ('SALES', 'ORDERS'), ('SALES', 'ITEMS'), ('HR', 'STAFF')");
		statement.close();
		final Properties properties = new Properties();
		// The DBA catalog type is what the test name says the Teradata count is read for.
		properties.setProperty("org.eclipse.datatools.enablement.oracle.catalogType", "DBA");
		TeradataDatabaseMetaDataQuery teradataQuery = new TeradataDatabaseMetaDataQuery();
		teradataQuery.setConnection(connection);
		// The proxy returns the same Properties for every method called on the profile, so any
		// property lookup the query makes sees the DBA catalog type.
		teradataQuery.connectionProfile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> properties);
		Map<DatabaseTableTypesEnum, Integer> counts = teradataQuery.getSchemaTableCount("SALES",
				new DatabaseTableTypesEnum[] { DatabaseTableTypesEnum.TABLE, DatabaseTableTypesEnum.VIEW });
		// Only TABLE comes back, with the two SALES rows, though TABLE and VIEW were asked for;
		// the HR row is not counted.
		assertEquals(Collections.singletonMap(DatabaseTableTypesEnum.TABLE, 2), counts);
	}

	@Test
	public void aDB2KeyOfTwoColumnsKeepsBothColumnsInKeyOrder() throws Exception {
		// The DB2 catalog gives one row per key, with the column names in one string and the
		// column count as KEY_SEQ.
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA DB2CAT");
		statement.execute("CREATE TABLE DB2CAT.REFS (CONSTNAME VARCHAR(128), TABSCHEMA VARCHAR(128), "
				+ "TABNAME VARCHAR(128), REFKEYNAME VARCHAR(128), REFTABSCHEMA VARCHAR(128), REFTABNAME VARCHAR(128), "
				+ "COLCOUNT SMALLINT, FK_COLNAMES VARCHAR(640), PK_COLNAMES VARCHAR(640))");
		// Each name list starts with a blank and is padded, so the assertion checks that splitting
		// gives exactly PA and PB.
		statement.execute("INSERT INTO DB2CAT.REFS VALUES ('CHILD_PARENT', 'S', 'CHILD', 'PARENT_KEY', 'S', "
				+ "'PARENT', 2, ' PA                  PB', ' A                   B')");
		statement.close();
		DB2DatabaseMetaDataQuery db2Query = new DB2DatabaseMetaDataQuery();
		db2Query.setConnection(connection);
		// The select list of the DB2 foreign key query, on a copy of SYSCAT.REFERENCES.
		db2Query.sqlMap.put("CUSTOMIZED_FOREIGNKEY_QUERY_KEY", "SELECT REF.REFTABSCHEMA PKTABLE_CAT, "
				+ "REF.REFTABSCHEMA PKTABLE_SCHEM, REF.REFTABNAME PKTABLE_NAME, REF.PK_COLNAMES PKCOLUMN_NAME, "
				+ "REF.TABSCHEMA FKTABLE_CAT, REF.TABSCHEMA FKTABLE_SCHEM, REF.TABNAME FKTABLE_NAME, "
				+ "REF.FK_COLNAMES FKCOLUMN_NAME, REF.COLCOUNT KEY_SEQ, 1 UPDATE_RULE, 1 DELETE_RULE, "
				+ "REF.CONSTNAME FK_NAME, REF.REFKEYNAME PK_NAME, 0 DEFERRABILITY "
				+ "FROM DB2CAT.REFS REF WHERE REF.TABSCHEMA = ? AND REF.TABNAME = ?");
		// KEY_SEQ here holds the column count 2, not a position, yet both columns must come back
		// in key order.
		KeyResultsetWrapper keys = db2Query.customizedGetForeignKeys("S", "CHILD");
		assertEquals(Arrays.asList("PA", "PB"), keys.getKeyColumnMap().get("CHILD_PARENT"));
	}
}
