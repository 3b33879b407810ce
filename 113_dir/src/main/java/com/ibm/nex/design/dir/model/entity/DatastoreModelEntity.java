/*
 * Manages data store entries in the design directory. Static helpers create, find and cache
 * Datastore, FileDatastore, JDBCDriver, Schema, OptimEntity and Relationship records through a
 * PersistenceManager. Each DatastoreModelEntity instance wraps one data store's policy binding and
 * its lazily built connection profile. Instances are cached in two static maps: relational stores
 * by alias name, file stores by file-datastore id plus alias. A cached instance is dropped when
 * its stored record disappears or its persistence manager changes. The instance side downloads the
 * stored driver jars, connects on demand, reads schemas, tables, columns, keys and related tables
 * from database metadata, and writes logical packages or RawTable selections back as Schema and
 * OptimEntity records tagged with a PERSISTENCE_ID annotation.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.ColumnResultsetWrapper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQueryManager;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.models.sql.util.KeyResultsetWrapper;
import com.ibm.nex.core.models.sql.util.ImportedKeysResultsetWrapper;
import com.ibm.nex.core.models.sql.util.PrimaryKeysResultsetWrapper;
import com.ibm.nex.core.models.sql.util.SchemaResultsetWrapper;
import com.ibm.nex.core.models.sql.util.TableResultsetWrapper;
import com.ibm.nex.datastore.connectivity.DataStoreConnectionProfileHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.registry.DriverJarHelper;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.repo.OptimRegistryQueryManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;
import com.ibm.nex.design.dir.entity.Content;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.DirectoryProperty;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.JDBCDriver;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.PointAndShootList;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.pod.DbAlias2;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.impl.MapPropertyBindingImpl;
import com.ibm.nex.model.policy.impl.PolicyFactoryImpl;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This model entity class is responsible for manipulating all data store entity tables.
 */
