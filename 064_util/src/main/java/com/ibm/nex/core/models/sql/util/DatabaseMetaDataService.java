package com.ibm.nex.core.models.sql.util;

import java.sql.Connection;
import java.sql.SQLException;

import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.database.common.DatabaseConnection;

/**
 * The directory entity service (id <code>com.ibm.nex.core.models.logical.databaseMetaDataService</code>)
 * that reads the catalog of the database of its connection through a {@link DatabaseMetaDataQuery}.
 * The query is kept while the JDBC connection of the database connection stays the same.
 */
public class DatabaseMetaDataService extends AbstractEntityService {

	/**
	 * Kept for one JDBC connection and dropped once that connection is seen closed.
	 */
	private DatabaseMetaDataQuery databaseMetaDataQuery;

	/**
	 * Returns the query on the JDBC connection of the service's database connection, or null while
	 * that connection is not open.
	 */
	public synchronized DatabaseMetaDataQuery getDatabaseMetaDataQuery() throws SQLException {
		DatabaseConnection databaseConnection = getDatabaseConnection();
		if (databaseConnection == null) {
			return null;
		}
		Connection connection = databaseConnection.getConnection();
		if (connection == null || connection.isClosed()) {
			databaseMetaDataQuery = null;
			return null;
		}
		// Compared by identity: a new connection object gets a new query, even over the same
		// database.
		if (databaseMetaDataQuery == null || databaseMetaDataQuery.getConnection() != connection) {
			databaseMetaDataQuery = DatabaseMetaDataQueryManager.INSTANCE.getMetaDataQuery(connection, null);
		}
		return databaseMetaDataQuery;
	}
}
