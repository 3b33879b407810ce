package com.ibm.nex.design.dir.ui.util;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;

/**
 * The cache manager for datastore-related information in Designer. This includes
 * data store model entities, cached validity information, and information from
 * the schemas in the datastores.
 * 
 * <p>
 * Throughout this class, {@code Status} objects are used to indicate judgements
 * made about the data that is being cached. These can be retrieved and shown to
 * users. The codes in those status objects identify the kind of validation result.
 * 
 * <p>
 * The cache may sometimes contain stale information. For example, if the schema
 * of the table changes, and a table was already cached, then removing the
 * cached items (by calling {@link #removeCachedDatastoreInfo(String)}) while
 * preparing a task will guarantee new queries are made.
 */
public class DataStoreCacheManager implements DataStoreCacheManagerConstants, DatabaseConnectionManagerListener, DatabaseConnectionListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * One bulk schema load queries every table type, so its cost is taken as the number of types.
	 * It is the threshold used in validateTables.
	 */
	private static final int QUERY_COUNT_TO_GET_ALL_OBJECTS_FROM_SCHEMA = DatabaseTableTypesEnum.VALUES.size();
	
	private static final int MAX_DATA_SOURCE_NAME_LENGTH = 12;
	
	private static final int MAX_SCHEMA_NAME_LENGTH = 64;
	
	/**
	 * Created eagerly when the class loads. The constructor needs the plugin and the UI plugin to
	 * be available at that time.
	 */
	private static DataStoreCacheManager instance = new DataStoreCacheManager();
	
	/**
	 * Private constructor to ensure singleton pattern is enforced.
	 */
	private DataStoreCacheManager() {
		
		// listen for new/removed connections so we can clear out any data we have cached
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		databaseConnectionManager.addDatabaseConnectionManagerListener(this);
		
		// listen to any known designer repo connection so we can clear out all cached information if it is disconnected
		
		DatabaseConnection directoryConnection = databaseConnectionManager.getDefaultDatabaseConnection();
		// Datastores are loaded and connection events followed only when the directory connection
		// is already up. Otherwise the map is filled lazily by getAvailableDatastoreNames.
		if (directoryConnection != null && directoryConnection.isConnected()) {
			loadDatastores();
			directoryConnection.addDatabaseConnectionListener(this);
		}
	}
	
	public static IStatus createErrorStatus(int code, String errorMessage) {
		return createStatus(IStatus.ERROR, code, errorMessage);
	}
	
	public static DataStoreCacheManager getInstance() {
		return instance;
	}
	
	private static IStatus createInfoStatus(int code, String errorMessage) {
		return createStatus(IStatus.INFO, code, errorMessage);
	}
	
	private static IStatus createStatus(int severity, int code, String errorMessage) {
		return new Status(severity, "com.ibm.nex.design.dir.ui", code, errorMessage, null); //$NON-NLS-1$
	}
	
	private ListenerList listeners = new ListenerList();
	
	/**
	 * Names with at least one finished or observed connection attempt. It is never cleared here,
	 * so a datastore gets at most one automatic connect.
	 */
	private List<String> datastoreConnectionAttemptedList = new ArrayList<String>();
	
	private List<String> datastoreConnectionInProgressList = new ArrayList<String>();
	
	private Map<String, DatastoreModelEntity> datastoreMap = new HashMap<String, DatastoreModelEntity>();
	
	private Map<String, List<String>> datastoreToSchemaMap = new HashMap<String, List<String>>();
	
	private Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
	
	/**
	 * Schema keys ("datastore.schema") whose full table list was loaded, as opposed to tables
	 * cached one at a time.
	 */
	private List<String> schemaAllObjectsLoadedList = new ArrayList<String>();
	
	private Map<DatabaseTableTypesEnum, Map<String, List<String>>> objectTypeSchemaObjectsMap = new HashMap<DatabaseTableTypesEnum, Map<String,List<String>>>();
	
	private Map<DatabaseTableTypesEnum, Map<String, RawTable>> objectTypeObjectsMap = new HashMap<DatabaseTableTypesEnum, Map<String,RawTable>>();
	
	private Map<DatabaseTableTypesEnum, List<String>> objectTypeLoadedSchemasMap = new HashMap<DatabaseTableTypesEnum, List<String>>();
	
	/**
	 * Keyed by the three-part name the RawTable itself reports.
	 */
	private Map<String, RawTable> tableToRawTableMap = new HashMap<String, RawTable>();
	
	private boolean forceRunInCurrentThread = false;
	
	public void addDataStoreCacheListener(DataStoreCacheListener listener) {
		listeners.add(listener);
	}

	public void removeDataStoreCacheListener(DataStoreCacheListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Takes a <b>data store<b> name and determines the validity of its format.
	 * The data store names can include the following characters:
	 * <ul>
	 * <li>letters
	 * <li><code>@</code>, <code>$</code>, <code>#</code>, or <code>_</code>
	 * <li>digits (may not be the first character)
	 * </ul>
	 * In addition, the name must be no more than 12 characters long, and it must
	 * not be {@code null} or empty.
	 * 
	 * <p><b>Some sample valid data store names:</b>
	 * <br><code>DS2_PRD</code>
	 * <br><code>xyz</code>
	 * 
	 * <p><b>Some sample invalid data store names:</b>
	 * <br><code>12345</code> (starts with a number)
	 * <br><code>314_ds</code> (starts with a number)
	 * <br><code>-xyz</code> ('-' is not an allowed character)
	 * 
	 * @param datastoreName the data source name to test for validity
	 * @return a status indicating a validation code and corresponding
	 *         information for the user
	 */
	public IStatus validateDatastoreName(String datastoreName) {
		// The checks run in order: null throws, then empty, then length (over 12), then the
		// characters, and the first failure is returned.
		if (datastoreName == null) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null."); //$NON-NLS-1$
		}
		
		// check if empty
		if (datastoreName.isEmpty()) {
			return createErrorStatus(-1, Messages.CommonMessage_DatastoreNameRequired);
		}
		
		// check length
		if (datastoreName.length() > MAX_DATA_SOURCE_NAME_LENGTH) {
			return createErrorStatus(-1, MessageFormat.format(Messages.CommonMessage_DatastoreNameTooLong, new Integer[] {MAX_DATA_SOURCE_NAME_LENGTH}));
		}
		
		// check if format is invalid
		if (!isDataStoreNameValidFormat(datastoreName)) {
			return createErrorStatus(-1, Messages.CommonMessage_DatastoreNameInvalid);
		}
		
		return Status.OK_STATUS;
	}
	
	public IStatus validateDatastore(String datastoreName) {
		
		// do not try to reconnect any data stores that were already attempted to connect at least once
		boolean shouldAttemptToConnect = !datastoreConnectionAttemptedList.contains(datastoreName);
		return validateDatastore(datastoreName, shouldAttemptToConnect);
	}
	
	public IStatus validateSchemaName(String schemaName) {
		// fail if schema name isn't given
		if (schemaName.isEmpty()) {
			return createErrorStatus(-6, Messages.CommonMessage_SchemaNameRequired);
		}
		
		// check size
		if (schemaName.length() > MAX_SCHEMA_NAME_LENGTH) {
			return createErrorStatus(-6, MessageFormat.format(Messages.CommonMessage_SchemaNameTooLong, new Integer[] {MAX_SCHEMA_NAME_LENGTH}));
		}
			
		if (!isSchemaNameValidFormat(schemaName)) {
			return createErrorStatus(-6, Messages.CommonMessage_SchemaNameInvalid);
		}
		
		return Status.OK_STATUS;
	}
	
	public IStatus validateSchema(String datastoreName, String schemaName) {
		if (datastoreName == null || datastoreName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'schemaName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		
		// This can trigger a schema query on a cache miss. A null result means the datastore
		// entity was missing or not connected.
		List<String> schemaNames = getAvailableSchemaNames(datastoreName);
		
		if (schemaNames == null) {
			String message = MessageFormat.format(Messages.CommonMessage_DatastoreSchemaQueryError, new String[] {datastoreName});
			return createErrorStatus(-5, message);
		}
		
		// make sure datastore has any schemas
		else if (schemaNames.isEmpty()) {
			String message = MessageFormat.format(Messages.CommonMessage_DatastoreNoSchemasFound, new String[] {datastoreName});
			return createErrorStatus(-5, message);
		}
		
		// make sure the found schemas contain the given schema
		else if (!schemaNames.contains(schemaName)) {
			String message = MessageFormat.format(Messages.CommonMessage_DatastoreSchemaNotFound, new String[] {datastoreName, schemaName});
			return createErrorStatus(-7, message);
		}
		
		return Status.OK_STATUS;
	}
	
	public IStatus validateTableName(String tableName) {
		if (tableName.isEmpty()) {
			return createErrorStatus(-9, Messages.CommonMessage_TableNameEmpty);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Takes a list of fully-qualified table names (in the datastore.schema.table
	 * format), and returns a map of each name to its validation status.
	 * 
	 * @param tableNames the fully-qualified table names to validate
	 * @return the validation status for each given table name
	 */
	public Map<String, IStatus> validateTables(List<String> tableNames){
		
		if (tableNames == null) {
			throw new IllegalArgumentException("Argument 'tableNames' cannot be null."); //$NON-NLS-1$
		}
		
		if (tableNames.size() == 0) {
			throw new IllegalArgumentException("Argument 'tableNames' cannot have zero entries."); //$NON-NLS-1$
		}
		
		// create map for to know when to query for all tables vs one table
		Map<String, Integer> schemaToTableCountMap = createSchemaToTableCountMap(tableNames);
		
		
		Map<String, IStatus> returnStatuses = new HashMap<String, IStatus>();
		
		for (String fullTableName : tableNames) {
			String[] tableNameParts = DatabaseObjectNameUtility.split(fullTableName);
			String datastoreName = tableNameParts[0];
			String schemaName = tableNameParts[1];
			String tableName = tableNameParts[2];
			
			IStatus status = validateDatastore(datastoreName);
			
			// Statuses are compared by reference. Only the shared OK_STATUS instance counts as
			// valid, and an INFO status such as "connecting" counts as a failure for this entry.
			if (status != Status.OK_STATUS) {
				returnStatuses.put(fullTableName, status);
				continue;
			}
			
			status = validateSchema(datastoreName, schemaName);
			if (status != Status.OK_STATUS) {
				returnStatuses.put(fullTableName, status);
				continue;
			}
			
			// determine whether to query all tables or single table from schema
			 int tablesWithSameSchemaCount = schemaToTableCountMap.get(createSchemaKey(datastoreName, schemaName));
			 // A bulk schema load costs one query per table type. Loading the whole schema only
			 // pays off once the batch names at least that many tables from it; for example, with
			 // 5 table types, 5 names from one schema load it all, while 4 names are loaded one by
			 // one.
			 boolean shouldQueryAllObjects = tablesWithSameSchemaCount >= QUERY_COUNT_TO_GET_ALL_OBJECTS_FROM_SCHEMA;

			status = validateTable(datastoreName, schemaName, tableName, shouldQueryAllObjects);
			
			returnStatuses.put(fullTableName, status);
		}
		
		return returnStatuses;
	}
	
	/**
	 * Takes a list of fully-qualified object names (in the datastore.schema.table
	 * format), and returns a map of each name to its validation status.
	 * 
	 * @param objectNames the fully-qualified object names to validate
	 * @param objectType the type of the objects
	 * @return the validation status for each given object name
	 */
	public Map<String, IStatus> validateExtendedObjects(List<String> objectNames, DatabaseTableTypesEnum objectType){
		
		if (objectNames == null) {
			throw new IllegalArgumentException("Argument 'objectNames' cannot be null."); //$NON-NLS-1$
		}
		
		if (objectNames.size() == 0) {
			throw new IllegalArgumentException("Argument 'objectNames' cannot have zero entries."); //$NON-NLS-1$
		}
		
		// create map for to know when to query for all tables vs one table
		Map<String, Integer> schemaToObjectCountMap = createSchemaToTableCountMap(objectNames);
		
		
		Map<String, IStatus> returnStatuses = new HashMap<String, IStatus>();
		
		for (String fullObjectName : objectNames) {
			String[] objectNameParts = DatabaseObjectNameUtility.split(fullObjectName);
			String datastoreName = objectNameParts[0];
			String schemaName = objectNameParts[1];
			String tableName = objectNameParts[2];
			
			IStatus status = validateDatastore(datastoreName);
			
			if (status != Status.OK_STATUS) {
				returnStatuses.put(fullObjectName, status);
				continue;
			}
			
			status = validateSchema(datastoreName, schemaName);
			if (status != Status.OK_STATUS) {
				returnStatuses.put(fullObjectName, status);
				continue;
			}
			
			// determine whether to query all objects or single object from schema
			 int objectsWithSameSchemaCount = schemaToObjectCountMap.get(createSchemaKey(datastoreName, schemaName));
			 // Every entry has a count of at least 1, so extended objects are always loaded in
			 // bulk for their schema.
			 boolean shouldQueryAllObjects = objectsWithSameSchemaCount >= 1;

			status = validateExtendedObject(datastoreName, schemaName, tableName, objectType, shouldQueryAllObjects);
			
			returnStatuses.put(fullObjectName, status);
		}
		
		return returnStatuses;
	}
	
	public List<String> getAvailableSchemaNames(String datastoreName) {
		if (datastoreName == null || datastoreName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		// A miss caused by a failed query is not cached: loadSchemaNames stores an empty list only
		// when the connection check passed. Otherwise every call queries again.
		List<String> schemaNames = datastoreToSchemaMap.get(datastoreName);
		
		
		if (schemaNames == null) {
			loadSchemaNames(datastoreName);
			schemaNames = datastoreToSchemaMap.get(datastoreName);
		}
		
		
		if (schemaNames != null && !schemaNames.isEmpty()) {
			// The cached list is sorted in place, case-insensitively, and that same instance is
			// returned.
			Collections.sort(schemaNames, new Comparator<String>(){

				public int compare(String schemaName1, String schemaName2) {
					return schemaName1.compareToIgnoreCase(schemaName2);
				}});
		}
		
		return schemaNames;
	}
	
	public List<String> getAvailableTableNames(String datastoreName, String schemaName) {
		if (datastoreName == null || datastoreName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null or empty."); //$NON-NLS-1$
		}
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'schemaName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		
		// Schemas loaded one table at a time are queried again in full here.
		if (!schemaAllObjectsLoadedList.contains(schemaKey)) {
			// attempt to load tables from schema
			loadTables(datastoreName, schemaName);
		}
		return schemaToTableMap.get(schemaKey);
	}
	
	/**
	 * 
	 * @param tableName must be in datastore.schema.table format -- will not confirm cached info is valid
	 * @return the cached table, or {@code null} if it is not cached
	 */
	public RawTable getRawTable(String tableName) {
		return tableToRawTableMap.get(tableName);
	}
	
	/**
	 * 
	 * @param tableName must be in datastore.schema.table format. Will attempt to retrieve table if data is not available for it in the cache.
	 * @return {@code null} if the table type could not be determined, and the cache doesn't have knowledge of it
	 */
	public DatabaseTableTypesEnum getTableType(String tableName) {
		RawTable rawTable = getRawTable(tableName);
		if (rawTable == null) {
			String[] parts = DatabaseObjectNameUtility.split(tableName);
			// A lookup is only tried for three-part names. Anything else returns null.
			if (parts.length == 3) {
				loadTable(parts[0], parts[1], parts[2]);
				rawTable = getRawTable(tableName);
			}
			if (rawTable == null) {
				return null;
			}
		}
		
		return DatabaseTableTypesEnum.getByName(rawTable.getType());
	}
	
	public DatastoreModelEntity getDataStoreModelEntity(String datastoreName) {
		DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();		
		if (datastoreName == null || datastoreName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		DatastoreModelEntity datastoreModelEntity = null;
		// Lookup and lazy load run under the same lock as loadDatastores, so one name is not
		// loaded or registered twice at once.
		synchronized (datastoreMap) {
			datastoreModelEntity = datastoreMap.get(datastoreName);
			
			if (datastoreModelEntity == null) {
				try {
					datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(persistenceManager, datastoreName);
					if (datastoreModelEntity != null) {
						datastoreMap.put(datastoreName, datastoreModelEntity);
						// The cache registers itself for this entity's connection events, so
						// connect or disconnect notifications reach its listeners.
						if (datastoreModelEntity.getDatabaseConnection() !=null) {
							datastoreModelEntity.getDatabaseConnection().addDatabaseConnectionListener(this);
						}
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
		
		return datastoreModelEntity;
	}

	public boolean isForceRunInCurrentThread() {
		return forceRunInCurrentThread;
	}

	public void setForceRunInCurrentThread(boolean forceRunInCurrentThread) {
		this.forceRunInCurrentThread = forceRunInCurrentThread;
	}

	public String[] getAvailableDatastoreNames() {
		Set<String> datastores = null;
		synchronized (datastoreMap) {
			if (datastoreMap.size() > 0) {
				// This is the live key set. It is copied to a list before sorting, so callers
				// never get the map view.
				datastores = datastoreMap.keySet();
			} else {
				loadDatastores();
				datastores = datastoreMap.keySet();
			}
		}
		
		if (datastores != null && !datastores.isEmpty()) {
			List<String> sortedList = new ArrayList<String>(datastores);
			Collections.sort(sortedList, new Comparator<String>(){

				public int compare(String dsa1, String dsa2) {
					return dsa1.compareToIgnoreCase(dsa2);
				}});
			return sortedList.toArray(new String[sortedList.size()]);
		}
		
		// Reached only when the map is empty, so this returns an empty array.
		return datastoreMap.keySet().toArray(new String[datastoreMap.size()]);
	}
	
	private void loadDatastores() {
		synchronized (datastoreMap) {
			DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
			
			try {
				
				// Cleared before the query, so a failed query leaves the map empty and the next
				// call tries again.
				datastoreMap.clear();
				List<DatastoreModelEntity> datastoreModelEntites = DatastoreModelEntity.getAllDataStoreModelEntitiesForDBAlias(persistenceManager);
				if (datastoreModelEntites != null) {
					
					for (DatastoreModelEntity datastoreModelEntity : datastoreModelEntites) {
						
						// Entities without a model entity are skipped and never become available
						// names.
						if (datastoreModelEntity.getModelEntity() != null) {
							datastoreMap.put(datastoreModelEntity.getDbAliasName(), datastoreModelEntity);
							if (datastoreModelEntity.getDatabaseConnection() !=null) {
								datastoreModelEntity.getDatabaseConnection().addDatabaseConnectionListener(this);
							}
						}
						
					}
				}
			} catch (Exception e) {
				// All failures are only logged; callers see an empty datastore list.
				DesignDirectoryUI.getDefault().logErrorMessage(e.getMessage());
			} 
		}
	}
	
	/**
	 * Creates a map from each datastore/schema combination to a count. The key of
	 * the map will be of the format <code>datastoreName.schemaName</code>, and it
	 * will contain the number of times the given datastore and schema combination
	 * occurred inside of the given list of table names.
	 * 
	 * @param tableNames table names of format <code>datastoreName.schemaName.tableName</code>
	 * 
	 * @return a map where the key is the datastore/schema name for each combination,
	 * and the value is the number of tables with that combination found
	 */
	private Map<String, Integer> createSchemaToTableCountMap(List<String> tableNames) {
		// The list is sorted as a copy so that names of one schema sit next to each other and can
		// be counted in one pass. The caller's order is left unchanged.
		List<String> tableNamesCopy = new ArrayList<String>();
		tableNamesCopy.addAll(tableNames);
		
		Collections.sort(tableNamesCopy);
		
		String currentDataStoreAndSchema = ""; //$NON-NLS-1$
		int tableCount = 0;
		Map<String, Integer> schemaToTableCountMap = new HashMap<String, Integer>();
		for (String tableName : tableNamesCopy) {
			String dataStoreAndSchema = ""; //$NON-NLS-1$
			
			String[] tableNameParts = DatabaseObjectNameUtility.split(tableName);
			if (tableNameParts.length == 3) {
				dataStoreAndSchema = createSchemaKey(tableNameParts[0], tableNameParts[1]);
			}
			else{
				// Fallback for names split does not give three parts: everything before the last
				// dot is the key. A name with no dot makes lastIndexOf return -1, and substring
				// then throws.
				dataStoreAndSchema = tableName.substring(0, tableName.lastIndexOf('.'));
			}
			
			if (dataStoreAndSchema.equals(currentDataStoreAndSchema)) {
				tableCount++;
			}
			else{
				// The empty-string start value marks "no group yet". A real key is never empty,
				// because createSchemaKey always adds a dot.
				if (!currentDataStoreAndSchema.isEmpty()) {
					schemaToTableCountMap.put(currentDataStoreAndSchema, tableCount);
				}
				currentDataStoreAndSchema = dataStoreAndSchema;
				tableCount = 1;
			}
		}
		
		// add count for final datastore/schema combination
		schemaToTableCountMap.put(currentDataStoreAndSchema, tableCount);
		
		return schemaToTableCountMap;
	}
	
	private String createObjectKey(String schemaKey, String tableName) {
		return schemaKey + '.' + tableName;
	}
	
	private String createSchemaKey(String datastoreName, String schemaName) {
		return datastoreName + '.' + schemaName;
	}
	
	private void handleConnectionAttempt(String datastoreName, IStatus connectionStatus) {
		
		// Order matters: the name leaves the in-progress list and joins the attempted list before
		// listeners run, so a listener that revalidates sees a settled state. Cached schemas and
		// tables are then dropped so the next query goes to the now-connected datastore.
		datastoreConnectionInProgressList.remove(datastoreName);
		
		datastoreConnectionAttemptedList.add(datastoreName);
		
		// remove any connection information that might not have been good
		removeCachedDatastoreInfo(datastoreName);
		
		DataStoreCacheEvent dataStoreCacheEvent = new DataStoreCacheEvent(this, datastoreName, connectionStatus);
		
		fireDatastoreConnectionStatusChanged(dataStoreCacheEvent);
	}
	
	private void fireDatastoreConnectionStatusChanged(final DataStoreCacheEvent event) {
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		
		Runnable runnable = new Runnable() {
			public void run() {
				
				for (Object listener : listeners.getListeners()) {
					
					final DataStoreCacheListener dataStoreCachelistener = (DataStoreCacheListener)listener;
					SafeRunner.run(new ISafeRunnable() {
						
						public void run() throws Exception {
							dataStoreCachelistener.datastoreConnectionStatusChanged(event);
						}
						
						public void handleException(Throwable exception) {
							
						}
					});
				}
			}
		};
		
		// Listeners are notified on the UI thread. Off that thread the run is queued with
		// asyncExec unless forceRunInCurrentThread is set; on it, or when forced, they run
		// synchronously in the caller.
		if (Display.getCurrent() == null && !forceRunInCurrentThread) {
			Display.getDefault().asyncExec(runnable);
		}
		else{
			runnable.run();
		}
	}
	
	/**
	 * This only removes schema-derived data. The datastore entity itself and its attempted status
	 * stay cached.
	 */
	public void removeCachedDatastoreInfo(final String datastoreName) {
		
		List<String> schemaNames = datastoreToSchemaMap.get(datastoreName);
		
		if (schemaNames != null) {
			// remove mappings for schema/table/object from schema/table maps, and table to raw table map
			for (String schemaName : schemaNames) {
				String schemaKey = createSchemaKey(datastoreName, schemaName);
				
				schemaAllObjectsLoadedList.remove(schemaKey);
				
				// remove objects from schema
				List<String> tableNames = schemaToTableMap.get(schemaKey);
				if (tableNames != null) {
					for (String tableName : tableNames) {
						String tableKey = createObjectKey(schemaKey, tableName);
						tableToRawTableMap.remove(tableKey);
					}
					schemaToTableMap.remove(schemaKey);
				}
				
				// remove schemas from list
				Iterator<DatabaseTableTypesEnum> keyIterator = objectTypeLoadedSchemasMap.keySet().iterator();
				while (keyIterator.hasNext()) {
					DatabaseTableTypesEnum objectType = keyIterator.next();
					List<String> schemas = objectTypeLoadedSchemasMap.get(objectType);
					schemas.remove(schemaKey);
				}
				
				// remove extended objects from schema
				keyIterator = objectTypeSchemaObjectsMap.keySet().iterator();
				while(keyIterator.hasNext()) {
					DatabaseTableTypesEnum objectType = keyIterator.next();
					Map<String, List<String>> schemaToObjectMap  = objectTypeSchemaObjectsMap.get(objectType);
					List<String> objectNames = schemaToObjectMap.get(schemaKey);
					if (objectNames != null) {
						Map<String, RawTable> objectToRawTableMap = getObjectToRawTableMap(objectType);
						for (String objectName : objectNames) {
							String objectKey = createObjectKey(schemaKey, objectName);
							objectToRawTableMap.remove(objectKey);
						}
						schemaToObjectMap.remove(schemaKey);
					}
				}
			}
			
			datastoreToSchemaMap.remove(datastoreName);
		}
	
	}
	
	private IStatus validateDatastore(String datastoreName, boolean shouldAttemptToConnect) {
		if (datastoreName == null || datastoreName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'datastoreName' cannot be null or empty."); //$NON-NLS-1$
		}
		
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		
		String message = null;
		
		if (datastoreModelEntity == null) {
			message = MessageFormat.format(Messages.CommonMessage_DatastoreMissing, new String[] {datastoreName});
			return createErrorStatus(-2, message);
		}
		
		try {
			
			// check to see if it is missing properties first
			if (datastoreModelEntity.isMissingProperties()) {
				message = MessageFormat.format(Messages.CommonMessage_DatastoreMissingProperties, new String[] {datastoreName});
				return createErrorStatus(-3, message);
			}
			
			// check whether it is connected
			if (!isDatastoreModelEntityConnected(datastoreModelEntity)) {
				// The first validation of a datastore may connect. Once an attempt has been made,
				// the caller passes false and gets the -4 error instead.
				if (shouldAttemptToConnect) {
					
					// The connect runs in the background and is not awaited, so this call returns
					// the INFO status with code 1 right away. Callers learn the outcome through a
					// DataStoreCacheListener event.
					if (!datastoreConnectionInProgressList.contains(datastoreName)) {
						// attempt to connect asynchronously, but do not wait for it to finish
						connectDatastoreModelEntity(datastoreModelEntity, datastoreName);
					}
					
					
					message = MessageFormat.format(Messages.CommonMessage_ConnectToTask, new String[] {datastoreName});
					return createInfoStatus(1, message);
				}
				else{
					message = MessageFormat.format(Messages.CommonMessage_DatastoreConnectFailure, new String[] {datastoreName});
					return createErrorStatus(-4, message);
				}
			}
			
			// if it is connected, then we should consider it the first successful connection attempt to the datastore.
			if (!datastoreConnectionAttemptedList.contains(datastoreName)) {
				datastoreConnectionAttemptedList.add(datastoreName);
			}
			
			return Status.OK_STATUS;
		}
		
		catch (Exception e) {
			
			DesignDirectoryUI.getDefault().logMessage(message);
			DesignDirectoryUI.getDefault().logException(e);
		}
		// Returned when an exception escapes the checks. Callers compare the result against
		// Status.OK_STATUS by reference, so this error counts as not OK.
		return createErrorStatus(-4, MessageFormat.format(Messages.CommonMessage_DatastoreConnectFailure, new String[] {datastoreName}));
	}
	
	private IStatus validateTable(String datastoreName, String schemaName, String tableName, boolean shouldQueryAllObjects) {
		IStatus status = validateTableFromCache(datastoreName, schemaName, tableName);
		
		boolean shouldQueryForTable = false;
		
		// Error -8 means the schema's table list is cached but lacks the name. A query helps only
		// if the list was built table by table, since a bulk-loaded schema is already complete.
		// Error -10 means nothing is cached for the schema.
		if (status.getSeverity() == IStatus.ERROR){
			switch(status.getCode()) {
				case -8:
					// check if this means that the schema is not loaded, or the table was not found
					shouldQueryForTable = !schemaAllObjectsLoadedList.contains(createSchemaKey(datastoreName, schemaName));
					break;
				case -10:
					shouldQueryForTable = true;
					break;
				default:
					shouldQueryForTable = false;
					break;
			}
		}
		
		if (shouldQueryForTable) {
			
			if (shouldQueryAllObjects) {
				loadTables(datastoreName, schemaName);
			}
			else{
				loadTable(datastoreName, schemaName, tableName);
			}

			status = validateTableFromCache(datastoreName, schemaName, tableName);
		}
		return status;
	}
	
	private IStatus validateTableFromCache(String datastoreName, String schemaName, String tableName) {
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		
		List<String> tableNames = schemaToTableMap.get(schemaKey);
		
		if (tableNames != null) {
			// also accept the table name without surrounding quotes
			String tableWithoutQuotes = ""; //$NON-NLS-1$
			// Gives quoted input such as "\"Orders\"" a second chance as Orders. A bare name never
			// matches a quoted cache entry.
			if (tableName.startsWith("\"") && tableName.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
				tableWithoutQuotes = tableName.substring(1, tableName.length() - 1);
			}
			// Membership is case-sensitive, exact string equality.
			if (tableNames.contains(tableName) || (!tableWithoutQuotes.isEmpty() && tableNames.contains(tableWithoutQuotes))) {
				return Status.OK_STATUS;
			}
			else{
				String errorMessage = MessageFormat.format(Messages.CommonMessage_TableMissing, new String[] {datastoreName, schemaName, tableName});
				return createErrorStatus(-8, errorMessage);

			}
		}
		else{
			String errorMessage = MessageFormat.format(Messages.CommonMessage_DatastoreSchemaTableQueryError, new String[] {datastoreName, schemaName, tableName});
			return createErrorStatus(-10, errorMessage);
		}
	}
	
	private IStatus validateExtendedObject(String datastoreName, String schemaName, String objectName, DatabaseTableTypesEnum objectType, boolean shouldQueryAllObjects) {
		IStatus status = validateExtendedObjectFromCache(datastoreName, schemaName, objectName, objectType);
		
		boolean shouldQueryForTable = false;
		
		if (status.getSeverity() == IStatus.ERROR){
			switch(status.getCode()) {
				case -8:
					// This queries again only when the type was bulk-loaded for the schema. That
					// differs from the table path, which skips the query in that case.
					shouldQueryForTable = areAllExtendedObjectsLoaded(datastoreName, schemaName, objectType);
					break;
				case -10:
					shouldQueryForTable = true;
					break;
				default:
					shouldQueryForTable = false;
					break;
			}
		}
		
		if (shouldQueryForTable) {
			
			if (shouldQueryAllObjects) {
				loadObjects(datastoreName, schemaName, objectType);
			}
			else{
				loadObject(datastoreName, schemaName, objectName, objectType);
			}

			status = validateExtendedObjectFromCache(datastoreName, schemaName, objectName, objectType);
		}
		return status;
	}
	
	private boolean areAllExtendedObjectsLoaded(String datastoreName, String schemaName, DatabaseTableTypesEnum objectType) {
		// check if all objects of this type were loaded for the schema
		List<String> schemaAllExtendedObjectsLoadedList = getObjectTypeLoadedMap(objectType);
		
		if (schemaAllExtendedObjectsLoadedList == null) {
			return false;
		}
		
		return schemaAllExtendedObjectsLoadedList.contains(createSchemaKey(datastoreName, schemaName));
	}
	
	private List<String> getObjectTypeLoadedMap(DatabaseTableTypesEnum objectType) {
		return objectTypeLoadedSchemasMap.get(objectType);
	}
	
	private IStatus validateExtendedObjectFromCache(String datastoreName, String schemaName, String objectName, DatabaseTableTypesEnum objectType) {
		Map<String, List<String>> schemaToObjectMap = getSchemaToObjectMap(objectType);
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		List<String> objectNames = schemaToObjectMap.get(schemaKey);
		if (objectNames != null) {
			if (objectNames.contains(objectName)) {
				return Status.OK_STATUS;
			}
			else{
				String errorMessage = MessageFormat.format(Messages.CommonMessage_TableMissing, new String[] {datastoreName, schemaName, objectName});
				return createErrorStatus(-8, errorMessage);

			}
		}
		else{
			String errorMessage = MessageFormat.format(Messages.CommonMessage_DatastoreSchemaTableQueryError, new String[] {datastoreName, schemaName, objectName});
			return createErrorStatus(-10, errorMessage);

		}
	}
	
	private Map<String, List<String>> getSchemaToObjectMap(DatabaseTableTypesEnum objectType) {
		Map<String, List<String>> schemaToObjectMap =  objectTypeSchemaObjectsMap.get(objectType);
		if (schemaToObjectMap == null) {
			schemaToObjectMap = new HashMap<String, List<String>>();
			objectTypeSchemaObjectsMap.put(objectType, schemaToObjectMap);
		}
		return schemaToObjectMap;
	}
	
	private Map<String, RawTable> getObjectToRawTableMap(DatabaseTableTypesEnum objectType) {
		Map<String, RawTable> objectToRawTableMap = objectTypeObjectsMap.get(objectType);
		if (objectToRawTableMap == null) {
			objectToRawTableMap = new HashMap<String, RawTable>();
			objectTypeObjectsMap.put(objectType, objectToRawTableMap);
		}
		return objectToRawTableMap;
	}
	
	private void loadSchemaNames(final String datastoreName) {
		
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		
		
		if (datastoreModelEntity == null) {
			DesignDirectoryUI.getDefault().logMessage(MessageFormat.format(Messages.CommonMessage_DatastoreMissing, new String[] {datastoreName}));
			return;
		}
		
		try {
			// check the datastore connection
			if (!isDatastoreModelEntityConnected(datastoreModelEntity)) {
				
				DesignDirectoryUI.getDefault().logMessage(MessageFormat.format(Messages.CommonMessage_DatastoreConnectFailure, new String[] {datastoreName}));
				return;
				
			}
		}
		catch (Exception e) {
			DesignDirectoryUI.getDefault().logMessage("Failed to create connection profile."); //$NON-NLS-1$
		}

		
		List<String> schemaNames = null;
			
		schemaNames = datastoreModelEntity.getRawSchemaNames();

		if (schemaNames == null) {
			DesignDirectoryUI.getDefault().logErrorMessage(MessageFormat.format(Messages.CommonMessage_DatastoreSchemaQueryError, new String[] {datastoreName}));
			// An empty list is cached on query failure, so validateSchema reports "no schemas"
			// rather than a query error until the cache is cleared.
			schemaNames = new ArrayList<String>();
		}
			
		datastoreToSchemaMap.put(datastoreName, schemaNames);
	}
	
	private void loadTables(String datastoreName, String schemaName) {
		// This passes false so a bulk load never starts a connection. An unconnected datastore
		// just logs and returns, leaving the cache unchanged.
		IStatus status = validateDatastore(datastoreName, false);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		status = validateSchema(datastoreName, schemaName);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		// query data source for tables
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		List<RawTable> tables = datastoreModelEntity.getRawTables(schemaName, null, DatabaseTableTypesEnum.VALUES.toArray(new DatabaseTableTypesEnum[0]));
		
		
		if (tables == null) {
			DesignDirectoryUI.getDefault().logErrorMessage(MessageFormat.format(Messages.CommonMessage_DatastoreSchemaTableQueryError, new String[] {datastoreName, schemaName}));
			// An empty result is still recorded as a full load, so every table lookup in the
			// schema reports "missing" until the cache is cleared.
			tables = new ArrayList<RawTable>();
		}
			
		List<String> tableNames = new ArrayList<String>();
		for (RawTable table : tables) {
			
			tableToRawTableMap.put(table.getThreePartName(), table);
			
			tableNames.add(table.getTableName());
		}
		
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		schemaToTableMap.put(schemaKey, tableNames);
		
		if (!schemaAllObjectsLoadedList.contains(schemaKey)) {
			schemaAllObjectsLoadedList.add(schemaKey);
		}
		
	}
	
	private void loadTable(String datastoreName, String schemaName, String tableName) {
		
		IStatus status = validateDatastore(datastoreName, false);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		status = validateSchema(datastoreName, schemaName);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		// query data source for table
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		RawTable table = datastoreModelEntity.getRawTable(schemaName, tableName);
		
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		List<String> tableNames = schemaToTableMap.get(schemaKey);
		// The schema list is created even when the table is not found. Later checks then give -8
		// instead of -10, and the schema is not marked fully loaded, so the next validation
		// queries again.
		if (tableNames == null) {
			tableNames = new ArrayList<String>();
			schemaToTableMap.put(schemaKey, tableNames);
		}
		
		if (table != null) {
			tableToRawTableMap.put(table.getThreePartName(), table);
			if (!tableNames.contains(tableName)) {
				tableNames.add(tableName);
			}
		}
	}
	
	private void loadObject(String datastoreName, String schemaName, String objectName, DatabaseTableTypesEnum objectType) {
		
		IStatus status = validateDatastore(datastoreName, false);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		status = validateSchema(datastoreName, schemaName);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		// query data source for object
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		RawTable object = datastoreModelEntity.getRawExtendedObject(schemaName, objectName, objectType);
		
		Map<String, List<String>> schemaToObjectMap = getSchemaToObjectMap(objectType);
		
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		List<String> objectNames = schemaToObjectMap.get(schemaKey);
		if (objectNames == null) {
			objectNames = new ArrayList<String>();
			schemaToObjectMap.put(schemaKey, objectNames);
		}
		
		if (object != null) {
			Map<String, RawTable> objectToRawTableMap = getObjectToRawTableMap(objectType);
			objectToRawTableMap.put(object.getThreePartName(), object);
			if (!objectNames.contains(objectName)) {
				objectNames.add(objectName);
			}
		}
	}
	
	private void loadObjects(String datastoreName, String schemaName, DatabaseTableTypesEnum objectType) {
		IStatus status = validateDatastore(datastoreName, false);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		status = validateSchema(datastoreName, schemaName);
		
		if (status != Status.OK_STATUS) {
			DesignDirectoryUI.getDefault().logMessage(status.getMessage());
			return;
		}
		
		// query data source for objects
		DatastoreModelEntity datastoreModelEntity = getDataStoreModelEntity(datastoreName);
		List<RawTable> objects = datastoreModelEntity.getRawExtendedObjects(schemaName, objectType);
		
		
		if (objects == null) {
			DesignDirectoryUI.getDefault().logErrorMessage(MessageFormat.format(Messages.CommonMessage_DatastoreSchemaTableQueryError, new String[] {datastoreName, schemaName}));
			objects = new ArrayList<RawTable>();
		}
			
		List<String> objectNames = new ArrayList<String>();
		
		Map<String, RawTable> objectToRawTableMap = getObjectToRawTableMap(objectType);
		for (RawTable object : objects) {
			
			objectToRawTableMap.put(object.getThreePartName(), object);
			
			objectNames.add(object.getTableName());
		}
		
		String schemaKey = createSchemaKey(datastoreName, schemaName);
		Map<String, List<String>> schemaToObjectMap = getSchemaToObjectMap(objectType);
		
		schemaToObjectMap.put(schemaKey, objectNames);
		
		List<String> schemaAllExtendedObjectsLoadedList = getObjectTypeLoadedMap(objectType);
		if (schemaAllExtendedObjectsLoadedList == null) {
			schemaAllExtendedObjectsLoadedList = new ArrayList<String>();
			objectTypeLoadedSchemasMap.put(objectType, schemaAllExtendedObjectsLoadedList);
		}
		
		if (!schemaAllExtendedObjectsLoadedList.contains(schemaKey)) {
			schemaAllExtendedObjectsLoadedList.add(schemaKey);
		}
		
	}
	
	private boolean isDatastoreModelEntityConnected(DatastoreModelEntity datastoreModelEntity) throws CoreException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		if (datastoreModelEntity.getOrCreateConnection() != null) {

			return datastoreModelEntity.getDatabaseConnection().isConnected();
		}
		return false;
	}
	
	private boolean isDataStoreNameValidFormat(String dataSourceName) {
		boolean isCharacterValid = false;
		for (int i = 0; i < dataSourceName.length(); i++) {
			char nameCharacter = dataSourceName.charAt(i);
			
			isCharacterValid = false;
			
			String validCharacters = "@$#_"; //$NON-NLS-1$
			// The symbols @ $ # _ are allowed anywhere, including first. Digits are allowed only
			// after the first character. Letters and digits follow Character rules, so non-ASCII
			// letters pass.
			isCharacterValid = (validCharacters.indexOf(nameCharacter) != -1);
			
			if (!isCharacterValid) {
				if (i == 0) {
					isCharacterValid = Character.isLetter(nameCharacter);
				}
				else{
					isCharacterValid = Character.isLetterOrDigit(nameCharacter);
				}
			}
			
			if (!isCharacterValid) {
				return false;
			}
		}
		
		return true;
	}
	
	private boolean isSchemaNameValidFormat(String schemaName) {
		// schema names are not checked for format
		return true;
	}

	private void connectDatastoreModelEntity(final DatastoreModelEntity datastoreModelEntity, final String datastoreName) throws CoreException, MissingDriverJarException, UnsupportedVendorVersionException, SQLException, IOException {
		
		// Only one connect is started per datastore while one is in progress; a second call
		// returns without starting another.
		synchronized (datastoreConnectionInProgressList) {
			
			if (datastoreConnectionInProgressList.contains(datastoreName)) {
				return;
			}
			
		}
		
		// The add happens outside the synchronized block, so the check and the add are not one
		// atomic step.
		datastoreConnectionInProgressList.add(datastoreName);
		
		Runnable runnable = new Runnable() {
			public void run() {
				if (datastoreModelEntity.getOrCreateConnection() != null) {
					IStatus connectionStatus = Status.OK_STATUS;
					try {
						
						datastoreModelEntity.getDatabaseConnection().connect();
						
					} catch (SQLException e) {
						connectionStatus = createErrorStatus(-4, e.getMessage());
					}
					// Always reports the attempt, even on failure, so the name lands in the
					// attempted list and later validateDatastore calls return the connect-failure
					// error instead of reconnecting. Only SQLException is caught here; a failed
					// getOrCreateConnection skips the report and leaves the name in the
					// in-progress list.
					handleConnectionAttempt(datastoreName, connectionStatus);
				}
				
			}
		};
		
		// When forced, the connect runs in the calling thread. Otherwise a new thread is
		// started, so the UI thread never blocks on connect().
		if (forceRunInCurrentThread) {
			runnable.run();
		}
		else{
			Thread newThread = new Thread(runnable);
			newThread.start();
		}
		
	}
	
	
	public void onDestroy() {
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		databaseConnectionManager.removeDatabaseConnectionManagerListener(this);
		clearDatastoreMap();
		
	}

	/**
	 * Only listeners on connections known to the manager by datastore name are removed; the
	 * entity-level cache is cleared as well.
	 */
	private void clearDatastoreMap() {
		DatastoreModelEntity.clearAllCache();
		
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		synchronized (datastoreMap) {
			for (String name : datastoreMap.keySet()) {
				
				DatabaseConnection databaseConnection = databaseConnectionManager.getDatabaseConnection(name);
				if (databaseConnection != null) {
					databaseConnection.removeDatabaseConnectionListener(this);
				}
			}
			datastoreMap.clear();
		}
	}

	public void connectSuccessful(DatabaseConnectionEvent event) {
		String datastoreName = event.getDatabaseConnection().getName();
		
		DataStoreCacheEvent dataStoreCacheEvent = new DataStoreCacheEvent(this, datastoreName, Status.OK_STATUS);
		fireDatastoreConnectionStatusChanged(dataStoreCacheEvent);
		
	}
	
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
	}

	public void disconnectSuccessful(DatabaseConnectionEvent event) {
		String datastoreName = event.getDatabaseConnection().getName();
		
		DataStoreCacheEvent dataStoreCacheEvent = new DataStoreCacheEvent(this, datastoreName, Status.OK_STATUS);
		fireDatastoreConnectionStatusChanged(dataStoreCacheEvent);
		
		
		// if this was the directory connection, clear all cached datastores
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		if (databaseConnectionManager != null) {
			DatabaseConnection directoryConnection = databaseConnectionManager.getDefaultDatabaseConnection();
			// Losing the directory connection invalidates every cached datastore entity, so the
			// whole map is dropped.
			if ( directoryConnection !=  null && datastoreName != null && datastoreName.equals(directoryConnection.getName())) {
				
				clearDatastoreMap();
			}
		}
	}
	
	public void connectionLost(DatabaseConnectionEvent event) {
		
		String datastoreName = event.getDatabaseConnection().getName();
		
		DataStoreCacheEvent dataStoreCacheEvent = new DataStoreCacheEvent(this, datastoreName, Status.OK_STATUS);
		fireDatastoreConnectionStatusChanged(dataStoreCacheEvent);
	}

	public void connectionCreated(DatabaseConnectionManagerEvent event) throws IOException, MissingDriverJarException {
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		
			DatabaseConnection  databaseConnection = databaseConnectionManager.getDatabaseConnection(event.getName());
			synchronized (datastoreMap) {

				// Only datastores already cached, or the directory connection itself, are
				// followed. Other connections created later stay unobserved until their entity is
				// loaded.
				if (datastoreMap.keySet().contains(event.getName())) {
					
					databaseConnection.addDatabaseConnectionListener(this);
				}
				else{
					
					DatabaseConnection directoryConnection = databaseConnectionManager.getDefaultDatabaseConnection();
					if (directoryConnection != null && directoryConnection.equals(databaseConnection)) {
						databaseConnection.addDatabaseConnectionListener(this);
					}
				}
			
		}

		
	}
	
	public void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event) {
		
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		
		DatabaseConnection  databaseConnection = databaseConnectionManager.getDatabaseConnection(event.getName());
		// This assumes the manager still knows the name. An unknown name would throw
		// NullPointerException.
		databaseConnection.removeDatabaseConnectionListener(this);
	}

	public void connectionRemoved(DatabaseConnectionManagerEvent event) {
		
	}
}