public class DatastoreModelEntity extends AbstractPolicyBindingModelEntity
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Alias cache filled lazily by getDbAliasName, first from the policy binding's name, then from
	 * the binding's DB alias property. Once non-empty it is never recomputed, so a later rename of
	 * the binding does not change it.
	 */
	private String dbAliasName;
	/**
	 * Type written onto a new Datastore record by createNewDesignDirectoryEntity, which falls back
	 * to RDB_JDBC when it is null. The constructor that wraps a persisted Datastore leaves it
	 * null.
	 */
	private DataStoreType type;
	/**
	 * Built by createConnectionProfile and connected lazily by getMetaDataQuery. The getVersion,
	 * getUserName and similar getters dereference it directly, so they need a profile to exist
	 * before they are called.
	 */
	private IConnectionProfile connectionProfile;
	/**
	 * Shared metadata-query manager; getMetaDataQuery hands it the connected profile to obtain a
	 * DatabaseMetaDataQuery.
	 */
	private DatabaseMetaDataQueryManager metaDataQueryManager = DatabaseMetaDataQueryManager.INSTANCE;
	/**
	 * One diagnostic chain per instance, passed to every getMetaDataQuery call, so diagnostics
	 * from successive queries accumulate in the same chain.
	 */
	private DiagnosticChain diagnosicChain = new BasicDiagnostic();

	/**
	 * Relational cache keyed by alias name. The three-argument getDataStoreModelEntity and
	 * clearAllCache lock on this map; the four-argument overload and getAllDataStoreModelEntities
	 * read and write it without taking that lock themselves.
	 */
	private static Map<String, DatastoreModelEntity> relationalDatastoreModelMap = new HashMap<String, DatastoreModelEntity>();
	

	/**
	 * File cache keyed by "<fileDatastoreId>_<alias>"; for example, id "f1" with alias "DB1" gives
	 * the key "f1_DB1", so one alias can be cached separately for each file data store.
	 */
	private static Map<String, DatastoreModelEntity> fileDatastoreModelMap = new HashMap<String, DatastoreModelEntity>();

	/**
	 * Logical package supplied through setDataStoreModel; addOrUpdateDatastoreModel writes each of
	 * its child packages as a Schema with OptimEntity records.
	 */
	private com.ibm.db.models.logical.Package dataStoreModel = null;
	/**
	 * Raw tables chosen by the caller; addOrUpdateRawModel builds a logical model for them from
	 * the live connection. Entries whose alias differs from this data store's alias are skipped.
	 */
	private List<RawTable> rawModelContent = new ArrayList<RawTable>();

	/**
	 * Binding-only constructor for relational stores; it fixes the type to RDB_JDBC and builds no
	 * connection profile.
	 */
	private DatastoreModelEntity(PolicyBinding modelEntity,
			PersistenceManager persistenceManager) {
		this(modelEntity, persistenceManager, DataStoreType.RDB_JDBC);
	}

	/**
	 * Passes the binding to the superclass as the model entity, with Datastore as the
	 * design-directory entity class. No profile is created here; getOrCreateConnectionProfile or
	 * getMetaDataQuery builds it on first use.
	 */
	protected DatastoreModelEntity(PolicyBinding modelEntity,
			PersistenceManager persistenceManager, DataStoreType datastoreType) {
		super(modelEntity, Datastore.class, persistenceManager);
		this.type = datastoreType;
	}

	/**
	 * Wraps a persisted Datastore record, whose persistence content becomes the model entity. The
	 * connection profile is rebuilt immediately, downloading the stored driver jars first. A
	 * CoreException is only logged, leaving the profile null, so later metadata calls return null
	 * instead of throwing.
	 */
	private DatastoreModelEntity(Datastore persistenceEntity,
			PersistenceManager persistenceManager) {
		super(persistenceEntity.getPersistenceContent(), (AbstractDesignDirectoryContentEntity) persistenceEntity,
				Datastore.class, persistenceManager);
		try {
			// recreate = true bypasses the file-store check in createConnectionProfile, so a
			// profile is attempted whenever the record has a binding; file records created by
			// createDataStoreForFile carry none, so nothing is built for them.
			createConnectionProfile(true);
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir",
					e.getMessage(), e);
		}
	}

	/**
	 * Gets the datastore model entity corresponding to a non file data store. 
	 * If the datastore model entity was accessed before with the same persistence manager, this method
	 * returns it and updates its policy binding, otherwise, it will be created and cached. If the given
	 * persistence manager does not have the data store configuration any more, then the data store model
	 * entity will be deleted from the cache and <code> null </code>  will be returned.
	 * 
	 * @param persistenceManager
	 * @param dataStoreAliasName
	 * @param datastoreType
	 * @return
	 * @throws SQLException
	 */
	public static DatastoreModelEntity getDataStoreModelEntity(PersistenceManager persistenceManager,
			String dataStoreAliasName, DataStoreType datastoreType
			)	throws SQLException {
		// File stores need a file-datastore id to form their cache key, so they are routed through
		// getDataStoreModelEntityForFile instead.
		if (datastoreType == DataStoreType.FILE) {
			throw new IllegalArgumentException("datastoreType should not be file.");
		}
		
		if (datastoreType == null) {
			throw new IllegalArgumentException("datastoreType should not be null.");
		}
		
		DatastoreModelEntity datastoreModelentity = null;
		// Holding the relational map's lock for the whole lookup-or-create means two threads
		// asking for the same alias through this entry point cannot both construct and cache an
		// instance.
		synchronized(relationalDatastoreModelMap) {
			// A null file id makes the four-argument overload skip building a file cache key and
			// work only with the relational map.
			datastoreModelentity = getDataStoreModelEntity(persistenceManager, dataStoreAliasName, datastoreType, null);			
			 
		}
		
		return datastoreModelentity;
	}
	
	/**
	 * Gets the datastore data store represented by the data store alias name and fileDatastoreId
	 * 
	 * @param persistenceManager
	 * @param dataStoreAliasName
	 * @param fileDatastoreId
	 * @return
	 * @throws SQLException
	 */
	public static DatastoreModelEntity getDataStoreModelEntityForFile(PersistenceManager persistenceManager,
			String dataStoreAliasName, String fileDatastoreId
			)	throws SQLException {
		if (fileDatastoreId == null) {
			throw new IllegalArgumentException("fileDatastoreId can not be null");
		}
		
		// Delegates with FILE as the type. The file map is not locked on this path, and the cache
		// key becomes "<fileDatastoreId>_<alias>".
		return getDataStoreModelEntity(persistenceManager, dataStoreAliasName, DataStoreType.FILE, fileDatastoreId);			
	}

	/**
	 * Gets the datastore model entity corresponding to the type and name. If the datastore model entity 
	 * was accessed before with the same persistence manager, this method returns it (updating the policy
	 * binding for non file data stores), otherwise, it will be created and cached. If the given persistence
	 * manager does not have the data store configuration any more, then the data store model entity will be
	 * deleted from the cache and <code> null </code>  will be returned.
	 * @param persistenceManager
	 * @param dataStoreAliasName
	 * @param dataStoreType
	 * @param fileDatastoreId
	 * @return
	 * @throws SQLException
	 */
	public static DatastoreModelEntity getDataStoreModelEntity(PersistenceManager persistenceManager,
			String dataStoreAliasName, DataStoreType dataStoreType, String fileDatastoreId)
					throws SQLException {
		// The persistence manager is checked first. A FILE request without a file id is rejected
		// with a message-less IllegalArgumentException.
		validatePersistenceManager(persistenceManager);
		if (dataStoreType == DataStoreType.FILE && fileDatastoreId == null) {
			throw new IllegalArgumentException();
		}
		
		DatastoreModelEntity datastoreModelEntity = null;

		Datastore datastore = null;
		// The key exists only when a file id is given, so relational lookups never touch
		// fileDatastoreModelMap.
		String fileDatastoreMapKey =  fileDatastoreId == null ? null : String.format("%s_%s", fileDatastoreId, dataStoreAliasName);
		// Only RDB_JDBC and FILE are looked up. Any other type leaves datastore null and so takes
		// the return-null path below.
		if (dataStoreType == DataStoreType.RDB_JDBC) {
			List<Datastore> datastores = getDataStoreByTypeAndName(
					persistenceManager, dataStoreType, dataStoreAliasName);
			if( datastores != null && !datastores.isEmpty()) {
				// When several records share the name and type, only the first returned by the
				// query is used.
				datastore = datastores.get(0);
			}
		} else  if (dataStoreType == DataStoreType.FILE) {
			datastore = getDataStoreForFile(persistenceManager, fileDatastoreId, dataStoreAliasName);
		}
		
		// The record is gone from the store, so any cached instance for it is evicted. Callers
		// then get null rather than an instance for a deleted data store.
		if (datastore == null) {
			if (dataStoreType == DataStoreType.RDB_JDBC && relationalDatastoreModelMap.containsKey(dataStoreAliasName)) {
				relationalDatastoreModelMap.remove(dataStoreAliasName);
			} else if (fileDatastoreMapKey != null && fileDatastoreModelMap.containsKey(fileDatastoreMapKey)) {
				fileDatastoreModelMap.remove(fileDatastoreMapKey);
	
			}

			return null;
		} 

		// A cache hit counts only when it was built with this exact PersistenceManager instance
		// (reference comparison). Otherwise it is evicted and rebuilt, so an entity is never
		// reused across managers.
		if (dataStoreType == DataStoreType.RDB_JDBC) {
			datastoreModelEntity = relationalDatastoreModelMap.get(dataStoreAliasName);
			if (datastoreModelEntity != null && datastoreModelEntity.getPersistenceManager() != persistenceManager) {
				relationalDatastoreModelMap.remove(dataStoreAliasName);
				datastoreModelEntity = null;
			} 
		} else if (dataStoreType == DataStoreType.FILE) {
			datastoreModelEntity = fileDatastoreModelMap.get(fileDatastoreMapKey);
			if (datastoreModelEntity != null && datastoreModelEntity.getPersistenceManager() != persistenceManager) {
				fileDatastoreModelMap.remove(fileDatastoreMapKey);
				datastoreModelEntity = null;
			} 
		} 

		// Creation goes through the record constructor, which downloads driver jars and builds the
		// profile. That cost is paid once per cached instance.
		if (datastoreModelEntity == null) {
			datastoreModelEntity = new DatastoreModelEntity(datastore,
					persistenceManager);
			if (dataStoreType == DataStoreType.RDB_JDBC) {
				relationalDatastoreModelMap.put(dataStoreAliasName , datastoreModelEntity);
			} else {
				fileDatastoreModelMap.put(fileDatastoreMapKey, datastoreModelEntity);
			}

		} else {
			// On a relational hit the binding is refreshed from the record just read, since
			// getDataStoreByTypeAndName loaded its PolicyBinding. Edits to the stored policy
			// therefore show up, but the existing connection profile is not rebuilt. File entities
			// keep their original binding.
			if (dataStoreType == DataStoreType.RDB_JDBC ) {
				datastoreModelEntity.setModelEntity(datastore
									.getPersistenceContent());
			}
		}
		return datastoreModelEntity;
	}

	/**
	 * Creates an instance of DatastoreModelEntity for the given <code> PolicyBinding </code>
	 * that represents a data store policy.
	 *
	 * @param persistenceManager
	 * @param dataStorePolicyBinding
	 * @return DatastoreModelEntity
	 */
	public static DatastoreModelEntity createDataStoreModelEntity(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicyBinding
			) throws CoreException {
		
		// Ensure that a non file data store was specified
		validateDataStoreType(dataStorePolicyBinding, DataStoreType.RDB_JDBC);
		
		// Just create a new instance
		DatastoreModelEntity datastoreModelentity = new DatastoreModelEntity(dataStorePolicyBinding,
					persistenceManager);

		// The new instance is not placed in relationalDatastoreModelMap, so later
		// getDataStoreModelEntity calls will not return it.
		return datastoreModelentity;
	}

	/**
	 * Gets all non file data store model entities that have a DB alias name.
	 *
	 * @return
	 */
	public static List<DatastoreModelEntity> getAllDataStoreModelEntitiesForDBAlias(
			PersistenceManager persistenceManager) throws SQLException {
		// The list is freshly built by getAllDataStoreModelEntities, so removing from it does not
		// alter the cache.
		List<DatastoreModelEntity> list = getAllDataStoreModelEntities(persistenceManager);
		if ( list != null ) {
			// Walks backwards so that list.remove(index) never shifts an entry that has not been
			// visited yet; for size 3 the indexes visited are 2, 1, 0.
			for (int index = list.size(); --index >=0;) {
				DatastoreModelEntity datastoreModelEntity = list.get(index);
				if ( datastoreModelEntity != null) {
					String dbAalisName = datastoreModelEntity.getDbAliasNameFromPolicyBinding();
					// The alias is read from the binding's DB alias property, not from the record
					// name. Entries whose alias is null or empty are dropped; null entries are
					// kept.
					if ( dbAalisName == null || dbAalisName.isEmpty() ) {
						list.remove(index);
					}
				}
			}
			
			return list;
		}
		
		return list;
	}
	
	/**
	 * Gets all non file data store model entities and caches them.
	 * 
	 * @return
	 */
	public static List<DatastoreModelEntity> getAllDataStoreModelEntities(
			PersistenceManager persistenceManager) throws SQLException {
		// Synchronises the relational cache with the stored RDB_JDBC records: records missing from
		// the cache are wrapped and cached, and cache entries with no record left are evicted.
		List<DatastoreModelEntity> modelsList = new ArrayList<DatastoreModelEntity>();
	
		List<Datastore> datastoreList = getDatastoresByType(
				persistenceManager, DataStoreType.RDB_JDBC);

		// Starts as every cached name. Each name also found in the store is struck off, so
		// whatever remains after the loop has no record and is evicted.
		List<String> datastoreNames = new ArrayList<String>();
		datastoreNames.addAll(relationalDatastoreModelMap.keySet());
		for (Datastore datastore : datastoreList) {
			// A cached instance is reused as it is; its persistence manager and binding are left
			// unchanged here.
			DatastoreModelEntity datastoreModelEntity = relationalDatastoreModelMap.get(datastore.getName());
			if ( datastoreModelEntity == null) {
				// Building an instance downloads driver jars and creates its connection profile in
				// the constructor.
				datastoreModelEntity = new DatastoreModelEntity(datastore,
						persistenceManager);

				relationalDatastoreModelMap.put(datastore.getName(), datastoreModelEntity);
			} else {
				// Names created in this loop were never in datastoreNames, because the list was
				// copied before the loop started.
				datastoreNames.remove(datastore.getName());
			}

		}
		
		// Delete any deleted data stores from the cached
		if ( datastoreNames.size() > 0 ) {
			for (String deletedDatastreName : datastoreNames) {
				relationalDatastoreModelMap.remove(deletedDatastreName);
			}
		}

		// Returns a new list holding the cache's values, so a caller editing it does not change
		// the cache.
		modelsList.addAll(relationalDatastoreModelMap.values());

		return modelsList;
	}
	
	
	/**
	 * Creates a FileDatastore  
	 * 
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @return
	 */
	public static FileDatastore createFileDataStore(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicy) 	throws SQLException, IOException, CoreException {
		// Defaults the object state to the READY_TO_RUN literal and the type to the FILE literal.
		return createFileDataStore(persistenceManager, dataStorePolicy, ObjectState.READY_TO_RUN.getLiteral(), DataStoreType.FILE.getLiteral());
	}
	
	
	/**
	 * Creates a FileDataStore with the file type specified.
	 * 
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @param objectState
	 * @param type
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public static FileDatastore createFileDataStore(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicy,
			String objectState,
			String type) throws SQLException, IOException, CoreException {
		
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		
		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}

		validateDataStoreType(dataStorePolicy, DataStoreType.FILE);
	
		// The base-directory property becomes the record's path and the server property its
		// server; either may be null, and getFileDataStore later picks its query by which of them
		// are empty.
		String path = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.baseDirectoryProperty");
		
		FileDatastore fileDataStore = persistenceManager
				.createAbstractEntity(FileDatastore.class);
		fileDataStore.setName(dataStorePolicy.getName());
		fileDataStore.setDescription(dataStorePolicy.getDescription());
		fileDataStore.setPath(path);
		String serverName = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.server");
		fileDataStore.setServer(serverName);
		fileDataStore.setObjectState(objectState);
		fileDataStore.setType(type);
		
		// A deep copy is stored, so later edits to the caller's binding do not change the
		// persisted content.
		PolicyBinding dataStorePolicyCopy = EcoreUtil.copy(dataStorePolicy);
		fileDataStore.setPersistenceContent(dataStorePolicyCopy);
		// The inserted record is returned; createDataStoreForFile and findOrCreateDataStoreForFile
		// use its getId() to link Datastore records to it.
		persistenceManager.insertEntity(fileDataStore);

		return fileDataStore;
	}
	
	/**
	 * Updates the policy binding of a file data store.
	 * 
	 * @param persistenceManager
	 * @param fileDataStore
	 * @param dataStorePolicy
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static boolean updateFileDataStore(PersistenceManager persistenceManager,
			FileDatastore fileDataStore,
			PolicyBinding dataStorePolicy) throws SQLException, IOException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		
		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}
		

		// Unlike the create path, the binding is stored as given, without a copy. fileDataStore is
		// not checked, so a null one fails with a NullPointerException.
		fileDataStore.setPersistenceContent(dataStorePolicy);
		
		// Returns whatever updateEntity reports.
		return persistenceManager.updateEntity(fileDataStore);
	}
	
	/**
	 * Creates a data store build around a a file, assuming that the file was not extracted.
	 * <code> fileDatastore </code> represents the file data store policy, and <code> dataStoreAliasName </code> 
	 * represents the data store alias which will be used for the Datastore
	 * 
	 * @param persistenceManager
	 * @param dataStoreAliasName
	 * @param fileDatastore
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static Datastore createDataStoreForFile(
			PersistenceManager persistenceManager,
			String dataStoreAliasName, 
			FileDatastore fileDatastore) 
			throws SQLException, IOException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		
		if (dataStoreAliasName == null) {
			throw new IllegalArgumentException(
					"'dataStoreAliasName' can not be null.");
		}
		
		if (fileDatastore == null) {
			throw new IllegalArgumentException(
					"'fileDatastore' can not be null.");
		}		

		// The Datastore record gets only a name, the FILE type name and the FileDatastore id, with
		// no persistence content. isFileDatastore compares against getName(), which matches what
		// is stored here.
		Datastore dataStore = persistenceManager
				.createAbstractEntity(Datastore.class);
		dataStore.setName(dataStoreAliasName);
		dataStore.setType(DataStoreType.FILE.getName());
		dataStore.setFileDataStoreId(fileDatastore.getId());
		
		persistenceManager.insertEntity(dataStore);

		return dataStore;
	}

	/**
	 * Creates a non file data store
	 * 
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @return
	 */
	public static Datastore createDataStore(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicy) 
			throws SQLException, IOException, CoreException {
		validatePersistenceManager(persistenceManager);
		
		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}

		// getDataStoreType throws IllegalArgumentException when the binding is not a data store
		// policy or has no type property.
		DataStoreType dataStoreType = getDataStoreType(dataStorePolicy);
		
		// The exception message identifies value 4 as the file type; such bindings are handled by
		// createFileDataStore.
		if (dataStoreType.getValue() == 4) {
			throw new IllegalArgumentException(
					"File data store type specified. crateDataStore only applies to non file data store types. " + 
					"Use createFileDatastore instead");
		}
		
		Datastore dataStore = persistenceManager
				.createAbstractEntity(Datastore.class);
		dataStore.setName(dataStorePolicy.getName());
		// Relational records store the type literal, which is what getDataStoreByTypeAndName
		// queries by.
		dataStore.setType(dataStoreType.getLiteral());

		// Deep copy, so the stored content is detached from the caller's binding.
		PolicyBinding dataStorePolicyCopy = EcoreUtil.copy(dataStorePolicy);
		dataStore.setPersistenceContent(dataStorePolicyCopy);

		persistenceManager.insertEntity(dataStore);

		return dataStore;
	}

	/**
	 * Inserts or update JDBC Driver content. Updates are done per each JDBC Driver. 
	 * 
	 * @param persistenceManager
	 * @param jarFilePaths a list of jar files that make up the JDBC driver 
	 * @throws CoreException will only be thrown if an unexpected error occurs
	 * @throws IOException
	 * @throws SQLException
	 */
	public static void insertOrUpdateJDBCDrivers(
			PersistenceManager persistenceManager,
			String vendor,
			String version,
			List<String> jarFilePaths
			) throws SQLException, IOException, CoreException {
		
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);
		
		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}
		
		if (jarFilePaths == null) {
			throw new IllegalArgumentException("'jarFilePaths' can not be null.");
		}
		
		// Existing and new drivers are gathered separately so each group is written with a single
		// batch call after the loop.
		List<JDBCDriver> jdbcDrivers = new ArrayList<JDBCDriver>();
		List<JDBCDriver> newJdbcDrivers = new ArrayList<JDBCDriver>();
		
		// Every path is checked before any write. The first missing file aborts with an
		// IOException, so nothing is stored for a partly invalid list.
		for (String jarFilePath : jarFilePaths) {
			File jarFileObj = new File(jarFilePath);
			if (!jarFileObj.exists()) {
				throw new IOException( new StringBuilder()
				.append("File does not exist for ")
				.append(jarFilePath)
				.toString());
			}
			
			// Keeps the text after the last File.separator; with no separator lastIndexOf gives -1
			// and the whole path is kept. For example, "/lib/driver.jar" gives "driver.jar".
			String jarFileName = jarFilePath.substring(jarFilePath.lastIndexOf(File.separator) + 1);
			
			// Records are keyed by vendor, version and bare file name, so two paths ending in the
			// same file name resolve to the same record.
			JDBCDriver jdbcDriver = getJDBCDriversByVendorVersionFile(persistenceManager, vendor, version, jarFileName);
			
			// Check whether to update or insert
			if (jdbcDriver != null) {
				// An existing record only has its jar bytes replaced; vendor, version and file are
				// unchanged.
				EByteArrayContent arrayContent = PolicyFactoryImpl.eINSTANCE.createEByteArrayContent();
				arrayContent.setContent(DriverJarHelper.getJarAsBytes(jarFileObj));
				jdbcDriver.setPersistenceContent(arrayContent);
				jdbcDrivers.add(jdbcDriver); 
			} else {
				// Both the name and the file fields are set to the bare jar file name.
				JDBCDriver newJdbcDriver = persistenceManager.createAbstractEntity(JDBCDriver.class);
				newJdbcDriver.setVendor(vendor);
				newJdbcDriver.setVendorVersion(version);
				newJdbcDriver.setFile(jarFileName);
				newJdbcDriver.setName(jarFileName);
				EByteArrayContent arrayContent = PolicyFactoryImpl.eINSTANCE.createEByteArrayContent();
				arrayContent.setContent(DriverJarHelper.getJarAsBytes(jarFileObj));
				newJdbcDriver.setPersistenceContent(arrayContent);
				newJdbcDrivers.add(newJdbcDriver);
			}
		}
		
		// Update the list of previous jdbc driver
		if ( !jdbcDrivers.isEmpty() ) {
			// A failed batch update is logged without rethrowing, so the insert batch below still
			// runs.
			try {
				persistenceManager.updateEntities(jdbcDrivers);
			} catch (Exception e) {
				DesignDirectoryModelPlugin.getDefault().log(
								"com.ibm.nex.design.dir.model",
								new StringBuilder().append(
										"There was an error for updating the JDBCC Driver for ")
										.append(vendor).append(" ")
										.append(version).toString());
			}
		}
		
		if (!newJdbcDrivers.isEmpty()) {
			try {
				// A failed batch insert is also only logged; the method returns normally either
				// way.
				persistenceManager.insertEntities(newJdbcDrivers);
			} catch (Exception e) {
				DesignDirectoryModelPlugin.getDefault().log(
								"com.ibm.nex.design.dir.model",
								new StringBuilder().append(
										"There was an error for inserting the JDBCC Driver for ")
										.append(vendor).append(" ")
										.append(version).toString());

			}
		}
		
	}
	
	
	/**
	 * Finds a file data store from the persistence manager given <code> dataStorePolicy</code> in a
	 * data store policy binding form. If a <code>FileDatastore</code> cannot be found, one will be created from the <code>dataStorePolicy </code>
	 *
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static FileDatastore findOrCreateFileDataStore(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicy) 	throws SQLException, IOException, CoreException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);
		
		// Ensure that a file data store was specified
		validateDataStoreType(dataStorePolicy, DataStoreType.FILE);

		// The lookup uses the READY_TO_RUN state with the name, path, server and file type taken
		// from the policy.
		FileDatastore fileDatastore = getFileDataStore(persistenceManager, dataStorePolicy);

		if (fileDatastore == null) {
			// When nothing matches, the record is created with the READY_TO_RUN state and the FILE
			// type literal.
			fileDatastore = createFileDataStore(persistenceManager, dataStorePolicy);
		}

		return fileDatastore;
	}
	
	/**
	 * Finds an existing Datastore or creates one given <code> fileDatastore</code> and <code> dataStoreAliasName</code>  
	 * 
	 * @param persistenceManager
	 * @param dataStoreAliasName
	 * @param fileDatastore
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static Datastore findOrCreateDataStoreForFile(
			PersistenceManager persistenceManager,
			String dataStoreAliasName,
			FileDatastore fileDatastore) 
		throws SQLException, IOException, CoreException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);
		
		if (fileDatastore == null) {
			throw new IllegalArgumentException("The fileDatastore is null.");
		}

		// Look for the data store
			
		Datastore datastore = persistenceManager.queryEntity(Datastore.class, "getDataStoresByNameWithFileDatastoreId", 
				new Object[] {dataStoreAliasName, fileDatastore.getId()} );

		if (datastore == null) {
			datastore = createDataStoreForFile(persistenceManager, dataStoreAliasName, fileDatastore);
		}

		return datastore;
	}
	
	/**
	 * Writes the stored jars for a vendor and version into a local driver folder. Returns their
	 * paths joined by PATH_DELIMITER, "" when none are stored or after an SQL or IO failure, and
	 * null when the folder cannot be created.
	 */
	public static String downloadJDBCDriversForVendorVersion(PersistenceManager persistenceManager, String vendor, String version) {
		// Ensure that a persistence manager was assigned
		if (persistenceManager == null) {
			throw new IllegalArgumentException("'persistenceManager' can not be null.");
		}

		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}
		
		StringBuffer jarBuffer = new StringBuffer();

		try {
			List<JDBCDriver> jdbcDrivers = getJDBCDriversByVendorVersion(persistenceManager, vendor, version);

			// An empty string rather than null is returned; createConnectionProfile treats both as
			// "no jars".
			if (jdbcDrivers == null || jdbcDrivers.isEmpty()) {
				return jarBuffer.toString();
			}
		
			String jarDestination = DriverJarHelper.getDriverJarDestination(vendor, version);
			
			boolean jarDestinationCreated = DriverJarHelper.createDriverJarDestination(jarDestination);
			
			if (!jarDestinationCreated) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Unable to create a jar destination for " +
													vendor + " " + version);
				return null;
			}
			
			// Drivers with no content, or with an empty byte array, are logged and skipped; the
			// rest are written to disk.
			for (JDBCDriver jdbcDriver : jdbcDrivers) {
				PersistenceContent persistentContent = jdbcDriver.getPersistenceContent();
				
				if (persistentContent == null) {
					DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", new StringBuilder()
											.append("Jar content is empty. ")
											.append(vendor)
											.append(" ")
											.append(version)
											.append(" ")
											.append(jdbcDriver.getFile())
											.toString());
					continue;
				}
				
				// The cast relies on the content being the EByteArrayContent that
				// getJDBCDriversByVendorVersion attaches.
				byte[] byteArray =  ((EByteArrayContent) persistentContent).getContent(); 
				if (byteArray == null || byteArray.length == 0) {
					DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", new StringBuilder()
											.append("Jar content is empty. ")
											.append(vendor)
											.append(" ")
											.append(version)
											.append(" ")
											.append(jdbcDriver.getFile())
											.toString());
					continue;
				}
				
				// Write the jar file to its destination
				String jarLocation = new StringBuilder()
									.append(jarDestination)
									.append(File.separator)
									.append(jdbcDriver.getFile())
									.toString();
				DriverJarHelper.writeToFile(byteArray, jarLocation);
				// A delimiter follows every written path. For jars a.jar and b.jar the buffer
				// becomes "<dest>/a.jar<d><dest>/b.jar<d>" before the trim below.
				jarBuffer.append(jarLocation).append(IDriverMgmtConstants.PATH_DELIMITER);
			}
			
			if (jarBuffer.length() > 0) {
				// Drops the final character, which is the last delimiter appended in the loop.
				jarBuffer.deleteCharAt(jarBuffer.length() - 1);
			}
		} catch (SQLException sqlExcpetion) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
					new StringBuilder()
					.append("Error to download JDBC Driver for ")
					.append(vendor)
					.append(" ")
					.append(version)
					.toString(),
					sqlExcpetion);			
		} catch (IOException ioException) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
					new StringBuilder()
					.append("Error to download JDBC Driver for ")
					.append(vendor)
					.append(" ")
					.append(version)
					.toString(),
					ioException);	
		}
		
		return jarBuffer.toString();
	}
	
	/**
	 * Finds a non file data store from the persistence manager given <code> dataStorePolicy</code> in a
	 * data store policy binding form. If the specified data store policy cannot be located, a new data store 
	 * entry will be created
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static Datastore findOrCreateDataStore(
			PersistenceManager persistenceManager,
			PolicyBinding dataStorePolicy) 	throws SQLException, IOException, CoreException {
		validatePersistenceManager(persistenceManager);
		
		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}

		// Same type check as createDataStore; a binding without a data store type throws
		// IllegalArgumentException.
		DataStoreType dataStoreType = getDataStoreType(dataStorePolicy);
		
		if (dataStoreType.getValue() == 4) {
			throw new IllegalArgumentException(
					"File data store type specified. findOrCreateDataStore only applies to non file data store types. " + 
					"Use findOrCreateFileDatastore instead");
		}

		// Returns the first record with this name and type, or creates one from the binding when
		// none exists.
		List<Datastore> datastores = getDataStoreByTypeAndName(
				persistenceManager, dataStoreType, dataStorePolicy.getName());

		if (datastores == null || datastores.size() == 0) {
			return createDataStore(persistenceManager, dataStorePolicy);
		}

		return datastores.get(0);
	}
	
	
	/**
	 * Gets a <code> FileDataStore </code> for the data store name and type that has the <code> objectState </code>,
	 * defaulting to <code> ObjectState.READY_TO_RUN </code>
	 * 
	 * @see {@link ObjectState#READY_TO_RUN}
	 * 
	 * @param persistenceManager
	 * @param dataStoreName
	 * @param path
	 * @param serverName
	 * @param objectState
	 * @param fileType
	 * @return
	 * @throws SQLException
	 */
	public static FileDatastore getFileDataStore(PersistenceManager persistenceManager, 
			String dataStoreName,
			String path, String serverName, String objectState, String fileType 
			) throws SQLException {

		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}

		if (dataStoreName == null) {
			throw new IllegalArgumentException(
					"'dataStoreName' can not be null.");
		}
		
		// A null state defaults to READY_TO_RUN, and a null or empty file type to the FILE
		// literal.
		if (objectState == null) {
			objectState = ObjectState.READY_TO_RUN.getLiteral();
		}
		
		if (fileType == null || fileType.isEmpty()) {
			fileType = DataStoreType.FILE.getLiteral();
		}

		List<FileDatastore> datastores = null;
		
		// Chooses one of four named queries by which of path and server are non-empty, since each
		// query matches null columns differently. For example, path "/data" with an empty server
		// uses getByNamePathNullServerObjectState.
		if ( (path != null && !path.isEmpty()) || (serverName != null && !serverName.isEmpty()) ) {
			if (path != null && !path.isEmpty()) {
				if (serverName != null && !serverName.isEmpty()) {
					datastores = persistenceManager.queryEntities(
							FileDatastore.class, 
							"getByNamePathServerObjectState",
							new Object[]{dataStoreName, path, serverName, objectState});
     		     } else {
     		    	 datastores = persistenceManager.queryEntities(
    						FileDatastore.class, 
    						"getByNamePathNullServerObjectState",
    						new Object[]{dataStoreName, path, objectState});
     		     }
			} else {
				datastores = persistenceManager.queryEntities(
						FileDatastore.class, 
						"getByNameNullPathServerObjectState",
						new Object[]{dataStoreName, serverName, objectState});
			}
		} else {
		   datastores = persistenceManager.queryEntities(
				FileDatastore.class, 
				"getByNameNullPathNullServerObjectState",
				new Object[]{dataStoreName, objectState});
		}

		
		// Returns the first record whose type equals fileType. A blank stored type counts as the
		// FILE literal and is set on the in-memory object, not written back.
		if(datastores != null) {
			for (FileDatastore fileDatastore : datastores) {
				if (fileDatastore.getType() == null || fileDatastore.getType().isEmpty()) {
					fileDatastore.setType(DataStoreType.FILE.getLiteral());
				}
			if (fileType.equals(fileDatastore.getType())) {
					return fileDatastore;
				}
			}
			}
		return null;
	}

	
	   /**
	    * Gets a <code> FileDataStore </code> for the data store name and type that has the <code> ObjectState.READY_TO_RUN</code>
	    * 
		* @see {@link ObjectState#READY_TO_RUN}
	    * 
	    * @param persistenceManager
	    * @param dataStorePolicy
	    * @return FileDataStore
	    */
		public static FileDatastore getFileDataStore(PersistenceManager persistenceManager, 
				PolicyBinding dataStorePolicy
				) throws CoreException, SQLException {
			return getFileDataStore(persistenceManager, dataStorePolicy, ObjectState.READY_TO_RUN.getLiteral());
		}

	/**
	 * Gets a <code> FileDataStore </code> for the data store name and type that has the <code> objectState </code>
	 * 
	 * @see {@link ObjectState}
	 * 
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @param objectState
	 * @return
	 * @throws CoreException
	 * @throws SQLException
	 */
	public static FileDatastore getFileDataStore(PersistenceManager persistenceManager, 
			PolicyBinding dataStorePolicy,
			String objectState
			) throws CoreException, SQLException {
		
		validatePersistenceManager(persistenceManager);
		
		// Ensure that a file data store was specified
		validateDataStoreType(dataStorePolicy, DataStoreType.FILE);

       // The name comes from the dataStoreName property, falling back to the binding's own name;
       // if both are empty an IllegalArgumentException is thrown.
       String serverName = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.server");
       String directory = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.baseDirectoryProperty");
       String fileDataStoreName = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");
       
       if (fileDataStoreName == null || fileDataStoreName.isEmpty()) {
    	   fileDataStoreName = dataStorePolicy.getName();
    	   if (fileDataStoreName == null || fileDataStoreName.isEmpty()) {
    		   throw new IllegalArgumentException("The data store name is null or empty");
    	   }
       }
       
       // The file type comes from an annotation. A missing value or the EXTRACT literal maps to
       // the FILE literal; any other value is matched as it is.
       String fileType = AnnotationHelper.getAnnotation(dataStorePolicy, "com.ibm.nex.core.models.policy.convertDestinationFileTypeProperty");
       if (fileType == null || fileType.isEmpty()) {
    	   fileType = DataStoreType.FILE.getLiteral();
       } else {
    	   if (fileType.equals(ConvertDestinationFileType.EXTRACT.getLiteral())) {
    		   fileType = DataStoreType.FILE.getLiteral();
    	   }    	   
       }

		return getFileDataStore(persistenceManager,
				fileDataStoreName, directory, serverName,
				objectState, fileType);
	}
		
	
	   
    /**
     * Returns the fully qualified name of the ODS for an OptimEntity
     * 
     * @param persistenceManager
     * @param entityId
     * @return
     * @throws SQLException
     */
    public static String getFileODSNameWithPath(PersistenceManager persistenceManager, 
			String entityId) throws SQLException {    	
    	// Joins path and name with File.separator. An empty path gives the name alone, and no
    	// linked FileDatastore gives null.
    	String fileODSNameWithPath = null;
    	
    	FileDatastore fileDataStore = getFileDataStoreWithEntityId(persistenceManager,
    									entityId);
    	
    	if (fileDataStore != null) {
	    	String fileName = fileDataStore.getName();
	    	String pathName = fileDataStore.getPath();
	    	if (pathName != null && !pathName.isEmpty()) {
	    		fileODSNameWithPath = new StringBuilder(pathName).append(File.separator).append(fileName).toString();
	    	} else {
	    		fileODSNameWithPath = fileName;
	    	}
    	}
    	
    	return fileODSNameWithPath;
    }
	
   /**
    * Gets the <code> FileDatastore </code> corresponding to the <code> OptimEntity</code> whose
    * id is <code> entityId</code> 
    * 
    * @param persistenceManager
    * @param entityId
    * @return
    * @throws SQLException 
    */
	public static FileDatastore getFileDataStoreWithEntityId(PersistenceManager persistenceManager, 
			String entityId
			) throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		
		if (entityId == null) {
			throw new IllegalArgumentException(
					"'entityId' can not be null.");
		}

		FileDatastore  fileDatastore = null;
		// A missing OptimEntity throws IllegalArgumentException. A missing schema, missing
		// datastore or a datastore without a file id yields null.
		OptimEntity tableEntity = persistenceManager.getEntityWithId(OptimEntity.class, entityId);
		if (tableEntity == null) {
			throw new IllegalArgumentException(
                "The argument 'tableEntity' is null");
		} else {
			Schema schema = persistenceManager.getEntityWithId(Schema.class, tableEntity.getSchemaId());
			if (schema != null) {
				Datastore datastore = persistenceManager.getEntityWithId(Datastore.class, schema.getDatastoreId());
				if (datastore != null && datastore.getFileDataStoreId() != null) {
					 fileDatastore = persistenceManager.getEntityWithId(FileDatastore.class, datastore.getFileDataStoreId());
				}
			} 
		}
	
		return fileDatastore;
	}
	
	
	/**
	 * Gets the <code> Datastore </code> containing the <code> OptimEntity</code> specified by the <code> entityId </code>
	 * 
	 * @param persistenceManager
	 * @param dataStoreType
	 * @param entityId
	 * @return
	 * @throws SQLException
	 */
	public static Datastore getDataStoreByTypeAndOptimEntityId(PersistenceManager persistenceManager, 
			DataStoreType dataStoreType,
			String entityId) throws SQLException {

		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		
		if (entityId == null) {
			throw new IllegalArgumentException(
					"'entityId' can not be null.");
		}

       Datastore  datastore = null;
		OptimEntity tableEntity = persistenceManager.getEntityWithId(OptimEntity.class, entityId);
		if (tableEntity == null) {
			throw new IllegalArgumentException(
                   "The argument 'tableEntity' is null");
		} else {
			// Follows entity to schema to datastore. A datastore whose type differs from
			// dataStoreType's literal yields null.
			Schema schema = persistenceManager.getEntityWithId(Schema.class, tableEntity.getSchemaId());
			if (schema != null) { 
				datastore = persistenceManager.getEntityWithId(Datastore.class, 	schema.getDatastoreId());
				if (datastore != null && !datastore.getType().equals(dataStoreType.getLiteral())) {
					  return null;
				}
			} 
		}
		
		return datastore;
	}

	/**
	 * Returns a all defined <code> FileDatastores </code>. If no data store exists an empty list will be returned
	 * 
	 * @param persistenceManager
	 * @return
	 * @throws SQLException
	 */
	public static List<FileDatastore> getFileDataStores(
			PersistenceManager persistenceManager
			) throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}

		// The named query takes no parameters, hence the empty argument array.
		return persistenceManager.queryEntities(FileDatastore.class,
				"getAllFileDatastores", new Object[] {});
	}

    /**
     * Returns all the <code> FileDataStores </code>resulting from a file extract
     * 
     * @param persistenceManager
     * @return
     * @throws SQLException
     */
	public static List<FileDatastore> getFileDataStoresExtractType(
			PersistenceManager persistenceManager)
			throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}
		return persistenceManager.queryEntities(FileDatastore.class,
				"getAllFileDatastoresExtractType", new Object[] {});
	}
	
	
	/**
	 * Returns a list of data store that correspond to data stores opened on a file.
	 * 
	 * @param persistenceManager
	 * @param fileDatastoreId
	 * @return
	 * @throws SQLException
	 */
	public static List<Datastore> getDataStoresForFile(
			PersistenceManager persistenceManager,
			String fileDatastoreId
			) throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}

		if (fileDatastoreId == null) {
			throw new IllegalArgumentException(
					"'fileDatastoreId' can not be null.");
		}
		
		// Returns every Datastore record linked to the given FileDatastore id.
		return persistenceManager.queryEntities(Datastore.class,
				"getForFileDataStore", new Object[] {fileDatastoreId});
		
	}
	
	
	/**
	 * Returns a non file data store that corresponds to a file data store name
	 * 
	 * @param persistenceManager
	 * @param fileDatastore
	 * @param dataStoreAliasName
	 * @return
	 * @throws SQLException
	 */
	public static Datastore getDataStoreForFile(
			PersistenceManager persistenceManager,
			FileDatastore fileDatastore,
			String dataStoreAliasName
			) throws SQLException {
		
		// fileDatastore must be non-null, since only its id is used.
		return getDataStoreForFile(persistenceManager, fileDatastore.getId(), dataStoreAliasName);
	}

	/**
	 * Returns a non file data store that corresponds to a file data store name
	 * 
	 * @param persistenceManager
	 * @param fileDatastoreId
	 * @param dataStoreAliasName
	 * @return
	 */
	public static Datastore getDataStoreForFile(
			PersistenceManager persistenceManager,
			String fileDatastoreId,
			String dataStoreAliasName
			) throws SQLException {
		validatePersistenceManager(persistenceManager);
			
		if (fileDatastoreId == null) {
			throw new IllegalArgumentException(
					"'fileDatastoreId' can not be null.");
		}
		// A null or empty alias is rejected before querying.
		validateDatastoreName(dataStoreAliasName);

		return persistenceManager.queryEntity(Datastore.class,
				"getDataStoresByNameWithFileDatastoreId", new Object[] {dataStoreAliasName, fileDatastoreId});

	}
	
	/**
	 * Creates the content for a JAR file. The <code> bytes </code> are the contents of the
	 * jar file.
	 * 
	 * @param bytes
	 * @return
	 * @throws IOException
	 * @throws SQLException
	 */
	public static String createContentWithDriverJar(PersistenceManager persistenceManager,
			byte[] bytes) throws IOException, SQLException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);

		// An empty array is rejected as well as null.
		if (bytes == null || bytes.length == 0) {
			throw new IllegalArgumentException("'bytes' can not be null.");
		}

		// Create a unique id for the jar content 
		String uuid = UUID.randomUUID().toString();
		persistenceManager.insertContent(bytes, uuid);
		
		return uuid;
	}


	/**
	 * Get all relational data store names
	 * 
	 * @return
	 */
	public static String[] getAllRelationalDatastoreNames(PersistenceManager persistenceManager) throws SQLException{
		validatePersistenceManager(persistenceManager);
		
		List<Datastore> datastoreList = getDatastoresByType(persistenceManager,
				DataStoreType.RDB_JDBC);

		if (datastoreList != null) {
			// Names are returned in the order the type query produced the records.
			return AbstractDesignDirectoryEntity
					.getEntityNamesArray(datastoreList);
		}

		return new String[0];
	}

	/**
	 * Get all the data stores of a given type
	 * 
	 * @param dataStoreType
	 */
	public static List<Datastore> getDatastoresByType(
    		PersistenceManager persistenceManager,
			DataStoreType dataStoreType) throws SQLException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);

		// This query passes the type's getName(), while getDataStoreByTypeAndName passes
		// getLiteral().
		List<Datastore> datastores = persistenceManager.queryEntities(
				Datastore.class, "DATASTORE_GET_BY_TYPE",
				new Object[] { dataStoreType.getName() });

		for (Datastore datastore : datastores) {
			// Each record's PolicyBinding is loaded and set as its persistence content, so the
			// list can be handed straight to the DatastoreModelEntity record constructor.
			PolicyBinding datastoreBinding = persistenceManager.getContentObjectWithId(datastore.getId(), PolicyBinding.class, true);
			datastore.setPersistenceContent(datastoreBinding);
		}

		return datastores;
	}
	
    /**
     * Gets the data stores with the given type and name. For non file data store types the
     * policy binding of each data store is loaded as its persistence content.
     * 
     * @param persistenceManager
     * @param dataStoreType
     * @param dataStoreAliasName
     * @return List<Datastore>
     * @throws SQLException
     */
	public static List<Datastore> getDataStoreByTypeAndName(
			PersistenceManager persistenceManager,
			DataStoreType dataStoreType, 
			String dataStoreAliasName) throws SQLException {

		// No null check on the persistence manager here; callers must pass one.
		List<Datastore> datastores = persistenceManager.queryEntities(
				Datastore.class, "getByNameAndType", new Object[] {
						dataStoreAliasName, dataStoreType.getLiteral() });

		// Bindings are not loaded for value 4, the file type per createDataStore's message; file
		// records made by createDataStoreForFile have no binding anyway.
		if (datastores != null && !datastores.isEmpty() &&
				dataStoreType.getValue() != 4) {
			for (Datastore datastore : datastores) {
	
				PolicyBinding policyBinding = persistenceManager
						.getContentObjectWithId(datastore.getId(),	PolicyBinding.class);
	
				datastore.setPersistenceContent(policyBinding);
			}
		}

		return datastores;
	}

	

	/**
	 * Gets a directory property for the given <code> propertyName </code>
	 * 
	 * @see {@link DirectoryProperty}
	 * 
	 * @param persistenceManager
	 * @param propertyName
	 * @return
	 */
	public static DirectoryProperty getDirectoryPropertyByName(PersistenceManager persistenceManager,
																String propertyName) throws SQLException {
		// The property name is the only argument to the getDefaultDirectories query; null is
		// returned when nothing matches.
		DirectoryProperty directoryProperty = persistenceManager.queryEntity(
				DirectoryProperty.class, "getDefaultDirectories",
				new Object[] { propertyName });

		if (directoryProperty == null) {
			return null;
		}

		return directoryProperty;
	}

    /**
     * Creates a directory property
     * 
     * @param persistenceManager
     * @param propertyKey
     * @param propertyValue
     * @return
     * @throws SQLException
     */
	public static DirectoryProperty createDirectoryProperty(PersistenceManager persistenceManager,
																String propertyKey,
																String propertyValue) throws SQLException, IOException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);
		
		if (propertyKey == null) {
			throw new IllegalArgumentException("'propertyKey' can not be null.");
		}
		if (propertyValue == null) {
			throw new IllegalArgumentException("'propertyValue' can not be null.");
		}

		// Stored through insertAbstractEntity rather than insertEntity, which the other create
		// helpers in this class use.
		DirectoryProperty directoryProperty = persistenceManager.createAbstractEntity(DirectoryProperty.class);
		directoryProperty.setName(propertyKey);
		directoryProperty.setValue(propertyValue);
		persistenceManager.insertAbstractEntity(directoryProperty);

		return directoryProperty;
	}

	/**
	 * Returns a list of table names for the given data store and schema name.
	 * 
	 * @param persistenceManager
	 * @param relationalDatastoreName
	 * @param schemaName
	 * @return
	 * @throws SQLException
	 */
	public static String[] getAllTableNamesForRelationalDatastoreAndSchema(
			PersistenceManager persistenceManager, 
			String relationalDatastoreName, 
			String schemaName) throws SQLException {
		// Ensure that a persistence manager was assigned
		validatePersistenceManager(persistenceManager);
		
		// Validate the name
		validateDatastoreName(relationalDatastoreName);
		
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"The schema name is null or empty");
		}

		List<Datastore> datastores = DatastoreModelEntity
				.getDataStoreByTypeAndName(persistenceManager,
						DataStoreType.RDB_JDBC, relationalDatastoreName);

		// Uses the first relational record with that name and looks the schema up within it. When
		// the datastore or schema is missing, a message is logged and null returned.
		if (datastores != null && datastores.size() > 0) {
			Datastore datastore = datastores.get(0);
			Schema schema = persistenceManager.queryEntity(Schema.class,
					"getByNameForDataStore", new Object[] { schemaName,
							datastore.getId() });

			if (schema != null) {
				List<OptimEntity> entityList = persistenceManager
						.getEntitiesForSchema(schema.getId());
				// The array is sized from the entity list, and each slot is filled in the list's
				// order.
				String[] entityNames = new String[entityList.size()];
				int index = 0;
				for (OptimEntity optimEntity : entityList) {
					entityNames[index] = optimEntity.getName();
					index++;
				}

				return entityNames;
			} else {
				DesignDirectoryModelPlugin
						.getDefault()
						.log("com.ibm.nex.design.dir.model",
								"getAllTableNamesForRelationalDatastoreAndSchema() The schema is null.");
			}
		} else {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							"getAllTableNamesForRelationalDatastoreAndSchema() The data store is null.");
		}

		return null;
	}

	/**
	 * Gets all table names for a given data store
	 * 
	 * @param persistenceManager
	 * @param dataStore
	 * @return
	 */
	public static List<String> getAllOptimEntityNamesForDatastore(
			PersistenceManager persistenceManager, Datastore dataStore) {

		List<String> names = new ArrayList<String>();

		// Null arguments give an empty list. An SQL failure is logged and the names gathered so
		// far are returned.
		if (persistenceManager != null && dataStore != null) {
			try {
				List<Schema> schemas = persistenceManager.queryEntities(
						Schema.class, "getSchemasForDataStoreId",
						new Object[] { dataStore.getId() });

				if (schemas != null) {
					String datastoreName = dataStore.getName();
					for (Schema schema : schemas) {
						String schemaName = schema.getName();
                        List<OptimEntity> entities = persistenceManager.queryEntities(OptimEntity.class, 
        						"getBySchemaId", 
        				      new Object[] {schema.getId()});

                        for (OptimEntity entity : entities) {
                        	// Each name is "datastore.schema.entity", for example
                        	// "DB1.SALES.ORDERS".
                        	names.add(String.format("%s.%s.%s", datastoreName, schemaName, entity.getName()));
                        }
					}
				}
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}

		return names;
	}


	/**
	 * Each map is cleared while holding its own lock, the same lock the three-argument
	 * getDataStoreModelEntity uses.
	 */
	public static void clearAllCache() {

		if (fileDatastoreModelMap != null) {
			synchronized (fileDatastoreModelMap) {
				  fileDatastoreModelMap.clear();
			}
		}

		if (relationalDatastoreModelMap != null) {

			synchronized (relationalDatastoreModelMap) {
			       relationalDatastoreModelMap.clear();
			}
		}
	}

	/**
	 * Gets the three part name of a given OptimEntity.
	 * 
	 * @param persistenceManager
	 * @param entityId
	 * @return
	 * @throws SQLException
	 */
	public static String getOptimEntityThreePartName(PersistenceManager persistenceManager,
														String entityId) throws SQLException {
		if (entityId == null) {
			throw new IllegalArgumentException(
					"Argument 'entityId' is null");
		}

		// A missing entity comes back as null, which the overload below rejects with
		// IllegalArgumentException.
		OptimEntity optimEntity = persistenceManager.getEntityWithId(OptimEntity.class, entityId);

		return getOptimEntityThreePartName(persistenceManager, optimEntity);
	}
	
	/**
	 * Gets the three part name of a given OptimEntity.
	 * 
	 * @param persistenceManager
	 * @param optimEntity
	 * @return
	 * @throws SQLException
	 */
	public static String getOptimEntityThreePartName(PersistenceManager persistenceManager,
														OptimEntity optimEntity) throws SQLException {
		
		if (optimEntity == null) {
			throw new IllegalArgumentException(
					"Argument 'optimEntity' is null");
		}

		// The name is built outwards: entity, then a schema prefix, then a datastore prefix.
		// Missing parts are simply left off; with no datastore the result is "SALES.ORDERS".
		String name = optimEntity.getName();

		if (persistenceManager != null) {
			Schema schema = persistenceManager.getEntityWithId(Schema.class, optimEntity.getSchemaId());

			if (schema != null ) {
				name = new StringBuilder(schema.getName())
								.append(".")
								.append(name)
								.toString();

				Datastore datastore = persistenceManager.getEntityWithId(Datastore.class, schema.getDatastoreId());
				if (datastore != null) {
					name = new StringBuilder(datastore.getName())
									.append(".")
									.append(name)
									.toString();
				}
			}
		}

		return name;
	}

	/**
	 * For each Relationship extension in the package, resolves the parent and child three-part
	 * table names to stored OptimEntity records, then finds or creates the directory relationship.
	 * Any failure is logged per relationship and the loop goes on.
	 */
	public static List<Relationship> addOrCreateRelationships(PersistenceManager persistenceManger,
											com.ibm.db.models.logical.Package rootPackage) {
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"Argument 'persistenceManger' must not be null");
		}

		List<Relationship> direcotryRelationships = new ArrayList<Relationship>();

		if ( rootPackage != null ) {
			// Extensions of other types are skipped by the assignability check below.
			List<SQLObject> extensions = rootPackage.getExtensions();
			for (SQLObject extension : extensions) {
				if (!com.ibm.nex.model.oim.distributed.Relationship.class.isAssignableFrom(extension.getClass())) {
					continue;
				}

				com.ibm.nex.model.oim.distributed.Relationship originalRelationship = 
						( com.ibm.nex.model.oim.distributed.Relationship)extension;
				
				String tablePath = originalRelationship.getParentTableName();
				// Splits on a literal dot, so "DB1.SALES.ORDERS" gives three parts. Names with any
				// other part count are skipped without a log.
				String[] pathFragments = tablePath.split("\\.");
				try {
					if ( pathFragments != null && pathFragments.length == 3 ) {
						// Resolution goes through getDataStoreModelEntity, which may create and
						// cache a model entity, with its connection profile, for each referenced
						// data store.
						OptimEntity parentEntity = getRelationalOptimEntity(persistenceManger, pathFragments[0], 
								pathFragments[1], pathFragments[2]);
						
						OptimEntity childEntity = null;
						tablePath = originalRelationship.getChildTableName();
						pathFragments = tablePath.split("\\.");
						if ( pathFragments != null && pathFragments.length == 3 ) {
							childEntity = getRelationalOptimEntity(persistenceManger, pathFragments[0], 
	        								pathFragments[1], pathFragments[2]);
						}
						
						if ( parentEntity != null && childEntity != null) {
							
							// Both ends resolved; the relationship is looked up by name and end
							// ids, then updated or created.
							Relationship directoryRelationship = findOrCreateRelationship(persistenceManger, originalRelationship, 
									parentEntity.getId(), childEntity.getId());
							
							if (directoryRelationship == null) {
								// Log it and continue
								DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
										new StringBuilder()
												.append("Unable to create or get relationship for '")
			                                    .append(originalRelationship.getName())
			                                    .append("'. Skipping and proceeding with the rest")
			                                    .toString());
								continue;
							}
							direcotryRelationships.add(directoryRelationship);
						} else {
							// Log and proceed with the rest
							DesignDirectoryModelPlugin
							.getDefault()
							.log("com.ibm.nex.design.dir.model",
									new StringBuilder()
											.append("Unable to locate the parent or child entity for the relationship ")
											.append(originalRelationship.getName())
											.toString());
						}	
	       		    }
	
				} catch ( SQLException sqlException) {
					 // Log and proceed with the rest
					DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							new StringBuilder()
									.append("Unable to locate relationship ")
									.append(originalRelationship.getName())
									.toString(), sqlException);
				} catch (IOException exception) {
					DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							new StringBuilder()
									.append("Unable to locate relationship ")
									.append(originalRelationship.getName())
									.toString(), exception);
				}			
			}
			return direcotryRelationships;
		}

		return direcotryRelationships;
	}

    
	public static List<Relationship> findAllOptimRelationships(PersistenceManager persistenceManger,
    		com.ibm.db.models.logical.Package rootPackage) {
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		
		if (rootPackage == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships()aArgument 'persistenceManger' must not be null");
		}
 
		List<Relationship> relationships = new ArrayList<Relationship>();
		// Entity ids come from each entity's PERSISTENCE_ID annotation; entities without one take
		// no part.
		List<Entity> entities = rootPackage.getEntitiesRecursively();
		List<String> entityIdList = new ArrayList<String>();
		Map<String, Relationship>  nameToOptimRelMap = new HashMap<String,Relationship>();
        
		if (entities != null) {
			for (Entity entity : entities) {
				String entityId = AnnotationHelper.getAnnotation(entity, "PERSISTENCE_ID");
				if (entityId != null) {
					entityIdList.add(entityId);
				}
			}
		}

		if (entityIdList != null) {
		  // Queries the LOGICAL relationships of each entity in both directions. A relationship is
		  // kept only when both its ends are in this package. Duplicates are merged by name with
		  // the first one kept, and unnamed ones are dropped.
		  for (String entityId: entityIdList) {
			  try {
				List<Relationship> optimRelationships = 
						RelationshipModelEntity.getRelationships(persistenceManger, entityId, true, 
								true, OptimRelationshipType.LOGICAL.getValue());
				if (optimRelationships != null) {
					for (Relationship optimRel : optimRelationships) {
						String relName = optimRel.getName();
						String parentId = optimRel.getParentId();
						String childId = optimRel.getChildId();
						if (entityIdList.contains(parentId) && entityIdList.contains(childId)) {
							if (relName != null && !nameToOptimRelMap.containsKey(relName)) {
								    nameToOptimRelMap.put(relName, optimRel);
							}
						}
					}
				}
			  } catch (SQLException e) {
				 DesignDirectoryPlugin.getDefault().logException(e);
			  }
		  }
		}  
		
		relationships.addAll(nameToOptimRelMap.values());
		return relationships;
	}

    	   
	/**
	 * Returns all generic relationships that are associated with entities in the given schema 
	 * package.   
	 * 
	 * @param persistenceManger
	 * @param rootPackage
	 * @return
	 */
	public static List<Relationship> findAllGenericRelationships(PersistenceManager persistenceManger,
														com.ibm.db.models.logical.Package rootPackage) {
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		
		if (rootPackage == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships()aArgument 'persistenceManger' must not be null");
		}
 
		List<Relationship> relationships = new ArrayList<Relationship>();
		List<Entity> entities = rootPackage.getEntitiesRecursively();
		List<String> entityNameList = new ArrayList<String>();
        Map<String, Relationship>  nameToOptimRelMap = new HashMap<String,Relationship>();
        
		if (entities != null) {
			for (Entity entity : entities) {
				// add wildcard to all entities
				String formattedName = String.format("%s.*.%s", entity.getPackage().getParent().getName(), entity.getName());
				entityNameList.add(formattedName);
			}
		}

		try {
			// Loads every GENERIC relationship and then its stored model object, so the table
			// names inside it can be compared with the package's entities.
			List<Relationship> optimRelationships = 
					persistenceManger.queryEntities(Relationship.class, "getRelationshipsByType",
							 new Object[] {OptimRelationshipType.GENERIC.getValue()});
			if (optimRelationships != null) {
				for (Relationship optimRel : optimRelationships) {

					String relName = optimRel.getName();

					com.ibm.nex.model.oim.distributed.Relationship relationship =
							persistenceManger.getContentObjectWithId(optimRel.getId(), com.ibm.nex.model.oim.distributed.Relationship.class, true);
					
					if (relationship != null) {
						String parentName = relationship.getParentTableName();
						if ( parentName != null ) {
						   String[]  nameArray = parentName.split("\\.");
						   // Three-part names are rewritten to the same wildcard form, for example
						   // "DB1.HR.EMP" to "DB1.*.EMP"; other names are compared unchanged.
						   if ( nameArray.length == 3) {
							   parentName = String.format("%s.*.%s", nameArray[0], nameArray[2]);
						   }
						}
						
						String childName = relationship.getChildTableName();
						if ( childName != null ) {
						   String[]  nameArray = childName.split("\\.");
						   if ( nameArray.length == 3) {
							   childName = String.format("%s.*.%s", nameArray[0], nameArray[2]);
						   }
						}
					

						// Kept only when both ends match entities of this package; merged by name
						// with the first one kept.
						if (entityNameList.contains(parentName) && entityNameList.contains(childName)) {
							if (relName != null && !nameToOptimRelMap.containsKey(relName)) {
								    nameToOptimRelMap.put(relName, optimRel);
							}
						}
					}
				}
			}
		  } catch (SQLException e) {
			 DesignDirectoryPlugin.getDefault().logException(e);
		  }
		
		relationships.addAll(nameToOptimRelMap.values());
		return relationships;
	}


	public static Relationship createRelationship(
			PersistenceManager persistenceManger,
			com.ibm.nex.model.oim.distributed.Relationship relationship,
			String parentEntityId,
			String childEntityId
			) 
			throws SQLException, IOException {
		// The directory record takes the model relationship's name and the resolved parent and
		// child ids.
		Relationship directoryRelationship = persistenceManger.createAbstractEntity(Relationship.class);
		directoryRelationship.setName(relationship.getName());
		directoryRelationship.setParentId(parentEntityId);
		directoryRelationship.setChildId(childEntityId);
		
		// The type comes from the RelationshipType annotation. An unknown name maps to PHYSICAL;
		// without the annotation no type is set.
		String relationshipType = AnnotationHelper.getAnnotation(relationship, "RelationshipType");
		if (relationshipType != null) {
			OptimRelationshipType type = OptimRelationshipType.getByName(relationshipType);
			if (type != null) {
				directoryRelationship.setRelationshipType(new Integer(type.getValue()));
			} else {
				directoryRelationship.setRelationshipType(new Integer(OptimRelationshipType.PHYSICAL.getValue()));
			}
		}
		
		// A deep copy is stored as content, so the caller's model object stays separate from the
		// persisted one.
		com.ibm.nex.model.oim.distributed.Relationship relationshipCopy = EcoreUtil.copy(relationship);
		
		directoryRelationship.setPersistenceContent(new SQLObjectContentImpl<com.ibm.nex.model.oim.distributed.Relationship>(relationshipCopy));
		persistenceManger.insertEntity(directoryRelationship);
		
		// Delivery is switched off while PERSISTENCE_ID is added, so EMF adapters on the model get
		// no notification for this change, then switched back on.
		relationship.eSetDeliver(false);
		AnnotationHelper.addAnnotation(relationship, "PERSISTENCE_ID", directoryRelationship.getId());
		relationship.eSetDeliver(true);
		
		return directoryRelationship;
	}

	public static DataStoreType getDataStoreType(PolicyBinding dataStorePolicy) throws CoreException {
		if (!DatastorePolicyBindingFactory.isDataStorePolicy(dataStorePolicy)) {
			throw new IllegalArgumentException("The policy does not represent a data store policy");
		}
		
		String dataStoreTypeString = PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(), 
				   "com.ibm.nex.core.models.policy.dataStoreType");
		
		if ( dataStoreTypeString == null || dataStoreTypeString.isEmpty()) {
			 throw new IllegalArgumentException("The data store policy type is null or empty");
		}

		// The type property value is handed to DataStoreType.get as it is.
		return DataStoreType.get(dataStoreTypeString);
	}

	/**
	 * Gets the attribute from an <code> Entity</code> 
	 * 
	 * @param entity
	 * @param attributeName
	 * @return
	 */
	public static Attribute findAttribute(Entity entity, String attributeName) {
		if (entity == null) {
			throw new IllegalArgumentException("findAttribute: argument 'entity' cannot be null.");
		}
		if (attributeName == null || attributeName.isEmpty()) {
			throw new IllegalArgumentException("findAttribute: argument 'attributeName' cannot be null or empty.");
		}
		
		List<Attribute> attributes = entity.getAttributes();
		// Returns the first attribute whose name matches exactly, case-sensitive, or null when
		// none matches.
		for (Attribute attribute: attributes) {
			String value = attribute.getName();
			if (value.equals(attributeName)) {
				return attribute;
			}
		}
		return null;
	}

	/**
	 * Formats the data type of an attribute
	 * 
	 * @param attribute
	 * @return
	 */
	public static String getAttributeDataType(Attribute attribute) {
		if (attribute == null) {
			throw new IllegalArgumentException("getAttributeDataType: argument 'attribute' cannot be null.");
		}
		
		// The format is chosen from the DATA_TYPE annotation. For example, VARCHAR with
		// COLUMN_SIZE 20 gives "VARCHAR(20)", DECIMAL with 10 and 2 gives "DECIMAL(10,2)", and
		// DATE gives "DATE". Unused format arguments are ignored.
		String displayFormat = "%s";
		
		// Both helpers parse DATA_TYPE with Integer.parseInt, so a missing or non-numeric
		// annotation throws NumberFormatException. The size-only check is tried first.
		if (shouldAttributeDisplaySize(attribute)) {
			displayFormat = "%s(%s)";
		} else if (shouldAttributeDisplaySizeAndDecimal(attribute)) {
			displayFormat = "%s(%s,%s)";
		}
		
		String dataTypeName = attribute.getDataType();
		String dataTypeSize = AnnotationHelper.getAnnotation(attribute, "COLUMN_SIZE");
		String dataTypeDecimalDigits = AnnotationHelper.getAnnotation(attribute, "DECIMAL_DIGITS");
		
		return String.format(displayFormat, dataTypeName, dataTypeSize, dataTypeDecimalDigits);
	}
	
	/**
	 * Formats the raw entity name.
	 * 
	 * @param rawEntityName
	 * @return
	 */
	public static String getFormattedEntityName(String rawEntityName) {
		// Only names containing "/" are rewritten, keeping the last three segments joined by dots:
		// "x/DB1/SALES/ORDERS" gives "DB1.SALES.ORDERS". Fewer than three segments leave the name
		// unchanged.
		if ( rawEntityName != null && rawEntityName.indexOf("/") != -1 ) {
			String[] entityNameParts = rawEntityName.split("/");
			
			StringBuilder entityName = new StringBuilder();

			if (entityNameParts.length >= 3) {
				// The loop body runs exactly once, stepping namePart across the last three indexes
				// before break.
				for (int namePart = entityNameParts.length - 3;;) {
					entityName.append(entityNameParts[namePart++]);
					entityName.append(".");
					entityName.append(entityNameParts[namePart++]);
					entityName.append(".");
					entityName.append(entityNameParts[namePart]);
					break;
				}
				return entityName.toString();
			}
		} 
		
		return rawEntityName;
	}
	
	/**
	 * Populates a <code> FileDatastore</code> with <code> OptimEntity </code> instances.
	 * <code> fileDatastore </code> represents the file data store policy and <code> optimEntities </code>
	 * represents the <code> OptimEntity </code> instances selected from a pod. <code> OptimEntity </code> instances that
	 * already exists will not be populated, however a change record will be created for each newly added optim entity
	 * 
	 * @param persistenceManager
	 * @param fileDatastore
	 * @param optimEntities
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public static List<ChangeRecord> populateFileDatastore(PersistenceManager persistenceManager,
			FileDatastore fileDatastore, List<OptimEntity> optimEntities) 
					throws SQLException, IOException, CoreException{
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
		
		// Datastores already opened on this file are loaded with their schemas first, so selected
		// entities are added to them instead of duplicating them.
		List<Datastore> datastores = getDataStoresForFile(persistenceManager, fileDatastore.getId());
		
        // Lookup maps: datastoresMap by datastore name, schemasMap by "<datastore>.<schema>", and
        // two id maps that avoid re-reading source schemas and datastores.
        Map<String, DatastoreModelEntity> datastoresMap = new HashMap<String, DatastoreModelEntity>();
        Map<String, Schema> schemasMap = new HashMap<String, Schema>();
        Map<String, Schema> idToSchemaMap = new HashMap<String, Schema>();
        Map<String, Datastore> idToDatastoreMap = new HashMap<String, Datastore>();
        String schemaNameKey = "";
        DatastoreModelEntity datasotreModel = null;
        if (datastores != null) {
		    for (Datastore datastore: datastores) {
		    	datasotreModel = getDataStoreModelEntityForFile(persistenceManager, 
		    			               datastore.getName(), fileDatastore.getId());
		    	if (datasotreModel != null) {
		    		datastoresMap.put(datastore.getName(), datasotreModel);
		    	}
		    	// Add all schemas for the selected datastore
		    	List<Schema> schemas = persistenceManager.getSchemasForDataStore(datastore.getId());
		    	for (Schema schema:schemas) {
		    		schemaNameKey = String.format("%s.%s", datastore.getName(), schema.getName());
		    		schemasMap.put(schemaNameKey, schema);
		    	}
		    }
        }
		
       // For each selected entity, resolves its source schema and datastore, makes sure a
       // same-named datastore exists on the file, then the schema, then the entity. A change
       // record is produced only for entities actually created.
       for (OptimEntity selectionPolicyEntity : optimEntities) {
    	    String schemaId = selectionPolicyEntity.getSchemaId();
    	    
    	    Schema schema = idToSchemaMap.get(schemaId);
    	    if (schema == null) {
	    	    schema = persistenceManager.getEntityWithId(Schema.class, schemaId);
	    	    idToSchemaMap.put(schemaId, schema);
    	    }
    	    
    	    if ( schema != null ) {
    	    	String datastoreId = schema.getDatastoreId();
    	    	Datastore datastore = idToDatastoreMap.get(datastoreId);
    	    	if (datastore == null) {
	    	    	datastore = persistenceManager.getEntityWithId(Datastore.class, datastoreId);
	    	    	idToDatastoreMap.put(datastoreId, datastore);
    	    	}
    	    	
    	    	if (datastore != null) {
    	    		String datastoreName = datastore.getName();
	    	    	if ( !datastoresMap.containsKey(datastoreName) ) {
	    	    		// A Datastore on this file is created with the same name as the source
	    	    		// datastore, then wrapped and cached through the file lookup.
	    	    		Datastore datastoreForFile = createDataStoreForFile(persistenceManager, 
        	    								datastoreName, fileDatastore);
	    	    		if (datastoreForFile != null) {
	    	    			datasotreModel = getDataStoreModelEntityForFile(persistenceManager, 
			    			               datastore.getName(), fileDatastore.getId());
	    	    			if (datasotreModel != null) {
	    	    				datastoresMap.put(datastoreName, datasotreModel);
	    	    			}
	    	    		}
	    	    	}
	    	    	
	    	    	datasotreModel = datastoresMap.get(datastoreName);
	    	    	
	    	    	if (datasotreModel != null) {
	    	    	    // Create the schema if need be
        		        schemaNameKey = String.format("%s.%s", datastoreName, schema.getName());
	    	    		Schema schemaForFile = schemasMap.get(schemaNameKey);
	    	    		if (schemaForFile == null) {
	    	    			// The source schema package is copied and its PERSISTENCE_ID removed,
	    	    			// so createSchema can tag the copy with the new record's id.
	    	    			com.ibm.db.models.logical.Package schemaPackage = (com.ibm.db.models.logical.Package) persistenceManager.getContentObjectWithId(schema.getId(), true);
	    	    			// Copy the model object
	    	    			com.ibm.db.models.logical.Package schemaPackageCopy = EcoreUtil.copy(schemaPackage);
	    	    			// Remove the persistence id before inserting
	    	    			AnnotationHelper.removeAnnotation(schemaPackageCopy, "PERSISTENCE_ID");
	    	    			schemaForFile = datasotreModel.createSchema(schemaPackageCopy);
	    	    			schemasMap.put(schemaNameKey, schemaForFile);
	    	    		} 

	    	    		if (schemaForFile != null) {
	    	    			
	    	    			// Looks for the entity by source schema name and entity name within
	    	    			// the file datastore; an existing one is left alone and gets no change
	    	    			// record.
	    	    			OptimEntity optimEntity = datasotreModel.getOptimEntity(schema.getName(), 
	    	    					                                  selectionPolicyEntity.getName());
	    	    			if (optimEntity == null) {
	    	    				Entity entity = 
    	        			    		(Entity)persistenceManager.getContentObjectWithId(selectionPolicyEntity.getId(), true);
								// The entity is copied and its PERSISTENCE_ID removed before it is
								// inserted as a new record.
								Entity entityCopy = EcoreUtil.copy(entity);
								
								// Remove persistence id
								AnnotationHelper.removeAnnotation(entityCopy, "PERSISTENCE_ID");
								
								// Create entity in the file datastore
	    	    				OptimEntity newEntity = datasotreModel.createOptimEntity(schemaForFile, entityCopy);
	    	    				
	    	    				// ChangeRecord for added entity
	    	    				String message = MessageFormat.format(Messages.DatastoreModelEntity_changeRecord_added,
														 new String[] { entity.getName(), fileDatastore.getName()});
	    	    				// The ADDED record carries the entity name, the new record id and
	    	    				// the type name, with a message formatted from the entity and file
	    	    				// datastore names.
	    	    				ChangeRecord changeRecord = createChangeRecord(entity.getName(), 
	    	    						message, null, newEntity.getId(), OptimEntity.class.getSimpleName(), ChangeType.ADDED);
	    	    				changeRecords.add(changeRecord);
	    	    			}
	    	    		}
	    	    	
	    	    		
	    	    		
	    	    	}
    	    	
    	    	}
    	    }
       }
       
       return changeRecords;
	}	
	 
	/**
	 * Creates a schema that belongs to a given data store.
	 * 
	 * @param persistenceManager
	 * @param dataStore
	 * @param schemaPackage
	 * @return
	 */
	public static Schema createSchema(PersistenceManager persistenceManager,
			Datastore dataStore,
			com.ibm.db.models.logical.Package schemaPackage) throws SQLException, IOException {
		// A null manager or datastore returns null without inserting anything.
		if (persistenceManager == null || dataStore == null) {
			return null;
		}

		Schema schema = persistenceManager.createAbstractEntity(Schema.class);
		schema.setName(schemaPackage.getName());
		schema.setDatastoreId(dataStore.getId());
		
		// A copy is stored as content. After insertion the caller's original package gets
		// PERSISTENCE_ID set to the new record id.
		com.ibm.db.models.logical.Package schemaPackageCopy = EcoreUtil.copy(schemaPackage);
				
		SQLObjectContentImpl<com.ibm.db.models.logical.Package> packageContent = new SQLObjectContentImpl<com.ibm.db.models.logical.Package>(schemaPackageCopy);
		
		schema.setPersistenceContent(packageContent);

		persistenceManager.insertEntity(schema);
		AnnotationHelper.addAnnotation(schemaPackage, "PERSISTENCE_ID", schema.getId());
		
		return schema;
	}
	
	/**
	 * Creates an <code> OptimEntity </code> for schema  
	 * 
	 * @param persistenceManager
	 * @param schema
	 * @param entity
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public OptimEntity createOptimEntity(
			PersistenceManager persistenceManager,
			Schema schema,
			Entity entity) 
	      throws SQLException, IOException, CoreException {
		
		// A null manager or schema yields null.
		if (persistenceManager == null || schema == null) {
			return null;
		}
		
		// The OptimModelEntity is built with this instance's persistence manager; the argument is
		// only checked for null.
		OptimModelEntity optimModelEntity = new OptimModelEntity(schema, entity, getPersistenceManager());
		
		optimModelEntity.insert();
		
		// insert() writes the record, and the design-directory entity it now holds is returned.
		return (OptimEntity)optimModelEntity.getDesignDirectoryEntity();
	}

	
	/**
	 * Listed types are shown with a single size in parentheses; getAttributeDataType checks this
	 * before the size-and-decimal case.
	 */
	private static boolean shouldAttributeDisplaySize(Attribute attribute) {
		
		int dataType = Integer.parseInt(AnnotationHelper.getAnnotation(attribute, "DATA_TYPE"));
		
		switch(dataType) {
			case Types.LONGNVARCHAR:
			case Types.NCHAR:
			case Types.NVARCHAR:
			case Types.TINYINT:
			case Types.BIGINT:
			case Types.VARBINARY:
			case Types.CHAR:
			case Types.NUMERIC:
			case Types.INTEGER:
			case Types.SMALLINT:
			case Types.VARCHAR:
			case Types.OTHER:
				return true;
			default:
		}
	
		return false;
		
	}

	/**
	 * Only DECIMAL and DOUBLE are shown with size and decimal digits.
	 */
	private static boolean shouldAttributeDisplaySizeAndDecimal(Attribute attribute) {
		
		int dataType = Integer.parseInt(AnnotationHelper.getAnnotation(attribute, "DATA_TYPE"));
		switch (dataType) {
			case Types.DECIMAL:
			case Types.DOUBLE:
				return true;
			default:
		}
		return false;
	}
	
	public Entity getEntity(OptimEntity optimEntity) throws SQLException {
		
		// Loads the stored content of the OptimEntity, by its id, as a logical Entity.
		return getPersistenceManager().getContentObjectWithId(optimEntity.getId(), Entity.class, true);
	}

	@Override
	public boolean isValidPolicy(PolicyBinding policyBinding) {
		return DatastorePolicyBindingFactory
				.isDataStorePolicy(policyBinding);
	}

	@Override
	public Datastore createNewDesignDirectoryEntity() throws CoreException {
		 // The superclass creates the Datastore; the type defaults to RDB_JDBC when unset.
		 Datastore datastoreEntity = (Datastore)
				 super.createNewDesignDirectoryEntity();
		 
		 if (this.type == null) {
			 this.type = DataStoreType.RDB_JDBC;
		 }
		 
		 datastoreEntity.setType(this.type.getLiteral());

		 // The binding itself, not a copy, becomes the record's persistence content.
		 datastoreEntity.setPersistenceContent(getModelEntity());
		 return datastoreEntity;
	}

	public List<Schema> getSchemas() throws SQLException {
		// Child Schema records of this instance's Datastore.
		return getPersistenceManager().queryChildEntities(getDesignDirectoryEntity(), Schema.class);
	}

	public Schema getSchema(String schemaName) throws SQLException {
		// Looks the schema up by name within this datastore's id.
		return getPersistenceManager()
							.queryEntity(
										Schema.class,
										"getByNameForDataStore",
										new Object[] {schemaName, getDesignDirectoryEntity().getId()});
	}

	public List<String> getSchemaNames() throws SQLException {
		
		return AbstractDesignDirectoryEntity.getEntityNames(getSchemas());
	}
	
	/**
	 * Compares with FILE.getName(), the form createDataStoreForFile stores. No design entity means
	 * false.
	 */
	public boolean isFileDatastore() {
		Datastore persistenceEntity = (Datastore)getDesignDirectoryEntity();
		if (persistenceEntity != null) {
			if ( DataStoreType.FILE.getName().equals(persistenceEntity.getType())) {
			   return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Builds only when absent; for file stores createConnectionProfile(false) does nothing, so
	 * null is returned.
	 */
	public IConnectionProfile getOrCreateConnectionProfile() throws CoreException {
		if (this.connectionProfile == null) {
			createConnectionProfile(false);
		} 
		
		return this.connectionProfile;
	}


    public static List<JDBCDriver> getJDBCDriversByVendorVersion(PersistenceManager persistenceManager,
    												String vendor, String version) 
    														throws SQLException {
    	
    	if (vendor == null) {
    		throw new IllegalArgumentException("'vendor' can not be null.");
    	}
    	
    	if (version == null) {
    		throw new IllegalArgumentException("'version' can not be null.");
    	}
 
    	validatePersistenceManager(persistenceManager);
    	
    	List<JDBCDriver> jdbcDrivers = persistenceManager
				.queryEntities(JDBCDriver.class,
					           "getJDBCDriverByVendorAndVersion",
					           new Object[] { vendor, version });
    	// A list of instances of JDBCDriver none of which has its 
    	// jar content set. Need to query the Content table to set 
    	// the content 
		for (JDBCDriver jdbcDriver : jdbcDrivers) {
			EByteArrayContent arrayContent = PolicyFactoryImpl.eINSTANCE.createEByteArrayContent();
			
			Content bytesContent = persistenceManager.queryEntity(Content.class, 
													"getById", 
													new Object[] {jdbcDriver.getId()});
			
			if (bytesContent != null) {
				arrayContent.setContent( bytesContent.getData() );
				jdbcDriver.setPersistenceContent(arrayContent);
				}
			}
    	
		return jdbcDrivers;
    }
    
    public static JDBCDriver getJDBCDriversByVendorVersionFile(PersistenceManager persistenceManager,
			String vendor, String version, String file) 
					throws SQLException {

		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}

		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}

		if (file == null) {
			throw new IllegalArgumentException("'file' can not be null.");
		}

		validatePersistenceManager(persistenceManager);

		// Get a single driver entry
		JDBCDriver jdbcDriver = persistenceManager.queryEntity(
				JDBCDriver.class,
				"getJDBCDriverByVendorAndVersionAndFile", new Object[] {
						vendor, version, file });

		// No matching driver yields null. A driver without stored bytes is returned without
		// content.
		if (jdbcDriver == null) {
			return null;
		}

		// Look for the content
		EByteArrayContent arrayContent = PolicyFactoryImpl.eINSTANCE
				.createEByteArrayContent();

		// Query for the jdbc driver content
		Content bytesContent = persistenceManager.queryEntity(Content.class,
				"getById", new Object[] { jdbcDriver.getId() });

		if (bytesContent == null) {
			return jdbcDriver;
		}

		arrayContent.setContent(bytesContent.getData());
		jdbcDriver.setPersistenceContent(arrayContent);

		return jdbcDriver;
	}


	/**
	 * Creates a new data store connection profile or re creates an existing data store connection profile
	 * 
	 * @param recreate
	 * @throws CoreException
	 */
	private void createConnectionProfile(boolean recreate) throws CoreException {
		 // With recreate the old profile is disconnected and a new one built; otherwise only a
		 // non-file store with no profile yet gets one. Without a binding nothing is built.
		 if ((connectionProfile == null && !isFileDatastore()) || recreate) {
			 if( recreate && connectionProfile != null ) {
				 connectionProfile.disconnect();
			 }

			if (getModelEntity() != null) {
				// Downloaded jar paths are put under both "jarList" and the connectivity
				// driverJars key of the map returned for the data store property map, before the
				// profile is requested.
				String jarFiles = downloadJDBCDriver();
				if (jarFiles != null && !jarFiles.isEmpty()) {
					EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(this.getModelEntity().getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePropertyMap"
							);

					properties.put(
							"jarList",
							jarFiles);
					
					properties.put(
									"org.eclipse.datatools.connectivity.db.driverJars",
									jarFiles);
				}

				// The profile is requested for the binding with null as the second argument.
				connectionProfile = DataStoreConnectionProfileHelper
						.getConnectionProfile(getModelEntity(),
								null);
			}
		}
	}
	
	/**
	 * Downloads the JDBC driver jars for the vendor and version of this data store.
	 * 
	 * @return the downloaded jar paths, or <code> null </code> if they could not be determined
	 */
	public String downloadJDBCDriver() {	
			
		// The property map property is dereferenced and cast directly, so a binding lacking it
		// fails here.
		PolicyProperty propMapProperty = PolicyModelHelper
				.getInputProperty(this.getModelEntity()
						         .getPolicy(),
						         "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		
		MapPropertyBindingImpl propertyBinding = 
												(MapPropertyBindingImpl)propMapProperty
																	   .getBinding();
		
		if (propertyBinding == null) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
					           "Data store property map binding is null.");
			return null;
		}
		
		// Vendor and version are read from the connectivity vendor and version keys; if either is
		// missing, a message is logged and null returned.
		List<Map.Entry<String, String>> propertyMap = propertyBinding.getValueMap();
		
		// Get or download JDBC Driver
		String vendor = RegistryConnectionProfileHelper
				.getEntryValue(propertyMap,
						"org.eclipse.datatools.connectivity.db.vendor");
		
		String version = RegistryConnectionProfileHelper
				.getEntryValue(propertyMap,
						"org.eclipse.datatools.connectivity.db.version");
		
		if ( vendor == null || version == null ) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
						"vendor or version is null.");
			return null;
		}
					
		return DatastoreModelEntity
				.downloadJDBCDriversForVendorVersion(getPersistenceManager(),
						vendor, version);
	}
	
	
	/**
	 * Get a list of schema names.
	 * 
	 * @return
	 */
	public List<String> getRawSchemaNames(){
		// File stores and failures give null; having no metadata query gives an empty list.
		if ( !isFileDatastore() ) {
			try {
				List<String> schcemaNames = new ArrayList<String>();

				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				if (databaseMetaData != null) {
					SchemaResultsetWrapper wrapper = databaseMetaData
							.getSchemas();
					if (wrapper != null) {

						while (wrapper.next()) {

							// Column 1 of each schema row is used as the schema name; null names
							// are skipped.
							String schema = wrapper.getColumnValue(1);
							if (schema != null) {
								schcemaNames.add(schema);
							}
						}
					}
				}

				return schcemaNames;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

				return null;
			}
		}

		return null;
	}

	/**
	 * Get a mao of schema and catalog names keyed by the schema name
	 * 
	 * @return
	 */
	public Map<String, String> getRawSchemas() {
		if (!isFileDatastore()) {
			try {

				List<String> schcemaNames = new ArrayList<String>();
				
				Map<String, String> schemaMap = new HashMap<String, String>();

				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				if (databaseMetaData != null) {
					SchemaResultsetWrapper wrapper = databaseMetaData
							.getSchemas();
					if (wrapper != null) {

						while (wrapper.next()) {

							String schema = wrapper.getColumnValue(1);
							// Column 2 is stored as the catalog; a schema name that repeats keeps
							// the last catalog seen.
							String catalog = wrapper.getColumnValue(2);
							if (schema != null) {
								schcemaNames.add(schema);
								schemaMap.put(schema, catalog);
							}
						}
					}
				}

				return schemaMap;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

				return null;
			}
		}

		return null;
	}
	
	
	
	
	/**
	 * Gets all table names regardless of schema. "%" matches against all tables.   
	 * 
	 * @param schemaName
	 * @param tableNamePattern
	 * @param tableTypes
	 * @return
	 */
	public List<String> getRawTableNames(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		// A file store or null tableTypes returns null.
		if (!isFileDatastore() && tableTypes != null) {

			try {
				List<String> tableNames = new ArrayList<String>();

				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				if (databaseMetaData != null) {
					// A null or empty pattern becomes "%", which matches every table.
					if (tableNamePattern == null || tableNamePattern.isEmpty()) {
						tableNamePattern = "%";
					}
					TableResultsetWrapper wrapper = databaseMetaData
							.getTables(schemaName, tableNamePattern, tableTypes);

					// Results may span chained wrappers; each is drained and getAdditionalWrapper
					// moves to the next until it returns null. Column 3 supplies the table name.
					while (wrapper != null) {
						while (wrapper.next()) {

							String name = wrapper.getColumnValue(3);

							if (name != null) {
								tableNames.add(name);
							}
						}
						wrapper = wrapper.getAdditionalWrapper();
					}
				}

				return tableNames;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);
			}
		}

		return null;
	}

	public List<RawTable> getRawTables(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		if (!isFileDatastore() && tableTypes != null) {

			List<RawTable> tableList = new ArrayList<RawTable>();

			try {
				// Queries once per table type so each RawTable is tagged with its type name; a
				// table listed under two types appears twice. Any failure discards everything and
				// returns null.
				for (DatabaseTableTypesEnum tableType : tableTypes) {

					List<String> tableNames = getRawTableNames(schemaName,
							tableNamePattern,
							new DatabaseTableTypesEnum[] { tableType });

					if (tableNames != null) {
						for (String tableName : tableNames) {
							tableList.add(new RawTable(getDbAliasName(),
									tableType.getName(), schemaName, tableName));
						}
					}
				}

				return tableList;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

			}
		}

		return null;

	}

	/**
	 * Get all the columns for a table. If not columns are found, this method will search for the table name 
	 * and try to obtain columns for each table found.
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public List<RawColumn> getRawColumns(String schemaName, String tableName) {

		if (!isFileDatastore()) {

			List<RawColumn> columnList = new ArrayList<RawColumn>();

			try {

				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				if (databaseMetaData != null) {
				  // Tries the given names first; if no columns come back, getActualTables resolves
				  // what the name refers to and columns are read for each result.
				  columnList.addAll(getRawColumnsForTable(databaseMetaData, schemaName, tableName));
				  if (columnList.isEmpty()) {
					  // Try getting the actual tables
					  List<String> actualTableNames = databaseMetaData.getActualTables(schemaName, tableName);
					  
					  if (!actualTableNames.isEmpty()) {
						  String actualSchemaName = schemaName;
						  String actualTableName = tableName;
						  for (String actualTable: actualTableNames) {
							  // Splits "SCHEMA.TABLE" at the first dot. With no dot, or a leading
							  // dot, only the table changes; with a trailing dot only the schema
							  // changes. Values carry over between iterations, so "HR.EMP" then
							  // "DEPT" reads HR.DEPT.
							  int index = actualTable.indexOf(".");
							  if (index <= 0) {
								actualTableName = actualTable;  
								  
							  } else if ( index == actualTable.length() - 1) {
								actualSchemaName = actualTable.substring(0, index);
								 
							  } else {
								actualSchemaName = actualTable.substring(0, index);
								actualTableName = actualTable.substring(index + 1);
							  }
							  
							  columnList.addAll(getRawColumnsForTable(databaseMetaData, actualSchemaName, actualTableName));
						  }
					  }
				  }
				}
				
				return columnList;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);
			}
		}

		return null;

	}

	private List<RawColumn> getRawColumnsForTable(
			DatabaseMetaDataQuery databaseMetaData, String schemaName,
			String tableName) {
		List<RawColumn> columnList = new ArrayList<RawColumn>();
		try {

			// All three metadata queries run before the null check; the key wrappers are used
			// without a null check.
			ColumnResultsetWrapper wrapper = databaseMetaData.getColumns(
					schemaName, tableName);
			KeyResultsetWrapper foreignKeyWrapper = databaseMetaData
					.getForeignKeys(schemaName, tableName);

			PrimaryKeysResultsetWrapper primaryKeyWrapper = databaseMetaData
					.getPrimaryKeyInfo(schemaName, tableName);
			if (wrapper == null) {

				return null;
			}

			ResultSet set = wrapper.getResultset();
			ResultSet foreignKeySet = foreignKeyWrapper.getResultset();

			ResultSet primaryKeySet = primaryKeyWrapper.getResultset();

			List<String> foreignKeys = new ArrayList<String>();
			List<String> primaryKeys = new ArrayList<String>();
			// Columns 8 and 4 of the key results are collected as column names and compared with
			// each column row's name.
			while (foreignKeySet.next()) {
				foreignKeys.add(foreignKeySet.getString(8));
			}
			while (primaryKeySet.next()) {
				primaryKeys.add(primaryKeySet.getString(4));
			}
			while (set.next()) {
				// The column is built from columns 4, 6, 7 and 11 of each column row.
				RawColumn col = new RawColumn(schemaName, tableName,
						set.getString(4), set.getString(6),
						set.getInt(7), set.getInt(11));

				// Exact, case-sensitive match; a column in several foreign keys simply sets the
				// flag again.
				for (String value : foreignKeys) {
					if (col.getColumnName().equals(value)) {
						col.setForeignKey(true);
					}

				}

				for (String value : primaryKeys) {
					if (col.getColumnName().equals(value)) {
						col.setPrimaryKey(true);
					}
				}
				columnList.add(col);
			}

			return columnList;

		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to get database query instance.", e);
		}

		return columnList;
	}

	/**
	 * Get the primary keys of a table
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public RawPrimaryKey getRawPrimaryKeys(String schemaName, String tableName) {
		if (!isFileDatastore()) {

			try {

				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				// A null metadata query fails here and is caught below, so the method returns
				// null.
				PrimaryKeysResultsetWrapper wrapper = databaseMetaData
						.getPrimaryKeyInfo(schemaName, tableName);

				ResultSet set = wrapper.getResultset();

				RawPrimaryKey key = new RawPrimaryKey(schemaName, tableName);

				// No rows gives null. Each row adds a RawColumn from column 4 and sets the name
				// from column 6, so the last row's name wins.
				if (!set.next()) {
					return null;
				}

				key.setPKName(set.getString(6));
				RawColumn col = new RawColumn(schemaName, tableName,
						set.getString(4));
				key.addAttribute(col);
				while (set.next()) {
					key.setPKName(set.getString(6));
					RawColumn col2 = new RawColumn(schemaName, tableName,
							set.getString(4));
					key.addAttribute(col2);
				}

				return key;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);
			}
		}

		return null;

	}

	/**
	 * Finds all tables that are related to the parent schema table specified. If "tableNameFilter" is provided then only 
	 * the related tables that match the filter will be returned
	 * 
	 * @param schema
	 * @param table
	 * @param level
	 * @param parent specifies whether to return parent table names
	 * @param child specifies whether to return child table names
	 * @param tableNameFilter
	 * @return
	 */
	public List<RawTable> findRelatedTables(String schema, String table,
			int level, boolean parent, boolean child, String tableNameFilter) {
		if (schema == null || schema.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schmea' must not be null ");
		}

		if (table == null || table.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'table' must not be null ");
		}
		
		if (tableNameFilter != null) {
			// Translates "%" to regex ".*" and uppercases the filter to match the uppercased
			// three-part names in getFilteredTables; "%ORD%" becomes ".*ORD.*" and matches
			// "DB1.SALES.ORDERS". Other characters act as regex.
			tableNameFilter = tableNameFilter.replaceAll("%", ".*").toUpperCase();
		}

		// No metadata query means an empty result.
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		if (databaseMetaData == null) {
			return new ArrayList<RawTable>();
		}
		
		// excludeList holds upper-cased actual names of the start table, removed at the end so the
		// start table is not listed as its own relative.
		List<String> excludeList = new ArrayList<String>();
		Map<String, RawTable> relatedTablesMap = new HashMap<String, RawTable>();
		HashSet<RawTable> newRelatedTables = new HashSet<RawTable>();
		// Current number of levels
		int i = 0;
		boolean newTablesAdded = true; 
		List<RawTable> searchTables;
		// Breadth-first search. Round 0 seeds the frontier with direct relatives of the start
		// table. Later rounds move unseen frontier tables into relatedTablesMap and expand them.
		// level -1 is unlimited; otherwise rounds stop when i reaches level.
		do {
			if (i == 0) {
				if (parent) {

					List<String> actualTables = null;
					databaseMetaData = getMetaDataQuery();

					if (databaseMetaData != null) {
						actualTables = databaseMetaData.getActualTables(schema, table);
					}
						
					if ( actualTables != null) {
						for (String actualTable : actualTables) {
							if (actualTable == null) {
								continue;
							}
							
							List<RawTable> newParentTables = null;
							// Same split rule as getRawColumns: no or leading dot keeps the given
							// schema, trailing dot keeps the given table.
							int index = actualTable.indexOf(".");
							if (index <= 0) {
								// No delimeter
								newParentTables = findParentOnlyRelatedTables(schema, actualTable);
					          				
							} else if ( index == actualTable.length() - 1) {
								// delimeter is at the end
								newParentTables = findParentOnlyRelatedTables(actualTable.substring(0, index), table);
							} else {
								newParentTables = findParentOnlyRelatedTables(actualTable.substring(0, index), 
										actualTable.substring(index + 1));
							}
							newRelatedTables.addAll(getFilteredTables(newParentTables, tableNameFilter));
							excludeList.add(actualTable.toUpperCase());
						}
					} else {
						List<RawTable> newParentTables = findParentOnlyRelatedTables(schema, table);
						newRelatedTables.addAll(getFilteredTables(newParentTables, tableNameFilter));
					}
				}
				// Collect the first round of child tables
				if (child) {

					List<String> actualTables = null;
					databaseMetaData = getMetaDataQuery();

					if (databaseMetaData != null) {
						actualTables = databaseMetaData.getActualTables(schema, table);
					}
						
					if ( actualTables != null) {
						for (String actualTable : actualTables) {
							if (actualTable == null) {
								continue;
							}
							List<RawTable> newChildTables = null;
							int index = actualTable.indexOf(".");
							if (index <= 0) {
								// No delimeter
								newChildTables = findChildOnlyRelatedTables(schema, actualTable);
					          				
							} else if ( index == actualTable.length() - 1) {
								// delimeter is at the end
								newChildTables = findChildOnlyRelatedTables(actualTable.substring(0, index), table);
							} else {
								newChildTables = findChildOnlyRelatedTables(actualTable.substring(0, index), 
										actualTable.substring(index + 1));
							}
							newRelatedTables.addAll(getFilteredTables(newChildTables, tableNameFilter));	
							excludeList.add(actualTable.toUpperCase());
						}
					} else {
						List<RawTable> childTables = findChildOnlyRelatedTables(schema, table);
						newRelatedTables.addAll(getFilteredTables(childTables, tableNameFilter));
					}
				}
			} else {
				// The frontier is copied, then cleared, so this round gathers the next frontier.
				searchTables = new ArrayList<RawTable>();
				searchTables.addAll(newRelatedTables);
				newRelatedTables.clear();
				
				for (RawTable searchTable : searchTables) {
					String tableId = new StringBuilder(searchTable.getSchemaName())
											.append(".")
											.append(searchTable.getTableName())
											.toString();
					
					// Don't add the table if it is already added
					if ( relatedTablesMap.containsKey(tableId) ) {
						// Tables already recorded are not expanded again, which stops cycles.
						continue;
					}
					newTablesAdded = true;
					relatedTablesMap.put(tableId, searchTable);

					if (parent) {

						List<RawTable> newParentTables = findParentOnlyRelatedTables(searchTable.getSchemaName(), 
								                                 searchTable.getTableName());
						newRelatedTables.addAll(getFilteredTables(newParentTables, tableNameFilter));
					}

					if (child) {
						List<RawTable> childTables = findChildOnlyRelatedTables(searchTable.getSchemaName(), 
								                                 searchTable.getTableName());
						newRelatedTables.addAll(getFilteredTables(childTables, tableNameFilter));		
					}
				}
			}

			i++;

		} while ((level == -1 || i < level) && newRelatedTables.size() > 0 && newTablesAdded);
		
		// The last frontier is added without being expanded. Level 1 thus yields direct relatives,
		// and level 2 yields tables up to two hops away.
		if ( newRelatedTables.size() > 0) {
			for (RawTable newRelatedTable: newRelatedTables) {
				String tableId = new StringBuilder(newRelatedTable.getSchemaName())
										.append(".")
										.append(newRelatedTable.getTableName())
										.toString();
				
				if ( relatedTablesMap.containsKey(tableId) ) {
					continue;
				}
				relatedTablesMap.put(tableId, newRelatedTable);
			}
		}
		
		// Remove a "Views" that could be already in the list
        for (Iterator<String> it = relatedTablesMap.keySet().iterator(); it.hasNext();) {
        	String key = it.next();
        	if (key != null && excludeList.contains(key.toUpperCase())) {
        		it.remove();
        	}
        }
		
		// Returns a new list built from the map's values.
		return new ArrayList<RawTable>(relatedTablesMap.values());

	}

	/**
	 * If the specified table is actually a synonym or an alias, then this method will return the actual table details. 
	 * 
	 * @see {@link DatabaseMetaDataQuery#getActualTables(String, String)}
	 * 
	 * @param schema
	 * @param table
	 * @return
	 */
	public List<RawTable> getActualRawTables(String schema, String table) {
		if (schema == null || schema.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schmea' must not be null ");
		}

		if (table == null || table.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'table' must not be null ");
		}

		List<RawTable> actualRawTables = new ArrayList<RawTable>();
		
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

		if (databaseMetaData != null) {
			List<String> actualTables = null;
			databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				actualTables = databaseMetaData.getActualTables(schema, table);
			}

			if (actualTables != null) {
				for (String actualTable : actualTables) {
					if (actualTable == null) {
						continue;
					}

					// Same split rule; with a trailing dot the given table name is kept.
					int index = actualTable.indexOf(".");
					if (index <= 0) {
						// No delimeter
						actualRawTables
								.add(new RawTable(getDbAliasName(), schema,
										actualTable));

					} else if (index == actualTable.length() - 1) {
						// delimeter is at the end
						actualRawTables.add(new RawTable(getDbAliasName(),
								actualTable.substring(0, index), table));
					} else {
						actualRawTables.add(new RawTable(getDbAliasName(),
								actualTable.substring(0, index), actualTable
										.substring(index + 1)));
					}
				}
			} 
		}

		return actualRawTables;
	}

	/**
	 * Finds out if the specified table can be retrieved by using the JDBC driver  
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public boolean hasRawTable(String schemaName, String tableName) {
		return this.hasRawTable(schemaName, tableName, false);
	}

	/**
	 * Finds out if the specified table can be retrieved by using the JDBC driver. The case of the <code> schemaName
	 * <code> and <code> tableName </code> names will be ignored if <code> ignoreCase </code> is set to true. 
	 * 
	 * @param schemaName
	 * @param tableName
	 * @param ignoreCase specifies whether permutate <code> schemaName </code> and <code> tableName </code> names.
	 * @return
	 */
	public boolean hasRawTable(String schemaName, String tableName, boolean ignoreCase) {
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schemaName' must not be null.");
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'tableName' must not be null.");
		}

		if (!isFileDatastore()) {
			try {
				// Any failure is logged and treated as "not found".
				if (getRawTable(schemaName, tableName, ignoreCase) != null) {
					return true;
				}
				
				return false;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

				return false;
			}
		}

		return false;

	}
	
	/**
	 * Returns <code> RawTable</code> instance corresponding to the tables specified by the <code> schemaName </code>
	 * and <code> tableName </code>. Otherwise <code> null </code> is returned
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
    public RawTable getRawTable(String schemaName, String tableName) {
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schemaName' must not be null.");
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'tableName' must not be null.");
		}

		if (!isFileDatastore()) {
			try {
				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();

				if (databaseMetaData != null) {
					// Queries all table types; the first row with a non-null name yields a
					// RawTable built from the requested names, not the returned ones.
					TableResultsetWrapper wrapper = databaseMetaData.getTables(
							schemaName, tableName, DatabaseTableTypesEnum.values());

					if (wrapper != null) {
						while (wrapper.next()) {
	
							String name = wrapper.getColumnValue(3);
	
							if (name != null) {
								return new RawTable(getDbAliasName(), schemaName, tableName);
							}
						}
					}
				}

				return null;

			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

				return null;
			}
		}

		return null;
    	
    }

    /**
     * Gets a table. If <code> ignoreCase </code> is <code> true </code>, then case is taken into account while permutating
     * <code> schemaName </code> and <code> tableName </code> names.
     * 
     * 
     * @param schemaName
     * @param tableName
     * @param ignoreCase whether to ingnore  case or not.
     * @return
     */
    public RawTable getRawTable(String schemaName, String tableName, boolean ignoreCase) {
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schemaName' must not be null.");
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'tableName' must not be null.");
		}

		if (!isFileDatastore()) {
			try {
				RawTable rawTable = null;
				// Tries up to seven case forms, first hit wins: as given, lower schema, both
				// lower, lower table, upper schema, both upper, upper table. Each try is a
				// separate metadata query.
				if (ignoreCase) {
					rawTable = getRawTable(schemaName, tableName);
					if ( rawTable != null) {
						return rawTable;
					}
					rawTable = getRawTable(schemaName.toLowerCase(), tableName);
					if ( rawTable != null) {
						return rawTable;
					}
					
					rawTable = getRawTable(schemaName.toLowerCase(), tableName.toLowerCase());
					if ( rawTable != null) {
						return rawTable;
					}
					
					rawTable = getRawTable(schemaName, tableName.toLowerCase());
					if ( rawTable != null) {
						return rawTable;
					}
					
					rawTable = getRawTable(schemaName.toUpperCase(), tableName);
					if ( rawTable != null) {
						return rawTable;
					}
					
					rawTable = getRawTable(schemaName.toUpperCase(), tableName.toUpperCase());
					if ( rawTable != null) {
						return rawTable;
					}
					
					rawTable = getRawTable(schemaName, tableName.toUpperCase());			
					if ( rawTable != null) {
						return rawTable;
					}
					
				} else {
				    return getRawTable(schemaName, tableName);
				}
				
				return null;
				
          } catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model",
						"Error to get database query instance.", e);

				return null;
			}
		}

		return null;
    	
    }

	/**
	 * Adds or updates an <code> DatastoreModelEntity </code>. Adds any <code> OptimEntity </code>
	 * that did not exist. Updates the private store <code> OptimEntity </code> that already exists.
	 * 
	 * @throws CoreException
	 * @throws IOException
	 * @throws SQLException
	 */
	private List<OptimEntity> addOrUpdateDatastoreModel() throws SQLException,
			IOException, CoreException {
		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();
		
		// With no package and no raw tables there is nothing to write, so an empty list is
		// returned.
		if ((dataStoreModel == null) && (rawModelContent == null || rawModelContent.isEmpty())) {
			return addedEntities;
		}
		
		if (getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"Datastore design entity must not be null");
		}
		
		if (getPersistenceManager() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}

		// The package model is written first, then the raw tables; both end up in
		// addOrUpdatePackageModel.
		addedEntities.addAll(addOrUpdatePackageModel(dataStoreModel));

		addedEntities.addAll(addOrUpdateRawModel());

		return addedEntities;

	}
	
	/**
	 * Adds or Updates a <code> RawTable</code> model. 
	 *  
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	private List<OptimEntity> addOrUpdateRawModel() throws SQLException, IOException, CoreException {
		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();
		
		if (rawModelContent == null || rawModelContent.isEmpty()) {
			return addedEntities;
		}
		
		if (getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"Datastore design entity must not be null");
		}
		
		if (getPersistenceManager() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}
		
		// Builds a logical model for the selected raw tables from the live connection.
		OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
		ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory
				.createConnectionBasedBuilder();
		Map<String, IConnectionProfile> odsConnectionMap = getODSConnectionMap();
		Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
		String thisDbAliasName = getDbAliasName();
		List<String> schemaList = new ArrayList<String>();
		Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
		// Collect all raw tables
        for (RawTable rawTable: rawModelContent) {
        	
        	// Raw tables of another alias are logged and skipped.
        	if (!rawTable.getDbaliasName().equals(thisDbAliasName)) {
        		DesignDirectoryModelPlugin.getDefault().logErrorMessage(
			        	    new StringBuilder("The raw table '")
				        		.append(rawTable.getTableName())
				        		.append("' does not belong to the data store '")
				        		.append(thisDbAliasName)
				        		.toString());
        		// Proceed to the next raw table
        		continue;
        	}
        	
        	String schemaName = rawTable.getSchemaName();
        	if (!schemaList.contains(schemaName)) {
        		schemaList.add(schemaName);
        	}
        	// Groups tables under "<alias>.<schema>"; for example DB1 with SALES tables ORDERS and
        	// ITEMS gives "DB1.SALES" -> [ORDERS, ITEMS]. Repeated raw tables add repeated names.
        	String schemaNameKey = new StringBuilder(thisDbAliasName).append(".").append(schemaName).toString();
        	List<String> tableList = schemaToTableMap.get(schemaNameKey);
        	if (tableList == null) {
        		tableList = new ArrayList<String>();
        		schemaToTableMap.put(schemaNameKey, tableList);
        	}
        	tableList.add(rawTable.getTableName());
        	
        }
        
        dbAliasToSchemaMap.put(thisDbAliasName, schemaList);
        
		// The builder gets only this alias's connection and the selected schemas and tables;
		// relationship reconciliation inputs are null and progress goes to a NullProgressMonitor.
		connectionBasedLdmBuilder.setName("DEFAULT");
		connectionBasedLdmBuilder
				.setODSConnectionMap(odsConnectionMap);
		connectionBasedLdmBuilder
		        .setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
		
		connectionBasedLdmBuilder
		                    .setSchemaToTableNamesMap(schemaToTableMap);
		
		connectionBasedLdmBuilder.setReconcileRelationships(null);
		connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
		connectionBasedLdmBuilder
				.getBuildContext().setProgressMonitor(new NullProgressMonitor());
		com.ibm.db.models.logical.Package rootPackage = connectionBasedLdmBuilder
				.build();
		
		// Only the child package named after this alias is written; other children are ignored.
		if (rootPackage != null) {
			List<com.ibm.db.models.logical.Package> children = rootPackage.getChildren();
			for (com.ibm.db.models.logical.Package child: children) {
			    // Use the child package that belongs to this data store
			    if (child.getName().equals(thisDbAliasName)) {
			    	return addOrUpdatePackageModel(child);
			    } 
			}
		}
		
		return addedEntities;
	}

	/**
	 * Maps this alias to the current profile, which is null if none was ever built.
	 */
	private Map<String, IConnectionProfile> getODSConnectionMap() {
		Map<String, IConnectionProfile> connectionMap = new HashMap<String, IConnectionProfile>(1);
        connectionMap.put(getDbAliasName(), getConnectionProfile());
		
		return connectionMap;
	}
	
    /**
     * Adds or updates a package model which is just a subset of the top level package model
     * 
     * @param rootPackage
     * @return
     * @throws SQLException
     * @throws IOException
     * @throws CoreException
     */
	private List<OptimEntity> addOrUpdatePackageModel(com.ibm.db.models.logical.Package rootPackage) throws SQLException,
			IOException, CoreException {
		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();
		
		if (rootPackage == null) {
			return addedEntities;
		}
		
		if (getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"Datastore design entity must not be null");
		}
		
		if (getPersistenceManager() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}

		// Each child package is treated as a schema. A schema that cannot be found or created is
		// logged and skipped; SQL or IO errors are logged and rethrown, stopping the remaining
		// schemas without undoing earlier writes here.
		List<com.ibm.db.models.logical.Package> schemaPackages = rootPackage.getChildren();

		for (com.ibm.db.models.logical.Package schemaPackage : schemaPackages) {
			String schemaName = schemaPackage.getName();
			try {
				Schema schema = findOrCreateSchema(schemaPackage);
				if (schema == null) {
					// Log it and continue
					DesignDirectoryModelPlugin.getDefault().log(
									"com.ibm.nex.design.dir.model",
									new StringBuilder()
											.append("Unable to create or get Schema entity for '")
											.append(schemaPackage.getName())
											.append("'. Skipping and proceeding with the rest")
											.toString());
					continue;
				}

				List<Entity> entities = schemaPackage.getEntitiesRecursively();

				List<OptimEntity> optimEntities = new ArrayList<OptimEntity>(
						entities.size());

				for (Entity entity : entities) {
					try {
						OptimEntity optimEntity = findOrCreateOptimEntity(schemaName, entity);
						
						if (optimEntity == null) {
							// Log it and continue
							DesignDirectoryModelPlugin
									.getDefault()
									.log("com.ibm.nex.design.dir.model",
											new StringBuilder()
													.append("Unable to create or get OptimEntity for '")
													.append(entity.getName())
													.append("'. Skipping and proceeding with the rest")
													.toString());
							continue;
						}
						
						// Record the persistence id on the entity
						AnnotationHelper.addAnnotation(entity,
								"PERSISTENCE_ID",
								optimEntity.getId());
						
						optimEntities.add(optimEntity);

					} catch (IOException e) {
						// Log it and rethrow
						DesignDirectoryModelPlugin
								.getDefault()
								.log("com.ibm.nex.design.dir.model",
										new StringBuilder()
												.append("Unable to create or get OptimEntity for '")
												.append(entity.getName())
												.append("'. Skipping and proceeding with the rest")
												.toString());
						throw e;
					} catch (CoreException e) {
						// Log it and rethrow
						DesignDirectoryModelPlugin
								.getDefault()
								.log("com.ibm.nex.design.dir.model",
										new StringBuilder()
												.append("Unable to create or get OptimEntity for '")
												.append(entity.getName())
												.append("'. Skipping and proceeding with the rest")
												.toString());
						throw e;
					} 
				}
				
				// Add the schema entities to the result
				addedEntities.addAll(optimEntities);
				
			} catch (SQLException ex) {
				// Log it and rethrow
				DesignDirectoryModelPlugin
						.getDefault()
						.log("com.ibm.nex.design.dir.model",
								new StringBuilder()
										.append("Unable to create or get OptimEntity for '")
										.append(schemaName)
										.append("'. Skipping and proceeding with the rest")
										.toString());
				throw ex;

			} catch (IOException ex) {
				// Log it and rethrow
				DesignDirectoryModelPlugin
						.getDefault()
						.log("com.ibm.nex.design.dir.model",
								new StringBuilder()
										.append("Unable to create or get OptimEntity for '")
										.append(schemaName)
										.append("'. Skipping and proceeding with the rest")
										.toString());
				throw ex;
			}
		}

		return addedEntities;
	}

	/**
	 * Resolves the schema by name within this datastore, then the entity by name within that
	 * schema. Null comes back when the schema or the Datastore record is missing.
	 */
	public OptimEntity getOptimEntity(String schemaName, String optimEntityName) throws SQLException {	
		PersistenceManager persistenceManager = getPersistenceManager();
		String dataStoreId = getDesignDirectoryEntity().getId();
		
		Schema schema = persistenceManager.queryEntity(Schema.class,
				"getByNameForDataStore", new Object[] { schemaName, dataStoreId });

		if (schema == null) {
			return null;
		}
		
		Datastore dataStore = persistenceManager.getEntityWithId(Datastore.class, dataStoreId);
		if (dataStore == null) {
			   return null;
	    } 
		
		return persistenceManager.queryEntity(OptimEntity.class,
				"getByNameForSchema", new Object[] { optimEntityName, schema.getId() });
				
	}
	
	public  List<OptimEntity> getOptimEntities(String schemaId) throws SQLException {	
		PersistenceManager persistenceManager = getPersistenceManager();
		
		// All OptimEntity records under one schema id.
		return persistenceManager.queryEntities(OptimEntity.class, 
				"getBySchemaId", 
				new Object[] {schemaId});
    }

	public  List<OptimEntity> getAllOptimEntities() throws SQLException {
		List<OptimEntity> entities = new ArrayList<OptimEntity>();
		PersistenceManager persistenceManager = getPersistenceManager();
		// Gathers the entities of every schema belonging to this datastore.
		List<Schema> schemas= persistenceManager.queryEntities(Schema.class, 
				"getSchemasForDataStoreId", new Object[] {getDesignDirectoryEntityId()});
		if ( schemas != null) {
			for (Schema schema:schemas) {
				entities.addAll(this.getOptimEntities(schema.getId()));
			}
		}
		
		return entities;	
	}
	
	public List<String> getAllOptimEntitieNames() {
		// Delegates with this instance's manager and Datastore record.
		return getAllOptimEntityNamesForDatastore(getPersistenceManager(), (Datastore) getDesignDirectoryEntity());	
	}

	 public String getVendorNameFromPolicyBinding() {
			try {
				PolicyBinding binding = getModelEntity();
				if (binding == null) {
					return null;
				}

				// A missing binding or a CoreException gives null.
				return DatastorePolicyBindingFactory.getVendor(binding.getPolicy());
			} catch (CoreException e) {
				return null;
			}
		}

	 public String getDbAliasName() {
		 // Lazily filled, first from the binding's name, then from its DB alias property.
		 if ((dbAliasName == null || dbAliasName.isEmpty()) 
				 && getModelEntity() != null) {
			 
			 // Try getting an alis name from the name of the policy if not already assigned
			 dbAliasName = getModelEntity().getName();
			 
			 if (dbAliasName == null || dbAliasName.isEmpty()) {
				 dbAliasName = getDbAliasNameFromPolicyBinding();
			 }
		 } 
		 
		 return dbAliasName;
	 }

	 public String getDbAliasNameFromPolicyBinding() {
			try {
				// Read from the binding's DB alias property; a CoreException gives null.
				return DatastorePolicyBindingFactory.getDBAlisasName(getModelEntity());
			} catch (CoreException e) {
				return null;
			}
	 }
	 
	 public void setOptimDirectoryNameToPolicyBinding(String optimDirectoryName) {
			try {
				 // Failures are logged, not thrown.
				 DatastorePolicyBindingFactory.setOptimDirectoryName(getModelEntity(), optimDirectoryName);
			} catch (CoreException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}


		public void setDbAliasNameToPolicyBinding(String dbaName) {
			try {
				// Failures are logged, not thrown.
				DatastorePolicyBindingFactory.setDBAlisasName(getModelEntity(), dbaName);
			} catch (CoreException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}

	public boolean deleteModelContent() throws SQLException, IOException {
		// No records are deleted; the method always returns true.
		return true;

	}

	public void insertModelContent() throws SQLException, IOException,
			CoreException {
		// The list of written entities is not returned to the caller.
		addOrUpdateDatastoreModel();
		
	}

	/**
	 * Replaces the binding with one rebuilt from the current profile; on a CoreException the
	 * binding is left unchanged.
	 */
	public void updatePolicyBindingFromConnectionProfile() {
		if (connectionProfile != null) {
			try {
				PolicyBinding datastorePolicyBinding = DatastorePolicyBindingFactory
						.createDataStorePolicyBinding(connectionProfile);
				setModelEntity(datastorePolicyBinding);
			} catch (CoreException e) {
				// Ignored
			}
		}
		
	}

	public boolean updateInsertModelContent() throws SQLException, IOException,
			CoreException {
		
		// SQL and IO failures become false; a CoreException still propagates.
		try {
			addOrUpdateDatastoreModel();
		} catch (SQLException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
		
		return true;

	}
	
	public List<RawRelationship> getRawRelationships(String schemaName, String tableName)   {
		if ( schemaName == null ) {
			throw new IllegalArgumentException("getRawRelationships() : Argument schemaName must not be null.");
		}
		
		if ( tableName == null ) {
			throw new IllegalArgumentException("getRawRelationships() : Argument tableName must not be null.");
		}
		
		// Relationships come from this table's foreign keys, with "SCHEMA.TABLE" ids split in two
		// and merged by formatted name.
		List<RawRelationship> relationships  = new ArrayList<RawRelationship>(); 
		Map<String, RawRelationship> relationshipMap = new HashMap<String, RawRelationship>();
		
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery(); 
		if (databaseMetaData != null) {
			KeyResultsetWrapper foreignKeyResultsWrapper = databaseMetaData.getForeignKeys(schemaName, tableName); 
			if (foreignKeyResultsWrapper != null) {
				Map<String, List<String>> importedKeyColumnMap = foreignKeyResultsWrapper.getKeyColumnMap();

				if (importedKeyColumnMap.size() > 0) {
					Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap.entrySet();
					for (Map.Entry<String, List<String>> entry : entries) {
					      String fkName = entry.getKey();  
					      String parentTableId = foreignKeyResultsWrapper.getParentTableId(fkName);
					      String childTableId = foreignKeyResultsWrapper.getChildTableId(fkName);
					      
					      // Parent ids that do not split into two parts are logged and skipped. A
					      // null child id gives a relationship without child names.
					      if ( parentTableId != null) {
					    	  String[] names = parentTableId.split("\\.");
					    	  if ( names != null && names.length == 2 ) {
					    		  // Create if it does not exist
					    		  RawRelationship relationship = new RawRelationship(fkName);
					    		  relationship.setParentDbAllisName(getDbAliasName());
					    		  relationship.setParentSchemaName(names[0]);
					    		  relationship.setParentTableName(names[1]);
					    		  relationship.setChildDbAllisName(getDbAliasName());
					    		  
					    		  if ( childTableId != null ) {
						    		  String[] childNames = childTableId.split("\\.");
						    		  if ( childNames == null || childNames.length != 2) {
							    			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", 
						    							new StringBuilder()
							    						.append("Error to parse the child id for ")
							    						.append(fkName)
                                                        .toString());
						    		          // A child id that does not split into two parts
						    		          // skips this key.
						    		          continue;
						    		  }
						    		  relationship.setChildSchemaName(childNames[0]);
						    		  relationship.setChildTableName(childNames[1]);
					    		  }
					    		  
					    		  String relationshipFormattedName = relationship.getFormattedName();
                                  // A duplicate keeps the first relationship in the map.
                                  if (relationshipMap.containsKey(relationshipFormattedName)) {
                                    	  relationship = relationshipMap.get(relationshipFormattedName);
                                  }
                                  else {
                                	  relationshipMap.put(relationshipFormattedName, relationship);
                                  }
					    	  } else {
					    			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", 
					    					new StringBuilder()
					    						.append("Error to parse the parent id for ")
					    						.append(fkName)
                                                .toString());
					    	  }

					      }
				    }
				}
			}
		}
		
		if (relationshipMap.size() > 0 ) {
			relationships.addAll(relationshipMap.values());
		}
	
		return relationships;
	}
	
	private static OptimEntity getRelationalOptimEntity(
			PersistenceManager persistenceManger, 
			String dataStoreName,
			String schemaName,
			String optimEntityName) throws SQLException    {

		// Uses the locked three-argument lookup, which may create and cache a model entity for the
		// data store.
		DatastoreModelEntity datastoreModelEntity = 
				DatastoreModelEntity.getDataStoreModelEntity(
						persistenceManger, 
						dataStoreName,
						DataStoreType.RDB_JDBC);
		
		if ( datastoreModelEntity == null ) {
			return null;
		}
		
		return datastoreModelEntity.getOptimEntity(schemaName, optimEntityName);
	}
	
	private static Relationship findOrCreateRelationship(PersistenceManager persistenceManger,
			com.ibm.nex.model.oim.distributed.Relationship relationship,
			String parentEntityId,
			String childEntityId)
					throws SQLException, IOException {
		Relationship directoryRelationship = null; 
		try {
			// A lookup SQL failure is treated as "not found", so a new record is created below.
			directoryRelationship = persistenceManger.getRelationshipWithNameParentChildIds( relationship.getName(), 
															   parentEntityId, childEntityId);
		} catch (SQLException sqlException){ 
			// Ignore it and create a new relationship 
		}
		
		if ( directoryRelationship == null) {
			directoryRelationship = createRelationship( persistenceManger,
                     relationship, parentEntityId, childEntityId);
		} else {
			// An existing record gets a fresh copy as content and is updated, then the model is
			// tagged with its id; notifications are not suspended on this path.
			com.ibm.nex.model.oim.distributed.Relationship relationshipCopy = 
							EcoreUtil.copy(relationship);
			
			directoryRelationship.setPersistenceContent(new SQLObjectContentImpl<com.ibm.nex.model.oim.distributed.Relationship>(relationshipCopy));
			persistenceManger.updateEntity(directoryRelationship);
			
			AnnotationHelper.addAnnotation(relationship, "PERSISTENCE_ID", 
					           directoryRelationship.getId());
		}
		
		return directoryRelationship;
	}

	
	/**
	 * Finds the database  related (parent) tables  for a given schema and table
	 * 
	 * @param schema
	 * @param table
	 * @return
	 */
    private  List<RawTable> findParentOnlyRelatedTables(String schema, String table) {	
		// Parent tables come first from stored LOGICAL relationships where this table's entity is
		// the child, then from database foreign keys, custom query first and the standard one as
		// fallback.
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		List<RawTable> relatedTables = new ArrayList<RawTable>();
		HashSet<RawTable> relatedTablesSet = new HashSet<RawTable>();
		List<String> optimEntityList = new ArrayList<String>();
		
		
		try {
			
			OptimEntity optimEntity = getOptimEntity(schema, table);
			     // Look for optim relationships
	        	 if (optimEntity != null) { 
	        		 String childSchemaId = optimEntity.getSchemaId();
	        		 
					 List<Relationship> relationshipEntities = RelationshipModelEntity.getRelationships(getPersistenceManager(), 
								optimEntity.getId(), false, true, OptimRelationshipType.LOGICAL.getValue());

		        	 if (relationshipEntities != null) {
		        		 for (Relationship relationshipEntity: relationshipEntities) {
		        			String parentId = relationshipEntity.getParentId(); 
		        			if (parentId != null && !parentId.isEmpty()) {
		        				OptimEntity relatedOptimEntity = getPersistenceManager().getEntityWithId(OptimEntity.class, parentId);
		        				if (relatedOptimEntity != null) {
		        					// Defaults to the searched schema name and switches only when
		        					// the related entity lives in another schema.
		        					String schemaName = schema;
		        					String schemaId = relatedOptimEntity.getSchemaId();
		        					if ( schemaId != null && !schemaId.equals(childSchemaId)) {
		        						Schema schemaEntity  = getPersistenceManager().getEntityWithId(Schema.class, schemaId);
		        						if ( schemaEntity != null) {
		        							schemaName = schemaEntity.getName();
		        						}	
		        					} 
		        					
		        					RawTable parentTable = new RawTable(getDbAliasName(), 
	        								schemaName, relatedOptimEntity.getName());
		        					
									relatedTablesSet.add(parentTable);
									optimEntityList.add(new StringBuilder(schemaName).append(".").append(relatedOptimEntity.getName()).toString());
		        				}
		        			}
		        		 }
		        	 }
	         } 
			
		} 
		catch ( SQLException sqlException) {
			// Log it and continue
			DesignDirectoryModelPlugin
			  .getDefault()
			  .log("com.ibm.nex.design.dir.model",
				new StringBuilder()
			 .append("Unable to locate relationship ")
			 .append(table)
			 .toString(), sqlException
					);
		}		
		
		if( databaseMetaData != null ) {
			KeyResultsetWrapper foreignKeyResultsWrapper = databaseMetaData.customizedGetForeignKeys(schema, table); 
			Map<String, List<String>> importedKeyColumnMap = new HashMap<String, List<String>>();
			
			if ( foreignKeyResultsWrapper != null) {
				importedKeyColumnMap = foreignKeyResultsWrapper.getKeyColumnMap();
			}
			// Fall back to the standard foreign keys
			if ( importedKeyColumnMap.size() == 0) {
				foreignKeyResultsWrapper = databaseMetaData.getForeignKeys(schema, table); 
			    if (foreignKeyResultsWrapper != null) {
			    	importedKeyColumnMap = foreignKeyResultsWrapper.getKeyColumnMap();
			    }
			}

			if (importedKeyColumnMap.size() > 0 && foreignKeyResultsWrapper != null) {
				Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap.entrySet();
				for (Map.Entry<String, List<String>> entry : entries) {
				      String fkName = entry.getKey();  
				      String parentTableId = foreignKeyResultsWrapper.getParentTableId(fkName);
				      
				      if ( parentTableId != null) {
				    	  String[] names = parentTableId.split("\\.");
				    	  if ( names != null && names.length == 2 ) {
				    		  RawTable parentTable = new RawTable(getDbAliasName(), names[0], names[1]);
				    		  // Foreign-key parents already found through stored relationships are
				    		  // skipped by an exact "schema.table" string match.
				    		  if (!optimEntityList.contains(parentTableId)) {
				    			  relatedTablesSet.add(parentTable);
				    		  }
				    	  } 
				      }
			    }
			}
		}
		
		relatedTables.addAll(relatedTablesSet);

		return relatedTables;
	}
	
    /**
     * Finds only child related tables
     * 
     * @param schema
     * @param table
     * @return
     */
    private List<RawTable> findChildOnlyRelatedTables(String schema, String table) {
		// Mirror of findParentOnlyRelatedTables for children, using unique constraints, custom
		// query first and the standard one as fallback, for the database part.
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		List<RawTable> relatedTables = new ArrayList<RawTable>();
		HashSet<RawTable> relatedTablesSet = new HashSet<RawTable>();
		List<String> optimEntityList = new ArrayList<String>();
			
		try {
			     OptimEntity optimEntity = getOptimEntity(schema, table);
	        	 if (optimEntity != null) {
	        		 String parentSchemaId = optimEntity.getSchemaId();

					 List<Relationship> relationshipEntities = RelationshipModelEntity.getRelationships(getPersistenceManager(), 
								optimEntity.getId(), true, false, OptimRelationshipType.LOGICAL.getValue());

		        	 if (relationshipEntities != null) {
		        		 for (Relationship relationshipEntity: relationshipEntities) {
		        			String childId = relationshipEntity.getChildId(); 
		        			if (childId != null && !childId.isEmpty()) {
		        				OptimEntity relatedOptimEntity = getPersistenceManager().getEntityWithId(OptimEntity.class, childId);
		        				if (relatedOptimEntity != null) {
		        					String schemaName = schema;
		        					String schemaId = relatedOptimEntity.getSchemaId();
		        					// Defaults to the searched schema name and switches only when
		        					// the child entity lives in another schema.
		        					if ( schemaId != null && !schemaId.equals(parentSchemaId)) {
		        						Schema schemaEntity  = getPersistenceManager().getEntityWithId(Schema.class, schemaId);
		        						if ( schemaEntity != null) {
		        							schemaName = schemaEntity.getName();
		        						}	
		        					} 
		        					
		        					RawTable  childTable = new RawTable(getDbAliasName(), 
	        								schemaName, relatedOptimEntity.getName());
		        					
									relatedTablesSet.add(childTable);
									optimEntityList.add(new StringBuilder(schemaName).append(".").append(relatedOptimEntity.getName()).toString());
		        				}
		        			}
		        		 }
		        	 }
	         } 
			
		} 
		catch ( SQLException sqlException) {
			// Log it and continue
			DesignDirectoryModelPlugin
			  .getDefault()
			  .log("com.ibm.nex.design.dir.model",
				new StringBuilder()
			 .append("Unable to locate relationship ")
			 .append(table)
			 .toString(), sqlException
					);
		}
		
		if( databaseMetaData != null ) {
			Map<String, List<String>> exportedKeyColumnMap = new HashMap<String, List<String>>();
			KeyResultsetWrapper uniqueConstraintKeyResultsWrapper = databaseMetaData
					.customizedGetUniqueConstraints(schema, table);
			if (uniqueConstraintKeyResultsWrapper != null) {
				exportedKeyColumnMap = uniqueConstraintKeyResultsWrapper
						.getKeyColumnMap();
			}
			// Fall back to the standard unique constraints
			if (exportedKeyColumnMap.size() == 0) {
				uniqueConstraintKeyResultsWrapper = databaseMetaData
						.getUniqueConstraints(schema, table);
				if (uniqueConstraintKeyResultsWrapper != null) {
					exportedKeyColumnMap = uniqueConstraintKeyResultsWrapper
							.getKeyColumnMap();
				}
			}
			if (exportedKeyColumnMap.size() > 0
					&& uniqueConstraintKeyResultsWrapper != null) {
				Set<Map.Entry<String, List<String>>> entries = exportedKeyColumnMap
						.entrySet();
				for (Map.Entry<String, List<String>> entry : entries) {
					String keyName = entry.getKey();
					String childTableId = uniqueConstraintKeyResultsWrapper
							.getChildTableId(keyName);

					if (childTableId != null) {
						String[] names = childTableId.split("\\.");
						if (names != null && names.length == 2) {
							RawTable childTable = new RawTable(getDbAliasName(),
									names[0], names[1]);
							// Children already found through stored relationships are skipped by
							// an exact "schema.table" string match.
							if (!optimEntityList.contains(childTableId)) {
								relatedTablesSet.add(childTable);
								
							}						
						}
					}
				}
			}
		}
		
		relatedTables.addAll(relatedTablesSet);

		return relatedTables;
	}

	private OptimEntity findOrCreateOptimEntity(String schemaName, Entity entity) throws SQLException, IOException, CoreException {
		OptimEntity optimEntity = null;
		try {
			// A lookup SQL failure is treated as "not found", and the entity is created below.
			optimEntity = getOptimEntity(schemaName, entity.getName());
		} catch (SQLException ex) {
			// Proceed to createing a new optim entity
		}

		if (optimEntity != null) {
			
			
		    // Copy over any privacy information before overwriting the content
			List<Attribute> oldAttributeList = OptimModelEntity
					.getEntityAttributes(optimEntity.getId(),
							getPersistenceManager());
			List<Attribute> newAttributeList = entity.getAttributes();

			// Privacy information is carried from each old attribute to the new one with the same
			// name, ignoring case, but only when the new attribute has none.
			for (Attribute newAttribute : newAttributeList) {
				for (int i = 0; i < oldAttributeList.size(); i++) {
					Attribute oldAttribute = oldAttributeList.get(i);
					if (oldAttribute.getName().equalsIgnoreCase(newAttribute.getName())) {
						List<PrivacyInformation> oldPrivacyInformationList = AnnotationHelper.getObjectExtensionsByType(oldAttribute, 
									PrivacyInformation.class);
						
						List<PrivacyInformation> newPrivacyInformationList = AnnotationHelper.getObjectExtensionsByType(newAttribute, 
								PrivacyInformation.class);
						if ( oldPrivacyInformationList != null && !oldPrivacyInformationList.isEmpty() &&
								(newPrivacyInformationList == null || newPrivacyInformationList.isEmpty() )) {
							
							for (PrivacyInformation privacyInformation: oldPrivacyInformationList) {
									AnnotationHelper.addObjectExtension(newAttribute, privacyInformation);
							}
						}
						
			    	    // Matched attribute is removed from the old list
						oldAttributeList.remove(i);

					}
				}
			}
			
		
			// Add or replace  a reference to the entity (in the private store)
			// in the optim entity object case
			Entity entityCopy = EcoreUtil.copy(entity);
			AnnotationHelper.addAnnotation(entity,
					"PERSISTENCE_ID", optimEntity.getId());
			// Add a reference to the private store table in the optim entity copy
			AnnotationHelper.addAnnotation(entityCopy,
					"PERSISTENCE_ID", optimEntity.getId());
			
			
			String contentString = DesignDirectoryUtil
					.sqlObjectToString(entityCopy);
			if (contentString != null && !contentString.isEmpty()) {
				byte[] bytes = contentString.getBytes("UTF-8");

				if (bytes != null && bytes.length != 0) {
					getPersistenceManager().updateContent(bytes,
							optimEntity.getId());
					return optimEntity;
				}

				// An empty serialisation is reported as an SQLException.
				throw new SQLException(new StringBuilder()
						.append("Empty SQL String ").append(entityCopy.getName())
						.toString());
			} 

			throw new SQLException(new StringBuilder().append("Empty SQL String ")
					.append(entityCopy.getName()).toString());
		}

		// When no record exists, one is created under the named schema, or null is returned if
		// that schema is missing.
		optimEntity = createOptimEntity(schemaName, entity);

		return optimEntity;
	}

	private OptimEntity createOptimEntity(String schemaName, Entity entity) 
			throws SQLException, IOException, CoreException{
		// Schema resolved by name within this datastore; null if absent.
		Schema schema = getPersistenceManager().queryEntity(Schema.class,
				"getByNameForDataStore", new Object[] { schemaName,
						getDesignDirectoryEntity().getId() });

		if (schema == null) {
			return null;
		}
		
		return createOptimEntity(schema, entity);
	}
	
	/**
	 * Creates an optim entity with <code> schema </code> being the parent of the
	 * <code> OptimEntity </code>.
	 * 
	 * @param schema
	 * @param entity
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public OptimEntity createOptimEntity(Schema schema, Entity entity) throws SQLException, IOException, CoreException {
		// Goes through the static helper, which inserts through OptimModelEntity.
		return createOptimEntity(getPersistenceManager(), schema, entity);	

	}

	public OptimEntity createOptimEntity(String schemaName, String entityName) throws SQLException, IOException{
		// A missing schema makes the private overload return null.
		Schema schema = getPersistenceManager().queryEntity(Schema.class,
				"getByNameForDataStore", new Object[] { schemaName,
						getDesignDirectoryEntity().getId() });

		return createOptimEntity(schema, entityName);	
	}
	
	private OptimEntity createOptimEntity(Schema schema, String entityName) throws SQLException, IOException{
		if (schema != null) {
			// Inserts a bare record holding only a name and schema id, with no content.
			OptimEntity optimEntity = getPersistenceManager().createAbstractEntity(OptimEntity.class);
			optimEntity.setName(entityName);
			optimEntity.setSchemaId(schema.getId());
			getPersistenceManager().insertEntity(optimEntity);

			return optimEntity;
		}
		return null;
	}

	private Schema findOrCreateSchema(com.ibm.db.models.logical.Package schemaPackage) throws SQLException, IOException {
		String schemaName = schemaPackage.getName();
		Schema schema = null;
		String dataStoreId = getDesignDirectoryEntity().getId();
		try {
			// A lookup SQL failure is treated as "not found", so the schema is created below.
			schema = getPersistenceManager()
					.queryEntity(
							Schema.class,
							"getByNameForDataStore",
							new Object[] { schemaName, dataStoreId });
		}catch (SQLException e) {
			// The schema is created below
		}
		
		if ( schema == null ) {
			schema = createSchema(schemaPackage);
		}
		
		return schema;
	}
	
	/**
	 * Creates a <code> Schema </code> model object for <code> schemaPackage </code>
	 * in this data store.
	 * 
	 * @param schemaPackage
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public Schema createSchema(com.ibm.db.models.logical.Package schemaPackage) throws SQLException, IOException{
		// Creates the schema under this instance's Datastore record.
		return createSchema(getPersistenceManager(), (Datastore)this.getDesignDirectoryEntity(), schemaPackage);
	}
	
	
	/**
	 * Gets a meta data query instance
	 * 
	 * @return
	 */
	private DatabaseMetaDataQuery getMetaDataQuery() {
		try {
			// Builds the profile if needed, connects it if not connected, then asks the manager. A
			// file store has no profile, so null comes back; a CoreException is logged and gives
			// null.
			if (connectionProfile == null) {
				getOrCreateConnectionProfile();
			}
			
			if (connectionProfile == null) {
				return null;
			}

			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				connectionProfile.connect();
			}
			return this.metaDataQueryManager.getMetaDataQuery(
					connectionProfile, diagnosicChain);

		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to get database query instance.", e);

			return null;
		}
	}

	private static void validatePersistenceManager(
			PersistenceManager persistenceManager) {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"The persistence manager is null.");
		}
	}
	
	/**
	 * Throws for a null binding and returns whether its type value equals the expected one.
	 */
	private static boolean validateDataStoreType(PolicyBinding dataStorePolicy, DataStoreType expectedDataStoreType)
			throws CoreException {
		if (dataStorePolicy == null) {
			 throw new IllegalArgumentException("Null data store policy");
		}
		
		DataStoreType dataStoreType = getDataStoreType(dataStorePolicy);
		
		if (dataStoreType.getValue() != expectedDataStoreType.getValue()) {
			return false;
		}
		
		return true;
	}
	
	private static void validateDatastoreName(String relationalDatastoreName) {
		if (relationalDatastoreName == null || relationalDatastoreName.isEmpty()) {
			        throw new IllegalArgumentException(
					"The relational Datastore Name is null or empty");
		}
	}
	
	/**
	 * Finds a list of <code> RawTable</code> that match the <code> nameFilter </code>.
	 * 
	 * @param rawTableList
	 * @param nameFilter 
	 * @return
	 */
	private List<RawTable> getFilteredTables(List<RawTable> rawTableList, String nameFilter) {
		List<RawTable> filteredList = new ArrayList<RawTable>();
		if (rawTableList != null) {
			for(RawTable rawTable: rawTableList) {
				// Form a three part name
				String rawTableName = String.format("%S.%S.%S", rawTable.getDbaliasName(),
						rawTable.getSchemaName(), rawTable.getTableName());
				
				// A null or empty filter keeps every table; otherwise String.matches must match
				// the whole name.
				if (nameFilter == null || nameFilter.isEmpty() || rawTableName.matches(nameFilter)) {
                  filteredList.add(rawTable);
				}
			}
		}
		
		return filteredList;
	}

	public com.ibm.db.models.logical.Package getDataStoreModel() {
		return dataStoreModel;
	}

	public static List<PointAndShootList> getPointAndShootListsByEntityId(
			PersistenceManager persistenceManager,
			String entityId)
			throws SQLException {
		validatePersistenceManager(persistenceManager);
		
		// Named query by entity id.
		return persistenceManager.queryEntities(PointAndShootList.class, 
												"getByEntityId", 
												new Object[] {entityId});
	}

	public static PointAndShootList getPointAndShootListByEntityIdAndName(
			PersistenceManager persistenceManager,
			String entityId,
			String pointAndShootListName)
			throws SQLException {
		validatePersistenceManager(persistenceManager);
		
		// Named query by entity id and list name.
		return persistenceManager.queryEntity(PointAndShootList.class, 
				"getByEntityIdAndName", 
				new Object[] {entityId, pointAndShootListName});
	}
	
	public static PointAndShootList getPointAndShootListById(
			PersistenceManager persistenceManager,  
			String pointAndShootListId)
			throws SQLException {
		validatePersistenceManager(persistenceManager);		
		
		// Named query by list id.
		return persistenceManager.queryEntity(PointAndShootList.class,
				"getById", 	new Object[] {pointAndShootListId});
	}

	public void setDataStoreModel(com.ibm.db.models.logical.Package dataStoreModel) {
		this.dataStoreModel = dataStoreModel;
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}
	
	/**
	 * Just checks if properties of a datastore are filled in 
	 * 
	 * @return
	 */
	public boolean isMissingProperties() {
		// A connected profile counts as complete without looking at the binding.
		if (getConnectionProfile() != null) {
		    if (getConnectionProfile().getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
		    	return false;
		    }
		}
		
		PolicyBinding datastoreBinding = getModelEntity();

		if (datastoreBinding != null) {
			try {
				String vendor = DatastorePolicyBindingFactory
											.getVendor(datastoreBinding.getPolicy());
				String url = DatastorePolicyBindingFactory
											.getURL(datastoreBinding.getPolicy());
				String databaseName = DatastorePolicyBindingFactory.getPropertyValueById(datastoreBinding.getPolicy(), 
											"org.eclipse.datatools.connectivity.db.databaseName");
				
				// Otherwise completeness is judged from the URL, database name and vendor. No
				// binding, or a CoreException that is logged, gives false.
				return !DataStoreConnectionProfileHelper.isConnectionProfileComplete(url, databaseName, vendor);
			} catch (CoreException e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
						e.getMessage(), e);
			}
			
		} 
		 return false;

	}
	
	/**
	 * Checks if the "dbaName" is missing in the persistence object directory. If a 
	 * connection to the POD has not been made already then true is returned. 
	 * 
	 * @return
	 */
	public boolean isMissingDBAliasInPOD() {
		String dbaName = getDbAliasName();
		PersistenceManager persistenceManager = getPersistenceManager();

		// Returns true when the alias is null, there is no manager, no DbAlias2 matches exactly,
		// or the query fails.
		if (dbaName != null && persistenceManager != null) {
			try {
				List<DbAlias2> dbAliases = persistenceManager.queryEntities(DbAlias2.class, "getAllDbAlias2", new Object[]{});
				if (dbAliases != null ) {
					// Find the name
					for (DbAlias2 dba: dbAliases) {
						if(dbaName.equals(dba.getName())) {
							return false;
						}
					}
					
					return true;
				}
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",
						e.getMessage(), e);

				return true;
			}
		}
		
		return true;
	}
	
	/**
	 * Checks if the dbAlias name does not exist in the registry.   
	 * 
	 * @see {@link OptimRegistryQueryManager#getDBAliasNames(String)}
	 * 
	 * @return
	 */
    public boolean isMissingDBAliasRegistry() {
    	String dbaName = getDbAliasName();
    	String podName = DesignDirectoryPlugin.getDefault().getPrivateOptimDirectoryName();
		
    	// Looks the alias up in the registry under the private directory name; a missing name, or
    	// no match, gives true.
    	if ( podName != null && !podName.isEmpty()) {
    		List<String> dbAliases = OptimRegistryQueryManager.getInstance().getDBAliasNames(podName);
    		if (dbAliases != null && dbAliases.contains(dbaName)) {
    			return false;
    		}

    	}
    	
    	return true;
    }

	public List<RawTable> getRawModelContent() {
		return rawModelContent;
	}

	public void setRawModelContent(List<RawTable> rawModelContent) {
		this.rawModelContent = rawModelContent;
	}
	
	/**
	 * Returns the version of the DBMS driver for JDBC connections as a
	 * human-readable string.
	 */
	public String getVersion()
	{
		// This getter and the ones below read base properties of the profile, which must exist;
		// getVersion and getConnectVersion read the same key.
		return this.connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
	}
	/**
	 * Returns the name of the user on whose behalf this JDBC
	 * connection exists to the DBMS with which it is used
	 */
	public String getUserName()
	{
		return this.connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.username");
	}	
	
	
	/**
	 * Returns the name of the URL used to access the database
	 * for this JDBC connection
	 */
	public String getConnectionURL()
	{
		return this.connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL");
	}	
	
	
	/**
	 * Returns the type of DBMS approached by this JDBC 
	 * connection
	 */
	public String getDBMS()
	{
		return this.connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
	}

	/**
	 * Returns the version of the DBMS driver for JDBC connections as a
	 * human-readable string
	 */
	public String getConnectVersion()
	{
		return this.connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
	}
	
	/**
	 * Returns the connection string form of the JDBC URL
	 */
	public String getConnectString()
	{
		return this.connectionProfile.getBaseProperties().getProperty("connection.string");
	}
	
	/**
	 * Returns the character set used by this database
	 */
	public String getCharSet()
	{
		// Reads the charset from the REGISTRY_PROPERTIES set, returning null when that set is
		// absent.
		Properties prop = this.connectionProfile.getProperties("REGISTRY_PROPERTIES");
		String app = null;
		if(prop!=null){
			app = prop.getProperty("database.charset");
		}
		return app;
		
	}
	
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		PersistenceManager persistenceManager = getPersistenceManager();

		// Deletes each schema's entities, then the schema, then the Datastore through
		// super.delete(). The first failed delete returns false and leaves the rest in place.
		List<Schema> schemas = persistenceManager.queryEntities(Schema.class,
				"getSchemasForDataStoreId", new Object[] { getDesignDirectoryEntityId() });

		if (schemas != null) {
			for (Schema schema:schemas) {
				List<OptimEntity> entities = this.getOptimEntities(schema.getId());
				// First delete all optim entities
				for (OptimEntity optimEntity:entities) {
					if ( !getPersistenceManager().deleteEntity(optimEntity) ) {
						return false;
					}
				}
				// Delete the schema
				if (! getPersistenceManager().deleteEntity(schema) ) {
					return false;
				}
			}
		}

		return super.delete();
	}

	public String getDescription() {
		// Read from the Datastore record, or null when there is none.
		if ( getDesignDirectoryEntity() != null ) {
		      return getDesignDirectoryEntity().getDescription();
		}

		return null;
	}

	public void setDescription(String description) {
		// The description is written to both the binding and the record, whichever of them exist.
		if ( getModelEntity() != null ) {
       	   getModelEntity().setDescription(description);
		} 
		
		if ( getDesignDirectoryEntity() != null ) {
			  getDesignDirectoryEntity().setDescription(description);
		}
	}

	/**
	 * Always returns an empty list; no change records are produced.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		// No implementation is needed.
		return new ArrayList<ChangeRecord>();
	}
	
}
