/*
 * Builds DefaultEntityManager instances from a JDBC Connection or a DataSource. Each overload
 * either passes null for a missing schema name or table descriptor map to a wider overload, or
 * checks its argument and gets a connection. Every path ends in the private
 * createDefaultEntityManager, which makes the manager through an overridable protected hook, sets
 * the connection and the optional schema, and then calls init. The synchronized variants build a
 * manager the same way and wrap it in SynchronizedEntityManager.
 */
package com.ibm.nex.core.entity.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Basic implementation of the {@link EntityManagerFactory} interface.
 * 
 * 
 */
public class DefaultEntityManagerFactory implements EntityManagerFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"  //$NON-NLS-1$
			+ " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(Connection connection)
			throws SQLException {
		// The cast is needed because a bare null would match both the String and the Map
		// two-argument overloads.
		return createEntityManager(connection, (String) null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(Connection connection,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		// A null schema name leaves the manager's default schema untouched, since
		// createDefaultEntityManager sets it only when it is non-null.
		return createEntityManager(connection, null, tableDescriptorMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(Connection connection,
			String defaultSchemaName) throws SQLException {
		return createEntityManager(connection, defaultSchemaName, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(Connection connection,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		// Null is tested first so that isClosed is never called on a null reference. A null
		// argument gives IllegalArgumentException, while a closed connection gives SQLException.
		if (connection == null) {
			throw new IllegalArgumentException(
					"The argument 'connection' is null"); //$NON-NLS-1$
		}
		// Only the Connection overloads make this check; the DataSource overloads pass whatever
		// getConnection returns straight on.
		if (connection.isClosed()) {
			throw new SQLException("The provided connection is closed"); //$NON-NLS-1$
		}
		return createDefaultEntityManager(connection, defaultSchemaName,
				tableDescriptorMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource)
			throws SQLException {
		// As with the Connection form, the cast picks the String overload over the Map one.
		return createEntityManager(dataSource, (String) null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		return createEntityManager(dataSource, null, tableDescriptorMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		if (dataSource == null) {
			throw new IllegalArgumentException(
					"The argument 'dataSource' is null"); //$NON-NLS-1$
		}
		// The connection obtained here goes to the new manager through setConnection.
		Connection connection = dataSource.getConnection();
		return createDefaultEntityManager(connection, defaultSchemaName,
				tableDescriptorMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String userName, String password) throws SQLException {
		// The null fills defaultSchemaName, so this reaches the overload that takes a schema, user
		// and password with no table descriptor map.
		return createEntityManager(dataSource, null, userName, password);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName, String userName, String password)
			throws SQLException {
		if (dataSource == null) {
			throw new IllegalArgumentException(
					"The argument 'dataSource' is null"); //$NON-NLS-1$
		}
		// The credentials go unchanged to DataSource.getConnection(user, password), and any
		// SQLException from it propagates to the caller.
		Connection connection = dataSource
				.getConnection(userName, password);
		return createDefaultEntityManager(connection, defaultSchemaName, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName) throws SQLException {
		// This overload repeats the validation itself rather than delegating, and it uses the
		// no-credential getConnection with a null table descriptor map.
		if (dataSource == null) {
			throw new IllegalArgumentException(
					"The argument 'dataSource' is null"); //$NON-NLS-1$
		}
		Connection connection = dataSource.getConnection();
		return createDefaultEntityManager(connection, defaultSchemaName, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String userName, String password,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		// The null fills defaultSchemaName; the table descriptor map is passed on unchanged.
		return createEntityManager(dataSource, null, userName, password,
				tableDescriptorMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName, String userName, String password,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		if (dataSource == null) {
			throw new IllegalArgumentException(
					"The argument 'dataSource' is null"); //$NON-NLS-1$
		}
		Connection connection = dataSource.getConnection(userName, password);
		return createDefaultEntityManager(connection, defaultSchemaName,
				tableDescriptorMap);
	}

	/**
	 * The connection is set before the optional schema name, and init runs last, after both are in
	 * place.
	 */
	private DefaultEntityManager createDefaultEntityManager(
			Connection connection, String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		// Calling the protected hook lets a subclass return its own DefaultEntityManager subtype
		// while keeping this setup sequence.
		DefaultEntityManager entityManager = createDefaultEntityManager(tableDescriptorMap);
		entityManager.setConnection(connection);
		if (defaultSchemaName != null) {
			entityManager.setDefaultSchemaName(defaultSchemaName);
		}
		entityManager.init();
		return entityManager;
	}

	/**
	 * Creates and returns a new default entity manager instance for the
	 * specified table descriptor map.
	 * 
	 * @param tableDescriptors
	 *            the table descriptors for this entity manager to inspect
	 * @return the new default entity manager instance
	 */
	protected DefaultEntityManager createDefaultEntityManager(
			Map<String, TableDescriptor> tableDescriptors) {
		// tableDescriptors is null whenever the caller used an overload without a map.
		return new DefaultEntityManager(tableDescriptors);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createSynchronizedEntityManager(Connection connection,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException {
		// The connection is null- and closed-checked inside createEntityManager before the result
		// is wrapped.
		EntityManager entityManager = createEntityManager(connection,
				defaultSchemaName, tableDescriptorMap);
		return new SynchronizedEntityManager(entityManager);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EntityManager createSynchronizedEntityManager(Connection connection,
			String defaultSchemaName) throws SQLException {
		// Passes a null table descriptor map.
		return createSynchronizedEntityManager(connection, defaultSchemaName,
				null);
	}

}
