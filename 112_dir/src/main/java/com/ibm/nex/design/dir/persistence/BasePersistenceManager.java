package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.AttributeProvider;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * {@link BasePersistenceManager} contains methods common to all persistence
 * managers.
 */
public interface BasePersistenceManager {
	
	/**
	 * The name of the property that keeps track of the ID of an item before persistence has occurred.
	 */
	public static final String PERSISTENCE_ID = "PERSISTENCE_ID"; //$NON-NLS-1$

	/**
	 * Returns <code>true</code> if this <code>PersistenceManager</code> has an open {@link Connection}.
	 * @return <code>true</code> if this <code>PersistenceManager</code> has an open {@link Connection}.
	 */
	boolean isConnected();

	/**
	 * Performs initialization after the {@link Connection} has been made to the design directory.
	 */
	void handleConnected();

	/**
	 * Create an abstract entity of the supplied type
	 * @param type the {@link Class} of entity that should be created
	 * @return the newly created entity
	 */
	public abstract <E extends AttributeProvider> E createAbstractEntity(Class<E> type);

	/**
	 * Inserts an abstract entity
	 * @param entity the {@link AbstractEntity} to insert
	 * @throws SQLException
	 * @throws IOException
	 */
	public abstract <E extends AbstractEntity> void insertAbstractEntity(
			E entity) throws SQLException, IOException;

	/**
	 * Inserts a list of AbstractEntities
	 * @param entities the list of {@link AbstractEntity}s to insert
	 * @throws SQLException
	 * @throws IOException
	 */
	public abstract <E extends AbstractEntity> void insertAbstractEntities(List<E> entities)
			throws SQLException, IOException;

	/**
	 * Updates the supplied {@link AbstractEntity} 
	 * @param entity the {@link AbstractEntity} that should be updated
	 * @return true if a record was updated
	 * @throws SQLException
	 * @throws IOException 
	 */
	public abstract <E extends AbstractEntity> boolean updateAbstractEntity(
			E entity) throws SQLException, IOException;

	/**
	 * Deletes the supplied {@link AbstractEntity}
	 * @param entity the {@link AbstractEntity} which should be deleted
	 * @return true if a record was deleted
	 * @throws SQLException
	 */
	public abstract <E extends AbstractEntity> boolean deleteAbstractEntity(
			E entity) throws SQLException;

	/**
	 * Deletes a list of AbstractEntities
	 * @param entities the list of {@link AbstractEntity}s to delete
	 * @throws SQLException
	 */
	public abstract <E extends AbstractEntity> boolean deleteAbstractEntities(List<E> entities)
			throws SQLException;

	/**
	 * Returns the entity of the supplied type with the supplied {@code id} or null
	 * if an entity of the requested {@link Class} with the supplied {@code id} does not
	 * exist.
	 * @param entityClass the {@link Class}
	 * @param id the {@link String} representation of the entity {@code id}
	 * @return the found entity
	 * @throws SQLException
	 */
	public abstract <T extends AttributeProvider> T getEntityWithId(Class<T> entityClass,
			String id) throws SQLException;

	/**
	 * Returns the entity of the supplied type and the supplied {@code queryString} that match the supplied {@code parameters},
	 * or null if no matching entity of the supplied {@link Class} is found.
	 * @param entityClass the {@link Class}
	 * @param queryString the {@link String} representation of the entity {@code queryString}
	 * @param parameters the array of parameters value to use to build the SQL query
	 * @return the found entity
	 * @throws SQLException
	 */
	public abstract <T extends AttributeProvider> T queryEntity(Class<T> entityClass,
			String queryString, Object... parameters) throws SQLException;
	
	/**
	 * Returns a list of entities of the supplied type and of the supplied {@code queryString} that match the
	 * supplied {@code parameters}
	 * @param entityClass the {@link Class}
	 * @param queryString the {@link String} representation of the entity {@code queryString}
	 * @param parameters the array of parameters value to use to build the SQL query
	 * @return the {@link List} of entities found
	 * @throws SQLException
	 */
	public abstract <T extends AttributeProvider> List<T> queryEntities(Class<T> entityClass,
			String queryString, Object... parameters) throws SQLException;
	
	/**
	 * Returns a list of string values of the supplied column for the supplied {@code queryString} that match the
	 * supplied {@code parameters}
	 * @param entityClass the {@link Class}
	 * @param queryString the {@link String} representation of the entity {@code queryString}
	 * @param columnLabel the column label from which to extract a value
	 * @param parameters the array of parameters value to use to build the SQL query
	 * @return the {@link List} of values found
	 * @throws SQLException
	 */
	public abstract <T extends AttributeProvider> List<String> queryStringColumnValues(Class<T> entityClass,
			String queryString, String columnLabel, Object... parameters) throws SQLException;
	
	/**
	 * Returns a list of the "children" of the supplied parent entity. Note that the parent relationship is assumed
	 * to be defined using a DesignDirectorEntityAttribute AND that the notion of "child" relates only to the parent ID
	 * field specified in this persistence manager.
	 * 
	 * @param parentEntity The parent entity
	 * @param childType The type of entity to query for
	 * @throws SQLException 
	 */
	public abstract <T extends AttributeProvider> List<T> queryChildEntities(AttributeProvider parentEntity, Class<T> childType) throws SQLException;
	
	/**
	 * Returns the integer in the first column of the first row of the supplied query.
	 */
	public abstract <T extends AttributeProvider> int queryCount(Class<T> entityClass,
			String queryString, Object... parameters) throws SQLException;
}
