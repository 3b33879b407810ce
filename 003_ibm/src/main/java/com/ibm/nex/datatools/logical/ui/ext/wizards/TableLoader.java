package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogSchema;
import com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogTable;
import com.ibm.datatools.db2.luw.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.luw.catalog.LUWCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.informix.catalog.InformixCatalogSchema;
import com.ibm.datatools.informix.catalog.InformixCatalogTable;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.datatools.sybase.catalog.SybaseCatalogSchema;
import com.ibm.datatools.sybase.catalog.SybaseCatalogTable;
import com.ibm.db.models.logical.Entity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.loader.JDBCTableLoader;
import org.eclipse.datatools.connectivity.sqm.loader.SchemaObjectFilterProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Table loader that creates bare catalog tables (name only) for the
 * supported database schemas instead of going through DTP's default
 * row processing.
 * <p>
 * For Oracle, tables are loaded through a custom query that excludes
 * materialized views; schemas without a catalog are read through the
 * JDBC metadata directly.
 */
class TableLoader extends JDBCTableLoader {

	IProgressMonitor monitor;
	private LocalOracleCatalogSchema localSchema;
	
	/**
	 * ctor
	 * @param catalogObject
	 * 		a catalog object
	 */
	public TableLoader(ICatalogObject catalogObject, IProgressMonitor monitor, List<Entity> availableEntities) {
		// The filter key here must match the one createOracleTableQuery looks up on the
		// connection.
		super(catalogObject, new SchemaObjectFilterProvider("DatatoolsTableFilterPredicate"));
		this.monitor = monitor;
		// Oracle schemas are wrapped once here. From then on getSchema returns the wrapper, so
		// every table lookup and add for Oracle goes through it.
		Schema schema = getSchema();
		if (schema instanceof OracleCatalogSchema) {
			localSchema = new LocalOracleCatalogSchema((OracleCatalogSchema) schema);
		}
	}

	/**
	 * Returns the local copy of the Oracle schema if one was created,
	 * otherwise the schema of the catalog object.
	 */
	@Override
	protected Schema getSchema() {
		if (localSchema != null) {
			return localSchema;
		}
		return super.getSchema();
	}



	/**
	 * Returns the existing table with the given name, or creates a new
	 * table of the schema's vendor type and adds it to the schema.
	 * @see JDBCTableLoader
	 */
	protected Table createTable(String tableName, ResultSet rs, Set supportedColumns)
			throws SQLException {
		Table table = null;
		Schema schema = getSchema();
		List<Table> tables = schema.getTables();
		// If a table with this name already exists in the schema, it is returned as is, so
		// repeated rows for one name never add duplicates. Neither the result set nor
		// supportedColumns is read in that case.
		for (Iterator<Table> iterator = tables.iterator(); iterator.hasNext();) {
			Table aTable = iterator.next();
			if (aTable.getName().equals(tableName)) {
				table = aTable;
				return table;
			}
		}
		if (schema instanceof OracleCatalogSchema) {
			table = new OracleCatalogTable();
			table.setName(tableName);
			// This adds to localSchema, not to the schema of the catalog object; getSchema returns
			// localSchema whenever it is set, so the two are the same object on this path.
			localSchema.getTables().add(table);
		} else if (schema instanceof LUWCatalogSchema) {
			if (table == null) {
				table = new LUWCatalogTable();
				table.setName(tableName);
				schema.getTables().add(table);
			}
		} else if (schema instanceof ISeriesCatalogSchema) {
			table = new ISeriesCatalogTable();
			table.setName(tableName);
			schema.getTables().add(table);
		} else if (schema instanceof ZSeriesCatalogSchema) {
			table = new ZSeriesCatalogTable();
			table.setName(tableName);
			schema.getTables().add(table);
		} else if (schema instanceof SybaseCatalogSchema) {
			table = new SybaseCatalogTable();
			table.setName(tableName);
			schema.getTables().add(table);
		} else if (schema instanceof InformixCatalogSchema) {
			table = new InformixCatalogTable();
			table.setName(tableName);
			schema.getTables().add(table);
		} else {
			// For vendor types not listed above, DTP's row processing builds the table. If no
			// factory matches the row's TABLE_TYPE, null is returned and nothing is added.
			JDBCTableLoader.ITableFactory factory = super
					.getTableFactory(rs.getString("TABLE_TYPE"));
			if (factory != null) {
				factory.setSupportedColumns(supportedColumns);
				table = super.processRow(rs);
				schema.getTables().add(table);
			}
		}
		return table;
	}

	/**
	 * Override to behave slightly differently for no catalogs: {@link #createNoCatalogResultSet()}.
	 * <p>
	 * Additionally, Oracle schemas are read through a custom query.
	 */
	@Override
	public ResultSet createResultSet() throws SQLException {
		Schema schema = getSchema();
		ResultSet rs = null;
		// for oracle the tables are queried directly, excluding materialized views
		if (schema instanceof OracleCatalogSchema) {
			String query = createOracleTableQuery((OracleCatalogSchema) schema, monitor);
			Connection connection = ((OracleCatalogSchema) schema).getConnection();
			Statement statement = connection.createStatement();
			rs = statement.executeQuery(query);
		} else if (schema.getCatalog() == null) {
			rs = createNoCatalogResultSet();
		} else {
			rs = super.createResultSet();
		}
		return rs;
	}

