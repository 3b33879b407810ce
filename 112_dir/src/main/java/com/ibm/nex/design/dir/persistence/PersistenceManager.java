package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;
import com.ibm.nex.design.dir.entity.DAPPolicyEntity;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.DataAccessPlanPolicy;
import com.ibm.nex.design.dir.entity.DirectoryProperty;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.ModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.TableMap;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * {@link PersistenceManager} represents a class whose instances are responsible
 * for persisting {@link AbstractDesignDirectoryEntity}s to the design
 * directory.
 */
public interface PersistenceManager extends BasePersistenceManager {

	/**
	 * Get the DirectoryProperty with the specified name.
	 * @param name the name of the DirectoryProperty that is being sought
	 * @return the DirectoryProperty if it exists or null
	 * @throws SQLException if there is a problem querying for the property
	 */
	DirectoryProperty getDirectoryProperty(String name) throws SQLException;
	
	/**
	 * Return the collection of root {@link Folder}s defined in the design directory.
	 * @return the collection of root {@link Folder}s defined in the design directory
	 * @throws SQLException if there is a problem querying for Folders
	 */
	List<Folder> getRootFolders() throws SQLException;
	
	/**
	 * Returns the number of children for the specified parent
	 * {@link Folder}.
	 * 
	 * @param parent
	 *            the specified parent {@link Folder}
	 * @return the number of children for the specified parent
	 * @throws SQLException
	 */
	int getChildFolderCount(Folder parent) throws SQLException;

	/**
	 * Returns the number of children for a folder with the specified id.
	 * @param folderId the specified folder id
	 * @return the number of children for a folder with the specified id
	 * @throws SQLException
	 */
	int getChildFolderCount(String folderId) throws SQLException;
	
	/**
	 * Returns the list of child {@link Folder}s for the specified {@link Folder}
	 * parent
	 * 
	 * @param parent
	 *            the specified parent {@link Folder}
	 * @return the list of children for the specified parent
	 * @throws SQLException
	 */
	List<Folder> getChildFolders(Folder parent) throws SQLException;

	/**
	 * Return a list of children for a folder with the specified id.
	 * @param folderId the folder id
	 * @return a list of children for a folder with the specified id
	 * @throws SQLException
	 */
	List<Folder> getChildFolders(String folderId) throws SQLException;

	/**
	 * Checks to see if there is a Folder with the specified id
	 * @param folderId the specified id
	 * @return true if there is a Folder with the specified id
	 * @throws SQLException
	 */
	boolean hasFolderWithId(String folderId) throws SQLException ;
	/**
	 * Checks to see if there is a root {@link Folder} with the specified name
	 * @param folderName the folder name
	 * @return true if there is a root {@link Folder} with the specified name
	 * @throws SQLException
	 */
	boolean hasRootFolderWithName(String folderName) throws SQLException;

	/**
	 * Checks to see if there is a child {@link Folder} with the specified name
	 * contained within a parent with the specified id
	 * 
	 * @param parentId
	 *            the id of the parent in which to check for the {@link Folder}
	 * @param folderName
	 *            the child {@link Folder} name
	 * @return true if there is a child {@link Folder} with the specified name
	 *         contained within a parent with the specified id
	 */
	boolean hasChildFolderWithName(String parentId, String folderName) throws SQLException ;

	/**
	 * Returns the total number of {@link DataStore}s
	 * 
	 * @return the total number of {@link DataStore}s
	 * @throws SQLException 
	 */
	int getDatastoreCount() throws SQLException ;
	/**
	 * Returns the number of {@link DataStore}s with a {@link FileDataStore}
	 * reference.
	 * 
	 * @param fileDataStoreId
	 *            the reference ID of the file data store
	 * @return the number of data stores
	 * @throws SQLException 
	 *             if there is an error getting the data store count
	 */
	int getDatastoreCountForFileDataStore(String fileDataStoreId) throws SQLException ;

	/**
	 * Return the internal data binding of {@link RuntimeModel} or
	 * {@link SchemaModel} represented by the specified content id.
	 * 
	 * @param contentId
	 *            the id of the content to get
	 * @return the jxb string of the content if exists; otherwise null.
	 * @throws SQLException
	 *             if there is a problem retrieving the content
	 */
	String getContentWithId(String contentId) throws SQLException;
	
	/**
	 * Returns the number of {@link Content}s
	 * 
	 * @return the number of {@link Content}s
	 */
	int getContentCount() throws SQLException ;

