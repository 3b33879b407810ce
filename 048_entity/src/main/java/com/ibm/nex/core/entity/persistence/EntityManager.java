package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AttributeProvider;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * EntityManager manages the persistence of entities that are mapped to
 * database tables or views.
 * 
 */
public interface EntityManager {

	/**
	 * Returns the default schema name; otherwise null.
	 * 
	 * @return the default schema name; otherwise null
	 */
	String getDefaultSchemaName();

	/**
	 * Registers an entity type for use by the entity manager. That is, caches
	 * the table descriptor for the entity type and its related SQL snippets.
	 * 
	 * @param entityType
	 *            the entity type to register
	 * @throws SQLException
	 *             thrown if any error occurs while caching the relevant SQL
	 */
	<T extends AttributeProvider> void registerEntity(Class<T> entityType)
			throws SQLException;

	/**
	 * Does the entity manager define the specified entity?
	 * 
	 * @param entityName
	 *            the name of entity to query
	 * @return true if the entity is define; otherwise false
	 */
	boolean hasEntity(String entityName);

	/**
	 * Does the entity manager define a table with a matching name?
	 * 
	 * @param tableName
	 *            the name of the table to query
	 * @return true if the table exists in the map of table descriptors;
	 *         otherwise false
	 */
	boolean hasEntityForTable(String tableName);

	/**
	 * Create a new runtime entity object identified by the name.
	 * 
	 * @param entityName
	 *            the name of the entity to create
	 * @return the created entity
	 * @throws IllegalArgumentException
	 *             if entityName is {@code null}
	 */
	AttributeProvider createEntity(String entityName);

	/**
	 * Create a new runtime entity object described by the table.
	 * 
	 * @param tableName
	 *            the table description by the entity to create
	 * @return the created entity
	 */
	AttributeProvider createEntityForTable(String tableName);

	/**
	 * Does the entity manager already define a named query or update for the
	 * given entity type?
	 * 
	 * @param entityType
	 *            the name of the entity type
	 * @param queryOrUpdateName
	 *            the name of the query or update
	 * @return true if the query or update is defined; otherwise false
	 */
	<T extends AttributeProvider> boolean hasNamedQueryOrUpdate(
			Class<T> entityType, String queryOrUpdateName);

	/**
	 * Does the entity manager already define a named query or update?
	 * 
	 * @param queryOrUpdateName
	 *            the name of the query or update
	 * @return true if the query or update is defined; otherwise false
	 */
	boolean hasNamedQueryOrUpdate(String queryOrUpdateName);

	/**
	 * Register a query definition with the entity manager
	 * 
	 * @param entityType
	 *            the type that this query will apply to
	 * @param queryName
	 *            the name of the query
	 * @param query
	 *            the query definition
	 */
	<T extends AttributeProvider> void registerNamedQuery(Class<T> entityType,
			String queryName, String query);

	/**
	 * Register a query definition with the entity manager
	 * 
	 * @param queryName
	 *            the name of the query
	 * @param query
	 *            the query definition
	 */
	void registerNamedQuery(String queryName, String query);

	/**
	 * Register a update definition with the entity manager
	 * 
	 * @param entityType
	 *            the type that this update will apply to
	 * @param updateName
	 *            the name of the query
	 * @param update
	 *            the update definition
	 */
	<T extends AttributeProvider> void registerNamedUpdate(Class<T> entityType,
			String updateName, String update);

	/**
	 * Register a update definition with the entity manager
	 * 
	 * @param updateName
	 *            the name of the query
	 * @param update
	 *            the update definition
	 */
	void registerNamedUpdate(String updateName, String update);

	/**
	 * Is the entity manager currently in a transaction?
	 * 
	 * @return true if the entity manager is in a transaction
	 */
	boolean isInTransaction();

	/**
	 * Start a transaction
	 * 
	 * @throws SQLException
	 *             thrown if any error occurs while trying to start a transaction
	 */
	void beginTransaction() throws SQLException;

