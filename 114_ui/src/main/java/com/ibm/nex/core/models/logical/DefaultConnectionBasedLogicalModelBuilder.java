/*
 * Builds an EMF logical data model from JDBC metadata. doBuild walks dbAliasToSchemaNamesMap and
 * opens one connection per alias through getConnection, which reads odsConnectionMap. For each
 * schema it finds the tables under the key "alias.schema" in schemaToTableNamesMap, and
 * createEntity turns each table's columns into attributes. validate must pass for the three maps
 * doBuild reads. The progress monitor in the build context counts one unit of work per alias.
 */
package com.ibm.nex.core.models.logical;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AbstractBuildContext;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

/**
 * Reads the tables named for each alias and schema from the connection's metadata into a package
 * of each alias holding a package of each of its schemas, whose entities are the tables. A failed
 * read is added to the build context's diagnostics and the build returns <code>null</code>.
 */
public class DefaultConnectionBasedLogicalModelBuilder extends AbstractLogicalModelBuilder implements ConnectionBasedLogicalModelBuilder {

	/**
	 * Starts with a NullProgressMonitor so doBuild can call beginTask, worked and done without
	 * null checks until a caller sets a real monitor.
	 */
	private static class BuildContextImpl extends AbstractBuildContext implements LogicalModelBuildContext {

		private IProgressMonitor progressMonitor = new NullProgressMonitor();

		public IProgressMonitor getProgressMonitor() {
			return progressMonitor;
		}

		/**
		 * Setting null here makes doBuild fail with a NullPointerException at its first monitor
		 * call.
		 */
		public void setProgressMonitor(IProgressMonitor progressMonitor) {
			this.progressMonitor = progressMonitor;
		}
	}

	/**
	 * getBuildContext returns this one instance, so callers set the monitor on it before building
	 * and read the diagnostics from it afterwards.
	 */
	private LogicalModelBuildContext buildContext = new BuildContextImpl();

	private DirectoryEntityServiceManager directoryEntityServiceManager;

	/**
	 * Each value must be a DatabaseConnection or an IConnectionProfile, the only two types
	 * getConnection accepts.
	 */
	private Map<String, ?> odsConnectionMap;

	private Map<String, List<String>> dbAliasToSchemaNamesMap;

	/**
	 * Keyed by "alias.schema". For example, "DB1.SALES" lists the tables of schema SALES in alias
	 * DB1, and a missing key leaves that schema package empty.
	 */
	private Map<String, List<String>> schemaToTableNamesMap;

	private List<?> reconcileRelationships;

	private List<?> accessDefinitionRelationships;

	public DefaultConnectionBasedLogicalModelBuilder() {
		super();
	}

	public LogicalModelBuildContext getBuildContext() {
		return buildContext;
	}

	public void setDirectoryEntityServiceManager(DirectoryEntityServiceManager directoryEntityServiceManager) {
		this.directoryEntityServiceManager = directoryEntityServiceManager;
	}

	public void setODSConnectionMap(Map<String, ?> odsConnectionMap) {
		this.odsConnectionMap = odsConnectionMap;
	}

	public void setDBAliasToSchemaNamesMap(Map<String, List<String>> dbAliasToSchemaNamesMap) {
		this.dbAliasToSchemaNamesMap = dbAliasToSchemaNamesMap;
	}

	public void setSchemaToTableNamesMap(Map<String, List<String>> schemaToTableNamesMap) {
		this.schemaToTableNamesMap = schemaToTableNamesMap;
	}

	public void setReconcileRelationships(List<?> reconcileRelationships) {
		this.reconcileRelationships = reconcileRelationships;
	}

	public void setAccessDefinitionRelationships(List<?> accessDefinitionRelationships) {
		this.accessDefinitionRelationships = accessDefinitionRelationships;
	}

