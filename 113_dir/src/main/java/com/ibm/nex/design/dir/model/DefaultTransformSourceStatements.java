/*
 * Runs SELECT queries against a source directory database and hands back the rows as string lists,
 * counts or result-set wrappers. The queries cover objects, primary keys, relationships, database
 * aliases, security entries, collections and archive servers. The constructor pairs a statement
 * key with its SQL text for every query and stores both in the inherited sqlMap. Each public
 * method then asks getPreparedStatement for the statement under the same key, binds its parameters
 * in placeholder order and executes it, mostly while holding the lock on the shared connection.
 * Key and SQL getters branch on the same vendor test: SQL Server reads the '3' tables and joins
 * names with '+', while other vendors read the '2' tables with '||' or CONCAT.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.BuildContext;
import com.ibm.nex.core.models.sql.util.MapResultsetWrapper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.ois.repository.ObjectType;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Utility class to execute statements against a source database server
 *          
 */
public class DefaultTransformSourceStatements extends AbstractTransformStatements implements TransformSourceStatements {

	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2010 " + "\ufffd Copyright Sample\ufffd Group 2017";

	/**
	 * Runs after super(...), which Java requires first, so the vendor fields and connection
	 * description read by every getter below are those the parent holds at that point. Each put
	 * stores one key next to the SQL written for the same vendor branch. A query method can only
	 * find its statement if its key was registered here, so a new query needs its own put
	 * alongside the two getters.
	 */
	public DefaultTransformSourceStatements(ConnectionInformation connectionInformation, Connection connection,
			BuildContext context) {
		super(connectionInformation, connection, context);
		sqlMap.put(getPSTOBJUniqueIdKey(), getPSTOBJUniqueIdSQL());
		sqlMap.put(getPSTOBJCountQueryKey(), getPSTOBJCountQuerySQL());
		sqlMap.put(getPSTOBJUniqueObjTypeKey(), getPSTOBJUniqueObjTypeSQL());
		sqlMap.put(getPSTOBJObjectQueryKey(), getPSTOBJObjectQuerySQL());
		sqlMap.put(getPrimaryKeyQueryKey(), getPrimaryKeyQuerySQL());
		sqlMap.put(getPrimaryKeyDateQueryKey(), getPrimaryKeyDateQuerySQL());
		sqlMap.put(getRelationshipQueryKey(), getRelationshipQuerySQL());
		sqlMap.put(getRelationshipDateQueryKey(), getRelationshipDateQuerySQL());
		sqlMap.put(getRelationshipChecksumQueryKey(), getRelationshipChecksumQuerySQL());
		sqlMap.put(getPSTOBJCountObjectTypeQueryKey(), getPSTOBJCountObjectTypeQuerySQL());
		sqlMap.put(getPSTOBJUniqueRequestTypeKey(), getPSTOBJUniqueRequestTypeSQL());
		sqlMap.put(getPSTOBJObjectForIdentifierQueryKey(), getPSTOBJObjectForIdentifierQuerySQL());
		sqlMap.put(getPSTOBJObjectForIdentifierAndTypeQueryKey(), getPSTOBJObjectForIdentifierAndTypeQuerySQL());
		sqlMap.put(getPSTOBJObjectForIdNameAndTypeQueryKey(), getPSTOBJObjectForIdNameAndTypeQuerySQL());
		sqlMap.put(getPrimaryKeyCountQueryKey(), getPrimaryKeyCountQuerySQL());
		sqlMap.put(getRelationshipCountQueryKey(), getRelationshipCountQuerySQL());
		sqlMap.put(getPrimaryKeyQueryForEntityKey(), getPrimaryKeyQueryForEntitySQL());
		sqlMap.put(getRelationshipForEntityKey(), getRelationshipForEntitySQL());
		sqlMap.put(getDBALiasesKey(), getDBAliasesSQL());
		sqlMap.put(getPSTRequestsForIdentifierQueryKey(), getPSTRequestsForIdentifierQuerySQL());
		sqlMap.put(getRequestCountQueryKey(), getRequestCountQuerySQL());
		sqlMap.put(getDeletedDBAliasesKey(), getDeletedDBAliasesSQL());
		sqlMap.put(getDeletedPrimaryKeysKey(), getDeletedPrimaryKeysSQL());
		sqlMap.put(getDeletedRelsKey(), getDeletedRelsSQL());
		sqlMap.put(getDeletedADsKey(), getDeletedADsSQL());
		sqlMap.put(getDeletedTableMapsKey(), getDeletedTableMapsSQL());
		sqlMap.put(getDeletedColumnMapsKey(), getDeletedColumnMapsSQL());
		sqlMap.put(getDeletedServicesKey(), getDeletedServicesSQL());
		sqlMap.put(getDeletedADsForFolderKey(), getDeletedADsForFolderSQL());
		sqlMap.put(getDeletedTableMapsForFolderKey(), getDeletedTableMapsForFolderSQL());
		sqlMap.put(getDeletedColumnMapsForFolderKey(), getDeletedColumnMapsForFolderSQL());
		sqlMap.put(getDeletedServicesForFolderKey(), getDeletedServicesForFolderSQL());
		sqlMap.put(getAllCollectionsQueryKey(), getAllCollectionsQuerySQL());
		sqlMap.put(getAllArchveServersQueryKey(), getAllArchveServersQuerySQL());
		sqlMap.put(getArchiveServerCountQueryKey(), getArchiveServerCountQuerySQL());
		sqlMap.put(getAccessControlDomainCountQueryKey(), getAccessControlDomainCountQuerySQL());
		sqlMap.put(getFileAccessDefinitionCountQueryKey(), getFileAccessDefinitionCountQuerySQL());
		sqlMap.put(getAllFileAccessDefinitionQueryKey(), getAllFileAccessDefinitionQuerySQL());
		sqlMap.put(getAllAccessControlDomainQueryKey(), getAllAccessControlDomainQuerySQL());
		sqlMap.put(getPSTOBJCountIdentifierQueryKey(),getPSTOBJCountIdentifierQuerySQL());	
	}

	/**
	 * Collects the first column of every row of the unique-identifier query, which is each
	 * distinct OBJ_ID among the listed object types. An SQLException from preparing, executing or
	 * stepping is printed, and the identifiers read so far are returned, so a failure yields a
	 * partial or empty list instead of an exception. A CoreException still propagates to the
	 * caller.
	 */
	@Override
	public List<String> getIdentifierList() throws SQLException, CoreException {

		List<String> identifiers = new ArrayList<String>();

		String statementKey = getPSTOBJUniqueIdKey();
		ResultSet resultset = null;
		try {
			PreparedStatement preparedStatement = getPreparedStatement(statementKey);
			// All rows are copied into the list before the lock is released, so the returned list
			// no longer depends on the connection or the result set.
			synchronized (connection) {
				resultset = executeQuery(preparedStatement);
				while (resultset.next()) {
					identifiers.add(resultset.getString(1));
				}

			}
		} catch (SQLException e) {
			// The exception is printed here and not rethrown, so the caller cannot tell a failed
			// query from an identifier table with no matching rows.
			e.printStackTrace();
		} finally {
			if (resultset != null)
				resultset.close();
		}
		return identifiers;
	}

	/**
	 * Binds the identifier as OBJ_ID and wraps the open result set in a DirectoryResultsetWrapper,
	 * with a PstObjColumnDefinition describing the seven selected columns. Rows arrive ordered by
	 * OBJ_ID, OBJ_TYPE and then MOD_DATETIME. Nothing is read or closed here; the caller consumes
	 * the rows through the wrapper.
	 */
	@Override
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getIdentifierObjects(String identifier)
			throws SQLException, CoreException {
		String statementKey = getPSTOBJObjectForIdentifierQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		
		synchronized (connection) {
			// Binding and executing stay in one synchronized block, so two callers locking the
			// same connection cannot interleave one caller's setString with the other's execution.
			preparedStatement.setString(1, identifier);
			ResultSet resultset = executeQuery(preparedStatement);
			DirectoryResultsetWrapper wrapper = new DirectoryResultsetWrapper<PstObjColumnDefinition>(
					new PstObjColumnDefinition(), resultset, getContext());
			return wrapper;
		}

	}

