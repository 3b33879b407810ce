/*
 * Provides the shared persistence layer for the design directory: it holds one JDBC connection and
 * an entity manager made from it, and routes every insert, update, delete and query through that
 * entity manager. setConnection or handleConnected must run before any data call, because each
 * operation locks on the entity manager and most checks connection state first. Write operations
 * share one transaction rule: start and commit a transaction only when none is active, and
 * otherwise leave the commit to the caller. handleDisconnected closes the entity manager and
 * clears both fields.
 */
package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Base class for all PersistenceManagers.
 */
public abstract class AbstractPersistenceManager extends AbstractLifecycle
		implements BasePersistenceManager {

	public static final String COPYRIGHT = "\uFFFD Copyright Sample Vendor 2011";

	/**
	 * The {@link EntityManager} for the designDirectory
	 */
	protected EntityManager entityManager;

	/**
	 * The {@link Connection} this {@link PersistenceManager} is used against.
	 */
	private Connection connection;

	/**
	 * Returns the connection.
	 * 
	 * @return the connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Sets the connection and creates a new {@link EntityManager} for it when
	 * it differs from the current one.
	 * 
	 * @param connection
	 *            a Connection to use or null
	 */
	public void setConnection(Connection connection) {
		// Reference comparison, so setting the same connection object again keeps the existing
		// entity manager. If creation fails, the error is logged and the early return leaves both
		// the old connection and the old entity manager in place.
		if (this.connection != connection) {
			try {
				entityManager = DesignDirectoryPlugin.getDefault()
						.getEntityManagerFactory()
						.createEntityManager(connection);
			} catch (SQLException e) {
				DesignDirectoryPlugin.getDefault().log(
						"com.ibm.nex.design.dir", e.getMessage(), e);
				return;
			}
		}

		this.connection = connection;
	}

	/**
	 * Registers on the supplied entity manager, not on this object's field. A null manager is
	 * skipped, and any exception is logged and swallowed, so callers get no failure signal.
	 */
	public <T extends AttributeProvider> void registerEntity(
			EntityManager entityManager, Class<T> entityClass) {
		try {
			if (entityManager != null) {
				entityManager.registerEntity(entityClass);
			}
		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
			return;
		}

	}

	public void handleDisconnected() {
		// Requires a live entity manager, so this must follow a successful setConnection or
		// handleConnected.
		entityManager.close();
		entityManager = null;
		connection = null;
	}

	/**
	 * Ensures that this {@link BasePersistenceManager} is connected to a
	 * valid {@link Connection}.
	 */
	private void ensureIsConnected() {
		// Initialization fails in doInit when no connection was set, so this check comes first. A
		// connection that throws while reporting isClosed is treated the same as a closed one.
		ensureIsInitialized();

		try {
			if (connection == null || connection.isClosed()) {
				throw new IllegalStateException("Not currently connected");
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Not currently connected");
		}
	}

	@Override
	public <E extends AbstractEntity> void insertAbstractEntity(E entity)
			throws SQLException, IOException {

		// Every data operation locks the current entity manager object, so threads sharing this
		// manager run their calls one at a time.
		synchronized (entityManager) {
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				entityManager.insertEntity(entity);
			} catch (SQLException e) {
				// Rolls back any active transaction, including one the caller started, before
				// rethrowing.
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
			if (localTransaction) {
				entityManager.commitTransaction();
			}
		}
	}

	@Override
	public <E extends AbstractEntity> void insertAbstractEntities(
			List<E> entities) throws SQLException {

		String entityName = null;

		synchronized (entityManager) {
			// Same local-transaction rule as the single insert. A failed insert rolls back only a
			// transaction begun here, and a caller's transaction is left to the caller.
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			for (E entity : entities) {
				if (entityName == null) {
					entityName = entity.getClass().getAnnotation(
							Entity.class).name();
				}
			}
			try {
				entityManager.insertEntities(entities);
			} catch (SQLException e) {
				if (localTransaction && entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
			if (localTransaction) {
				entityManager.commitTransaction();
			}
		}
	}

	@Override
	public <E extends AbstractEntity> boolean updateAbstractEntity(E entity)
			throws SQLException {
		boolean success = false;
		synchronized (entityManager) {
			// Commits only when the transaction was started here and a row was updated.
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				success = entityManager.updateEntity(entity);
			} catch (SQLException e) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
			if (localTransaction && success) {
				entityManager.commitTransaction();
			}
			// A false result rolls back whatever transaction is active. For example, if the caller
			// opened a transaction and this update matches no row, the caller's earlier work is
			// undone as well.
			if (!success && entityManager.isInTransaction()) {
				entityManager.rollbackTransaction();
			}
		}
		return success;
	}

	@Override
	public <E extends AbstractEntity> boolean deleteAbstractEntity(E entity)
			throws SQLException {
		boolean success = false;
		synchronized (entityManager) {
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				success = entityManager.deleteEntity(entity);
			} catch (SQLException e) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
			if (localTransaction && success) {
				entityManager.commitTransaction();
			}
			if (!success && entityManager.isInTransaction()) {
				entityManager.rollbackTransaction();
			}
		}
		return success;
	}

	@Override
	public <E extends AbstractEntity> boolean deleteAbstractEntities(
			List<E> entities) throws SQLException {
		boolean success = false;
		synchronized (entityManager) {
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				// Stops at the first delete that returns false. For example, with three entities
				// where the second fails, the third is never tried, and the rollback below also
				// undoes the first delete.
				for (E entity : entities) {
					success = entityManager.deleteEntity(entity);
					// if delete is unsuccessful, break loop
					if (!success) {
						break;
					}
				}
			} catch (SQLException e) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}

			// For an empty list the loop never runs, so success stays false. A transaction begun
			// here is then rolled back, and the method returns false.
			if (localTransaction && success) {
				entityManager.commitTransaction();
			}
			if (!success && entityManager.isInTransaction()) {
				entityManager.rollbackTransaction();
			}
			return success;
		}
	}

	@Override
	public boolean isConnected() {
		ensureIsInitialized();

		boolean isConnected = false;
		try {
			// A timeout of 0 makes isValid wait without a limit. A SQLException during the check
			// is swallowed and reported as not connected.
			isConnected = connection != null && connection.isValid(0);
		} catch (SQLException e) {
			// Do nothing
		}

		return isConnected;
	}

	/**
	 * Initializes this {@link BasePersistenceManager}.
	 */
	@Override
	protected void doInit() {
		// Runs during lifecycle initialization, so a connection must be set before init is called.
		if (connection == null) {
			throw new IllegalStateException(
					"A connection has not been provided");
		}
	}

	/**
	 * No cleanup is needed for this AbstractPersistenceManager.
	 */
	@Override
	protected void doDestroy() {
	}

	@Override
	public void handleConnected() {
		try {
			// Always builds a new entity manager for the current connection, even when one already
			// exists. On failure the error is logged and the previous manager, if any, stays.
			entityManager = DesignDirectoryPlugin.getDefault()
					.getEntityManagerFactory().createEntityManager(connection);
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
			return;
		}
	}

	@Override
	public <E extends AttributeProvider> E createAbstractEntity(Class<E> type) {
		ensureIsConnected();
		// The entity manager looks up the entity by the class's simple name, for example
		// Folder.class gives "Folder". The returned object is cast unchecked to E.
		String entityName = type.getSimpleName();

		if (entityName.endsWith(".java")) {
			entityName = entityName.substring(entityName.indexOf(".java") + 1);
		}

		if (entityName == null) {
			throw new IllegalArgumentException(
					"The argument 'entityName' is null");
		}
		AttributeProvider provider;
		synchronized (entityManager) {
			provider = entityManager.createEntity(entityName);
		}
		return (E) provider;
	}

	@Override
	public <T extends AttributeProvider> T getEntityWithId(
			Class<T> entityClass, String id) throws SQLException {
		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null");
		}
		if (id == null || id.isEmpty()) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		T entity = createAbstractEntity(entityClass);
		// The blank entity is cast to AbstractDesignDirectoryEntity so its id can be set as the
		// query key. A type outside that hierarchy fails here with ClassCastException.
		if (entityClass.isAssignableFrom(entity.getClass())) {
			((AbstractDesignDirectoryEntity) entity).setId(id);

			boolean success = false;

			synchronized (entityManager) {
				// queryEntity fills the blank entity's attributes from the matching row. A false
				// result means no match, and the method returns null.
				success = entityManager.queryEntity(entity);
				if (!success) {
					return null;
				}
			}
		} else {
			return null;
		}
		return entity;
	}

	@Override
	public <T extends AttributeProvider> T queryEntity(Class<T> entityClass,
			String queryString, Object... parameters) throws SQLException {
		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null");
		}
		if (queryString == null || queryString.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'queryString' is null");
		}
		T entity = createAbstractEntity(entityClass);
		if (entityClass.isAssignableFrom(entity.getClass())) {
			boolean success = false;

			synchronized (entityManager) {
				// The parameters bind to the query string, and a match fills the freshly created
				// entity in place.
				success = entityManager.queryEntity(entity, queryString,
						parameters);
				if (!success) {
					return null;
				}
			}
		} else {
			return null;
		}
		return entity;
	}

	@Override
	public <T extends AttributeProvider> List<T> queryEntities(
			Class<T> entityClass, String queryString, Object... parameters)
			throws SQLException {
		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null");
		}
		if (queryString == null || queryString.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'queryString' is null");
		}

		List<T> entities = null;
		synchronized (entityManager) {

			// Unlike the single-entity query, no blank entity is created here. The entity manager
			// builds each result from the class directly.
			entities = entityManager.queryEntities(entityClass, queryString,
					parameters);

		}
		return entities;
	}

	@Override
	public <T extends AttributeProvider> List<T> queryChildEntities(
			AttributeProvider parentEntity, Class<T> childType)
			throws SQLException {
		List<T> entityList = null;
		synchronized (entityManager) {
			// Delegates directly to the entity manager under its lock. There is no connection or
			// argument check first.
			entityList = entityManager.queryChildEntities(parentEntity,
					childType);
		}

		return entityList;
	}

	@Override
	public <T extends AttributeProvider> List<String> queryStringColumnValues(
			Class<T> entityClass, String queryString, String columnName,
			Object... parameters) throws SQLException {
		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null");
		}
		if (queryString == null || queryString.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'queryString' is null");
		}

		List<String> entities = null;
		synchronized (entityManager) {

			// Only entityClass and queryString are validated. columnName goes to the entity
			// manager as given.
			entities = entityManager.queryStringColumnValues(entityClass,
					queryString, columnName, parameters);

		}
		return entities;
	}

	@Override
	public <T extends AttributeProvider> int queryCount(Class<T> entityClass,
			String queryString, Object... parameters) throws SQLException {
		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null");
		}
		if (queryString == null || queryString.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'queryString' is null");
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(entityClass,
					queryString, parameters);
			// Reads the first column of the first row only. A query that returns no rows yields 0.
			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}
		}
		return count;
	}
}
