/*
 * Exercises RepositoryHelper against the live Oracle connection profile inherited from
 * AbstractRepositoryTest. Most helper methods are probed three ways. First, null or empty
 * arguments must raise IllegalArgumentException. Second, a disconnected profile or a missing
 * object must give null, or an empty list for getSchemas, or IllegalStateException for
 * createStoredProcedureCall. Third, a connected profile must give a result. Tests that disconnect
 * the profile do not disturb later ones, because JUnit 3 reruns setUp, which reconnects, before
 * each test method. Every table, stored procedure and foreign key lookup starts from the schema
 * that getTestSchema loads.
 */
package com.ibm.nex.common.repository;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class RepositoryHelperTest extends AbstractRepositoryTest {

	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2008, 2009"; 

	/**
	 * Expected name of the shared Database for the setUp profile; the success test compares it
	 * with Database.getName().
	 */
	public static final String TEST_DATABASE_NAME = "FIN89DMO";

	/**
	 * Expected result of getCatalog for the setUp profile; it holds the same text as the database
	 * name, but the two are asserted separately.
	 */
	public static final String TEST_CATALOG_NAME = "FIN89DMO";

	/**
	 * Schema that getTestSchema loads; every table, stored procedure and foreign key lookup in
	 * this class searches it.
	 */
	public static final String TEST_SCHEMA_NAME = "SYS";

	/**
	 * A table expected to exist in the test schema, so getTable must return non-null for it.
	 */
	public static final String TEST_TABLE_EXISTS_NAME = "ALERT_QT";

	/**
	 * A name expected to be absent from the test schema, so getTable must return null; the
	 * illegal-argument test pairs it with a null schema so that only the schema is invalid.
	 */
	public static final String TEST_TABLE_NOT_EXISTS_NAME = "ZZZBADNAME";
	
	/**
	 * Routine names for getStoredProcedure: this one must be found in the test schema and the next
	 * must not; the missing one is also paired with a null schema in the illegal-argument test.
	 */
	private static final String TEST_STORED_PROCEDURE_EXISTS_NAME = "PSTUB";
	
	private static final String TEST_STORED_PROCEDURE_NOT_EXISTS_NAME = "ZZZBADSTOREDPROC";

	/**
	 * Each call passes exactly one bad argument; the null-profile case uses non-empty SQL so the
	 * profile alone causes the rejection.
	 */
	public void testCreateStoredProcedureCallIllegalArgument() {
		// Test with null connection profile.
		checkCreateStoredProcedureCallIllegalArgument(null, "BogusSQL");

		// Test with null SQL.
		IConnectionProfile connectionProfile = getConnectionProfile();
		checkCreateStoredProcedureCallIllegalArgument(connectionProfile, null);

		// Test with empty SQL.
		checkCreateStoredProcedureCallIllegalArgument(connectionProfile, ""); 
	}

	/**
	 * Contrasts with the getters below, which return null for a disconnected profile:
	 * createStoredProcedureCall must throw IllegalStateException instead.
	 */
	public void testCreateStoredProcedureCallIllegalState() {
		// Check calling with a disconnected connection profile.
		RepositoryHelper helper = new RepositoryHelper();
		IConnectionProfile connectionProfile = getConnectionProfile();
		// Disconnecting the profile that setUp connected puts it in the state under test; setUp
		// reconnects it before the next test.
		connectionProfile.disconnect();
		String testSql = "BogusSQL";
		try {
			helper.createStoredProcedureCall(connectionProfile, testSql);
			fail("createStoredProcedureCall failed to reject illegal state.");
		} catch(IllegalStateException e) {
			// Intentionally ignored.
		}

	}

	public void testCreateStoredProcedureCallSuccess() {
		RepositoryHelper helper = new RepositoryHelper();
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.connect();
		// The SQL names PSTUB in SYS with five placeholders; no parameters are bound, so the test
		// checks only that a statement is created, not that it runs.
		String testSql = "SYS.PSTUB(?, ?, ?, ?, ?)";
		CallableStatement statement = helper.createStoredProcedureCall(connectionProfile, testSql);
		assertNotNull(statement);

	}

	/**
	 * No connect call is made here, so the test relies on the connection setUp made; the catalog
	 * must equal TEST_CATALOG_NAME.
	 */
	public void testGetCatalogSuccess() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		RepositoryHelper repositoryHelper = new RepositoryHelper();
		String catalog = repositoryHelper.getCatalog(connectionProfile);
		assertEquals(
				"RespositoryHelper failed to return correct catalog",
				TEST_CATALOG_NAME,
				catalog);
	}

	public void testGetConnectionIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getConnection(null);
			fail("getConnection failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	public void testGetConnectionNotConnected() {
		// Check calling with a disconnected connection profile.
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.disconnect();
		RepositoryHelper helper = new RepositoryHelper();
		Connection connection = helper.getConnection(connectionProfile);
		assertNull(connection);
	}

	public void testGetConnectionSuccess() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		// Checking the connect status first makes a failed connection fail with its own message
		// instead of showing up as a null from getConnection.
		IStatus status = connectionProfile.connect();
		if (!status.isOK()) {
			fail("Unable to connect to the test connection profile.");
		}
		RepositoryHelper helper = new RepositoryHelper();
		Connection connection = helper.getConnection(connectionProfile);
		assertNotNull(connection);
	}

	public void testGetConnectionInfoIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getConnectionInfo(null);
			fail("getConnectionInfo failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	public void testGetConnectionInfoNotConnected() {
		// Check calling with a disconnected connection profile.
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.disconnect();
		RepositoryHelper helper = new RepositoryHelper();
		ConnectionInfo connectionInfo = helper.getConnectionInfo(connectionProfile);
		// A disconnected profile gives null connection info rather than an exception, just as
		// getConnection returns null.
		assertNull(connectionInfo);
	}

	public void testGetConnectionInfoSuccess() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		IStatus status = connectionProfile.connect();
		if (!status.isOK()) {
			fail("Unable to connect to the test connection profile.");
		}
		RepositoryHelper helper = new RepositoryHelper();
		ConnectionInfo connectionInfo = helper.getConnectionInfo(connectionProfile);
		assertNotNull(connectionInfo);
	}
	
	/**
	 * Looks up table GRD_DBALIAS in the test schema to get a real table for the null and empty
	 * key-name cases.
	 */
	public void xtestGetForeignKeyIllegalArgument() throws ConnectionProfileException {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		Table table = helper.getTable(schema, "GRD_DBALIAS");
				
		// Test with null table.
		checkGetForeignKeyIllegalArgument(null, "BOGUS_KEY_NAME");

		// Test with null foreign key name.
		checkGetForeignKeyIllegalArgument(table, null);

		// Test with empty foreign key name.
		checkGetForeignKeyIllegalArgument(table, "");
	}

	/**
	 * A missing key name on an existing table must give null, not an exception; the table is
	 * asserted non-null first so that a failed table lookup is not taken for this result.
	 */
	public void xtestGetForeignKeyNotFound() throws ConnectionProfileException {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		Table table = helper.getTable(schema, "GRD_DBALIAS");				
		assertNotNull(table);
		
		ForeignKey foreignKey = 
				helper.getForeignKey((BaseTable)table, "BOGUS_KEY_THAT_DOES_NOT_EXIST");
		
		assertNull(foreignKey);
	}
	
	public void xtestGetForeignKeySuccess() throws ConnectionProfileException {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		Table table = helper.getTable(schema, "GRD_DBALIAS");				
		assertNotNull(table);		
		
		ForeignKey foreignKey = 
			helper.getForeignKey((BaseTable)table, "SQL090702140038401");

		assertNotNull(foreignKey);
	}

	/**
	 * The null-profile case passes a well-formed schema name so the profile alone is at fault.
	 */
	public void testGetSchemaIllegalArgument() {
		// Test with null connection profile.
		checkGetSchemaIllegalArgument(null, "SYS");

		// Test with null schema name.
		IConnectionProfile connectionProfile = getConnectionProfile();
		checkGetSchemaIllegalArgument(connectionProfile, null);

		// Test with empty schema name.
		checkGetSchemaIllegalArgument(connectionProfile, "");
	}

	public void testGetSchemaNotConnected() {
		// Check calling with a disconnected connection profile.
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.disconnect();
		RepositoryHelper helper = new RepositoryHelper();
		// getSchema must return null for a disconnected profile, which is why getTestSchema
		// connects before calling it.
		Schema schema = helper.getSchema(connectionProfile, "SYS");
		assertNull(schema);
	}

	public void testGetSchemaSuccess() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.connect();
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = helper.getSchema(connectionProfile, "SYS");
		assertNotNull(schema);
	}

	public void testGetSchemasIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getSchemas(null);
			fail("getSchemas failed to reject illegal arguments.");
		} catch(IllegalArgumentException e) {
			// Intentionally ignored.
		}
	}

	/**
	 * Unlike the single-object getters, getSchemas must return an empty list, not null, for a
	 * disconnected profile.
	 */
	public void testGetSchemasNotConnected() throws ConnectionProfileException {
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.disconnect();
		RepositoryHelper helper = new RepositoryHelper();
		List<Schema> schemas = helper.getSchemas(connectionProfile);
		assertNotNull(schemas);
		assertEquals(schemas.size(), 0);
	}

	/**
	 * No connect call here; the test depends on the connection setUp made and expects at least one
	 * schema.
	 */
	public void testGetSchemasSuccess() throws ConnectionProfileException {
		IConnectionProfile connectionProfile = getConnectionProfile();
		RepositoryHelper helper  = new RepositoryHelper();
		List<Schema> schemas = helper.getSchemas(connectionProfile);
		assertNotNull(schemas);
		assertTrue(schemas.size() > 0);
	}

	public void testGetSharedDatabaseIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getSharedDatabase(null);
			fail("getSharedDatabase failed to reject illegal arguments.");
		} catch(IllegalArgumentException e) {
			// Intentionally ignored.
		}
	}

	public void testGetSharedDatabaseNotConnected() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.disconnect();
		RepositoryHelper helper = new RepositoryHelper();
		Database database = helper.getSharedDatabase(connectionProfile);
		assertNull(database);
	}

	public void testGetSharedDatabaseSuccess() {
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.connect();
		RepositoryHelper helper = new RepositoryHelper();
		Database database = helper.getSharedDatabase(connectionProfile);
		assertNotNull(database);
		assertTrue(database.getName().equals(TEST_DATABASE_NAME));
	}

	public void testGetStoredProcedureIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		// The schema is fetched from a connected profile first, so in the null and empty name
		// cases the name is the only invalid argument.
		Schema schema = getTestSchema(helper);
		
		// Test with null schema.
		checkGetStoredProcedureIllegalArgument(null, TEST_STORED_PROCEDURE_NOT_EXISTS_NAME);

		// Test with null stored procedure name.
		checkGetStoredProcedureIllegalArgument(schema, null);

		// Test with empty stored procedure name.
		checkGetStoredProcedureIllegalArgument(schema, "");
	}
	
	/**
	 * A well-formed routine name that is absent from the test schema must give null rather than an
	 * exception.
	 */
	public void testGetStoredProcedureNotFound() {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);		
		Routine routine = helper.getStoredProcedure(schema, TEST_STORED_PROCEDURE_NOT_EXISTS_NAME);
		assertNull(routine);
	}
	
	public void testGetStoredProcedureSuccess() {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		Routine routine = helper.getStoredProcedure(schema, TEST_STORED_PROCEDURE_EXISTS_NAME);
		assertNotNull(routine);
	}
	
	public void testGetTableIllegalArgument() {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		
		// Test with null schema.
		checkGetTableIllegalArgument(null, TEST_TABLE_NOT_EXISTS_NAME);

		// Test with null table name.
		checkGetTableIllegalArgument(schema, null);

		// Test with empty table name.
		checkGetTableIllegalArgument(schema, "");
	}

	/**
	 * A table name absent from the test schema must give null rather than an exception.
	 */
	public void testGetTableNotFound() {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);		
		Table table = helper.getTable(schema, TEST_TABLE_NOT_EXISTS_NAME);
		assertNull(table);
	}

	public void testGetTableSuccess() {
		RepositoryHelper helper = new RepositoryHelper();
		Schema schema = getTestSchema(helper);
		Table table = helper.getTable(schema, TEST_TABLE_EXISTS_NAME);
		assertNotNull(table);
	}

	/**
	 * Each check creates its own helper and fails the test unless IllegalArgumentException
	 * escapes; any other exception is not caught, so it propagates and counts as a test error.
	 */
	private void checkCreateStoredProcedureCallIllegalArgument(IConnectionProfile connectionProfile, String sql) {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.createStoredProcedureCall(connectionProfile, sql);
			fail("createStoredProcedureCall failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	/**
	 * Casting null to BaseTable is legal in Java, so the null-table case reaches getForeignKey
	 * unchanged, while a non-null Table that is not a BaseTable would throw ClassCastException
	 * before the helper runs.
	 */
	private void checkGetForeignKeyIllegalArgument(Table table, String foreignKeyName) {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getForeignKey((BaseTable)table, foreignKeyName);
			fail("getTable failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	private void checkGetSchemaIllegalArgument(
			IConnectionProfile profile,
			String schemaName) {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getSchema(profile, schemaName);
			fail("getSchema failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	private void checkGetStoredProcedureIllegalArgument(Schema schema, String storedProcedureName) {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getStoredProcedure(schema, storedProcedureName);
			fail("getStoredProcedure failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}
	
	/**
	 * Follows the same pattern as the other check methods; it is called with the test schema and
	 * with TEST_TABLE_NOT_EXISTS_NAME.
	 */
	private void checkGetTableIllegalArgument(Schema schema, String tableName) {
		RepositoryHelper helper = new RepositoryHelper();
		try {
			helper.getTable(schema, tableName);
			fail("getTable failed to reject illegal arguments.");
		} catch(IllegalArgumentException e){
			// Intentionally ignored.
		}
	}

	/**
	 * Connects the shared profile before asking for TEST_SCHEMA_NAME, because getSchema returns
	 * null for a disconnected profile.
	 */
	private Schema getTestSchema(RepositoryHelper helper) {
		IConnectionProfile connectionProfile = getConnectionProfile();
		connectionProfile.connect();
		return helper.getSchema(connectionProfile, TEST_SCHEMA_NAME);
	}
}
