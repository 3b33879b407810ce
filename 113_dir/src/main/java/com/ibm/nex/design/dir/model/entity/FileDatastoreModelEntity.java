package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.ColumnMap;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.TableMap;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This entity represents a file data store entity and its sub entities.
 */
public class FileDatastoreModelEntity extends DatastoreModelEntity {
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
    public static final String FILE_DATA_STORE_OBJECT_STATE = "fileDataStoreObjectState";
    
    //A map for all the entities and their fully qualified 3 part name
    private Map<String, OptimEntity> entitiesMap = new HashMap<String, OptimEntity>();

    
	/**
	 * This constructor is used when the PolicyBinding is already known. The other constructor
	 * loads the store by id and takes the binding from its persistence content.
	 */
	private FileDatastoreModelEntity(PolicyBinding modelEntity, PersistenceManager persistenceManager) {
		super(modelEntity, persistenceManager, DataStoreType.FILE);
	}

	/**
	 * The super call gets a null binding because it is only known after the lookup below. It
	 * throws IllegalStateException when no store has the given id.
	 */
	private FileDatastoreModelEntity(String fileDatastoreId, PersistenceManager persistenceManager) throws SQLException {
		super(null, persistenceManager, DataStoreType.FILE);
		
        FileDatastore fileDatastore = persistenceManager.getEntityWithId(FileDatastore.class, fileDatastoreId); 
        
        if (fileDatastore == null) {
        	throw new IllegalStateException("Unable to locate file data store with id " + fileDatastoreId);
        }
        
        designDirectoryEntity = (AbstractDesignDirectoryContentEntity) fileDatastore;
        
        this.modelEntity = (PolicyBinding) fileDatastore.getPersistenceContent();
	}

	/**
     * Create a new {@link FileDatastore} from a given {@linkplain PolicyBinding}
     * with the type of file.
     * 
     * @param persistenceManager
     *            The {@linkplain PersistenceManager} instance used to persist
     *            the {@link FileDatastore} to the database
     * @param fileODSBinding
     *            The {@linkplain PolicyBinding} from which to create the
     *            {@linkplain FileDatastore}
     * @return A new instance of {@linkplain FileDatastore}
     * @throws SQLException
     *             Thrown if an error occurs while creating the database entity
     */
    public static FileDatastore createUpdateFileDatastoresModel(
            PersistenceManager persistenceManager,
            PolicyBinding fileODSBinding) throws SQLException, CoreException,
            IOException {
        return createUpdateFileDatastoresModel(persistenceManager, fileODSBinding, DataStoreType.FILE.getLiteral());
    }
    
    /**
     * Create a new {@link FileDatastore} from a given {@linkplain PolicyBinding}
     * with the given type.
     * 
     * @param persistenceManager
     *            The {@linkplain PersistenceManager} instance used to persist
     *            the {@link FileDatastore} to the database
     * @param fileODSBinding
     *            The {@linkplain PolicyBinding} from which to create the
     *            {@linkplain FileDatastore}
     * @param type
     * 			  The type of the file data store
     * @return A new instance of {@linkplain FileDatastore}
     * @throws SQLException
     *             Thrown if an error occurs while creating the database entity
     */
    public static FileDatastore createUpdateFileDatastoresModel(PersistenceManager persistenceManager,
            PolicyBinding fileODSBinding, String type) throws SQLException, CoreException,
            IOException {
        return createUpdateFileDatastoresModel(persistenceManager, fileODSBinding, ObjectState.READY_TO_RUN.getLiteral(), type);
    }
    