	/**
	 * Checks only the maps that doBuild reads. The other fields are not required.
	 */
	@Override
	protected void validate() {
		super.validate();
		if (odsConnectionMap == null) {
			throw new IllegalStateException("The model builder has no connection map"); //$NON-NLS-1$
		}
		if (dbAliasToSchemaNamesMap == null || schemaToTableNamesMap == null) {
			throw new IllegalStateException("The model builder has no schema or table names"); //$NON-NLS-1$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Package doBuild(Resource resource) {
		IProgressMonitor monitor = buildContext.getProgressMonitor();
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package rootPackage = factory.createPackage();
		rootPackage.setName(getName());
		// One unit per alias. With 3 aliases the total is 3, and worked(1) runs after each one.
		monitor.beginTask(getName(), dbAliasToSchemaNamesMap.size());
		try {
			for (Map.Entry<String, List<String>> entry : dbAliasToSchemaNamesMap.entrySet()) {
				// Cancellation is checked only between aliases, so an alias already started is
				// finished first. The partial root is then dropped and never reaches the resource.
				if (monitor.isCanceled()) {
					return null;
				}
				String alias = entry.getKey();
				// A missing or unusable connection throws SQLException, which fails the whole
				// build rather than skipping the alias.
				Connection connection = getConnection(alias);
				try {
				Package dataStorePackage = factory.createPackage();
				dataStorePackage.setName(alias);
				rootPackage.getChildren().add(dataStorePackage);
				DatabaseMetaData metaData = connection.getMetaData();
				for (String schemaName : entry.getValue()) {
					Package schemaPackage = factory.createPackage();
					schemaPackage.setName(schemaName);
					dataStorePackage.getChildren().add(schemaPackage);
					// Alias "DB1" and schema "SALES" give the key "DB1.SALES".
					List<String> tableNames = schemaToTableNamesMap.get(alias + "." + schemaName); //$NON-NLS-1$
					for (String tableName : tableNames != null ? tableNames : Collections.<String>emptyList()) {
						schemaPackage.getContents().add(createEntity(factory, metaData, schemaName, tableName));
					}
				}
				} finally {
					// Only connections opened from a profile are closed; those from a
					// DatabaseConnection stay open. This close runs even when reading the metadata
					// throws.
					if (odsConnectionMap.get(alias) instanceof IConnectionProfile) {
						connection.close();
					}
				}
				monitor.worked(1);
			}
		} catch (SQLException e) {
			buildContext.addDiagnostics(e);
			return null;
		} finally {
			// Runs on every exit, including cancellation and error.
			monitor.done();
		}
		// A null resource is allowed; the root package is then only returned.
		if (resource != null) {
			resource.getContents().add(rootPackage);
		}
		return rootPackage;
	}

	@SuppressWarnings("unchecked")
	private Entity createEntity(LogicalDataModelFactory factory, DatabaseMetaData metaData, String schemaName, String tableName) throws SQLException {
		Entity entity = factory.createEntity();
		entity.setName(tableName);
		// The null catalog does not narrow the search, and the null column pattern matches all
		// columns. Schema and table names are JDBC patterns, so "_" and "%" in them act as
		// wildcards.
		ResultSet columns = metaData.getColumns(null, schemaName, tableName, null);
		try {
			while (columns.next()) {
				Attribute attribute = factory.createAttribute();
				attribute.setName(columns.getString("COLUMN_NAME")); //$NON-NLS-1$
				attribute.setDataType(columns.getString("TYPE_NAME")); //$NON-NLS-1$
				// Only columnNoNulls makes the attribute required, so columnNullableUnknown counts
				// as optional.
				attribute.setRequired(columns.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls); //$NON-NLS-1$
				entity.getAttributes().add(attribute);
			}
		} finally {
			// Closed in finally so that a failing row read does not leak the result set.
			columns.close();
		}
		return entity;
	}

	private Connection getConnection(String alias) throws SQLException {
		Object value = odsConnectionMap.get(alias);
		if (value instanceof DatabaseConnection) {
			return ((DatabaseConnection) value).getConnection();
		}
		if (value instanceof IConnectionProfile) {
			// Asks the profile for a java.sql.Connection and uses the raw connection only if it
			// really is one.
			IConnection connection = ((IConnectionProfile) value).createConnection("java.sql.Connection"); //$NON-NLS-1$
			if (connection != null && connection.getRawConnection() instanceof Connection) {
				return (Connection) connection.getRawConnection();
			}
		}
		// Reached for an unknown alias, a value of any other type, or a profile that yields no
		// JDBC connection.
		throw new SQLException("No connection for the data store '" + alias + "'"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