	/**
	 * Reads the tables of a schema that has no catalog set through the
	 * JDBC metadata.
	 * 
	 * @return Resultset
	 * @throws SQLException
	 *             if there was a problem creating the result set object
	 */
	protected ResultSet createNoCatalogResultSet()
			throws SQLException {
		ResultSet rs = null;
		Schema schema = getSchema();
		// A null catalog and null table types are passed, so every table type in the named schema
		// that matches the filter pattern is returned.
		rs = getCatalogObject().getConnection().getMetaData().getTables(
				null,
				schema.getName(), getJDBCFilterPattern(), null);
		return rs;
	}

	/**
	 * Creates an Oracle query string that selects the tables of the
	 * provided Oracle schema, excluding materialized views
	 * 
	 * @param schema
	 *            - an Oracle catalog schema
	 * @return String - a query string for getting the table names
	 */
	private String createOracleTableQuery(OracleCatalogSchema schema, IProgressMonitor monitor) {
		String query = null;
		String filterStr = "";
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		byte catalogType = ((OracleCatalogDatabase) ModelHelper
				.getDatabase(schema)).getCatalogType();
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(
						ModelHelper.getDatabase(schema));
		// The same filter key given to the SchemaObjectFilterProvider in the constructor; without
		// a filter, filterStr stays empty and no name restriction is added.
		ConnectionFilter filter = connectionInfo.getFilter("DatatoolsTableFilterPredicate");
		if (filter != null) {
			monitor.subTask("Using filter: " + filter.getPattern());
		}
		
		if (filter != null) {
			filterStr += (" AND " + CatalogLoadUtil.getFilterString(
					filter.getPredicate(), "A.TABLE_NAME"));
		}

		query = "SELECT A.TABLE_NAME";
		
		// The monitor is closed here, before the query is built or run.
		monitor.done();

		// catalogType picks the dictionary view: 1 reads ALL_TABLES, 2 reads DBA_TABLES, both
		// filtered on OWNER; any other value reads USER_TABLES, which needs no owner clause, so
		// "WHERE 1=1" lets the filter string start with " AND".
		switch (catalogType) {
		case 1:
			// Single quotes in the owner name are doubled so the name stays inside the SQL string
			// literal.
			query += (" FROM ALL_TABLES A" + " WHERE A.OWNER='"
					+ OracleUtil.getIdentifier(schema.getName()).replace("'", "''") + "'"
					+ filterStr);
			break;
		case 2:
			query += (" FROM DBA_TABLES A" + " WHERE A.OWNER='"
					+ OracleUtil.getIdentifier(schema.getName()).replace("'", "''") + "'"
					+ filterStr);
			break;
		default:
			query += (" FROM USER_TABLES A" + " WHERE 1=1" + filterStr);
			break;

		}
		String version = databaseDefinition.getVersion();
		// A version string that does not parse as a float keeps 10, so both the DROPPED and MINUS
		// clauses are added. A version such as "9.2" gives 9.2, so only the MINUS clause is added.
		float ver = 10;
		try {
			ver = Float.parseFloat(version);
		} catch (NumberFormatException e) {
			// keep the default version
		}
		// This clause is appended after the first SELECT's WHERE, before any MINUS, so it only
		// restricts the table side of the query.
		if (ver >= 10) {
			query += " AND DROPPED='NO'";
		}

		// Materialized views have their own table entries, so the MINUS removes those names. The
		// filter is rebuilt here against MVIEW_NAME so both halves of the MINUS select the same
		// name range.
		if (ver >= 9) {
			filterStr = "";

			if (filter != null) {
				filterStr += (" AND ( A.MVIEW_NAME " + filter.getPredicate() + ")");
			}

			// exclude materialized views from the table names
			query += " MINUS " + "SELECT A.MVIEW_NAME AS TABLE_NAME";

			switch (catalogType) {

			case 1:
				query += (" FROM ALL_MVIEWS A" + " WHERE A.OWNER='"
						+ OracleUtil.getIdentifier(schema.getName()).replace("'", "''") + "'"
						+ filterStr);
				break;
			case 2:
				query += (" FROM DBA_MVIEWS A" + " WHERE A.OWNER='"
						+ OracleUtil.getIdentifier(schema.getName()).replace("'", "''") + "'"
						+ filterStr);
				break;
			default:
				query += (" FROM USER_MVIEWS A" + " WHERE 1=1 " + filterStr);
				break;
			}

		}

		return query;
	}

	/**
	 * @return the localSchema
	 */
	public LocalOracleCatalogSchema getLocalSchema() {
		return localSchema;
	}

	/**
	 * @param localSchema the localSchema to set
	 */
	public void setLocalSchema(LocalOracleCatalogSchema localSchema) {
		this.localSchema = localSchema;
	} 
	
}