    /**
     * Creates or Updates a {@link FileDatastore} model for a given a File Data
     * Store
     * 
     * @param persistenceManager
     *            The database persistence manager
     * @param fileODSBinding
     *            The file data store policy model entity
     * @param objectState
     *            object state as one of the following:
     *            <p>
     *            * "NONE", * "READY_TO_RUN" , * "FILEDATA_STORE_AD_BASED" , *
     *            "FILEDATA_STORE_TIMESTAMP"
     *            </p>
     * @param type
     * 			  The type of the file data store
     * @return Returns a FileDatastore
     * @throws SQLException
     *             Thrown if a database access error occurs
     * @throws CoreException
     *             Thrown if an error occurs creating the model
     */
    public static FileDatastore createUpdateFileDatastoresModel(PersistenceManager persistenceManager,
            PolicyBinding fileODSBinding, String objectState,String type) throws SQLException, CoreException, IOException {
        
        String serverName = PolicyModelHelper.getPropertyValue(fileODSBinding.getPolicy(), "com.ibm.nex.core.models.policy.server");
        String directory = PolicyModelHelper.getPropertyValue(fileODSBinding.getPolicy(), "com.ibm.nex.core.models.policy.baseDirectoryProperty");
        
        // When the policy has no dataStoreName property, the binding's own name is used.
        String fileDataStoreName = PolicyModelHelper.getPropertyValue(fileODSBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");
        if (fileDataStoreName == null) {
            fileDataStoreName = fileODSBinding.getName();
        }
        

        // The lookup uses name, directory, server, object state and type together. A store that
        // differs in any of these is not found, and a new one is created instead.
        FileDatastore fileDataStore = getFileDataStore(persistenceManager, 
        		fileDataStoreName, directory, serverName, objectState, type);


        if (fileDataStore != null) {
            updateFileDataStore(persistenceManager, fileDataStore, fileODSBinding);
        }
        else {
            fileDataStore = createFileDataStore(persistenceManager, fileODSBinding, objectState, type);
        }
        
        if (fileDataStore == null) {
            throw new CoreException(new Status(IStatus.ERROR,
                    "com.ibm.nex.design.dir.model",
                    "fileDataStore is null for " + fileDataStoreName));
        } else {
            // The policy content must be loadable for the store's id. A store with no policy
            // content raises an error here rather than being returned.
            PolicyBinding dataStorePolicy = persistenceManager.getContentObjectWithId(fileDataStore.getId(), PolicyBinding.class, true);
            if (dataStorePolicy == null) {
                throw new CoreException(new Status(IStatus.ERROR,
                        "com.ibm.nex.design.dir.model",
                        "dataStorePolicy is null for " + fileDataStoreName));
            }
        }
        return fileDataStore;
    } // end of createUpdateFileDatastoresModel method 
	
    
    
    /**
     * Create a {@linkplain FileDatastoreModelEntity} for the file data store
     * with a given ID.
     * 
     * @param persistenceManager
     *            The persistence manager
     *  
     * @param fileDatastoreId
     *            A {@linkplain String} representing the ID of the file data store.
     * @return A new instance of {@linkplain FileDatastoreModelEntity}
     * @throws IllegalStateException
     *             if no file data store exists for the given id
     * @throws SQLException
     */
    public static FileDatastoreModelEntity getFileDatastoreModelEntity(PersistenceManager persistenceManager, String fileDatastoreId) throws SQLException {
    	return new FileDatastoreModelEntity(fileDatastoreId, persistenceManager);
    }
    
    
    public static void populateFileDatastoreFromDataAccessPlan(PersistenceManager persistenceManager,
			FileDatastore fileDatastore, String dataAccessPlanId) throws SQLException,
			CoreException, IOException {
		
		if (persistenceManager == null) {
			throw new IllegalArgumentException("Argument 'persistenceManager' is null");
		}
		
		if (fileDatastore == null) {
			throw new IllegalArgumentException("Argument 'fileDatastore' is null");
		}
		
		// The message names 'accessPlanEntityId', but the check is on dataAccessPlanId. An empty
		// id is rejected the same way as null.
		if (dataAccessPlanId == null || dataAccessPlanId.isEmpty()) {
			throw new IllegalArgumentException("Argument 'accessPlanEntityId' is null");
		}
		
		DataAccessPlan dap = persistenceManager.getDataAccessPlanWithId(dataAccessPlanId);
		
		if (dap == null) {
			throw new IllegalStateException("Can not find data access plan entity for id " + dataAccessPlanId);
		}
		
		DataAccessPlanModelEntity dapModel = DataAccessPlanModelEntity.getDataAccessPlanModelEntity(persistenceManager, dap.getName(), dap.getFolderId());
		
		// If no model entity can be found for the plan's name and folder, the store is left
		// unpopulated and no error is raised.
		if (dapModel != null) {
			// The argument passed as true here is passed through to getSelectionPolicyEntities
			// unchanged.
			List<OptimEntity> selectionPolicyEntities = dapModel.getSelectionPolicyEntities(true);
			
			DatastoreModelEntity.populateFileDatastore(persistenceManager, fileDatastore, selectionPolicyEntities);
		}		
	}
	
	public static void populateFileDatastoreFromTableMap(PersistenceManager persistenceManager,
			FileDatastore fileDatastore, String tableMapId) throws SQLException,
			CoreException, IOException {
		
		if (persistenceManager == null) {
			throw new IllegalArgumentException("Argument 'persistenceManager' is null");
		}
		
		if (fileDatastore == null) {
			throw new IllegalArgumentException("Argument 'fileDatastore' is null");
		}
		
		// An empty id is rejected the same way as null.
		if (tableMapId == null || tableMapId.isEmpty()) {
			throw new IllegalArgumentException("Argument 'accessPlanEntityId' is null");
		}
		
		TableMap tableMap = persistenceManager.queryEntity(TableMap.class, "getById", new Object[] { tableMapId });
		
		if (tableMap == null) {
			throw new IllegalStateException("Can not find table map entity for id " + tableMapId);
		}
		
		TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(persistenceManager, tableMap.getName(), tableMap.getFolderId());
		
		// If no model entity can be found for the table map's name and folder, the store is left
		// unpopulated and no error is raised.
		if (tableMapModelEntity != null) {
			List<OptimEntity> targetOptimEntities = tableMapModelEntity.getTargetOptimEntities();
			
			DatastoreModelEntity.populateFileDatastore(persistenceManager, fileDatastore, targetOptimEntities);
		}		
	}
	
    /**
     * 
     * {@inheritDoc}
     */
	@Override
	public List<String> getAllOptimEntitieNames() {
		// SQL errors are logged and the names gathered so far are returned, so a database failure
		// can look like a short or empty list.
		List<String> names = new ArrayList<String>();
		
		try {
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(getPersistenceManager(), getDesignDirectoryEntityId());
			
			for (Datastore datastore : datastores) {
				names.addAll(DatastoreModelEntity.getAllOptimEntityNamesForDatastore(getPersistenceManager(), datastore));
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		
		return names;
	}
	
    /**
     * Return all the OptimEntities that belong to the file data store
     * 
     * @return The OptimEntities
     * @throws SQLException
     *             Thrown if an error occurs returning the list of OptimEntities
     */
	@Override
	public List<OptimEntity> getAllOptimEntities() throws SQLException {
		List<OptimEntity> entities = new ArrayList<OptimEntity>();
		
		PersistenceManager persistenceManager = getPersistenceManager();
		List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(getPersistenceManager(), getDesignDirectoryEntityId());
		
		for (Datastore datastore: datastores) {
			List<Schema> schemas = persistenceManager.queryEntities(
					Schema.class, 
					"getSchemasForDataStoreId", 
					new Object[] { datastore.getId() });
			if (schemas != null) {
				for (Schema schema : schemas) {
					entities.addAll(getOptimEntities(schema.getId()));
				}
			}
		}
		
		return entities;
	}
	
    /**
     * The map key is "datastore.schema.entity", for example "DS1.S1.ORDERS". Entities whose
     * three-part names collide keep only the last one read.
     */
    private void loadOptimEntitiesMap() {
    	entitiesMap.clear();
    	
		try {
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(getPersistenceManager(), getDesignDirectoryEntityId());
			for (Datastore datastore : datastores) {
				if ((getPersistenceManager() != null) && (datastore != null)) {
					// SQL errors are logged for each data store, so one failing data store does
					// not stop the others from loading.
					try {
						List<Schema> schemas = getPersistenceManager().queryEntities(Schema.class, "getSchemasForDataStoreId",
								new Object[] { datastore.getId() });
						if (schemas != null) {
							String datastoreName = datastore.getName();
							for (Schema schema : schemas) {
								String schemaName = schema.getName();
								List<OptimEntity> entities = getPersistenceManager()
										.queryEntities(OptimEntity.class,
												"getBySchemaId",
												new Object[] { schema.getId() });
								for (OptimEntity entity : entities) {
									entitiesMap.put(String.format(
											"%s.%s.%s", datastoreName, schemaName, entity.getName()), entity);
								}
							}
						}
					} catch (SQLException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
    } // end of loadOptimEntitiesMap method
	

    /**
     * Checks to see if the given 3-part names is the same as the ones associated
     * with this file data store
     * 
     * @param threePartNameEntities
     *            A {@linkplain List} of three part names to check against this
     *            file data store
     * @return true if the names are different. Otherwise false
     */
    public boolean shouldUpdate(List<String> threePartNameEntities) {
        
        // A missing persistence manager or a null list counts as "no update needed".
        if(getPersistenceManager() == null || threePartNameEntities == null){
            return false;
        }
        
        List<String> entityNames = getAllOptimEntitieNames();
        // A different count alone means an update is needed; the set lookup below is done only
        // when the sizes match.
        if(entityNames.size() != threePartNameEntities.size()){
            return true;
        }
        
        // Only inclusion is checked, so duplicate names can give an equal count with a different
        // set, and that case returns false.
        HashSet<String> entityNamesHashSet = new HashSet<String>();
        entityNamesHashSet.addAll(entityNames);
        
        for(String threePartName: threePartNameEntities){
            if(!entityNamesHashSet.contains(threePartName)){
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * Returns true if any of the Optim entities of this file data store is
     * used by a column map or a table map
     * 
     * @return true  Returns true if any of the Optim entities of this file
     * data store is used by a column map or a table map. Otherwise false.
     * @throws SQLException AN exception is thrown if there is db error
     */
    public boolean inUseByTableMapOrColumnMap() throws SQLException {
        if(getPersistenceManager() != null){
            // This returns true at the first entity found in a column map or table map reference,
            // on either the left or the right side.
            List<OptimEntity> entities =  getAllOptimEntities();
            for(OptimEntity optimEntity:entities){
                String optimEntityId = optimEntity.getId();
                //Check the Column Map
                int columnMapCount = getPersistenceManager().queryCount(ColumnMap.class, 
                                   "getColumnMapByLefOrtRightEntityIdCount", 
                                   new Object[] {optimEntityId, optimEntityId});
                if (columnMapCount > 0) {
                    return true;
                }
                
                //Check the Table MAp
                int tableMapCount = getPersistenceManager().queryCount(TableMapAssignment.class, 
                        "getTableMapEntitiesByEntityIdCount", 
                        new Object[] {optimEntityId, optimEntityId});
                if (tableMapCount > 0) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    
    /**
     * Return FileDatastore Object State 
     *@return the String as assigned to the "objectState"  property of the 
     * file data store
     */
    public String getFileDataStoreObjectState(){
       // This assumes the design directory entity is a FileDatastore; any other type throws
       // ClassCastException.
       return   ((FileDatastore)getDesignDirectoryEntity()).getObjectState();
    }
    
    /**
     * Updates a file data store main entity in the database.
     * 
     * 1) Create a map of 3 part name of the optimEntity to the optImEntity. 
     * 2) Create a map of 3 part name of the fileDatastore optim entity to the the fileDataStore optim entity.
     * 3) Create maps for file data store datastore, schema, to their id and name
     * 4) For the creating: if the optim entity for the 3 part name does not belong to a file data store,
     *    		then do the following:
     *           - Check to see if the file data store ds is created. If not created, then create it
     *           - Check to see if the file data store schema is created.If not created, then create it
     *           - Create a corresponding file data store optim entity for the optim entity.
     * 5) For the deleting: if the filedata store optim entity for the 3 part name does not belong to the give list of 
     *    optim entities:
     *           - delete the corresponding optim entity from the optim directory.
     * @param optimEntities list of optim entities
     * @param overwrite boolean true will overwrite columnMap or tableMap
     * 
     * @return  List of ChangeRecord 
     * @throws SQLException AN exception is thrown if there is db error
     */
    public List<ChangeRecord> updateFileDatastore(List<OptimEntity> optimEntities, boolean overwrite) throws SQLException {
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();

		Map<String, Datastore> nameToFileDatastoresMap = new HashMap<String, Datastore>();
		// key: ds.schema.name of the schema for file datastore
		// value: Schema
		Map<String, Schema> nameToFileDatastoreSchemaMap = new HashMap<String, Schema>();
		// key: schema id
		// value: schema in the data Asset
		Map<String, Schema> idToSchemaMap = new HashMap<String, Schema>();
		// key: datastore id
		// value: datastore in the data Asset
		Map<String, Datastore> idToDatastoreMap = new HashMap<String, Datastore>();
		// key : ds.schema.optim enity name of the optimEntity tha is passed in
		// value: optim entity
		Map<String, OptimEntity> nameToEntityMap = new HashMap<String, OptimEntity>();

		PersistenceManager persistenceManager = getPersistenceManager();
		if (persistenceManager != null) {
			updateNameToEntityMap(persistenceManager, optimEntities, idToSchemaMap, idToDatastoreMap, nameToEntityMap);
			//Get the original three part names
            List<String> threePartNameEntities = new ArrayList<String>();
            // The names are captured before the sync loop removes matched entries from
            // nameToEntityMap, because shouldUpdate in the else branch needs the complete incoming
            // set.
            threePartNameEntities.addAll(nameToEntityMap.keySet());
			
			List<OptimEntity> fileDatastorEntitiesToDelete = new ArrayList<OptimEntity>();

			//Limited delete if it is in use unless user wishes to overwrite
            if(!inUseByTableMapOrColumnMap() || overwrite || 
    				getFileDataStoreObjectState().equals(ObjectState.FILEDATA_STORE_AD_BASED.getLiteral())){
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(persistenceManager,
					getDesignDirectoryEntityId());
			for (Datastore datastore : datastores) {
				nameToFileDatastoresMap.put(datastore.getName(), datastore);

				List<Schema> schemas = persistenceManager.queryEntities(Schema.class,
						"getSchemasForDataStoreId", new Object[] { datastore.getId() });
				if (schemas != null) {
					for (Schema schema : schemas) {
						nameToFileDatastoreSchemaMap.put(String.format("%s.%s", datastore.getName(), schema.getName()),
								schema);
						List<OptimEntity> fileDataStoreEntities = getOptimEntities(schema.getId());
						for (OptimEntity fileDataStoreEntity : fileDataStoreEntities) {
							String fileDataStoreEntityName = String.format("%s.%s.%s", datastore.getName(),
									schema.getName(), fileDataStoreEntity.getName());
							// Each existing file entity is matched to an incoming entity by its
							// "datastore.schema.entity" name; a name with no match leaves the file
							// entity queued for deletion below.
							OptimEntity optimEntity = nameToEntityMap.get(fileDataStoreEntityName);
							if (optimEntity == null) {
								fileDatastorEntitiesToDelete.add(fileDataStoreEntity);
							} else {
								Entity entity = (Entity) persistenceManager
										.getContentObjectWithId(optimEntity.getId(), true);
								// The source entity content is copied before it is annotated, so
								// the PERSISTENCE_ID of the file entity is never written onto the
								// source model object.
								Entity entityCopy = EcoreUtil.copy(entity);
								AnnotationHelper.addAnnotation(entityCopy,
										"PERSISTENCE_ID", fileDataStoreEntity.getId());
								((SQLObjectContent) fileDataStoreEntity.getPersistenceContent()).setContent(entityCopy);
								try {
									persistenceManager.updateEntity(fileDataStoreEntity);
									// A matched name is removed from the map, so the map ends up
									// holding only the incoming entities that still need a new
									// file entity. Removal happens only after a successful update,
									// so an IOException here leaves the name in the map and a
									// second copy is created later.
									nameToEntityMap.remove(fileDataStoreEntityName);
								} catch (IOException e) {
									DesignDirectoryModelPlugin.getDefault().logException(e);
								}
							}
						}
					}
				}
			}
			
			// Deleting optimEntities
			if (fileDatastorEntitiesToDelete.size() > 0) {
				for (OptimEntity fileDataStoreEntity : fileDatastorEntitiesToDelete) {
					persistenceManager.deleteEntity(fileDataStoreEntity);
					// Add a ChangeRecord of type DELETED
					String message = MessageFormat.format(Messages.DatastoreModelEntity_changeRecord_deleted,
							new String[] { fileDataStoreEntity.getName(), getDesignDirectoryEntity().getName() });
					ChangeRecord changeRecord = DatastoreModelEntity.createChangeRecord(fileDataStoreEntity.getName(),
							message, fileDataStoreEntity.getId(), null, OptimEntity.class.getSimpleName(),
							ChangeType.DELETED);
					changeRecords.add(changeRecord);
				}
			}
			// Create new file data store Optim entities if needed
            if(nameToEntityMap.size() > 0){
				Iterator<OptimEntity> entityToAddIterator = nameToEntityMap.values().iterator();
				while (entityToAddIterator.hasNext()) {
					OptimEntity entityToAdd = entityToAddIterator.next();
					Schema schema = idToSchemaMap.get(entityToAdd.getSchemaId());
					if (schema != null) {
						Datastore datastore = idToDatastoreMap.get(schema.getDatastoreId());
						if (datastore != null) {
							String schemaNameKey = String.format("%s.%s", datastore.getName(), schema.getName());
							Schema schemaForFile = nameToFileDatastoreSchemaMap.get(schemaNameKey);
							if (schemaForFile == null) {
								// Create schema for file data store
								String datastoreName = datastore.getName();
								Datastore datastoreForFile = nameToFileDatastoresMap.get(datastoreName);
								if (datastoreForFile == null) {
									// Create a new data store for file
									try {
										datastoreForFile = DatastoreModelEntity.createDataStoreForFile(persistenceManager, datastoreName,
												(FileDatastore) designDirectoryEntity);
									} catch (IOException e) {
										DesignDirectoryModelPlugin.getDefault().logException(e);
									}
									if (datastoreForFile != null) {
										nameToFileDatastoresMap.put(datastoreName, datastoreForFile);
									}
								}
								
								if (datastoreForFile != null) {
									// create schema for file data store
									com.ibm.db.models.logical.Package schemaPackage = (com.ibm.db.models.logical.Package) persistenceManager.getContentObjectWithId(schema.getId(), true);
									com.ibm.db.models.logical.Package schemaPackageCopy = EcoreUtil.copy(schemaPackage);
									AnnotationHelper.removeAnnotation(schemaPackageCopy,
											"PERSISTENCE_ID");
									
									try {
										schemaForFile = DatastoreModelEntity.createSchema(persistenceManager, datastoreForFile, schemaPackageCopy);
									} catch (IOException e) {
										DesignDirectoryModelPlugin.getDefault().logException(e);
									}
								
									// A null schemaForFile is also put here when createSchema
									// fails; the prune loop below would then throw on
									// fileSchemaToDelete.getId().
									nameToFileDatastoreSchemaMap.put(schemaNameKey, schemaForFile);
								}
							}	
							
							if (schemaForFile != null) {
								// create optim entity
								Entity entity = (Entity) persistenceManager.getContentObjectWithId(entityToAdd.getId(), true);
								Entity entityCopy = EcoreUtil.copy(entity);
								AnnotationHelper.removeAnnotation(entityCopy,
										"PERSISTENCE_ID");
								try {
									OptimEntity newEntity = createOptimEntity(persistenceManager, schemaForFile, entityCopy);
									if (newEntity != null) {
										// Add a ChangeRecord of type ADDED
										String message = MessageFormat.format(Messages.DatastoreModelEntity_changeRecord_added,
												new String[] { entity.getName() });
										ChangeRecord changeRecord = DatastoreModelEntity.createChangeRecord(entity.getName(), message,
												null, newEntity.getId(), OptimEntity.class.getSimpleName(),
												ChangeType.ADDED);
										changeRecords.add(changeRecord);
									}
								} catch (IOException e) {
									DesignDirectoryModelPlugin.getDefault().logException(e);
								} catch (CoreException e) {
									DesignDirectoryModelPlugin.getDefault().logException(e);
								}
							}
						}
					}
				}
            }
			// delete file schemas with no more entities
			Iterator<Schema> fileSchemaToDeleteIterator = nameToFileDatastoreSchemaMap.values().iterator();
			while (fileSchemaToDeleteIterator.hasNext()) {
				Schema fileSchemaToDelete = fileSchemaToDeleteIterator.next();
				// A null id marks an entry that was never persisted, so it is not counted or
				// deleted.
				if (fileSchemaToDelete.getId() != null) {
					int count = persistenceManager.queryCount(OptimEntity.class,
							"getEntityCountForSchemaId", new Object[] { fileSchemaToDelete.getId() });
					if (count == 0) {
						persistenceManager.deleteEntity(fileSchemaToDelete);
					}
				}
			}
			
			// delete file datastore with no schemas
			Iterator<Datastore> datastoresForFileIterator = nameToFileDatastoresMap.values().iterator();
			while (datastoresForFileIterator.hasNext()) {
				Datastore datastoreToDelete = datastoresForFileIterator.next();
				if (datastoreToDelete.getId() != null) {
					int count = persistenceManager.queryCount(Schema.class,
							"getSchemasCountForDataStoreId", new Object[] { datastoreToDelete.getId() });
					if (count == 0) {
						persistenceManager.deleteAbstractEntity(datastoreToDelete);
					}
				}
			}
			//Update Table maps and column maps for AD based file data store
            updateADBasedFileDatastoreTableMapAndColumnMaps();
		}
            else{
            	//Ready to Run or timestamp
                if(shouldUpdate(threePartNameEntities)){
                	//Update the state to time stamp
                    getDesignDirectoryEntity().setObjectState(ObjectState.FILEDATA_STORE_TIMESTAMP.getLiteral());
    				try {
    					persistenceManager.updateEntity(getDesignDirectoryEntity());
    				
    		           //create a new file data store entity
    		            PolicyBinding fileDatastoreBinding = getModelEntity();
    					// The two-argument overload uses READY_TO_RUN as the object state and FILE
    					// as the type.
    					FileDatastore newFileDatastore = FileDatastoreModelEntity.createUpdateFileDatastoresModel(persistenceManager, fileDatastoreBinding);
    					FileDatastoreModelEntity.populateFileDatastore(persistenceManager, newFileDatastore, optimEntities);
    					
    					//ChangeRecord
    					String message = MessageFormat.format(Messages.FileDatastoreModelEntity_changeRecord_added,
    							new String[] { newFileDatastore.getName() });
    					ChangeRecord changeRecord = DatastoreModelEntity.createChangeRecord(newFileDatastore.getName(), message,
    							null, newFileDatastore.getId(), FileDatastore.class.getSimpleName(),
    							ChangeType.ADDED);
    					changeRecords.add(changeRecord);
    				} catch (IOException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
					}
                }//end if SHould update
            }//end of else
		}
		return changeRecords;
    } // end of updateFileDatastore method
    
    /**
     * Update table maps and column maps for this file data store if it is AD based
     * 
     * @throws SQLException 
     */
    private void updateADBasedFileDatastoreTableMapAndColumnMaps() throws SQLException{
    	if(getFileDataStoreObjectState().equals(ObjectState.FILEDATA_STORE_AD_BASED.getLiteral())){
    	
			if (getPersistenceManager() != null) {
				List<OptimEntity> entities = this.getAllOptimEntities();
				List<String> tableMapIdList = new ArrayList<String>();
				for (OptimEntity optimEntity : entities) {
					String optimEntityId = optimEntity.getId();
					List<TableMapAssignment> tableMapAssignmentList = getPersistenceManager().queryEntities(
							TableMapAssignment.class, "getTableMapIDsByEntityId",
							new Object[] { optimEntityId });
					for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
						// Each table map id is collected once, so each table map is updated only
						// once even when it holds several of this store's entities.
						if (!tableMapIdList.contains(tableMapAssignment.getTableMapId())) {
							tableMapIdList.add(tableMapAssignment.getTableMapId());
						}
					}
				}

				for (String tableMapId : tableMapIdList) {
					TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(
							getPersistenceManager(), tableMapId);
					if (tableMapModelEntity != null) {
						// A failed table map update is logged and the loop continues with the next
						// id.
						if (!tableMapModelEntity.updateToCurrentFileDatastore()) {
							DesignDirectoryModelPlugin.getDefault().logMessage(
									"Can't update the Table map with Table map id " + tableMapId);
						}
					}
				}
			}
		} //End if it is AD Based
    } //end of updateADBasedFileDatastoreTableMapAndColumnMaps
    
    /**
     * Updates the nameToEntityMap, idToSchemaMap, and idToDatastoreMap.
     * 
     * @param persistenceManager
     *            The persitence manager
     * @param optimEntities
     *            The {@linkplain OptimEntity} entities
     * @param idToSchemaMap
     *            The schema map to update
     * @param idToDatastoreMap
     *            The data store map to update
     * @param nameToEntityMap
     *            The entity map to update
     */
    private void updateNameToEntityMap(PersistenceManager persistenceManager, List<OptimEntity> optimEntities, Map<String, Schema> idToSchemaMap,
			Map<String, Datastore> idToDatastoreMap, Map<String, OptimEntity> nameToEntityMap) {
		// Schemas and data stores are cached across entities, so each id is fetched only once. A
		// failed or empty lookup stores null, and that id is looked up again the next time it
		// appears.
		for (OptimEntity optimEntity : optimEntities) {
			String schemaId = optimEntity.getSchemaId();
			Schema schema = idToSchemaMap.get(schemaId);
			if (schema == null) {
				try {
					schema = persistenceManager.getEntityWithId(Schema.class, schemaId);
					idToSchemaMap.put(schemaId, schema);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
			if (schema != null) {
				String datastoreId = schema.getDatastoreId();
				Datastore datastore = idToDatastoreMap.get(datastoreId);
				if (datastore == null) {
					try {
						datastore = persistenceManager.getEntityWithId(Datastore.class, datastoreId);
						idToDatastoreMap.put(datastoreId, datastore);
					} catch (SQLException e) {
						DesignDirectoryModelPlugin.getDefault().logException(e);
					}
				}
				if (datastore != null) {
					String datastoreName = datastore.getName();
					String threePartName = String.format("%s.%s.%s", datastoreName, schema.getName(),
							optimEntity.getName());
					// The key is "datastore.schema.entity"; if two entities share a name, only the
					// last one is kept.
					nameToEntityMap.put(threePartName, optimEntity);
				}
			}
		}
	} //end of updateNameToEntityMap
    
    /**
     * get the map for entity
     * @param reload true to reload the map
     * @return the entities in the file data store
     */
    public Map<String, OptimEntity> getEntitiesMap(boolean reload){
    	// An empty map is always reloaded, so a store with no entities queries the database on
    	// every call.
    	if(entitiesMap.size() == 0 || reload){
    	   loadOptimEntitiesMap();
    	}
    	return entitiesMap;
    }
    
    /**
     * Updates the file data store entity <code>entity</code> with the new
     * state of "FILEDATA_STORE_TIMESTAMP". 
     * 
     * 
     * @param persistenceManager
     *            The database persistence manager
     * @param fileDataStorePolicyBinding
     *            The file data store for which entity must be updated with the current stamp
     *            file data store entity
     * @return The updated {@link FileDatastore} object
     * @throws SQLException
     *             Thrown if a database access error occurs
     * @throws CoreException
     *             Thrown if an error occurs creating the model
     */
    public static FileDatastore updateFileDatstoreEntityToFileStamp(PersistenceManager persistenceManager,
            PolicyBinding fileDataStorePolicyBinding) throws SQLException,
            CoreException, IOException {

		// A null result from the lookup here leads to a NullPointerException on the next line.
		FileDatastore fileDatastore = DatastoreModelEntity.getFileDataStore(persistenceManager, fileDataStorePolicyBinding);
		fileDatastore.setObjectState(ObjectState.FILEDATA_STORE_TIMESTAMP.getLiteral());
		persistenceManager.updateEntity(fileDatastore);
		return fileDatastore;
    }
}
