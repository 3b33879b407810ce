/*
 * Wraps JDBC DatabaseMetaData lookups for a data tools connection profile, or for a Connection
 * supplied directly. Each lookup returns a result-set wrapper, and SQL failures go into an EMF
 * diagnostic chain or the plugin log instead of being thrown. setConnectionProfile, or
 * setConnection plus setDatabaseName, must run first to fill connection and metaData. While
 * metaData is null, every lookup returns null, false or its default. Per-connection caches keyed
 * "schema.table" hold prepared statements, resolved object types and pre-read key wrappers.
 * getActualTables and changeAllToTables combine getTableType with subclass hooks to resolve views,
 * synonyms and aliases to base tables.
 */
package com.ibm.nex.core.models.sql.util;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.models.ExtendedDiagnostic;
import com.ibm.nex.core.models.logical.LogicalModelPlugin;
import com.ibm.nex.core.models.logical.Messages;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Subclasses supply the three getBaseTablesFor hooks and may override setAdditionalProperties,
 * postInitialize and the escape-string hooks.
 */
public abstract class AbstractDatabaseMetaDataQuery implements DatabaseMetaDataQuery {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010 \ufffd Copyright Sample\ufffd Holdings 2018";

	/**
	 * Set only by setConnectionProfile. connect and initialize read it to open or reuse the
	 * managed connection.
	 */
	protected IConnectionProfile connectionProfile;

	/**
	 * Once this is non-null, initialize and connect no longer touch the profile, so it stays the
	 * working connection until setConnection replaces it.
	 */
	protected Connection connection;

	/**
	 * Filled from the shared Database model at the end of initialize, or by setDatabaseName.
	 * initialize refuses to reuse an existing connection while this is null.
	 */
	private String databaseName = null;

	/**
	 * Every lookup method checks this first and returns null or false when it is unset.
	 */
	protected DatabaseMetaData metaData;

	/**
	 * Defaults to a fresh ExtendedDiagnostic. setDiagnosticChain may replace it with null, which
	 * is why most catch blocks test it before adding.
	 */
	protected DiagnosticChain diagnosticChain = new ExtendedDiagnostic();

	/**
	 * Starts empty here. getPreparedStatement throws IllegalStateException for any key this map
	 * lacks.
	 */
	protected Map<String,String> sqlMap = new HashMap<String,String>();
	
	// It is assumed that the same connection will be used throughout
	// the lifetime of this class, unless setConnectionProfile() is called again
	// The same prepared statement could therefore be used several times after it
	// is created
	private Map<String,PreparedStatement> statementCache = new HashMap<String,PreparedStatement>();
	
	/**
	 * Written by getTableType, isSynonym, isAlias and isView, and only when both name parts are
	 * non-empty. initialize clears it.
	 */
	private Map<String,DatabaseTableTypesEnum> tableTypesCache = new HashMap<String,DatabaseTableTypesEnum>();
	
	// cache key is composed of schema name and table name
	private Map<String,ExportedKeysResultsetWrapper> exportedKeysResultsetWrapperCache = new HashMap<String,ExportedKeysResultsetWrapper>();
	/**
	 * Filled only by cacheImportedKeysResultsetWrapper and read only by customizedGetForeignKeys.
	 * The key is the exact "schema.table" text passed in, so quoting and case must match.
	 */
	private Map<String,ImportedKeysResultsetWrapper> importedKeysResultsetWrapperCache = new HashMap<String,ImportedKeysResultsetWrapper>();
		
	/**
	 * Created lazily by getStatement and reused. Unlike the maps above, initialize does not clear
	 * it.
	 */
	private Statement statement = null;
	
	@Override
	public void setConnectionProfile(IConnectionProfile connectionProfile) throws CoreException {
		this.connectionProfile = connectionProfile;
		// Clears the caches, then connects or reuses the existing connection. Any failure surfaces
		// as a CoreException.
		initialize();
	}
	
	/**
	 * initialize calls this right after taking the raw connection and before its null check, so an
	 * override can receive null. setConnection calls it only while databaseName is still null.
	 */
	protected void setAdditionalProperties(Connection connection) {
	    //no-op
	}

