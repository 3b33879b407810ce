package com.ibm.nex.core.models.sql.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
		connection = DriverManager.getConnection("jdbc:h2:mem:catalog;DB_CLOSE_DELAY=-1", "sa", "");
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA S");
		statement.execute("CREATE TABLE S.PARENT (A INT NOT NULL, B INT NOT NULL, PRIMARY KEY (A, B))");
		statement.execute("CREATE TABLE S.CHILD (ID INT PRIMARY KEY, PB INT, PA INT, "
				+ "CONSTRAINT CHILD_PARENT FOREIGN KEY (PA, PB) REFERENCES S.PARENT (A, B))");
		statement.execute("CREATE VIEW S.CHILDREN AS SELECT ID FROM S.CHILD");
		statement.close();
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
		assertEquals(Integer.valueOf(2), counts.get(DatabaseTableTypesEnum.TABLE));
		assertEquals(Integer.valueOf(1), counts.get(DatabaseTableTypesEnum.VIEW));
	}

	@Test
	public void aForeignKeyKeepsItsColumnsInKeyOrderAndNamesItsParent() {
		KeyResultsetWrapper keys = query.getForeignKeys("S", "CHILD");
		Map<String, List<String>> columns = keys.getKeyColumnMap();
		assertEquals(Arrays.asList("PA", "PB"), columns.get("CHILD_PARENT"));
		assertEquals("CHILD_PARENT", keys.getForeignKeyName("CHILD_PARENT"));
		assertEquals("S.PARENT", keys.getParentTableId("CHILD_PARENT"));
		assertEquals("S.CHILD", keys.getChildTableId("CHILD_PARENT"));
	}
}
