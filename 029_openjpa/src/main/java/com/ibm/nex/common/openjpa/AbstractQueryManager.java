package com.ibm.nex.common.openjpa;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAQuery;

/**
 * Base of the query managers: keeps named JPQL queries for an OpenJPA entity manager, and answers
 * questions about the catalogs, schemas and tables of its database from the JDBC meta data.
 */
public abstract class AbstractQueryManager {

	private final OpenJPAEntityManager entityManager;

	private final Map<String, String> queries = new HashMap<String, String>();

	protected AbstractQueryManager(OpenJPAEntityManager entityManager) {
		if (entityManager == null) {
			throw new IllegalArgumentException("The argument 'entityManager' is null");
		}
		this.entityManager = entityManager;
	}

	public OpenJPAEntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Registers a JPQL query under a name; a second query under the same name replaces the first.
	 */
	protected void addQuery(String name, String jpql) {
		checkArgument("name", name);
		checkArgument("jpql", jpql);
		synchronized (queries) {
			queries.put(name, jpql);
		}
	}

	/**
	 * Returns a new query for the JPQL registered under the name.
	 */
	protected OpenJPAQuery getQuery(String name) {
		checkArgument("name", name);
		String jpql;
		synchronized (queries) {
			jpql = queries.get(name);
		}
		if (jpql == null) {
			throw new IllegalArgumentException("No query named '" + name + "'");
		}
		return entityManager.createQuery(jpql);
	}

	/**
	 * Returns a new query for JPQL built at run time.
	 */
	protected OpenJPAQuery createQuery(String jpql) {
		checkArgument("jpql", jpql);
		return entityManager.createQuery(jpql);
	}

	/**
	 * Detaches every managed entity.
	 */
	public void clear() {
		entityManager.clear();
	}

	/**
	 * Drops the entity from the data cache.
	 */
	public void evict(Object entity) {
		entityManager.evict(entity);
	}

	/**
	 * Whether the table exists, in the schema when one is given, else in any schema.
	 */
	public boolean doesTableExist(String schemaName, String tableName) {
		checkArgument("tableName", tableName);
		Connection connection = (Connection) entityManager.getConnection();
		try {
			ResultSet resultSet = connection.getMetaData().getTables(null, schemaName, tableName, null);
			try {
				return resultSet.next();
			} finally {
				resultSet.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			close(connection);
		}
	}

	public List<String> querySchemaNames() {
		Connection connection = (Connection) entityManager.getConnection();
		try {
			return column(connection.getMetaData().getSchemas(), "TABLE_SCHEM");
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			close(connection);
		}
	}

	public List<String> queryCatalogNames() {
		Connection connection = (Connection) entityManager.getConnection();
		try {
			return column(connection.getMetaData().getCatalogs(), "TABLE_CAT");
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			close(connection);
		}
	}

	/**
	 * Returns the schema of the first table of the name, or null when there is none.
	 */
	public String querySchemaName(String tableName) {
		checkArgument("tableName", tableName);
		return firstTableColumn(tableName, "TABLE_SCHEM");
	}

	/**
	 * Returns the catalog of the first table of the name, or null when there is none or the
	 * database has no catalogs.
	 */
	public String queryCatalogName(String tableName) {
		checkArgument("tableName", tableName);
		return firstTableColumn(tableName, "TABLE_CAT");
	}

	public List<String> queryTableNames(String schemaName) {
		checkArgument("schemaName", schemaName);
		Connection connection = (Connection) entityManager.getConnection();
		try {
			return column(connection.getMetaData().getTables(null, schemaName, null, new String[] { "TABLE" }), "TABLE_NAME");
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			close(connection);
		}
	}

	private String firstTableColumn(String tableName, String column) {
		Connection connection = (Connection) entityManager.getConnection();
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			ResultSet resultSet = metaData.getTables(null, null, tableName, null);
			try {
				return resultSet.next() ? resultSet.getString(column) : null;
			} finally {
				resultSet.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			close(connection);
		}
	}

	private static List<String> column(ResultSet resultSet, String column) throws SQLException {
		List<String> values = new ArrayList<String>();
		try {
			while (resultSet.next()) {
				values.add(resultSet.getString(column));
			}
		} finally {
			resultSet.close();
		}
		return values;
	}

	private static void close(Connection connection) {
		try {
			connection.close();
		} catch (SQLException e) {
			// the connection goes back to OpenJPA either way
		}
	}

	private static void checkArgument(String name, String value) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("The argument '" + name + "' is null or empty");
		}
	}

}
