/*
 * Wraps a datastore's ConnectionInformation as a model entity whose design directory record is a
 * DataStore. Static helpers move datastore, relationship, driver-jar and attribute data between
 * policy bindings, JSON directory content, the design directory and live database metadata.
 * DB-alias entities are built from DataStore records with passwords decrypted in place, then kept
 * in a static map keyed by datastore name; a connection-manager listener evicts an entry when its
 * connection is removed. Each instance lazily opens one DatabaseConnection through the shared
 * manager, and every raw schema, table, column, key and relationship reader reaches metadata
 * through getMetaDataQuery. Writes are queued: callers set dataStoreModel or rawModelContent, then
 * insertModelContent or updateInsertModelContent turns each logical entity into an OptimEntity
 * record.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.DbAlias2;
import com.ibm.nex.core.entity.config.DbAlias3;
import com.ibm.nex.core.entity.config.DirectoryProperty;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.ColumnResultsetWrapper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataService;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.models.sql.util.KeyResultsetWrapper;
import com.ibm.nex.core.models.sql.util.PrimaryKeysResultsetWrapper;
import com.ibm.nex.core.models.sql.util.SchemaResultsetWrapper;
import com.ibm.nex.core.models.sql.util.TableResultsetWrapper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.NativeConnectionInformation;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;
import com.ibm.nex.database.connectivity.helpers.DriverJarHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The generic parameter makes ConnectionInformation the model entity, while DataStore.class is
 * passed up as the design directory entity type, so getModelEntity returns connection details and
 * getDesignDirectoryEntity returns the directory row.
 */
