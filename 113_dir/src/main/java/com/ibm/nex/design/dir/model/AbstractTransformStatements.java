package com.ibm.nex.design.dir.model;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.BuildContext;
import com.ibm.nex.database.common.ConnectionInformation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the statements on the tables of an Optim directory: the subclasses register the SQL
 * of each statement under its key in the SQL map; a statement is prepared once per connection,
 * with the schema placeholder replaced by the default schema of the directory connection.
 */
public abstract class AbstractTransformStatements {

	protected ConnectionInformation connectionInformation;

	protected Connection connection;

	/**
	 * Whether the directory is on SQL Server, whose tables carry the suffix 3.
	 */
	protected boolean isSQLServer;

	protected boolean isORACLE;

	/**
	 * The SQL of each statement by its key.
	 */
	protected Map<String, String> sqlMap = new HashMap<String, String>();

	private Map<String, PreparedStatement> preparedStatements = new HashMap<String, PreparedStatement>();

	private BuildContext context;

	public AbstractTransformStatements(ConnectionInformation connectionInformation, Connection connection, BuildContext context) {
		this.context = context;
		setConnectionInformation(connectionInformation, connection);
	}

	/**
	 * Sets the directory to read: the statements prepared on the former connection are closed and
	 * the vendor flags set from the vendor of the connection information.
	 */
	public void setConnectionInformation(ConnectionInformation connectionInformation, Connection connection) {
		// Closing comes first because the cached statements belong to the former connection. Left
		// in the map, getPreparedStatement would hand them out for the new one.
		closeStatements();
		this.connectionInformation = connectionInformation;
		this.connection = connection;
		// A null connection information clears both vendor flags, because equalsIgnoreCase of null
		// is false.
		String vendor = connectionInformation == null ? null : connectionInformation.getVendor();
		isSQLServer = VendorProfile.SQL_SERVER.getVendorName().equalsIgnoreCase(vendor);
		isORACLE = VendorProfile.ORACLE.getVendorName().equalsIgnoreCase(vendor);
	}

	public BuildContext getContext() {
		return context;
	}

	/**
	 * The statement of the key, prepared on first use.
	 * 
	 * @throws SQLException when no SQL is registered for the key or it cannot be prepared
	 */
	protected PreparedStatement getPreparedStatement(String statementKey) throws SQLException {
		PreparedStatement preparedStatement = preparedStatements.get(statementKey);
		if (preparedStatement == null) {
			String sql = sqlMap.get(statementKey);
			if (sql == null) {
				throw new SQLException("No statement registered for " + statementKey); //$NON-NLS-1$
			}
			// The schema is put into the SQL when the statement is prepared. A cached statement
			// therefore keeps the schema of its connection until setConnectionInformation empties
			// the cache.
			preparedStatement = connection.prepareStatement(sql.replace(TransformCommon.SCHEMA_TOKEN, getSchema()));
			preparedStatements.put(statementKey, preparedStatement);
		}
		return preparedStatement;
	}

	/**
	 * The schema of the directory tables: the default schema of the directory connection.
	 */
	protected String getSchema() {
		return connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
	}

	protected ResultSet executeQuery(PreparedStatement preparedStatement) throws SQLException {
		return preparedStatement.executeQuery();
	}

	/**
	 * The number in the first column of the first row of the query; 0 when there is no row.
	 */
	protected int executeCountQuery(PreparedStatement preparedStatement) throws SQLException {
		ResultSet resultSet = preparedStatement.executeQuery();
		try {
			// Only the first row is read. JDBC getInt gives 0 for SQL NULL, so a null count and an
			// empty result both give 0.
			return resultSet.next() ? resultSet.getInt(1) : 0;
		} finally {
			resultSet.close();
		}
	}

	private void closeStatements() {
		for (PreparedStatement preparedStatement : preparedStatements.values()) {
			try {
				// A failing close is logged and the loop goes on, so one bad statement does not
				// leave the others open. The map is cleared either way.
				preparedStatement.close();
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}
		preparedStatements.clear();
	}
}