	/**
	 * Commit the active transaction.
	 * 
	 * @throws SQLException
	 *             thrown if any error occurs while trying to commit a
	 *             transaction
	 */
	void commitTransaction() throws SQLException;

	/**
	 * Rollback the active transaction.
	 * 
	 * @throws SQLException
	 *             thrown if any error occurs while trying to rollback a
	 *             transaction
	 */
	void rollbackTransaction() throws SQLException;

	/**
	 * Execute the named query.
	 * 
	 * @param entityType
	 *            the type of entity to query
	 * @param queryName
	 *            the name of the query
	 * @param queryParameters
	 *            the query parameters
	 * @return result set
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	<T extends AttributeProvider> ResultSet executeQuery(Class<T> entityType,
			String queryName, Object... queryParameters) throws SQLException;

	/**
	 * Execute the named query.
	 * 
	 * @param queryName
	 *            the name of the query
	 * @param queryParameters
	 *            the query parameters
	 * @return result set
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	ResultSet executeQuery(String queryName, Object... queryParameters)
			throws SQLException;

	/**
	 * Query a list of entities of the specified type.
	 * 
	 * @param entityType
	 *            the type of entity to query
	 * @return an unmodifiable list of entities
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	<T extends AttributeProvider> List<T> queryEntities(
			Class<T> entityType) throws SQLException;

	/**
	 * Query a list of entities of the specified type and conditions.
	 * 
	 * @param entityType
	 *            the type of entity to query
	 * @param whereClause
	 *            the contents of the where clause (without the word WHERE)
	 * @param whereClauseParameters
	 *            the list of parameters
	 * @return an unmodifiable list of entities
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	<T extends AttributeProvider> List<T> queryEntities(
			Class<T> entityType, String whereClause, Object... whereClauseParameters)
			throws SQLException;

    /**
     * Query a list of entities of the specified type and conditions.
     * 
     * @param entityType
     *            the type of entity to query
     * @param distinct
     *            same as the 'DISTINCT' keyword in a SQL
     * @param whereClause
     *            the contents of the where clause (without the word WHERE)
     * @param whereClauseParameters
     *            the list of parameters
     * @return an unmodifiable list of entities
     * @throws SQLException
     *             thrown if any error occurs while executing the query
     */
    public <T extends AttributeProvider> List<T>
            queryEntities(Class<T> entityType, boolean distinct, String whereClause, Object... whereClauseParameters)
                throws SQLException;

    /**
	 * Execute a query save result to the query result attribute specified. this
	 * method does not translate the query result into entity
	 * 
	 * @param entityType
	 *            the entity type
	 * @param whereClause
	 *            the where clause
	 * @param whereClauseParameters
	 *            the parameter map
	 * @param resultAttributesMap
	 *            the attribute name to column name map
	 * @return the result set
	 * @throws SQLException
	 */
	<T extends AttributeProvider> ResultSet executeQuery(Class<T> entityType,
			String whereClause, LinkedHashMap<String, Object> whereClauseParameters,
			Map<String, String> resultAttributesMap) throws SQLException;

	/**
	 * Query a specific entity based on the primary key value(s) of the
	 * specified entity instance.
	 * 
	 * @param entity
	 *            the entity to populate based on the query
	 * @return true if the entity was found; otherwise false
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	boolean queryEntity(AttributeProvider entity) throws SQLException;

    /**
     * Query a specific entity based on the specified conditions. The entity is
     * populated if found.
     * 
     * @param entity
     *            the entity to populate based on the query
     * @param whereClause
     *            the contents of the where clause (without the word WHERE)
     * @param whereClauseParameters
     *            the list of parameters
     * @return true if the entity was found; otherwise false
     * @throws SQLException
     *             thrown if any error occurs while executing the query
     */
    boolean queryEntity(AttributeProvider entity, String whereClause, Object... whereClauseParameters) throws SQLException;

