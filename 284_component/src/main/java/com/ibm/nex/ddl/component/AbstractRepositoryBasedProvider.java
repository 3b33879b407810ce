package com.ibm.nex.ddl.component;

import com.ibm.nex.common.component.AbstractProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.apache.openjpa.persistence.OpenJPAPersistence;

/**
 * A provider that keeps its objects in a repository database through OpenJPA.
 * On initialisation the provider's tables are checked (and created from the
 * DDL script when missing) by the DDL provider, if one is set, and an entity
 * manager is opened on the persistence unit the subclass names.
 */
public abstract class AbstractRepositoryBasedProvider extends AbstractProvider {

	private DataSource dataSource;

	private DDLProvider ddlProvider;

	private String schemaName;

	private String ddlPath;

	private OpenJPAEntityManagerFactory entityManagerFactory;

	private OpenJPAEntityManager entityManager;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setDdlProvider(DDLProvider ddlProvider) {
		this.ddlProvider = ddlProvider;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public void setDdlPath(String ddlPath) {
		this.ddlPath = ddlPath;
	}

	@Override
	protected void doInit() {
		// A data source is required. The DDL check runs only when a DDL provider is set.
		if (dataSource == null) {
			throw new IllegalStateException("A data source has not been set");
		}
		debug("Initializing the repository of '%s'...", getPluginId());
		if (ddlProvider != null) {
			validateSchema();
		}
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("openjpa.ConnectionFactory", dataSource);
		// Without a schema name the schema property is left unset, so OpenJPA uses its default.
		if (schemaName != null) {
			properties.put("openjpa.jdbc.Schema", schemaName);
		}
		// The resource is looked up under META-INF; for example, persistence.xml gives
		// META-INF/persistence.xml.
		entityManagerFactory = OpenJPAPersistence.createEntityManagerFactory(getPersistenceUnitName(),
				"META-INF/" + getPersistenceResourceName(), properties);
		entityManager = entityManagerFactory.createEntityManager();
	}

	/**
	 * The DDL script is run only when hasTables reports the tables missing. The connection is
	 * closed even if the check fails, and SQL errors stop initialisation.
	 */
	private void validateSchema() {
		List<String> tableNames = getTableNames();
		try {
			Connection connection = dataSource.getConnection();
			try {
				if (!ddlProvider.hasTables(connection, schemaName, tableNames)) {
					ddlProvider.validateSchema(connection, schemaName, tableNames, ddlPath, true);
				}
			} finally {
				connection.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Unable to validate the repository tables", e);
		}
	}

	@Override
	protected void doDestroy() {
		// The manager is closed before its factory. Each is nulled, so a second destroy does
		// nothing.
		if (entityManager != null) {
			entityManager.close();
			entityManager = null;
		}
		if (entityManagerFactory != null) {
			entityManagerFactory.close();
			entityManagerFactory = null;
		}
	}

	/**
	 * Gets the entity manager, open between initialisation and destruction.
	 * 
	 * @return The entity manager
	 */
	protected OpenJPAEntityManager getEntityManager() {
		// Null before initialisation and after destruction.
		return entityManager;
	}

	/**
	 * Gets the name of the persistence resource (in META-INF).
	 */
	protected abstract String getPersistenceResourceName();

	/**
	 * Gets the name of the persistence unit.
	 */
	protected abstract String getPersistenceUnitName();

	/**
	 * Gets the id of the plug-in the provider belongs to.
	 */
	protected abstract String getPluginId();

	/**
	 * Gets the names of the tables the provider keeps its objects in.
	 */
	protected abstract List<String> getTableNames();
}