	/**
	 * Returns the list of schemas contained by the specified data store
	 * 
	 * @param dataStoreId
	 *            the specified data store id
	 * @throws SQLException
	 */
	List<Schema> getSchemasForDataStore(String dataStoreId) throws SQLException;
	
	/**
	 * Returns the number of schemas contained in the specified data store.
	 * @param dataStoreId the specified data store id
	 * @return the number of schemas
	 * @throws SQLException
	 */
	int getSchemaCountForDataStore(String dataStoreId) throws SQLException;

	/**
	 * Get the number of entities for the schema with the specified id
	 * @param schemaId the specific schema id
	 * @return the number of entities for the schema with the specified id
	 * @throws SQLException 
	 */
	int getEntityCountForSchema(String schemaId) throws SQLException;

	/**
	 * Get the entities for the schema with the specified id
	 * @param schemaId the schema id
	 * @return the entites for the schema with the specified id
	 * @throws SQLException 
	 */
	List<OptimEntity> getEntitiesForSchema(String schemaId) throws SQLException;
	
	/**
	 * Insert into the design directory an {@link AbstractDesignDirectoryEntity}
	 * represented by the supplied object.
	 * 
	 * @param entity
	 *            the object representing the entity to persist to the design
	 *            directory
	 * @throws SQLException
	 * @throws IOException 
	 */
	<E extends AbstractDesignDirectoryEntity> void insertEntity(E entity) throws SQLException, IOException;

	/**
	 * Insert the supplied list of {@link AbstractDesignDirectoryEntity}s
	 * represented by the supplied collection of objects.
	 * 
	 * @param entities
	 *            the collection of objects representing the entities to persist
	 *            to the design directory
	 * @throws SQLException
	 * @throws IOException 
	 */
	<E extends AbstractDesignDirectoryEntity> void insertEntities(List<E> entities) throws SQLException, IOException;

	/**
	 * Updates the specified {@link AbstractDesignDirectoryEntity} represented
	 * by the supplied object.
	 * 
	 * @param entity
	 *            the object representing the entity to update
	 * @return true if the entity was updated
	 * @throws SQLException
	 * @throws IOException 
	 */
	<E extends AbstractDesignDirectoryEntity> boolean updateEntity(E entity) throws SQLException, IOException;
	
	
	/**
	 * Updates the list of {@link AbstractDesignDirectoryEntity}s represented by
	 * the specified list of objects with the same class and table name.
	 * 
	 * @param entities
	 *            the collection of objects of the same type with the same table
	 *            name
	 * @throws SQLException
	 * @throws IOException 
	 */
	<E extends AbstractDesignDirectoryEntity> void updateEntities(List<E> entities) throws SQLException, IOException;

	/**
	 * Deletes the entity in the design directory represented by the supplied
	 * object.
	 * 
	 * @param entity
	 *            the object representing the entity to delete in the design
	 *            directory
	 * @return true if at least one row has been deleted.
	 * @throws SQLException
	 */
	<E extends AbstractDesignDirectoryEntity> boolean deleteEntity(E entity) throws SQLException;

	/**
	 * Inserts into the design directory the supplied model as a record in the
	 * content table.
	 * 
	 * @param model
	 *            the model to persist
	 * @param name
	 *            the name of the model which will be used to reference the
	 *            model within the design directory
	 * @throws SQLException
	 * @throws IOException 
	 */
	void insertContent(PersistenceContent model, String name) throws SQLException, IOException;
	
	
	/**
	 * Modifies the model referenced by the name argument to reflect the state
	 * of the supplied model.
	 * 
	 * @param model
	 *            the modified model that will be persisted to the design
	 *            directory
	 * @param name
	 *            the name of the existing model record in the design directory
	 *            that will be overwritten
	 * @return true if modification was successful; false otherwise
	 * @throws SQLException 
	 * @throws IOException 
	 */
	boolean updateContent(PersistenceContent model, String name) throws SQLException, IOException;

	/**
	 * Inserts the content into the design directory content table.
	 * 
	 * @param content
	 *            the content to be inserted
	 * @param name
	 *            the name of the content to be inserted
	 * @throws SQLException
	 */
	void insertContent(byte[] content, String name) throws SQLException;

	/**
	 * Modifies the model referenced by the name argument to reflect the state
	 * of the supplied model.
	 * 
	 * @param model
	 *            the modified model that will be persisted to the design
	 *            directory
	 * @param name
	 *            the name of the existing model record in the design directory
	 *            that will be overwritten
	 * @return true if model was modified
	 * @throws SQLException
	 */
	boolean updateContent(byte[] model, String name) throws SQLException;

