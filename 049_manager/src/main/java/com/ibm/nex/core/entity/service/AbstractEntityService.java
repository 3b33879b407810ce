package com.ibm.nex.core.entity.service;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.EntityService;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity service bound to one database connection. When the connection connects, the service
 * creates an entity manager on it from its entity manager factory and registers its entities
 * ({@link #registerEntities()}); when the connection goes away the entity manager is closed.
 */
public abstract class AbstractEntityService extends AbstractLifecycle implements EntityService, DatabaseConnectionListener {

	/**
	 * The entity manager on the connection; null while the service is not connected.
	 */
	protected EntityManager entityManager;

	private EntityManagerFactory entityManagerFactory;

	private DirectoryEntityServiceManager entityServiceManager;

	private DatabaseConnection databaseConnection;

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}

	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		return entityServiceManager;
	}

	public void setEntityServiceManager(DirectoryEntityServiceManager entityServiceManager) {
		this.entityServiceManager = entityServiceManager;
	}

	@Override
	public DatabaseConnection getDatabaseConnection() {
		return databaseConnection;
	}

	/**
	 * Binds the service to a connection; when that connection is already connected, the entity
	 * manager is created on it at once.
	 */
	@Override
	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
		// Creates the entity manager only when there is none yet and the connection is already up.
		// Otherwise creation waits for connectSuccessful.
		if (databaseConnection != null && entityManager == null && databaseConnection.isConnected()) {
			connected(databaseConnection);
		}
	}

	@Override
	protected void doDestroy() {
		// The entity manager is closed before the lifecycle's own destroy runs.
		closeEntityManager();
		super.doDestroy();
	}

	// DatabaseConnectionListener

	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		connected(event.getDatabaseConnection());
	}

	@Override
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
		// Every way of losing the connection closes the manager. Repeated calls are harmless
		// because closeEntityManager clears the field first.
		closeEntityManager();
	}

	@Override
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
		closeEntityManager();
	}

	@Override
	public void connectionLost(DatabaseConnectionEvent event) {
		closeEntityManager();
	}

	private void connected(DatabaseConnection connection) {
		// The connection is recorded even when a manager already exists. The early return keeps a
		// second connect event from creating a second manager.
		this.databaseConnection = connection;
		if (entityManager != null) {
			return;
		}
		if (entityManagerFactory == null) {
			throw new IllegalStateException("No entity manager factory set on " + getClass().getName());
		}
		try {
			String schemaName = connection.getSchemaName();
			Map<String, com.ibm.nex.core.entity.persistence.TableDescriptor> tableDescriptors = connection.getTableDescriptorsMap();
			// A connection that supplies table descriptors has them passed to the factory; a null
			// map falls back to the form without them.
			if (tableDescriptors != null) {
				entityManager = entityManagerFactory.createEntityManager(connection.getConnection(), schemaName, tableDescriptors);
			} else {
				entityManager = entityManagerFactory.createEntityManager(connection.getConnection(), schemaName);
			}
			// Must follow the assignment: registerEntity calls ensureIsConnected, which needs the
			// manager set.
			handleConnected();
		} catch (SQLException e) {
			error("Unable to create the entity manager for connection {0}: {1}", connection.getName(), e.getMessage());
			// The SQLException is logged and then rethrown unchecked, because the listener
			// callbacks declare no checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Called once the entity manager exists on a new connection; registers the entities.
	 */
	public void handleConnected() {
		try {
			registerEntities();
		} catch (SQLException e) {
			error("Unable to register the entities of {0}: {1}", getClass().getName(), e.getMessage());
			throw new IllegalStateException(e);
		}
	}

	protected void closeEntityManager() {
		EntityManager manager = entityManager;
		// The field is cleared before close, so new calls fail in ensureIsConnected even if close
		// throws. The isClosed check keeps an already closed manager from being closed again.
		entityManager = null;
		if (manager != null && !manager.isClosed()) {
			manager.close();
		}
	}

	/**
	 * Throws IllegalStateException when the service has no entity manager on a connection.
	 */
	protected void ensureIsConnected() {
		if (entityManager == null) {
			throw new IllegalStateException("The entity service " + getClass().getSimpleName() + " is not connected");
		}
	}

	/**
	 * Registers the entities the service works with; subclasses call {@link #registerEntity(Class)}.
	 */
	protected void registerEntities() throws SQLException {
	}

	/**
	 * Registers the entity type with the entity manager, unless it is registered already.
	 */
	protected <T extends AttributeProvider> void registerEntity(Class<T> type) throws SQLException {
		ensureIsConnected();
		Entity entity = type.getAnnotation(Entity.class);
		if (entity == null) {
			// The annotation's name is the key the manager registers under. A type already
			// registered under that name is skipped, not replaced.
			throw new IllegalArgumentException("The type " + type.getName() + " has no Entity annotation");
		}
		// Every call through the service locks the manager object, so calls on one manager run one
		// at a time. After a reconnect the new manager is a new lock.
		synchronized (entityManager) {
			if (!entityManager.hasEntity(entity.name())) {
				entityManager.registerEntity(type);
			}
		}
	}

	/**
	 * Creates an entity of the type through the entity manager, so it is one the manager knows.
	 */
	@SuppressWarnings("unchecked")
	public <T extends AttributeProvider> T createAbstractEntity(Class<T> type) {
		ensureIsConnected();
		synchronized (entityManager) {
			// A type without the Entity annotation fails here with a NullPointerException, not the
			// IllegalArgumentException registerEntity throws.
			return (T) entityManager.createEntity(type.getAnnotation(Entity.class).name());
		}
	}

	// Queries

	public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type, String queryName, Object... parameters) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			// The caller owns the returned result set and must close it, as queryCount does. It is
			// read after the lock has been released.
			return entityManager.executeQuery(type, queryName, parameters);
		}
	}

	public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type, String dynamicSQL,
			LinkedHashMap<String, Object> parameterValueMap, Map<String, String> parameterColumnMap) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.executeQuery(type, dynamicSQL, parameterValueMap, parameterColumnMap);
		}
	}

	public <T extends AttributeProvider> List<T> queryEntities(Class<T> type) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.queryEntities(type);
		}
	}

	public <T extends AttributeProvider> List<T> queryEntities(Class<T> type, String queryName, Object... parameters) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.queryEntities(type, queryName, parameters);
		}
	}

	/**
	 * Runs the named query, with the row limit of the entity manager when setRowLimit is true.
	 */
	public <T extends AttributeProvider> List<T> queryEntities(Class<T> type, boolean setRowLimit, String queryName, Object... parameters) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.queryEntities(type, setRowLimit, queryName, parameters);
		}
	}

	/**
	 * Populates the entity from the row its primary key names; false when there is no such row.
	 */
	public <E extends AttributeProvider> boolean queryEntity(E entity) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.queryEntity(entity);
		}
	}

	/**
	 * Returns the first entity the named query finds, or null.
	 */
	public <T extends AttributeProvider> T queryEntity(Class<T> type, String queryName, Object... parameters) throws SQLException {
		// Locking and the connected check happen inside queryEntities. An empty list gives null;
		// beyond the first, extra rows are dropped.
		List<T> entities = queryEntities(type, queryName, parameters);
		return entities.isEmpty() ? null : entities.get(0);
	}

	/**
	 * Runs a named count query and returns the number in the first column of its first row; 0 when
	 * it returns no row.
	 */
	public <T extends AttributeProvider> int queryCount(Class<T> type, String queryName, Object... parameters) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(type, queryName, parameters);
			try {
				// Reads one int. For "SELECT COUNT(*) ..." the single row gives the count; a SQL
				// NULL reads as 0 under JDBC. The result set is closed even when reading fails.
				return resultSet.next() ? resultSet.getInt(1) : 0;
			} finally {
				resultSet.close();
			}
		}
	}

	public <T extends AttributeProvider> List<T> queryChildEntities(AttributeProvider parentEntity, Class<T> childType) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.queryChildEntities(parentEntity, childType);
		}
	}

	public void populateEntity(AttributeProvider entity, ResultSet resultSet) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			entityManager.populateEntity(entity, resultSet);
		}
	}

	// Changes

	public <E extends AbstractEntity> void insertAbstractEntity(E entity) throws SQLException, IOException {
		ensureIsConnected();
		synchronized (entityManager) {
			entityManager.insertEntity(entity);
		}
	}

	public <E extends AbstractEntity> void insertAbstractEntities(List<E> entities) throws SQLException, IOException {
		ensureIsConnected();
		synchronized (entityManager) {
			entityManager.insertEntities(entities);
		}
	}

	public <E extends AbstractEntity> boolean updateAbstractEntity(E entity) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.updateEntity(entity);
		}
	}

	/**
	 * Updates an audited entity; the audited form declares IOException, as the other changes of
	 * directory entities do.
	 */
	public <E extends AbstractAuditEntity> boolean updateAbstractEntity(E entity) throws SQLException, IOException {
		// The cast makes the call resolve to the AbstractEntity overload. Without it, this method
		// would call itself.
		return updateAbstractEntity((AbstractEntity) entity);
	}

	public <E extends AbstractEntity> void updateAbstractEntities(List<E> entities) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			entityManager.updateEntities(entities);
		}
	}

	public <E extends AbstractEntity> boolean deleteAbstractEntity(E entity) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.deleteEntity(entity);
		}
	}

	public <E extends AbstractEntity> boolean deleteAbstractEntities(List<E> entities) throws SQLException {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.deleteEntities(entities);
		}
	}

	public <T extends AttributeProvider> boolean hasNamedQueryOrUpdate(Class<T> type, String name) {
		ensureIsConnected();
		synchronized (entityManager) {
			return entityManager.hasNamedQueryOrUpdate(type, name);
		}
	}

	public <T extends AttributeProvider> void registerNamedQuery(Class<T> type, String queryName, String query) {
		ensureIsConnected();
		synchronized (entityManager) {
			entityManager.registerNamedQuery(type, queryName, query);
		}
	}

}
