package com.ibm.nex.ddl.component;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Creates and checks the tables of a schema from DDL scripts.
 */
public interface DDLProvider {

	/**
	 * @return whether the schema holds all the named tables
	 */
	boolean hasTables(Connection connection, String schemaName, List<String> tables) throws SQLException;

	/**
	 * Runs the DDL script at the path so that the schema holds the named tables.
	 */
	void validateSchema(Connection connection, String schemaName, List<String> tables, String ddlPath, boolean create) throws SQLException;

	/**
	 * Runs the SQL statements of the script at the path.
	 */
	void executeSQL(Connection connection, String scriptPath) throws SQLException;
}