	/**
	 * Deletes the content record from the design directory associated with the
	 * specified name argument.
	 * 
	 * @param name
	 *            the name of the content to delete
	 * @return true if the content was deleted
	 */
	boolean deleteContent(String name) throws SQLException;

	/**
	 * Returns the content with the supplied id as an object of the supplied
	 * {@link SQLObject} type.
	 */
	public <T extends SQLObject> T getContentObjectWithId(String id, Class<T> sqlObjectType, boolean bindObject)
			throws SQLException;

	/**
	 * Returns the content with the supplied id as an object of the supplied
	 * {@link SQLObject} type.
	 */
	public <T extends SQLObject> T getContentObjectWithId(String id, Class<T> sqlObjectType)
			throws SQLException;

	/**
	 * Returns the content with the supplied id as a {@link SQLObject}.
	 */
	public SQLObject getContentObjectWithId(String id, boolean bindObject) throws SQLException;

	/**
	 * Returns the relationships with the supplied name.
	 * 
	 * @param relationshipName The name of the Relationship to query for
	 * @throws SQLException
	 */
	List<Relationship> getRelationshipWithName(String relationshipName) throws SQLException;

	/**
	 * Returns the Relationship with the supplied relationshipName, fromTableId and toTableId.
	 * 
	 * @param relationshipName The name of the Relationship to query for
	 * @param fromTableId The {@link ID} of the from {@link Table} the Relationship references
	 * @param toTableId The {@link ID} of the to {@link Table} the Relationship references
	 * @throws SQLException
	 */
	Relationship getRelationshipWithNameParentChildIds(String relationshipName,
			String fromTableId, String toTableId) throws SQLException;
	
	/**
	 * Returns a list of the relationships contained in the specified schema
	 * represented by its {@link ID}.
	 * 
	 * @param schemaId
	 *            the {@link ID} of the {@link Schema} that is being queried for
	 *            relationships
	 * @return a list of the relationships contained in the specified schema
	 *         represented by its id
	 * @throws SQLException
	 *             if there is an error retrieving the relationship names for
	 *             the specified schema
	 */
	List<Relationship> getRelationshipsWithSchemaId(String schemaId) throws SQLException;

	/**
	 * Returns the {@link DataAccessPlan} associated with the specified {@link ID}
	 * @param dataAccessPlanId the specified id
	 * @return the DataAccessPlan associated with the specified ID
	 * @throws SQLException
	 */
	DataAccessPlan getDataAccessPlanWithId(String dataAccessPlanId) throws SQLException;

	/**
	 * Returns the number of {@link DataAccessPlan}s associated with the {@link Service}
	 * specified by the id.
	 * @param serviceId the {@link Service} id.
	 * @throws SQLException
	 */
	int getDataAccessPlanCount(String serviceId) throws SQLException ;
	
	/**
	 * Returns the list of {@link DataAccessPlan}s associated with the {@link Service}
	 * specified by the id.
	 * @param serviceId the {@link Service} id.
	 * @throws SQLException
	 */
	List<DataAccessPlan> getDataAccessPlans(String serviceId) throws SQLException ;
	
	/**
	 * Updates the specified {@link DataAccessPlan}
	 * @param dataAccessPlan the specified {@link DataAccessPlan}
	 * @return the success of the operation
	 * @throws SQLException
	 */
	boolean updateDataAccessPlan(DataAccessPlan dataAccessPlan) throws SQLException ;
	
	/**
	 * Deletes the specified data access plan
	 * @param dataAccessPlan the {@link DataAccessPlan} to delete
	 * @return the success of the operation
	 * @throws SQLException
	 */
	boolean deleteDataAccessPlan(DataAccessPlan dataAccessPlan) throws SQLException ;

	/**
	 * Save the DAPPolicy to the design directory.
	 * 
	 * @param policy
	 *            the DAPPolicy to save.
	 */
	void updateDAPPolicy(DataAccessPlanPolicy policy) throws SQLException;

	/**
	 * Delete the DAPPolicy from the design directory.
	 * 
	 * @param policy
	 *            the DAPPolicy to delete.
	 */
	boolean deleteDAPPolicy(DataAccessPlanPolicy policy) throws SQLException;

	/**
	 * Get the DAPPolicy from the design directory.
	 * 
	 * @param planId
	 *            {@link DataAccessPlan} id
	 * @param policyId
	 *            {@link RuntimeModel} id
	 * @return DAPPolicy object
	 */
	DataAccessPlanPolicy getDataAccessPlanPolicy(String planId,
			String policyId) throws SQLException;

