package com.ibm.nex.datastore.ui;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Reads the tables and columns of a data source through the JDBC metadata of
 * its open connection.
 */
public class CustomSQLHelper {

	/**
	 * Connects the profile when it is not connected yet and returns its JDBC connection, or
	 * <code>null</code> when none could be opened.
	 */
	public static IConnection getIConnection(IConnectionProfile connectionProfile) throws CoreException {
		if (connectionProfile == null) {
			return null;
		}
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = connectionProfile.connect();
			if (status != null && status.getSeverity() == IStatus.ERROR) {
				throw new CoreException(status);
			}
		}
		IConnection connection = connectionProfile.createConnection("java.sql.Connection"); //$NON-NLS-1$
		if (connection == null || connection.getRawConnection() == null) {
			return null;
		}
		return connection;
	}

	/**
	 * Returns the names of the schemas of the data source.
	 */
	public static List<String> getSchemas(IConnection connection) throws SQLException {
		List<String> schemas = new ArrayList<String>();
		ResultSet resultSet = getConnection(connection).getMetaData().getSchemas();
		try {
			while (resultSet.next()) {
				schemas.add(resultSet.getString("TABLE_SCHEM")); //$NON-NLS-1$
			}
		} finally {
			resultSet.close();
		}
		return schemas;
	}

	/**
	 * Returns the names of the tables and views of the schema.
	 */
	public static List<String> getTables(String schemaName, DatabaseMetaData metaData) throws SQLException {
		if (metaData == null) {
			throw new SQLException("No open connection to the data source"); //$NON-NLS-1$
		}
		List<String> tables = new ArrayList<String>();
		ResultSet resultSet = metaData.getTables(null, schemaName, "%", new String[] { "TABLE", "VIEW" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try {
			while (resultSet.next()) {
				tables.add(resultSet.getString("TABLE_NAME")); //$NON-NLS-1$
			}
		} finally {
			resultSet.close();
		}
		return tables;
	}

	/**
	 * Returns the names of the columns of the table, in their order in the
	 * table.
	 */
	public static List<Object> getColumns(String schemaName, String tableName, DatabaseMetaData metaData) throws SQLException {
		if (metaData == null) {
			throw new SQLException("No open connection to the data source"); //$NON-NLS-1$
		}
		List<Object> columns = new ArrayList<Object>();
		ResultSet resultSet = metaData.getColumns(null, schemaName, tableName, "%"); //$NON-NLS-1$
		try {
			while (resultSet.next()) {
				columns.add(resultSet.getString("COLUMN_NAME")); //$NON-NLS-1$
			}
		} finally {
			resultSet.close();
		}
		return columns;
	}

	private static Connection getConnection(IConnection connection) throws SQLException {
		if (connection == null || !(connection.getRawConnection() instanceof Connection)) {
			throw new SQLException("No open connection to the data source"); //$NON-NLS-1$
		}
		return (Connection) connection.getRawConnection();
	}
}