public class DatastoreModelEntity extends
		AbstractModelEntity<ConnectionInformation> {
	
	public static final String COPYRIGHT = "\uFFFD Copyright Sample Vendor 2010 \uFFFD Copyright Sample Vendor\uFFFD Co. 2017";

	/**
	 * Compared as text against the DATA_TYPE annotation in getDataType, where a match returns
	 * Types.SQLXML instead of the parsed number; that in turn makes the attribute count as
	 * variable-width character in isDataTypeCharacter.
	 */
	public static final String OPAQUE_DATA_TYPE = "2007";

	/**
	 * A DECIMAL_DIGITS annotation equal to this text makes shouldAttributeDisplaySizeAndDecimal
	 * return false, so getAttributeDataType prints a DOUBLE or DECIMAL without any size or scale.
	 */
	public static final String DEFAULT_NO_SCALE_VALUE = "-127";

	/**
	 * Read once at class load and shared by every instance; the static block registers its
	 * listener on it, and createConnection, getODSConnectionMap and
	 * getConnectionWhenOptimDirIsSameAsDBAlias all look up or create connections through it by
	 * datastore name.
	 */
	private static DatabaseConnectionManager connectionManager = DesignDirectoryPlugin
			.getDefault().getDatabaseConnectionManager();

	/**
	 * Set to true by loadDataStoreModelEntities when no DB alias row exists for the datastore
	 * name; isMissingDBAliasInOptimDirectory re-queries the directory only while it is true, so
	 * once it turns false it stays false for this instance.
	 */
	private boolean isMissingDBAliasInOptimDirectory = false;

	/**
	 * Cache of DB-alias model entities keyed by datastore name. clearCache, clearAllCache and
	 * getDatastoreModelEntity lock on the map itself; the bulk loaders write it directly. Entries
	 * outlive their connections until the removal listener or a clear call drops them.
	 */
	private static Map<String, DatastoreModelEntity> relationalDatastoreModelMap = new HashMap<String, DatastoreModelEntity>();

	/**
	 * Filled lazily by getDbAliasName from the design entity name or, failing that, the connection
	 * information's datastore name; once non-empty it is not recomputed.
	 */
	private String dbAliasName;

	/**
	 * Only read by createNewDesignDirectoryEntity, which replaces null with DS_ALIAS and writes
	 * its literal into the new DataStore row.
	 */
	private DataStoreType type;

	/**
	 * Shared by all metadata readers; set lazily by getOrCreateConnection, createConnection,
	 * getODSConnectionMap and getConnectionWhenOptimDirIsSameAsDBAlias, and replaced when
	 * getOrCreateConnection finds the JDBC connection no longer valid.
	 */
	private DatabaseConnection databaseConnection;

	/**
	 * Cached by getOrCreateConnectionProfile the first time a profile is found; after that it is
	 * returned as is, even if the underlying connection changes.
	 */
	private IConnectionProfile connectionProfile;

	/**
	 * Logical package whose children are schema packages; addOrUpdateDatastoreModel turns their
	 * entities into OptimEntity rows. createOptimEntity sets it to each built package in turn and
	 * clears it again afterwards.
	 */
	private com.ibm.db.models.logical.Package dataStoreModel = null;

	/**
	 * Queue of raw tables waiting to be built into a logical model and stored; addOrUpdateRawModel
	 * empties it after a build, so each queued table is processed once per call.
	 */
	private List<RawTable> rawModelContent = new ArrayList<RawTable>();

	static {
		// Only connectionRemoved does work: it drops the cached model entity of the same name, so
		// the next getDatastoreModelEntity call rebuilds it from the directory instead of
		// returning one tied to a removed connection.
		connectionManager
				.addDatabaseConnectionManagerListener(new DatabaseConnectionManagerListener() {

					// Creation and imminent removal need no cache work; the cache is only
					// invalidated once removal has happened.
					public void connectionCreated(
							DatabaseConnectionManagerEvent event)
							throws IOException, MissingDriverJarException {
					}

					public void connectionAboutToBeRemoved(
							DatabaseConnectionManagerEvent event) {
					}

					public void connectionRemoved(
							DatabaseConnectionManagerEvent event) {
						// Connections are looked up in the manager by datastore name elsewhere in
						// this class, so the event name is used directly as the cache key.
						DatastoreModelEntity.clearCache(event.getName());
					}

				});
	}

	/**
	 * Creates connection information from the given JSON directory content of
	 * a datastore design directory entity
	 * 
	 * @param directoryContent
	 * @return the connection information or null if the content can not be
	 *         read
	 */
	public static ConnectionInformation createConnectionInformationFromJSON(
			JSONDirectoryContent directoryContent) {
		// The content bytes are parsed as a DataStoreAlias JSON document and wrapped in a new
		// ConnectionInformation. A null argument, missing bytes or malformed JSON all end in the
		// catch, which logs and returns null rather than throwing.
		try {
			InputStream resource = new ByteArrayInputStream(directoryContent.getContent());
			DataStoreAlias dataStoreAlias = JSONHelper.fromJson(resource, DataStoreAlias.class);
			return new ConnectionInformation(dataStoreAlias);
		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * Creates a data store policy binding from the given connection
	 * information
	 * 
	 * @param connectionInformation
	 * @return the policy binding or null if it can not be created
	 */
	public static PolicyBinding createPolicyBindingFromConnectionInformation(
			ConnectionInformation connectionInformation) {
		// A connection profile is built first because the policy binding factory works from a
		// profile; null is returned when there is no connection factory, when the information is
		// null, or when any step throws (the exception is logged).
		try {

			DatabaseConnectionFactory connectionFactory = Activator.getDefault().getConnectionFactory();
			if (connectionFactory != null && connectionInformation != null) {
				IConnectionProfile connectionProfile = connectionFactory
						.createConnectionProfile(connectionInformation);
				PolicyBinding newBinding = DatastorePolicyBindingFactory
						.createDataStorePolicyBinding(connectionProfile);

				//
				// Add the host to the 'dataStorePropertyMap'
				//
				EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(
						newBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStorePropertyMap");
				// The host is not carried by the profile-based binding, so it is added to the map
				// under the key "host"; createConnectionInformationPolicyBinding reads that same
				// key back into the JDBC connection information.
				propertyMap.put(
						"host",
						connectionInformation.getJdbcConnectionInformation()
								.getConnectionProfileHost());
				PolicyProperty propMapProperty = PolicyModelHelper
						.getInputProperty(newBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.dataStorePropertyMap");
				// The input property is rebound to a LITERAL map binding holding the updated map,
				// so the binding stored in the policy includes the host entry just added.
				propMapProperty.setBinding(PolicyModelHelper
						.createMapPropertyBinding(PropertyBindingType.LITERAL,
								propertyMap));
				return newBinding;
			}

		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().logException(e);
		}
		return null;
	}

	/**
	 * Two-step conversion: the policy's properties become a ConnectionInformation, which is then
	 * serialised to UTF-8 JSON; null only if the intermediate information is null.
	 */
	private static JSONDirectoryContent createJSONFromPolicyBinding(
			PolicyBinding dataStorePolicy) throws CoreException,
			UnsupportedEncodingException {
		ConnectionInformation connectionInformation = createConnectionInformationPolicyBinding(dataStorePolicy);
		if (connectionInformation != null) {
			return createJSONFromConnectionInformaiton(connectionInformation);
		}
		return null;
	}

	/**
	 * Used when no DataStore row exists yet; DataStore.class tells the base class which design
	 * entity type to work with, and the type is kept for createNewDesignDirectoryEntity.
	 */
	protected DatastoreModelEntity(ConnectionInformation modelEntity,
			DesignDirectoryEntityService entityService,
			DataStoreType datastoreType) {
		super(modelEntity, DataStore.class, entityService);
		this.type = datastoreType;
	}

	/**
	 * Used when a DataStore row already exists, as in createDataStoreModelEntity and
	 * loadDataStoreModelEntities, which pass the row's own DataStoreType.
	 */
	protected DatastoreModelEntity(ConnectionInformation modelEntity,
			DataStore designEntity, DesignDirectoryEntityService entityService,
			DataStoreType datastoreType) {
		super(modelEntity, designEntity, DataStore.class, entityService);
		this.type = datastoreType;
	}

	/**
	 * Lazy and only tries while no profile is cached and a model entity exists. The connection
	 * found or created here is a local that shadows the field, so this method leaves
	 * databaseConnection untouched. Any failure is logged and null is returned, so callers must
	 * accept a null profile.
	 */
	public IConnectionProfile getOrCreateConnectionProfile() {
		if (connectionProfile == null && getModelEntity() != null) {
			DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin
					.getDefault().getDatabaseConnectionManager();
			if (databaseConnectionManager != null) {
				try {
					ConnectionInformation connectionInformation = getModelEntity();
					// The jar list is handed to the manager before any connection is looked up or
					// created, so the driver jars named in the connection information are in place
					// for the connection step that follows.
					databaseConnectionManager
							.manageJarList(connectionInformation);
					// An existing connection under this datastore name is reused; a new one is
					// only created when the manager has none.
					DatabaseConnection databaseConnection = databaseConnectionManager
							.getDatabaseConnection(connectionInformation
									.getDatastoreName());
					if (databaseConnection == null) {
						databaseConnection = databaseConnectionManager
								.createDatabaseConnection(connectionInformation);
					}
					// The profile comes from the connection's IConnection; when there is none the
					// cached profile stays null and the next call tries again.
					IConnection iConnection = databaseConnection.getIConnection();
					if (iConnection != null) {
						connectionProfile = iConnection.getConnectionProfile();
					}
				} catch (Exception e) {
					DesignDirectoryPlugin.getDefault()
							.logException(e);
				}

			}
		}
		return connectionProfile;
	}

	/**
	 * Searches the directory for a datastore with its name set to the value of
	 * the given data store policy binding. If not found, creates a new
	 * datastore entity
	 * 
	 * @param persistenceManager
	 * @param dataStorePolicy
	 * @param dataStoreType
	 * @return
	 * @throws IllegalArgumentException If 'dataStorePolicy' is null
	 * @throws SQLException If errors occur
	 */
	public static DataStore findOrCreateDataStore(
			DesignDirectoryEntityService persistenceManager,
			PolicyBinding dataStorePolicy, DataStoreType dataStoreType)
			throws SQLException, IOException, CoreException {
		// A null policy is rejected, while a null type falls back to DS_ALIAS. The lookup uses the
		// policy binding's name as the datastore name, and a miss delegates to createDataStore,
		// which inserts a new row built from the same policy.
		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}
		if (dataStoreType == null) {
			dataStoreType = DataStoreType.DS_ALIAS;
		}

		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		DataStore dataStore = dataStoreService.getDataStoreByTypeAndName(
				dataStoreType, dataStorePolicy.getName());
		if (dataStore == null) {
			return createDataStore(persistenceManager, dataStorePolicy,
					dataStoreType);
		} else {
			return dataStore;
		}
	}

	/**
	 * Retrieves a datastore from the database based on the value of a related
	 * optim entity.
	 * 
	 * @param directoryEntityService
	 *            - persistence manager
	 * 
	 * @param dataStoreType
	 *            - type of datastore
	 * 
	 * @param entityId
	 *            - id of the optim entity
	 * 
	 * @return datastore - the datastore with the the given type and non-null
	 *         datastore name from the given optim entity relationship
	 * @throws IllegalArgumentException
	 *             If 'directoryEntityService' or 'entityId' is null or the
	 *             optim entity is not found
	 * @throws SQLException
	 *             If errors occur
	 */
	public static DataStore getDataStoreByTypeAndOptimEntityId(
			DesignDirectoryEntityService directoryEntityService,
			DataStoreType dataStoreType, String entityId) throws SQLException,
			IOException {
		// Both service and id are checked before querying; an id with no OptimEntity also raises
		// IllegalArgumentException rather than returning null.
		if (directoryEntityService == null) {
			throw new IllegalArgumentException(
					"'directoryEntityService' can not be null.");
		}

		if (entityId == null) {
			throw new IllegalArgumentException("'entityId' can not be null.");
		}

		OptimEntity tableEntity = directoryEntityService
				.getDesignDirectoryEntityWithId(OptimEntity.class, entityId);

		if (tableEntity == null) {
			throw new IllegalArgumentException(
					"The argument 'tableEntity' is null");
		}
		// The datastore name stored on the OptimEntity, combined with the type literal, is the key
		// for the "getByNameAndType" named query; the result may be null when no datastore
		// matches.
		String datastoreName = tableEntity.getDatastoreName();

		DataStore dataStore = directoryEntityService.queryEntity(
				DataStore.class, "getByNameAndType",
				new Object[] { datastoreName, dataStoreType.getLiteral() });

		return dataStore;
	}

	/**
	 * Retrieves a datastore from the database based on the datastore type.
	 * 
	 * @param persistenceManager
	 *            - persistence manager
	 * @param dataStoreType
	 *            - type of datastore
	 * 
	 * @return datastore - the datastore with the the given type
	 * 
	 * @throws SQLException
	 *             If errors occur
	 */
	public static List<DataStore> getDatastoresByType(
			DesignDirectoryEntityService persistenceManager,
			DataStoreType dataStoreType) throws SQLException, IOException {

		// Datastores come from the shared DataStoreService, but each one's JSON content is then
		// loaded with its own query through the given persistence manager, so the cost grows with
		// the number of datastores.
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		List<DataStore> datastores = dataStoreService
				.getDataStoresByType(dataStoreType);
		for (com.ibm.nex.core.entity.config.DataStore datastore : datastores) {
			JSONDirectoryContent jsonDirectoryContent = persistenceManager
					.queryDirectoryContent(datastore);
			// Content is attached to each returned DataStore so callers can parse connection
			// details without another query.
			datastore.setDirectoryContent(jsonDirectoryContent);

		}
		return datastores;
	}

	/**
	 * Retrieves a datastore from the database based on the datastore type and
	 * datastore name.
	 * 
	 * @param persistenceManager
	 *            - persistence manager
	 * @param dataStoreType
	 *            - type of datastore
	 * 
	 * @return datastore - the datastore with the the given type
	 * 
	 * @throws SQLException
	 *             If errors occur
	 */
	public static DataStore getDataStoreByTypeAndName(
			DesignDirectoryEntityService persistenceManager,
			DataStoreType dataStoreType, String dataStoreAliasName)
			throws SQLException, IOException {

		// The lookup and the content load both go through the DataStoreService; when no datastore
		// matches, null is returned before any content query is made.
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		DataStore dataStore = dataStoreService.getDataStoreByTypeAndName(
				dataStoreType, dataStoreAliasName);
		if (dataStore == null) {
			return dataStore;
		}
		JSONDirectoryContent jsonDirectoryContent = dataStoreService
				.queryDirectoryContent(dataStore);
		dataStore.setDirectoryContent(jsonDirectoryContent);

		return dataStore;
	}

	public static DirectoryProperty getDirectoryPropertyByName(
			DesignDirectoryEntityService persistenceManager, String propertyName)
			throws SQLException {
		// Uses the "getDefaultDirectories" named query with the property name as its only
		// parameter; a missing property gives null.
		DirectoryProperty directoryProperty = persistenceManager
				.queryEntity(DirectoryProperty.class, "getDefaultDirectories",
						new Object[] { propertyName });
		if (directoryProperty == null) {
			return null;
		} else
			return directoryProperty;
	}

	/**
	 * Creates and inserts a new directory property
	 * 
	 * @param persistenceManager
	 * @param propertyKey
	 * @param propertyValue
	 * @return
	 * @throws SQLException
	 */
	public static DirectoryProperty createDirectoryProperty(
			DesignDirectoryEntityService persistenceManager,
			String propertyKey, String propertyValue) throws SQLException,
			IOException {

		// Both key and value must be non-null; the new property is inserted immediately and
		// returned with whatever the insert filled in.
		if (propertyKey == null) {
			throw new IllegalArgumentException("'propertyKey' can not be null.");
		}
		if (propertyValue == null) {
			throw new IllegalArgumentException(
					"'propertyValue' can not be null.");
		}
		DirectoryProperty directoryProperty = persistenceManager
				.createAbstractEntity(DirectoryProperty.class);
		directoryProperty.setName(propertyKey);
		directoryProperty.setValue(propertyValue);
		persistenceManager.insertAbstractEntity(directoryProperty);
		return directoryProperty;
	}

	/**
	 * Clears this cache of data store model objects. This should be called if
	 * the registry or directory has changed outside of the data storge plugin
	 */
	public static void clearAllCache() {
		// Locks on the map itself, the same monitor getDatastoreModelEntity uses, so a clear does
		// not interleave with a cached lookup or put there.
		if (relationalDatastoreModelMap != null) {
			synchronized (relationalDatastoreModelMap) {
				relationalDatastoreModelMap.clear();
			}
		}
	}

	/**
	 * Clear the cache of data store model object with the given name. This
	 * should be called if the registry or directory has changed outside of the
	 * data storage pluin.
	 * 
	 * @param name
	 */
	public static void clearCache(String name) {
		// Removes a single entry by datastore name under the map's lock; called by the static
		// connection-removed listener as well as by callers who changed the registry or directory.
		if (relationalDatastoreModelMap != null) {
			synchronized (relationalDatastoreModelMap) {
				relationalDatastoreModelMap.remove(name);
			}
		}
	}

	/**
	 * given an optim entity Id, it will return the "three parts" name. I.e. the
	 * datastore name, schema name and entity name seperated by "."
	 * 
	 * @param optim
	 *            entity Id
	 * @return three part name
	 * @throws SQLException
	 * @throws IOException
	 */
	public static String getOptimEntityThreePartName(
			DesignDirectoryEntityService persistenceManager, String entityId)
			throws SQLException, IOException {
		// Loads the OptimEntity by id and delegates; an id with no matching entity passes null on,
		// which the next overload rejects with IllegalArgumentException.
		if (entityId == null) {
			throw new IllegalArgumentException("Argument 'entityId' is null");
		}
		OptimEntity optimEntity = persistenceManager
				.getDesignDirectoryEntityWithId(OptimEntity.class, entityId);
		return getOptimEntityThreePartName(optimEntity);
	}

	/**
	 * given an OptimEntity representation, it will return the "three parts"
	 * name. I.e. the datastore name, schema name and entity name seperated by
	 * "."
	 * 
	 * @param optimEntity
	 *            entity
	 * @return three part name
	 */
	public static String getOptimEntityThreePartName(OptimEntity optimEntity) {
		// Reads datastore, schema and entity names from the directory record and joins them with
		// dots.
		if (optimEntity == null) {
			throw new IllegalArgumentException(
					"Argument 'optimEntity' cannot be null.");
		}
		String threePartName = getOptimEntityThreePartName(
				optimEntity.getDatastoreName(), optimEntity.getSchemaName(),
				optimEntity.getName());
		return threePartName;
	}

	/**
	 * given a logical model entity, it will return the "three parts" name.
	 * I.e. the datastore name, schema name and entity name seperated by "."
	 * 
	 * @param entity
	 *            that is represented by a logic model entity
	 * @return three part name
	 */
	public static String getOptimEntityThreePartName(Entity entity) {
		if (entity == null) {
			throw new IllegalArgumentException(
					"Argument 'entity' cannot be null.");
		}

		// The entity's package is taken as its schema and that package's parent as its datastore;
		// both must have non-empty names or IllegalArgumentException is thrown.
		Package schemaInfo = entity.getPackage();
		if (schemaInfo == null || schemaInfo.getName() == null
				|| schemaInfo.getName().isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'entity' does not have a valid schema.");
		}
		Package datastoreInfo = schemaInfo.getParent();
		if (datastoreInfo == null || datastoreInfo.getName() == null
				|| datastoreInfo.getName().isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'entity' does not have a valid datastore.");
		}
		// Example: an entity ORDERS in package SALES whose parent package is DS1 gives
		// "DS1.SALES.ORDERS".
		return getOptimEntityThreePartName(datastoreInfo.getName(),
				schemaInfo.getName(), entity.getName());
	}

	/**
	 * Given the database name, schema name and entity name, it will return the
	 * three part name in the following format "Dbname.schemaname.entityName"
	 * 
	 * @param dataStoreName
	 * @param schemaName
	 * @param tableName
	 * @return three part name
	 */
	public static String getOptimEntityThreePartName(String dataStoreName,
			String schemaName, String tableName) {

		// Plain dot join with no quoting or escaping: ("DS1", "SALES", "ORDERS") gives
		// "DS1.SALES.ORDERS", and a null part prints as the text "null".
		return String.format("%s.%s.%s", dataStoreName, schemaName, tableName);
	}

	/**
	 * 
	 * For each relationship extension of the root package, finds the
	 * matching directory relationship or creates a new one, and returns the
	 * list of relationships found or created.
	 * 
	 * @param persistenceManger
	 * @param rootPackage
	 * @return
	 */
	public static List<Relationship> addOrCreateRelationships(
			DesignDirectoryEntityService persistenceManger, Package rootPackage) {
		// A null root package gives an empty list. Only extensions that are distributed-model
		// Relationship objects are handled; other extension types are ignored.
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"Argument 'persistenceManger' must not be null");
		}
		List<Relationship> directoryRelationships = new ArrayList<Relationship>();

		if (rootPackage != null) {
			List<SQLObject> extensions = rootPackage.getExtensions();
			for (SQLObject extension : extensions) {
				if (com.ibm.nex.model.oim.distributed.Relationship.class
						.isAssignableFrom(extension.getClass())) {
					com.ibm.nex.model.oim.distributed.Relationship originalRelationship = (com.ibm.nex.model.oim.distributed.Relationship) extension;
					try {

						// Each relationship is found by name, parent and child, or created; a null
						// result is logged and skipped so the rest of the list is still processed.
						Relationship directoryRelationship = DatastoreModelEntity
								.findOrCreateRelationship(persistenceManger,
										originalRelationship);
						if (directoryRelationship == null) {
							DesignDirectoryModelPlugin
									.getDefault()
									.log("com.ibm.nex.design.dir.model",
											"Unable to create or get relationship for '"
													+ originalRelationship
															.getName()
													+ "'. Skipping and proceeding with the rest");
							continue;
						}
						directoryRelationships.add(directoryRelationship);
					} catch (SQLException sqlException) {
						// Directory errors for one relationship are logged and that relationship
						// is left out; the loop continues with the next extension.
						DesignDirectoryModelPlugin.getDefault().log(
								"com.ibm.nex.design.dir.model",
								"Unable to locate relationship "
										+ originalRelationship.getName(),
								sqlException);
					} catch (IOException exception) {
						DesignDirectoryModelPlugin
								.getDefault()
								.log("com.ibm.nex.design.dir.model",
										"Unable to locate relationship "
												+ originalRelationship.getName(),
										exception);

					}

				}
			}
		}
		return directoryRelationships;
	}

	/**
	 * 
	 * Given an rootPackage, it will retrieve all the optim relationships
	 * 
	 * @param persistenceManger
	 * @param rootPackage
	 * @return
	 */
	public static List<Relationship> findAllOptimRelationships(
			DesignDirectoryEntityService persistenceManger, Package rootPackage) {
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		if (rootPackage == null)
			throw new IllegalArgumentException(
					"getAllOptimRelationships()aArgument 'persistenceManger' must not be null");
		// Every entity at any depth below the root contributes its three-part name; an entity
		// without a named schema package and datastore parent makes getOptimEntityThreePartName
		// throw, ending the whole call.
		List<Entity> entities = rootPackage.getEntitiesRecursively();
		List<String> entityNameList = new ArrayList<String>();
		if (entities != null) {
			for (Entity entity : entities) {

				String entityName = getOptimEntityThreePartName(entity);
				if (entityName != null) {
					entityNameList.add(entityName);
				}
			}
		}
		return findAllOptimRelationships(persistenceManger, entityNameList);
	}

	/**
	 * 
	 * Given a list of Optim entity name, it will retrieve all the optim
	 * relationships
	 * 
	 * @param persistenceManger
	 * @param entityNameList
	 * @return
	 */
	public static List<Relationship> findAllOptimRelationships(
			DesignDirectoryEntityService persistenceManger,
			List<String> entityNameList) {

		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		List<Relationship> relationships = new ArrayList<Relationship>();
		Map<String, Relationship> nameToOptimRelMap = new HashMap<String, Relationship>();
		if (entityNameList != null) {
			for (String entityName : entityNameList) {
				try {
					// Queried once per entity name for LOGICAL relationships, with both boolean
					// flags set to true.
					List<Relationship> optimRelationships = RelationshipModelEntity
							.getRelationships(persistenceManger, entityName,
									true, true,
									OptimRelationshipType.LOGICAL.getValue());
					if (optimRelationships != null) {
						for (Relationship optimRel : optimRelationships) {
							String relName = optimRel.getName();
							String parentName = optimRel.getParentId();
							String childName = optimRel.getChildId();
							// A relationship is kept only when both its parent and child are in
							// the supplied name list, so relationships that reach outside the set
							// are dropped.
							if (entityNameList.contains(parentName)
									&& entityNameList.contains(childName)) {
								// De-duplicated by relationship name: the first relationship seen
								// under a name wins, and relationships with a null name are never
								// kept. The same relationship usually comes back from both its
								// parent's and its child's query, which is why this check is
								// needed.
								if (relName != null
										&& !nameToOptimRelMap
												.containsKey(relName)) {
									nameToOptimRelMap.put(relName, optimRel);
								}
							}
						}
					}
				} catch (SQLException e) {
					// A failed query for one entity is logged and the remaining names are still
					// processed.
					DesignDirectoryPlugin.getDefault().logException(e);
				}
			}
		}
		// Values come from a HashMap, so the order of the returned list is not tied to the input
		// order.
		relationships.addAll(nameToOptimRelMap.values());
		return relationships;
	}

	/**
	 * 
	 * Given an rootPackage, it will retrieve all the generic relationships
	 * 
	 * @param persistenceManger
	 * @param rootPackage
	 * @return
	 */
	public static List<Relationship> findAllGenericRelationships(
			DesignDirectoryEntityService persistenceManger, Package rootPackage) {
		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		if (rootPackage == null)
			throw new IllegalArgumentException(
					"getAllOptimRelationships()aArgument 'persistenceManger' must not be null");
		List<Entity> entities = rootPackage.getEntitiesRecursively();
		List<String> entityNameList = new ArrayList<String>();
		if (entities != null) {
			for (Entity entity : entities) {

				// Formats the datastore package name. The schema is replaced by "*" to
				// match the generic names built below.
				String formattedName = String.format("%s.*.%s", entity
						.getPackage().getParent().getName(), entity.getName());
				entityNameList.add(formattedName);
			}
		}

		return findAllGenericRelationships(persistenceManger, entityNameList);
	}

	/**
	 * 
	 * Given a list of generic entity names, it will retrieve all the generic
	 * relationships between them
	 * 
	 * @param persistenceManger
	 * @param entityNameList
	 * @return
	 */
	public static List<Relationship> findAllGenericRelationships(
			DesignDirectoryEntityService persistenceManger,
			List<String> entityNameList) {

		if (persistenceManger == null) {
			throw new IllegalArgumentException(
					"getAllOptimRelationships ()argument 'persistenceManger' must not be null");
		}
		List<Relationship> relationships = new ArrayList<Relationship>();
		Map<String, Relationship> nameToOptimRelMap = new HashMap<String, Relationship>();

		try {
			// Unlike the Optim variant, all GENERIC relationships are fetched with a single query
			// and then filtered in memory against the name list.
			List<Relationship> optimRelationships = persistenceManger
					.queryEntities(Relationship.class,
							"getRelationshipsByType", new Object[] { OptimRelationshipType.GENERIC
									.getValue() });
			if (optimRelationships != null) {
				for (Relationship optimRel : optimRelationships) {
					String relName = optimRel.getName();
					String parentName = optimRel.getParentId();
					String childName = optimRel.getChildId();
					if (parentName != null) {
						// The pattern splits on dots that are followed by an even number of double
						// quotes, meaning dots outside quoted identifiers, and limit -1 keeps
						// empty parts. Example: DS1."A.B".ORDERS splits into DS1, "A.B" and ORDERS
						// and becomes "DS1.*.ORDERS".
						String[] nameArray = parentName
								.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						// Only three-part ids are normalised; any other shape is compared against
						// the list unchanged.
						if (nameArray.length == 3)
							parentName = String.format("%s.*.%s", nameArray[0],
									nameArray[2]);
					}

					if (childName != null) {
						String[] nameArray = childName
								.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						if (nameArray.length == 3)
							childName = String.format("%s.*.%s", nameArray[0],
									nameArray[2]);
					}
					// Both ends must be in the list after schema normalisation; the first
					// relationship per non-null name is kept, as in the Optim variant.
					if (entityNameList.contains(parentName)
							&& entityNameList.contains(childName)) {
						if (relName != null
								&& !nameToOptimRelMap.containsKey(relName)) {
							nameToOptimRelMap.put(relName, optimRel);
						}
					}
				}
			}
		} catch (SQLException e) {
			// A query failure is logged and an empty list is returned rather than an exception.
			DesignDirectoryPlugin.getDefault().logException(e);
		}

		relationships.addAll(nameToOptimRelMap.values());
		return relationships;
	}

	/**
	 * Creates a new directory relationship based on the given relationship
	 * 
	 * @param persistenceManger
	 *            The directory entity service to use
	 * @param relationship
	 *            The original relationship
	 * @return the newly created directory relationship
	 * @throws SQLException
	 * @throws IOException
	 */
	public static Relationship createRelationship(
			DesignDirectoryEntityService persistenceManger,
			com.ibm.nex.model.oim.distributed.Relationship relationship)
			throws SQLException, IOException {
		// Parent and child ids take the given relationship's parent and child table names, which
		// are the same keys findOrCreateRelationship later queries by.
		Relationship directoryRelationship = persistenceManger
				.createAbstractEntity(Relationship.class);
		directoryRelationship.setName(relationship.getName());
		directoryRelationship.setDescription(relationship.getDescription());
		directoryRelationship.setParentId(relationship.getParentTableName());
		directoryRelationship.setChildId(relationship.getChildTableName());

		String relationshipType = AnnotationHelper.getAnnotation(relationship,
				"RelationshipType");
		// With no RelationshipType annotation the relationship type is left unset; an annotation
		// naming no known OptimRelationshipType falls back to PHYSICAL.
		if (relationshipType != null) {
			OptimRelationshipType type = OptimRelationshipType
					.getByName(relationshipType);
			if (type != null) {
				directoryRelationship.setRelationshipType(new Integer(type
						.getValue()));
			} else {
				directoryRelationship
						.setRelationshipType(new Integer(
								OptimRelationshipType.PHYSICAL.getValue()));
			}
		}

		// Store a copy of the relationship as the directory content
		com.ibm.nex.model.oim.distributed.Relationship relationshipCopy = EcoreUtil
				.copy(relationship);
		directoryRelationship
				.setDirectoryContent(new SQLObjectDirectoryContent(
						relationshipCopy));
		// The row must be inserted first because the id written back to the caller's object is
		// only available afterwards.
		persistenceManger.insertDirectoryEntity(directoryRelationship);

		// Now add the persistence ID to the original object
		relationship.eSetDeliver(false);
		AnnotationHelper.addAnnotation(relationship, "PERSISTENCE_ID",
				directoryRelationship.getId());
		relationship.eSetDeliver(true);
		return directoryRelationship;
	}

	/**
	 * Gets a data store type from the given data store policy
	 * 
	 * @param dataStorePolicy
	 *            The data store policy
	 * @return the data store type
	 * @throws CoreException
	 * @throws IllegalArgumentException
	 *             If 'dataStorePolicy' is not a data store policy or its type
	 *             is null or empty
	 */
	public static DataStoreType getDataStoreType(PolicyBinding dataStorePolicy)
			throws CoreException {
		// Rejects anything the binding factory does not recognise as a data store policy before
		// reading its properties.
		if (!DatastorePolicyBindingFactory.isDataStorePolicy(dataStorePolicy)) {
			throw new IllegalArgumentException(
					"The policy does not represent a data store policy");
		}

		String dataStoreTypeString = PolicyModelHelper.getPropertyValue(
				dataStorePolicy.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStoreType");
		// An absent or empty dataStoreType property is an error; otherwise the string is resolved
		// through DataStoreType.get.
		if (dataStoreTypeString == null || dataStoreTypeString.isEmpty()) {
			throw new IllegalArgumentException(
					"The data store policy type is null or empty");
		}
		return DataStoreType.get(dataStoreTypeString);
	}

	/**
	 * find the attribute in an entity
	 * 
	 * @param entity
	 * @param attributeName
	 * @return
	 */
	public static Attribute findAttribute(Entity entity, String attributeName) {
		// Validates the entity and name, then searches the entity's attribute list with the list
		// overload.
		if (entity == null) {
			throw new IllegalArgumentException(
					"findAttribute: argument 'entity' cannot be null.");
		}
		if (attributeName == null || attributeName.isEmpty()) {
			throw new IllegalArgumentException(
					"findAttribute: argument 'attributeName' cannot be null or empty.");
		}
		return findAttribute(entity.getAttributes(), attributeName);
	}

	/**
	 * Finds the attribute with the given name in the attribute list
	 * 
	 * @param attributes
	 * @param attributeName
	 * @return
	 */
	public static Attribute findAttribute(List<Attribute> attributes,
			String attributeName) {
		if (attributes == null) {
			throw new IllegalArgumentException(
					"findAttribute: argument 'attributes' cannot be null.");
		}
		if (attributeName == null || attributeName.isEmpty()) {
			throw new IllegalArgumentException(
					"findAttribute: argument 'attributeName' cannot be null or empty.");
		}
		// A name starting with a double quote is treated as delimited: every quote becomes a space
		// and the ends are trimmed, so "Order Id" in quotes matches an attribute named Order Id;
		// the untouched quoted text is also accepted.
		if (attributeName.startsWith("\"")) {
			String name = attributeName.replace('"', ' ');
			name = name.trim();
			for (Attribute attribute : attributes) {
				if (attribute.getName().equals(name)
						|| attributeName.equals(attribute.getName())) {
					return attribute;
				}
			}
		} else {
			// Unquoted names first try an exact match and only then a case-insensitive one, so
			// ORDER_ID and order_id attributes resolve to the exact-case one when both exist.
			for (Attribute attribute : attributes) {
				if (attribute.getName().equals(attributeName)) {
					return attribute;
				}
			}
			for (Attribute attribute : attributes) {
				if (attribute.getName().equalsIgnoreCase(attributeName)) {
					return attribute;
				}
			}
		}
		// Null when nothing matches; callers must handle a missing attribute themselves.
		return null;
	}

	/**
	 * Retrieve the attribute data type as a string.
	 * 
	 * @param attribute
	 * @return string data type
	 */
	public static String getAttributeDataType(Attribute attribute) {
		if (attribute == null) {
			throw new IllegalArgumentException(
					"getAttributeDataType: argument 'attribute' cannot be null.");
		}

		// The type name comes from the attribute itself, while size and scale come from the
		// COLUMN_SIZE and DECIMAL_DIGITS annotations.
		String dataTypeName = attribute.getDataType();
		String dataTypeSize = getAttributeDataTypeSizeString(attribute);
		String dataTypeDecimalDigits = AnnotationHelper.getAnnotation(attribute,
				"DECIMAL_DIGITS");

		String dataTypeString = null;

		// Size-only types are tested before size-and-scale types. Examples: VARCHAR with size 30
		// gives "VARCHAR(30)"; DECIMAL with size 10 and digits 2 gives "DECIMAL(10,2)"; DECIMAL
		// with digits -127 gives plain "DECIMAL".
		if (shouldAttributeDisplaySize(attribute)) {
			dataTypeString = String.format("%s(%s)", dataTypeName, dataTypeSize);
		}
		else if (shouldAttributeDisplaySizeAndDecimal(attribute)) {
			dataTypeString = String.format("%s(%s,%s)", dataTypeName,
					dataTypeSize, dataTypeDecimalDigits);
		}
		else {
			dataTypeString = String.format("%s", dataTypeName);
		}

		return dataTypeString;
	}

	/**
	 * Retrieve the attribute data type size or precision as a string.
	 * 
	 * @param attribute
	 * @return the attribute data type size
	 */
	public static String getAttributeDataTypeSizeString(Attribute attribute) {
		if (attribute == null) {
			throw new IllegalArgumentException(
					"getAttributeDataType: argument 'attribute' cannot be null.");
		}

		// The raw COLUMN_SIZE annotation text, which may be null when the annotation is absent.
		return AnnotationHelper.getAnnotation(attribute, "COLUMN_SIZE");
	}

	/**
	 * Retrieve the attribute data type size or precision as an int.
	 * 
	 * @param attribute
	 * @return the attribute data type size
	 */
	public static int getAttributeDataTypeSize(Attribute attribute) {
		String attributeDataTypeSize = getAttributeDataTypeSizeString(attribute);
		int dataLength = 0;
		// A missing, empty or non-numeric size yields 0: "30" gives 30, "abc" gives 0.
		if (attributeDataTypeSize != null && !attributeDataTypeSize.isEmpty()) {
			try {
				dataLength = Integer.parseInt(attributeDataTypeSize);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return dataLength;
	}

	/**
	 * Return a formatted three part entity name. If the entity name is already
	 * in the three part format or doesn't contain a slash then it is returned
	 * as is. If the string contains a slash it generates a three part name
	 * using the last three slash delimted parts.
	 * 
	 * @param rawEntityName
	 *            - a non blank string containing one or more forward slashes.
	 * @return the formatted three part entity name or the original entity name
	 *         if it doesn't contain a forward slash.
	 */
	public static String getFormattedEntityName(String rawEntityName) {

		// Names without a slash, including null, come back unchanged.
		if (rawEntityName == null || rawEntityName.indexOf("/") == -1) {
			return rawEntityName;
		}

		// if entity name is already in three part format then return as is
		if (rawEntityName.indexOf(".") != -1) {
			return rawEntityName;
		}

		String[] entityNameParts = rawEntityName.split("/");
		StringBuilder entityName = new StringBuilder();
		// Only the last three slash segments are used: "root/x/DS1/SALES/ORDERS" gives
		// "DS1.SALES.ORDERS"; "a/b" has too few segments and is returned as is.
		if (entityNameParts.length >= 3) {
			int namePart = entityNameParts.length - 3;
			entityName.append(entityNameParts[namePart++]);
			entityName.append(".");
			entityName.append(entityNameParts[namePart++]);
			entityName.append(".");
			entityName.append(entityNameParts[namePart]);

			return entityName.toString();
		}

		return rawEntityName;
	}

	/**
	 * Retrieve all of the PointAndShootList for an OptimEntity specified by the
	 * given entityId.
	 * 
	 * @param persistenceManager
	 *            - DesignDirectoryEntityService to use to retrieve the
	 *            PointAndShootList entries.
	 * @param entityId
	 *            - the entity id of the OptimTable that the
	 *            PointAndShootLists are associated with.
	 * @return A List<PointAndShootList> for the OptimEntity specified by the
	 *         given entityId.
	 * @throws SQLException
	 *             If errors occur
	 */
	public static List<PointAndShootList> getPointAndShootListsByEntityId(
			DesignDirectoryEntityService persistenceManager, String entityId)
			throws SQLException {
		// Named query "getByEntityId"; returns every point-and-shoot list attached to the entity.
		return persistenceManager.queryEntities(PointAndShootList.class,
				"getByEntityId", new Object[] { entityId });
	}

	/**
	 * Retrieve the PointAndShootList for an OptimEntity specified by the given
	 * entityId and pointAndShootListName.
	 * 
	 * @param persistenceManager
	 *            - DesignDirectoryEntityService to use to retrieve the
	 *            PointAndShootList entries.
	 * @param entityId
	 *            - the entity id of the OptimTable that the
	 *            PointAndShootList is associated with.
	 * @param pointAndShootListName
	 *            - the name of the PointAndShootList to retrieve.
	 * @return the PointAndShootList for the OptimEntity specified by the given
	 *         entityId and pointAndShootListName.
	 * @throws SQLException
	 *             If errors occur
	 */
	public static PointAndShootList getPointAndShootListByEntityIdAndName(
			DesignDirectoryEntityService persistenceManager, String entityId,
			String pointAndShootListName) throws SQLException {
		// Named query "getByEntityIdAndName" with the id first and the list name second; this
		// parameter order must match the query definition.
		return persistenceManager.queryEntity(
				PointAndShootList.class, "getByEntityIdAndName", new Object[] {
						entityId, pointAndShootListName });
	}

	/**
	 * Retrieve the PointAndShootList specified by the given
	 * pointAndShootListId.
	 * 
	 * @param persistenceManager
	 *            - DesignDirectoryEntityService to use to retrieve the
	 *            PointAndShootList entries.
	 * @param pointAndShootListId
	 *            - the id of the PointAndShootList to retrieve.
	 * @return the PointAndShootList specified by the pointAndShootListId.
	 * @throws SQLException
	 *             If errors occur
	 */
	public static PointAndShootList getPointAndShootListById(
			DesignDirectoryEntityService persistenceManager,
			String pointAndShootListId) throws SQLException {
		// Named query "getById" with the list id as the only parameter.
		return persistenceManager.queryEntity(
				PointAndShootList.class, "getById",
				new Object[] { pointAndShootListId });
	}

	private static JSONDirectoryContent createJSONFromConnectionInformaiton(
			ConnectionInformation connectionInformation) throws CoreException,
			UnsupportedEncodingException {
		// Null information gives null content; otherwise the directory JSON form of the
		// information is serialised and stored as UTF-8 bytes, the encoding that
		// createConnectionInformationFromJSON's parse reads back.
		if (connectionInformation != null) {
			DataStoreAlias dataStoreAlias = connectionInformation
					.convertToDirectoryJSON();
			String jsonString = JSONHelper.toJson(dataStoreAlias);

			return new JSONDirectoryContent(jsonString.getBytes("UTF-8"));
		}
		return null;
	}

	private static ConnectionInformation createConnectionInformationPolicyBinding(
			PolicyBinding dataStorePolicy) throws CoreException,
			UnsupportedEncodingException {
		// Always returns a new object; properties missing from the policy simply leave the
		// matching fields unset.
		ConnectionInformation connectionInformation = new ConnectionInformation();
		Policy policy = dataStorePolicy.getPolicy();
		connectionInformation.setDatastoreName(PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.dataStoreName"));
		connectionInformation.setDatastoreType(PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.dataStoreType"));

		connectionInformation.setUserName(PolicyModelHelper.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.dataStoreUserName"));
		String password = PolicyModelHelper.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.dataStorePassword");
		// The stored password is only decrypted when present, using the binding factory's
		// decryption rather than the registry decryption in decryptPassword.
		if (password != null) {
			connectionInformation.setPassword(DatastorePolicyBindingFactory
					.decrypt(password));
		}

		EMap<String, String> propertyMap = PolicyModelHelper
				.getMapPropertyValues(policy,
						"com.ibm.nex.core.models.policy.dataStorePropertyMap");

		// Vendor and version are copied only when the property map holds them, so defaults already
		// in ConnectionInformation are otherwise kept.
		String vendor = propertyMap
				.get("org.eclipse.datatools.connectivity.db.vendor");
		if (vendor != null) {
			connectionInformation.setVendor(vendor);
		}
		String version = propertyMap
				.get("org.eclipse.datatools.connectivity.db.version");
		if (version != null) {
			connectionInformation.setVersion(version);
		}

		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation
				.getJdbcConnectionInformation();
		// "host" is the key written by createPolicyBindingFromConnectionInformation; the remaining
		// keys mirror the connectivity property names stored in the binding.
		jdbcConnectionInformation.addConnectionProfileHost(propertyMap
				.get("host"));
		jdbcConnectionInformation.addConnectionProfileId(propertyMap
				.get("connectionProfileId"));
		jdbcConnectionInformation
				.addDatabaseName(propertyMap
						.get("org.eclipse.datatools.connectivity.db.databaseName"));
		jdbcConnectionInformation
				.addDatabaseServer(propertyMap
						.get("server.name"));
		jdbcConnectionInformation
				.addDefaultSchema(propertyMap
						.get("org.eclipse.datatools.connectivity.db.defaultSchema"));
		jdbcConnectionInformation
				.addDriverClass(propertyMap
						.get("org.eclipse.datatools.connectivity.db.driverClass"));
		jdbcConnectionInformation
				.addDriverDefinitionName(propertyMap
						.get("driverDefinitionName"));
		jdbcConnectionInformation
				.addDriverTemplateId(propertyMap
						.get("driverTemplateId"));
		jdbcConnectionInformation
				.addJarList(propertyMap
						.get("jarList"));
		jdbcConnectionInformation
				.addPortNumber(propertyMap
						.get("port.number"));
		// The JDBC URL is a top-level policy property, not a property map entry.
		jdbcConnectionInformation.setUrl(PolicyModelHelper.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.dataStoreURL"));
		return connectionInformation;
	}

	/**
	 * Download JDBCDrivers by vendor and version. Return full path of jar
	 * 
	 * @param vendor
	 *            The vendor
	 * @param version
	 *            the version
	 * @throws IllegalArgumentException
	 *             If 'vendor' or 'version' is null
	 */
	public static String downloadJDBCDriversForVendorVersion(String vendor,
			String version) {
		// Both arguments are required; failures after validation are logged rather than thrown.
		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}

		StringBuffer jarBuffer = new StringBuffer();
		try {

			DataStoreService datastoreService = DesignDirectoryPlugin
					.getDefault().getDataStoreService();
			if (datastoreService != null) {
				// The destination folder is derived from vendor and version and must exist before
				// the download; if it cannot be created null is returned, which callers can tell
				// apart from the empty string a failed download leaves.
				String jarDestination = DriverJarHelper.getDriverJarDestination(
						vendor, version);
				boolean jarDestinationCreated = DriverJarHelper
						.createDriverJarDestination(jarDestination);
				if (!jarDestinationCreated) {
					DesignDirectoryModelPlugin.getDefault().log(
							"com.ibm.nex.design.dir.model",
							"Unable to create a jar destination for " + vendor
									+ " " + version);
					return null;
				}
				List<File> jarFiles = datastoreService.downLoadDriverJars(
						vendor, version, new File(jarDestination));
				// Absolute paths are joined with DataStoreProperties.JAR_DELIMITER and no leading
				// delimiter: files a.jar and b.jar give the path of a.jar, the delimiter, then the
				// path of b.jar.
				for (File jarFile : jarFiles) {
					if (jarBuffer.length() > 0) {
						jarBuffer.append(DataStoreProperties.JAR_DELIMITER);
						jarBuffer.append(jarFile.getAbsolutePath());
					} else {
						jarBuffer.append(jarFile.getAbsolutePath());
					}
				}
			}

		} catch (SQLException e) {
			// Each failure type is logged with vendor and version, and the method then returns the
			// paths joined so far, often the empty string.
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to download JDBC Driver for " + vendor + " "
							+ version, e);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to download JDBC Driver for " + vendor + " "
							+ version, e);
		} catch (MissingDriverJarException e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to download JDBC Driver for " + vendor + " "
							+ version, e);
		} catch (UnsupportedVendorVersionException e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir.model",
					"Error to download JDBC Driver for " + vendor + " "
							+ version, e);
		}

		return jarBuffer.toString();
	}

	/**
	 * Get JDBCDrivers by vendor and version.
	 * 
	 * @param vendor
	 *            The vendor
	 * @param version
	 *            the version
	 * @throws SQLException
	 * @throws IOException
	 * @throws UnsupportedVendorVersionException
	 * @throws IllegalArgumentException
	 *             If 'vendor' or 'version' is null
	 */
	public static List<JDBCDriver> getJDBCDriversByVendorVersion(
			String vendor, String version) throws SQLException, IOException,
			UnsupportedVendorVersionException {
		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}

		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		// With no DataStoreService an empty list is returned, so callers cannot tell "no service"
		// from "no drivers".
		if (dataStoreService != null) {
			return dataStoreService.getDriverJars(vendor, version);
		}
		return new ArrayList<JDBCDriver>();
	}

	/**
	 * Creates a model entity for a datastore with the given dbalias
	 * 
	 * @param directoryEntityService
	 * @param dataStoreAliasName
	 * @param dataStoreTypes
	 * @return
	 * @throws SQLException
	 */
	public static DatastoreModelEntity getDatastoreModelEntity(
			DesignDirectoryEntityService directoryEntityService,
			String dataStoreAliasName, DataStoreType... dataStoreTypes)
			throws SQLException {
		DatastoreModelEntity datastoreModelEntity = null;
		DataStore datastore;
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		// The cache is read under its lock; a hit is returned whatever types were passed in.
		synchronized (relationalDatastoreModelMap) {
			datastoreModelEntity = relationalDatastoreModelMap
					.get(dataStoreAliasName);
		}
		if (datastoreModelEntity == null && dataStoreTypes != null) {
			// Types are tried in the order given and the first datastore found wins; an
			// IOException while building it is logged and the next type is tried.
			for (DataStoreType dataStoreType : dataStoreTypes) {
				boolean isDsAlias = DataStoreType.isDsAlias(dataStoreType);
				datastore = dataStoreService.getDataStoreByTypeAndName(
						dataStoreType, dataStoreAliasName);
				if (datastore != null) {
					try {
						datastoreModelEntity = createDataStoreModelEntity(
								directoryEntityService, datastore);

						// Only DS-alias types are cached, so entities built for other types are
						// rebuilt on every call.
						if (isDsAlias) {
							synchronized (relationalDatastoreModelMap) {
								relationalDatastoreModelMap.put(
										dataStoreAliasName,
										datastoreModelEntity);
							}
						}
						return datastoreModelEntity;
					} catch (IOException e) {
						DesignDirectoryPlugin.getDefault().logException(e);
					}
				}

			}
		}

		// Null when no type matched or every build failed.
		return datastoreModelEntity;
	}

	/**
	 * get a datastore model for a DBAlias by checking the model map first and
	 * looking in the database after that.
	 * 
	 * @param dataStoreAliasName
	 * @return datastore model entity (aka: dbalias model entity)
	 * @throws SQLException
	 */
	public static DatastoreModelEntity getDBAliasModelEntity(
			DesignDirectoryEntityService directoryEntityService,
			String dataStoreAliasName) throws SQLException {
		// DS_ALIAS is tried before DS_ALIAS_AND_DIRECTORY, so a name present under both types
		// resolves to the DS_ALIAS datastore.
		DataStoreType[] dataStoreTypes = new DataStoreType[] {
				DataStoreType.DS_ALIAS,
				DataStoreType.DS_ALIAS_AND_DIRECTORY };
		return getDatastoreModelEntity(directoryEntityService,
				dataStoreAliasName, dataStoreTypes);
	}

	/**
	 * Exposes the private factory unchanged, without touching the cache.
	 */
	public static DatastoreModelEntity createDataStoreModelEntityForJunit(
			DesignDirectoryEntityService directoryEntityService,
			DataStore datastore) throws SQLException, IOException {
		// this is for junit test only
		return createDataStoreModelEntity(directoryEntityService, datastore);
	}

	private static DatastoreModelEntity createDataStoreModelEntity(
			DesignDirectoryEntityService directoryEntityService,
			DataStore datastore) throws SQLException, IOException {
		if (datastore != null) {
			DataStoreService datastoreService = DesignDirectoryPlugin
					.getDefault().getDataStoreService();
			if (datastoreService != null) {
				// The service reads connection details from the datastore, the password is
				// decrypted in place, and the entity takes the datastore's own type; null when the
				// datastore or service is missing.
				ConnectionInformation connectionInformation = datastoreService
						.getConnectionInformation(datastore);
				decryptPassword(connectionInformation);
				DatastoreModelEntity datastoreModelEntity = new DatastoreModelEntity(
						connectionInformation, datastore,
						directoryEntityService, datastore.getDataStoreType());
				return datastoreModelEntity;
			}
		}
		return null;
	}

	/**
	 * Decrypt the given connectionInformation.
	 * 
	 * If the optim password util wasn't initialized then the password util
	 * would throw an IllegalStateException. We catch and log this in our plugin
	 * (it's the equivalent of the e.printStackTrace() without the App Error
	 * dialog) and just return the connection information.
	 * 
	 * @param connectionInformation
	 */
	public static void decryptPassword(ConnectionInformation connectionInformation) {
		// Works in place on the given object; when the registry decryption raises
		// IllegalStateException the message is logged and the password keeps its previous value.
		if (connectionInformation != null) {
			try {
				String decryptedPassword = OptimRegistryQueryManager
					.getInstance().decryptPassword(
							connectionInformation.getPassword());
				connectionInformation.setPassword(decryptedPassword);
			} catch (IllegalStateException e) {
				DesignDirectoryPlugin.getDefault().logMessage(e.getMessage());
			}
		}
	}

	/**
	 * Encrypt the given connectionInformation.
	 * 
	 * @param connectionInformation
	 */
	public static void encryptPassword(
			ConnectionInformation connectionInformation) {
		// Unlike decryptPassword, a null argument is rejected; the password is replaced in place
		// with its encrypted form.
		if (connectionInformation == null) {
			throw new IllegalArgumentException(
					"DatastoreModelEntity.encryptPassword: Argument connectionInformation cannot be null.");
		}

		String encryptedPassword = OptimRegistryQueryManager.getInstance()
				.encryptPassword(connectionInformation.getPassword());
		connectionInformation.setPassword(encryptedPassword);
	}

	/**
	 * Returns the model entities of all valid DB alias data stores
	 * 
	 * @param directoryEntityService
	 * @return
	 * @throws SQLException
	 */
	public static List<DatastoreModelEntity> getAllDataStoreModelEntitiesForDBAlias(
			DesignDirectoryEntityService directoryEntityService)
			throws SQLException {
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		// Only valid datastores of the two DB-alias types are considered.
		List<DataStore> datastores = dataStoreService
				.getValidDataStoresByType(new DataStoreType[] {
						DataStoreType.DS_ALIAS,
						DataStoreType.DS_ALIAS_AND_DIRECTORY });

		List<DatastoreModelEntity> modelsList = new ArrayList<DatastoreModelEntity>(
				datastores.size());

		// An empty cache triggers a bulk load, which fills the cache and returns its contents; a
		// non-empty result is returned straight away.
		if (relationalDatastoreModelMap.isEmpty()) {
			modelsList = loadDataStoreModelEntities(directoryEntityService,
					dataStoreService, datastores);
		}

		// Otherwise the cache is reconciled against the current datastore list, as long as that
		// list is non-empty.
		if (modelsList.isEmpty() && datastores != null && !datastores.isEmpty()) {

			List<String> datastoreNames = new ArrayList<String>();

			// Starts with every cached name; names still present in the datastore list are removed
			// below, so what remains is cached names that no longer exist.
			datastoreNames.addAll(relationalDatastoreModelMap.keySet());

			for (DataStore datastore : datastores) {	
				DatastoreModelEntity datastoreModelEntity = relationalDatastoreModelMap
						.get(datastore.getName());
				// An entry is rebuilt when it is missing or has no design entity or directory
				// content; others are reused. Example: cache {A, B} and datastores {A, C} builds
				// C, keeps A, then drops B.
				if (datastoreModelEntity == null
						|| datastoreModelEntity.getDesignDirectoryEntity() == null
						|| datastoreModelEntity.getDesignDirectoryEntity()
								.getDirectoryContent() == null) {
					try{
						datastoreModelEntity = createDataStoreModelEntity(directoryEntityService, datastore);
						 relationalDatastoreModelMap.put(datastore.getName(), datastoreModelEntity);
					}catch(IOException e){
						 DesignDirectoryPlugin.getDefault().logException(e);
					}
				}
				datastoreNames.remove(datastore.getName());
			}

			// Cached entries whose datastores are gone are evicted so they are not returned.
			if (datastoreNames.size() > 0) {
				for (String deletedDatastreName : datastoreNames) {
					relationalDatastoreModelMap.remove(deletedDatastreName);
				}
			}

			modelsList.addAll(relationalDatastoreModelMap.values());

			return modelsList;
		}

		// Reached when the datastore list is null or empty after an empty bulk load; an empty list
		// results.
		return modelsList;
	}

	public static List<DatastoreModelEntity> loadDataStoreModelEntities(
			DesignDirectoryEntityService directoryEntityService,
			DataStoreService datastoreService, List<DataStore> datastores) {
		List<DatastoreModelEntity> modelsList = new ArrayList<DatastoreModelEntity>(
				datastores.size());

		if (datastoreService != null && datastores != null
				&& !datastores.isEmpty()) {
			try {
				
				// Content for all datastores is loaded in one service call, and PSTDBA information
				// for every alias is fetched once as a map keyed by datastore name, instead of
				// querying per datastore.
				datastoreService.updateDataStoresWithContent(datastores);	
				Map<String,Object> pstdbaInfoByName = datastoreService.getAllPSTDBAInformation();
				for (DataStore datastore : datastores) {
					JSONDirectoryContent content = datastore
							.getDirectoryContent();
					// Datastores without JSON content are skipped and left out of the cache.
					if (content == null) {
						continue;
					}
					DataStoreAlias dataStoreAlias = JSONHelper.fromJson(
							new ByteArrayInputStream(content
									.getContent()), DataStoreAlias.class);
					ConnectionInformation connectionInformation = new ConnectionInformation(
							dataStoreAlias);
					// Connection details come from the stored JSON, with the password decrypted in
					// place before use.
					decryptPassword(connectionInformation);
					// When a DB alias row exists, its description, connect string and qualifier
					// overwrite the JSON values; entries are either DbAlias2 or DbAlias3, and
					// every non-DbAlias2 value is cast to DbAlias3.
					if(pstdbaInfoByName.containsKey(datastore.getName())){
						Object obj = pstdbaInfoByName.get(datastore.getName());
						if(obj instanceof DbAlias2){
							DbAlias2 dbAlias2 = (DbAlias2)obj;
							connectionInformation.setDescription(dbAlias2.getDescription());
							connectionInformation.getNativeConnectionInformation().setConnectString(dbAlias2.getConnectString());
							connectionInformation.getNativeConnectionInformation().setQualifier(dbAlias2.getQualifier());
						}else{
							DbAlias3 dbAlias3 = (DbAlias3)obj;
							connectionInformation.setDescription(dbAlias3.getDescription());
							connectionInformation.getNativeConnectionInformation().setConnectString(dbAlias3.getConnectString());
							connectionInformation.getNativeConnectionInformation().setQualifier(dbAlias3.getQualifier());
						}					
					}
					DatastoreModelEntity datastoreModelEntity = new DatastoreModelEntity(
							connectionInformation, datastore,
							directoryEntityService, datastore.getDataStoreType());
					// A datastore with no DB alias row is flagged, and isCompleted then reports it
					// as incomplete until a later check finds the row.
					if(!pstdbaInfoByName.containsKey(datastore.getName())){
						datastoreModelEntity.setMissingDBAliasInOptimDirectory(true);
					}
					
					relationalDatastoreModelMap.put(datastore.getName(),
							datastoreModelEntity);

				}
				pstdbaInfoByName.clear();
			} catch (SQLException e) {
				// Directory errors are printed and the method still returns whatever the cache
				// holds.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Returns every cached entity, not only those built in this call.
		modelsList.addAll(relationalDatastoreModelMap.values());

		return modelsList;
	}

	/**
	 * Returns the model entities of all valid DB alias data stores
	 * 
	 * @param directoryEntityService
	 * @return
	 * @throws SQLException
	 */
	public static List<DatastoreModelEntity> getAllDataStoreModelEntities(
			DesignDirectoryEntityService directoryEntityService)
			throws SQLException {
		// Same result as getAllDataStoreModelEntitiesForDBAlias; only DB-alias datastores are
		// returned.
		return getAllDataStoreModelEntitiesForDBAlias(directoryEntityService);
	}

	/**
	 * Creates a new datastore design entry in the directory from the given
	 * data store policy binding
	 * 
	 * @param directoryEntityService
	 *            The directory persistence service
	 * @param dataStorePolicy
	 *            The data store policy binding that provides the content of the
	 *            datastore entry
	 * @param dataStoreType
	 *            The data store type, DS_ALIAS if null
	 * @return the newly created data store design entity
	 */
	public static DataStore createDataStore(
			DesignDirectoryEntityService directoryEntityService,
			PolicyBinding dataStorePolicy, DataStoreType dataStoreType)
			throws SQLException, IOException, CoreException {

		if (dataStorePolicy == null) {
			throw new IllegalArgumentException(
					"'dataStorePolicy' can not be null.");
		}
		// A null type defaults to DS_ALIAS, matching findOrCreateDataStore.
		if (dataStoreType == null) {
			dataStoreType = DataStoreType.DS_ALIAS;
		}
		DataStore dataStore = directoryEntityService
				.createAbstractEntity(DataStore.class);
		dataStore.setName(dataStorePolicy.getName());
		dataStore.setType(dataStoreType.getLiteral());
		// Connection details are read from a deep EMF copy of the binding, so the caller's binding
		// object is not shared with this method's processing.
		PolicyBinding dataStorePolicyCopy = EcoreUtil
				.copy(dataStorePolicy);

		ConnectionInformation connectionInfo = DatastoreModelEntity
				.createConnectionInformationPolicyBinding(dataStorePolicyCopy);
		if (connectionInfo != null) {
			dataStore.setVendor(connectionInfo.getVendor());
			dataStore.setVendorVersion(connectionInfo.getVersion());
			// A datastore missing JDBC properties is stored with status MISSING_DEPENDENT_OBJECT,
			// otherwise READY_TO_RUN, the same rule createNewDesignDirectoryEntity applies.
			if (connectionInfo.isMissingJDBCProperties()) {
				dataStore.setStatus(ObjectState.MISSING_DEPENDENT_OBJECT
						.getLiteral());
			} else {
				dataStore.setStatus(ObjectState.READY_TO_RUN.getLiteral());
			}
			dataStore.setDirectoryContent(createJSONFromConnectionInformaiton(connectionInfo));
		}
		// The row is inserted with JSON content built from the connection information, so later
		// loads can parse it back with createConnectionInformationFromJSON.
		directoryEntityService.insertDirectoryEntity(dataStore);

		return dataStore;
	}

	/**
	 * Insert or update a set of JDBC drivers into the local database
	 * 
	 * @param vendor
	 *            The vendor
	 * @param version
	 *            The vendor version
	 * @param jarFilePaths
	 *            The list of JDBC driver paths
	 * @throws SQLException
	 * @throws IOException
	 *             If one or more of the elements in 'jarFilePaths' does not
	 *             exist
	 * @throws CoreException
	 * @throws UnsupportedVendorVersionException
	 * @throws IllegalArgumentException
	 *             If 'vendor', 'version' or 'jarFilePaths' is null
	 */
	public static void insertOrUpdateJDBCDrivers(String vendor, String version,
			List<String> jarFilePaths) throws SQLException, IOException,
			CoreException, UnsupportedVendorVersionException {
		// All three arguments are required.
		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}
		if (jarFilePaths == null) {
			throw new IllegalArgumentException(
					"'jarFilePaths' can not be null.");
		}

		DataStoreService datastoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		if (datastoreService != null) {
			List<File> newJdbcDrivers = new ArrayList<File>();
			File jarFileObj;
			// Every path is checked before anything is uploaded, so one missing file raises
			// IOException and nothing is uploaded.
			for (String jarFilePath : jarFilePaths) {
				jarFileObj = new File(jarFilePath);
				if (!jarFileObj.exists()) {
					throw new IOException(new StringBuilder(
							"File does not exist for ").append(jarFilePath)
							.toString());
				}
				newJdbcDrivers.add(jarFileObj);
			}
			// Upload happens only when there are files and a DataStoreService exists; otherwise
			// the call does nothing.
			if (!newJdbcDrivers.isEmpty()) {
				datastoreService.uploadDriverJars(vendor, version,
						newJdbcDrivers);
			}
		}
	}

	public static int getDataType(Attribute attribute) {
		// Missing or empty DATA_TYPE gives Types.OTHER, which the character checks count as
		// variable-width character; OPAQUE_DATA_TYPE gives Types.SQLXML; any other text is parsed,
		// so "12" gives 12 (Types.VARCHAR) and non-numeric text throws NumberFormatException.
		String dataTypeValue = AnnotationHelper.getAnnotation(attribute, "DATA_TYPE");
		if (dataTypeValue == null || dataTypeValue.isEmpty()) {
			return Types.OTHER;
		} else if (dataTypeValue.equals(OPAQUE_DATA_TYPE)) {
			return Types.SQLXML;
		} else {
			return Integer.parseInt(dataTypeValue);
		}
	}

	/**
	 * is Attribute used in a declaration statement a numeric type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeNumeric(Attribute attribute) {
		int dataType = getDataType(attribute);
		// Accepts both integer and fractional numeric types.
		return isDataTypeNumeric(dataType, false);
	}

	/**
	 * is Attribute used in a declaration statement an integer type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeInteger(Attribute attribute) {
		int dataType = getDataType(attribute);
		// Accepts only the integer types, so DECIMAL or DOUBLE attributes return false.
		return isDataTypeNumeric(dataType, true);
	}

	/**
	 * 
	 * @param dataType
	 * @param isInteger
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeNumeric(int dataType, boolean isInteger) {
		boolean isNumeric;

		// Integer codes always count as numeric; decimal and floating codes count only when
		// isInteger is false, so DECIMAL with isInteger true gives false.
		switch (dataType) {
		case Types.BIGINT:
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
			isNumeric = true;
			break;

		case Types.DECIMAL:
		case Types.NUMERIC:
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
			isNumeric = !isInteger;
			break;

		default:
			isNumeric = false;
			break;
		}

		return isNumeric;
	}

	/**
	 * is Attribute used in a declaration statement a binary type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeBinary(Attribute attribute) {
		int dataType = getDataType(attribute);
		return isDataTypeBinary(dataType);
	}

	/**
	 * 
	 * @param dataType
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeBinary(int dataType) {
		boolean isBinary;

		// BINARY, VARBINARY, LONGVARBINARY and BLOB; other binary-like codes are not included.
		switch (dataType) {
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			isBinary = true;
			break;

		default:
			isBinary = false;
			break;
		}

		return isBinary;
	}

	/**
	 * is Attribute used in a declaration statement a boolean type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeBoolean(Attribute attribute) {
		int dataType = getDataType(attribute);
		return isDataTypeBoolean(dataType);
	}

	/**
	 * 
	 * @param dataType
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeBoolean(int dataType) {
		boolean isBoolean;

		// Both BIT and BOOLEAN count as boolean.
		switch (dataType) {
		case Types.BIT:
		case Types.BOOLEAN:
			isBoolean = true;
			break;

		default:
			isBoolean = false;
			break;
		}

		return isBoolean;
	}

	/**
	 * is Attribute used in a declaration statement a timestamp type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeDatetime(Attribute attribute) {
		int dataType = getDataType(attribute);
		return isDataTypeDatetime(dataType);
	}

	/**
	 * 
	 * @param dataType
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeDatetime(int dataType) {
		boolean isDatetime;

		// Only plain TIMESTAMP counts; DATE and TIME have their own checks.
		switch (dataType) {
		case Types.TIMESTAMP:
			isDatetime = true;
			break;

		default:
			isDatetime = false;
			break;
		}

		return isDatetime;
	}

	/**
	 * is Attribute used in a declaration statement a date type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeDate(Attribute attribute) {
		int dataType = getDataType(attribute);
		return isDataTypeDate(dataType);
	}

	/**
	 * 
	 * @param dataType
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeDate(int dataType) {
		boolean isDate;

		switch (dataType) {
		case Types.DATE:
			isDate = true;
			break;

		default:
			isDate = false;
			break;
		}

		return isDate;
	}

	/**
	 * is Attribute used in a declaration statement a time type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeTime(Attribute attribute) {
		int dataType = getDataType(attribute);
		return isDataTypeTime(dataType);
	}

	/**
	 * 
	 * @param dataType
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeTime(int dataType) {
		boolean isTime;

		switch (dataType) {
		case Types.TIME:
			isTime = true;
			break;

		default:
			isTime = false;
			break;
		}

		return isTime;
	}

	/**
	 * is Attribute used in a declaration statement a nullable type
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isAttributeNullable(Attribute attribute) {
		boolean isNullable;

		// Only the annotation text "1" counts as nullable; a missing annotation, "0" or any other
		// value gives false.
		String dataTypeValue = AnnotationHelper.getAnnotation(attribute, "NULLABLE");
		if (dataTypeValue == null || dataTypeValue.isEmpty()
				|| !dataTypeValue.equals("1")) {
			isNullable = false;
		} else {
			isNullable = true;
		}

		return isNullable;
	}

	/**
	 * Can the source attribute be converted to the target attribute
	 * 
	 * @param sourceAttribute
	 * @param targetAttribute
	 * @param sourceIsUtf8OrMultibyte
	 * @param targetIsUtf8OrMultibyte
	 * @return
	 */
	public static boolean isAttributeMapping(Attribute sourceAttribute,
			Attribute targetAttribute, boolean sourceIsUtf8OrMultibyte,
			boolean targetIsUtf8OrMultibyte) {
		boolean supportedAttributeMapping;

		// The decision is keyed on the target category, checked in order: character, numeric,
		// binary, boolean, timestamp, date, time; the first category the target belongs to
		// decides, and any other target is rejected.
		int sourceDataType = getDataType(sourceAttribute);
		int targetDataType = getDataType(targetAttribute);

		// A character target accepts character, numeric and date/time sources; a binary source
		// only when the target is a character type allowed to hold binary and the target is not
		// UTF-8 or multibyte. Example: BLOB to VARCHAR in a single-byte target is allowed, but
		// BLOB to NCHAR is not.
		if (isDataTypeCharacter(targetDataType, true, true)) {
			if (isDataTypeCharacter(sourceDataType, true, true)
					|| isDataTypeNumeric(sourceDataType, false)
					|| isDataTypeDatetime(sourceDataType)
					|| isDataTypeDate(sourceDataType)
					|| isDataTypeTime(sourceDataType)
					|| (isDataTypeBinary(sourceDataType) && (isDataTypeCharacterMapBinary(
							targetDataType, targetIsUtf8OrMultibyte)))) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeNumeric(targetDataType, false)) {
			// Numeric targets take character and numeric sources, and binary sources except BLOB
			// and LONGVARBINARY: VARBINARY to INTEGER is allowed, BLOB to INTEGER is not.
			if (isDataTypeCharacter(sourceDataType, true, true)
					|| isDataTypeNumeric(sourceDataType, false)
					|| (isDataTypeBinary(sourceDataType)
							&& (sourceDataType != Types.BLOB) && (sourceDataType != Types.LONGVARBINARY))) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeBinary(targetDataType)) {
			// Binary targets take any binary source, numeric sources unless the target is BLOB or
			// LONGVARBINARY, and character sources that may map to binary in a non-multibyte
			// source: INTEGER to VARBINARY is allowed, INTEGER to BLOB is not.
			if (((isDataTypeNumeric(sourceDataType, false))
					&& (targetDataType != Types.BLOB) && (targetDataType != Types.LONGVARBINARY))
					|| isDataTypeBinary(sourceDataType)
					|| (isDataTypeCharacterMapBinary(sourceDataType,
							sourceIsUtf8OrMultibyte))) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeBoolean(targetDataType)) {
			// Boolean targets accept character, numeric, binary and boolean sources, but no date
			// or time source.
			if (isDataTypeCharacter(sourceDataType, true, true)
					|| isDataTypeNumeric(sourceDataType, false)
					|| isDataTypeBinary(sourceDataType)
					|| isDataTypeBoolean(sourceDataType)) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeDatetime(targetDataType)) {
			// A timestamp target accepts any date/time source; a date target accepts timestamp or
			// date; a time target accepts timestamp or time, so TIME to DATE is rejected.
			if (isDataTypeDatetime(sourceDataType)
					|| isDataTypeDate(sourceDataType)
					|| isDataTypeTime(sourceDataType)) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeDate(targetDataType)) {
			if (isDataTypeDatetime(sourceDataType)
					|| isDataTypeDate(sourceDataType)) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else if (isDataTypeTime(targetDataType)) {
			if (isDataTypeDatetime(sourceDataType)
					|| isDataTypeTime(sourceDataType)) {
				supportedAttributeMapping = true;
			} else {
				supportedAttributeMapping = false;
			}
		} else {
			supportedAttributeMapping = false;
		}

		return supportedAttributeMapping;
	}

	/**
	 * 
	 * @param attribute
	 * @return
	 * @see java.sql.Types
	 */
	public static boolean isAttributeCharacter(Attribute attribute) {
		// Both fixed and variable widths count.
		return isAttributeCharacter(attribute, true, true);
	}

	/**
	 * 
	 * @param attribute
	 * @return
	 * @see java.sql.Types
	 */
	public static boolean isAttributeFixedLengthCharacter(Attribute attribute) {
		// CHAR and NCHAR only.
		return isAttributeCharacter(attribute, true, false);
	}

	/**
	 * 
	 * @param attribute
	 * @return
	 * @see java.sql.Types
	 */
	public static boolean isAttributeVariableLengthCharacter(Attribute attribute) {
		// VARCHAR-like, LOB, SQLXML and OTHER codes.
		return isAttributeCharacter(attribute, false, true);
	}

	/**
	 * Get JDBCDrivers by vendor, version, and file.
	 * 
	 * @param vendor
	 *            The vendor
	 * @param version
	 *            the version
	 * @param file
	 *            name of jar file
	 * @throws SQLException
	 * @throws IOException
	 * @throws UnsupportedVendorVersionException
	 * @throws IllegalArgumentException
	 *             If 'vendor', 'version', or 'file' is null
	 */
	public static JDBCDriver getJDBCDriversByVendorVersionFile(
			DesignDirectoryEntityService persistenceManager, String vendor,
			String version, String file) throws SQLException, IOException,
			UnsupportedVendorVersionException {
		// All three names are required; null comes back only when there is no DataStoreService.
		if (vendor == null) {
			throw new IllegalArgumentException("'vendor' can not be null.");
		}
		if (version == null) {
			throw new IllegalArgumentException("'version' can not be null.");
		}
		if (file == null) {
			throw new IllegalArgumentException("'file' can not be null.");
		}

		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault()
				.getDataStoreService();
		if (dataStoreService != null) {
			return dataStoreService.getDriverJar(vendor, version, file);
		}

		return null;
	}

	/**
	 * is a given optim entity in a UTF-8 or multibyte database
	 * 
	 * @param persistenceManager
	 * @param threePartName
	 * @return
	 * @throws SQLException
	 */
	public static boolean isUtf8OrMultibyte(
			DesignDirectoryEntityService persistenceManager,
			String threePartName) throws SQLException {
		boolean utf8OrMultibyte = false;

		if (threePartName != null) {
			// The DB alias is the first of the three name parts, so "DS1.SALES.ORDERS" looks up
			// DS1 through the cache or the directory; no entity means false.
			DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity
					.getDBAliasModelEntity(persistenceManager,
							getDBAliasNameFromThreePartName(threePartName));

			if (datastoreModelEntity != null) {
				String vendorName = datastoreModelEntity.getVendorName();
				// Datastores under the SQL_SERVER, HIVE and POSTGRES vendor profiles always give
				// false; for other vendors the native character set decides, with UNICODE or
				// MULTIBYTE giving true.
				if (!VendorProfile.SQL_SERVER.getVendorName().equals(
						vendorName)
						&& !VendorProfile.HIVE.getVendorName().equals(vendorName)
						&& !VendorProfile.POSTGRES.getVendorName().equals(
								vendorName)) {
					CharacterSetType characterSetType = datastoreModelEntity
							.getCharSet();
					if (characterSetType.equals(CharacterSetType.UNICODE)
							|| characterSetType
									.equals(CharacterSetType.MULTIBYTE)) {
						utf8OrMultibyte = true;
					}
				}
			}
		}

		return utf8OrMultibyte;
	}

	/**
	 * Is character map field to a binary field allowed
	 * 
	 * @param attribute
	 * @return
	 */
	public static boolean isCharacterMapBinaryAllowed(Attribute attribute,
			boolean isUtf8OrMultibyte) {
		int dataType = getDataType(attribute);
		// Reads the attribute's type code and applies the same rule used by isAttributeMapping.
		return isDataTypeCharacterMapBinary(dataType, isUtf8OrMultibyte);
	}

	/**
	 * Is character map field to a binary field allowed
	 * 
	 * @param dataType
	 * @return
	 */
	private static boolean isDataTypeCharacterMapBinary(int dataType,
			boolean isUtf8OrMultibyte) {
		boolean characterMapBinaryAllowed;

		// In a UTF-8 or multibyte database no character type may map to binary; otherwise only
		// CHAR, CLOB, VARCHAR, LONGVARCHAR and LONGNVARCHAR may, so NCHAR and NVARCHAR never do.
		if (!isUtf8OrMultibyte) {
			switch (dataType) {
			case Types.CHAR:
			case Types.CLOB:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.LONGNVARCHAR:
				// means the character field is char, varchar, longvarchar or
				// clob and map to binary field
				characterMapBinaryAllowed = true;
				break;

			default:
				characterMapBinaryAllowed = false;
				break;
			}
		} else {
			characterMapBinaryAllowed = false;
		}

		return characterMapBinaryAllowed;
	}

	/**
	 * 
	 * @param attribute
	 * @param includeFixedWidth
	 * @param includeVariableWidth
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isAttributeCharacter(Attribute attribute,
			boolean includeFixedWidth, boolean includeVariableWidth) {
		boolean isCharacter;

		String dataTypeValue = AnnotationHelper.getAnnotation(attribute, "DATA_TYPE");
		// Unlike getDataType, a missing annotation gives false here instead of Types.OTHER, and
		// the text is parsed directly without the OPAQUE_DATA_TYPE mapping.
		if (dataTypeValue == null || dataTypeValue.isEmpty()) {
			isCharacter = false;
		} else {
			int dataType = Integer.parseInt(dataTypeValue);
			isCharacter = isDataTypeCharacter(dataType, includeFixedWidth,
					includeVariableWidth);
		}

		return isCharacter;
	}

	/**
	 * 
	 * @param dataType
	 * @param includeFixedWidth
	 * @param includeVariableWidth
	 * @return
	 * @see java.sql.Types
	 */
	private static boolean isDataTypeCharacter(int dataType,
			boolean includeFixedWidth, boolean includeVariableWidth) {
		boolean isCharacter;

		// Fixed-width codes answer includeFixedWidth and variable-width codes answer
		// includeVariableWidth: CHAR with (false, true) gives false, VARCHAR with (false, true)
		// gives true; anything else is never character.
		switch (dataType) {
		case Types.CHAR:
		case Types.NCHAR:
			isCharacter = includeFixedWidth;
			break;

		case Types.VARCHAR:
		case Types.NVARCHAR:
		case Types.LONGVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.SQLXML:
		case Types.CLOB:
		case Types.NCLOB:
		case Types.OTHER:
			isCharacter = includeVariableWidth;
			break;

		default:
			isCharacter = false;
			break;
		}

		return isCharacter;
	}

	/**
	 * Does the attribute data type need a size parameter.
	 * 
	 * @param attribute
	 * @return true if the attribute data type need a size parameter
	 */
	private static boolean shouldAttributeDisplaySize(Attribute attribute) {
		String dataTypeValue = AnnotationHelper.getAnnotation(attribute, "DATA_TYPE");
		if (dataTypeValue == null || dataTypeValue.isEmpty()) {
			return false;
		} else {
			// The listed codes print with a single size; DECIMAL and DOUBLE are absent here
			// because they take size and scale from the next check.
			int dataType = Integer.parseInt(dataTypeValue);
			switch (dataType) {
			case Types.INTEGER:
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.BIGINT:
			case Types.NUMERIC:
			case Types.CHAR:
			case Types.NCHAR:
			case Types.VARCHAR:
			case Types.NVARCHAR:
			case Types.VARBINARY:
			case Types.LONGNVARCHAR:
			case Types.OTHER:
				return true;
			default:
				return false;
			}
		}
	}

	/**
	 * Does the attribute data type need a size and decimal precision parameter
	 * 
	 * @param attribute
	 * @return true if the attribute data type needs a size and decimal
	 *         precision parameter
	 */
	private static boolean shouldAttributeDisplaySizeAndDecimal(
			Attribute attribute) {

		String dataTypeValue = AnnotationHelper.getAnnotation(attribute, "DATA_TYPE");
		String dataTypeDecimalDigits = AnnotationHelper.getAnnotation(attribute,
				"DECIMAL_DIGITS");

		if (dataTypeValue == null || dataTypeValue.isEmpty()) {
			return false;
		} else {
			int dataType = Integer.parseInt(dataTypeValue);
			// Only DOUBLE and DECIMAL take size and scale; a missing DECIMAL_DIGITS still counts,
			// while DEFAULT_NO_SCALE_VALUE turns it off. Example: DECIMAL with digits "2" gives
			// true, with "-127" false.
			switch (dataType) {
			case Types.DOUBLE:
			case Types.DECIMAL:
				if (dataTypeDecimalDigits == null
						|| dataTypeDecimalDigits.isEmpty()) {
					return true;
				}
				return !dataTypeDecimalDigits.equals(DEFAULT_NO_SCALE_VALUE);
			default:
				return false;
			}
		}
	}

	private static OptimEntity getRelationalOptimEntity(
			DesignDirectoryEntityService persistenceManger,
			String dataStoreName, String schemaName, String optimEntityName)
			throws SQLException, IOException {
		// Resolves the datastore entity through the DB-alias cache first; an unknown datastore
		// gives null before any entity query is made.
		DatastoreModelEntity datastoreModelEntity = getDBAliasModelEntity(
				persistenceManger, dataStoreName);
		if (datastoreModelEntity == null) {
			return null;
		}
		return datastoreModelEntity.getOptimEntity(schemaName,
				optimEntityName);
	}

	/**
	 * Find an existing relation, created one if one is not found
	 * 
	 * @param persistenceManger
	 * @param relationship
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static Relationship findOrCreateRelationship(
			DesignDirectoryEntityService persistenceManger,
			com.ibm.nex.model.oim.distributed.Relationship relationship)
			throws SQLException, IOException {
		Relationship directoryRelationship = null;

		// Find the relationship in the directory for the oim relationship
		try {
			// A lookup by name plus parent and child ids, the same three values createRelationship
			// stores.
			directoryRelationship = persistenceManger
					.queryEntity(Relationship.class,
							"getRelationshipByNameAndParentChildIds",
							new Object[] { relationship.getName(),
									relationship.getParentTableName(),
									relationship.getChildTableName() });

		} catch (SQLException e) {
			// expected to get sql exception because we are searching the
			// directory for a relationship that we think might be there.
		}

		if (directoryRelationship == null) {
			// Have to create it
			directoryRelationship = createRelationship(persistenceManger,
					relationship);
		} else {
			// Store a copy of the relationship as the directory content
			com.ibm.nex.model.oim.distributed.Relationship relationshipCopy = EcoreUtil
					.copy(relationship);
			directoryRelationship
					.setDirectoryContent(new SQLObjectDirectoryContent(
							relationshipCopy));
			persistenceManger.updateDirectoryEntity(directoryRelationship);
			AnnotationHelper.addAnnotation(relationship, "PERSISTENCE_ID",
					directoryRelationship.getId());
		}
		return directoryRelationship;
	}

	public static String removeDelimited(String identifier) {
		// Strips one pair of surrounding double quotes: a quoted My Table becomes My Table; the
		// length check leaves a lone quote character unchanged.
		if (identifier != null && identifier.length() > 1
				&& identifier.startsWith("\"") && identifier.endsWith("\"")) {
			identifier = identifier.substring(1);
			identifier = identifier.substring(0, identifier.length() - 1);
		}

		return identifier;
	}

	private static RawTable getRawTable(String optimEntityId, String schema,
			String datastoreAliasName) {
		RawTable table = null;
		if (optimEntityId != null && !optimEntityId.isEmpty()) {
			// Splits on dots outside quotes, keeping empty parts; fewer than three parts gives
			// null, and parts after the third are ignored.
			String[] entityNameParts = optimEntityId.split(
					"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
			if (entityNameParts != null && entityNameParts.length > 2) {
				String dbAliasName = entityNameParts[0];
				// If the datastore name in entity is empty, use the
				// datastoreAliasName passed in
				if (dbAliasName == null || dbAliasName.isEmpty()) {
					dbAliasName = datastoreAliasName;
				}
				String schemaName = entityNameParts[1];
				// If the schema is not defined or is "*", use the
				// schema passed in
				if (schemaName == null || schemaName.isEmpty()
						|| schemaName.equals("*")) {
					schemaName = schema;
				}
				table = new RawTable(dbAliasName, schemaName, entityNameParts[2]);
			}
		}
		return table;
	}

	/**
	 * 
	 * Find related tables that are parents of given table
	 * 
	 * @param datastoreModel
	 * @param schema
	 * @param table
	 * @return list of RawTable objects for tables that have primary-foreign key
	 *         relationship with given table
	 */
	private static List<RawTable> findParentOnlyRelatedTables(
			DatastoreModelEntity datastoreModel, String schema, String table) {

		// First collect the relationships defined in the directory for the
		// table, then the foreign key relationships in the db

		DatabaseMetaDataQuery databaseMetaData = datastoreModel.getMetaDataQuery();
		// Related parents are gathered in a set so the same parent from several sources is kept
		// once, with RawTable's own equality deciding what counts as the same; optimEntityList
		// records names already found from directory relationships.
		List<RawTable> relatedTables = new ArrayList<RawTable>();
		HashSet<RawTable> relatedTablesSet = new HashSet<RawTable>();

		List<String> optimEntityList = new ArrayList<String>();

		try {
			// Directory LOGICAL relationships for the exact three-part name come first, queried
			// with the flag pair (false, true), the reverse of the child search.
			String optimEntityName = String.format("%s.%s.%s",
					datastoreModel.getDbAliasName(), schema, table);
			// first check for optim relationships. If found then we add them
			// to the set. Then we check if parent relationship is found from
			// db foreign key
			List<Relationship> relationshipEntities = RelationshipModelEntity
					.getRelationships(datastoreModel.getEntityService(),
							optimEntityName, false, true,
							OptimRelationshipType.LOGICAL.getValue());
			if (relationshipEntities != null) {
				for (Relationship relationshipEntity : relationshipEntities) {
					String parentOptimEntityName = relationshipEntity
							.getParentId();
					RawTable parentTable = getRawTable(parentOptimEntityName,
							schema, datastoreModel.getDbAliasName());
					relatedTablesSet.add(parentTable);
					optimEntityList.add(parentTable.getThreePartName());
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							"Unable to locate relationship " + table,
							e);
		}

		try {
			// GENERIC relationships are stored with "*" as the schema, so the query name replaces
			// the schema the same way.
			String optimEntityName = String.format("%s.%s.%s",
					datastoreModel.getDbAliasName(), "*", table);
			// then check for generic relationships
			List<Relationship> relationshipEntities = RelationshipModelEntity
					.getRelationships(datastoreModel.getEntityService(),
							optimEntityName, false, true,
							OptimRelationshipType.GENERIC.getValue());
			if (relationshipEntities != null) {
				for (Relationship relationshipEntity : relationshipEntities) {
					String parentOptimEntityName = relationshipEntity
							.getParentId();
					DirectoryContent<Relationship> directoryContent = null;
					try {
						directoryContent = datastoreModel.getEntityService()
								.queryDirectoryContent(relationshipEntity);
					} catch (IOException e) {
						DesignDirectoryPlugin.getDefault().logException(e);
					}
					if (directoryContent != null) {
						com.ibm.nex.model.oim.distributed.Relationship relationshipModel = (com.ibm.nex.model.oim.distributed.Relationship) directoryContent
								.getContent();
						// The relationship content's base creator id picks the parent schema: when
						// it differs from the requested schema and the parent is in this
						// datastore, the requested schema is used; otherwise the base creator id
						// is used. Content without a base creator id is skipped.
						if (relationshipModel.getBaseCreatorId() != null) {
							RawTable parentTable = null;
							if (!schema.equals(relationshipModel
									.getBaseCreatorId())
									&& datastoreModel
											.getDbAliasName()
											.equals(getDBAliasNameFromThreePartName(parentOptimEntityName))) {
								parentTable = getRawTable(
										parentOptimEntityName, schema,
										datastoreModel.getDbAliasName());
							} else {
								parentTable = getRawTable(
										parentOptimEntityName,
										relationshipModel.getBaseCreatorId(),
										datastoreModel.getDbAliasName());
							}

							relatedTablesSet.add(parentTable);
							optimEntityList.add(parentTable.getThreePartName());
						}
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							"Unable to locate relationship " + table,
							e);
		}

		// Database foreign keys come last and need a working metadata query; without one only
		// directory relationships are returned.
		if (databaseMetaData != null) {

			KeyResultsetWrapper foreignKeyResultsWrapper = databaseMetaData
					.customizedGetForeignKeys(schema, table);
			Map<String, List<String>> importedKeyColumnMap = null;
			if (foreignKeyResultsWrapper != null) {
				importedKeyColumnMap = foreignKeyResultsWrapper
						.getKeyColumnMap();
			}

			// Customised foreign-key lookup is tried first, and the basic lookup only when that
			// gives no key map.
			if (importedKeyColumnMap == null) {
				// Hmm no custom keys attempt to get basic foreign keys
				foreignKeyResultsWrapper = databaseMetaData.getForeignKeys(
						schema, table);
				if (foreignKeyResultsWrapper != null) {
					importedKeyColumnMap = foreignKeyResultsWrapper
							.getKeyColumnMap();
				}
			}

			if (importedKeyColumnMap == null) {
				importedKeyColumnMap = new HashMap<String, List<String>>();
			}

			if (importedKeyColumnMap.size() > 0
					&& foreignKeyResultsWrapper != null) {
				Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap
						.entrySet();
				for (Map.Entry<String, List<String>> entry : entries) {
					String key = entry.getKey();
					String parentTableId = foreignKeyResultsWrapper
							.getParentTableId(key);
					if (parentTableId != null) {
						String[] names = parentTableId.split(
								"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						// Parent ids must be "schema.table"; other shapes are ignored. A parent
						// already found through a directory relationship is not added twice under
						// its database name.
						if (names != null && names.length == 2) {
							RawTable parentTable = new RawTable(
									datastoreModel
											.getDbAliasName(), names[0],
									names[1]);
							if (!optimEntityList.contains(parentTable
									.getThreePartName()))
								relatedTablesSet.add(parentTable);
						}
					}
				}
			}
		}
		relatedTables.addAll(relatedTablesSet);
		return relatedTables;
	}

	private static String getDBAliasNameFromThreePartName(String threePartName) {
		// Splits on dots outside quotes: "DS1.SALES.ORDERS" gives "DS1", while a name with any
		// other number of parts gives null. The argument must not be null.
		String[] objectNameParts = threePartName.split(
				"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
		if (threePartName.endsWith(".")) {
			String[] newObjectNameParts = Arrays.copyOf(objectNameParts,
					objectNameParts.length + 1);
			newObjectNameParts[objectNameParts.length] = "";
			objectNameParts = newObjectNameParts;
		}
		if (objectNameParts != null && objectNameParts.length == 3)
			return objectNameParts[0];
		else
			return null;
	}

	/**
	 * 
	 * Find related tables that are children of given table
	 * 
	 * @param datastoreModel
	 * @param schema
	 * @param table
	 * @return list of RawTable objects for tables that have primary-foreign key
	 *         relationship with given table
	 */
	private static List<RawTable> findChildOnlyRelatedTables(
			DatastoreModelEntity datastoreModel, String schema, String table) {

		// First collect the relationships defined in the directory for the
		// table, then the unique constraint relationships in the db

		DatabaseMetaDataQuery databaseMetaData = datastoreModel.getMetaDataQuery();
		// Mirrors the parent search: directory LOGICAL relationships, then GENERIC ones, then
		// database keys, with one set and the same name list to avoid duplicates.
		List<RawTable> relatedTables = new ArrayList<RawTable>();
		HashSet<RawTable> relatedTablesSet = new HashSet<RawTable>();

		List<String> optimEntityList = new ArrayList<String>();
		try {
			String optimEntityName = String.format("%s.%s.%s",
					datastoreModel.getDbAliasName(), schema,
					table);
			// first check for optim relationships. If found then we add them
			// to the set. Then we check if child relationship is found from
			// db keys
			List<Relationship> relationshipEntities = RelationshipModelEntity
					.getRelationships(datastoreModel.getEntityService(),
							optimEntityName, true, false,
							OptimRelationshipType.LOGICAL.getValue());
			// Child ids of LOGICAL relationships are resolved against this datastore and the
			// requested schema.
			if (relationshipEntities != null) {
				for (Relationship relationshipEntity : relationshipEntities) {
					String childOptimEntityName = relationshipEntity
							.getChildId();
					RawTable childTable = getRawTable(childOptimEntityName,
							schema, datastoreModel.getDbAliasName());
					relatedTablesSet.add(childTable);
					optimEntityList.add(childTable.getThreePartName());
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							"Unable to locate relationship " + table,
							e);
		}

		try {
			String optimEntityName = String.format("%s.%s.%s",
					datastoreModel.getDbAliasName(), "*",
					table);
			// then check for generic relationships
			List<Relationship> relationshipEntities = RelationshipModelEntity
					.getRelationships(datastoreModel.getEntityService(),
							optimEntityName, true, false,
							OptimRelationshipType.GENERIC.getValue());
			if (relationshipEntities != null) {
				for (Relationship relationshipEntity : relationshipEntities) {
					String childOptimEntityName = relationshipEntity
							.getChildId();
					DirectoryContent<Relationship> directoryContent = null;
					try {
						directoryContent = datastoreModel.getEntityService()
								.queryDirectoryContent(relationshipEntity);
					} catch (IOException e) {
						DesignDirectoryPlugin.getDefault().logException(e);
					}
					if (directoryContent != null) {
						com.ibm.nex.model.oim.distributed.Relationship relationshipModel = (com.ibm.nex.model.oim.distributed.Relationship) directoryContent
								.getContent();
						// Same schema choice as the parent search, applied to the child id.
						if (relationshipModel.getBaseCreatorId() != null) {
							RawTable childTable = null;
							if (!schema.equals(relationshipModel
									.getBaseCreatorId())
									&& datastoreModel
											.getDbAliasName()
											.equals(getDBAliasNameFromThreePartName(childOptimEntityName))) {
								childTable = getRawTable(childOptimEntityName,
										schema, datastoreModel.getDbAliasName());
							} else {
								childTable = getRawTable(childOptimEntityName,
										relationshipModel.getBaseCreatorId(),
										datastoreModel.getDbAliasName());
							}
							relatedTablesSet.add(childTable);
							optimEntityList.add(childTable.getThreePartName());
						}
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model",
							"Unable to locate relationship " + table,
							e);
		}

		if (databaseMetaData != null) {
			Map<String, List<String>> exportedKeyColumnMap = null;

			// The database side reads unique constraints whose child table ids point at tables
			// referencing this one; customised lookup first, then the basic one when no key map
			// comes back.
			KeyResultsetWrapper uniqueConstraintKeyResultsWrapper = databaseMetaData
					.customizedGetUniqueConstraints(schema, table);
			if (uniqueConstraintKeyResultsWrapper != null) {
				exportedKeyColumnMap = uniqueConstraintKeyResultsWrapper
						.getKeyColumnMap();
			}

			if (exportedKeyColumnMap == null) {
				// Hmm no custom keys attempt to get basic unique constraint
				// keys
				uniqueConstraintKeyResultsWrapper = databaseMetaData
						.getUniqueConstraints(schema, table);
				if (uniqueConstraintKeyResultsWrapper != null) {
					exportedKeyColumnMap = uniqueConstraintKeyResultsWrapper
							.getKeyColumnMap();
				}
			}

			if (exportedKeyColumnMap == null) {
				exportedKeyColumnMap = new HashMap<String, List<String>>();
			}

			if (exportedKeyColumnMap.size() > 0
					&& uniqueConstraintKeyResultsWrapper != null) {
				Set<Map.Entry<String, List<String>>> entries = exportedKeyColumnMap
						.entrySet();
				for (Map.Entry<String, List<String>> entry : entries) {
					String key = entry.getKey();
					String childTableId = uniqueConstraintKeyResultsWrapper
							.getChildTableId(key);
					if (childTableId != null) {
						String[] names = childTableId.split(
								"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						// Child ids must be "schema.table"; tables already found through directory
						// relationships are skipped.
						if (names != null && names.length == 2) {
							RawTable childTable = new RawTable(
									datastoreModel
											.getDbAliasName(), names[0],
									names[1]);
							if (!optimEntityList.contains(childTable
									.getThreePartName()))
								relatedTablesSet.add(childTable);
						}
					}
				}
			}

		}
		relatedTables.addAll(relatedTablesSet);
		return relatedTables;
	}

	public static String getDelimitedIdentifierCheckString(
			DatastoreModelEntity datastoreModel) throws SQLException {
		// Null unless the database supports mixed-case quoted identifiers, and callers treat null
		// as "never quote".
		String quotedNameMatch = null;
		if (datastoreModel != null) {
			DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModel
					.getMetaDataQuery();
			if (databaseMetaDataQuery != null
					&& databaseMetaDataQuery.getConnection() != null) {
				DatabaseMetaData metaData = databaseMetaDataQuery
						.getConnection().getMetaData();
				if (metaData != null
						&& metaData.supportsMixedCaseQuotedIdentifiers()) {
					// Lower-case storage quotes any name with a character outside lowercase
					// letters, digits and underscore, so Orders is quoted; otherwise only
					// characters outside letters, digits and underscore trigger quoting, so ORDER
					// ID is quoted but ORDERS is not.
					if (metaData.storesLowerCaseIdentifiers()) {
						quotedNameMatch = ".*[^0-9a-z_]+.*";
					} else {
						// default case
						quotedNameMatch = ".*[^0-9A-Za-z_]+.*";
					}
				}
			}
		}
		return quotedNameMatch;
	}

	public static void updateDelimitedAttributeName(
			DesignDirectoryEntityService persistenceManager,
			List<Attribute> attributes, String entityThreePartsName)
			throws SQLException {
		// Needs attributes and a non-empty three-part name; the datastore entity is resolved from
		// that name and its quoting rule is applied to every attribute.
		if (attributes != null && !attributes.isEmpty()
				&& entityThreePartsName != null
				&& !entityThreePartsName.isEmpty()) {
			DatastoreModelEntity datastoreModelEntity = OptimModelEntity
					.getDatastoreModelEntity(persistenceManager,
							entityThreePartsName);
			if (datastoreModelEntity != null) {
				updateDelimitedAttributeName(
						attributes,
						DatastoreModelEntity
								.getDelimitedIdentifierCheckString(datastoreModelEntity));
			}
		}
	}

	public static void updateDelimitedAttributeName(List<Attribute> attributes,
			String delimitedIdentifierCheckString) {
		if (attributes != null && !attributes.isEmpty()
				&& delimitedIdentifierCheckString != null
				&& !delimitedIdentifierCheckString.isEmpty()) {
			// Renames the attributes in place, using updateDelimitedIdentifier for each name.
			for (Attribute attribute : attributes) {
				attribute.setName(updateDelimitedIdentifier(
						attribute.getName(), delimitedIdentifierCheckString));
			}
		}
	}

	public static String updateDelimitedIdentifier(String identifier,
			String delimitedIdentifierCheckString) {
		if (identifier != null && !identifier.isEmpty()
				&& delimitedIdentifierCheckString != null
				&& !delimitedIdentifierCheckString.isEmpty()) {
			// The whole identifier must match the pattern; a match wraps it in double quotes, so
			// order-id becomes "order-id".
			if (identifier.matches(delimitedIdentifierCheckString)) {
				identifier = new StringBuilder("\"").append(identifier)
						.append("\"").toString();
			}
		}
		return identifier;
	}

	/**
	 * Creates a new Optim entity design directory entry in the directory for a
	 * logical optim entity from the operational data store
	 * 
	 * @param entity
	 *            The logical entity from the operational data store
	 * @return the newly created Optim entity design directory entity
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public OptimEntity createOptimEntity(String schemaName, Entity entity)
			throws SQLException, IOException, CoreException {
		// Builds the directory entry under this datastore's name and inserts it at once; a null
		// schema gives null without any directory work.
		if (schemaName != null) {
			OptimModelEntity optimModelEntity = new OptimModelEntity(
					getDesignDirectoryEntity().getName(), schemaName, entity,
					getEntityService());
			optimModelEntity.insert();
			return optimModelEntity.getDesignDirectoryEntity();
		}

		return null;
	}

	/**
	 * Creates a new Optim entity design directory entry in the directory for an
	 * Optim entity in the operational data store
	 * 
	 * @param persistenceManager
	 * @param schemaName
	 *            The schema name of the new entity
	 * @param entityName
	 *            The entity name
	 * @return the new Optim entity
	 * @throws SQLException
	 *             If errors occur
	 * @throws IOException
	 *             If there are errors getting or decrypting the datastore
	 *             connection information
	 * @throws CoreException
	 *             If there are errors converting the datastore policy binding
	 *             into JSON content
	 */
	public OptimEntity createOptimEntity(
			DesignDirectoryEntityService persistenceManager, String schemaName,
			String entityName) throws SQLException, IOException, CoreException {
		// One attempt to get a connection; if that fails the method returns null.
		if (databaseConnection == null) {
			// try once
			getOrCreateConnection();
		}
		if (databaseConnection != null && schemaName != null
				&& entityName != null) {

			if (!databaseConnection.isConnected()) {
				databaseConnection.connect();
			}
			if (databaseConnection.isConnected()) {
				// The builder is given a one-datastore, one-schema, one-table selection: alias
				// DS1, schema SALES and table ORDERS give {DS1: [SALES]} and {"DS1.SALES":
				// [ORDERS]}.
				Map<String, DatabaseConnection> odsConnectionMap = new HashMap<String, DatabaseConnection>();
				Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
				Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();

				List<String> schemas = new ArrayList<String>();
				List<String> tables = new ArrayList<String>();
				odsConnectionMap.put(getDbAliasName(),
						getOrCreateConnection());
				schemas.add(schemaName);
				tables.add(entityName);
				dbAliasToSchemaMap.put(getDbAliasName(), schemas);
				// Schema map keys must be "alias.schema", the same key format addOrUpdateRawModel
				// builds.
				String schemaMapKey = String.format("%s.%s",
						getDbAliasName(), schemaName);
				schemaToTableMap.put(schemaMapKey, tables);

				Package rootPackage = null;
				OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
				ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory
						.createConnectionBasedBuilder();
				connectionBasedLdmBuilder.setName("DEFAULT");
				connectionBasedLdmBuilder
						.setDirectoryEntityServiceManager(DesignDirectoryPlugin
								.getDefault().getEntityServiceManager());
				connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
				connectionBasedLdmBuilder
						.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
				connectionBasedLdmBuilder
						.setSchemaToTableNamesMap(schemaToTableMap);
				connectionBasedLdmBuilder.setReconcileRelationships(null);
				connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
				connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(
						new NullProgressMonitor());

				// The built root's children are datastore-level packages; each is queued as
				// dataStoreModel, stored, then cleared so later calls do not reuse it. Any queued
				// rawModelContent is stored and emptied by the same call.
				rootPackage = connectionBasedLdmBuilder.build();
				List<Package> childern = rootPackage.getChildren();
				for (Package child : childern) {
					setDataStoreModel(child);
					updateInsertModelContent();
					setDataStoreModel(null);
				}
				// The result of updateInsertModelContent is not checked; the final three-part-name
				// lookup tells whether the entity now exists.
				return OptimModelEntity.getOptimEntityByThreePartName(String
						.format("%s.%s.%s", getDbAliasName(),
								schemaName, entityName),
						getEntityService());
			}
		}
		return null;
	}

	/**
	 * Retrieves the logical entity for an Optim entity
	 * 
	 * @param optimEntity
	 *            The Optim entity
	 * @return the logical entity
	 * @throws SQLException
	 *             If errors occur
	 * @throws IOException
	 *             If errors occur creating the SQL statement
	 */
	public Entity getEntity(OptimEntity optimEntity) throws SQLException,
			IOException {
		// The entity's stored content is an SQL object that is cast to a logical Entity.
		SQLObjectDirectoryContent sqlObjectDirectoryContent = getEntityService()
				.queryDirectoryContent(optimEntity);
		return (Entity) sqlObjectDirectoryContent.getContent();
	}

	@Override
	public DataStore createNewDesignDirectoryEntity() throws CoreException {
		// Null when there is no connection information; the base class builds the row, and this
		// method fills it.
		if (getModelEntity() != null) {
			DataStore datastoreEntity = (DataStore) super
					.createNewDesignDirectoryEntity();
			// A missing type is replaced by DS_ALIAS and kept in the field.
			if (type == null) {
				type = DataStoreType.DS_ALIAS;
			}
			datastoreEntity.setType(type.getLiteral());

			ConnectionInformation connectionInfo = getModelEntity();
			try {

				if (connectionInfo != null) {
					datastoreEntity.setName(connectionInfo.getDatastoreName());
					datastoreEntity.setVendor(connectionInfo.getVendor());
					datastoreEntity.setVendorVersion(connectionInfo
							.getVersion());
					// Same status rule as createDataStore: MISSING_DEPENDENT_OBJECT when JDBC
					// properties are missing, READY_TO_RUN otherwise.
					if (connectionInfo.isMissingJDBCProperties()) {
						datastoreEntity
								.setStatus(ObjectState.MISSING_DEPENDENT_OBJECT
										.getLiteral());
					} else {
						datastoreEntity.setStatus(ObjectState.READY_TO_RUN
								.getLiteral());
					}

					datastoreEntity
							.setDirectoryContent(createJSONFromConnectionInformaiton(connectionInfo));

				}
				return datastoreEntity;
			} catch (UnsupportedEncodingException e) {
				DesignDirectoryPlugin.getDefault().logException(e);
				return null;
			}
		}
		return null;
	}

	public DatabaseConnection getOrCreateConnection() {
		// Creates a connection when there is none or it has no JDBC connection; errors are logged
		// and the method carries on.
		if (databaseConnection == null
				|| databaseConnection.getConnection() == null) {
			try {
				createConnection(false);
			} catch (Exception e) {
				DesignDirectoryPlugin.getDefault().logException(e);
			}
		}
		try {
			// isValid(0) tests the JDBC connection without a timeout; an invalid one is
			// disconnected and replaced through createConnection(true).
			if (databaseConnection != null
					&& databaseConnection.getConnection() != null
					&& !databaseConnection.getConnection().isValid(0)) {
				createConnection(true);
			}
		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().logException(e);
		}
		return databaseConnection;
	}

	public void createConnection(boolean recreate)
			throws UnsupportedVendorVersionException, SQLException,
			IOException, MissingDriverJarException, CoreException {
		// Without recreate an existing connection is kept. With recreate the old one is
		// disconnected before a new one is requested.
		if (databaseConnection == null || recreate) {
			if (recreate && databaseConnection != null) {
				databaseConnection.disconnect();
			}
			if (getModelEntity() != null && connectionManager != null) {
				// The manager's connection for this alias is taken first; a new one is created
				// when there is none or when recreate is set. If creation fails, the manager's
				// connection stays in the field, or null if it had none.
				databaseConnection = connectionManager
						.getDatabaseConnection(getDbAliasName());
				if (databaseConnection == null || recreate) {
					try {
						databaseConnection = connectionManager
								.createDatabaseConnection(getModelEntity());
					} catch (Exception e) {
						DesignDirectoryPlugin.getDefault().logException(e);
					}
				}
			}
		}
	}

	public DatabaseConnection getConnectionWhenOptimDirIsSameAsDBAlias() {
		try {
			// Always asks the manager for a new connection and replaces the field; on failure the
			// previous connection is kept.
			databaseConnection = connectionManager
					.createDatabaseConnection(getModelEntity());
		} catch (Exception e) {
			DesignDirectoryPlugin.getDefault().logException(e);
		}
		return databaseConnection;
	}

	public List<String> getRawSchemaNames() {
		
		try {
			List<String> schcemaNames = new ArrayList<String>();
			DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				// The schema name is read from column 1 of each row; null names are skipped. No
				// metadata gives an empty list, while any error gives null.
				SchemaResultsetWrapper wrapper = databaseMetaData.getSchemas();
				if (wrapper != null) {
					while (wrapper.next()) {
						String schema = wrapper.getColumnValue(1);
						if (schema != null)
							schcemaNames.add(schema);
					}
				}
			}
			return schcemaNames;
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
			return null;
		}
	}

	public Map<String, String> getRawSchemas() {

		try {
			List<String> schcemaNames = new ArrayList<String>();
			Map<String, String> schemaMap = new HashMap<String, String>();
			DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				// Maps schema to the catalog in column 2; when a schema appears more than once,
				// the last row's catalog wins.
				SchemaResultsetWrapper wrapper = databaseMetaData.getSchemas();
				if (wrapper != null) {
					while (wrapper.next()) {
						String schema = wrapper.getColumnValue(1);
						String catalog = wrapper.getColumnValue(2);
						if (schema != null){
							schcemaNames.add(schema);
							schemaMap.put(schema, catalog);
						}
							
					}
				}
			}
			return schemaMap;
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
			return null;
		}
	}

	public List<String> getRawTableNames(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		if (tableTypes != null) {
			try {
				List<String> tableNames = new ArrayList<String>();
				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
				if (databaseMetaData != null) {
					// A missing pattern becomes "%", the SQL LIKE wildcard for all names, and
					// surrounding quotes are stripped from schema and pattern before the metadata
					// call.
					if (tableNamePattern == null || tableNamePattern.isEmpty())
						tableNamePattern = "%";
					
					String schemaWithoutQuotes = removeQuotes(schemaName);
					String tableWithoutQuotes = removeQuotes(tableNamePattern);
										
					TableResultsetWrapper wrapper = databaseMetaData
							.getTables(schemaWithoutQuotes, tableWithoutQuotes, tableTypes);

					// Results can span several chained wrappers; each is read to the end before
					// moving to getAdditionalWrapper, and a null wrapper ends the walk.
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
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
				return null;
			}
		}
		return null;
	}

	public List<RawTable> getSchemaAndRawTableNames(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		if (tableTypes != null) {
			try {
				List<RawTable> rawTables = new ArrayList<RawTable>();
				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
				if (databaseMetaData != null) {
					if (tableNamePattern == null || tableNamePattern.isEmpty())
						tableNamePattern = "%";
					
					String schemaWithoutQuotes = removeQuotes(schemaName);
					String tableWithoutQuotes = removeQuotes(tableNamePattern);
					TableResultsetWrapper wrapper = databaseMetaData
							.getTables(schemaWithoutQuotes,
									tableWithoutQuotes, tableTypes);
					String dbaliasName = getDbAliasName();
					while (wrapper != null) {
						while (wrapper.next()) {
							// Columns 2, 3 and 4 supply schema, table name and table type; rows
							// with any of them null are skipped, and each RawTable is built as
							// (alias, type, schema, name).
							String schema = wrapper.getColumnValue(2);
							String name = wrapper.getColumnValue(3);
							String type = wrapper.getColumnValue(4);
							if (schema != null && name != null && type != null) {
								RawTable rawTable = new RawTable(dbaliasName,
										type, schema, name);
								rawTables.add(rawTable);
							}
						}
						wrapper = wrapper.getAdditionalWrapper();
					}
				}
				return rawTables;
			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
				return null;
			}
		}
		return null;
	}

	public List<RawTable> getRawTables(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		if (tableTypes != null) {
			List<RawTable> tableList = new ArrayList<RawTable>();
			try {
				for (DatabaseTableTypesEnum tableType : tableTypes) {
					// One metadata query per type; SYNONYM is skipped only for datastores under
					// the DB2UDB vendor profile.
					if (!VendorProfile.DB2UDB.getVendorName().equals(
							getVendorName())
							|| !DatabaseTableTypesEnum.SYNONYM
									.equals(tableType)) {
						List<String> tableNames = getRawTableNames(schemaName,
								tableNamePattern,
								new DatabaseTableTypesEnum[] { tableType });
						if (tableNames != null) {
							for (String tableName : tableNames) {
								if (tableName != null) {
									tableList
											.add(new RawTable(
													getDbAliasName(),
													tableType.getName(),
													schemaName, tableName));
									// The first table whose name equals the pattern ends the
									// search, so later types are not queried: with TABLE first and
									// ORDERS found as a TABLE, views named ORDERS are not looked
									// for.
									if (tableName.equals(tableNamePattern))
										return tableList;
								}
							}
						}
					}
				}
				return tableList;
			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
				return null;
			}
		}
		return null;
	}

	private static String removeQuotes(String name) {
		String unquotedName = name;
		// Strips one pair of surrounding quotes, so a quoted Ab becomes Ab; null and unquoted
		// names pass through.
		if (unquotedName != null && unquotedName.startsWith("\"")
				&& unquotedName.endsWith("\"")) {
			unquotedName = unquotedName.substring(1, unquotedName.length() - 1);
		}
		return unquotedName;
	}

	public List<RawTable> getRawExtendedObjects(String schemaName,
			DatabaseTableTypesEnum type) {
		List<RawTable> tableList = new ArrayList<RawTable>();
		if (type != null) {
			try {
				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
				if (databaseMetaData != null) {
					List<String> extendedObjectNames = databaseMetaData
							.getExtendedObjectNames(schemaName, type);
					if (extendedObjectNames != null) {
						for (String extendedObjectName : extendedObjectNames) {
							if (extendedObjectName != null) {
								// Names come back either bare or as schema.name, split on dots
								// outside quotes; bare names take the requested schema, and names
								// with three or more parts are dropped.
								String[] parts = extendedObjectName.split(
										"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)",
										-1);
								if (parts.length == 1) {
									tableList.add(new RawTable(
											getDbAliasName(), type.getLiteral(),
											schemaName, extendedObjectName));
								} else if (parts.length == 2) {
									tableList.add(new RawTable(
											getDbAliasName(), type.getLiteral(),
											parts[0], parts[1]));
								}
							}
						}
					}
				}
				return tableList;
			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
				return tableList;
			}
		}
		return tableList;
	}

	public RawTable getRawExtendedObject(String schemaName,
			String objectName, DatabaseTableTypesEnum type) {
		if (type != null) {
			try {
				DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
				if (databaseMetaData != null) {
					List<String> extendedObjectNames = databaseMetaData
							.getExtendedObjectNames(schemaName, type);
					if (extendedObjectNames != null) {
						for (String extendedObjectName : extendedObjectNames) {
							if (extendedObjectName != null) {
								String[] parts = extendedObjectName.split(
										"\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)",
										-1);
								// A bare name must equal objectName; a qualified name matches on
								// its object part alone, with the schema taken from the name. The
								// first match wins.
								if (parts.length == 1) {
									if (objectName.equals(extendedObjectName)) {
										return new RawTable(getDbAliasName(),
												type.getLiteral(), schemaName,
												extendedObjectName);
									}
								} else if (parts.length == 2) {
									if (parts[1].equals(objectName)) {
										return new RawTable(getDbAliasName(),
												type.getLiteral(), parts[0],
												parts[1]);
									}
								}
							}
						}
					}
				}
				return null;
			} catch (Throwable e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
				return null;
			}
		}
		return null;
	}

	public List<RawColumn> getRawColumns(String schemaName, String tableName) {
		List<RawColumn> columnList = new ArrayList<RawColumn>();
		try {
			DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				// Columns are read for the name as given first.
				columnList.addAll(getRawColumnsForTable(databaseMetaData,
						schemaName, tableName));
				// If none come back, the name is resolved to its underlying tables and their
				// columns are read instead, which covers names such as views pointing at tables.
				if (columnList.isEmpty()) {
					List<String> actualTableNames = databaseMetaData
							.getActualTables(schemaName, tableName);
					if (!actualTableNames.isEmpty()) {
						String actualSchemaName = schemaName;
						String actualTableName = tableName;
						for (String actualTable : actualTableNames) {
							// An entry without a dot, or starting with one, replaces only the
							// table name; one ending in a dot replaces only the schema; otherwise
							// it splits at the first dot, so S2.T2 gives schema S2 and table T2.
							// The replaced values carry over to later entries.
							int index = actualTable.indexOf(".");
							if (index <= 0) {
								actualTableName = actualTable;
							} else if (index == actualTable.length() - 1) {
								actualSchemaName = actualTable.substring(0,
										index);
							} else {
								actualSchemaName = actualTable.substring(0,
										index);
								actualTableName = actualTable
										.substring(index + 1);
							}

							columnList
									.addAll(getRawColumnsForTable(
											databaseMetaData, actualSchemaName,
											actualTableName));
						}
					}
				}
			}
			return columnList;
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
			return null;
		}
	}

	public List<String> getForeignKeyColumnsList(String schemaName,
			String tableName) {
		List<String> foreignKeys = new ArrayList<String>();
		try {
			DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				KeyResultsetWrapper foreignKeyWrapper = databaseMetaData
						.customizedGetForeignKeys(schemaName, tableName);
				if (foreignKeyWrapper != null) {
					Map<String, List<String>> importedKeyColumnMap = foreignKeyWrapper
							.getKeyColumnMap();
					if (importedKeyColumnMap.size() > 0) {
						Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap
								.entrySet();
						for (Map.Entry<String, List<String>> entry : entries) {
							List<String> columnList = entry.getValue();
							if (columnList != null && !columnList.isEmpty()) {
								foreignKeys.addAll(columnList);
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
		}
		return foreignKeys;
	}

	public RawPrimaryKey getRawPrimaryKeys(String schemaName, String tableName) {
		try {
			DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
			if (databaseMetaData != null) {
				PrimaryKeysResultsetWrapper wrapper = databaseMetaData
						.getPrimaryKeyInfo(schemaName, tableName);
				// One RawPrimaryKey collects every key column row: column 4 is the column name and
				// column 6 the key name, which is reset from each row. No rows give an empty key.
				RawPrimaryKey key = new RawPrimaryKey(schemaName, tableName);
				while (wrapper.next()) {
					key.setPKName(wrapper.getColumnValue(6));
					RawColumn col = new RawColumn(schemaName, tableName,
							wrapper.getColumnValue(4));
					key.addAttribute(col);
				}
				return key;
			}
			return null;
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
			return null;
		}
	}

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
		// The filter's "%" becomes ".*" and the filter is upper-cased, then matched as a full
		// regular expression against "alias.schema.table", so "%ORDERS" matches DS1.SALES.ORDERS.
		if (tableNameFilter != null) {
			tableNameFilter = tableNameFilter.replaceAll("%", ".*")
					.toUpperCase();
		}
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		if (databaseMetaData == null) {
			return new ArrayList<RawTable>();
		}
		// excludeList holds underlying tables of the start name; relatedTablesMap holds visited
		// tables by three-part name; newRelatedTables is the current frontier.
		List<String> excludeList = new ArrayList<String>();
		Map<String, RawTable> relatedTablesMap = new HashMap<String, RawTable>();
		HashSet<RawTable> newRelatedTables = new HashSet<RawTable>();
		int i = 0;
		boolean newTablesAdded = true;
		// Get the related tables for the table. Go on until there are no more
		// related tables
		do {
			// The first pass only collects direct relatives of the start table, or of its
			// underlying tables when it resolves to any; visiting and expanding happens on later
			// passes.
			if (i == 0) {
				// add into set for removing duplicates
				if (parent) {
					// check is there is view that points to this table
					List<String> actualTables = null;
					databaseMetaData = getMetaDataQuery();
					if (databaseMetaData != null) {
						actualTables = databaseMetaData.getActualTables(schema,
								table);
					}
					if (actualTables != null) {
						for (String actualTable : actualTables) {
							if (actualTable != null) {
								// Same underlying-table parsing as getRawColumns: bare name,
								// "schema." or "schema.table".
								int index = actualTable.indexOf(".");
								List<RawTable> newParentTables;
								if (index <= 0)
									newParentTables = findParentOnlyRelatedTables(
											this, schema, actualTable);
								else if (index == actualTable.length() - 1) {
									newParentTables = findParentOnlyRelatedTables(
											this, actualTable.substring(0, index), table);
								} else {
									newParentTables = findParentOnlyRelatedTables(
											this, actualTable.substring(0, index), actualTable.substring(index + 1));
								}
								newRelatedTables.addAll(getFilteredTables(
										newParentTables, tableNameFilter));
								// Underlying tables are recorded so they can be removed from the
								// result at the end, keeping the search about the start name's
								// relatives.
								excludeList.add(String.format("%s.%s",
										getDbAliasName(), actualTable));
							}
						}
					} else {
						List<RawTable> newParentTables = findParentOnlyRelatedTables(
								this, schema, table);
						newRelatedTables.addAll(getFilteredTables(
								newParentTables, tableNameFilter));
					}
				}
				if (child) {
					// check is there is view that points to this table
					List<String> actualTables = null;
					databaseMetaData = getMetaDataQuery();
					if (databaseMetaData != null) {
						actualTables = databaseMetaData.getActualTables(schema,
								table);
					}
					if (actualTables != null) {
						for (String actualTable : actualTables) {
							if (actualTable != null) {
								int index = actualTable.indexOf(".");
								List<RawTable> newChildTables;
								if (index <= 0)
									newChildTables = findChildOnlyRelatedTables(
											this, schema, actualTable);
								else if (index == actualTable.length() - 1) {
									newChildTables = findChildOnlyRelatedTables(
											this, actualTable.substring(0, index), table);
								} else {
									newChildTables = findChildOnlyRelatedTables(
											this, actualTable.substring(0, index), actualTable.substring(index + 1));
								}
								newRelatedTables.addAll(getFilteredTables(
										newChildTables, tableNameFilter));
								excludeList.add(String.format("%s.%s",
										getDbAliasName(), actualTable));

							}
						}
					} else {
						List<RawTable> childTables = findChildOnlyRelatedTables(
								this, schema, table);
						newRelatedTables.addAll(getFilteredTables(childTables,
								tableNameFilter));
					}
				}
			} else {
				// add into set for removing duplicates
				List<RawTable> searchTables = new ArrayList<RawTable>();
				searchTables.addAll(newRelatedTables);
				newRelatedTables.clear();

				for (RawTable searchTable : searchTables) {
					String tableId = searchTable.getThreePartName();
					if (!relatedTablesMap.containsKey(tableId)) {
						try {
							List<RawTable> newParentTables = null, childTables = null;
							newTablesAdded = true;
							relatedTablesMap.put(tableId, searchTable);

							// A related table can belong to another datastore, so its own cached
							// or loaded model entity and connection are used for its relatives.
							DatastoreModelEntity datastoreModel = getDBAliasModelEntity(
									getEntityService(),
									searchTable.getDbaliasName());

							if (parent) {
								newParentTables = findParentOnlyRelatedTables(
										datastoreModel,
										searchTable.getSchemaName(),
										searchTable.getTableName());

								// addAll to the set for removing duplicates
								newRelatedTables.addAll(getFilteredTables(
										newParentTables, tableNameFilter));
							}
							if (child) {
								childTables = findChildOnlyRelatedTables(
										datastoreModel,
										searchTable.getSchemaName(),
										searchTable.getTableName());
								// addAll to the set for removing duplicates
								newRelatedTables.addAll(getFilteredTables(
										childTables, tableNameFilter));
							}
						} catch (SQLException e) {
							DesignDirectoryModelPlugin.getDefault().logException(
									e.getMessage(), e);
						}
					}
				}
			}
			i++;
		} while ((level == -1 || i < level) && newRelatedTables.size() > 0
				&& newTablesAdded);
		// Tables still in the frontier when the loop stops are added without being expanded.
		if (newRelatedTables.size() > 0) {
			for (RawTable newRelatedTable : newRelatedTables) {
				String tableId = newRelatedTable.getThreePartName();

				if (!relatedTablesMap.containsKey(tableId)) {
					relatedTablesMap.put(tableId, newRelatedTable);
				}
			}
		}

		// Removes entries whose key equals an excluded "alias.schema.table" name.
		Iterator<String> it = relatedTablesMap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			if (key != null && excludeList.contains(key)) {
				it.remove();
			}
		}

		// Views, synonyms and aliases over every related table are added; their key appends the
		// type to the three-part name, so a view does not replace a table of the same name.
		if (!relatedTablesMap.isEmpty() && databaseMetaData != null) {
			Map<String, RawTable> relatedVirtualTablesMap = new HashMap<String, RawTable>();
			DatabaseTableTypesEnum[] tableTypes = {
					DatabaseTableTypesEnum.VIEW,
					DatabaseTableTypesEnum.SYNONYM,
					DatabaseTableTypesEnum.ALIAS };
			List<RawTable> virtualTables;
			for (RawTable rawTable : relatedTablesMap.values()) {
				virtualTables = getVirtualRawTables(rawTable.getSchemaName(),
						rawTable.getTableName(), tableTypes);
				for (RawTable virtualRawTable : virtualTables) {
					String key = new StringBuilder(String.valueOf(virtualRawTable.getThreePartName())).append(".").append(virtualRawTable.getType()).toString();
					relatedVirtualTablesMap.put(key, virtualRawTable);
				}
			}
			if (!relatedVirtualTablesMap.isEmpty()) {
				relatedTablesMap.putAll(relatedVirtualTablesMap);
			}
		}

		return new ArrayList<RawTable>(relatedTablesMap.values());
	}

	/**
	 * Schema and table are required; no metadata gives an empty list.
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
					if (actualTable != null) {
						// Entries without a dot keep the requested schema, "schema." keeps the
						// requested table, and "schema.table" gives both parts.
						int index = actualTable.indexOf(".");
						if (index <= 0)
							actualRawTables.add(new RawTable(getDbAliasName(),
									schema, actualTable));
						else if (index == actualTable.length() - 1) {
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
		}
		return actualRawTables;
	}

	public List<RawTable> getVirtualRawTables(String schema, String table,
			DatabaseTableTypesEnum[] types) {
		List<RawTable> virtualRawTables = new ArrayList<RawTable>();
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		// Any missing argument or metadata gives an empty list; each requested type is queried
		// separately.
		if (databaseMetaData != null && schema != null && table != null
				&& types != null) {
			List<String> relatedVirtualTables = null;
			for (DatabaseTableTypesEnum type : types) {
				relatedVirtualTables = databaseMetaData.getVirtualTables(
						schema, table, type);
				for (String virtualTable : relatedVirtualTables) {
					// Same parsing as for underlying tables, with the type literal stored on each
					// RawTable.
					int index = virtualTable.indexOf(".");
					if (index <= 0)
						virtualRawTables.add(new RawTable(getDbAliasName(),
								type.getLiteral(), schema,
								virtualTable));
					else if (index == virtualTable.length() - 1) {
						virtualRawTables.add(new RawTable(getDbAliasName(),
								type.getLiteral(),
								virtualTable.substring(0, index), table));
					} else {
						virtualRawTables.add(new RawTable(getDbAliasName(),
								type.getLiteral(),
								virtualTable.substring(0, index), virtualTable
										.substring(index + 1)));
					}
				}
			}
		}
		return virtualRawTables;
	}

	public boolean hasRawTable(String schemaName, String tableName) {
		// Case-sensitive by default.
		return hasRawTable(schemaName, tableName, false);
	}
	public boolean hasRawTable(String schemaName, String tableName, boolean ignoreCase) {
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schemaName' must not be null.");
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'tableName' must not be null.");
		}

		// Any error is logged and reported as "not found".
		try {
			RawTable rawTable = getRawTable(schemaName, tableName, ignoreCase);
			if (rawTable != null) {
				return true;
			}
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
			return false;
		}

		return false;
	}

	/**
	 * Looks up the table through getRawTables. It only returns one instance
	 * of the table found.
	 * 
	 * @return a RawTable object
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

		// The table name is passed as a LIKE pattern over all table types, so "_" and "%" in it
		// act as wildcards.
		List<RawTable> rawTables = getRawTables(schemaName, tableName,
				DatabaseTableTypesEnum.values());
		if (rawTables.size() > 0) {
			// An exact schema and name match is preferred; otherwise the first row is returned,
			// for example a name the pattern matched through a wildcard.
			for (RawTable rawTbl : rawTables) {
				if (rawTbl.getSchemaName().equals(schemaName)
						&& rawTbl.getTableName().equals(tableName)) {
					return rawTbl;
				}
			}
			return rawTables.get(0);
		}
		return null;
	}

	/**
	 * Looks up the table through getRawTables. It only returns one instance
	 * of the table found.
	 * 
	 * @return a RawTable object
	 */
	public RawTable getRawTable(String schemaName, String tableName,
			boolean ignoreCase) {
		if (schemaName == null || schemaName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'schemaName' must not be null.");
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'tableName' must not be null.");
		}

		try {
			RawTable rawTable = null;

			// Case variants are tried in a fixed order: as given, lower schema, lower both, lower
			// table, upper schema, upper both, upper table. Example: Sales and orders stored as
			// SALES.ORDERS is found at the upper-both step.
			if (ignoreCase) {
				rawTable = getRawTable(schemaName, tableName);
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName.toLowerCase(), tableName);
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName.toLowerCase(),
						tableName.toLowerCase());
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName, tableName.toLowerCase());
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName.toUpperCase(), tableName);
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName.toUpperCase(),
						tableName.toUpperCase());
				if (rawTable != null) {
					return rawTable;
				}

				rawTable = getRawTable(schemaName, tableName.toUpperCase());
				if (rawTable != null) {
					return rawTable;
				}
			} else {
				rawTable = getRawTable(schemaName, tableName);
				if (rawTable != null) {
					return rawTable;
				}
			}
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
		}

		return null;
	}

	public OptimEntity getOptimEntity(String schemaName, String optimEntityName)
			throws SQLException, IOException {

		DesignDirectoryEntityService persistenceManager = getEntityService();
		String datastoreName = getDesignDirectoryEntity().getName();
		// A design entity without a name is re-read by id to get it; a row that no longer exists
		// gives null.
		if (datastoreName == null) {
			String dataStoreId = getDesignDirectoryEntity().getId();
			DataStore dataStore = persistenceManager
					.getDesignDirectoryEntityWithId(DataStore.class,
							dataStoreId);
			if (dataStore == null) {
				return null;
			}
			datastoreName = dataStore.getName();
		}
		// The "getByNameForSchema" query takes entity name, datastore name and schema name in that
		// order.
		return persistenceManager.queryEntity(OptimEntity.class,
				"getByNameForSchema", new Object[] { optimEntityName,
						datastoreName, schemaName });
	}

	public List<OptimEntity> getOptimEntities(String datastoreName)
			throws SQLException {
		DesignDirectoryEntityService persistenceManager = getEntityService();
		// Named query "getByDataStore", keyed by datastore name.
		return persistenceManager.queryEntities(OptimEntity.class,
				"getByDataStore", new Object[] { datastoreName });
	}

	public List<OptimEntity> getAllOptimEntities() throws SQLException {
		List<OptimEntity> entities = new ArrayList<OptimEntity>();
		// Uses this datastore's design entity name; a new list is returned so callers can change
		// it freely.
		String datastoreName = this.getDesignDirectoryEntity().getName();
		entities.addAll(getOptimEntities(datastoreName));
		return entities;
	}

	/**
	 * Null when there is no connection information.
	 */
	public String getVendorName() {
		ConnectionInformation connectionInformation = getModelEntity();
		if (connectionInformation != null) {
			return connectionInformation.getVendor();
		} else {
			return null;
		}
	}

	public String getDbAliasName() {
		// The design entity's name wins over the connection information's datastore name and is
		// cached once non-empty.
		if (dbAliasName == null || dbAliasName.isEmpty()) {
			if (this.getDesignDirectoryEntity() != null) {
				dbAliasName = this.getDesignDirectoryEntity().getName();
			} else if (getModelEntity() != null) {
				dbAliasName = getModelEntity().getDatastoreName();
			}
		}
		return dbAliasName;
	}

	/**
	 * Changes only the connection information's datastore name; the cached dbAliasName field is
	 * left as it is.
	 */
	public void setDbAliasName(String dbaName) {
		if (getModelEntity() != null) {
			getModelEntity().setDatastoreName(dbaName);
		}
	}

	/**
	 * Returns true without removing anything.
	 */
	public boolean deleteModelContent() throws SQLException, IOException {
		return true;
	}

	public void insertModelContent() throws SQLException, IOException,
			CoreException {
		// Stores whatever is queued in dataStoreModel and rawModelContent; directory errors
		// propagate.
		addOrUpdateDatastoreModel();
	}

	public boolean updateInsertModelContent() throws SQLException, IOException,
			CoreException {
		// SQL and I/O errors become false, while CoreException still propagates.
		try {
			addOrUpdateDatastoreModel();
			return true;
		} catch (SQLException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	public RawRelationship getRawRelationship(String parentSchemaName,
			String parentTableName, String childSchemaName,
			String childTableName, String relationshipName) {
		// Searches the child table's database foreign keys for one with this name and parent; null
		// when none matches.
		List<RawRelationship> relationships = getRawRelationshipsForChildTable(
				childSchemaName, childTableName);
		for (RawRelationship relationship : relationships) {
			if (relationship.getRelationshipName()
					.equals(relationshipName)
					&& relationship.getParentSchemaName().equals(
							parentSchemaName)
					&& relationship.getParentTableName()
							.equals(parentTableName)) {
				return relationship;
			}
		}
		return null;
	}

	public List<RawRelationship> getRawRelationshipsForChildTable(
			String schemaName, String tableName) {

		if (schemaName == null) {
			throw new IllegalArgumentException(
					"getRawRelationships() : Argument schemaName must not be null.");
		}
		if (tableName == null) {
			throw new IllegalArgumentException(
					"getRawRelationships() : Argument tableName must not be null.");
		}

		List<RawRelationship> relationships = new ArrayList<RawRelationship>();
		Map<String, RawRelationship> relationshipMap = new HashMap<String, RawRelationship>();
		DatabaseMetaDataQuery databaseMetaData = getMetaDataQuery();
		if (databaseMetaData != null) {
			// Foreign keys are read for each underlying table of the requested name, not for the
			// name itself.
			List<RawTable> actualRawTables = getActualRawTables(schemaName,
					tableName);
			for (RawTable actualTable : actualRawTables) {
				KeyResultsetWrapper foreignKeyResultsWrapper = databaseMetaData
						.customizedGetForeignKeys(
								actualTable.getSchemaName(),
								actualTable.getTableName());
				// The basic lookup is used only when the customised one returns no wrapper.
				if (foreignKeyResultsWrapper == null) {
					foreignKeyResultsWrapper = databaseMetaData.getForeignKeys(
							actualTable.getSchemaName(),
							actualTable.getTableName());
				}
				if (foreignKeyResultsWrapper != null) {

					Map<String, List<String>> importedKeyColumnMap = foreignKeyResultsWrapper
							.getKeyColumnMap();
					if (importedKeyColumnMap.size() > 0) {
						Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap
								.entrySet();
						for (Map.Entry<String, List<String>> entry : entries) {
							String key = entry.getKey();
							String fkName = foreignKeyResultsWrapper
									.getForeignKeyName(key);
							String parentTableId = foreignKeyResultsWrapper
									.getParentTableId(key);
							String childTableId = foreignKeyResultsWrapper
									.getChildTableId(key);
							if (parentTableId != null) {
								String[] names = parentTableId
										.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)",
												-1);
								// Parent ids must be "schema.table"; other shapes are logged and
								// skipped. Both ends are placed in this datastore.
								if (names != null && names.length == 2) {
									RawRelationship relationship = new RawRelationship(
											fkName);
									relationship
											.setParentDbAllisName(getDbAliasName());
									relationship
											.setParentSchemaName(names[0]);
									relationship
											.setParentTableName(names[1]);
									relationship
											.setChildDbAllisName(getDbAliasName());
									if (childTableId != null) {
										String[] childNames = childTableId
												.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)",
														-1);
										// A child id that does not split into two parts is logged
										// and the key skipped; a null child id leaves the child
										// schema and table unset.
										if (childNames != null
												&& childNames.length == 2) {
											relationship
													.setChildSchemaName(childNames[0]);
											relationship
													.setChildTableName(childNames[1]);
										} else {
											DesignDirectoryModelPlugin
													.getDefault()
													.log("com.ibm.nex.design.dir.model",
													"Error to parse the child id for "
															+ fkName);
											continue;
										}
									}
									String relationshipFormattedName = relationship
											.getFormattedName();
									// Relationships are de-duplicated by formatted name, keeping
									// the first one seen.
									if (relationshipMap
											.containsKey(relationshipFormattedName)) {
										relationship = relationshipMap
												.get(relationshipFormattedName);
									} else {
										relationshipMap.put(
												relationshipFormattedName,
												relationship);
									}
								} else {
									DesignDirectoryModelPlugin
											.getDefault()
											.log("com.ibm.nex.design.dir.model",
													"Error to parse the parent id for "
															+ fkName);
								}
							}
						}
					}
				}
			}
		}
		if (relationshipMap.size() > 0) {
			relationships.addAll(relationshipMap.values());
		}
		return relationships;
	}

	/**
	 * Adds or updates the datastore model to the Optim design directory
	 * 
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	private List<OptimEntity> addOrUpdateDatastoreModel() throws SQLException,
			IOException, CoreException {

		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();

		// Nothing queued means nothing to store and an empty list.
		if (this.dataStoreModel == null && (rawModelContent == null
				|| rawModelContent.isEmpty())) {
			return addedEntities;
		}

		// A design entity and an entity service are required before any directory write.
		if (this.getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"DataStore design entity must not be null");
		}
		if (this.getEntityService() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}

		// The logical package is stored first and the raw tables second; each returns the entities
		// it handled.
		addedEntities.addAll(addOrUpdatePackageModel(this.dataStoreModel));

		addedEntities.addAll(addOrUpdateRawModel());

		return addedEntities;
	}

	/**
	 * Adds or updates the raw table model to the Optim design design directory
	 * 
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	private List<OptimEntity> addOrUpdateRawModel() throws SQLException,
			IOException, CoreException {
		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();

		// An empty queue returns at once, without building a logical model.
		if (rawModelContent == null || rawModelContent.isEmpty()) {
			return addedEntities;
		}

		if (this.getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"DataStore design entity must not be null");
		}
		if (this.getEntityService() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}

		OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
		ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory
				.createConnectionBasedBuilder();

		Map<String, DatabaseConnection> odsConnectionMap = getODSConnectionMap();
		Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
		String thisDbAliasName = getDbAliasName();
		List<String> schemaList = new ArrayList<String>();
		Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();

		// Tables queued for another datastore are logged and skipped. Example: DS1.S1.A, DS1.S1.B
		// and DS1.S2.C give schemas [S1, S2] and table lists {"DS1.S1": [A, B], "DS1.S2": [C]}.
		for (RawTable rawTable : rawModelContent) {
			if (!rawTable.getDbaliasName().equals(thisDbAliasName)) {
				DesignDirectoryModelPlugin
						.getDefault()
						.logErrorMessage(
								"The raw table '"
										+ rawTable.getTableName()
										+ "' does not belong to the data store '"
										+ thisDbAliasName);
				continue;
			}

			String schemaName = rawTable.getSchemaName();
			if (!schemaList.contains(schemaName)) {
				schemaList.add(schemaName);
			}
			// Keys must be "alias.schema", the form the builder's schema-to-table map is read by.
			String schemaNameKey = new StringBuilder(thisDbAliasName).append(".").append(schemaName).toString();
			List<String> tableList = schemaToTableMap.get(schemaNameKey);
			if (tableList == null) {
				tableList = new ArrayList<String>();
				schemaToTableMap.put(schemaNameKey, tableList);
			}
			tableList.add(rawTable.getTableName());
		}

		dbAliasToSchemaMap.put(thisDbAliasName, schemaList);

		connectionBasedLdmBuilder.setName("DEFAULT");
		connectionBasedLdmBuilder
				.setDirectoryEntityServiceManager(DesignDirectoryPlugin
						.getDefault().getEntityServiceManager());
		connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
		connectionBasedLdmBuilder.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
		connectionBasedLdmBuilder.setSchemaToTableNamesMap(schemaToTableMap);
		connectionBasedLdmBuilder.setReconcileRelationships(null);
		connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
		connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(
				new NullProgressMonitor());

		// Only the child package named after this alias is stored; the others are ignored.
		Package rootPackage = connectionBasedLdmBuilder.build();
		if (rootPackage != null) {
			List<Package> children = rootPackage.getChildren();
			for (Package child : children) {
				if (child.getName().equals(thisDbAliasName)) {
					addedEntities = addOrUpdatePackageModel(child);
					break;
				}
			}
		}
		// The queue is emptied after a finished build, even if no matching package was found; an
		// exception earlier leaves it in place.
		rawModelContent.clear();

		return addedEntities;
	}

	public DatabaseMetaDataQuery getMetaDataQuery() {
		try {
			// Makes sure a connection exists and is connected before asking for the metadata
			// service.
			if (databaseConnection == null) {
				getOrCreateConnection();
			}
			if (databaseConnection == null) {
				return null;
			}
			if (!databaseConnection.isConnected()) {
				databaseConnection.connect();
			}
			// The metadata service is looked up for this connection under its service id; a
			// missing service or any error gives null, and every raw reader treats null as "no
			// metadata".
			DatabaseMetaDataService metaDataService = (DatabaseMetaDataService) DesignDirectoryPlugin
					.getDefault().getEntityServiceManager()
					.getDirectoryEntityService(databaseConnection,
							"com.ibm.nex.core.models.logical.databaseMetaDataService");
			if (metaDataService == null) {
				return null;
			}
			return metaDataService.getDatabaseMetaDataQuery();
		} catch (Exception e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
		}
		return null;
	}

	public Package getDataStoreModel() {
		return dataStoreModel;
	}

	public void setDataStoreModel(Package dataStoreModel) {
		this.dataStoreModel = dataStoreModel;
	}

	/**
	 * Without connection information properties count as missing.
	 */
	public boolean isMissingProperties() {
		ConnectionInformation connectionInfo = getModelEntity();
		if (connectionInfo != null) {
			return connectionInfo.isMissingJDBCProperties();
		}
		return true;
	}

	/**
	 * Errors are logged and reported as missing jars, so isCompleted stays false.
	 */
	public boolean isMissingDriverJars() {
		try{
			return checkMissingDriverJars();
		} catch (Exception e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
			return true;
		}
	}
	
	/**
	 * Errors propagate; missing connection information or service also counts as missing jars.
	 */
	public boolean checkMissingDriverJars() throws Exception{
		ConnectionInformation connectionInformation = getModelEntity();
		if (connectionInformation != null) {
			DataStoreService datastoreService = DesignDirectoryPlugin
					.getDefault().getDataStoreService();
			if (datastoreService != null) {
				return datastoreService
						.isMissingDriverJars(connectionInformation);
			}
		}
		return true;
	}

	public boolean isMissingDBAliasInOptimDirectory() {
		try {
			// only check the directory while the flag is still true
			if (isMissingDBAliasInOptimDirectory) {
				isMissingDBAliasInOptimDirectory = checkMissingDBAliasInOptimDirectory();
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model", e.getMessage(), e);
		}
		return isMissingDBAliasInOptimDirectory;
	}

	public void setMissingDBAliasInOptimDirectory(
			boolean isMissingDBAliasInOptimDirectory) {
		this.isMissingDBAliasInOptimDirectory = isMissingDBAliasInOptimDirectory;
	}

	public boolean checkMissingDBAliasInOptimDirectory() throws SQLException {
		String dbaName = getDbAliasName();
		DesignDirectoryEntityService persistenceManager = getEntityService();
		if (dbaName != null && persistenceManager != null) {
			// Let's check the Optim Directory vendor
			String directoryVendor = persistenceManager.getOptimDirectoryVendor();
			if (directoryVendor != null) {
				boolean isDBAlias2 = !directoryVendor
						.equals(VendorProfile.SQL_SERVER.getVendorName());
				if (isDBAlias2) {
					DbAlias2 dbAlias2 = persistenceManager
							.queryEntity(DbAlias2.class, "getDbAliasByName",
									new Object[] { dbaName });
					if (dbAlias2 != null) {
						return false;
					}
				} else {
					DbAlias3 dbAlias3 = persistenceManager
							.queryEntity(DbAlias3.class, "getDbAliasByName",
									new Object[] { dbaName });
					if (dbAlias3 != null)
						return false;
				}
			}
		}
		// Also true when the alias name, entity service or directory vendor is unknown.
		return true;
	}

	/**
	 * Always returns false.
	 */
	@Deprecated
	public boolean isMissingDBAliasRegistry() {
		return false;
	}

	/**
	 * Checks in order: registry, properties, driver jars, then the directory; the last two may
	 * query the data store service and the directory.
	 */
	public boolean isCompleted() {
		if (isMissingDBAliasRegistry()) {
			return false;
		}
		if (isMissingProperties()) {
			return false;
		}
		if (isMissingDriverJars()) {
			return false;
		}
		if (isMissingDBAliasInOptimDirectory()) {
			return false;
		}

		return true;
	}
	
	/**
	 * Same checks as isCompleted, except driver-jar errors propagate instead of counting as
	 * missing.
	 */
	public boolean checkCompleted() throws Exception {
		if (isMissingDBAliasRegistry()) {
			return false;
		}
		if (isMissingProperties()) {
			return false;
		}
		if (checkMissingDriverJars()) {
			return false;
		}
		if (isMissingDBAliasInOptimDirectory()) {
			return false;
		}

		return true;
	}

	public List<RawTable> getRawModelContent() {
		return rawModelContent;
	}

	/**
	 * Kept by reference, so the clear in addOrUpdateRawModel empties the caller's list too.
	 */
	public void setRawModelContent(List<RawTable> rawModelContent) {
		this.rawModelContent = rawModelContent;
	}

	public String getVersion() {
		if (getModelEntity() != null) {
			return getModelEntity().getVersion();
		}
		return null;
	}

	public String getUserName() {
		if (getModelEntity() != null) {
			return getModelEntity().getUserName();
		}
		return null;
	}

	public String getConnectionURL() {
		if (getModelEntity() != null) {
			return getModelEntity().getJdbcConnectionInformation().getUrl();
		}
		return null;
	}

	/**
	 * Reports the vendor name, and null without connection information.
	 */
	public String getDBMS() {
		if (getModelEntity() != null) {
			return getVendorName();
		}
		return null;
	}

	public String getConnectVersion() {
		if (getModelEntity() != null) {
			return getModelEntity().getVersion();
		}
		return null;
	}

	public String getConnectString() {
		if (getModelEntity() != null) {
			return getModelEntity().getNativeConnectionInformation()
					.getConnectString();
		}
		return null;
	}

	/**
	 * Unicode is checked before multibyte, and anything else is single byte; null when there is no
	 * native connection information.
	 */
	public CharacterSetType getCharSet() {
		ConnectionInformation connectionInformation = getModelEntity();
		if (connectionInformation != null) {
			NativeConnectionInformation nativeConnectionInformation = connectionInformation
					.getNativeConnectionInformation();
			if (nativeConnectionInformation != null) {
				if (nativeConnectionInformation.isUnicodeDB()) {
					return CharacterSetType.UNICODE;
				} else if (nativeConnectionInformation.isMultiByteDB()) {
					return CharacterSetType.MULTIBYTE;
				} else {
					return CharacterSetType.SINGLE_BYTE;
				}
			}
		}
		return null;
	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Every OptimEntity of this datastore is deleted first; the first failure returns false
		// and keeps the datastore, while entities already deleted stay deleted.
		List<OptimEntity> entities = getOptimEntities(this
				.getDesignDirectoryEntity().getName());
		for (OptimEntity optimEntity : entities) {
			if (!getEntityService().deleteDirectoryEntity(optimEntity))
				return false;
		}

		return super.delete();
	}

	public String getDescription() {
		// Read from the directory row only.
		if (getDesignDirectoryEntity() != null) {
			return getDesignDirectoryEntity().getDescription();
		}
		return null;
	}

	/**
	 * Written to both the connection information and the directory row, so either persisted form
	 * carries it.
	 */
	public void setDescription(String description) {
		if (getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}
		if (getDesignDirectoryEntity() != null) {
			getDesignDirectoryEntity().setDescription(description);
		}
	}

	/**
	 * In most case we should have nothing to do
	 * 
	 * @return
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects()
			throws SQLException {
		return new ArrayList<ChangeRecord>();
	}

	public DatabaseConnection getDatabaseConnection() {
		return databaseConnection;
	}

	@Override
	public DataStore getDesignDirectoryEntity() {
		// Casts the base field to DataStore.
		return (DataStore) designDirectoryEntity;
	}

	public void reloadModelEntity() {
		try {
			// Reloads the row with its content by id, then rebuilds and decrypts the connection
			// information from it; the cached alias name and connection are not reset.
			designDirectoryEntity = getEntityService()
					.getDesignDirectoryEntityWithContentForId(
							DataStore.class, getDesignDirectoryEntityId());
			if (designDirectoryEntity != null) {
				DataStoreService datastoreService = DesignDirectoryPlugin
						.getDefault().getDataStoreService();
				if (datastoreService != null) {
					modelEntity = datastoreService
							.getConnectionInformation((DataStore) designDirectoryEntity);
					decryptPassword(modelEntity);
				}
			}
		} catch (SQLException e1) {
			DesignDirectoryModelPlugin
					.getDefault()
					.log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e1);
		}catch(IOException e1) {
			DesignDirectoryModelPlugin
			.getDefault()
			.log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e1);
		}
	}

	private List<RawTable> getFilteredTables(List<RawTable> rawTableList,
			String nameFilter) {
		List<RawTable> filteredList = new ArrayList<RawTable>();
		if (rawTableList != null) {
			String rawTableName;
			for (RawTable rawTable : rawTableList) {
				// Filters match the whole "alias.schema.table" string as a regular expression; a
				// null or empty filter keeps every table.
				rawTableName = String.format("%s.%s.%s",
						rawTable.getDbaliasName(),
						rawTable.getSchemaName(), rawTable.getTableName());
				if (nameFilter == null || nameFilter.isEmpty()
						|| rawTableName.matches(nameFilter)) {
					filteredList.add(rawTable);
				}
			}
		}
		return filteredList;
	}

	private OptimModelEntity createOptimModelEntity(String schemaName,
			Entity entity) throws SQLException, IOException, CoreException {

		// Needs a named design entity and a schema; the entry is created but not inserted, which
		// the caller does.
		if (this.getDesignDirectoryEntity() != null
				&& this.getDesignDirectoryEntity().getName() != null
				&& schemaName != null) {
			OptimModelEntity optimModelEntity = new OptimModelEntity(
					getDesignDirectoryEntity().getName(), schemaName, entity,
					getEntityService());
			optimModelEntity.createNewDesignDirectoryEntity();
			return optimModelEntity;
		}

		return null;
	}

	public static List<Map<String, String>> getColumnInformation(
			DatastoreModelEntity datastoreModel, String schemaName,
			String tableName) throws SQLException, IOException, CoreException {
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		
		// A null model or missing metadata gives an empty list; otherwise each column row comes
		// back as a map.
		if(datastoreModel == null){
			return columns;
		}
		DatabaseMetaDataQuery databaseMetaData = datastoreModel
				.getMetaDataQuery();
		if (databaseMetaData != null) {
			ColumnResultsetWrapper columnResultsetWrapper = databaseMetaData
					.getColumns(schemaName, tableName);
			if (columnResultsetWrapper != null) {
				columns = columnResultsetWrapper.getResultsetRows();
			}	
		}

		return columns;
	}

	public boolean doesOptimEntityNeedsUpdate(OptimEntity optimEntity,
			List<Map<String, String>> newColumnsList) throws SQLException,
			IOException, CoreException {
		List<Attribute> oldAttributeList = OptimModelEntity
				.getEntityAttributes(optimEntity.getId(),
						getEntityService());

		// A different column count means an update is needed straight away.
		if (oldAttributeList.size() != newColumnsList.size()) {
			return true;
		}

		Map<String, String> columnNameDatatypeMap = new HashMap<String, String>();

		// Maps each column name (entry 3 of ColumnResultsetWrapper.columns) to its type name
		// (entry 5); rows without a name are skipped.
		for (Map<String, String> columnMetaData : newColumnsList) {
			String columnName = columnMetaData
					.get(ColumnResultsetWrapper.columns[3]);
			if (columnName == null) {
				continue;
			}
			String nativeDataType = columnMetaData
					.get(ColumnResultsetWrapper.columns[5]);
			columnNameDatatypeMap.put(columnName, nativeDataType);
		}

		// if an existing attribute is missing from the new columns return true
		for (Attribute oldAttribute : oldAttributeList) {
			boolean found = false;
			String oldAttributeName = oldAttribute.getName();
			if (columnNameDatatypeMap.containsKey(oldAttributeName)) {
				String oldAttributeType = oldAttribute.getDataType();
				String newAttributeType = columnNameDatatypeMap
						.get(oldAttributeName);
				// A type mismatch on an existing column returns true, so a changed type
				// alone is reported as needing an update.
				if (oldAttributeType.equalsIgnoreCase(newAttributeType)) {
					found = true;
				} else {
					return true;
				}
			}
			if (!found) {
				return true;
			}
		}
		// if there is a new column return true
		for (String columnName : columnNameDatatypeMap.keySet()) {
			boolean found = false;
			for (Attribute oldAttribute : oldAttributeList) {
				if (oldAttribute.getName().equalsIgnoreCase(columnName)) {
					found = true;
				}
			}
			if (!found) {
				return true;
			}
		}
		return false;
	}

	private OptimEntity findOrCreateOptimEntity(String datastoreName,
			String schemaName, Entity entity) throws SQLException, IOException,
			CoreException {
		OptimEntity optimEntity = null;
		try {
			// A failed lookup counts as "not found", and a new entity is then created and
			// inserted.
			optimEntity = getOptimEntity(schemaName, entity.getName());
		} catch (SQLException sqlExcpetion) {
			// Expected exception
		}
		if (optimEntity == null) {
			// Have to create the new Optim entity in the directory
			OptimModelEntity optimModelEntity = createOptimModelEntity(
					schemaName, entity);
			optimModelEntity.insert();
			return optimModelEntity.getDesignDirectoryEntity();
		}

		// carry the privacy information of the existing attributes over to
		// the matching new attributes that have none
		List<Attribute> oldAttributeList = OptimModelEntity
				.getEntityAttributes(optimEntity.getId(),
						getEntityService());
		List<Attribute> newAttributeList = entity.getAttributes();

		// Privacy information is carried from each old attribute to the new attribute of the same
		// name, ignoring case, but only when the new one has none; matched old attributes are
		// removed from the list.
		for (Attribute newAttribute : newAttributeList) {
			for (int i = 0; i < oldAttributeList.size(); i++) {
				Attribute oldAttribute = oldAttributeList.get(i);
				if (oldAttribute.getName().equalsIgnoreCase(
						newAttribute.getName())) {
					List<PrivacyInformation> oldPrivacyInformationList = AnnotationHelper.getObjectExtensionsByType(
							oldAttribute, PrivacyInformation.class);
					List<PrivacyInformation> newPrivacyInformationList = AnnotationHelper.getObjectExtensionsByType(
							newAttribute, PrivacyInformation.class);
					if (oldPrivacyInformationList != null
							&& !oldPrivacyInformationList.isEmpty()
							&& (newPrivacyInformationList == null || newPrivacyInformationList
									.isEmpty())) {
						for (PrivacyInformation privacyInformation : oldPrivacyInformationList) {
							AnnotationHelper.addObjectExtension(newAttribute,
									privacyInformation);
						}
					}
					oldAttributeList.remove(i);
				}
			}
		}
		// Both the given entity and its copy get the row's id, and the copy becomes the stored
		// content before the update.
		Entity entityCopy = EcoreUtil.copy(entity);
		AnnotationHelper.addAnnotation(entity, "PERSISTENCE_ID",
				optimEntity.getId());
		AnnotationHelper.addAnnotation(entityCopy, "PERSISTENCE_ID",
				optimEntity.getId());
	

		SQLObjectDirectoryContent sqlObjectContent = new SQLObjectDirectoryContent(
				entityCopy);
		optimEntity.setDirectoryContent(sqlObjectContent);
		getEntityService().updateDirectoryEntity(optimEntity);
		return optimEntity;
	}

	/**
	 * 
	 * Iterate through the schema packages/entities in this packages a create
	 * and OptimEntity object for each entity.
	 * 
	 * @param rootPackage
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	private List<OptimEntity> addOrUpdatePackageModel(Package rootPackage)
			throws SQLException, IOException, CoreException {
		List<OptimEntity> addedEntities = new ArrayList<OptimEntity>();
		if (rootPackage == null) {
			return addedEntities;
		}

		if (this.getDesignDirectoryEntity() == null) {
			throw new IllegalStateException(
					"DataStore design entity must not be null");
		}
		if (this.getEntityService() == null) {
			throw new IllegalStateException(
					"Persistence manager must not be null");
		}

		// The root's children are schema packages, and their entities are taken at any depth.
		List<Package> schemaPackages = rootPackage.getChildren();
		for (Package schemaPackage : schemaPackages) {
			String schemaName = schemaPackage.getName();
			try {

				List<Entity> entities = schemaPackage.getEntitiesRecursively();
				List<OptimEntity> optimEntities = new ArrayList<OptimEntity>(
						entities.size());
				for (Entity entity : entities) {
					try {
						// Find or create the optim entity object in the
						// directory
						OptimEntity optimEntity = findOrCreateOptimEntity(
								getDesignDirectoryEntity().getName(),
								schemaName, entity);
						if (optimEntity == null) {
							DesignDirectoryModelPlugin
									.getDefault()
									.log("com.ibm.nex.design.dir.model",
											"Unable to create or get OptimEntity for '"
													+ entity.getName()
													+ "'. Skipping and proceeding with the rest");
							continue;
						}

						// Now add the persistence ID to the original object
						AnnotationHelper.addAnnotation(entity,
								"PERSISTENCE_ID",
								optimEntity.getId());
						optimEntities.add(optimEntity);

					} catch (IOException e) {
						DesignDirectoryModelPlugin
								.getDefault()
								.log("com.ibm.nex.design.dir.model",
										"Unable to create or get OptimEntity for '"
												+ entity.getName()
												+ "'. Skipping and proceeding with the rest");
						// I/O and core errors are logged and rethrown, stopping the whole run;
						// entities already stored stay stored.
						throw e;
					} catch (CoreException e) {
						DesignDirectoryModelPlugin
								.getDefault()
								.log("com.ibm.nex.design.dir.model",
										"Unable to create or get OptimEntity for '"
												+ entity.getName()
												+ "'. Skipping and proceeding with the rest");
						throw e;
					}
				}
				addedEntities.addAll(optimEntities);
			} catch (SQLException ex) {
				DesignDirectoryModelPlugin
						.getDefault()
						.log("com.ibm.nex.design.dir.model",
								"Unable to create or get OptimEntity for '"
										+ schemaName
										+ "'. Skipping and proceeding with the rest");
				// SQL errors in any schema are logged with its name and rethrown.
				throw ex;
			} catch (IOException ex) {
				DesignDirectoryModelPlugin
						.getDefault()
						.log("com.ibm.nex.design.dir.model",
								"Unable to create or get OptimEntity for '"
										+ schemaName
										+ "'. Skipping and proceeding with the rest");
				throw ex;
			}
		}

		return addedEntities;
	}

	/**
	 * Get a map containng specified data base connections. The map key is the
	 * data store name
	 * 
	 * @return the ODS connection map
	 */
	private Map<String, DatabaseConnection> getODSConnectionMap() {
		Map<String, DatabaseConnection> connectionMap = new HashMap<String, DatabaseConnection>(
				1);
		// The field is filled from the manager, or a new connection is created; the result is a
		// one-entry map keyed by alias, or an empty map when no connection exists.
		if (databaseConnection == null && connectionManager != null) {
			databaseConnection = connectionManager
					.getDatabaseConnection(getDbAliasName());
			if (databaseConnection == null) {
				try {
					databaseConnection = connectionManager
							.createDatabaseConnection(getModelEntity());
				} catch (Exception e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
		}

		if (databaseConnection != null) {
			connectionMap.put(getDbAliasName(), databaseConnection);
		}

		return connectionMap;
	}

	private List<RawColumn> getRawColumnsForTable(
			DatabaseMetaDataQuery databaseMetaData, String schemaName,
			String tableName) {

		List<RawColumn> columnList = new ArrayList<RawColumn>();
		try {

			RawColumn col;
			ColumnResultsetWrapper wrapper = databaseMetaData.getColumns(
					schemaName, tableName);
			if (wrapper == null) {
				return columnList;
			}
			while (wrapper.next()) {

				// In the JDBC getColumns layout, positions 4, 6, 7 and 11 are column name, type
				// name, column size and nullable.
				col = new RawColumn(schemaName, tableName,
						wrapper.getColumnValue(4),
						wrapper.getColumnValue(6),
						wrapper.getColumnIntValue(7),
						wrapper.getColumnIntValue(11));
				columnList.add(col);
			}
			// Foreign-key columns come from customised keys only; primary-key columns come from
			// column 4 of the primary-key rows.
			List<String> foreignKeys = getForeignKeyColumnsList(schemaName,
					tableName);
			PrimaryKeysResultsetWrapper primaryKeyWrapper = databaseMetaData
					.getPrimaryKeyInfo(schemaName, tableName);
			List<String> primaryKeys = new ArrayList<String>();
			while (primaryKeyWrapper.next()) {
				primaryKeys.add(primaryKeyWrapper.getColumnValue(4));
			}
			for (RawColumn rawColumn : columnList) {
				// Flags are set by exact column name, so case differences mean the column is not
				// flagged.
				if (foreignKeys.contains(rawColumn.getColumnName())) {
					rawColumn.setForeignKey(true);
				}
				if (primaryKeys.contains(rawColumn.getColumnName())) {
					rawColumn.setPrimaryKey(true);
				}
			}
		} catch (Throwable e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Error to get database query instance.", e);
		}

		return columnList;
	}

	/**
	 * @return the relationalDatastoreModelMap
	 */
	public static Map<String, DatastoreModelEntity> getRelationalDatastoreModelMap() {
		// Returns the live cache, not a copy; callers that change it should lock on it as
		// clearCache does.
		return relationalDatastoreModelMap;
	}
}
