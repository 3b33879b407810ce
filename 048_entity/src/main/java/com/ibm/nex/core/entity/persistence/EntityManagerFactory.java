package com.ibm.nex.core.entity.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Every method returns an initialised manager. The DataSource variants open a new connection on
 * each call, and the resulting manager uses that connection.
 */
public interface EntityManagerFactory {

	/**
	 * Create an entity manager instance for the specified connection.
	 * 
	 * @param connection
	 *            the connection to use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(Connection connection)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified connection and table
	 * descriptor map.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(Connection connection,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified connection and default
	 * schema name.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(Connection connection,
			String defaultSchemaName) throws SQLException;

	/**
	 * Create an entity manager instance for the specified connection, default
	 * schema name, and table descriptor map.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(Connection connection,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source and table
	 * descriptor map.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source and
	 * default schema name.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName) throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source, default
	 * schema name, and table descriptor map.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source, user
	 * name, and password.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param userName
	 *            the user name to use
	 * @param password
	 *            the password to use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String userName, String password) throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source, default
	 * schema name, user name, and password.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @param userName
	 *            the user name to use
	 * @param password
	 *            the password to use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName, String userName, String password)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source, user
	 * name, password, and table descriptor map.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param userName
	 *            the user name to use
	 * @param password
	 *            the password to use
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String userName, String password,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create an entity manager instance for the specified data source, default
	 * schema name, user name, password, and table descriptor map.
	 * 
	 * @param dataSource
	 *            the data source to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @param userName
	 *            the user name to use
	 * @param password
	 *            the password to use
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while reading database metadata
	 */
	EntityManager createEntityManager(DataSource dataSource,
			String defaultSchemaName, String userName, String password,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create a synchronized entity manager for the specified connection,
	 * default schema name, and table descriptor map.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @param tableDescriptorMap
	 *            the pre-loaded table descriptor map for this entity manager to
	 *            use
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while creating the entity manager
	 */
	EntityManager createSynchronizedEntityManager(Connection connection,
			String defaultSchemaName,
			Map<String, TableDescriptor> tableDescriptorMap)
			throws SQLException;

	/**
	 * Create a synchronized entity manager for the specified connection and
	 * default schema name.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param defaultSchemaName
	 *            the name to be used as the default schema name
	 * @return the created entity manager
	 * @throws SQLException
	 *             thrown if any error occurs while creating the entity manager
	 */
	EntityManager createSynchronizedEntityManager(Connection connection,
			String defaultSchemaName) throws SQLException;

}
