/*
 * Runs under a progress monitor and stores its results in fields that the getters return
 * afterwards; they stay null before run, when run fails, or when a value is not found. Run
 * connects the profile if it is not yet connected, lists the schema's tables through JDBC
 * metadata, and passes the upper-cased names to the repository helper, which decides the directory
 * type. Only for a distributed directory does it then read two definition rows from an object
 * table and parse the name and the character set out of them. SQL errors and connection failures
 * leave run as an InvocationTargetException.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.repository.OptimDirectoryRepositoryHelper;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Reads the data of the Optim directory held in a schema of a database: its type (from the
 * tables of the schema), and for a distributed directory its name (row PSTDIR1/0001) and its
 * character set (row PSTDIR1/0003, <code>MULTIBYTEDB(T/F), UNICODEDB(T/F)</code>). A value that
 * cannot be read stays <code>null</code>.
 */
public class GetOptimDirectoryDataRunnable implements IRunnableWithProgress {

	private IConnectionProfile connectionProfile;
	private String schemaName;
	/**
	 * Output fields, set only by run.
	 */
	private OptimDirectoryType optimDirectoryType;
	private String optimDirectoryName;
	private CharacterSetType characterSetType;

	public GetOptimDirectoryDataRunnable(IConnectionProfile connectionProfile, String schemaName) {
		this.connectionProfile = connectionProfile;
		this.schemaName = schemaName;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		if (connectionProfile == null) {
			throw new InvocationTargetException(new IllegalArgumentException("The connection profile is null")); //$NON-NLS-1$
		}
		// The number of steps is not known; monitor.done in the finally block runs on success and
		// on each failure.
		monitor.beginTask(schemaName, IProgressMonitor.UNKNOWN);
		try {
			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				IStatus status = connectionProfile.connectWithoutJob();
				// A status that is not OK fails the run only if the profile is still not
				// connected, so a connection made with a warning goes on.
				if (!status.isOK() && connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
					throw new InvocationTargetException(status.getException(), status.getMessage());
				}
			}
			Connection connection = OptimDirectoryRepositoryHelper.getSharedInstance().getConnection(connectionProfile);
			if (connection == null) {
				throw new InvocationTargetException(null, "No connection for profile '" + connectionProfile.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			List<String> tableNames = getTableNames(connection.getMetaData());
			optimDirectoryType = OptimDirectoryRepositoryHelper.getSharedInstance().getOptimDirectoryType(tableNames);
			if (optimDirectoryType == OptimDirectoryType.DISTRIBUTED) {
				// The names were upper-cased when listed, so this check finds the table whatever
				// case the metadata used; PSTOBJ3 wins when both tables exist.
				String objectTable = tableNames.contains("PSTOBJ3") ? "PSTOBJ3" : "PSTOBJ2"; //$NON-NLS-1$ //$NON-NLS-2$
				optimDirectoryName = getName(queryDefinition(connection, objectTable, "0001")); //$NON-NLS-1$
				characterSetType = getCharacterSetType(queryDefinition(connection, objectTable, "0003")); //$NON-NLS-1$
			}
		} catch (SQLException e) {
			throw new InvocationTargetException(e);
		} finally {
			monitor.done();
		}
	}

	private List<String> getTableNames(DatabaseMetaData metaData) throws SQLException {
		List<String> tableNames = new ArrayList<String>();
		// A null catalog, name pattern and type list return tables of any name and type whose
		// schema matches schemaName as a pattern.
		ResultSet resultSet = metaData.getTables(null, schemaName, null, null);
		try {
			while (resultSet.next()) {
				String tableName = resultSet.getString("TABLE_NAME"); //$NON-NLS-1$
				if (tableName != null && !tableName.isEmpty()) {
					tableNames.add(tableName.toUpperCase());
				}
			}
		} finally {
			resultSet.close();
		}
		return tableNames;
	}

	private String queryDefinition(Connection connection, String objectTable, String objectName) throws SQLException {
		// The schema name is quoted so its case is kept as given; values are bound as parameters
		// below.
		String sql = "SELECT DEFINITION1 FROM \"" + schemaName + "\"." + objectTable //$NON-NLS-1$ //$NON-NLS-2$
				+ " WHERE OBJ_TYPE = ? AND OBJ_ID = ? AND OBJ_NAME = ?"; //$NON-NLS-1$
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			statement.setString(1, "S"); //$NON-NLS-1$
			statement.setString(2, "PSTDIR1"); //$NON-NLS-1$
			statement.setString(3, objectName);
			ResultSet resultSet = statement.executeQuery();
			try {
				// Only the first matching row is read; no row gives null, which both parsers below
				// turn into a null result.
				return resultSet.next() ? resultSet.getString(1) : null;
			} finally {
				resultSet.close();
			}
		} finally {
			statement.close();
		}
	}

	/**
	 * The name is the first part of the definition <code>(name,UUID)</code>.
	 */
	private String getName(String definition) {
		if (definition == null || definition.trim().isEmpty()) {
			return null;
		}
		// The parentheses and the comma all act as delimiters, so "( DIR1 , abc )" yields the
		// token " DIR1 ", trimmed to "DIR1".
		StringTokenizer tokenizer = new StringTokenizer(definition.trim(), "(,)"); //$NON-NLS-1$
		return tokenizer.hasMoreTokens() ? tokenizer.nextToken().trim() : null;
	}

	private CharacterSetType getCharacterSetType(String definition) {
		if (definition == null) {
			return null;
		}
		// Whitespace is dropped and the text upper-cased, so "unicodedb( t )" still matches;
		// Unicode is tested first, so "MULTIBYTEDB(T),UNICODEDB(T)" gives UNICODE,
		// "MULTIBYTEDB(T),UNICODEDB(F)" gives MULTIBYTE, and no T flag gives SINGLE_BYTE.
		String encoding = definition.replaceAll("\\s", "").toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$
		if (encoding.contains("UNICODEDB(T)")) { //$NON-NLS-1$
			return CharacterSetType.UNICODE;
		}
		if (encoding.contains("MULTIBYTEDB(T)")) { //$NON-NLS-1$
			return CharacterSetType.MULTIBYTE;
		}
		return CharacterSetType.SINGLE_BYTE;
	}

	public OptimDirectoryType getOptimDirectoryType() {
		return optimDirectoryType;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public CharacterSetType getCharacterSetType() {
		return characterSetType;
	}
}