	@Override
	public IndexInfoResultsetWrapper getIndexInfo(
			String schemaName,
			String tableName) {

		if (metaData == null) {
			return null;
		}

		ResultSet resultSet = null;

		try {
			// The quotes are stripped but wildcards are not escaped, because JDBC getIndexInfo
			// takes a literal table name rather than a pattern.
			schemaName = removeQuotes(schemaName);
            tableName = removeQuotes(tableName);
            resultSet = metaData.getIndexInfo(
			    null,
				schemaName,
				tableName,
				false,
				true);
			// The wrapper owns the open result set, and the caller must close it.
			return new IndexInfoResultsetWrapper(resultSet, diagnosticChain);

		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
			}

			return null;
		} 
	}

	/**
	 * Called only at the end of setConnection. initialize does not call it.
	 */
	protected void postInitialize() {
		
	}

	private void initialize() throws CoreException {
		// clear the connection-related caches when connection profile is changed
		statementCache.clear();
	    tableTypesCache.clear();
	    exportedKeysResultsetWrapperCache.clear();
	    importedKeysResultsetWrapperCache.clear();
	    
		// A connection kept from setConnection or an earlier call is reused as-is. That path needs
		// databaseName, because the shared Database lookup below is skipped.
		if (connection != null) {
			// used by the setConnection method or called with this connection profile previously
			// if the database name is not set, it's not possible to go forward
			if (databaseName == null) {
				throw new IllegalStateException("The databaseName property is not set");
			}
			return;
		}
		// used when the connection is not set directly by the setConnection method
		IManagedConnection managedConnection = null;
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			managedConnection = connectionProfile.getManagedConnection(Connection.class.getName());
		} else {
			// The managed connection is fetched before the status is checked. A non-OK status
			// still throws, even when the profile ended up connected.
			IStatus status = connectionProfile.connectWithoutJob();
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				managedConnection = connectionProfile.getManagedConnection(Connection.class.getName());
			}
			if (!status.isOK()) {
				throw new CoreException(status);
			}
		}
		
		if (managedConnection == null) {
			String message = MessageFormat.format(Messages.AbstractDatabaseMetaDataQuery_unableToGetManagedConnection, connectionProfile.getName());
			IStatus errorStatus = LogicalModelPlugin.createErrorStatus(message);
			diagnosticChain.add(BasicDiagnostic.toDiagnostic(errorStatus));			
			throw new CoreException(errorStatus);
		}
		
        IConnection dtpConnection = managedConnection.getConnection();
		// The raw DTP connection object is cast to a JDBC Connection. From here on all queries use
		// it.
		connection = (Connection) dtpConnection.getRawConnection();
		setAdditionalProperties(connection);
		if (connection == null) {
			String message = MessageFormat.format(Messages.AbstractDatabaseMetaDataQuery_unableToGetManagedConnection, connectionProfile.getName());
			IStatus errorStatus = LogicalModelPlugin.createErrorStatus(message);
			diagnosticChain.add(BasicDiagnostic.toDiagnostic(errorStatus));			
			throw new CoreException(errorStatus);
		}

		try {
			// If this fails, connection is already set but metaData is not, so the lookup methods
			// keep returning null.
			metaData = connection.getMetaData();
		} catch (SQLException e) {
		    if (diagnosticChain != null) {
		        diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
		    }
		    
		    String message = Messages.AbstractDatabaseMetaDataQuery_unableToGetDatabaseMetaData;
		    throw new CoreException(new Status(
		    		IStatus.ERROR,
		    		"com.ibm.nex.core.models.logical",
		    		message,
		    		e));
		}

		// A second managed connection of type ConnectionInfo exposes the shared Database model.
		// Only its name is taken from it.
		IManagedConnection connectionInfoManagedConnection = connectionProfile.getManagedConnection(ConnectionInfo.class.getName());
		if (connectionInfoManagedConnection == null) {
			String message = MessageFormat.format(
					Messages.AbstractDatabaseMetaDataQuery_unableToGetManagedConnection,
					connectionProfile.getName());
			IStatus errorStatus = LogicalModelPlugin.createErrorStatus(message);
			diagnosticChain.add(BasicDiagnostic.toDiagnostic(errorStatus));			
			throw new CoreException(errorStatus);
		}
		ConnectionInfo connectionInfo = (ConnectionInfo)connectionInfoManagedConnection.getConnection().getRawConnection();

		Database sharedDatabase = connectionInfo.getSharedDatabase();
		if (sharedDatabase == null) {
			String message = MessageFormat.format(Messages.DatabaseInfo_dbDefinitionNotFound, connectionProfile.getName());
			IStatus errorStatus = LogicalModelPlugin.createErrorStatus(message);
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(errorStatus));
			}
			throw new CoreException(errorStatus);
		}

		// This is the last step, so databaseName is updated only when every earlier step
		// succeeded.
		databaseName = sharedDatabase.getName();
	}

	@Override
	public SchemaResultsetWrapper getSchemas() {
		
		if (metaData == null) {
			return null;
		}

		ResultSet resultSet = null;
		
		try {
			// Unlike the other lookups, this one also prints the stack trace before recording the
			// diagnostic.
			resultSet = metaData.getSchemas();
			return new SchemaResultsetWrapper(resultSet, diagnosticChain);

		} catch (SQLException e) {
			e.printStackTrace();

			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
			}
			
			closeResultSet(resultSet);

			return null;
		}
	}

	@Override
	public void closeResultSet(ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (SQLException e) {
				// no-op
			}
		}

	}

	@Override
	public void closePreparedStatement(PreparedStatement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				// no-op
			}
		}

	}
	
	@Override
	public ColumnResultsetWrapper getColumns(
			String schemaName,
			String tableName) {

		if (metaData == null) {
			return null;
		}

		ResultSet resultSet = null;

		try {
			schemaName = removeQuotes(schemaName);
            tableName = removeQuotes(tableName);
            // JDBC getColumns takes schema and table patterns, so escapeName makes "_" and "%" in
            // real names match literally. A null column pattern returns every column.
            resultSet = metaData.getColumns(
				null,
				escapeName(schemaName),
				escapeName(tableName),
				null);
			return new ColumnResultsetWrapper(resultSet, diagnosticChain);

		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
			}

			closeResultSet(resultSet);

			return null;
		} 
	}

	@Override
	public TableResultsetWrapper getTables(
			String schemaName,
			String tableNamePattern,
			DatabaseTableTypesEnum[] tableTypes) {

		if (metaData == null) {
			return null;
		}

		// tableNamePattern only has its escape string doubled, so "%" and "_" stay wildcards.
		// getVirtualTables relies on this when it passes "%".
		schemaName = removeQuotes(schemaName);
		tableNamePattern = removeQuotes(tableNamePattern);
		ResultSet resultSet = null;
		
		try {
			// A null tableTypes array is passed to JDBC as null, which asks for every table type.
			if (tableTypes != null) {
				List<String> typeList = new ArrayList<String>();
				for (DatabaseTableTypesEnum tableType : tableTypes) {
					typeList.add(tableType.getName());
				}
				resultSet = metaData.getTables(
					null,
					escapeName(schemaName),
					escapeDatabaseEscapeString(tableNamePattern),
					typeList.toArray(new String[0]));
			} else {
				resultSet = metaData.getTables(
					null,
					escapeName(schemaName),
					escapeDatabaseEscapeString(tableNamePattern),
					null);

			}
			return new TableResultsetWrapper(resultSet, diagnosticChain);
		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));				
			}

			closeResultSet(resultSet);

			return null;
		}
	}

	@Override
	public PrimaryKeysResultsetWrapper getPrimaryKeyInfo(
			String schemaName,
			String tableName) {
		
		if (metaData == null) {
			return null;
		}

		ResultSet resultSet  = null;
		
		try {
			schemaName = removeQuotes(schemaName);
			tableName = removeQuotes(tableName);
			// JDBC getPrimaryKeys takes literal names, so only the quotes are removed and nothing
			// is escaped.
			resultSet = metaData.getPrimaryKeys(
				null,
				schemaName,
				tableName);
			return new PrimaryKeysResultsetWrapper(resultSet, diagnosticChain);
		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));				
			}

			closeResultSet(resultSet);

			return null;
		}
	}

	@Override
	public KeyResultsetWrapper getForeignKeys(
			String schemaName,
			String tableName) {
		
		if (metaData == null) {
			return null;
		}

		ResultSet resultSet = null;
		
		try {
			// Imported keys are the foreign keys declared on this table, each pointing at another
			// table's key.
			resultSet = metaData.getImportedKeys(
					null, 
					removeQuotes(schemaName),
					removeQuotes(tableName));
			return new ImportedKeysResultsetWrapper(resultSet, diagnosticChain);
		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));				
			}

			closeResultSet(resultSet);

			return null;
		}
	}
	
	@Override
	public KeyResultsetWrapper getUniqueConstraints(
			String schemaName,
			String tableName) {
		
		if (metaData == null) {
			return null;
		}

		ResultSet resultSet = null;
		
		try {
			// Exported keys are the foreign keys in other tables that reference this table's keys.
			// That is why this method reports them as unique constraints.
			resultSet = metaData.getExportedKeys(
					null, 
					removeQuotes(schemaName),
					removeQuotes(tableName));
			return new ExportedKeysResultsetWrapper(resultSet, diagnosticChain);
		} catch (SQLException e) {
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));				
			}

			closeResultSet(resultSet);

			return null;
		}
	}

	/**
	 * This is a cache lookup only and never queries the database. It returns null when a name is
	 * empty or nothing was cached for the exact "schema.table" key.
	 */
	@Override
	public KeyResultsetWrapper customizedGetForeignKeys(
			String schemaName,
			String tableName) {
		if ( (schemaName == null || schemaName.isEmpty()) || (tableName == null || tableName.isEmpty()) ) {
			return null;
		}
		String key = String.format("%s.%s", schemaName, tableName);
		return importedKeysResultsetWrapperCache.get(key);
	}

	/**
	 * Cache the ImportedKeysResultsetWrapper for reuse later.
	 * 
	 * @param schemaName
	 * @param tableName
	 * @param resultsetWrapper
	 */
	protected void cacheImportedKeysResultsetWrapper(
			String schemaName, 
			String tableName, 
			ImportedKeysResultsetWrapper resultsetWrapper) {
		// The rows are read into the wrapper, and its result set is closed and cleared before
		// caching, so the cached object holds no open cursor. With an empty name part the rows are
		// still read and closed, but nothing is cached.
		if (resultsetWrapper != null) {
			resultsetWrapper.readAndCloseResultSet();
			resultsetWrapper.setResultset(null);
			if ( !(schemaName == null || schemaName.isEmpty()) && !(tableName == null || tableName.isEmpty()) ) {
				String key = String.format("%s.%s", schemaName, tableName);
				importedKeysResultsetWrapperCache.put(key, resultsetWrapper);
			}
		}
	}
	
	/**
	 * Cache-only counterpart of getUniqueConstraints. It is filled by
	 * cacheExportedKeysResultsetWrapper under the same "schema.table" key rules.
	 */
	@Override
	public KeyResultsetWrapper customizedGetUniqueConstraints(
			String schemaName,
			String tableName) {
		if ( (schemaName == null || schemaName.isEmpty()) || (tableName == null || tableName.isEmpty()) ) {
			return null;
		}
		String key = String.format("%s.%s", schemaName, tableName);
		return exportedKeysResultsetWrapperCache.get(key);
	}
	
	/**
	 * Cache the ExportedKeysResultsetWrapper for reuse later.
	 * 
	 * @param schemaName
	 * @param tableName
	 * @param resultsetWrapper
	 */
	protected void cacheExportedKeysResultsetWrapper(
			String schemaName, 
			String tableName, 
			ExportedKeysResultsetWrapper resultsetWrapper) {
		// Mirrors cacheImportedKeysResultsetWrapper for exported keys, including closing the
		// result set before storing.
		if (resultsetWrapper != null) {
			resultsetWrapper.readAndCloseResultSet();
			resultsetWrapper.setResultset(null);
			if ( !(schemaName == null || schemaName.isEmpty()) && !(tableName == null || tableName.isEmpty()) ) {
				String key = String.format("%s.%s", schemaName, tableName);
				exportedKeysResultsetWrapperCache.put(key, resultsetWrapper);
			}
		}
	}



	@Override
	public Connection getConnection() {
		return connection;
	}	
	
	@Override
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	@Override
	public DiagnosticChain getDiagnosticChain() {
		return diagnosticChain;
	}

	@Override
	public void setDiagnosticChain(DiagnosticChain diagnosticChain) {
		this.diagnosticChain = diagnosticChain;
	}

	@Override
	public String getDatabaseName() {

		return databaseName;
	}
	
	/**
	 * isSynonym, isAlias and isView read metadata through this getter instead of the field.
	 */
	public DatabaseMetaData getMetaData() {
		return metaData;
	}

	
	/**
	 * Returns the value indicating whether the raw connection is
	 * connected to the database.
	 * 
	 * @return <code>true</code> if the raw connection is set and not closed
	 *  
	 * @throws CoreException
	 *             If there is a problem getting the status of the raw
	 *             connection.
	 */
	@Override
	public boolean isRawConnectionConnected() throws CoreException {

		// Without a connection the answer is false and no exception is thrown. Only a failing
		// isClosed call raises a CoreException.
		if (connection != null) {
			try {
				return !connection.isClosed();
			} catch (SQLException e) {
				if (diagnosticChain != null) {
					diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
				}

				String message = Messages.AbstractDatabaseMetaDataQuery_unableToGetDatabaseMetaData;
				throw new CoreException(new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.models.logical",
						message, 
						e));
			}
		}

		return false;
	}

	/**
	 * Connects to the database using the connection profile, unless a
	 * connection is already set. If the connection profile is not
	 * disconnected, it is disconnected first.
	 * 
	 * @throws CoreException
	 *             If there was a problem connecting to the database.
	 */
	@Override
	public void connect() throws CoreException {

		if (connection != null) {
			return;
		}
		
		// If disconnect reports a non-OK status, connect returns without initializing and without
		// an error.
		if (connectionProfile != null && connectionProfile.getConnectionState() != IConnectionProfile.DISCONNECTED_STATE) {
			IStatus disconnectStatus = connectionProfile.disconnect();
			if (disconnectStatus.isOK()) {
				initialize();
			}
		} else {
			// With a null profile and no connection, connect does nothing.
			if (connectionProfile != null) {
				initialize();
			}
		}
	}
	
	/**
	 * Null becomes "" and other names are trimmed, for example " ORDERS " becomes "ORDERS".
	 * Callers can therefore format "schema.name" without null checks.
	 */
	protected String normalizeName(String name) {
		if (name == null) {
			name = "";
		} else {
			name = name.trim();
		}
		
		return name;
	}
	
	/**
	 * Get the actual tables to which the specified schemaName and tableName evaluates.
	 * If the specified schemaName and tableName is a VIEW, ALIAS or SYNONYM, the actual tables
	 * it can reference may be more than one.
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return The list of actual tables specified in the format of schema.table
	 */	
	@Override
	public final List<String> getActualTables(String schemaName, String tableName) {
		schemaName = normalizeName(schemaName);
		tableName = normalizeName(tableName);
		
		List<DatabaseObject> initialList = new ArrayList<>();
		// The type is passed as null, so changeAllToTables looks it up through getTableType.
		initialList.add(new DatabaseObject(schemaName, tableName, null));
		List<DatabaseObject> tables = changeAllToTables(initialList);
		
		List<String> actualTables = new ArrayList<>();
		if (tables != null && tables.size() > 0) {
			for (DatabaseObject table : tables) {
				if (table != null) {
					String schema = table.getSchemaName();
					String name = table.getObjectName();
					// Entries with an empty schema or name are dropped, not formatted as "S." or
					// ".T".
					if ( !(schema == null || schema.isEmpty()) && !(name == null || name.isEmpty()) ) {
						actualTables.add(String.format("%s.%s", schema, name));
					}
				}
			}
		}
		
		// When resolution finds nothing, the normalized input is returned. The list is therefore
		// never empty; for example, an unknown S.X yields ["S.X"].
		if (actualTables.isEmpty()) {
			actualTables.add(String.format("%s.%s", schemaName, tableName));
		}
		return actualTables;
	}
	
	/**
	 * Change all views and synonyms and aliases to tables.
	 * Each one of them may ultimately reference more than one table.
	 * 
	 * @param initialList The initial list which may contain views and synonyms and aliases
	 * @return DatabaseObject list which do not contain any views and synonyms and aliases
	 */
	protected final List<DatabaseObject> changeAllToTables(List<DatabaseObject> initialList) {
		List<DatabaseObject> tables = new ArrayList<>();
		if (initialList != null) {			
			for (DatabaseObject obj : initialList) {
				if (obj != null) {
					DatabaseTableTypesEnum type = obj.getType();
					if (type != null) {
						// A type already known on the object skips the database lookup. Any type
						// other than VIEW, SYNONYM or ALIAS is kept as a table.
						if (type == DatabaseTableTypesEnum.VIEW) {
							tables.addAll(getBaseTablesForView(obj.getSchemaName(), obj.getObjectName()));
						} else if (type == DatabaseTableTypesEnum.SYNONYM) {
							tables.addAll(getBaseTablesForSynonym(obj.getSchemaName(), obj.getObjectName()));
						} else if (type == DatabaseTableTypesEnum.ALIAS) {
							tables.addAll(getBaseTablesForAlias(obj.getSchemaName(), obj.getObjectName()));
						} else {
							tables.add(obj);
						}
					} else {
						type = getTableType(obj.getSchemaName(), obj.getObjectName());
						// The resolved type is written back onto the caller's object, so the
						// object keeps it after this method returns.
						obj.type = type;
						switch (type) {
							case TABLE:
								tables.add(obj);
								break;
							case VIEW:
								tables.addAll(getBaseTablesForView( obj.getSchemaName(), obj.getObjectName()));
								break;
							case SYNONYM:
								tables.addAll(getBaseTablesForSynonym(obj.getSchemaName(), obj.getObjectName()));
								break;
							case ALIAS:
								tables.addAll(getBaseTablesForAlias(obj.getSchemaName(), obj.getObjectName()));
								break;
							default:
								tables.add(obj);
						}
					}
				} 
			}			
			return tables;
		} else {
			return tables;
		}
	}
	
	@Override
	public boolean isSynonym(String schemaName, String objectName) {
		// 1st, try to get it from the cache
		String key = null;
		// On a cache hit, any cached type answers the question: a cached VIEW makes this return
		// false without a query.
		if ( !(schemaName == null || schemaName.isEmpty()) && !(objectName == null || objectName.isEmpty()) ) {
			key = String.format("%s.%s", schemaName, objectName);
			DatabaseTableTypesEnum type = tableTypesCache.get(key);
			if (type != null) {
				if (type == DatabaseTableTypesEnum.SYNONYM) {
					return true;
				} else {
					return false;
				}
			}
		}
		
		boolean isSynonym = false;
		DatabaseMetaData metaData = getMetaData();
		ResultSet rs = null;
		if (metaData != null) {
			try {
				String[] types = new String[] { DatabaseTableTypesEnum.SYNONYM.getLiteral() };				
				// JDBC getTables is asked only for the synonym type. Any row at all means the
				// object is a synonym.
				rs = metaData.getTables(null, removeQuotes(escapeName(schemaName)), removeQuotes(escapeName(objectName)), types);
				if (rs != null && rs.next()) {
					isSynonym = true;
					// put it into the cache
					if (key != null) {
						// Only positive answers are cached, so a name that is not a synonym is
						// queried again on every call.
						tableTypesCache.put(key, DatabaseTableTypesEnum.SYNONYM);
					}
				}							
			} catch (SQLException e) {
				// Errors are logged, not added to the diagnostic chain, and the method returns
				// false.
				LogicalModelPlugin.getDefault().logErrorMessage(e);
			} finally {
				closeResultSet(rs);
			}
		}
		
		return isSynonym;
	}
	
	/**
	 * changeAllToTables passes the result straight to addAll, so an override must return a list,
	 * never null.
	 */
	protected abstract List<DatabaseObject> getBaseTablesForSynonym(String schemaName, String objectName);
	
	@Override
	public boolean isAlias(String schemaName, String objectName) {
		// 1st, try to get it from the cache
		String key = null;
		// Same cache rule as isSynonym: a cached type other than ALIAS returns false without a
		// query.
		if ( !(schemaName == null || schemaName.isEmpty()) && !(objectName == null || objectName.isEmpty()) ) {
			key = String.format("%s.%s", schemaName, objectName);
			DatabaseTableTypesEnum type = tableTypesCache.get(key);
			if (type != null) {
				if (type == DatabaseTableTypesEnum.ALIAS) {
					return true;
				} else {
					return false;
				}
			}
		}
		
		boolean isAlias = false;
		DatabaseMetaData metaData = getMetaData();
		ResultSet rs = null;
		if (metaData != null) {
			try {
				String[] types = new String[] { DatabaseTableTypesEnum.ALIAS.getLiteral() };				
				rs = metaData.getTables(null, removeQuotes(escapeName(schemaName)), removeQuotes(escapeName(objectName)), types);
				if (rs != null && rs.next()) {
					isAlias = true;
					// put it into the cache
					if (key != null) {
						tableTypesCache.put(key, DatabaseTableTypesEnum.ALIAS);
					}
				}							
			} catch (SQLException e) {
				LogicalModelPlugin.getDefault().logErrorMessage(e);
			} finally {
				closeResultSet(rs);
			}
		}
		
		return isAlias;
	}
	
	/**
	 * Same contract as getBaseTablesForSynonym: it must return a non-null list of base objects for
	 * the alias.
	 */
	protected abstract List<DatabaseObject> getBaseTablesForAlias(String schemaName, String objectName);
	
	@Override
	public boolean isView(String schemaName, String objectName) {
		// 1st, try to get it from the cache 
		String key = null;
		// Same cache rule as isSynonym, applied to VIEW.
		if ( !(schemaName == null || schemaName.isEmpty()) && !(objectName == null || objectName.isEmpty()) ) {
			key = String.format("%s.%s", schemaName, objectName);
			DatabaseTableTypesEnum type = tableTypesCache.get(key);
			if (type != null) {
				if (type == DatabaseTableTypesEnum.VIEW) {
					return true;
				} else {
					return false;
				}
			}
		}
		
		boolean isView = false;
		DatabaseMetaData metaData = getMetaData();
		ResultSet resultSet = null;
		if (metaData != null) {
			try {
				String[] types = new String[] { DatabaseTableTypesEnum.VIEW.getLiteral() };				
				resultSet = metaData.getTables(null, removeQuotes(escapeName(schemaName)), removeQuotes(escapeName(objectName)), types);
				if (resultSet != null && resultSet.next()) {
					isView = true;
					// put it into the cache
					if (key != null) {
						tableTypesCache.put(key, DatabaseTableTypesEnum.VIEW);
					}
				}
			} catch (SQLException e) {
				LogicalModelPlugin.getDefault().logErrorMessage(e);
			} finally {
				// Closes the result set inline so that close errors are logged. closeResultSet
				// would ignore them.
				if (resultSet != null) {
					try {
						resultSet.close();
					} catch (SQLException e) {
						LogicalModelPlugin.getDefault().logErrorMessage(e);
					}
				}
			}
		}
		
		return isView;
	}

	/**
	 * Same contract as the other hooks: it must return a non-null list of the tables the view
	 * reads.
	 */
	protected abstract List<DatabaseObject> getBaseTablesForView(String schemaName, String objectName);
	

	@Override
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
		
	}

	@Override
	public void setConnection(Connection connection) {
		
		// Unlike setConnectionProfile, this clears no caches. Statements prepared on a previous
		// connection stay in statementCache.
		this.connection = connection;

		if (connection != null) {
	          if (databaseName == null) {
	                  setAdditionalProperties(connection);
	          }
	          try {
	                  // If this fails, the diagnostic is recorded and metaData keeps whatever
	                  // value it had before.
	                  metaData = connection.getMetaData();
	          } catch (SQLException e) {
	                  if (diagnosticChain != null) {
	                          diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
	                  }
	          }
		}
		// Runs even when the connection passed in is null.
		postInitialize();
	}
	
	@Override
	public List<String> getExtendedObjectNames(String schemaName, DatabaseTableTypesEnum type) {
		List<String> extendedObjectNamesList = new ArrayList<String>();
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			// Returns an empty list when no SQL is mapped for the type. The prepared statement is
			// cached, so only the result set is closed here.
			pstmt = prepareStatementForExtendedObject(schemaName, type);
			if (pstmt != null) {
				resultSet = pstmt.executeQuery();
				if (resultSet != null) {
					while (resultSet.next()) {
						// The mapped SQL must return the schema in column 1 and the name in column
						// 2. Nulls become "", as normalizeName does.
						String schema = normalizeName(resultSet.getString(1));
						String name = normalizeName(resultSet.getString(2));
						extendedObjectNamesList.add(String.format("%s.%s", schema, name));
					}				
				}
				
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);			
		} finally {
			closeResultSet(resultSet);
		}
		
		return extendedObjectNamesList;
	}
	
	protected PreparedStatement prepareStatementForExtendedObject(String schemaName, DatabaseTableTypesEnum objectType) throws SQLException {
		boolean isSchemaNameSpecified = (schemaName == null || schemaName.isEmpty()) ? false : true;
		
		// For a type literal L, a non-empty schema gives the key
		// EXTENDED_OBJECT_FOR_L_WITH_SCHEMA_QUERY_KEY, and otherwise
		// EXTENDED_OBJECT_FOR_L_QUERY_KEY. A null objectType throws NullPointerException here.
		String queryKey = String.format(isSchemaNameSpecified ? "EXTENDED_OBJECT_FOR_%s_WITH_SCHEMA_QUERY_KEY" : "EXTENDED_OBJECT_FOR_%s_QUERY_KEY", objectType.getLiteral());
		PreparedStatement pstmt = null;
		try {
			pstmt = getPreparedStatement(queryKey);
		} catch (IllegalStateException e) {
			// no sql is mapped for the query key; just return null
		}
		
        if (pstmt != null) {
			if (isSchemaNameSpecified) {
				// The cached statement keeps its parameter between calls, so it is overwritten on
				// every use. The with-schema SQL must take the schema as parameter 1.
				pstmt.setString(1, schemaName);
			}
		}
        
        return pstmt;
	}
	
	public PreparedStatement getPreparedStatement(String statementKey) throws SQLException {
		// Each key is prepared once on the current connection, gets the query timeout once, and is
		// then reused until initialize clears the cache.
		PreparedStatement preparedStatement = statementCache.get(statementKey);
		if (preparedStatement == null) {
			String sql = sqlMap.get(statementKey);
			if (sql == null) {
				throw new IllegalStateException("The statement key " + statementKey + " is not in the SQL map");
			}
			preparedStatement = connection.prepareStatement(sql);
			PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(preparedStatement);
			statementCache.put(statementKey, preparedStatement);
		}
		
		return preparedStatement;
	}
	
	public Statement getStatement() throws SQLException {
		if (statement == null) {
		    // Created once and reused, with no query timeout applied here, unlike prepared
		    // statements.
		    statement = connection.createStatement();
		}
		
		return statement;
	}

	@Override
	public DatabaseTableTypesEnum getTableType(String schemaName, String tableName) {
		// check whether the type is already cached
		String key = null;
		// Lookups with an empty name part still query the database but are never cached.
		if ((!(schemaName == null || schemaName.isEmpty())) && (!(tableName == null || tableName.isEmpty()))) {
			key = String.format("%s.%s", schemaName, tableName);
			DatabaseTableTypesEnum type = tableTypesCache.get(key);
			if (type != null) {
				return type;
			}
		}
		
		TableResultsetWrapper resultsetWrapper = null;

		DatabaseTableTypesEnum[] types = new DatabaseTableTypesEnum[] { 
			DatabaseTableTypesEnum.TABLE, 
			DatabaseTableTypesEnum.VIEW, 
			DatabaseTableTypesEnum.SYNONYM, 
			DatabaseTableTypesEnum.ALIAS 
			};

		// getTables escapes only the escape string in tableName, so "_" or "%" in the name can
		// still match other objects.
		resultsetWrapper = this.getTables(schemaName, tableName, types);

		// TABLE is the default. Null from getTables, no rows, or only null type values all yield
		// TABLE, and that default is cached too.
		DatabaseTableTypesEnum typeEnum = DatabaseTableTypesEnum.TABLE;

		while (resultsetWrapper != null) {
			while (resultsetWrapper.next()) {
				// Column 4 is TABLE_TYPE in JDBC getTables rows.
				String type = resultsetWrapper.getColumnValue(4);
				if (type != null) {
					typeEnum = DatabaseTableTypesEnum.get(type.toUpperCase());
					// The break only ends the current wrapper. The outer loop still visits
					// additional wrappers, and a later non-null type overwrites this one.
					break;
				}						
			}
			// Each wrapper's result set is closed before moving on, because this method consumed
			// it.
			closeResultSet(resultsetWrapper.getResultset());
			
			resultsetWrapper = resultsetWrapper.getAdditionalWrapper();
		}
		
		if (key != null) {
			tableTypesCache.put(key, typeEnum);
		}

		return typeEnum;
}

	@Override
	public String toStoredCase(String identifier) throws SQLException {
		
		// For example, "orders" becomes "ORDERS" when the database stores upper case. Mixed-case
		// storage, or null metaData, returns the identifier unchanged.
		if (metaData != null) {
			if (metaData.storesUpperCaseIdentifiers()) {
				return identifier.toUpperCase();
			} else if (metaData.storesLowerCaseIdentifiers()) {
				return identifier.toLowerCase();
			} 
		}
		
		return identifier;
	}

	@Override
	public List<String> getVirtualTables(String schemaName, String tableName, DatabaseTableTypesEnum tableType) {
		List<String> relatedTableNamesList = new ArrayList<String>();
		// Any empty argument or a null type gives an empty list without a query.
		if ( (schemaName == null || schemaName.isEmpty()) || (tableName == null || tableName.isEmpty()) || tableType == null) {
			return relatedTableNamesList;
		} else {
			List<DatabaseObject> foundObjects = new ArrayList<>();
			// A null schema and the pattern "%" list every object of the requested type in every
			// schema.
			TableResultsetWrapper resultsetWrapper = this.getTables(null, "%", new DatabaseTableTypesEnum[]{tableType});
			while (resultsetWrapper != null) {
				while (resultsetWrapper.next()) {
					// Columns 2 and 3 are TABLE_SCHEM and TABLE_NAME in JDBC getTables rows.
					String schema = resultsetWrapper.getColumnValue(2);
					String name = resultsetWrapper.getColumnValue(3);
					String type = resultsetWrapper.getColumnValue(4);
					if ( !(schema == null || schema.isEmpty()) && !(name == null || name.isEmpty()) && !(type == null || type.isEmpty()) ) {
						foundObjects.add(new DatabaseObject(normalizeName(schema), normalizeName(name), DatabaseTableTypesEnum.get(type.toUpperCase())));
					}						
				}
				closeResultSet(resultsetWrapper.getResultset());
				resultsetWrapper = resultsetWrapper.getAdditionalWrapper();
			}	
			
			if ( !foundObjects.isEmpty() ) {
				for (DatabaseObject object : foundObjects) {
					// Each found object is resolved to its base tables, costing one resolution per
					// object. For example, view S.V over S.T is reported for getVirtualTables("S",
					// "T", VIEW).
					List<String> actualTables = getActualTables(object.getSchemaName(), object.getObjectName());
					for (String actualTable : actualTables) {
						if (actualTable != null) {
							String[] names = DatabaseObjectNameUtility.split(actualTable);
							// Only two-part names are compared, and the comparison is exact and
							// case-sensitive, so the arguments must match the normalized stored
							// names.
							if (names.length == 2) {
								if (schemaName.equals(names[0]) && tableName.equals(names[1])) {
									relatedTableNamesList.add(object.getSchemaName() + "." + object.getObjectName());
								}
							}
						}
					}
				}
			}
			return relatedTableNamesList;
		}
	}

	/**
	 * Reads schema from column 1 and name from column 2. Nulls turn into "", so a row with null
	 * values gives ".". The caller keeps ownership of the result set.
	 */
	protected List<String> getVirtualTablesFromResultSet(ResultSet resultSet) throws SQLException {
		List<String> virtualTables = new ArrayList<String>();
		if (resultSet != null) {
			while (resultSet.next()) {
				String schema = resultSet.getString(1);
				String name = resultSet.getString(2);;
				schema = normalizeName(schema);
				name = normalizeName(name);
				virtualTables.add(schema + "."+ name);
			}
			
		}
		return virtualTables;
	}

	/**
	 * Escapes the pattern wildcards ('_' and '%') and the database search
	 * escape string in the name, so that it is matched literally.
	 * 
	 * @param name
	 * @return the escaped name
	 * @throws SQLException
	 */
	protected String escapeName(String name) throws SQLException {
		if (metaData != null && name != null) {
			String escapeChar = getDatabaseEscapeString();
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<name.length(); i++) {
				char ch = name.charAt(i);
				if (ch == '_' || ch == '%') {
					sb.append(escapeChar);
				} else if (escapeChar.equals(Character.toString(ch))) {
					sb.append(escapeChar);
				}
				sb.append(ch);
			}
			return sb.toString();
		}
		
		return name;
	}
	
	/**
	 * Returns escaped database search escape string
	 * 
	 * @param name
	 * @return the name with the search escape string escaped
	 * @throws SQLException
	 */
	protected String escapeDatabaseEscapeString(String name) throws SQLException {
		if (metaData != null && name != null) {
			String escapeChar = getDatabaseEscapeString();
			if (name.indexOf(escapeChar) == -1) {
				return name;
			}
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<name.length(); i++) {
				char ch = name.charAt(i);
				if (escapeChar.equals(Character.toString(ch))) {
					sb.append(escapeChar);
				}
				sb.append(ch);
			}
			return sb.toString();
		}
		
			return name;
	}
	
	/**
	 * Reaches metaData directly, so it relies on the metaData null check made by its callers.
	 */
	private String getDatabaseEscapeString() {
		// Drivers whose search string escape can't be used supply it through
		// getDatabaseEscapeStringForBadDriver() instead.
		
		if (doesDatabaseDriverReturnInvalidEscapeString()) {
			return getDatabaseEscapeStringForBadDriver();
		}
		
		String escapeString = null;
		try {
			escapeString = metaData.getSearchStringEscape();
		} catch (SQLException e) {
			e.printStackTrace();
			// The SQLException is wrapped in an unchecked exception, so the escape methods'
			// declared SQLException never comes from this call.
			throw new RuntimeException(e);
		}
		return escapeString;
    }
	
    protected boolean doesDatabaseDriverReturnInvalidEscapeString() {
		// The derived class should overwrite this method and return the
		// value 'true' if the database driver being used
		// returns an invalid search string escape.
		return false;
    }

	/**
	 * The default throws, so overriding doesEscapeString checks to return true requires overriding
	 * this as well.
	 */
	protected String getDatabaseEscapeStringForBadDriver() {
		// The derived class must overwrite this method if doesDatabaseDriverReturnInvalidEscapeString() 
		// is overwritten and returns true
		throw new RuntimeException("The derived class must implement this method.");
	}

	
	/**
	 * Remove the quotes.
	 * 
	 * @param name
	 * @return the name without surrounding double quotes
	 */
	protected String removeQuotes(String name) { 
        String unquotedName = name;
        if (unquotedName != null) {
            // Only one surrounding pair of double quotes is removed, and only when both ends are
            // quoted: "\"A\"" becomes "A", while "\"A" is returned unchanged.
            if (unquotedName.startsWith("\"") && unquotedName.endsWith("\"")) {
                unquotedName = unquotedName.substring(1, unquotedName.length() - 1);
            }
        }
        return unquotedName;
    }
	
	/**
	 * Inner class that carries one object during resolution. A null type means unresolved, and
	 * changeAllToTables writes the resolved type straight into the package-visible field.
	 */
	protected class DatabaseObject {
		String schemaName;
		String objectName;
		DatabaseTableTypesEnum type;
		
		protected DatabaseObject(String schemaName, String objectName, DatabaseTableTypesEnum type) {
			this.schemaName = schemaName;
			this.objectName = objectName;
			this.type = type;
		}
		
		public String getSchemaName() {
			return schemaName;
		}
		
		public String getObjectName() {
			return objectName;
		}
		
		public DatabaseTableTypesEnum getType() {
			return type;
		}
	}
}
