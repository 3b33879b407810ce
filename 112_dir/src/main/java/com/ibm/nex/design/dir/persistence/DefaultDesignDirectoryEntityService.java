/*
 * Persists and queries design-directory entities through a shared entity manager, adding folder,
 * policy, content and checksum operations to the inherited directory service and posting change
 * notifications for them. Entity types are registered once per entity manager when a connection is
 * seen, choosing the 2 or 3 family of directory-table entities by the connection's vendor; closing
 * the manager clears that flag so the next manager registers again. Writes go through the
 * superclass first, and notifications follow only when both a database connection and a
 * notification center are set, naming each entity by its @Entity name. Model-entity writes wrap a
 * directory row and its model content in one transaction, joining a caller's transaction when one
 * is open. Checksum methods look up the matching directory object by a dot-separated name, then
 * compare or copy its stored checksum.
 */
package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.DbAlias2;
import com.ibm.nex.core.entity.config.DbAlias3;
import com.ibm.nex.core.entity.config.DirectoryProperty;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.optim.entity.AbstractCheckSumEntity;
import com.ibm.nex.design.dir.optim.entity.ArchiveFile2;
import com.ibm.nex.design.dir.optim.entity.ArchiveFile3;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.ModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimADPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimADPolicyEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.OptimTableMapPolicy;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.PolicyMetaData;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.optim.entity.ServicePolicy;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.pod.PrimaryKey2;
import com.ibm.nex.design.dir.pod.PrimaryKey3;
import com.ibm.nex.design.dir.pod.Relationship2;
import com.ibm.nex.design.dir.pod.Relationship3;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;

/**
 * The default implementation of the {@link DesignDirectoryEntityService}
 * interface.
 * 
 */