    /**
     * Query a list of Strings from a single column for entities of the specified
     * type and conditions.
     * 
     * @param entityType
     *            the type of entity to query
     * @param columnName
     *            the column to query
     * @param whereClause
     *            the contents of the where clause (without the word WHERE)
     * @param whereClauseParameters
     *            the list of parameters
     * @return an unmodifiable list of Strings
     * @throws SQLException
     *             thrown if any error occurs while executing the query
     */
    <T extends AttributeProvider> List<String> queryStringColumnValues(
            Class<T> entityType, String columnName, String whereClause,
            Object... whereClauseParameters) throws SQLException;
    
	/**
	 * Query child entities of the specified type based on the parent entity
	 * specified.
	 * 
	 * @param parentEntity
	 *            the parent entity to query against
	 * @param childEntityType
	 *            the type of entity to query
	 * @return an unmodifiable list of entities
	 * @throws SQLException
	 *             thrown if any error occurs while executing the query
	 */
	<T extends AttributeProvider> List<T> queryChildEntities(
			AttributeProvider parentEntity, Class<T> childEntityType)
			throws SQLException;

	/**
	 * Insert the specified entity.
	 * 
	 * @param entity
	 *            the entity to insert.
	 * @throws SQLException
	 *             thrown if any error occurs while executing the insert
	 */
	void insertEntity(AttributeProvider entity) throws SQLException;

	/**
	 * Insert a list of entities.
	 * 
	 * @param entities
	 *            the list of entities to insert.
	 * @throws SQLException
	 *             thrown if any error occurs while executing the inserts
	 */
	void insertEntities(List<? extends AttributeProvider> entities)
			throws SQLException;

	/**
	 * Update the specified entity into the database.
	 * 
	 * @param entity
	 *            the entity to update.
	 * @return true if the update updated any records
	 * @throws SQLException
	 *             thrown if any error occurs while executing the update
	 */
	boolean updateEntity(AttributeProvider entity) throws SQLException;

	/**
	 * Update a list of entities into the database.
	 * 
	 * @param entities
	 *            the list of entities to update.
	 * @throws SQLException
	 *             thrown if any error occurs while executing the updates
	 */
	void updateEntities(List<? extends AttributeProvider> entities)
			throws SQLException;

	/**
	 * Delete the specified entity.
	 * 
	 * @param entity
	 *            the entity to delete.
	 * @return true if the delete deleted any records
	 * @throws SQLException
	 *             thrown if any error occurs while executing the delete
	 */
	boolean deleteEntity(AttributeProvider entity) throws SQLException;

	/**
	 * Delete a list of entities.
	 * 
	 * @param entities
	 *            the list of entities to delete.
	 * @return true if the deletes deleted any records
	 * @throws SQLException
	 *             thrown if any error occurs while executing the deletes
	 */
	boolean deleteEntities(List<? extends AttributeProvider> entities)
			throws SQLException;

	/**
	 * Populate the entity attributes from the provided result set.
	 * 
	 * @param entity
	 *            the entity to populate
	 * @param resultSet
	 *            the result set to retrieve data from
	 * @throws SQLException
	 *             thrown if any error occurs while populating the entity
	 */
	void populateEntity(AttributeProvider entity, ResultSet resultSet)
			throws SQLException;

	/**
	 * Is the entity manager closed?
	 * 
	 * @return true if the entity manager is closed; otherwise false
	 */
	boolean isClosed();

	/**
	 * Closes the entity manager by releasing all resources held by it.
	 */
	void close();
	
	/**
	 * Get the named entity descriptor.
	 * 
	 * @param entityName
	 *          the entity name
	 * @return
	 *          the entity descriptor
	 */
	EntityDescriptor getEntityDescriptorByName(String entityName);
	
	/**
	 * Get a map of table descriptors.
	 * 
	 * @return
	 *          the table descriptors
	 */
	Map<String, TableDescriptor> getTableDescriptorsMap();
	
}