	/**
	 * Get List of DAPPolicy object from the design directory associated with
	 * dataAccessPlanId.
	 * 
	 * @param dataAccessPlanId
	 *            {@link DataAccessPlan} id
	 * 
	 * @return List<DAPPolicy>
	 */
	List<DataAccessPlanPolicy> getDataAccessPlanPolicies(
			String dataAccessPlanId) throws SQLException;

	/**
	 * Save DAPEntity to the design directory.
	 * 
	 * @param dapPolicyEntity
	 *            the {@link DAPPolicyEntity} to save.
	 * @throws SQLException 
	 */
	void insertDAPPolicyEntity(DAPPolicyEntity dapPolicyEntity) throws SQLException;

	/**
	 * Delete DAPPolicyEntity from the design directory.
	 * 
	 * @param dapPolicyEntity
	 *            the {@link DAPPolicyEntity} to delete.
	 * @throws SQLException
	 *             if there is a problem deleting the entity
	 */
	boolean deleteDAPPolicyEntity(DAPPolicyEntity dapPolicyEntity) throws SQLException;

	/**
	 * Get list of DAPPolicyEntity from the design directory associated with the
	 * policy id.
	 * 
	 * @param policyId
	 *            {@link RuntimeModel} id
	 * @return list of DAPPolicyEntity object
	 * @throws SQLException
	 *             if there is a problem retrieving the entities
	 */
	List<DAPPolicyEntity> getDAPPolicyEntitiesWithPolicyId(String policyId) throws SQLException;

	/**
	 * Get List<DAPPolicyEntity> from the design directory associated with
	 * dataAccessPlanId.
	 * 
	 * @return policy list
	 * @param dataAccessPlanId
	 *            {@link DataAccessPlan} id
	 * @throws SQLException
	 *             if there is a problem retrieving the entities
	 */
	List<DAPPolicyEntity> getDAPPolicyEntitiesWithDAPId(
			String dataAccessPlanId) throws SQLException;

	/**
	 * Get the number of service associated with data store id
	 * 
	 * @param dataStoreId
	 * @throws SQLException
	 */
	int getServiceCount(String dataStoreId) throws SQLException ;

	/**
	 * Get the services associated with the data store id.
	 * @return the services
	 * @throws SQLException
	 */
	List<Service> getServices(String dataStoreId) throws SQLException;

	/**
	 * Inserts the supplied modelEntity.
	 * 
	 * @param modelEntity
	 *            the model entity
	 * @throws SQLException
	 */
	<M extends ModelEntity> void insertModelEntity(M modelEntity) throws SQLException, IOException, CoreException;
	<M extends ModelEntity> boolean updateInsertModelEntity(M modelEntity) throws SQLException, IOException, CoreException;
	<M extends ModelEntity> boolean deleteModelEntity(M modelEntity) throws SQLException, IOException, CoreException;

	/**
	 * Get List of TableMap object from the design directory associated with
	 * dataAccessPlanId.
	 * 
	 * @param dataAccessPlanId
	 *            {@link DataAccessPlan} id
	 * 
	 * @return List<TableMap>
	 */
	List<TableMap> getTableMaps(String dataAccessPlanId) throws SQLException;

	/**
	 * Obtain the name of the private optim directory
	 * 
	 * @return String representation of the private optim directory name
	 */
	String getPrivateOptimDirectoryName() throws SQLException;

	/**
	 * Obtain the signature of the private optim directory
	 * 
	 * @return String representation of the private optim directory signature
	 */
	String getPrivateOptimDirectorySignature() throws SQLException;

	/**
	 * Returns every service, with no data store filter, unlike getServices.
	 */
	List<Service> getAllServices() throws SQLException;

	/**
	 * Redeclares the inherited query, so the parent relationship rules described in
	 * BasePersistenceManager apply here too.
	 */
	public <T extends AttributeProvider> List<T> queryChildEntities(
			AttributeProvider parentEntity,
			Class<T> childType) throws SQLException;


	/**
	 * The flag selects whether the request names returned include those with a data access plan
	 * id, as the parameter name states.
	 */
	List<String> getAllCompareRequestNames(boolean containDapId) throws SQLException;


	/**
	 * Resolves the file data store that the service references. Distinct checked exceptions report
	 * a missing dependent object and a missing file data store, apart from SQL errors.
	 */
	PolicyBinding getFileDataStoreByReference(Service service) throws SQLException, MissingDependentObjectException, MissingFileDataStoreException;
	

}
