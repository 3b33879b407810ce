package com.ibm.nex.core.models.sql.util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Hands out the {@link DatabaseMetaDataQuery} of a database: the one of its vendor (DB2, SQL Server,
 * Teradata) or, for other vendors, one that reads the JDBC catalog alone. The query of a connection
 * profile is kept and handed out again while its connection is open.
 */
public enum DatabaseMetaDataQueryManager {

	/**
	 * The only instance, so every caller shares the map of queries below.
	 */
	INSTANCE;

	/**
	 * The connection profile property naming the vendor of the database.
	 */
	private static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	/**
	 * One query per profile. An entry is replaced when its connection is found closed; this class
	 * never removes one.
	 */
	private final Map<IConnectionProfile, DatabaseMetaDataQuery> queries = new HashMap<IConnectionProfile, DatabaseMetaDataQuery>();

	/**
	 * Returns the query of the database of the connection profile, connecting the profile if needed.
	 */
	public synchronized DatabaseMetaDataQuery getMetaDataQuery(IConnectionProfile connectionProfile, DiagnosticChain diagnosticChain)
			throws CoreException {
		DatabaseMetaDataQuery query = queries.get(connectionProfile);
		// A kept query is reused only while its raw connection is open. The caller's chain then
		// replaces the earlier one, null included.
		if (query != null && query.isRawConnectionConnected()) {
			query.setDiagnosticChain(diagnosticChain);
			return query;
		}
		// Without base properties or the vendor property, the vendor is null and the JDBC-only
		// query is used.
		Properties properties = connectionProfile.getBaseProperties();
		String vendor = properties == null ? null : properties.getProperty(VENDOR_PROPERTY);
		query = createMetaDataQuery(vendor);
		if (diagnosticChain != null) {
			query.setDiagnosticChain(diagnosticChain);
		}
		query.setConnectionProfile(connectionProfile);
		// Kept so that the next call for the profile reuses this query while it stays connected.
		queries.put(connectionProfile, query);
		return query;
	}

	/**
	 * Returns a new query on the open JDBC connection, chosen by the product name of the database.
	 */
	public DatabaseMetaDataQuery getMetaDataQuery(Connection connection, DiagnosticChain diagnosticChain) throws SQLException {
		// This overload neither keeps nor synchronizes: each call builds a new query on the given
		// connection.
		DatabaseMetaDataQuery query = createMetaDataQuery(connection.getMetaData().getDatabaseProductName());
		if (diagnosticChain != null) {
			query.setDiagnosticChain(diagnosticChain);
		}
		// JDBC getCatalog may give null when the connection has no catalog.
		query.setDatabaseName(connection.getCatalog());
		query.setConnection(connection);
		return query;
	}

	/**
	 * The name is upper-cased and checked in this order: a DB2 prefix, SQL SERVER anywhere, a
	 * TERADATA prefix. Anything else, or null, gets the JDBC-only query.
	 */
	private DatabaseMetaDataQuery createMetaDataQuery(String vendor) {
		if (vendor != null) {
			String name = vendor.toUpperCase();
			if (name.startsWith("DB2")) { //$NON-NLS-1$
				return new DB2DatabaseMetaDataQuery();
			}
			if (name.contains("SQL SERVER")) { //$NON-NLS-1$
				return new SQLServerDatabaseMetaDataQuery();
			}
			if (name.startsWith("TERADATA")) { //$NON-NLS-1$
				return new TeradataDatabaseMetaDataQuery();
			}
		}
		return new JDBCDatabaseMetaDataQuery();
	}

	/**
	 * The query of a vendor without its own catalog queries: views, synonyms and aliases are not
	 * resolved to their base tables, a table type the catalog names otherwise (such as BASE TABLE)
	 * counts as a table, and tables are counted through the JDBC catalog.
	 */
	private static class JDBCDatabaseMetaDataQuery extends AbstractDatabaseMetaDataQuery {

		@Override
		public DatabaseTableTypesEnum getTableType(String schemaName, String tableName) {
			DatabaseTableTypesEnum type = super.getTableType(schemaName, tableName);
			// A null type from the superclass counts as a table.
			return type == null ? DatabaseTableTypesEnum.TABLE : type;
		}

		@Override
		protected List<DatabaseObject> getBaseTablesForSynonym(String schemaName, String objectName) {
			return new ArrayList<DatabaseObject>();
		}

		@Override
		protected List<DatabaseObject> getBaseTablesForAlias(String schemaName, String objectName) {
			return new ArrayList<DatabaseObject>();
		}

		@Override
		protected List<DatabaseObject> getBaseTablesForView(String schemaName, String objectName) {
			return new ArrayList<DatabaseObject>();
		}

		/**
		 * Each type gets its own getTables call, counted by walking the rows. A type whose query
		 * fails is missing from the map rather than 0. Null metadata or types give an empty map. A
		 * type listed twice is counted twice under one key.
		 */
		@Override
		public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(String schemaName, DatabaseTableTypesEnum[] tableTypes) {
			Map<DatabaseTableTypesEnum, Integer> counts = new HashMap<DatabaseTableTypesEnum, Integer>();
			DatabaseMetaData metaData = getMetaData();
			if (metaData == null || tableTypes == null) {
				return counts;
			}
			for (DatabaseTableTypesEnum tableType : tableTypes) {
				ResultSet resultSet = null;
				try {
					// A null catalog and table pattern leave those unnarrowed, so every table of
					// the type in the schema is counted.
					resultSet = metaData.getTables(null, removeQuotes(schemaName), null, new String[] { tableType.getLiteral() });
					int count = 0;
					while (resultSet.next()) {
						count++;
					}
					counts.put(tableType, count);
				} catch (SQLException e) {
					if (diagnosticChain != null) {
						diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
					}
				} finally {
					// Closed for each type, also when its query failed.
					closeResultSet(resultSet);
				}
			}
			return counts;
		}
	}
}
