/*
 * Declares how the catalog of one database is read. The connection comes either from a connection
 * profile through setConnectionProfile, or from setConnection with a JDBC connection. The query
 * also holds a database name and a diagnostic chain, each with a getter and setter. Catalog
 * lookups take a schema and a table and return either a result set wrapper or a list of names. Raw
 * statements and keyed prepared statements are handed out beside them, with methods to close
 * result sets and prepared statements.
 */
package com.ibm.nex.core.models.sql.util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Reads the catalog of a database through a connection profile: schemas, tables and their
 * types, columns, keys and indexes, each as a wrapper over the driver's result set.
 */
public interface DatabaseMetaDataQuery {

	/**
	 * Of the connection methods, only this one, isRawConnectionConnected and connect declare
	 * CoreException.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) throws CoreException;

	public IndexInfoResultsetWrapper getIndexInfo(String schemaName, String tableName);

	public SchemaResultsetWrapper getSchemas();

	public void closeResultSet(ResultSet resultSet);

	public void closePreparedStatement(PreparedStatement statement);

	public ColumnResultsetWrapper getColumns(String schemaName, String tableName);

	/**
	 * Unlike the other lookups it takes an array of table types, so one call can ask for several
	 * kinds of table.
	 */
	public TableResultsetWrapper getTables(String schemaName, String tableNamePattern, DatabaseTableTypesEnum[] tableTypes);

	public PrimaryKeysResultsetWrapper getPrimaryKeyInfo(String schemaName, String tableName);

	public KeyResultsetWrapper getForeignKeys(String schemaName, String tableName);

	public KeyResultsetWrapper getUniqueConstraints(String schemaName, String tableName);

	public KeyResultsetWrapper customizedGetForeignKeys(String schemaName, String tableName);

	public KeyResultsetWrapper customizedGetUniqueConstraints(String schemaName, String tableName);

	public Connection getConnection();

	public IConnectionProfile getConnectionProfile();

	public DiagnosticChain getDiagnosticChain();

	public void setDiagnosticChain(DiagnosticChain diagnosticChain);

	public String getDatabaseName();

	public DatabaseMetaData getMetaData();

	public boolean isRawConnectionConnected() throws CoreException;

	public void connect() throws CoreException;

	public List<String> getActualTables(String schemaName, String tableName);

	public boolean isSynonym(String schemaName, String objectName);

	public boolean isAlias(String schemaName, String objectName);

	public boolean isView(String schemaName, String objectName);

	public void setDatabaseName(String databaseName);

	public void setConnection(Connection connection);

	public List<String> getExtendedObjectNames(String schemaName, DatabaseTableTypesEnum type);

	/**
	 * Takes a key string rather than an SQL string; SQLException is declared and left to the
	 * caller.
	 */
	public PreparedStatement getPreparedStatement(String statementKey) throws SQLException;

	public Statement getStatement() throws SQLException;

	public DatabaseTableTypesEnum getTableType(String schemaName, String tableName);

	public String toStoredCase(String identifier) throws SQLException;

	public List<String> getVirtualTables(String schemaName, String tableName, DatabaseTableTypesEnum tableType);

	/**
	 * The number of tables of each type in the schema.
	 */
	public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(String schemaName, DatabaseTableTypesEnum[] tableTypes);
}