	/**
	 * Returns every SEQNO 1 object row whose OBJ_TYPE equals objectType.getType(), across all
	 * identifiers. objectType must be non-null because getType() is called on it inside the lock.
	 */
	@Override
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectsForType(ObjectType objectType)
			throws SQLException, CoreException {
		String statementKey = getPSTOBJObjectQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, objectType.getType());
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PstObjColumnDefinition>(new PstObjColumnDefinition(), resultset,
					getContext());

		}

		return wrapper;

	}

	/**
	 * Returns the distinct OBJ_TYPE values stored for one identifier, each row turned into a map
	 * by MapResultsetWrapper from the single column name OBJ_TYPE. The selected column must keep
	 * that name for the lookup to find it.
	 */
	@Override
	public List<Map<String, String>> getIdentifierObjectTypes(String identifier)
			throws SQLException, CoreException {
		String statementKey = getPSTOBJUniqueObjTypeKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List resultsetRows;
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			ResultSet resultset = executeQuery(preparedStatement);
			MapResultsetWrapper resultsetWrapper = new MapResultsetWrapper(resultset, new String[] {"OBJ_TYPE"},
					getContext());
			// The rows are taken through getResultsetRows while the connection lock is still held,
			// unlike the methods that hand back a live wrapper.
			resultsetRows = resultsetWrapper.getResultsetRows();

		}
		
		return resultsetRows;
	}

	/**
	 * Wraps the distinct DBALIAS_NAME, CREATOR_ID, TABLE_NAME and MOD_DATETIME rows of the whole
	 * primary key table; there are no parameters to bind.
	 */
	@Override
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys() throws SQLException, CoreException {
		String statementKey = getPrimaryKeyQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PrimaryKeyColumnDefinition>(new PrimaryKeyColumnDefinition(),
					resultset, getContext());

		}

		return wrapper;

	}

	/**
	 * Returns only primary keys whose MOD_DATETIME is later than lastTransformedDate, oldest
	 * first. Both sides of the comparison pass through to_date with the pattern
	 * 'YYYY-MM-DD-HH24.MI.SS', so the argument must be a string in that layout: a four-digit year,
	 * a month and a day joined by '-', then the 24-hour time fields joined by '.'.
	 */
	@Override
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys(String lastTransformedDate)
			throws SQLException, CoreException {
		String statementKey = getPrimaryKeyDateQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, lastTransformedDate);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PrimaryKeyColumnDefinition>(new PrimaryKeyColumnDefinition(),
					resultset, getContext());
		}

		return wrapper;

	}

	/**
	 * Wraps the distinct relationship rows that have SEQNO 1 and REL_TYPE 'P' or 'G'. Each row has
	 * eight columns naming the dependent table, the relationship and its type, and the parent
	 * table.
	 */
	@Override
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationships() throws SQLException, CoreException {
		String statementKey = getRelationshipQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<RelationshipColumnDefinition>(new RelationshipColumnDefinition(),
					resultset, getContext());
		}

		return wrapper;
	}

	/**
	 * Uses the same date rule as getPrimaryKeys(String): rows whose MOD_DATETIME is later than the
	 * argument, in ascending MOD_DATETIME order. MOD_DATETIME is added as a ninth column after the
	 * eight relationship columns.
	 */
	@Override
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationships(String lastTransformedDate)
			throws SQLException, CoreException {

		String statementKey = getRelationshipDateQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, lastTransformedDate);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<RelationshipColumnDefinition>(new RelationshipColumnDefinition(),
					resultset, getContext());
		}

		return wrapper;

	}

	/**
	 * Reads CHECK_SUM from the first row whose REL_NAME matches, calling
	 * preparedStatement.executeQuery() directly instead of the inherited executeQuery helper. Any
	 * further rows with the same name are ignored. A CHECK_SUM holding SQL NULL comes back as null
	 * from getBigDecimal.
	 */
	@Override
	public BigDecimal getRelationshipChecksum(String relationshipName) throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getRelationshipChecksumQueryKey());
		synchronized (connection) {
			preparedStatement.setString(1, relationshipName);
			ResultSet queryResult = preparedStatement.executeQuery();
			// An unknown relationship name becomes a CoreException with an ERROR status and the
			// message 'No rows found', so callers never receive null for a missing row, only for a
			// NULL value.
			if (!queryResult.next()) {
				IStatus status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.model", "No rows found");
				throw new CoreException(status);
			}
			// With no ORDER BY in the query, the database decides which matching row comes first
			// when a name occurs more than once.
			BigDecimal result = queryResult.getBigDecimal(1);
			queryResult.close();
			return result;
		}
	}

	@Override
	public int getCountForIdentifierAndObjectType(String identifier, ObjectType objectType) throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getPSTOBJCountObjectTypeQueryKey());
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			preparedStatement.setString(2, objectType.getType());
			ResultSet queryResult = preparedStatement.executeQuery();
			// count(*) normally yields exactly one row, even when nothing matches; that row holds
			// 0, which getInt returns. This branch therefore only covers a result with no row at
			// all, and it still closes the result set before returning 0.
			if (!queryResult.next()) {
				queryResult.close();
				return 0;
			}
			int result = queryResult.getInt(1);
			queryResult.close();
			return result;
		}
	}

	@Override
	public int getCountForIdentifier(String identifier) throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getPSTOBJCountIdentifierQueryKey());
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			ResultSet queryResult = preparedStatement.executeQuery();
			if (!queryResult.next()) {
				queryResult.close();
				return 0;
			}
			int result = queryResult.getInt(1);
			queryResult.close();
			return result;
		}
	}

	/**
	 * Passes the new connection and its description to the parent. The vendor-specific keys and
	 * SQL texts were chosen in the constructor, and this call leaves them as they are.
	 */
	@Override
	public void setTransformSource(ConnectionInformation connectionInformation, Connection connection) {
		super.setConnectionInformation(connectionInformation, connection);
	}

	/**
	 * Every key getter has this shape: a SQL Server key that names the '3' table, and otherwise a
	 * '2' key. The matching SQL getter must take the same branch; otherwise a key would be stored
	 * with text written for the other table.
	 */
	private String getPSTOBJUniqueIdKey() {
		if (isSQLServer)
			return "PSTOBJ3_UNIQUE_IDENTIFIER_QUERY";

		return "PSTOBJ2_UNIQUE_IDENTIFIER_QUERY";
	}

	/**
	 * Selects the distinct OBJ_IDs among SEQNO 1 rows of the ten listed object types.
	 * getIdentifierList reads the first column of each row.
	 */
	private String getPSTOBJUniqueIdSQL() {
		if (isSQLServer)
			return "select distinct OBJ_ID from {$schema}.PSTOBJ3 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";

		return "select distinct OBJ_ID from {$schema}.PSTOBJ2 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";

	}

	private String getPSTOBJUniqueObjTypeKey() {
		if (isSQLServer)
			return "PSTOBJ3_UNIQUE_OBJ_TYPE_QUERY";

		return "PSTOBJ2_UNIQUE_OBJ_TYPE_QUERY";
	}
	
	private String getPSTOBJUniqueRequestTypeKey() {
		if (isSQLServer)
			return "PSTOBJ3_UNIQUE_REQUESTS_TYPE_QUERY";

		return "PSTOBJ2_UNIQUE_REQUESTS_TYPE_QUERY";
	}

	/**
	 * Like getPSTOBJUniqueObjTypeSQL, but limited to the seven types E, I, N, L, D, V and W. The
	 * same set is used by getRequestCountQuerySQL and getPSTRequestsForIdentifierQuerySQL.
	 */
	private String getPSTOBJUniqueRequestTypeSQL() {
		if (isSQLServer)
			return "select distinct OBJ_TYPE from {$schema}.PSTOBJ3 where OBJ_ID = ? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
		return "select distinct OBJ_TYPE from {$schema}.PSTOBJ2 where OBJ_ID = ? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
	}

	/**
	 * Its only placeholder is the identifier. No type filter applies, so every type stored under
	 * the identifier with SEQNO 1 appears once.
	 */
	private String getPSTOBJUniqueObjTypeSQL() {
		if (isSQLServer)
			return "select distinct OBJ_TYPE from {$schema}.PSTOBJ3 where OBJ_ID = ? and SEQNO = 1";
		return "select distinct OBJ_TYPE from {$schema}.PSTOBJ2 where OBJ_ID = ? and SEQNO = 1";
	}

	private String getPSTOBJCountQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_COUNT_QUERY";

		return "PSTOBJ2_COUNT_QUERY";
	}

	/**
	 * Applies count(*) to the same rows that getPSTOBJUniqueIdSQL scans, so it counts object rows
	 * rather than distinct identifiers.
	 */
	private String getPSTOBJCountQuerySQL() {
		if (isSQLServer)
			return "select count(*) from {$schema}.PSTOBJ3 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";

		return "select count(*) from {$schema}.PSTOBJ2 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E','I', 'N', 'L', 'D', 'V', 'W')";
	}

	private String getPSTOBJCountObjectTypeQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_COUNT_QUERY_FOR_OBJECT";

		return "PSTOBJ2_COUNT_QUERY_FOR_OBJECT";
	}
	
	/**
	 * The placeholders come in the order OBJ_ID, OBJ_TYPE, which
	 * getCountForIdentifierAndObjectType follows when binding.
	 */
	private String getPSTOBJCountObjectTypeQuerySQL() {
		if (isSQLServer)
			return "select count(*) from {$schema}.PSTOBJ3 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

		return "select count(*) from {$schema}.PSTOBJ2 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";
	}

	private String getPSTOBJObjectQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_QUERY_FOR_TYPE";

		return "PSTOBJ2_QUERY_FOR_TYPE";
	}
	/**
	 * Counts one identifier's SEQNO 1 rows whose ID.NAME is missing from the table for their type:
	 * 'A' is checked against OPTIM_AD, 'C' against OPTIM_COLUMN_MAPS, 'T' against
	 * OPTIM_TABLE_MAPS, and the seven other types against OPTIM_SERVICES. AND binds tighter than
	 * OR, so each type test pairs with its own NOT IN, and the outer parentheses keep OBJ_ID=? and
	 * SEQNO = 1 applied to every branch. For example, a type 'T' row with OBJ_ID 'P' and OBJ_NAME
	 * 'Q' counts unless OPTIM_TABLE_MAPS holds NAME 'P.Q'.
	 */
	private String getPSTOBJCountIdentifierQuerySQL(){
		if (isSQLServer)
			return "SELECT COUNT(*) FROM {$schema}.PSTOBJ3 WHERE OBJ_ID=? AND SEQNO = 1 "
					+ "AND (OBJ_TYPE = 'A' AND OBJ_ID+'.'+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_AD) "
					+ "OR OBJ_TYPE = 'C' AND OBJ_ID+'.'+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_COLUMN_MAPS) "
					+ "OR OBJ_TYPE = 'T' AND OBJ_ID+'.'+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_TABLE_MAPS) "
					+ "OR OBJ_TYPE IN ('E','I', 'N', 'L', 'D', 'V', 'W') AND OBJ_ID+'.'+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_SERVICES))";
		// This is the same query for the '2' table, building ID.NAME with the || operator instead
		// of SQL Server's + operator.
		return "SELECT COUNT(*) FROM {$schema}.PSTOBJ2 WHERE OBJ_ID=? AND SEQNO = 1 "
				+ "AND (OBJ_TYPE = 'A' AND OBJ_ID||'.'||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_AD) "
				+ "OR OBJ_TYPE = 'C' AND OBJ_ID||'.'||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_COLUMN_MAPS) "
				+ "OR OBJ_TYPE = 'T' AND OBJ_ID||'.'||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_TABLE_MAPS) "
				+ "OR OBJ_TYPE IN ('E','I', 'N', 'L', 'D', 'V', 'W') AND OBJ_ID||'.'||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_SERVICES))";
	}

	private String getPSTOBJCountIdentifierQueryKey(){
		if (isSQLServer)
			return "PSTOBJ3_COUNT_IDENTIFIER_FOR_OBJECTS";

		return "PSTOBJ2_COUNT_IDENTIFIER_FOR_OBJECTS";
	}
	/**
	 * Selects seven columns that are read through PstObjColumnDefinition. Every PSTOBJ object
	 * query selects this same column list, so one column definition serves all of them.
	 */
	private String getPSTOBJObjectQuerySQL() {
		if (isSQLServer)
			return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ3 where OBJ_TYPE = ? and SEQNO = 1";

		return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ2 where OBJ_TYPE = ? and SEQNO = 1";
	}

	private String getPSTOBJObjectForIdentifierQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_FOR_IDENTIFIER_QUERY";

		return "PSTOBJ2_FOR_IDENTIFIER_QUERY";
	}

	/**
	 * This is the only object query that orders its rows, by OBJ_ID, then OBJ_TYPE, then
	 * MOD_DATETIME.
	 */
	private String getPSTOBJObjectForIdentifierQuerySQL() {
		if (isSQLServer)
			return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ3 where OBJ_ID = ? and SEQNO = 1 order by OBJ_ID, OBJ_TYPE, MOD_DATETIME";

		return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ2 where OBJ_ID = ? and SEQNO = 1 order by OBJ_ID, OBJ_TYPE, MOD_DATETIME";
	}

	private String getPSTRequestsForIdentifierQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_QUERY_FOR_IDENTIFIER_REQUEST";

		return "PSTOBJ2_QUERY_FOR_IDENTIFIER_REQUEST";
	}

	/**
	 * Selects one identifier's SEQNO 1 objects, restricted to the seven request types, for
	 * getRequestsForIdentifier.
	 */
	private String getPSTRequestsForIdentifierQuerySQL() {
		if (isSQLServer)
			return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ3 where OBJ_ID= ? and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W') and SEQNO = 1";

		return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ2 where OBJ_ID= ? and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W') and SEQNO = 1";
	}

	private String getPSTOBJObjectForIdentifierAndTypeQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_QUERY_FOR_IDENTIFIER_OBJECT";

		return "PSTOBJ2_QUERY_FOR_IDENTIFIER_OBJECT";
	}

	/**
	 * Takes two placeholders, OBJ_ID then OBJ_TYPE, which getPSTObjectsForIdentifierAndType binds
	 * in that order.
	 */
	private String getPSTOBJObjectForIdentifierAndTypeQuerySQL() {
		if (isSQLServer)
			return "select OBJ_ID,OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ3 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

		return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ2 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";
	}

	private String getPSTOBJObjectForIdNameAndTypeQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_QUERY_FOR_ID_NAME_TYPE";

		return "PSTOBJ2_QUERY_FOR_ID_NAME_TYPE";
	}

	/**
	 * Takes three placeholders in the order OBJ_ID, OBJ_NAME, OBJ_TYPE, and
	 * getPSTObjectForIdentifierNameAndType binds them in the same order.
	 */
	private String getPSTOBJObjectForIdNameAndTypeQuerySQL() {
		if (isSQLServer)
			return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ3 where OBJ_ID= ? and OBJ_NAME = ? and OBJ_TYPE = ? and SEQNO = 1";

		return "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from {$schema}.PSTOBJ2 where OBJ_ID= ? and OBJ_NAME = ? and OBJ_TYPE = ? and SEQNO = 1";
	}

	private String getPrimaryKeyQueryKey() {
		if (isSQLServer)
			return "PSTPK3_QUERY";

		return "PSTPK2_QUERY";
	}

	/**
	 * Both branches drop duplicate rows over the four selected columns, spelled DISTINCT for SQL
	 * Server and UNIQUE otherwise. No SEQNO filter applies to the primary key table.
	 */
	private String getPrimaryKeyQuerySQL() {
		if (isSQLServer)
			return "select distinct DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK3";

		return "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK2";
	}

	private String getPrimaryKeyCountQueryKey() {
		if (isSQLServer)
			return "PSTPK3_COUNT_QUERY";

		return "PSTPK2_COUNT_QUERY";
	}

	/**
	 * Counts raw rows of the whole primary key table for getCountPrimaryKeys, not the
	 * de-duplicated rows that getPrimaryKeyQuerySQL returns.
	 */
	private String getPrimaryKeyCountQuerySQL() {
		if (isSQLServer)
			return "select count(*) from {$schema}.PSTPK3";

		return "select count(*) from {$schema}.PSTPK2";
	}

	private String getPrimaryKeyQueryForEntityKey() {
		if (isSQLServer)
			return "PSTPK3_QUERY_FOR_ENTITY";

		return "PSTPK2_QUERY_FOR_ENTITY";
	}

	private String getRelationshipForEntityKey() {
		if (isSQLServer)
			return "PSTREL3_QUERY_FOR_ENTITY_AND_NAME";

		return "PSTREL2_QUERY_FOR_ENTITY_AND_NAME";
	}

	/**
	 * Looks up one relationship of a dependent table. The placeholders are DEP_DBALIAS_NAME,
	 * DEP_CREATOR_ID, DEP_TABLE_NAME and REL_NAME in that order, matching the binding order in
	 * getRelationshipForChildEntityAndName.
	 */
	private String getRelationshipForEntitySQL() {
		if (isSQLServer)
			return "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME,REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from {$schema}.PSTREL3 where DEP_DBALIAS_NAME = ? and DEP_CREATOR_ID = ? and DEP_TABLE_NAME = ? and REL_NAME = ? and SEQNO = 1";

		return "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from {$schema}.PSTREL2 where DEP_DBALIAS_NAME = ? and DEP_CREATOR_ID = ? and DEP_TABLE_NAME = ? and REL_NAME = ? and SEQNO = 1";
	}

	/**
	 * Matches exactly on the three parts of a table name, in the order alias, creator, table.
	 */
	private String getPrimaryKeyQueryForEntitySQL() {
		if (isSQLServer)
			return "select DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK3 where DBALIAS_NAME = ? and CREATOR_ID = ? and TABLE_NAME = ?";

		return "select DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK2 where DBALIAS_NAME = ? and CREATOR_ID = ? and TABLE_NAME = ?";
	}

	/**
	 * Chooses among three keys: SQL Server first, then Oracle, otherwise the DB2 key.
	 */
	private String getPrimaryKeyDateQueryKey() {
		if (isSQLServer)
			return "PSTPK3_SQL_DATEQUERY";

		// This comparison of the vendor name with the Oracle vendor profile is exact and
		// case-sensitive. getVendor() must return non-null on non-SQL Server connections, because
		// equals is called on its result.
		if (connectionInformation.getVendor().equals(VendorProfile.ORACLE.getVendorName())) {
			return "PSTPK2_ORA_DATEQUERY";
		}

		return "PSTPK2_DB2_DATEQUERY";
	}

	/**
	 * Keeps the same three-way branch as getPrimaryKeyDateQueryKey, so each of the three keys
	 * receives the text written for its vendor.
	 */
	private String getPrimaryKeyDateQuerySQL() {
		if (isSQLServer)
			return "select distinct DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK3 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";

		if (connectionInformation.getVendor().equals(VendorProfile.ORACLE.getVendorName())) {
			return "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";
		} else {
			return "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from {$schema}.PSTPK2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";
		}
	}

	private String getRelationshipQueryKey() {
		if (isSQLServer) {
			return "PSTREL3_QUERY";
		}
		return "PSTREL2_QUERY";

	}

	/**
	 * Keeps only rows with SEQNO 1 and REL_TYPE 'P' or 'G'. The parentheses stop the OR from
	 * letting 'G' rows bypass the SEQNO test.
	 */
	private String getRelationshipQuerySQL() {
		if (isSQLServer) {
			return "select distinct DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from {$schema}.PSTREL3 where SEQNO = 1 and (REL_TYPE = 'P' OR REL_TYPE = 'G')";
		}
		return "select unique DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from {$schema}.PSTREL2 where SEQNO = 1 and (REL_TYPE = 'P' OR REL_TYPE = 'G')";

	}

	/**
	 * Uses the same vendor-name comparison as getPrimaryKeyDateQueryKey rather than reading the
	 * isORACLE flag that the deleted-object getters use.
	 */
	private String getRelationshipDateQueryKey() {
		if (isSQLServer)
			return "PSTREL3_SQL_DATEQUERY";

		if (connectionInformation.getVendor().equals(VendorProfile.ORACLE.getVendorName())) {
			return "PSTREL2_ORA_DATEQUERY";
		}
		return "PSTREL2_DB2_DATEQUERY";
	}

	private String getRelationshipDateQuerySQL() {
		if (isSQLServer)
			return "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from {$schema}.PSTREL3 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";

		if (connectionInformation.getVendor().equals(VendorProfile.ORACLE.getVendorName())) {
			return "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from {$schema}.PSTREL2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";
		} else {
			return "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from {$schema}.PSTREL2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";
		}
	}

	private String getRelationshipChecksumQueryKey() {
		if (isSQLServer)
			return "PSTREL3_CHECKSUM_BY_NAME_QUERY";

		return "PSTREL2_CHECKSUM_BY_NAME_QUERY";
	}

	/**
	 * Applies no SEQNO filter, so every row with the given REL_NAME qualifies, and
	 * getRelationshipChecksum keeps whichever of them comes first.
	 */
	private String getRelationshipChecksumQuerySQL() {
		if (isSQLServer)
			return "select CHECK_SUM from {$schema}.PSTREL3 where REL_NAME = ?";

		return "select CHECK_SUM from {$schema}.PSTREL2 where REL_NAME = ?";
	}

	private String getRelationshipCountQueryKey() {
		if (isSQLServer)
			return "PSTREL3_COUNT_QUERY";

		return "PSTREL2_COUNT_QUERY";
	}

	/**
	 * Counts raw rows of the relationship table for getCountOptimRelationships, without the SEQNO
	 * or REL_TYPE filter of getRelationshipQuerySQL.
	 */
	private String getRelationshipCountQuerySQL() {
		if (isSQLServer)
			return "select count(*) from {$schema}.PSTREL3";

		return "select count(*) from {$schema}.PSTREL2";
	}

	private String getRequestCountQueryKey() {
		if (isSQLServer)
			return "PSTOBJ3_COUNT_IDENTIFIER_FOR_REQUESTS";

		return "PSTOBJ2_COUNT_IDENTIFIER_FOR_REQUESTS";
	}
	
	/**
	 * Its single placeholder is the identifier, and it counts exactly the rows that
	 * getPSTRequestsForIdentifierQuerySQL returns for the same identifier.
	 */
	private String getRequestCountQuerySQL() {
		if (isSQLServer)
			return "select count(*) from {$schema}.PSTOBJ3 where OBJ_ID=? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";

		return "select count(*) from {$schema}.PSTOBJ2 where OBJ_ID=? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
	}


	private String getDBALiasesKey() {
		if (isSQLServer)
			return "PSTDBA3_QUERY";

		return "PSTDBA2_QUERY";

	}

	/**
	 * Selects seven alias columns, read through PstDbAliasColumnDefinition, with no filter.
	 */
	private String getDBAliasesSQL() {
		if (isSQLServer)
			return "select DBALIAS_NAME, DBMS_TYPE, DESCRIPTION, CONNECT_STR, QUALIFIER, DIRDB, CONTENT_ID from {$schema}.PSTDBA3";

		return "select DBALIAS_NAME, DBMS_TYPE, DESCRIPTION, CONNECT_STR, QUALIFIER, DIRDB, CONTENT_ID from {$schema}.PSTDBA2";
	}

	/**
	 * Follows the same flow as getIdentifierObjectTypes, but the query returns request types only.
	 * An identifier that holds only 'A', 'C' or 'T' objects therefore yields an empty list.
	 */
	@Override
	public List<Map<String, String>> getIdentifierRequestTypes(String identifier) throws SQLException, CoreException {
		String statementKey = getPSTOBJUniqueRequestTypeKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List resultsetRows;
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			ResultSet resultset = executeQuery(preparedStatement);
			MapResultsetWrapper resultsetWrapper = new MapResultsetWrapper(resultset, new String[] {"OBJ_TYPE"},
					getContext());
			resultsetRows = resultsetWrapper.getResultsetRows();

		}
		
		return resultsetRows;
	}

	/**
	 * Binds the identifier as parameter 1 and the code from objectType.getType() as parameter 2.
	 * The open result set goes to the caller inside the wrapper.
	 */
	@Override
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectsForIdentifierAndType(String identifier,ObjectType objectType)
			throws SQLException, CoreException {
		String statementKey = getPSTOBJObjectForIdentifierAndTypeQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			preparedStatement.setString(2, objectType.getType());
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PstObjColumnDefinition>(new PstObjColumnDefinition(), resultset,
					getContext());

		}

		return wrapper;
	}

	/**
	 * Steps to the single count row and returns its first column. An empty result counts as zero,
	 * and the result set is closed on both paths.
	 */
	@Override
	public int getCountPrimaryKeys() throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getPrimaryKeyCountQueryKey());
		synchronized (connection) {
			ResultSet queryResult = preparedStatement.executeQuery();
			if (!queryResult.next()) {
				queryResult.close();
				return 0;
			}
			int result = queryResult.getInt(1);
			queryResult.close();
			return result;
		}

	}

	/**
	 * Follows the same pattern as getCountPrimaryKeys, applied to the relationship table.
	 */
	@Override
	public int getCountOptimRelationships() throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getRelationshipCountQueryKey());
		synchronized (connection) {
			ResultSet queryResult = preparedStatement.executeQuery();
			if (!queryResult.next()) {
				queryResult.close();
				return 0;
			}
			int result = queryResult.getInt(1);
			queryResult.close();
			return result;
		}
	}

	/**
	 * Returns the primary key rows of one table, binding alias, creator and table name to the
	 * three placeholders in that order.
	 */
	@Override
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys(String dbalias, String creatorId,
			String tableName) throws SQLException, CoreException {
		String statementKey = getPrimaryKeyQueryForEntityKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, dbalias);
			preparedStatement.setString(2, creatorId);
			preparedStatement.setString(3, tableName);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PrimaryKeyColumnDefinition>(new PrimaryKeyColumnDefinition(),
					resultset, getContext());

		}
		
		return wrapper;
	}

	/**
	 * Returns the relationship named relationshipName whose dependent table is given by alias,
	 * creator and table name. The four values are bound in the same order as the placeholders.
	 */
	@Override
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationshipForChildEntityAndName(String dbalias,
			String creatorId, String tableName, String relationshipName) throws SQLException, CoreException {
		String statementKey = getRelationshipForEntityKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, dbalias);
			preparedStatement.setString(2, creatorId);
			preparedStatement.setString(3, tableName);
			preparedStatement.setString(4, relationshipName);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<RelationshipColumnDefinition>(new RelationshipColumnDefinition(),
					resultset, getContext());

		}
		
		return wrapper;
	}


	/**
	 * Wraps every row of the database alias table; there are no parameters to bind.
	 */
	@Override
	public DirectoryResultsetWrapper<PstDbAliasColumnDefinition> getDBAlises() throws SQLException, CoreException {
		String statementKey = getDBALiasesKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PstDbAliasColumnDefinition>(new PstDbAliasColumnDefinition(),
					resultset, getContext());

		}
		
		return wrapper;
	}

	/**
	 * Returns one identifier's objects of the seven request types, with the result set left open
	 * inside the wrapper.
	 */
	@Override
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getRequestsForIdentifier(String identifier)
			throws SQLException, CoreException {
		String statementKey = getPSTRequestsForIdentifierQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PstObjColumnDefinition>(new PstObjColumnDefinition(), resultset,
					getContext());

		}
		
		return wrapper;

	}

	/**
	 * Counts the rows that getRequestsForIdentifier would return for the same identifier, and
	 * returns 0 for an empty result.
	 */
	@Override
	public int getRequestCountForIdentifier(String identifier) throws SQLException, CoreException {
		PreparedStatement preparedStatement = getPreparedStatement(getRequestCountQueryKey());
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			ResultSet queryResult = preparedStatement.executeQuery();
			if (!queryResult.next()) {
				queryResult.close();
				return 0;
			}
			int result = queryResult.getInt(1);
			queryResult.close();
			return result;
		}
	}

	/**
	 * Narrows the object lookup to one identifier, one OBJ_NAME and one type code. The wrapper may
	 * still hold several rows, since the query does not de-duplicate.
	 */
	@Override
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectForIdentifierNameAndType(String identifier,
			String objectName, ObjectType objectType) throws SQLException, CoreException {
		String statementKey = getPSTOBJObjectForIdNameAndTypeQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, identifier);
			preparedStatement.setString(2, objectName);
			preparedStatement.setString(3, objectType.getType());
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PstObjColumnDefinition>(new PstObjColumnDefinition(), resultset,
					getContext());

		}
	
		return wrapper;

	}

	/**
	 * Lists the names of OPTIM_DATA_STORES rows of TYPE 'DS_ALIAS' that have no alias of the same
	 * name in the source alias table.
	 */
	@Override
	public List<String> getDeletedDBAliases() throws SQLException, CoreException {
		String statementKey = getDeletedDBAliasesKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List<String> names;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			names = new ArrayList<String>();
			// An SQLException while stepping the rows is printed and the names read so far are
			// returned. An exception from executeQuery itself propagates, because that call sits
			// outside the try.
			try {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (resultset != null)
					resultset.close();
			}
			
		}
		return names;
	}
	
	private String getDeletedDBAliasesKey(){
		if(isSQLServer){
			return "PSTDBA3_DELETE_QUERY";
		}
		return "PSTDBA2_DELETE_QUERY";
	}
	
	/**
	 * Compares the stored name to DBALIAS_NAME directly, without the dotted name that the other
	 * deleted-object queries build.
	 */
	private String getDeletedDBAliasesSQL(){
		if(isSQLServer){
			return "select NAME from {$schema}.OPTIM_DATA_STORES where not exists (select * from {$schema}.PSTDBA3 where {$schema}.OPTIM_DATA_STORES.NAME = {$schema}.PSTDBA3.DBALIAS_NAME) and {$schema}.OPTIM_DATA_STORES.TYPE = 'DS_ALIAS'";
		}
		return "select NAME from {$schema}.OPTIM_DATA_STORES where not existS (select * from {$schema}.PSTDBA2 where {$schema}.OPTIM_DATA_STORES.NAME = {$schema}.PSTDBA2.DBALIAS_NAME) and {$schema}.OPTIM_DATA_STORES.TYPE = 'DS_ALIAS'";

	}

	/**
	 * Collects the ENTITY_ID of every target primary key whose dotted table name has no row in the
	 * source primary key table. An empty list means nothing is missing, and any SQLException
	 * reaches the caller.
	 */
	@Override
	public List<String> getDeletedPrimaryKeys() throws SQLException, CoreException {
		String statementKey = getDeletedPrimaryKeysKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List<String> names;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			names = new ArrayList<String>();
			// When executeQuery hands back no result set, reading is skipped and an empty list is
			// returned.
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		return names;
	}

	private String getDeletedPrimaryKeysKey() {
		if (isSQLServer) {
			return "PSTPK3_DELETE_QUERY";
		} else {
			if (isORACLE){
				return "PSTPK2_ORA_DELETE_QUERY";
			}
			return "PSTPK2_DB2_DELETE_QUERY"; 
		}
	}
	
	/**
	 * Rebuilds each source key as DBALIAS_NAME.CREATOR_ID.TABLE_NAME and compares it with
	 * ENTITY_ID; for example, alias 'D', creator 'C' and table 'T' give 'D.C.T'. Concatenation is
	 * spelled per vendor: '+' for SQL Server, '||' for Oracle and the CONCAT operator otherwise.
	 * The subquery's select list does not affect NOT EXISTS, which only tests whether a row is
	 * present.
	 */
	private String getDeletedPrimaryKeysSQL(){
		if(isSQLServer){
			return "select ENTITY_ID from {$schema}.OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from {$schema}.PSTPK3 PK where {$schema}.OPTIM_PRIMARY_KEYS.ENTITY_ID =  (PK.DBALIAS_NAME+ '.'+  PK.CREATOR_ID+'.'+ PK.TABLE_NAME))";
		}else{ 
			if (isORACLE){
				return "select ENTITY_ID from {$schema}.OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from {$schema}.PSTPK2 PK where {$schema}.OPTIM_PRIMARY_KEYS.ENTITY_ID =  (PK.DBALIAS_NAME|| '.'||  PK.CREATOR_ID||'.'|| PK.TABLE_NAME))";
			}
			else{
				return "select ENTITY_ID from {$schema}.OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from {$schema}.PSTPK2 PK where {$schema}.OPTIM_PRIMARY_KEYS.ENTITY_ID = PK.DBALIAS_NAME CONCAT '.' CONCAT PK.CREATOR_ID CONCAT '.' CONCAT PK.TABLE_NAME)";
			}
		}
	}

	/**
	 * Returns CHILD_ID and NAME of target relationships of type optimRelType that have no
	 * same-named source relationship of type relType on the same dependent table.
	 */
	@Override
	public DirectoryResultsetWrapper<OptimRelationshipColumnDefinition> getDeletedRels(String relType, int optimRelType) throws SQLException, CoreException {
		String statementKey = getDeletedRelsKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			preparedStatement.setString(1, relType);
			// The first placeholder sits inside the NOT EXISTS subquery on REL.REL_TYPE, and the
			// second sits in the outer RELATIONSHIP_TYPE filter, so the two values must be bound
			// in this order.
			preparedStatement.setInt(2, optimRelType);
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<OptimRelationshipColumnDefinition>(new OptimRelationshipColumnDefinition(),
					resultset, getContext());

		}
		
		return wrapper;

	}

	private String getDeletedRelsKey() {
		if (isSQLServer) {
			return "PSTRL3_DELETE_QUERY";
		}else{ 
			if(isORACLE){
				return "PSTRL2_ORA_DELETE_QUERY";
			}
			return "PSTRL2_DB2_DELETE_QUERY";
		}
	}

	/**
	 * Matches a source relationship by its dotted dependent-table name against CHILD_ID and its
	 * REL_NAME against NAME. For example, dependent 'D', 'C', 'T' with relationship 'R' matches
	 * CHILD_ID 'D.C.T' together with NAME 'R'.
	 */
	private String getDeletedRelsSQL() {
		if (isSQLServer) {
			return "select CHILD_ID, NAME from {$schema}.OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from {$schema}.PSTREL3 REL where {$schema}.OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME+ '.'+  REL.DEP_CREATOR_ID+'.'+ REL.DEP_TABLE_NAME) and {$schema}.OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and {$schema}.OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";
		} else {
			if (isORACLE){
				return "select CHILD_ID, NAME from {$schema}.OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from {$schema}.PSTREL2 REL where {$schema}.OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME|| '.'||  REL.DEP_CREATOR_ID||'.'|| REL.DEP_TABLE_NAME) and {$schema}.OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and {$schema}.OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";
			}
			return "select CHILD_ID, NAME from {$schema}.OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from {$schema}.PSTREL2 REL where {$schema}.OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME CONCAT '.' CONCAT  REL.DEP_CREATOR_ID CONCAT '.' CONCAT REL.DEP_TABLE_NAME) and {$schema}.OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and {$schema}.OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";
		}
	}

	/**
	 * Returns the NAMEs of OPTIM_AD rows with IS_LOCAL 'f' that no type 'A' source object matches
	 * as OBJ_ID.OBJ_NAME. An empty list means nothing is missing.
	 */
	@Override
	public List<String> getDeletedADs() throws SQLException, CoreException  {
		String statementKey = getDeletedADsKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List<String> names;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedADsKey(){
		if (isSQLServer) {
			return "PST_AD_SQL_DELETE_QUERY";
		} else {
			if (isORACLE) {
				return"PST_AD_ORA_DELETE_QUERY";
			}
			return "PST_AD_DB2_DELETE_QUERY";
		}
	}
	
	/**
	 * For OBJ_ID 'P' and OBJ_NAME 'Q', the entry 'P.Q' is left out of the result while a type 'A'
	 * row with those values exists. Entries whose IS_LOCAL is not 'f' are never returned.
	 */
	private String getDeletedADsSQL(){
		if(isSQLServer){
			return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_AD.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'A') and IS_LOCAL ='f'";
		}else{
			if (isORACLE){
				return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_AD.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f'";
			}
			return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_AD.NAME =  (OBJ2.OBJ_ID CONCAT  '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f'";
		}
	}

	/**
	 * Follows the same flow as getDeletedADs, applied to OPTIM_TABLE_MAPS and source type 'T'.
	 */
	@Override
	public List<String> getDeletedTableMaps() throws SQLException, CoreException  {
		String statementKey = getDeletedTableMapsKey();
		PreparedStatement  preparedStatement  = getPreparedStatement (statementKey);
		List<String> names;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement );
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedTableMapsKey(){
		if (isSQLServer) {
			return "PST_TM_SQL_DELETE_QUERY";
		} else {
			if (isORACLE) {
				return"PST_TM_ORA_DELETE_QUERY";
			}
			return "PST_TM_DB2_DELETE_QUERY";
		}
	}
	
	private String getDeletedTableMapsSQL(){
		if(isSQLServer){
			return "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'T') and IS_LOCAL ='f'";
		}else{
			if (isORACLE){
				return  "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f'";
			}
			return "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f'";
		}
	}

	/**
	 * Follows the same flow as getDeletedADs, applied to OPTIM_COLUMN_MAPS and source type 'C'.
	 */
	@Override
	public List<String> getDeletedColumnMaps() throws SQLException, CoreException  {
		String statementKey = getDeletedColumnMapsKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List<String> names;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		return names;
	}
	
	private String getDeletedColumnMapsKey(){
		if (isSQLServer) {
			return "PST_CM_SQL_DELETE_QUERY";
		} else {
			if (isORACLE) {
				return"PST_CM_ORA_DELETE_QUERY";
			}
			return "PST_CM_DB2_DELETE_QUERY";
		}
	}
	
	private String getDeletedColumnMapsSQL(){
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'C') and IS_LOCAL ='f'";
		} else {
			if (isORACLE) {
				return"select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f'";
			}
			return "select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f'";
		}
	}

	/**
	 * Takes the source type as a parameter because the one services table is checked against
	 * several object types. The type is bound together with the service type that narrows the
	 * outer rows.
	 */
	@Override
	public List<String> getDeletedServices(String objectType, String serviceType) throws SQLException, CoreException  {
		String statementKey = getDeletedServicesKey();
		PreparedStatement  preparedStatement  = getPreparedStatement (statementKey);
		List<String> names;
		synchronized (connection) {
			// objectType fills the placeholder inside the subquery and serviceType fills the outer
			// SERVICE_TYPE filter, matching the order of the '?' marks in getDeletedServicesSQL.
			preparedStatement.setString(1, objectType);
			preparedStatement.setString(2, serviceType);
			ResultSet resultset = executeQuery(preparedStatement );
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedServicesKey(){
		if (isSQLServer) {
			return "PST_SVC_SQL_DELETE_QUERY";
		} else {
			if (isORACLE) {
				return"PST_SVC_ORA_DELETE_QUERY";
			}
			return "PST_SVC_DB2_DELETE_QUERY";
		}
	}
	
	private String getDeletedServicesSQL(){
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";
		} else {
			if (isORACLE) {
				return"select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";
			}
			return "select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";
		}
	}

	/**
	 * This is the folder variant of getDeletedADs, whose only placeholder is FOLDER_ID at the end
	 * of the query. The list is created before the lock and stays empty when executeQuery returns
	 * no result set.
	 */
	@Override
	public List<String> getDeletedADsForFolder(String folderId) throws SQLException, CoreException {
		List<String> names = new ArrayList<String>();
		String statementKey = getDeletedADsForFolderKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		synchronized (connection) {
			preparedStatement.setString(1, folderId);
			ResultSet resultset = executeQuery(preparedStatement);
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedADsForFolderKey(){
		if (isSQLServer) {
			return "PST_AD_SQL_DELETE_FOR_FOLDER_QUERY";
		} else {
			if (isORACLE) {
				return "PST_AD_ORA_DELETE_FOR_FOLDER_QUERY";
			}
			return "PST_AD_DB2_DELETE_FOR_FOLDER_QUERY";
		}
	}
	
	/**
	 * Appends FOLDER_ID = ? to the getDeletedADsSQL text; every other clause is unchanged.
	 */
	private String getDeletedADsForFolderSQL() {
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_AD.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";
		} else {
			if (isORACLE) {
				return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_AD.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";
			} else {
				return "select NAME from {$schema}.OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_AD.NAME =  (OBJ2.OBJ_ID CONCAT  '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";
			}
		}
	}

	/**
	 * This is the folder variant of getDeletedTableMaps, binding folderId to the single FOLDER_ID
	 * placeholder.
	 */
	@Override
	public List<String> getDeletedTableMapsForFolder(String folderId) throws SQLException, CoreException  {
		String statementKey = getDeletedTableMapsForFolderKey();
		PreparedStatement  preparedStatement  = getPreparedStatement (statementKey);
		List<String> names;
		synchronized (connection) {
			preparedStatement.setString(1, folderId);
			ResultSet resultset = executeQuery(preparedStatement );
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedTableMapsForFolderKey(){
		if (isSQLServer) {
			return "PST_TM_SQL_DELETE_FOR_FOLDER_QUERY";
		} else {
			if (isORACLE) {
				return "PST_TM_ORA_DELETE_FOR_FOLDER_QUERY";
			}
			return "PST_TM_DB2_DELETE_FOR_FOLDER_QUERY";
		}
	}
	
	private String getDeletedTableMapsForFolderSQL(){
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";
		} else {
			if (isORACLE) {
				return "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";
			} else {
				return "select NAME from {$schema}.OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";
			}
		}
	}

	/**
	 * This is the folder variant of getDeletedColumnMaps, binding folderId to the single FOLDER_ID
	 * placeholder.
	 */
	@Override
	public List<String> getDeletedColumnMapsForFolder(String folderId) throws SQLException, CoreException {
		String statementKey = getDeletedColumnMapsForFolderKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		List<String> names;
		synchronized (connection) {
			preparedStatement.setString(1, folderId);
			ResultSet resultset = executeQuery(preparedStatement);
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedColumnMapsForFolderKey(){
		if (isSQLServer) {
			return "PST_CM_SQL_DELETE_FOR_FOLDER_QUERY";
		} else {
			if (isORACLE) {
				return "PST_CM_ORA_DELETE_FOR_FOLDER_QUERY";
			}
			return "PST_CM_DB2_DELETE_FOR_FOLDER_QUERY";
		}
	}
	
	private String getDeletedColumnMapsForFolderSQL() {
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";
		} else {
			if (isORACLE) {
				return "select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";
			} else {
				return "select NAME from {$schema}.OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";
			}
		}
	}

	/**
	 * This is the folder variant of getDeletedServices, taking the same object type and service
	 * type plus the folder.
	 */
	@Override
	public List<String> getDeletedServicesForFolder(String objectType, String serviceType, String folderId)
			throws SQLException, CoreException  {
		String statementKey = getDeletedServicesForFolderKey();
		PreparedStatement  preparedStatement  = getPreparedStatement (statementKey);
		List<String> names;
		synchronized (connection) {
			// The three placeholders are, in order, the object type in the subquery, then
			// SERVICE_TYPE, then FOLDER_ID; these calls follow that order.
			preparedStatement.setString(1, objectType);
			preparedStatement.setString(2, serviceType);
			preparedStatement.setString(3, folderId);
			ResultSet resultset = executeQuery(preparedStatement );
			names = new ArrayList<String>();
			if (resultset != null) {
				while (resultset.next()) {
					names.add(resultset.getString(1));
				}
				resultset.close();
			}
		}
		
		return names;
	}
	
	private String getDeletedServicesForFolderKey(){
		if (isSQLServer) {
			return "PST_SVC_SQL_DELETE_FOR_FOLDER_QUERY";
		} else {
			if (isORACLE) {
				return"PST_SVC_ORA_DELETE_FOR_FOLDER_QUERY";
			}
			return "PST_SVC_DB2_DELETE_FOR_FOLDER_QUERY";
		}
	}
	
	private String getDeletedServicesForFolderSQL(){
		if (isSQLServer) {
			return "select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ3 OBJ3 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";
		} else {
			if (isORACLE) {
				return "select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";
			}
			return "select NAME from {$schema}.OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from {$schema}.PSTOBJ2 OBJ2 where {$schema}.OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";
		}
	}

	private String getAllCollectionsQueryKey() {
		if (isSQLServer)
			return "PST_COLLECTION3_QUERY";

		return "PST_COLLECTION2_QUERY";
	}

	/**
	 * Unlike the PSTOBJ queries, this one reads rows with SEQNO = 0.
	 */
	private String getAllCollectionsQuerySQL() {
		if (isSQLServer)
			return "select COLLECTION_ID, COLLECTION_NAME, MOD_USERID, MOD_DATETIME from {$schema}.PSTCOLLECTION3 where SEQNO = 0";

		return "select COLLECTION_ID, COLLECTION_NAME, MOD_USERID, MOD_DATETIME from {$schema}.PSTCOLLECTION2 where SEQNO = 0";
	}

	/**
	 * Executes the collection query and wraps the rows with CollectionColumnDefinition. The result
	 * set is left open for the caller to read through the wrapper.
	 */
	@Override
	public DirectoryResultsetWrapper<CollectionColumnDefinition> getAllCollections() throws SQLException, CoreException {
		String statementKey = getAllCollectionsQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		
		ResultSet resultset = executeQuery(preparedStatement);
		return new DirectoryResultsetWrapper<CollectionColumnDefinition>(new CollectionColumnDefinition(), resultset,
				getContext());
	}
	
	private String getAllArchveServersQueryKey() {
		if (isSQLServer)
			return "PST_ARCHIVESERVER3_QUERY";

		return "PST_ARCHIVESERVER2_QUERY";
	}

	/**
	 * Folds blank server names into 'LOCAL': NULL, '' and ' ' all map to it, and DISTINCT then
	 * keeps a single 'LOCAL' row. For example, names NULL, ' ' and 'S1' give the rows 'LOCAL' and
	 * 'S1'.
	 */
	private String getAllArchveServersQuerySQL() {
		if (isSQLServer)
			return "select DISTINCT CASE WHEN SERVNAME IS NULL THEN 'LOCAL' WHEN SERVNAME = '' THEN 'LOCAL' WHEN SERVNAME = ' ' THEN 'LOCAL' ELSE SERVNAME END SERVNAME from {$schema}.PSTARCVFILE3";

		return "select DISTINCT CASE WHEN SERVNAME IS NULL THEN 'LOCAL' WHEN SERVNAME = '' THEN 'LOCAL' WHEN SERVNAME = ' ' THEN 'LOCAL' ELSE SERVNAME END SERVNAME from {$schema}.PSTARCVFILE2";
	}

	@Override
	public DirectoryResultsetWrapper<ArchiveServerColumnDefinition> getAllArchiveServers() throws SQLException, CoreException {
		String statementKey = getAllArchveServersQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<ArchiveServerColumnDefinition>(new ArchiveServerColumnDefinition(), resultset,
					getContext());

		}

		return wrapper;
	}

	private String getArchiveServerCountQueryKey() {
		if (isSQLServer)
			return "PST_ARCHIVESERVER3_COUNT_QUERY";

		return "PST_ARCHIVESERVER2_COUNT_QUERY";
	}
	
	/**
	 * COUNT(DISTINCT SERVNAME) skips NULL names and counts the stored names as they are, without
	 * the 'LOCAL' folding of getAllArchveServersQuerySQL.
	 */
	private String getArchiveServerCountQuerySQL() {
		if (isSQLServer)
			return "select COUNT(DISTINCT SERVNAME) from {$schema}.PSTARCVFILE3";
		
		return "select COUNT(DISTINCT SERVNAME) from {$schema}.PSTARCVFILE2";
	}

	/**
	 * Delegates to the inherited executeCountQuery and returns its value unchanged.
	 */
	@Override
	public int getArchiveServerCount() throws SQLException, CoreException {
		String statementKey = getArchiveServerCountQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		return executeCountQuery(preparedStatement);
	}
	
	private String getAccessControlDomainCountQueryKey() {
		if (isSQLServer)
			return "PST_ACCESSCONTROLDOMAIN3_COUNT_QUERY";
		return "PST_ACCESSCONTROLDOMAIN2_COUNT_QUERY";
	}

	/**
	 * Access control domains are the PSTSEC rows whose SEC_NAME1 is 'S_PST_ACD'. Because that
	 * filter rules out NULL, COUNT(SEC_NAME1) counts every such row.
	 */
	private String getAccessControlDomainCountQuerySQL() {
		if (isSQLServer)
			return "select COUNT(SEC_NAME1) from {$schema}.PSTSEC3 where SEC_NAME1 = 'S_PST_ACD'";
		
		return "select COUNT(SEC_NAME1) from {$schema}.PSTSEC2 where SEC_NAME1 = 'S_PST_ACD'";
	}
	
	/**
	 * Runs executeCountQuery under the connection lock and returns its result.
	 */
	@Override
	public int getAccessControlDomainCount() throws SQLException, CoreException {
		String statementKey = getAccessControlDomainCountQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		int count;
		synchronized (connection) {
			count = executeCountQuery(preparedStatement);
		}
		
		return count;
	}
	
	private String getFileAccessDefinitionCountQueryKey() {
		if (isSQLServer)
			return "PST_FILEACCESSDEFINITION3_COUNT_QUERY";
		return "PST_FILEACCESSDEFINITION2_COUNT_QUERY";
	}

	/**
	 * File access definitions are the PSTSEC rows with SEC_TYPE '*'. The same filter selects the
	 * rows listed by getAllFileAccessDefinitionQuerySQL, so the count equals that list's length
	 * while the table is unchanged.
	 */
	private String getFileAccessDefinitionCountQuerySQL() {
		if (isSQLServer)
			return "select COUNT(*) from {$schema}.PSTSEC3 where SEC_TYPE = '*'";
		
		return "select COUNT(*) from {$schema}.PSTSEC2 where SEC_TYPE = '*'";
	}
	
	/**
	 * Runs executeCountQuery under the connection lock, in the same way as
	 * getAccessControlDomainCount.
	 */
	@Override
	public int getFileAccessDefinitionCount() throws SQLException, CoreException {
		String statementKey = getFileAccessDefinitionCountQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		int count;
		synchronized (connection) {
			count = executeCountQuery(preparedStatement);
		}
		
		return count;
	}

	private String getAllFileAccessDefinitionQueryKey() {
		if (isSQLServer) {
			return "PST_FILEACCESSDEFINITION3_QUERY";
		}
		return "PST_FILEACCESSDEFINITION2_QUERY";
	}
	
	/**
	 * Selects three columns that are read through PSTSecurityObjectColumnDefinition, which the
	 * access control domain list also uses.
	 */
	private String getAllFileAccessDefinitionQuerySQL() {
		if (isSQLServer) {
			return "select SEC_NAME1, SEC_NAME2, DESCRIPTION from {$schema}.PSTSEC3 where SEC_TYPE = '*'";
		}
		return "select SEC_NAME1, SEC_NAME2, DESCRIPTION from {$schema}.PSTSEC2 where SEC_TYPE = '*'";
	}

	/**
	 * Wraps the SEC_TYPE '*' rows from PSTSEC, leaving the result set open for the caller.
	 */
	@Override
	public DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> getAllFileAccessDefinitions() throws SQLException, CoreException {
		String statementKey = getAllFileAccessDefinitionQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition>(new PSTSecurityObjectColumnDefinition(),
					resultset, getContext());

		}

		return wrapper;
	}

	private String getAllAccessControlDomainQueryKey() {
		if (isSQLServer) {
			return "PST_ACCESSCONTROLDOMAIN3_QUERY";
		}
		return "PST_ACCESSCONTROLDOMAIN2_QUERY";
	}

	/**
	 * Uses the same filter as getAccessControlDomainCountQuerySQL, so the list and the count cover
	 * the same rows.
	 */
	private String getAllAccessControlDomainQuerySQL() {
		if (isSQLServer) {
			return "select SEC_NAME1, SEC_NAME2, DESCRIPTION from {$schema}.PSTSEC3 where SEC_NAME1 = 'S_PST_ACD'";
		}
		return "select SEC_NAME1, SEC_NAME2, DESCRIPTION from {$schema}.PSTSEC2 where SEC_NAME1 = 'S_PST_ACD'";
	}

	/**
	 * Wraps the access control domain rows in a DirectoryResultsetWrapper with the shared security
	 * column definition.
	 */
	@Override
	public DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> getAllAccessControlDomains() throws SQLException, CoreException {
		String statementKey = getAllAccessControlDomainQueryKey();
		PreparedStatement preparedStatement = getPreparedStatement(statementKey);
		DirectoryResultsetWrapper wrapper;
		synchronized (connection) {
			ResultSet resultset = executeQuery(preparedStatement);
			wrapper = new DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition>(new PSTSecurityObjectColumnDefinition(),
					resultset, getContext());

		}
		
		return wrapper;
	}
}