public class DefaultDesignDirectoryEntityService extends
		DefaultDirectoryEntityService implements NotificationListener,
		DesignDirectoryEntityService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2010 \ufffd Copyright Sample\ufffd Group 2017";

	/**
	 * Receives the change events; while it is null, every notifying method below skips posting,
	 * and a null database connection has the same effect.
	 */
	private NotificationCenter notificationCenter;

	/**
	 * Set true only at the end of registerEntities and cleared by closeEntityManager, so each new
	 * entity manager gets its entity types registered again.
	 */
	private boolean entitiesRegistered = false;

	/**
	 * True while registerEntities runs; handleConnected checks it together with entitiesRegistered
	 * before starting a registration.
	 */
	private boolean registrationInProgress = false;

	/**
	 * Cache for getOptimDirectoryName; it stays null until a non-blank directory name is found, so
	 * the lookup repeats on each call until one succeeds. Nothing in this class resets it.
	 */
	private String optimDirectoryName;

	public boolean isRegistrationInProgress() {
		return registrationInProgress;
	}
	
	@Override
	public NotificationCenter getNotificationCenter() {
		return this.notificationCenter;
	}

	@Override
	public void setNotificationCenter(NotificationCenter notificationCenter) {
		this.notificationCenter = notificationCenter;
	}

	/**
	 * Returns whatever the "getRoots" named query yields, taken from the entity manager while
	 * holding its monitor.
	 */
	@Override
	public List<Folder> getRootFolders() throws SQLException {

		ensureIsConnected();

		List<Folder> roots = null;
		synchronized (entityManager) {
			roots = entityManager.queryEntities(Folder.class, "getRoots", new Object[] {});
		}

		return roots;

	}

	/**
	 * Delegates to the id overload, so a null folder is rejected here while a folder with a null
	 * id is rejected there.
	 */
	@Override
	public int getChildFolderCount(Folder folder) throws SQLException {

		ensureIsConnected();

		if (folder == null) {
			throw new IllegalArgumentException(
					"The argument 'folder' is null"); //$NON-NLS-1$
		}

		return getChildFolderCount(folder.getId());

	}

	/**
	 * Runs "getChildCount" and reads column 1 of the first row; a result with no rows gives 0.
	 */
	@Override
	public int getChildFolderCount(String parentId) throws SQLException {

		ensureIsConnected();

		if (parentId == null) {
			throw new IllegalArgumentException(
					"The argument 'parentId' is null"); //$NON-NLS-1$
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(Folder.class,
					"getChildCount", new Object[] { parentId }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();
		}

		return count;

	}

	/**
	 * Same split as getChildFolderCount: a null folder fails here, a null id fails in the String
	 * overload.
	 */
	@Override
	public List<Folder> getChildFolders(Folder folder) throws SQLException {

		ensureIsConnected();

		if (folder == null) {
			throw new IllegalArgumentException(
					"The argument 'folder' is null"); //$NON-NLS-1$
		}

		return getChildFolders(folder.getId());

	}

	@Override
	public List<Folder> getChildFolders(String parentId) throws SQLException {

		ensureIsConnected();

		if (parentId == null) {
			throw new IllegalArgumentException(
					"The argument 'parentId' is null"); //$NON-NLS-1$
		}

		List<Folder> folders = null;

		synchronized (entityManager) {
			folders = entityManager.queryEntities(Folder.class, "getChildren", //$NON-NLS-1$
					new Object[] { parentId });
		}

		return folders;
	}

	/**
	 * True when "getIdCount" reports a count above 0; a result with no rows also gives false.
	 */
	@Override
	public boolean hasFolderWithId(String id) throws SQLException {

		ensureIsConnected();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		int count = 0;
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(Folder.class,
					"getIdCount", new Object[] { id }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		if (count > 0) {
			return true;
		}

		return false;
	}

	/**
	 * True when "getRootNameCount" counts one or more root folders with this name; how names are
	 * matched is up to that query.
	 */
	@Override
	public boolean hasRootFolderWithName(String name) throws SQLException {

		ensureIsConnected();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}

		int count = 0;
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(Folder.class,
					"getRootNameCount", new Object[] { name }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		if (count > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Both arguments must be non-null and are checked in order, so a call with both null reports
	 * parentId.
	 */
	@Override
	public boolean hasChildFolderWithName(String parentId, String name)
			throws SQLException {

		ensureIsConnected();

		if (parentId == null) {
			throw new IllegalArgumentException(
					"The argument 'parentId' is null"); //$NON-NLS-1$
		}

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}

		int count = 0;
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(Folder.class,
					"getChildNameCount", new Object[] { parentId, name }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		if (count > 0) {
			return true;
		}

		return false;

	}

	/**
	 * Counts DataStore rows with the parameterless "getCount" query; 0 when no row comes back.
	 */
	@Override
	public int getDatastoreCount() throws SQLException {

		ensureIsConnected();

		int count = 0;
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(DataStore.class,
					"getCount", new Object[] {}); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		return count;
	}

	/**
	 * Inserts the directory row, then the model's own content, in one transaction. If the caller
	 * already has a transaction open, this joins it and neither commits nor posts; otherwise it
	 * begins one, commits it and posts ENTITY_INSERTED afterwards.
	 */
	@Override
	public <M extends ModelEntity> void insertModelEntity(M modelEntity)
			throws SQLException, IOException, CoreException {
		ensureIsConnected();

		synchronized (entityManager) {

			// Only a transaction begun here is committed here; an outer transaction remains the
			// caller's to commit.
			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				// A checksum entity with no checksum gets zero before the insert, so rows written
				// by this path carry a non-null checksum that the compare methods below can use.
				if (modelEntity.getDesignDirectoryEntity() instanceof AbstractCheckSumEntity) {

					BigDecimal checkSum = ((AbstractCheckSumEntity) modelEntity
							.getDesignDirectoryEntity()).getPstCheckSum();
					if (checkSum == null) {
						((AbstractCheckSumEntity) modelEntity
								.getDesignDirectoryEntity())
								.setPstCheckSum(new BigDecimal(0));
					}
				}
				// The directory row goes in before insertModelContent; deleteModelEntity removes
				// them in the opposite order.
				insertDirectoryEntity(modelEntity.getDesignDirectoryEntity());
				modelEntity.insertModelContent();

			} catch (SQLException sqle) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw sqle;
			} catch (IOException ie) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw ie;
			} catch (CoreException ce) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw ce;
			} catch (RuntimeException re) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw re;
			}

			// Posted only after a commit made here. insertDirectoryEntity above already posts
			// ENTITY_INSERTED for the eight types it lists, before the commit, so for those types
			// listeners can receive the event twice.
			if (localTransaction) {
				this.entityManager.commitTransaction();

				// fire the entity insert notification
				AbstractDirectoryIdContentEntity entity = modelEntity
						.getDesignDirectoryEntity();
				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {
					this.notificationCenter
							.postNotification(null,
									this.getDatabaseConnection().getName(),
									NotificationType.ENTITY_INSERTED,
									entity.getClass()
											.getAnnotation(Entity.class).name(),
									entity.getId());
				}
			}

		}

	}

	/**
	 * Updates the directory row, then inserts or updates the model content, committing only when
	 * both report success. No notification is posted here, though the overridden
	 * updateDirectoryEntity posts its own for the types it handles.
	 */
	@Override
	public <M extends ModelEntity> boolean updateInsertModelEntity(
			M modelEntity) throws SQLException, IOException {
		ensureIsConnected();

		boolean success = true;
		synchronized (entityManager) {

			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {

				success = updateDirectoryEntity(modelEntity
						.getDesignDirectoryEntity());
				if (success) {
					success = modelEntity.updateInsertModelContent();

				}
			} catch (SQLException sqle) {
				// Logged through the plugin, then rolled back and rethrown unchanged.
				DesignDirectoryPlugin.getDefault().logException(sqle);
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw sqle;
			} catch (IOException ie) {
				DesignDirectoryPlugin.getDefault().logException(ie);
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw ie;
			} catch (Throwable e) {
				e.printStackTrace();
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw new RuntimeException(e);
			}

			if (localTransaction && success) {
				this.entityManager.commitTransaction();
			}
			// Reached when either step returned false: the active transaction is rolled back
			// whether it was begun here or by the caller, and false is returned without an
			// exception.
			if (!success) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
			}
		}

		return success;
	}

	/**
	 * Removes the model content, then the directory row, stopping at the first step that returns
	 * false. Commit and ENTITY_DELETED follow only for a transaction begun here that succeeded;
	 * deleteDirectoryEntity may already have posted ENTITY_DELETED for the types it lists.
	 */
	@Override
	public <M extends ModelEntity> boolean deleteModelEntity(M modelEntity)
			throws SQLException, IOException, CoreException {
		ensureIsConnected();

		boolean success = true;
		synchronized (entityManager) {

			boolean localTransaction = !entityManager.isInTransaction();
			if (localTransaction) {
				entityManager.beginTransaction();
			}
			try {
				// Content goes before the directory row, the reverse of the insert order in
				// insertModelEntity.
				success = modelEntity.deleteModelContent();
				if (success) {
					success = deleteDirectoryEntity(modelEntity
							.getDesignDirectoryEntity());
				}
			} catch (SQLException sqle) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw sqle;
			} catch (IOException ie) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw ie;
			} catch (CoreException ce) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw ce;
			} catch (RuntimeException re) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw re;
			}

			if (localTransaction && success) {
				this.entityManager.commitTransaction();

				// Fire delete event
				AbstractDirectoryIdContentEntity entity = modelEntity
						.getDesignDirectoryEntity();
				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {
					this.notificationCenter
							.postNotification(null,
									this.getDatabaseConnection().getName(),
									NotificationType.ENTITY_DELETED,
									entity.getClass()
											.getAnnotation(Entity.class).name(),
									entity.getId());
				}

			}

			// A false result rolls back the active transaction even when the caller owns it.
			if (!success) {
				if (entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
			}

		}
		return success;

	}

	/**
	 * Counts OptimEntity rows for a datastore and schema name with "getEntityCountForSchemaId";
	 * unlike the list method below, null or empty names are passed to the query unchecked.
	 */
	@Override
	public int getEntityCountForDatastoreAndSchema(String datasotreName,
			String schemaName) throws SQLException {

		ensureIsConnected();

		int count = 0;
		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(
					OptimEntity.class, "getEntityCountForSchemaId", //$NON-NLS-1$
					new Object[] { datasotreName, schemaName });

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		return count;
	}

	/**
	 * Both names must be non-null and non-empty, datastore name checked first; an empty string is
	 * rejected with the same "is null" message as null.
	 */
	@Override
	public List<OptimEntity> getEntitiesForDatastoreAndSchema(
			String datasotreName, String schemaName) throws SQLException {
		ensureIsConnected();

		if (datasotreName != null && !datasotreName.isEmpty()) {
			if (schemaName != null && !schemaName.isEmpty()) {
				return queryEntities(OptimEntity.class, "getByDatastoreAndSchema",  //$NON-NLS-1$
						new Object[]{datasotreName, schemaName});
			} else {
				throw new IllegalArgumentException(
						"The arguments 'schemaName' is null"); //$NON-NLS-1$
			}
		} else {
			throw new IllegalArgumentException(
					"The arguments 'datasotreName' is null"); //$NON-NLS-1$
		}
	}

	@Override
	public void handleNotification(NotificationEvent event) {
	}

	/**
	 * queryChildEntities takes a parent entity, so a new Folder carrying only the id is built for
	 * it; folderId is not null-checked here, unlike getAccessDefinitionsCount.
	 */
	@Override
	public List<OptimAccessDefinition> getAccessDefinitions(String folderId)
			throws SQLException {

		ensureIsConnected();

		List<OptimAccessDefinition> adList = null;
		synchronized (entityManager) {
			Folder folder = new Folder();
			folder.setId(folderId);
			adList = queryChildEntities(folder, OptimAccessDefinition.class);
		}

		return adList;

	}

	/**
	 * Counts access definitions in one folder with OptimAccessDefinition's "getCount" query; 0
	 * when no row comes back.
	 */
	@Override
	public int getAccessDefinitionsCount(String folderId) throws SQLException {

		ensureIsConnected();

		if (folderId == null) {
			throw new IllegalArgumentException(
					"The argument 'folderId' is null"); //$NON-NLS-1$
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(
					OptimAccessDefinition.class, "getCount", new Object[] { //$NON-NLS-1$
					folderId });

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		return count;
	}

	/**
	 * Same count for Service rows in the folder, using Service's own "getCount" query.
	 */
	@Override
	public int getServiceCount(String folderId) throws SQLException {

		ensureIsConnected();

		if (folderId == null) {
			throw new IllegalArgumentException(
					"The argument 'folderId' is null"); //$NON-NLS-1$
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(Service.class,
					"getCount", new Object[] { //$NON-NLS-1$
					folderId });

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();

		}

		return count;
	}

	/**
	 * Loads the folder's services through the "getByolder" named query with their directory
	 * content filled in; folderId is passed unchecked.
	 */
	@Override
	public List<Service> getServices(String folderId) throws SQLException,
			IOException {

		ensureIsConnected();

		return queryDirectoryEntitiesWithContent(Service.class, "getByolder", //$NON-NLS-1$
				new Object[] { folderId });

	}

	/**
	 * If the connection is already up at initialization, registration runs now instead of waiting
	 * for a connect event.
	 */
	protected void doInit() {
		if (this.getDatabaseConnection() != null) {
			if (getDatabaseConnection().isConnected()) {
				handleConnected();
			}
		}
	}

	public void handleConnected() {
		// Registration runs once per entity manager once it completes; the in-progress flag
		// keeps a second connect event from starting it again while it is running.
		if (!this.entitiesRegistered && !this.registrationInProgress) {
			try {
				// A SQLException from registration is logged and not passed to the caller.
				registerEntities();
			} catch (SQLException e) {
				DesignDirectoryPlugin.getDefault().logException(e);
			}
		}
	}

	/**
	 * Closes the entity manager; the one that the next connect makes has its entities registered
	 * again, as the persistence manager's handleDisconnected lets it.
	 */
	@Override
	protected void closeEntityManager() {
		super.closeEntityManager();
		entitiesRegistered = false;
	}

	@Override
	protected void doDestroy() {

		super.doDestroy();
	}

	/**
	 * Registers the superclass's entities, then this layer's, holding the entity manager's monitor
	 * for this layer's list. entitiesRegistered is set only after every type, including the
	 * vendor-specific ones, has been registered.
	 */
	@Override
	protected void registerEntities() throws SQLException {
		registrationInProgress = true;

		super.registerEntities();

		synchronized (entityManager) {
			// Register all of the entities
			registerEntity(entityManager, DirectoryProperty.class);
			registerEntity(entityManager, Folder.class);
			registerEntity(entityManager, GlobalPolicy.class);
			registerEntity(entityManager, DataStore.class);
			registerEntity(entityManager, JDBCDriver.class);
			registerEntity(entityManager, OptimEntity.class);
			registerEntity(entityManager, EntityPolicy.class);
			registerEntity(entityManager, Relationship.class);
			registerEntity(entityManager, PointAndShootList.class);
			registerEntity(entityManager, OptimAccessDefinition.class);
			registerEntity(entityManager, OptimADPolicy.class);
			registerEntity(entityManager, OptimADPolicyEntity.class);
			registerEntity(entityManager, ColumnMap.class);
			registerEntity(entityManager, ColumnMapAssignment.class);
			registerEntity(entityManager, TableMap.class);
			registerEntity(entityManager, TableMapAssignment.class);
			registerEntity(entityManager, OptimTableMapPolicy.class);
			registerEntity(entityManager, Service.class);
			registerEntity(entityManager, ServicePolicy.class);
			registerEntity(entityManager, ServiceDependentEntity.class);
			registerEntity(entityManager, PolicyMetaData.class);
			registerEntity(entityManager, OptimPrimaryKey.class);
			registerEntity(entityManager, FileCatalogEntity.class);
			
			// The numbered directory-table entities are registered only for a directory
			// connection; the vendor decides between the 3 family and the 2 family, the same test
			// the checksum and lookup methods below use to pick which one to query.
			if (this.getDatabaseConnection() != null) {
				if (super.getDatabaseConnection().isDirectory()) {
					String vendor = super.getDatabaseConnection()
							.getConnectionInformation().getVendor();
					
					// The vendor string must be non-null here, since equals is called on it.
					if(vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
						registerEntity(entityManager, Relationship3.class);
						registerEntity(entityManager, DbAlias3.class);
						registerEntity(entityManager, PrimaryKey3.class);
						registerEntity(entityManager, Object3.class);
						registerEntity(entityManager, ArchiveFile3.class);
					} else {
						registerEntity(entityManager, Relationship2.class);
						registerEntity(entityManager, DbAlias2.class);
						registerEntity(entityManager, PrimaryKey2.class);
						registerEntity(entityManager, Object2.class);
						registerEntity(entityManager, ArchiveFile2.class);
					}
				}

			}
			
			entitiesRegistered = true;
		}

		registrationInProgress = false;

	}

	public boolean isEntitiesRegistered() {
		return entitiesRegistered;
	}

	private <T extends AttributeProvider> void registerEntity(
			EntityManager entityManager, Class<T> entityClass)
			throws SQLException {
		if (entityManager != null) {

			Entity entity = entityClass.getAnnotation(Entity.class);
			String entityName = entity.name();

			if (!entityManager.hasEntity(entityName)) {
				entityManager.registerEntity(entityClass);
			}
		}

	}

	public void fireFolderAddedEvent(Folder folder) {
		if (this.getDatabaseConnection() != null
				&& this.notificationCenter != null) {
			this.notificationCenter.postNotification(null, this
					.getDatabaseConnection().getName(),
					NotificationType.ENTITY_INSERTED, folder.getClass()
							.getAnnotation(Entity.class).name(),
					folder.getId());
		}
	}

	/**
	 * Same approach as getAccessDefinitions: a new Folder holding only the id is the parent for
	 * the TableMap child query.
	 */
	@Override
	public List<TableMap> getTableMaps(String folderId) throws SQLException {
		ensureIsConnected();

		List<TableMap> tableMaps = null;
		synchronized (entityManager) {
			Folder folder = new Folder();
			folder.setId(folderId);
			tableMaps = queryChildEntities(folder, TableMap.class);
		}

		return tableMaps;
	}

	/**
	 * Reads the directory name from the first row of "getDirectoryName", querying Object3 or
	 * Object2 by vendor, and caches it. The name is the first token of definition1 split on '(',
	 * ',' and ')': for "  ABC(X,Y) " trimming gives "ABC(X,Y)" and the first token is "ABC". No
	 * row, or a blank definition1, returns null without caching.
	 */
	@Override
	public String getOptimDirectoryName() throws SQLException {
		
		if (optimDirectoryName == null || optimDirectoryName.isEmpty()) {

			DatabaseConnection connection = this.getDatabaseConnection();

			// Without a connection or its connection information nothing is queried and the cache
			// field is returned as it stands, null before the first success.
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				String definition1 = null;
				
				if(vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					List<Object3> objects = queryEntities(Object3.class, "getDirectoryName", new Object[] {});
					
					if (objects.isEmpty()) {
						return null;
					}
					
					Object3 object = objects.get(0);
					definition1 = object.getDefinition1();
				} else {
					List<Object2> objects = queryEntities(Object2.class, "getDirectoryName", new Object[] {});
					
					if (objects.isEmpty()) {
						return null;
					}
					
					Object2 object = objects.get(0);
					definition1 = object.getDefinition1();
				}
				
				if (definition1 != null && !definition1.trim().isEmpty()) {
					definition1 = definition1.trim();
					StringTokenizer tokenizer = new StringTokenizer(definition1, "(,)");
					// The token is trimmed again, so "ABC (X)" yields "ABC" rather than "ABC ".
					optimDirectoryName = tokenizer.nextToken().trim();
				} else {
					return null;
				}
			}
		}

		return optimDirectoryName;
	}

	/**
	 * Vendor string of the current connection, or null when there is no connection or no
	 * connection information.
	 */
	@Override
	public String getOptimDirectoryVendor() {
	
		String vendorString = null;
		DatabaseConnection connection = this.getDatabaseConnection();

		if (connection != null
				&& connection.getConnectionInformation() != null) {
			vendorString = connection.getConnectionInformation()
					.getVendor();
		}
		return vendorString;
	}

	/**
	 * Loads one directory entity by id without its content. Services go through the "getById"
	 * named query; other classes are instantiated, given the id and filled by the entity manager,
	 * with null when no row matches. A class that is not an AbstractDirectoryIdContentEntity
	 * subtype gets null without any query.
	 */
	@Override
	public <T extends AttributeProvider> T getDesignDirectoryEntityWithId(
			Class<T> entityClass, String id) throws SQLException {

		ensureIsConnected();

		if (entityClass == null) {
			throw new IllegalArgumentException(
					"The argument 'entityClass' is null"); //$NON-NLS-1$
		}
		// An empty id is rejected with the same message as a null one.
		if (id == null || id.isEmpty()) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		
		// Compared by fully qualified class name, so only Service itself takes this branch, not
		// its subclasses.
		if(entityClass.getName().equals("com.ibm.nex.design.dir.optim.entity.Service")) {
			return queryEntity(entityClass, "getById", new Object[]{id});
		} else {
		AttributeProvider entity = createAbstractEntity(entityClass);
		// Both checks must pass: the created instance must be a T, and T must be an
		// AbstractDirectoryIdContentEntity so the id can be set on it.
		if (entityClass.isAssignableFrom(entity.getClass())
				&& AbstractDirectoryIdContentEntity.class
						.isAssignableFrom(entityClass)) {
			((AbstractDirectoryIdContentEntity) entity).setId(id);
			synchronized (entityManager) {
				// queryEntity fills the passed instance in place and reports whether a row was
				// found; false yields null.
				if (!entityManager.queryEntity(entity)) {
					return null;
				}
			}
			return (T) entity;
		}

		return null;
		}
		

	}

	/**
	 * Loads by id as above, then fills the directory content when the entity is a content entity;
	 * null when no entity is found.
	 */
	@Override
	public <T extends AttributeProvider> T getDesignDirectoryEntityWithContentForId(
			Class<T> entityClass, String id) throws SQLException, IOException {

		T entity = getDesignDirectoryEntityWithId(entityClass, id);

		if (entity == null) {
			return null;
		}

		if (AbstractDirectoryIdContentEntity.class.isAssignableFrom(entity
				.getClass())) {
			AbstractDirectoryIdContentEntity contentEntity = (AbstractDirectoryIdContentEntity) entity;
			updateDirectoryContent(contentEntity);
		}

		return entity;

	}
	
	/**
	 * Lists compare requests as "id.name" strings, querying Object3 or Object2 by vendor with the
	 * type character 'R'. Rows with a null or empty id or name are skipped; for example id "X" and
	 * name "REQ" give "X.REQ". The list is built fresh on each call, so each call queries.
	 */
	@Override
	public List<String> getAllCompareRequestNames(boolean refresh) throws SQLException {
		List<String> compareRequests= new ArrayList<String>();
		if (refresh || compareRequests.isEmpty()){
			// Without connection information the Object2 query is used.
			boolean isSQLServer = false;
			DatabaseConnection connection = this.getDatabaseConnection();

			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				List<Object3> requests = queryEntities(Object3.class, "getObjectsByType3", new Object[]{'R'});
				for (Object3 request : requests) {
					String id = request.getId();
					String name = request.getName();
					
					if (id == null || id.isEmpty() || name == null || name.isEmpty()) {
						continue;
					}
					
					compareRequests.add(String.format("%s.%s", id, name));
				}
				
				return compareRequests;
				
			} else {
				List<Object2> requests = queryEntities(Object2.class, "getObjectsByType2", new Object[]{'R'});
				for (Object2 request : requests) {
					String id = request.getId();
					String name = request.getName();
					
					if (id == null || id.isEmpty() || name == null || name.isEmpty()) {
						continue;
					}
					
					compareRequests.add(String.format("%s.%s", id, name));
				}
				
				return compareRequests;
			}
		}
		
		return compareRequests;			
	}

	/**
	 * GlobalPolicy rows whose folder matches, via "getByFolderId"; folderId must be non-null.
	 */
	@Override
	public List<GlobalPolicy> getProceduresByFolderId(String folderId) throws SQLException {
		ensureIsConnected();

		if (folderId == null) {
			throw new IllegalArgumentException(
					"The argument 'folderId' is null"); //$NON-NLS-1$
		}
		
		return this.queryEntities(GlobalPolicy.class, "getByFolderId", new Object[]{folderId});
	}

	/**
	 * The argument is the only parameter of "getCountByPolicyId"; 0 when no row comes back.
	 */
	@Override
	public int getProcedureCountForGivenFolder(String policyId) throws SQLException {
		ensureIsConnected();

		if (policyId == null) {
			throw new IllegalArgumentException(
					"The argument 'parentId' is null"); //$NON-NLS-1$
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(GlobalPolicy.class,
					"getCountByPolicyId", new Object[] { policyId }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();
		}
		return count;
	}

	/**
	 * Every GlobalPolicy returned by the parameterless "getAll" query.
	 */
	@Override
	public List<GlobalPolicy> getAllProcedures() throws SQLException {
		ensureIsConnected();

		return this.queryEntities(GlobalPolicy.class, "getAll", new Object[]{});
	}
	
	public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type,
		     String dynamicSQL, LinkedHashMap<String, Object> parameterValueMap, Map<String, String> parameterColumnMap) throws SQLException {
		return null;
	}

	/**
	 * Counts the entity's policies bound to the procedure policy id passed as the second
	 * parameter, with "f" as the third; getColumnMapProcedure searches EntityPolicy with the same
	 * id and "f".
	 */
	@Override
	public int getEntityPolicyCountForOptimEntity(String entityId) throws SQLException {
		ensureIsConnected();

		if (entityId == null) {
			throw new IllegalArgumentException(
					"The argument 'entityId' is null"); //$NON-NLS-1$
		}

		int count = 0;

		synchronized (entityManager) {
			ResultSet resultSet = entityManager.executeQuery(EntityPolicy.class,
					"getEntityPolicyCountForOptimEntityPolicyIdIsLocal", new Object[] { entityId, "com.ibm.nex.core.models.oim.luaProcedurePolicy", "f" }); //$NON-NLS-1$

			if (resultSet.next()) {
				count = resultSet.getInt(1);
			}

			resultSet.close();
		}
		return count;
	}
	
	/**
	 * All EntityPolicy rows for the entity via "getEntityPolicies", without any policy-id filter.
	 */
	@Override
	public List<EntityPolicy> getEntityPolicyForOptimEntity(String entityId) throws SQLException {
		ensureIsConnected();
		if (entityId == null) {
			throw new IllegalArgumentException(
					"The argument 'entityId' is null"); //$NON-NLS-1$
		}
		return this.queryEntities(EntityPolicy.class, "getEntityPolicies", new Object[]{entityId});
	}

	/**
	 * After the superclass insert, posts one ENTITIES_INSERTED per Folder in the list, each
	 * carrying a single id; other types are inserted without notification, and nothing is posted
	 * if the insert throws.
	 */
	@Override
	public <E extends AbstractEntity> void insertAbstractEntities(List<E> entities) throws SQLException,
			IOException {

		// perform insert
		super.insertAbstractEntities(entities);

		// publish notifications
		for (E entity : entities) {
			String entityName = entity.getClass().getAnnotation(Entity.class)
					.name();
			// Folders are matched by @Entity name, so a subclass declaring a different entity name
			// is not treated as a folder.
			if (entityName != null
					&& entityName.equals(Folder.class.getAnnotation(Entity.class)
							.name())) {

				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {

					this.notificationCenter
							.postNotification(null,
									this.getDatabaseConnection().getName(),
									NotificationType.ENTITIES_INSERTED,
									entityName, entity.getIdAttributeValue());
				}
			}
		}
	}

	/**
	 * Posts only after a successful update: the eight listed types post ENTITY_UPDATED;
	 * EntityPolicy and GlobalPolicy post it only when their bound policy carries a specific
	 * procedure policy id; any other type posts nothing.
	 */
	@Override
	public <E extends AbstractAuditEntity> boolean updateDirectoryEntity(E entity) throws SQLException, IOException {
		boolean success = super.updateDirectoryEntity(entity);
		if (success) {
			if ((entity instanceof Folder) || (entity instanceof OptimAccessDefinition)
					|| (entity instanceof Service)
					|| (entity instanceof TableMap)
					|| (entity instanceof ColumnMap)
					|| (entity instanceof OptimPrimaryKey)
					|| (entity instanceof Relationship)
					|| (entity instanceof DataStore)) {

				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {

					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITY_UPDATED, entity.getClass()
									.getAnnotation(Entity.class).name(),
							entity.getIdAttributeValue());
				}
			} else if((entity instanceof EntityPolicy)) {
				// The policy's content must already be loaded on the entity; a policy whose
				// content is null posts nothing.
				PolicyBindingDirectoryContent directoryContent = ((EntityPolicy)entity).getDirectoryContent();
				if (directoryContent != null){
					PolicyBinding policyBinding = directoryContent.getContent();
					// EntityPolicy checks the procedure policy id, while the GlobalPolicy branch
					// below checks the global procedure policy id; getColumnMapProcedure looks up
					// the same two ids.
					if (policyBinding != null && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")
							&& this.getDatabaseConnection() != null && this.notificationCenter != null) {
						this.notificationCenter.postNotification(null,
								this.getDatabaseConnection().getName(),
								NotificationType.ENTITY_UPDATED, entity.getClass()
										.getAnnotation(Entity.class).name(),
								entity.getIdAttributeValue());
					}
				}
			} else if((entity instanceof GlobalPolicy)) {
				
				PolicyBindingDirectoryContent directoryContent = ((GlobalPolicy)entity).getDirectoryContent();
				if (directoryContent != null){
					PolicyBinding policyBinding = directoryContent.getContent();
					if (policyBinding != null && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy")
							&& this.getDatabaseConnection() != null && this.notificationCenter != null) {
						this.notificationCenter.postNotification(null,
								this.getDatabaseConnection().getName(),
								NotificationType.ENTITY_UPDATED, entity.getClass()
										.getAnnotation(Entity.class).name(),
								entity.getIdAttributeValue());
					}
				}
			}
		}
		
		return success;
	}

	/**
	 * Inserts, then posts ENTITY_INSERTED for the same eight types as updateDirectoryEntity;
	 * instanceof also matches their subclasses.
	 */
	@Override
	public <E extends AbstractEntity> void insertAbstractEntity(E entity) throws SQLException,
			IOException {

		// perform insert
		super.insertAbstractEntity(entity);

		// publish notifications
		if ((entity instanceof Folder) || (entity instanceof OptimAccessDefinition)
				|| (entity instanceof Service)
				|| (entity instanceof TableMap)
				|| (entity instanceof ColumnMap)
				|| (entity instanceof OptimPrimaryKey)				
				|| (entity instanceof Relationship)
				|| (entity instanceof DataStore)) {

			if (this.getDatabaseConnection() != null
					&& this.notificationCenter != null) {

				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITY_INSERTED, entity.getClass()
								.getAnnotation(Entity.class).name(),
						entity.getIdAttributeValue());
			}
		}

	}

	/**
	 * Posts ENTITY_DELETED for the eight types only when the superclass reports the delete
	 * succeeded.
	 */
	@Override
	public <E extends AbstractEntity> boolean deleteAbstractEntity(E entity)
			throws SQLException {

		boolean success = super.deleteAbstractEntity(entity);

		if (success) {

			if ((entity instanceof Folder) || (entity instanceof OptimAccessDefinition)
					|| (entity instanceof Service)
					|| (entity instanceof TableMap)
					|| (entity instanceof ColumnMap)
					|| (entity instanceof OptimPrimaryKey)
					|| (entity instanceof Relationship)
					|| (entity instanceof DataStore)) {

				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {

					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITY_DELETED, entity.getClass()
									.getAnnotation(Entity.class).name(),
							entity.getIdAttributeValue());
				}
			}
		}

		return success;

	}

	/**
	 * Same rule for directory entities: the eight types post ENTITY_DELETED only after a
	 * successful delete.
	 */
	@Override
	public <E extends AbstractAuditEntity> boolean deleteDirectoryEntity(E entity)
			throws SQLException, IOException {

		boolean success = super.deleteDirectoryEntity(entity);

		if (success) {

			if ((entity instanceof Folder) || (entity instanceof OptimAccessDefinition)
					|| (entity instanceof Service)
					|| (entity instanceof TableMap)
					|| (entity instanceof ColumnMap)
					|| (entity instanceof OptimPrimaryKey)
					|| (entity instanceof Relationship)
					|| (entity instanceof DataStore)) {

				if (this.getDatabaseConnection() != null
						&& this.notificationCenter != null) {

					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITY_DELETED, entity.getClass()
									.getAnnotation(Entity.class).name(),
							entity.getIdAttributeValue());
				}
			}
		}

		return success;

	}

	@Override
	public <E extends AbstractEntity> boolean deleteAbstractEntities(List<E> entities)
			throws SQLException {

		boolean success = super.deleteAbstractEntities(entities);
		if (success) {

			List<String> folderIds = new ArrayList<String>();
			List<String> adIds = new ArrayList<String>();
			List<String> svcIds = new ArrayList<String>();
			List<String> tmIds = new ArrayList<String>();
			List<String> cmIds = new ArrayList<String>();
			String servcieEntityName = Service.class
					.getAnnotation(Entity.class).name();
			String folderEntityName = Folder.class.getAnnotation(Entity.class)
					.name();
			String adEntityName = OptimAccessDefinition.class
					.getAnnotation(Entity.class).name();
			String tmEntityName = TableMap.class
					.getAnnotation(Entity.class).name();
			String cmEntityName = ColumnMap.class
					.getAnnotation(Entity.class).name();

			// The else-if chain puts each entity in at most one group; a type matching none of the
			// five names is skipped.
			for (E entity : entities) {
				// Every entity in the list must carry @Entity, since its name is read without a
				// null check.
				String entityName = entity.getClass()
						.getAnnotation(Entity.class).name();
				if (entityName.equals(folderEntityName)) {
					folderIds.add(entity.getIdAttributeValue());
				} else if (entityName.equals(servcieEntityName)) {
					svcIds.add(entity.getIdAttributeValue());
				} else if (entityName.equals(adEntityName)) {
					adIds.add(entity.getIdAttributeValue());
				} else if (entityName.equals(tmEntityName)) {
					tmIds.add(entity.getIdAttributeValue());
				} else if (entityName.equals(cmEntityName)) {
					cmIds.add(entity.getIdAttributeValue());
				}
			}

			if (this.getDatabaseConnection() != null
					&& this.notificationCenter != null) {

				if (folderIds.size() > 0) {
					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITIES_DELETED, folderEntityName,
							folderIds);
				}
				if (adIds.size() > 0) {
					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITIES_DELETED, adEntityName,
							adIds);
				}
				if (svcIds.size() > 0) {
					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITIES_DELETED,
							servcieEntityName, svcIds);
				}
				if (tmIds.size() > 0) {
					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITIES_DELETED, tmEntityName,
							tmIds);
				}
				if (cmIds.size() > 0) {
					this.notificationCenter.postNotification(null,
							this.getDatabaseConnection().getName(),
							NotificationType.ENTITIES_DELETED, cmEntityName,
							cmIds);
				}
			}

		}

		return success;
	}

	/**
	 * Same grouping as deleteAbstractEntities, but there is no success flag: the events follow
	 * whenever the superclass returns without throwing.
	 */
	@Override
	public <E extends AbstractAuditEntity> void deleteDirectoryEntities(List<E> entities)
			throws SQLException {

		super.deleteDirectoryEntities(entities);

		List<String> folderIds = new ArrayList<String>();
		List<String> adIds = new ArrayList<String>();
		List<String> svcIds = new ArrayList<String>();
		List<String> tmIds = new ArrayList<String>();
		List<String> cmIds = new ArrayList<String>();
		String servcieEntityName = Service.class.getAnnotation(Entity.class)
				.name();
		String folderEntityName = Folder.class.getAnnotation(Entity.class)
				.name();
		String adEntityName = OptimAccessDefinition.class
				.getAnnotation(Entity.class).name();
		String tmEntityName = TableMap.class
				.getAnnotation(Entity.class).name();
		String cmEntityName = ColumnMap.class
				.getAnnotation(Entity.class).name();

		for (E entity : entities) {
			String entityName = entity.getClass().getAnnotation(Entity.class)
					.name();
			if (entityName.equals(folderEntityName)) {
				folderIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(servcieEntityName)) {
				svcIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(adEntityName)) {
				adIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(tmEntityName)) {
				tmIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(cmEntityName)) {
				cmIds.add(entity.getIdAttributeValue());
			}
		}

		if (this.getDatabaseConnection() != null
				&& this.notificationCenter != null) {

			if (folderIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_DELETED, folderEntityName,
						folderIds);
			}
			if (adIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_DELETED, adEntityName, adIds);
			}
			if (svcIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_DELETED, servcieEntityName,
						svcIds);
			}
			if (tmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_DELETED, tmEntityName, tmIds);
			}
			if (cmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_DELETED, cmEntityName, cmIds);
			}

		}
	}

	/**
	 * The default object state is set before the superclass insert, so it is stored with the row;
	 * notifications follow for the same eight types as the other single-entity methods.
	 */
	@Override
	public <E extends AbstractAuditEntity> void insertDirectoryEntity(E entity)
			throws SQLException, IOException {

		// a newly created object without a state is ready to run
		if (entity instanceof AbstractNamedContentEntity && (((AbstractNamedContentEntity<?>) entity).getObjectState() == null
				|| ((AbstractNamedContentEntity<?>) entity).getObjectState().isEmpty())) {
			((AbstractNamedContentEntity<?>) entity).setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		}

		// perform insert
		super.insertDirectoryEntity(entity);

		// publish notifications
		if ((entity instanceof Folder) || (entity instanceof OptimAccessDefinition)
				|| (entity instanceof Service)
				|| (entity instanceof TableMap)
				|| (entity instanceof ColumnMap)
				|| (entity instanceof OptimPrimaryKey)				
				|| (entity instanceof Relationship)
				|| (entity instanceof DataStore)) {

			if (this.getDatabaseConnection() != null
					&& this.notificationCenter != null) {

				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITY_INSERTED, entity.getClass()
								.getAnnotation(Entity.class).name(),
						entity.getIdAttributeValue());
			}
		}

	}

	/**
	 * Batch insert followed by ENTITIES_INSERTED events grouped by the same five entity names; no
	 * default object state is set in this method.
	 */
	@Override
	public <E extends AbstractAuditEntity> void insertDirectoryEntities(List<E> entities)
			throws SQLException, IOException {

		// perform insert
		super.insertDirectoryEntities(entities);

		List<String> folderIds = new ArrayList<String>();
		List<String> adIds = new ArrayList<String>();
		List<String> svcIds = new ArrayList<String>();
		List<String> tmIds = new ArrayList<String>();
		List<String> cmIds = new ArrayList<String>();
		String servcieEntityName = Service.class.getAnnotation(Entity.class)
				.name();
		String folderEntityName = Folder.class.getAnnotation(Entity.class)
				.name();
		String adEntityName = OptimAccessDefinition.class
				.getAnnotation(Entity.class).name();
		String tmEntityName = TableMap.class
				.getAnnotation(Entity.class).name();
		String cmEntityName = ColumnMap.class
				.getAnnotation(Entity.class).name();

		for (E entity : entities) {
			String entityName = entity.getClass().getAnnotation(Entity.class)
					.name();
			if (entityName.equals(folderEntityName)) {
				folderIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(servcieEntityName)) {
				svcIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(adEntityName)) {
				adIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(tmEntityName)) {
				tmIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(cmEntityName)) {
				cmIds.add(entity.getIdAttributeValue());
			}
		}

		if (this.getDatabaseConnection() != null
				&& this.notificationCenter != null) {

			if (folderIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_INSERTED, folderEntityName,
						folderIds);
			}
			if (adIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_INSERTED, adEntityName, adIds);
			}
			if (svcIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_INSERTED, servcieEntityName,
						svcIds);
			}
			if (tmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_INSERTED, tmEntityName, tmIds);
			}
			if (cmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_INSERTED, cmEntityName, cmIds);
			}

		}

	}

	/**
	 * Batch update followed by ENTITIES_UPDATED events grouped by the same five entity names,
	 * posted whenever the superclass returns without throwing.
	 */
	@Override
	public <E extends AbstractAuditEntity> void updateDirectoryEntities(List<E> entities) throws SQLException {
		super.updateDirectoryEntities(entities);

		List<String> folderIds = new ArrayList<String>();
		List<String> adIds = new ArrayList<String>();
		List<String> svcIds = new ArrayList<String>();
		List<String> tmIds = new ArrayList<String>();
		List<String> cmIds = new ArrayList<String>();
		String servcieEntityName = Service.class.getAnnotation(Entity.class)
				.name();
		String folderEntityName = Folder.class.getAnnotation(Entity.class)
				.name();
		String adEntityName = OptimAccessDefinition.class
				.getAnnotation(Entity.class).name();
		String tmEntityName = TableMap.class
				.getAnnotation(Entity.class).name();
		String cmEntityName = ColumnMap.class
				.getAnnotation(Entity.class).name();

		for (E entity : entities) {
			String entityName = entity.getClass().getAnnotation(Entity.class)
					.name();
			if (entityName.equals(folderEntityName)) {
				folderIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(servcieEntityName)) {
				svcIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(adEntityName)) {
				adIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(tmEntityName)) {
				tmIds.add(entity.getIdAttributeValue());
			} else if (entityName.equals(cmEntityName)) {
				cmIds.add(entity.getIdAttributeValue());
			}
		}

		if (this.getDatabaseConnection() != null
				&& this.notificationCenter != null) {

			if (folderIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_UPDATED, folderEntityName,
						folderIds);
			}
			if (adIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_UPDATED, adEntityName, adIds);
			}
			if (svcIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_UPDATED, servcieEntityName,
						svcIds);
			}
			if (tmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_UPDATED, tmEntityName, tmIds);
			}
			if (cmIds.size() > 0) {
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITIES_UPDATED, cmEntityName, cmIds);
			}
		}
		
	}

	/**
	 * Creates or refreshes the DefinitionContentEntity row for a column map assignment. With no
	 * existing content, a new row with a random UUID id receives the given policyBinding. With
	 * existing content, the row found by contentId is rewritten from the content already stored,
	 * and policyBinding is not used. Returns that row, or null when contentId matches no row.
	 */
	@Override
	public AbstractContentEntity createEntityForColumnMapAssignment(ColumnMapAssignment columnMapAssignment, boolean performCheck, PolicyBinding policyBinding)
			throws SQLException, IOException {
		PolicyBindingDirectoryContent directoryContent = null;
		try {
			// An IOException while reading existing content is ignored and counts as no content,
			// which sends the call down the insert branch.
			directoryContent = queryDirectoryContentForColumnMapAssignment(columnMapAssignment);
		} catch (IOException ioe) {
		}
		ContentTable contentTable = columnMapAssignment.getClass()
				.getAnnotation(ContentTable.class);
		if (contentTable == null) {
			String message = MessageFormat
					.format("Missing ContentTable annotation for entity {0}",
							this.getClass().getSimpleName());
			throw new IllegalStateException(message);
		}
		// performCheck requires in-memory directory content with non-null content; it is checked
		// after the lookup above, which sets that content on the assignment when a contentId
		// exists.
		if(performCheck) {
			if(columnMapAssignment.getDirectoryContent() == null || columnMapAssignment.getDirectoryContent().getContent() == null) {
				throw new IllegalStateException("Null content for an entity that requires content: " + columnMapAssignment.getIdAttributeValue());
			}
		}
		
		AbstractContentEntity contentTableEntity = null;
		if (directoryContent == null) {
		// Only the definition content table is supported; any other ContentTable name throws
		// IllegalStateException.
		if (contentTable.name().equals(
				DefinitionContentEntity.class.getAnnotation(Table.class)
						.name())) {
			contentTableEntity = new DefinitionContentEntity();
		} else {
			throw new IllegalStateException("Unknown content table " + contentTable.name());
		}
		if (contentTableEntity != null) {
			// The new id goes on both the content row and the assignment's contentId to link them;
			// this method does not save the assignment itself.
			String id = UUID.randomUUID().toString();
			contentTableEntity.setId(id);
			columnMapAssignment.setContentId(id);

			Date createTime = new Date();
			if (createTime != null) {
				contentTableEntity.setCreateTime(createTime);
			}

			directoryContent = new PolicyBindingDirectoryContent(policyBinding);

			contentTableEntity.setContentType(directoryContent.getContentType());
			contentTableEntity.setData(directoryContent.getRawContent());

			// Inserted directly through the entity manager, outside its monitor and with no
			// notification.
			entityManager.insertEntity(contentTableEntity);
			}
		} else {
			String id = columnMapAssignment.getContentId();
			// Reloaded by contentId through "getById"; setId re-applies that same id.
			contentTableEntity = queryEntity(DefinitionContentEntity.class, "getById", new Object[]{id});
			if (contentTableEntity != null) {
				contentTableEntity.setId(id);

				Date updateTime = new Date();
				if (updateTime != null) {
					contentTableEntity.setUpdateTime(updateTime);
				}

				contentTableEntity.setContentType(directoryContent.getContentType());
				contentTableEntity.setData(directoryContent.getRawContent());

				// updateAbstractEntity stores the refreshed content type, data and update time.
				updateAbstractEntity(contentTableEntity);
			}
		}

		return contentTableEntity;
	}
	
	/**
	 * Reads the content behind the assignment's contentId, records it on the assignment with
	 * setDirectoryContent and returns it; null when contentId is null or empty. The annotation
	 * check runs first, so an unannotated assignment throws even when it has no content.
	 */
	@Override
	public PolicyBindingDirectoryContent queryDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment) throws SQLException, IOException {
		ContentTable contentTable = columnMapAssignment.getClass()
				.getAnnotation(ContentTable.class);

		if (contentTable == null) {
			throw new IllegalStateException(
					"Missing ContentTable annotation");
		}

		if (columnMapAssignment.getContentId() == null || columnMapAssignment.getContentId().isEmpty()) {
			return null;
		}

		AbstractContentEntity contentTableEntity = null;
		// Created through the entity manager by the class's simple name, so
		// DefinitionContentEntity must be registered with that manager.
		contentTableEntity = (AbstractContentEntity) createEntity(entityManager, DefinitionContentEntity.class);

		PolicyBindingDirectoryContent directoryContent = null;

		if (contentTableEntity != null) {
			contentTableEntity.setId(columnMapAssignment.getContentId());
			directoryContent = contentTableEntity
					.getSQLObjectDirectoryContent(entityManager,
							PolicyBindingDirectoryContent.class);
			columnMapAssignment.setDirectoryContent(directoryContent);
		}

		return directoryContent;
	}
		
	/**
	 * Creates an entity by name through the manager while holding its monitor; the cast is
	 * unchecked, so a name registered to a different class shows up later as ClassCastException at
	 * the caller.
	 */
	private <E extends AttributeProvider> E createEntity(
			EntityManager entityManager, Class<E> type) {

		String entityName = type.getSimpleName();

		if (entityName.endsWith(".java")) { //$NON-NLS-1$
			entityName = entityName.substring(entityName.indexOf(".java") + 1); //$NON-NLS-1$
		}

		if (entityName == null) {
			throw new IllegalArgumentException(
					"The argument 'entityName' is null"); //$NON-NLS-1$
		}

		E entity = null;
		synchronized (entityManager) {
			entity = (E) entityManager.createEntity(entityName);
		}

		return entity;
	}
	
	/**
	 * Makes sure a content row exists (creating one bound to policyBinding if none), reads the
	 * content back, replaces it with policyBinding and writes its serialized form to the row.
	 */
	@Override
	public void updateDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment, PolicyBinding policyBinding) throws SQLException, IOException {
		ContentTable contentTable = columnMapAssignment.getClass().getAnnotation(
				ContentTable.class);

		if (contentTable == null) {
			throw new IllegalStateException(
					"Missing ContentTable annotation");
		}

		AbstractContentEntity contentTableEntity = null;
		contentTableEntity = createEntityForColumnMapAssignment(columnMapAssignment, false, policyBinding);

		// This read relies on the contentId that the create step sets when the assignment had no
		// content before.
		PolicyBindingDirectoryContent directoryContent = queryDirectoryContentForColumnMapAssignment(columnMapAssignment);
		directoryContent.setContent(policyBinding);
		columnMapAssignment.getDirectoryContent();
		contentTableEntity.setData(directoryContent.getRawContent());
		
		updateAbstractEntity(contentTableEntity);
	}
	
	/**
	 * Deletes the assignment's content row and clears contentId on the assignment in memory; it
	 * does nothing when no content is found, including when reading the content throws
	 * IOException.
	 */
	@Override
	public void removeDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment) throws SQLException {
		PolicyBindingDirectoryContent directoryContent = null;
		try {
			directoryContent = queryDirectoryContentForColumnMapAssignment(columnMapAssignment);
		} catch (IOException ioe) {
		}
		
		if(directoryContent != null) {
			ContentTable contentTable = columnMapAssignment.getClass()
					.getAnnotation(ContentTable.class);
			if (contentTable == null) {
				String message = MessageFormat
						.format("Missing ContentTable annotation for entity {0}",
								this.getClass().getSimpleName());
				throw new IllegalStateException(message);
			}
			
			AbstractContentEntity contentTableEntity = null;
			if (contentTable.name().equals(
				DefinitionContentEntity.class.getAnnotation(Table.class)
						.name())) {
				// The row is deleted through a new DefinitionContentEntity given the old contentId
				// and content type, not through a loaded copy.
				DefinitionContentEntity entity = new DefinitionContentEntity();
				if (entity != null) {
					String id = columnMapAssignment.getContentId();
					((AbstractContentEntity)entity).setId(id);
					// contentId is cleared on the assignment before the delete; saving the
					// assignment is left to the caller.
					columnMapAssignment.setContentId(null);
				
					
					((AbstractContentEntity)entity).setContentType(directoryContent.getContentType());
					entityManager.deleteEntity(entity);
				}
			} else {
				throw new IllegalStateException("Unknown content table " + contentTable.name());
			}
		} 
	}
	
	/**
	 * Copies the stored checksum of the matching directory object onto the entity and saves it.
	 * The entity's name must split on '.' into exactly two parts; "A.NAME" queries by type, "A"
	 * and "NAME", and any other shape does nothing. Object3 is used when the vendor matches the
	 * SQL_SERVER profile, Object2 otherwise.
	 */
	@Override
	public void updateCheckSum(AbstractCheckSumEntity checkSumEntity, ObjectType objectType) throws SQLException, IOException {
		
		String formattedName = checkSumEntity.getName();
		// split drops trailing empty strings, so "A.B." still gives two parts, while ".B" gives ""
		// and "B" and is queried with an empty first part.
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 2) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Object3 object3 = queryEntity(Object3.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
				
				if (object3 == null) {
					return;
				}
				
				checkSumEntity.setPstCheckSum(object3.getCheckSum());
				updateAbstractEntity(checkSumEntity);
				// This branch returns right after saving, so only the Object2 path reaches the
				// ENTITY_CHECKSUM_UPDATED notification below.
				return;
			} else {
				if (pstNames.length == 2) {
					Object2 object2 = queryEntity(Object2.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
					
					if (object2 != null) {
						checkSumEntity.setPstCheckSum(object2.getCheckSum());
						updateAbstractEntity(checkSumEntity);
					}
				}
			}
			
			// Fire update event;
			if (this.getDatabaseConnection() != null
					&& this.notificationCenter != null) {
				// On the Object2 path this is posted whether or not a matching object was found.
				this.notificationCenter.postNotification(null,
						this.getDatabaseConnection().getName(),
						NotificationType.ENTITY_CHECKSUM_UPDATED, checkSumEntity.getClass()
								.getAnnotation(Entity.class).name(),
								checkSumEntity.getIdAttributeValue());
			}
		}
	}
	
	/**
	 * Returns the sign of the directory checksum compared with the entity's: directory 7 and
	 * entity 5 give 1, equal values give 0. BigDecimal.compareTo ignores scale, so 5.0 against 5
	 * is also 0. A name without two parts or no matching object returns 0 as well, so 0 does not
	 * prove a match.
	 */
	@Override
	public int compareCheckSum(AbstractCheckSumEntity checkSumEntity, ObjectType objectType) throws SQLException, IOException {
		String formattedName = checkSumEntity.getName();
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 2) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Object3 object3 = queryEntity(Object3.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
				
				if (object3 == null) {
					return 0;
				}
				
				// A null checksum on either side throws NullPointerException; insertModelEntity's
				// zero default keeps entity rows inserted there non-null.
				return object3.getCheckSum().compareTo(checkSumEntity.getPstCheckSum());
			} else {
				if (pstNames.length == 2) {
					Object2 object2 = queryEntity(Object2.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
					
					if (object2 == null) {
						return 0;
					}
					
					return object2.getCheckSum().compareTo(checkSumEntity.getPstCheckSum());
				}
			}
			
		} 
		return 0;
	}
	
	/**
	 * Same lookup and sign as the entity overload, but compared against a checksum supplied by the
	 * caller.
	 */
	@Override
	public int compareCheckSum(String qualifiedObjectName, ObjectType objectType, BigDecimal targetChecksum) throws SQLException, IOException {

		String formattedName = qualifiedObjectName;
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 2) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Object3 object3 = queryEntity(Object3.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
				if (object3 == null) {
					return 0;
				}
				
				return object3.getCheckSum().compareTo(targetChecksum);
			} else {
				if (pstNames.length == 2) {
					Object2 object2 = queryEntity(Object2.class, "getObjectsByNameAndType", new Object[]{objectType.getType(), pstNames[0], pstNames[1]});
					if (object2 == null) {
						return 0;
					}
					
					return object2.getCheckSum().compareTo(targetChecksum);
					
				}
			}
			
		}
		return 0;

	}
	
	/**
	 * True only when the directory modification time of the SCRIPT object is strictly later than
	 * globalPolicyUpdateTime. A name without two parts, a missing object, an empty modification
	 * time or unparseable text all give false. globalPolicyUpdateTime must be non-null, since
	 * getTime runs before any other check.
	 */
	@Override
	public boolean isProcedureModified(String qualifiedObjectName, Date globalPolicyUpdateTime) throws SQLException,
	IOException {

		String formattedName = qualifiedObjectName;
		String[] pstNames = formattedName.split("\\.");
		long timeFromGlobalPolicy = globalPolicyUpdateTime.getTime();
		
		if (pstNames.length == 2) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}
			
			String dateFromPSTOBJ = "";
			if (isSQLServer) {
				
				// Always queries the SCRIPT object type, whatever kind of object the caller has in
				// mind.
				Object3 object3 = queryEntity(Object3.class, "getObjectsByNameAndType", new Object[]{ObjectType.SCRIPT.getType(), pstNames[0], pstNames[1]});
				if (object3 == null) {
					return false;
				}
				
				dateFromPSTOBJ = object3.getModDateTime();
				
			} else {
				
				Object2 object2 = queryEntity(Object2.class, "getObjectsByNameAndType", new Object[]{ObjectType.SCRIPT.getType(), pstNames[0], pstNames[1]});
				if (object2 == null) {
					return false;
				}
				dateFromPSTOBJ = object2.getModDateTime();
			
			}
			
			try {
				
				if (dateFromPSTOBJ == null || dateFromPSTOBJ.isEmpty()) {
					return false;
				} else {
					long modifiedPSTDate = convertPSTOBJDateStringToLong(dateFromPSTOBJ);
					// Equal times count as not modified.
					if (modifiedPSTDate > timeFromGlobalPolicy) {
						return true;
					}
				}
			
			} catch (ParseException pE) {
			}
		}
		
		return false;

	}

	/**
	 * Parses text in the "yyyy-MM-dd-HH.mm.ss" pattern with SimpleDateFormat in the JVM's default
	 * time zone and returns epoch milliseconds. The formatter is lenient by default, so
	 * out-of-range fields roll over instead of failing; a new formatter per call keeps calls from
	 * sharing its state.
	 */
	private long convertPSTOBJDateStringToLong(String pstDate) throws ParseException

	{
		DateFormat formatter;
		
		formatter = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
		Date date = formatter.parse(pstDate);
		return date.getTime();
	}
	
	/**
	 * entityId must split into three parts, passed in the order getPSTPrimaryKeyCheckSum names
	 * alias, creator and table, for example "A.C.T". A null entity, another part count or no
	 * matching key returns 0; otherwise the result is the sign of the directory checksum against
	 * the entity's.
	 */
	@Override
	public int comparePrimaryKeyCheckSum(OptimPrimaryKey primaryKeyEntity) throws SQLException, IOException {
		
		if (primaryKeyEntity == null) {
			return 0;
		}

		String formattedName = primaryKeyEntity.getEntityId();
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 3) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				PrimaryKey3 primaryKey3 = queryEntity(PrimaryKey3.class, "GetPrimaryKey3ForTable", new Object[]{pstNames[0], pstNames[1], pstNames[2]});
				if (primaryKey3 == null) {
					return 0;
				}
				return primaryKey3.getCheckSum().compareTo(primaryKeyEntity.getPstCheckSum());
				
			} else {

				PrimaryKey2 primaryKey2 = queryEntity(PrimaryKey2.class, "GetPrimaryKey2ForTable", new Object[]{pstNames[0], pstNames[1], pstNames[2]});
				if (primaryKey2 == null) {
					return 0;
				}
				return primaryKey2.getCheckSum().compareTo(primaryKeyEntity.getPstCheckSum());
			}
		}
		
		return 0;
	}

	/**
	 * Copies the matching primary key's checksum onto the entity and saves it, without
	 * notification; a null entity, a name without three parts or no match changes nothing.
	 */
	@Override
	public void updatePrimaryKeyCheckSum(OptimPrimaryKey primaryKeyEntity) throws SQLException, IOException {
		if (primaryKeyEntity == null) {
			return;
		}

		String formattedName = primaryKeyEntity.getEntityId();
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 3) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				PrimaryKey3 primaryKey3 = queryEntity(PrimaryKey3.class, "GetPrimaryKey3ForTable", new Object[]{pstNames[0], pstNames[1], pstNames[2]});
				if (primaryKey3 == null) {
					return;
				}
				
				primaryKeyEntity.setPstCheckSum(primaryKey3.getCheckSum());
				updateAbstractEntity(primaryKeyEntity);
				
			} else {

				PrimaryKey2 primaryKey2 = queryEntity(PrimaryKey2.class, "GetPrimaryKey2ForTable", new Object[]{pstNames[0], pstNames[1], pstNames[2]});
				if (primaryKey2 == null) {
					return;
				}
				
				primaryKeyEntity.setPstCheckSum(primaryKey2.getCheckSum());
				updateAbstractEntity(primaryKeyEntity);
			}
		}
	}
	
	/**
	 * Directory checksum for an alias, creator and table, read from PrimaryKey3 or PrimaryKey2 by
	 * vendor; null when any argument is null or no key matches.
	 */
	@Override
	public BigDecimal getPSTPrimaryKeyCheckSum(String dbALiasName, String creatorId, String tableName) throws SQLException, IOException {
		if(dbALiasName == null || creatorId == null || tableName == null) {
			return null;
		}
		
		DatabaseConnection connection = this.getDatabaseConnection();
		boolean isSQLServer = false;
		if (connection != null && connection.getConnectionInformation() != null) {
			String vendor = connection.getConnectionInformation().getVendor();
			if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
				isSQLServer = true;
			}
		}

		if (isSQLServer) {
			PrimaryKey3 primaryKey3 = queryEntity(PrimaryKey3.class, "GetPrimaryKey3ForTable", new Object[]{dbALiasName, creatorId, tableName});
			if (primaryKey3 != null) {
				return primaryKey3.getCheckSum();
			}
			
		} else {
			PrimaryKey2 primaryKey2 = queryEntity(PrimaryKey2.class, "GetPrimaryKey2ForTable", new Object[]{dbALiasName, creatorId, tableName});
			if (primaryKey2 != null) {
				return primaryKey2.getCheckSum();
			}
		}

		return null;
	}
		
	/**
	 * PHYSICAL relationships always compare as 0 without a query. GENERIC maps to "G", and every
	 * other type, including a null from OptimRelationshipType.get, maps to "P". childId must have
	 * three parts, and the lookup also matches the relationship's name.
	 */
	@Override
	public int compareRelationshipCheckSum(Relationship relationshipEntity) throws SQLException, IOException {
		
		if (relationshipEntity == null) {
			return 0;
		}

		String formattedName = relationshipEntity.getChildId();
		OptimRelationshipType relType = OptimRelationshipType.get(relationshipEntity.getRelationshipType());
		if(relType == OptimRelationshipType.PHYSICAL) {
			return 0;
		}
		String type = relType == OptimRelationshipType.GENERIC ? "G" : "P";
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 3) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Relationship3 relationship3 = queryEntity(Relationship3.class, "GetRelationship3WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], relationshipEntity.getName()});
				if (relationship3 == null) {
					return 0;
				}
				
				return relationship3.getCheckSum().compareTo(relationshipEntity.getPstCheckSum());
				
			} else {

				Relationship2 relationship2 = queryEntity(Relationship2.class, "GetRelationship2WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], relationshipEntity.getName()});
				if (relationship2 == null) {
					return 0;
				}
				
				return relationship2.getCheckSum().compareTo(relationshipEntity.getPstCheckSum());
			}
		}
		
		return 0;
	}

	/**
	 * Same lookup as compareRelationshipCheckSum, copying the found checksum onto the entity and
	 * saving it; PHYSICAL and unmatched relationships are left unchanged.
	 */
	@Override
	public void updateRelationshipCheckSum(Relationship relationshipEntity) throws SQLException, IOException {
		if (relationshipEntity == null) {
			return;
		}

		String formattedName = relationshipEntity.getChildId();
		OptimRelationshipType relType = OptimRelationshipType.get(relationshipEntity.getRelationshipType());
		if(relType == OptimRelationshipType.PHYSICAL) {
			return;
		}
		String type = relType == OptimRelationshipType.GENERIC ? "G" : "P";
		String[] pstNames = formattedName.split("\\.");
		if (pstNames.length == 3) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Relationship3 relationship3 = queryEntity(Relationship3.class, "GetRelationship3WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], relationshipEntity.getName()});
				if (relationship3 == null) {
					return;
				}
				
				relationshipEntity.setPstCheckSum(relationship3.getCheckSum());
				updateAbstractEntity(relationshipEntity);
				
			} else {

				Relationship2 relationship2 = queryEntity(Relationship2.class, "GetRelationship2WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], relationshipEntity.getName()});
				if (relationship2 == null) {
					return;
				}
				
				relationshipEntity.setPstCheckSum(relationship2.getCheckSum());
				updateAbstractEntity(relationshipEntity);
			}
		}
	}
	
	/**
	 * The caller supplies the type code ("G" or "P" in the methods above) directly; null when an
	 * argument is null, the child name lacks three parts, or no row matches.
	 */
	@Override
	public BigDecimal getRelationshipCheckSum(String type, String childTableThreePartName, String name) throws SQLException, IOException {
		if(childTableThreePartName == null || type == null || name == null) {
			return null;
		}
		
		String[] pstNames = childTableThreePartName.split("\\.");
		if (pstNames.length == 3) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null && connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation().getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Relationship3 relationship3 = queryEntity(Relationship3.class, "GetRelationship3WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], name});
				if (relationship3 != null) {
					return relationship3.getCheckSum();
				}
				
			} else {
				Relationship2 relationship2 = queryEntity(Relationship2.class, "GetRelationship2WithDEPTableAndName", new Object[]{type, pstNames[0], pstNames[1], pstNames[2], name});
				if (relationship2 != null) {
					return relationship2.getCheckSum();
				}
			}
		}

		return null;
	}
	
	/**
	 * Resolves a procedure name in three steps and returns the first hit: a GlobalPolicy bound to
	 * the global procedure policy id, then an EntityPolicy with the procedure policy id and "f",
	 * both loaded with content, then a SCRIPT object from the directory table. The last step needs
	 * a two-part name and otherwise yields null.
	 */
	@Override
	public AbstractEntity getColumnMapProcedure(String procedureName) throws SQLException, IOException {

		EntityPolicy entityPolicy = null;
		GlobalPolicy globalPolicy = queryDirectoryEntityWithContent(GlobalPolicy.class, "getByPolicyIdAndName", new Object[]{"com.ibm.nex.core.models.oim.globalLuaProcedurePolicy", procedureName});
		if (globalPolicy != null) {
			return globalPolicy;
		}
		entityPolicy = queryDirectoryEntityWithContent(EntityPolicy.class, "getEntityPolicyWithPolicyIdNameIsLocal", new Object[]{"com.ibm.nex.core.models.oim.luaProcedurePolicy", procedureName, "f"});
		if(entityPolicy != null) {
			return entityPolicy;
		}
		return getPSTEntityByNameAndType(procedureName, ObjectType.SCRIPT.getType());
	}

	/**
	 * Looks up an Object3 or Object2 by type and a two-part name, returned as AbstractEntity, so
	 * callers must check its runtime class; null for another part count or no match.
	 */
	@Override
	public AbstractEntity getPSTEntityByNameAndType(String entityName, String type) throws SQLException, IOException {
		String[] pstNames = entityName.split("\\.");

		if (pstNames.length == 2) {
			DatabaseConnection connection = this.getDatabaseConnection();
			boolean isSQLServer = false;
			if (connection != null
					&& connection.getConnectionInformation() != null) {
				String vendor = connection.getConnectionInformation()
						.getVendor();
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					isSQLServer = true;
				}
			}

			if (isSQLServer) {
				Object3 object3 = queryEntity(Object3.class, "getObjectsByNameAndType",
						new Object[] { type, pstNames[0], pstNames[1] });
				if (object3 != null) {
					return object3;
				}
			} else {
				Object2 object2 = queryEntity(Object2.class, "getObjectsByNameAndType",
						new Object[] { type, pstNames[0], pstNames[1] });
				if (object2 != null) {
					return object2;
				}
			}
		}
		
		return null;
	}

	/**
	 * Same Service special case as getDesignDirectoryEntityWithId, matched by exact class name;
	 * other classes use the superclass lookup.
	 */
	@Override
	public <T extends AttributeProvider> T queryEntityWithId(
			Class<T> entityClass, String id) throws SQLException {

		if(entityClass.getName().equals("com.ibm.nex.design.dir.optim.entity.Service")) {
			return queryEntity(entityClass, "getById", new Object[]{id});
		} else {
			return super.queryEntityWithId(entityClass, id);
		}
	}

	/**
	 * Like the two-argument version, but the caller names the query, whose single parameter is id;
	 * there are no connection or argument checks here.
	 */
	@Override
	public <T extends AttributeProvider> T getDesignDirectoryEntityWithContentForId(Class<T> entityClass, String query, String id) throws SQLException, IOException {
	
		T entity = queryEntity(entityClass, query, new Object[]{id});

		if (entity == null) {
			return null;
		}

		if (AbstractDirectoryIdContentEntity.class.isAssignableFrom(entity
				.getClass())) {
			AbstractDirectoryIdContentEntity contentEntity = (AbstractDirectoryIdContentEntity) entity;
			updateDirectoryContent(contentEntity);
		}

		return entity;
	}

	
}
