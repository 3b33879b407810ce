/*
 * Implements the design directory's persistence layer on top of the entity manager held by the
 * base class. It answers folder, datastore, schema, content, relationship, data access plan and
 * service queries, and it inserts, updates and deletes entities together with the Content rows
 * that hold their serialized payloads. Most public calls first require initialization and an open
 * directory connection, then lock the shared entityManager. When no transaction is active they
 * wrap their work in a local transaction, which they commit and then announce through the
 * notification center. Parsed SQL objects are cached by content id and evicted when a Content
 * notification arrives, and handleConnected must register the entity classes before queries can
 * work.
 */
package com.ibm.nex.design.dir.persistence.internal;

import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.DefaultEntityManager;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.models.ui.DatasourceReferenceTypes;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;
import com.ibm.nex.design.dir.entity.ColumnMap;
import com.ibm.nex.design.dir.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.entity.Content;
import com.ibm.nex.design.dir.entity.DAPPolicyEntity;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.DataAccessPlanPolicy;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.DirectoryProperty;
import com.ibm.nex.design.dir.entity.EntityPolicy;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.GlobalPolicy;
import com.ibm.nex.design.dir.entity.JDBCDriver;
import com.ibm.nex.design.dir.entity.ModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.entity.PointAndShootList;
import com.ibm.nex.design.dir.entity.PolicyMetaData;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.entity.ServicePolicy;
import com.ibm.nex.design.dir.entity.ServicePolicyEntity;
import com.ibm.nex.design.dir.entity.TableMap;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.persistence.AbstractPersistenceManager;
import com.ibm.nex.design.dir.persistence.LRUCache;
import com.ibm.nex.design.dir.persistence.MissingDependentObjectException;
import com.ibm.nex.design.dir.persistence.MissingFileDataStoreException;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.pod.DbAlias2;
import com.ibm.nex.design.dir.pod.InformixObject2;
import com.ibm.nex.design.dir.pod.PrimaryKey2;
import com.ibm.nex.design.dir.pod.Relationship2;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.design.dir.util.Messages;
import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.EStringContent;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The Class DefaultPersistenceManager.
 */
public class DefaultPersistenceManager extends AbstractPersistenceManager
        implements PersistenceManager, DirectoryConnectionListener,
        NotificationListener {

    /** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
    
	/**
	 * Cache of parsed SQL objects keyed by content id, held in the LRUCache created with capacity
	 * 200 in the constructor. getContentObjectWithId fills it after parsing a Content row, and
	 * handleNotification removes an entry when a Content notification names that id. Content that
	 * parsed to no objects is stored as a null value, which reads back as a miss, so that content
	 * is fetched and parsed again on the next call.
	 */
	private Map<String, SQLObject> contentObjectsMap;
    /**
     * Supplies the JDBC connection handed to the base class, the user name written into create and
     * update audit fields, and the id used as the source of every notification posted here. doInit
     * refuses to run without it.
     */
    private DirectoryConnection directoryConnection;
    /**
     * Receives the ENTITY_* and ENTITIES_* notifications posted after local commits, and delivers
     * Content notifications back to handleNotification. doInit requires it and doDestroy clears
     * it.
     */
    private NotificationCenter notificationCenter;
    /**
     * Built lazily by getAllCompareRequestNames and then reused. A refresh clears and refills this
     * same list, so any reference handed out earlier sees the new contents.
     */
    private List<String> compareRequests = null;
    /**
     * Set at the end of handleConnected and cleared by handleDisconnected. connectSuccessful
     * consults it so that a connection which has already registered the entity classes does not
     * register them again.
     */
    private boolean entitiesRegistered = false;
    /**
     * True only while handleConnected runs its body, so a connectSuccessful event that arrives
     * during registration does not start a second registration.
     */
    private boolean registrationInProgress = false;
    
    
    /**
	 * Checks if is registration in progress.
	 *
	 * @return true, if is registration in progress
	 */
	public boolean isRegistrationInProgress() {
		return registrationInProgress;
	}

	/**
     * Instantiates a new default persistence manager.
     */
    public DefaultPersistenceManager() {
        super();
        // The LRU map is wrapped so that each single get, put, containsKey and remove call is
        // synchronized. The capacity 200 is passed to LRUCache, whose own policy decides which
        // entries are dropped.
        contentObjectsMap = Collections
            .synchronizedMap(new LRUCache<String, SQLObject>(200));
    }

    /**
     * Gets the directory connection.
     * 
     * @return the directory connection
     */
    public DirectoryConnection getDirectoryConnection() {
        return directoryConnection;
    }

    /**
     * Sets the directory connection.
     * 
     * @param directoryConnection
     *            the new directory connection
     */
    public void setDirectoryConnection(DirectoryConnection directoryConnection) {
        // A null argument clears only this field; the base class keeps whatever connection it
        // already had. The base connection is replaced only when a non-null directory connection
        // is given.
        this.directoryConnection = directoryConnection;
        if (directoryConnection != null) {
            super.setConnection(directoryConnection.getConnection());
        }
    }

    /**
     * Gets the notification center.
     * 
     * @return the notification center
     */
    public NotificationCenter getNotificationCenter() {
        return notificationCenter;
    }

    /**
     * Sets the notification center.
     * 
     * @param notificationCenter
     *            the new notification center
     */
    public void setNotificationCenter(NotificationCenter notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#isConnected()
     */
    @Override
    public boolean isConnected() {
        // Runs the base-class initialization check before directoryConnection is dereferenced; the
        // answer itself comes straight from the connection object.
        ensureIsInitialized();
        return directoryConnection.isConnected();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDirectoryProperty
     * (java.lang.String)
     */
    @Override
    public DirectoryProperty getDirectoryProperty(String name)
            throws SQLException {
        // The connection check runs before the argument check, so a disconnected manager throws
        // IllegalStateException even when name is null. The same order holds in the other public
        // methods that start this way.
        ensureIsConnected();

        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
        }

        // The lookup works by example: a blank DirectoryProperty carries only the name. When a
        // matching row exists, queryEntity fills the remaining fields of that same instance, which
        // is why this instance is returned on success.
        DirectoryProperty directoryProperty = new DirectoryProperty();
        directoryProperty.setName(name);

        // Entity-manager work in this class normally runs while holding the entityManager monitor,
        // so calls from different threads are serialized on that one object.
        synchronized (entityManager) {
            if (entityManager.queryEntity(directoryProperty)) {
                return directoryProperty;
            } else {
                return null;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.design.dir.persistence.PersistenceManager#getRootFolders()
     */
    @Override
    public List<Folder> getRootFolders() throws SQLException {
        ensureIsConnected();

        synchronized (entityManager) {
            // Calls the entity manager directly rather than this class's queryEntities override,
            // so no persistence content is loaded for the returned folders.
            return entityManager.queryEntities(Folder.class, "getRoots"); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getChildFolderCount
     * (com.ibm.nex.design.dir.entity.Folder)
     */
    @Override
    public int getChildFolderCount(Folder folder) throws SQLException {
        ensureIsConnected();

        if (folder == null) {
            throw new IllegalArgumentException("The argument 'folder' is null"); //$NON-NLS-1$
        }

        // The null check must come before folder.getId(); the id overload then runs its own
        // connection and null checks again.
        return getChildFolderCount(folder.getId());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getChildFolderCount
     * (java.lang.String)
     */
    @Override
    public int getChildFolderCount(String parentId) throws SQLException {
        ensureIsConnected();

        if (parentId == null) {
            throw new IllegalArgumentException("The argument 'parentId' is null"); //$NON-NLS-1$
        }

        // Count queries here share one pattern: run a named query through executeQuery, read
        // column 1 of the first row, and leave the count at 0 when the result set has no rows. The
        // result set is closed before the lock is released.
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

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getChildFolders(
     * com.ibm.nex.design.dir.entity.Folder)
     */
    @Override
    public List<Folder> getChildFolders(Folder folder) throws SQLException {
        ensureIsConnected();

        if (folder == null) {
            throw new IllegalArgumentException("The argument 'folder' is null"); //$NON-NLS-1$
        }

        return getChildFolders(folder.getId());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getChildFolders(
     * java.lang.String)
     */
    @Override
    public List<Folder> getChildFolders(String parentId) throws SQLException {
        ensureIsConnected();

        if (parentId == null) {
            throw new IllegalArgumentException("The argument 'parentId' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            return entityManager.queryEntities(Folder.class, "getChildren", //$NON-NLS-1$
                new Object[] { parentId });
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#hasFolderWithId(
     * java.lang.String)
     */
    @Override
    public boolean hasFolderWithId(String id) throws SQLException {
        ensureIsConnected();

        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // Existence is derived from a count. Any positive value, such as 1 for a single matching
        // folder, gives true, and 0 gives false.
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
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#hasRootFolderWithName
     * (java.lang.String)
     */
    @Override
    public boolean hasRootFolderWithName(String name) throws SQLException {
        ensureIsConnected();

        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
        }

        // Same count-to-boolean rule as hasFolderWithId, using the named query getRootNameCount
        // with the name as its only parameter.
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
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#hasChildFolderWithName
     * (java.lang.String, java.lang.String)
     */
    @Override
    public boolean hasChildFolderWithName(String parentId, String name)
            throws SQLException {
        ensureIsConnected();

        if (parentId == null) {
            throw new IllegalArgumentException("The argument 'parentId' is null"); //$NON-NLS-1$
        }

        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
        }

        // parentId and name are passed to getChildNameCount in that positional order, which must
        // match the named query's parameters.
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
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDatastoreCount()
     */
    @Override
    public int getDatastoreCount() throws SQLException {
        ensureIsConnected();

        int count = 0;
        synchronized (entityManager) {
            // An empty parameter array is passed because Datastore's getCount takes no arguments,
            // unlike the DataAccessPlan and Service getCount queries, which take a folder id.
            ResultSet resultSet = entityManager.executeQuery(Datastore.class,
                "getCount", new Object[] { }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertModelEntity(
     * com.ibm.nex.design.dir.entity.ModelEntity)
     */
    @Override
    public <M extends ModelEntity> void insertModelEntity(M modelEntity)
            throws SQLException, IOException, CoreException {
        ensureIsConnected();

        synchronized (entityManager) {
            // When a caller already holds a transaction, this insert joins it. No new transaction
            // is begun, and the commit and notification below are skipped, leaving them to the
            // transaction's owner.
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {
                // The directory row goes in first. insertEntity assigns the new UUID, stamps the
                // audit fields and writes the Content row; because it finds this transaction
                // already open, it neither commits nor notifies. insertModelContent runs
                // afterwards, with the id already set.
                insertEntity(modelEntity.getDesignDirectoryEntity());
                modelEntity.insertModelContent();
            } catch (SQLException e) {
                // On any failure the transaction is rolled back, even when an outer caller opened
                // it, and the original exception is rethrown unchanged.
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (IOException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (CoreException | RuntimeException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            }

            if (localTransaction) {
                // Only the transaction owner commits and posts ENTITY_INSERTED. The entity name is
                // read from the @Entity annotation on the concrete directory entity class, so that
                // class must carry the annotation.
                entityManager.commitTransaction();

                AbstractDesignDirectoryContentEntity entity = modelEntity
                    .getDesignDirectoryEntity();
                notificationCenter.postNotification(null,
                    directoryConnection.getId(),
                    NotificationType.ENTITY_INSERTED, entity.getClass()
                        .getAnnotation(Entity.class).name(),
                    entity.getId());
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateInsertModelEntity
     * (com.ibm.nex.design.dir.entity.ModelEntity)
     */
    @Override
    public <M extends ModelEntity> boolean updateInsertModelEntity(
            M modelEntity) throws SQLException, IOException {
        ensureIsConnected();

        // success starts true and turns false if either the row update or the model content update
        // reports false. The content step is skipped once the row step has failed.
        boolean success = true;
        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {
                // updateEntity joins the transaction opened here, so its own commit and
                // notification are skipped and handled below instead.
                success = updateEntity(modelEntity.getDesignDirectoryEntity());
                if (success) {
                    success = modelEntity.updateInsertModelContent();
                }
            } catch (SQLException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (IOException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (Throwable e) {
                // Any other Throwable, errors included, is rolled back and rethrown wrapped in a
                // RuntimeException, because this method declares only SQLException and
                // IOException.
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw new RuntimeException(e);
            }

            if (localTransaction && success) {
                entityManager.commitTransaction();

                AbstractDesignDirectoryContentEntity entity = modelEntity
                    .getDesignDirectoryEntity();
                notificationCenter.postNotification(null,
                    directoryConnection.getId(),
                    NotificationType.ENTITY_UPDATED, entity.getClass()
                        .getAnnotation(Entity.class).name(),
                    entity.getId());
            }

            // A false result undoes everything held in the transaction, including earlier work by
            // an outer caller that opened it. The method then returns false without throwing.
            if (!success && entityManager.isInTransaction()) {
                entityManager.rollbackTransaction();
            }
        }

        return success;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteModelEntity
     * (com.ibm.nex.design.dir.entity.ModelEntity)
     */
    @Override
    public <M extends ModelEntity> boolean deleteModelEntity(M modelEntity)
            throws SQLException, IOException, CoreException {
        ensureIsConnected();

        boolean success = true;
        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {
                // Deletion runs in the reverse order of insertion. The model content is removed
                // first, and only when that reports success is the directory entity deleted,
                // together with its Content row.
                success = modelEntity.deleteModelContent();
                if (success) {
                    success = deleteEntity(modelEntity
                        .getDesignDirectoryEntity());
                }
            } catch (SQLException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (IOException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (CoreException | RuntimeException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            }

            if (localTransaction && success) {
                // ENTITY_DELETED is posted for any model entity type committed here, whereas
                // deleteEntity on its own only announces folders.
                entityManager.commitTransaction();

                AbstractDesignDirectoryContentEntity entity = modelEntity
                    .getDesignDirectoryEntity();
                notificationCenter.postNotification(null,
                    directoryConnection.getId(),
                    NotificationType.ENTITY_DELETED, entity.getClass()
                        .getAnnotation(Entity.class).name(),
                    entity.getId());
            }

            if (!success && entityManager.isInTransaction()) {
                entityManager.rollbackTransaction();
            }
        }

        return success;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getContentWithId
     * (java.lang.String)
     */
    @Override
    public String getContentWithId(String id) throws SQLException {
        ensureIsConnected();

        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            Content content = new Content();
            content.setId(id);

            // The Content row is looked up by id alone. Its bytes are decoded as UTF-8, and only
            // if the runtime rejected that charset name would the platform default be used
            // instead. A null return means no row has that id.
            if (entityManager.queryEntity(content)) {
            	String contentString;
            	try {
            		contentString = new String(content.getData(), "UTF-8").toString(); //$NON-NLS-1$
				} catch (UnsupportedEncodingException e) {
					contentString = new String(content.getData()).toString();
				}
                return contentString;
            } else {
                return null;
            }
        }
    }

    /**
     * Gets the raw content.
     *
     * @param id the id
     * @return the raw content
     * @throws SQLException the sQL exception
     */
    private byte[] getRawContent(String id) throws SQLException {
        // Same lookup as getContentWithId, but the stored bytes are returned undecoded for
        // byte-array content. A null return means no Content row exists.
        ensureIsConnected();

        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            Content content = new Content();
            content.setId(id);

            if (entityManager.queryEntity(content)) {
                return content.getData();
            } else {
                return null;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.design.dir.persistence.PersistenceManager#getContentCount()
     */
    @Override
    public int getContentCount() throws SQLException {
        ensureIsConnected();

        int count = 0;
        synchronized (entityManager) {
            ResultSet resultSet = entityManager.executeQuery(Content.class,
                "getCount", new Object[] { }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getSchemasForDataStore
     * (java.lang.String)
     */
    @Override
    public List<Schema> getSchemasForDataStore(String datastoreId)
            throws SQLException {
        ensureIsConnected();

        synchronized (entityManager) {
            Datastore dataStore = new Datastore();
            dataStore.setId(datastoreId);

            // The parent is a probe carrying only an id. queryChildEntities is this class's
            // override, so when the child type is a content entity, each result also has its
            // persistence content loaded, one Content read per child.
            return queryChildEntities(dataStore, Schema.class);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getSchemaCountForDataStore
     * (java.lang.String)
     */
    @Override
    public int getSchemaCountForDataStore(String datastoreId)
            throws SQLException {
        ensureIsConnected();

        int count = 0;
        synchronized (entityManager) {
            ResultSet resultSet = entityManager.executeQuery(Schema.class,
                "getSchemasCountForDataStoreId", new Object[] { datastoreId }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getEntityCountForSchema
     * (java.lang.String)
     */
    @Override
    public int getEntityCountForSchema(String schemaId) throws SQLException {
        ensureIsConnected();

        int count = 0;
        synchronized (entityManager) {
            ResultSet resultSet = entityManager.executeQuery(OptimEntity.class,
                "getEntityCountForSchemaId", new Object[] { schemaId }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getEntitiesForSchema
     * (java.lang.String)
     */
    @Override
    public List<OptimEntity> getEntitiesForSchema(String schemaId)
            throws SQLException {
        ensureIsConnected();
        synchronized (entityManager) {
            Schema schema = new Schema();
            schema.setId(schemaId);

            // Entities are children of a schema probe holding only the id; content loading follows
            // the queryChildEntities override.
            return queryChildEntities(schema, OptimEntity.class);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertContent(byte[
     * ], java.lang.String)
     */
    @Override
    public void insertContent(byte[] contentArray, String contentId)
            throws SQLException {
        ensureIsConnected();

        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            Content content = new Content();
            content.setId(contentId);
            // The bytes are stored exactly as given under contentId, null or empty included;
            // nothing here checks that contentArray holds data.
            content.setData(contentArray);
            entityManager.insertEntity(content);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertContent(com
     * .ibm.nex.model.policy.PersistenceContent, java.lang.String)
     */
    @Override
    public void insertContent(PersistenceContent persistentContent,
            String contentId) throws SQLException, IOException {

        ensureIsConnected();

        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        // The payload is converted before the lock is taken; only the final insert runs while
        // holding the entityManager monitor.
        Content content = new Content();
        content.setId(contentId);
        byte[] contentArray = null;
        // Branches are tried in order, so an object that matches several types is handled by the
        // first one. Byte arrays are stored as they are, strings as UTF-8 bytes, and SQL objects
        // as serialized text encoded in UTF-8. Neither of the first two branches rejects empty
        // content.
        if (persistentContent instanceof EByteArrayContent) {
            contentArray = ((EByteArrayContent) persistentContent).getContent();
        } else if (persistentContent instanceof EStringContent) {
        	try {
				contentArray = ((EStringContent) persistentContent).getContent().getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = ((EStringContent) persistentContent).getContent().getBytes();
			}
        } else if (SQLObjectContent.class.isAssignableFrom(persistentContent
            .getClass())) {
            SQLObject sqlObject = ((SQLObjectContent) persistentContent)
                .getContent();

            // An SQLObjectContent that wraps no object inserts nothing and returns normally,
            // leaving the owning entity without a Content row.
            if (sqlObject == null) {
                return;
            }

            // Add a persistence id annotation to the object
            AnnotationHelper.addAnnotation((SQLObject) persistentContent,
                "PERSISTENCE_ID", contentId); //$NON-NLS-1$
            try {
				contentArray = DesignDirectoryUtil.sqlObjectToString(sqlObject).getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = DesignDirectoryUtil.sqlObjectToString(sqlObject).getBytes();
			}
            // An empty serialization is reported as SQLException. insertEntity and insertEntities
            // treat it like a database error and roll back.
            if (contentArray == null || contentArray.length == 0) {
            	throw new SQLException("The specified PersistenceContent " //$NON-NLS-1$
                    + persistentContent.getClass().getSimpleName()
                    + " is empty"); //$NON-NLS-1$
            }
        } else if (persistentContent instanceof SQLObject) {

            // Add a persistence id annotation to the object
            AnnotationHelper.addAnnotation((SQLObject) persistentContent,
                "PERSISTENCE_ID", contentId); //$NON-NLS-1$
            // Before serializing, the object is annotated with PERSISTENCE_ID set to the content
            // id, so the stored text carries the id it is saved under.
            try {
				contentArray = DesignDirectoryUtil.sqlObjectToString(
					(SQLObject) persistentContent).getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = DesignDirectoryUtil.sqlObjectToString(
						(SQLObject) persistentContent).getBytes();
			}
            if (contentArray == null || contentArray.length == 0) {
            	throw new SQLException("The specified PersistenceContent " //$NON-NLS-1$
                    + persistentContent.getClass().getSimpleName()
                    + " is empty"); //$NON-NLS-1$
            }
        } else {
            // Reached only by non-null objects of other types. A null persistentContent has
            // already failed with NullPointerException at the getClass call above.
            throw new IllegalArgumentException("The specified PersistenceContent " //$NON-NLS-1$
                + persistentContent.getClass().getSimpleName()
                + " is currently not supported in the persistence manager. You may re-factor the insertContent method to handle this type"); //$NON-NLS-1$
        }
        content.setData(contentArray);
        synchronized (entityManager) {
            // The Content row is written under the caller's id; insertEntity passes the owning
            // entity's id here.
            entityManager.insertEntity(content);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateContent(com
     * .ibm.nex.model.policy.PersistenceContent, java.lang.String)
     */
    @Override
    public boolean updateContent(PersistenceContent persistentContent,
            String contentId) throws SQLException, IOException {

        // Uses the same type dispatch as insertContent, with three differences. String content
        // must be non-empty here, an SQLObjectContent wrapping nothing returns false instead of
        // returning silently, and the result is whatever the entity manager's update reports.
        ensureIsConnected();

        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        Content content = new Content();
        content.setId(contentId);
        byte[] contentArray = null;

        // Any SQLObject payload is annotated with its content id up front, which is why the plain
        // SQLObject branch below does not annotate it again.
        if (SQLObject.class.isAssignableFrom(persistentContent.getClass())) {
            AnnotationHelper.addAnnotation((SQLObject) persistentContent,
                "PERSISTENCE_ID", contentId); //$NON-NLS-1$
        }

        if (persistentContent instanceof EByteArrayContent) {
            contentArray = ((EByteArrayContent) persistentContent).getContent();
        } else if (persistentContent instanceof EStringContent) {
        	try {
				contentArray = ((EStringContent) persistentContent).getContent().getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = ((EStringContent) persistentContent).getContent().getBytes();
			}
            if (contentArray == null || contentArray.length == 0) {
            	throw new SQLException("The specified PersistenceContent " //$NON-NLS-1$
                    + persistentContent.getClass().getSimpleName()
                    + " is empty"); //$NON-NLS-1$
            }
        } else if (SQLObjectContent.class.isAssignableFrom(persistentContent
            .getClass())) {
            SQLObject sqlObject = ((SQLObjectContent) persistentContent)
                .getContent();

            if (sqlObject == null) {
                // A false result makes updateEntity, which calls this for content entities, roll
                // back the whole transaction.
                return false;
            }

            // Add a persistence id annotation to the object
            AnnotationHelper.addAnnotation((SQLObject) persistentContent,
                "PERSISTENCE_ID", contentId); //$NON-NLS-1$
            try {
				contentArray = DesignDirectoryUtil.sqlObjectToString(sqlObject).getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = DesignDirectoryUtil.sqlObjectToString(sqlObject).getBytes();
			}
            if (contentArray == null || contentArray.length == 0) {
            	throw new SQLException("The specified PersistenceContent " //$NON-NLS-1$
                    + persistentContent.getClass().getSimpleName()
                    + " is empty"); //$NON-NLS-1$
            }
        } else if (persistentContent instanceof SQLObject) {
            try {
				contentArray = DesignDirectoryUtil.sqlObjectToString(
						(SQLObject) persistentContent).getBytes("UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				contentArray = DesignDirectoryUtil.sqlObjectToString(
					(SQLObject) persistentContent).getBytes();
			}
            if (contentArray == null || contentArray.length == 0) {
            	throw new SQLException("The specified PersistenceContent " //$NON-NLS-1$
                    + persistentContent.getClass().getSimpleName()
                    + " is empty"); //$NON-NLS-1$
            }
        } else {
            throw new IllegalArgumentException("The specified PersistenceContent " //$NON-NLS-1$
                + persistentContent.getClass().getSimpleName()
                + " is currently not supported in the persistence manager. You may re-factor the insertContent method to handle this type"); //$NON-NLS-1$
        }
        content.setData(contentArray);

        synchronized (entityManager) {
            // The boolean from the entity manager is passed back as is; in updateEntity a false
            // here triggers the rollback.
            return entityManager.updateEntity(content);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getContentObjectWithId
     * (java.lang.String, boolean)
     */
    @Override
    public SQLObject getContentObjectWithId(String contentId, boolean load)
            throws SQLException {

        // No connection check runs first. A cache hit is returned even while disconnected, and
        // only a miss reaches getContentWithId and its connection check.
        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        SQLObject contentObject = null;

        // Setting load to true skips the cache read, but the freshly parsed object is still
        // written back, replacing any cached entry for the id.
        if (!load) {
            contentObject = contentObjectsMap.get(contentId);
        }

        if (contentObject == null) {
            String contentString = getContentWithId(contentId);
            if (contentString != null) {
                // Translate the content string into an SQL Object
                try {
                    List<SQLObject> contentObjects = DesignDirectoryUtil
                        .stringToSQLObjects(contentString);
                    // Only the first parsed object is kept. Content that parses into three objects
                    // caches and returns the first one; content that parses into none leaves
                    // contentObject null.
                    if (contentObjects.size() > 0) {
                        contentObject = contentObjects.get(0);
                    }

                    contentObjectsMap.put(contentId, contentObject);
                } catch (IOException e) {
                    // A parse failure is logged and null is returned without caching anything, so
                    // the next call tries again.
                    DesignDirectoryPlugin
                        .getDefault()
                        .logException(
                            String.format("Error to load content %s ", //$NON-NLS-1$
                                contentId), e);
                }
            }
        }

        return contentObject;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getContentObjectWithId
     * (java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends SQLObject> T getContentObjectWithId(String contentId,
            Class<T> type) throws SQLException {
        // Delegates with always set to false, so the cache is consulted first.
        return getContentObjectWithId(contentId, type, false);
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getContentObjectWithId
     * (java.lang.String, java.lang.Class, boolean)
     */
    @Override
    public <T extends SQLObject> T getContentObjectWithId(String contentId,
            Class<T> type,
            boolean always
            ) throws SQLException {

        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        // always set to true forces a fresh read and parse, as updatePersistenceContent requests;
        // the result is still put into the cache.
        SQLObject contentObject = always ? null : contentObjectsMap.get(contentId);
        if (contentObject == null) {
            
            String contentString = getContentWithId(contentId);
            
            // In this overload, a missing row and an empty content string are both treated as no
            // content, so null is returned without attempting a parse.
            if (contentString != null && !contentString.isEmpty()) {
                
                // Translate the content string into an SQL Object
                try {
                    List<SQLObject> contentObjects = DesignDirectoryUtil
                        .stringToSQLObjects(contentString);
                    if (contentObjects.size() > 0) {
                        contentObject = contentObjects.get(0);
                    }

                    contentObjectsMap.put(contentId, contentObject);
                } catch (IOException e) {
                    DesignDirectoryPlugin
                        .getDefault()
                        .logException(
                            String.format("Error to load content %s ", //$NON-NLS-1$
                                contentId), e);
                }
            }
        }

        // Verify that the object matches the expected type
        else if (!type.isAssignableFrom(contentObject.getClass())) {
            // A cached object whose class is not assignable to the requested type raises
            // IllegalStateException naming both types, instead of being returned.
            throw new IllegalStateException(
                "The content object is not of the type: " + type.getName() //$NON-NLS-1$
                    + ". It is of the type: " + contentObject.getClass().getName()); //$NON-NLS-1$
        }

        return (T) contentObject;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.notification.NotificationListener#
     * handleNotification
     * (com.ibm.nex.design.dir.notification.NotificationEvent)
     */
    @Override
    public void handleNotification(NotificationEvent event) {
        // If the content has changed, refresh the cache
        if ((event != null)
            && ("Content".equals(event.getEntityName())) //$NON-NLS-1$
            && (contentObjectsMap.containsKey(event.getEntityId()))) {
            // Any notification for a Content entity whose id is cached evicts that entry, whether
            // the content was inserted, updated or deleted, so the next read parses the stored
            // text again. doInit subscribes this listener to Content notifications only.
            contentObjectsMap.remove(event.getEntityId());
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getRelationshipWithName
     * (java.lang.String)
     */
    @Override
    public List<Relationship> getRelationshipWithName(String relationshipName)
            throws SQLException {

        ensureIsConnected();

        if (relationshipName == null) {
            throw new IllegalArgumentException("The argument 'relationshipName' is null"); //$NON-NLS-1$
        }

        // Goes through this class's queryEntities override, so content-bearing results have their
        // persistence content loaded. The list may hold several relationships that share the name.
        return queryEntities(Relationship.class, "getRelationshipsByName", //$NON-NLS-1$
            relationshipName);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getRelationshipWithNameParentChildIds
     * (java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Relationship getRelationshipWithNameParentChildIds(
            String relationshipName, String parentEntityId, String childEntityId)
            throws SQLException {

        ensureIsConnected();

        if (relationshipName == null) {
            throw new IllegalArgumentException("The argument 'relationshipName' is null"); //$NON-NLS-1$
        }
        if (parentEntityId == null) {
            throw new IllegalArgumentException("The argument 'parentEntityId' is null"); //$NON-NLS-1$
        }
        if (childEntityId == null) {
            throw new IllegalArgumentException("The argument 'childEntityId' is null"); //$NON-NLS-1$
        }

        // Uses the queryEntity override with the name, parent id and child id in that order; null
        // is returned when the base query finds nothing.
        return this.queryEntity(Relationship.class,
            "getRelationshipByNameAndParentChildIds", relationshipName, //$NON-NLS-1$
            parentEntityId, childEntityId);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getRelationshipsWithSchemaId
     * (java.lang.String)
     */
    @Override
    public List<Relationship> getRelationshipsWithSchemaId(String schemaId)
            throws SQLException {

        ensureIsConnected();

        if (schemaId == null) {
            throw new IllegalArgumentException("The argument 'schemaId' is null"); //$NON-NLS-1$
        }

        // The schema id is supplied twice because getRelationshipsBySchemaId takes it in two
        // parameter positions.
        return queryEntities(Relationship.class, "getRelationshipsBySchemaId", //$NON-NLS-1$
            schemaId, schemaId);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateDataAccessPlan
     * (com.ibm.nex.design.dir.entity.DataAccessPlan)
     */
    @Override
    public boolean updateDataAccessPlan(DataAccessPlan dataAccessPlan)
            throws SQLException {
        ensureIsConnected();

        if (dataAccessPlan == null) {
            throw new IllegalArgumentException("The argument 'dataAccessPlan' is null"); //$NON-NLS-1$
        }

        // updateEntity also stamps the update time and user, rewrites the plan's Content row, and
        // posts ENTITY_UPDATED when it owns the transaction.
        return (updateEntity(dataAccessPlan));
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteDataAccessPlan
     * (com.ibm.nex.design.dir.entity.DataAccessPlan)
     */
    @Override
    public boolean deleteDataAccessPlan(DataAccessPlan dataAccessPlan)
            throws SQLException {
        ensureIsConnected();

        if (dataAccessPlan == null) {
            throw new IllegalArgumentException("The argument 'dataAccessPlan' is null"); //$NON-NLS-1$
        }

        // deleteEntity also removes the plan's Content row. It only announces folders, so no
        // notification is posted for a plan.
        return deleteEntity(dataAccessPlan);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDataAccessPlanWithId
     * (java.lang.String)
     */
    @Override
    public DataAccessPlan getDataAccessPlanWithId(String dataAccessPlanId)
            throws SQLException {
        ensureIsConnected();

        if (dataAccessPlanId == null) {
            throw new IllegalArgumentException("The argument 'dataAccessPlanId' is null"); //$NON-NLS-1$
        }

        // Loaded with its persistence content through the queryEntity override; null when no plan
        // has that id.
        return this.queryEntity(DataAccessPlan.class, "getById",
            dataAccessPlanId);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDataAccessPlans
     * (java.lang.String)
     */
    @Override
    public List<DataAccessPlan> getDataAccessPlans(String folderId)
            throws SQLException {
        ensureIsConnected();

        synchronized (entityManager) {
            Folder folder = new Folder();
            folder.setId(folderId);

            // Plans are fetched as children of a folder probe holding only the id, and each plan's
            // content is loaded by queryChildEntities.
            return queryChildEntities(folder, DataAccessPlan.class);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateDAPPolicy(
     * com.ibm.nex.design.dir.entity.DataAccessPlanPolicy)
     */
    @Override
    public void updateDAPPolicy(DataAccessPlanPolicy dataAccessPlanPolicy)
            throws SQLException {
        ensureIsConnected();

        if (dataAccessPlanPolicy == null) {
            throw new IllegalArgumentException("The argument 'dataAcessPlanPolicy' is null"); //$NON-NLS-1$
        }

        updateEntity(dataAccessPlanPolicy);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteDAPPolicy(
     * com.ibm.nex.design.dir.entity.DataAccessPlanPolicy)
     */
    @Override
    public boolean deleteDAPPolicy(DataAccessPlanPolicy dataAccessPlanPolicy)
            throws SQLException {
        ensureIsConnected();
        if (dataAccessPlanPolicy == null) {
            throw new IllegalArgumentException("The argument 'dataAccessPlanPolicy' is null"); //$NON-NLS-1$
        }

        return deleteEntity(dataAccessPlanPolicy);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDataAccessPlanPolicies
     * (java.lang.String)
     */
    @Override
    public List<DataAccessPlanPolicy> getDataAccessPlanPolicies(String dapId)
            throws SQLException {
        ensureIsConnected();
        if (dapId == null) {
            throw new IllegalArgumentException("The argument 'dapId' is null"); //$NON-NLS-1$
        }
        // Returns every policy row whose plan id matches, each with its content loaded through the
        // queryEntities override.
        return queryEntities(DataAccessPlanPolicy.class,
            "getDAPPoliciesWithDapId", dapId); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDataAccessPlanPolicy
     * (java.lang.String, java.lang.String)
     */
    @Override
    public DataAccessPlanPolicy getDataAccessPlanPolicy(String dapId,
            String policyId) throws SQLException {
        ensureIsConnected();
        if (dapId == null) {
            throw new IllegalArgumentException("The argument 'dapId' is null"); //$NON-NLS-1$
        }
        if (policyId == null) {
            throw new IllegalArgumentException("The argument 'policyId' is null"); //$NON-NLS-1$
        }

        // Returns the policy for the plan id and policy id pair, with its content loaded, or null
        // when the base query finds none.
        return queryEntity(DataAccessPlanPolicy.class,
            "getDAPPolicyWithDapAndPolicyId", dapId, //$NON-NLS-1$
                policyId);

    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertDAPPolicyEntity
     * (com.ibm.nex.design.dir.entity.DAPPolicyEntity)
     */
    @Override
    public void insertDAPPolicyEntity(DAPPolicyEntity dapPolicyEntity)
            throws SQLException {
        ensureIsConnected();
        if (dapPolicyEntity == null) {
            throw new IllegalArgumentException("The argument 'policyEntity' is null"); //$NON-NLS-1$
        }

        // Written straight through the entity manager. No UUID, audit fields, object state or
        // Content row are assigned, and no notification is posted, so the caller must supply the
        // complete row.
        entityManager.insertEntity(dapPolicyEntity);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteDAPPolicyEntity
     * (com.ibm.nex.design.dir.entity.DAPPolicyEntity)
     */
    @Override
    public boolean deleteDAPPolicyEntity(DAPPolicyEntity dapPolicyEntity)
            throws SQLException {
        ensureIsConnected();
        if (dapPolicyEntity == null) {
            throw new IllegalArgumentException("The argument 'policyEntity' is null"); //$NON-NLS-1$
        }

        // Removes only the link row itself; no Content row is looked up or deleted.
        return entityManager.deleteEntity(dapPolicyEntity);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDAPPolicyEntitiesWithPolicyId
     * (java.lang.String)
     */
    @Override
    public List<DAPPolicyEntity> getDAPPolicyEntitiesWithPolicyId(
            String policyId) throws SQLException {
        ensureIsConnected();
        if (policyId == null) {
            throw new IllegalArgumentException("The argument 'policyId' is null"); //$NON-NLS-1$
        }
        // Lists the plan-to-entity link rows that reference one policy id, through the
        // queryEntities override.
        return queryEntities(DAPPolicyEntity.class,
            "getDAPPolicyEntitiesWithPolicyID", policyId); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDAPPolicyEntitiesWithDAPId
     * (java.lang.String)
     */
    @Override
    public List<DAPPolicyEntity> getDAPPolicyEntitiesWithDAPId(String dapId)
            throws SQLException {
        ensureIsConnected();
        if (dapId == null) {
            throw new IllegalArgumentException("The argument 'dapId' is null"); //$NON-NLS-1$
        }
        // Lists the link rows of one plan id, through the queryEntities override.
        return queryEntities(DAPPolicyEntity.class,
            "getDAPPolicyEntitiesWithDAPId", dapId); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateContent(byte[]
     * , java.lang.String)
     */
    @Override
    public boolean updateContent(byte[] contentArray, String contentId)
            throws SQLException {
        ensureIsConnected();
        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            Content content = new Content();
            content.setId(contentId);
            content.setData(contentArray);

            // Empty or null content is only logged; the update still writes it.
            if (contentArray == null || contentArray.length == 0) {
                DesignDirectoryPlugin.getDefault().log(
                    "com.ibm.nex.design.dir", //$NON-NLS-1$
                    "Persistence manager updateContent insert empty content : " + contentId); //$NON-NLS-1$
            }
            return entityManager.updateEntity(content);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteContent(java
     * .lang.String)
     */
    @Override
    public boolean deleteContent(String contentId) throws SQLException {
        ensureIsConnected();
        if (contentId == null) {
            throw new IllegalArgumentException("The argument 'contentId' is null"); //$NON-NLS-1$
        }

        synchronized (entityManager) {
            Content content = new Content();
            content.setId(contentId);
            // Deletes the Content row by id only. Any SQL object cached under the same id stays in
            // contentObjectsMap until a Content notification evicts it.
            return entityManager.deleteEntity(content);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDataAccessPlanCount
     * (java.lang.String)
     */
    @Override
    public int getDataAccessPlanCount(String folderId) throws SQLException {
        ensureIsConnected();
        if (folderId == null) {
            throw new IllegalArgumentException("The argument 'folderId' is null"); //$NON-NLS-1$
        }

        int count = 0;
        synchronized (entityManager) {
            // The folder id is the only parameter of DataAccessPlan's getCount query.
            ResultSet resultSet = entityManager.executeQuery(
                DataAccessPlan.class, "getCount", new Object[] { folderId }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getServiceCount
     * (java.lang.String)
     */
    @Override
    public int getServiceCount(String folderId) throws SQLException {
        ensureIsConnected();
        if (folderId == null) {
            throw new IllegalArgumentException("The argument 'folderId' is null"); //$NON-NLS-1$
        }

        int count = 0;
    
        synchronized (entityManager) {
            // The folder id is the only parameter of Service's getCount query.
            ResultSet resultSet = entityManager.executeQuery(Service.class,
                "getCount", new Object[] { folderId }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getServices(java.
     * lang.String)
     */
    @Override
    public List<Service> getServices(String folderId) throws SQLException {
        ensureIsConnected();

        synchronized (entityManager) {
            Folder folder = new Folder();
            folder.setId(folderId);

            // Services are fetched as children of a folder probe, and each one's content is loaded
            // by the queryChildEntities override.
            return queryChildEntities(folder, Service.class);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#aboutToConnect
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void aboutToConnect(DirectoryConnectionEvent event) {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#aboutToDisconnect
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void aboutToDisconnect(DirectoryConnectionEvent event) {
        // Do nothing

    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#connectFailed
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void connectFailed(DirectoryConnectionEvent event) {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#connectSuccessful
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void connectSuccessful(DirectoryConnectionEvent event) {
    	// Register the entities to the entity manager if not registered yet and not in the
    	// process of registration progress
    	if (!isEntitiesRegistered() && !isRegistrationInProgress()) {
    		// Registration is skipped when it has already happened for this connection or is
    		// running right now, for example while doInit is calling handleConnected on a
    		// connection that was already open.
    		handleConnected();
    	}
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#disconnectFailed
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void disconnectFailed(DirectoryConnectionEvent event) {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#disconnectSuccessful
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void disconnectSuccessful(DirectoryConnectionEvent event) {
        // Pass to handleDisconnected
        handleDisconnected();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#
     * failedHeartBeatReceived
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void failedHeartBeatReceived(DirectoryConnectionEvent event) {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener#
     * successfulHeartBeatReceived
     * (com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent)
     */
    @Override
    public void successfulHeartBeatReceived(DirectoryConnectionEvent event) {
        // Do nothing
    }

    /**
     * Validates both collaborators and handles an already open connection immediately, since no
     * connectSuccessful event will follow for it. Only after that does it subscribe to Content
     * notifications and to connection events. If either collaborator is missing, nothing gets
     * registered.
     */
    @Override
    protected void doInit() {
        // Ensure that a connection has been set
        if (directoryConnection == null) {
            throw new IllegalStateException(
                "A directory connection has not been provided"); //$NON-NLS-1$
        }

        // Ensure that the notification center has been set
        if (notificationCenter == null) {
            throw new IllegalStateException(
                "A notification center has not been provided"); //$NON-NLS-1$
        }

        // If the existing directory is already connected, handle the connection
        if (directoryConnection.isConnected()) {
            handleConnected();
        }

        // Register the manager to receive notifications
        notificationCenter.addNotificationListener(null, "Content", null, this); //$NON-NLS-1$
        directoryConnection.addDirectoryConnectionListener(this);
    }

    /**
     * Both listeners are removed before the references are cleared. Afterwards, methods that read
     * these fields fail, so the manager must not be used once it has been destroyed.
     */
    @Override
    protected void doDestroy() {
        // Deregister ourselves as listeners
        notificationCenter.removeNotificationListener(null, "Content", null, //$NON-NLS-1$
            this);
        notificationCenter = null;
        directoryConnection.removeDirectoryConnectionListener(this);
        directoryConnection = null;
    }

    /**
     * Marks registration as running and makes sure the entity manager is built on the directory
     * connection's current JDBC connection. It then registers every directory entity class while
     * holding the entityManager lock, and finally records that registration is complete.
     */
    @Override
    public void handleConnected() {
    	
    	registrationInProgress = true;
        // If the connection differs from the directory connection or there is no entity manager yet,
        // use the directory connection
        if ((getConnection() != directoryConnection.getConnection()) 
        		|| (entityManager == null)) {

        	// Set up the entity manager with the connection
            setConnection(directoryConnection.getConnection());

            // Call super.handleConnected to create the entity manager with the
            // connection
            super.handleConnected();
        }
        else {
        	
        	// Recreate the entity manager if it does not use the current connection
        	if(entityManager instanceof DefaultEntityManager && ((DefaultEntityManager)entityManager).getConnection() != getConnection())
        		super.handleConnected();
        }
        
        // Register the entities
        synchronized (entityManager) {
            // Register the possible entities. Callers of the persistence manager
            // may not necessarily access the entity or try to register it.
            registerEntity(DirectoryProperty.class);
            // Each registration is skipped when the entity manager already knows that entity name,
            // so running handleConnected again against the same manager registers nothing twice.
            registerEntity(Folder.class);
            registerEntity(GlobalPolicy.class);
            registerEntity(FileDatastore.class);
            registerEntity(Datastore.class);
            registerEntity(Content.class);
            registerEntity(JDBCDriver.class);
            registerEntity(Schema.class);
            registerEntity(OptimEntity.class);
            registerEntity(EntityPolicy.class);
            registerEntity(Relationship.class);
            registerEntity(PointAndShootList.class);
            registerEntity(DataAccessPlan.class);
            registerEntity(DataAccessPlanPolicy.class);
            registerEntity(DAPPolicyEntity.class);
            registerEntity(ColumnMap.class);
            registerEntity(ColumnMapAssignment.class);
            registerEntity(TableMap.class);
            registerEntity(TableMapAssignment.class);
            registerEntity(Service.class);
            registerEntity(ServicePolicy.class);
            registerEntity(ServicePolicyEntity.class);
            registerEntity(ServiceDependentEntity.class);
            registerEntity(InformixObject2.class);
            registerEntity(Relationship2.class);
            registerEntity(PolicyMetaData.class);
            registerEntity(OptimPrimaryKey.class);
            registerEntity(DbAlias2.class);
            registerEntity(PrimaryKey2.class);
            
            // Set only after every class above has been passed to registerEntity.
            entitiesRegistered = true;
        }
        registrationInProgress = false;
    }

	@Override
	public void handleDisconnected() {
		// The base class handles the disconnection itself. Clearing the flag makes the next
		// connectSuccessful run handleConnected and register the entity classes again.
		super.handleDisconnected();
		
		// All entities that has been registered before should be cleared
		entitiesRegistered = false;
	}

	/**
	 * Checks if is entities registered.
	 *
	 * @return true, if is entities registered
	 */
	public boolean isEntitiesRegistered() {
		return entitiesRegistered;
	}

	/**
	 * Registers an entity so that it can be accessed against the entity manager. Should the entity have already been
	 * registered, this method ensures that it is not registered, again.
	 * 
	 * @param entityClass
	 *            The entity to be registered. This class becomes a "type" of entity within the entity manager.
	 */
	private <T extends AttributeProvider> void registerEntity(
			Class<T> entityClass) {
		
		// Does nothing when no entity manager exists yet. The registration name is read from the
		// class's @Entity annotation, so every class passed here must carry that annotation;
		// otherwise a NullPointerException follows.
		if (entityManager != null) {
		
			Entity entity = entityClass.getAnnotation(Entity.class);
			String entityName = entity.name();
			
			if (!entityManager.hasEntity(entityName)) {
				// Calls the base-class overload that takes the entity manager explicitly; only
				// names not yet known to the manager reach it.
				registerEntity(entityManager, entityClass);
			}
		}
	}
	
    /**
     * Ensure is connected.
     */
    private void ensureIsConnected() {
        // Shared precondition for most public methods. The base-class initialization check runs
        // first, then an open directory connection is required; otherwise an IllegalStateException
        // is thrown.
        ensureIsInitialized();

        if (!directoryConnection.isConnected()) {
            throw new IllegalStateException("Not currently connected"); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertEntity(com
     * .ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity)
     */
    @Override
    public <E extends AbstractDesignDirectoryEntity> void insertEntity(E entity)
            throws SQLException, IOException {

        // Content entities are validated before anything is changed, so a missing required payload
        // throws IllegalArgumentException without touching the entity or the database.
        AbstractDesignDirectoryContentEntity contentEntity = null;

        // If the entity is a content entity, then it is responsible
        // for managing a Content object
        if (AbstractDesignDirectoryContentEntity.class
            .isAssignableFrom(entity.getClass())) {
            contentEntity = (AbstractDesignDirectoryContentEntity) entity;

            // Make sure that it contains content
            if (contentEntity.isContentRequired() && contentEntity.getPersistenceContent() == null) {
                throw new IllegalArgumentException("The entity content is null"); //$NON-NLS-1$
            }
        }

        // Generate a UUID for the entity to be used for persistence duration
        String entityId = UUID.randomUUID().toString();
        // A new random UUID is generated on every call and overwrites any id the entity already
        // had. The same id later names its Content row.
        entity.setId(entityId);
        entity.setCreateTime(new Date());
        // Create time and user are stamped here. The object state defaults to the READY_TO_RUN
        // literal only when it is null or an empty string, so an explicitly set state is kept.
        entity.setCreateUser(directoryConnection.getUserName());
        // set a newly created object without a state to the ready to run state
        if(entity.getObjectState() == null || entity.getObjectState().equals(""))
        	entity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());

        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {

                if (entity instanceof Folder) {
                    Folder folder = (Folder) entity;
                    // A folder without a parent becomes its own parent. A new folder given id "f1"
                    // and a null or empty parentId is saved with parentId "f1".
                    if (folder.getParentId() == null || folder.getParentId().isEmpty())
                        folder.setParentId(folder.getId());
                }
                // Insert the entity
                entityManager.insertEntity(entity);

                // If a content entity, create a content object
                if (contentEntity != null && contentEntity.isContentRequired()) {
                    // The Content row reuses the entity's id. deleteEntity and
                    // updatePersistenceContent depend on that shared id to find the row again.
                    insertContent(contentEntity.getPersistenceContent(),
                        entity.getId());
                }

            } catch (SQLException e) {
                // The rollback applies even when an outer caller opened the transaction.
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (IOException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                // The IOException is rethrown wrapped in a new IOException after the rollback.
                throw new IOException(e);
            }

            if (localTransaction) {
                // Only the transaction owner commits. It then posts ENTITY_INSERTED only for the
                // entity kinds listed below; other kinds, and any insert made inside an outer
                // transaction, are saved without a notification.
                entityManager.commitTransaction();
                
                // Fire a notification
                if (entity instanceof Folder
                		|| entity instanceof DataAccessPlan
                		|| entity instanceof Service
                		|| entity instanceof TableMap
                		|| entity instanceof ColumnMap
                		|| (Object) entity instanceof PrimaryKey
                		|| entity instanceof Relationship 
                		|| entity instanceof Datastore
                		) {
	                notificationCenter.postNotification(null,
	                    directoryConnection.getId(),
	                    NotificationType.ENTITY_INSERTED, entity.getClass()
	                        .getAnnotation(Entity.class).name(),
	                    entity.getId());
                }
            }
        }
    }
    
    /**
     * Posts the same ENTITY_INSERTED notification that insertEntity sends for a folder, without
     * touching the database. This lets a caller announce a folder it inserted inside its own
     * transaction, where insertEntity stays silent.
     */
    public void fireFolderAddedEvent(Folder entity) {
	        notificationCenter.postNotification(null,
	            directoryConnection.getId(),
	            NotificationType.ENTITY_INSERTED, entity.getClass()
	                .getAnnotation(Entity.class).name(),
	            entity.getId());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#insertEntities(
     * java.util.List)
     */
    @Override
    public <E extends AbstractDesignDirectoryEntity> void insertEntities(
            List<E> entities) throws SQLException {

        // Holds the @Entity name of the first entity only, and later entities do not change it.
        // This name alone decides below whether a batch notification is sent.
        String entityName = null;
        List<String> entityIds = new ArrayList<String>();
        List<AbstractDesignDirectoryContentEntity> contentEntities = new ArrayList<AbstractDesignDirectoryContentEntity>(
            entities.size());

        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            for (E entity : entities) {
                // Generate a UUID for the entity to be used for persistence
                // duration
                String entityId = UUID.randomUUID().toString();
                // Each entity receives a fresh UUID, which is also collected into entityIds for
                // the batch notification.
                entity.setId(entityId);

                entityIds.add(entityId);

                entity.setCreateTime(new Date());
                entity.setCreateUser(directoryConnection.getUserName());
                // The state is set to READY_TO_RUN for every entity, overwriting any existing
                // state; insertEntity, by contrast, keeps a non-empty state.
                entity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());

                if (entityName == null) {
                    entityName = entity.getClass().getAnnotation(Entity.class)
                        .name();
                }

                // If the entity is a content entity, then it is
                // responsible for managing a Content object
                if (AbstractDesignDirectoryContentEntity.class
                    .isAssignableFrom(entity.getClass())) {
                    AbstractDesignDirectoryContentEntity contentEntity = (AbstractDesignDirectoryContentEntity) entity;

                    // Make sure that it contains content
                    if (contentEntity.isContentRequired() && contentEntity.getPersistenceContent() == null) {
                        // A missing required payload rolls back the transaction, even an outer
                        // one, and aborts the whole batch. Entities earlier in the list keep the
                        // ids already assigned to them, although nothing was written.
                        if (entityManager.isInTransaction()) {
                            entityManager.rollbackTransaction();
                        }
                        throw new IllegalArgumentException(
                            "The entity content is null for ID: " + entity.getId() //$NON-NLS-1$
                                + ", Name:" + entity.getName() //$NON-NLS-1$
                                + ". Rolling back transaction " //$NON-NLS-1$
                                + "and no entities will be inserted!"); //$NON-NLS-1$
                    } else {
                        contentEntities.add(contentEntity);
                    }
                }
            }

            // Insert the entity
            try {
                // All rows go in through one entity-manager call before any content, so content
                // rows are written only after every row insert has succeeded.
                entityManager.insertEntities(entities);
            } catch (SQLException e) {
                // On SQLException only a local transaction is rolled back; an outer caller's
                // transaction stays open for that caller to handle.
                if (localTransaction && entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            }

            // Insert the content
            for (AbstractDesignDirectoryContentEntity cEntity : contentEntities) {
                try {
                    // Each Content row uses its entity's new id, in list order; the first failing
                    // payload stops the loop.
                    insertContent(cEntity.getPersistenceContent(),
                        cEntity.getId());
                } catch (SQLException e) {
                    if (localTransaction && entityManager.isInTransaction()) {
                        entityManager.rollbackTransaction();
                    }
                    throw e;
                } catch (IOException e) {
                    // An IOException rolls back any open transaction, outer ones included, and is
                    // reported as SQLException.
                    if (entityManager.isInTransaction()) {
                        entityManager.rollbackTransaction();
                    }
                    throw new SQLException(e);
                }
            }

            if (localTransaction) {
                entityManager.commitTransaction();

                // Fire a notification
                if (entityName != null
                    && entityName.equals(Folder.class
                        .getAnnotation(Entity.class).name())) {
                    // A single ENTITIES_INSERTED carrying all ids is posted only when the first
                    // entity is a Folder. Three folders produce one notification listing three
                    // ids; batches of other types post nothing.
                    notificationCenter.postNotification(null,
                        directoryConnection.getId(),
                        NotificationType.ENTITIES_INSERTED, entityName,
                        entityIds);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateEntity(com
     * .ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity)
     */
    @Override
    public <E extends AbstractDesignDirectoryEntity> boolean updateEntity(
            E entity) throws SQLException {

        // Content validation comes before the audit stamps, so a missing required payload fails
        // before the entity is modified.
        AbstractDesignDirectoryContentEntity contentEntity = null;

        // If the entity is a content entity, then it is responsible
        // for managing a Content object
        if (AbstractDesignDirectoryContentEntity.class
            .isAssignableFrom(entity.getClass())) {
            contentEntity = (AbstractDesignDirectoryContentEntity) entity;

            // Make sure that it contains content
            if (contentEntity.isContentRequired() && contentEntity.getPersistenceContent() == null) {
                throw new IllegalArgumentException("The entity content is null"); //$NON-NLS-1$
            }
        }

        // Only the update audit fields are stamped; the id, create fields and object state are
        // written back as they currently stand on the entity.
        entity.setUpdateTime(new Date());
        entity.setUpdateUser(directoryConnection.getUserName());

        boolean success;
        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {
                // Update the entity
                success = entityManager.updateEntity(entity);

                // If a content entity, update its content object
                if (success && contentEntity != null) {
                    // Content is rewritten only after the row update has succeeded, and only for
                    // entities that require content. A false from updateContent, such as an
                    // SQLObjectContent holding no object, counts as failure.
                    if (contentEntity.isContentRequired()) {
                        success = updateContent(
                            contentEntity.getPersistenceContent(),
                            entity.getId());
                    }
                }
            } catch (SQLException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            } catch (IOException e) {
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw new SQLException(e);
            } catch (Exception e) {
                // Any other exception, runtime ones included, is rolled back and surfaced as
                // SQLException, so callers only ever see that checked type.
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw new SQLException(e);
            }

            if (localTransaction && success) {
                // Uses the same notification rule as insertEntity, posting ENTITY_UPDATED for the
                // listed kinds after a local commit.
                entityManager.commitTransaction();
                
                // Fire a notification
                if (entity instanceof Folder
                		|| entity instanceof DataAccessPlan
                		|| entity instanceof Service
                		|| entity instanceof TableMap
                		|| entity instanceof ColumnMap
                		|| (Object) entity instanceof PrimaryKey
                		|| entity instanceof Relationship
                		|| entity instanceof Datastore
                		) {
	                notificationCenter.postNotification(null,
	                    directoryConnection.getId(),
	                    NotificationType.ENTITY_UPDATED, entity.getClass()
	                        .getAnnotation(Entity.class).name(),
	                    entity.getId());
                }
            }

            // A false result rolls back whatever the transaction holds, outer work included, and
            // is returned without an exception.
            if (!success && entityManager.isInTransaction()) {
                entityManager.rollbackTransaction();
            }
        }

        return success;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#updateEntities(
     * java.util.List)
     */
    @Override
    public <E extends AbstractDesignDirectoryEntity> void updateEntities(
            List<E> entities) throws SQLException, IOException {

        // Two notification targets are tracked: the first entity's type name, for a batch notice,
        // and the first Service in the list, for a single ENTITY_UPDATED.
        String entityName = null;
        List<String> entityIds = new ArrayList<String>();
        String serviceEntityName = null;
        String serviceEntityId = null;
        List<AbstractDesignDirectoryContentEntity> contentEntities = new ArrayList<AbstractDesignDirectoryContentEntity>(
            entities.size());

        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            for (E entity : entities) {
                // Ids are used as they are. Unlike insertEntities, no new ids are generated, so
                // each entity must already carry its persisted id.
                entityIds.add(entity.getId());

                entity.setUpdateTime(new Date());
                entity.setUpdateUser(directoryConnection.getUserName());

                if (entityName == null) {
                    entityName = entity.getClass().getAnnotation(Entity.class)
                        .name();
                }

                // Remember the first service entity for the notification
                if ((serviceEntityName == null)
                        && entity
                        .getClass()
                            .getAnnotation(Entity.class)
                            .name()
                            .equals(Service.class
                                .getAnnotation(Entity.class).name())) {
                    // Only the first Service is remembered; in a list holding services A and B,
                    // only A is announced.
                    serviceEntityName = entity.getClass()
                        .getAnnotation(Entity.class).name();
                    serviceEntityId = entity.getId();
                }
                // If the entity is a content entity, then it is
                // responsible for managing a Content object
                if (AbstractDesignDirectoryContentEntity.class
                    .isAssignableFrom(entity.getClass())) {
                    AbstractDesignDirectoryContentEntity contentEntity = (AbstractDesignDirectoryContentEntity) entity;

                    // Make sure that it contains content
                    if (contentEntity.isContentRequired() && contentEntity.getPersistenceContent() == null) {
                        // A missing required payload rolls back the transaction, even an outer
                        // one, before any row is updated.
                        if (entityManager.isInTransaction()) {
                            entityManager.rollbackTransaction();
                        }
                        throw new IllegalArgumentException(
                            "The entity content is null for ID: " + entity.getId() //$NON-NLS-1$
                                + ", Name:" + entity.getName() //$NON-NLS-1$
                                + ". Rolling back transaction " //$NON-NLS-1$
                                + "and no entities will be inserted!"); //$NON-NLS-1$
                    } else {
                        contentEntities.add(contentEntity);
                    }
                }
            }

            // Update the entities
            entityManager.updateEntities(entities);

            // Update the content
            for (AbstractDesignDirectoryContentEntity cEntity : contentEntities) {
                try {
                    // Content updates run after the bulk row update, one per content entity, in
                    // list order and under each entity's own id.
                    updateContent(cEntity.getPersistenceContent(),
                        cEntity.getId());
                } catch (IOException e) {
                    // An IOException rolls back any open transaction and is reported as
                    // SQLException.
                    if (entityManager.isInTransaction()) {
                        entityManager.rollbackTransaction();
                    }
                    throw new SQLException(e);
                }
            }

            if (localTransaction) {
                entityManager.commitTransaction();

                // Fire a notification
                if (entityName != null
                    && entityName.equals(Folder.class
                        .getAnnotation(Entity.class).name())) {
                    // A folder batch is announced once, with every id in the list.
                    notificationCenter.postNotification(null,
                        directoryConnection.getId(),
                        NotificationType.ENTITIES_UPDATED, entityName,
                        entityIds);
                }
                if (serviceEntityName != null) {
                    // Posted in addition to any folder notice, naming only the first service found
                    // in the batch.
                    notificationCenter.postNotification(null,
                            directoryConnection.getId(),
                            NotificationType.ENTITY_UPDATED,
                            serviceEntityName, serviceEntityId);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#deleteEntity(com
     * .ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity)
     */
    @Override
    public <E extends AbstractDesignDirectoryEntity> boolean deleteEntity(
            E entity) throws SQLException {

        boolean success;
        synchronized (entityManager) {
            boolean localTransaction = !entityManager.isInTransaction();

            // If entity manager is not currently in a transaction, begin a
            // local transaction
            if (localTransaction) {
                entityManager.beginTransaction();
            }

            try {
                success = entityManager.deleteEntity(entity);

                // Delete any content
                if (success && AbstractDesignDirectoryContentEntity.class
                    .isAssignableFrom(entity.getClass())) {
                    // For content entities, the Content row with the same id is probed first and
                    // deleted only if it exists, so an entity saved without content still deletes
                    // successfully.
                    Content content = new Content();
                    content.setId(entity.getId());
                    if (entityManager.queryEntity(content)) {
                        success = deleteContent(entity.getId());
                    }
                }
            } catch (SQLException e) {
                // On SQLException only a local transaction is rolled back; an outer transaction is
                // left for its owner.
                if (localTransaction && entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            }

            if (localTransaction && success) {
                entityManager.commitTransaction();

                // Fire a notification
                if (entity instanceof Folder) {
                    // Only folder deletions are announced; other kinds are removed without a
                    // notification.
                    notificationCenter.postNotification(null,
                        directoryConnection.getId(),
                        NotificationType.ENTITY_DELETED, entity.getClass()
                            .getAnnotation(Entity.class).name(),
                        entity.getId());
                }
            }

            // A false result from either delete step rolls back the transaction and is returned to
            // the caller.
            if (!success && entityManager.isInTransaction()) {
                entityManager.rollbackTransaction();
            }
        }

        return success;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getDatastoreCountForFileDataStore
     * (java.lang.String)
     */
    @Override
    public int getDatastoreCountForFileDataStore(String fileDatastoreId)
            throws SQLException {
        ensureIsConnected();

        int count = 0;
        synchronized (entityManager) {
            // Counts through getCountForFileDataStore with the file datastore id as the only
            // parameter.
            ResultSet resultSet = entityManager.executeQuery(Datastore.class,
                "getCountForFileDataStore", new Object[] { fileDatastoreId }); //$NON-NLS-1$
            if (resultSet.next()) {
                count = resultSet.getInt(1);
            }

            resultSet.close();
        }

        return count;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getTableMaps(java.
     * lang.String)
     */
    @Override
    public List<TableMap> getTableMaps(String folderId) throws SQLException {
        ensureIsConnected();

        synchronized (entityManager) {
            Folder folder = new Folder();
            folder.setId(folderId);

            // Table maps are fetched as children of a folder probe, with content loaded through
            // the queryChildEntities override.
            return queryChildEntities(folder, TableMap.class);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getPrivateOptimDirectoryName
     * ()
     */
    @Override
    public String getPrivateOptimDirectoryName() throws SQLException {
        // Reads the first row of getDirectoryName and splits its definition text on '(', ',' and
        // ')'. For a definition "A(B,C)" the tokens are A, B and C, and the name is A. Null is
        // returned when there is no row or the definition is null or blank.
        List<InformixObject2> objects = queryEntities(InformixObject2.class,
            "getDirectoryName");

        if (objects.isEmpty()) {
            return null;
        }

        InformixObject2 object = objects.get(0);
        String definition1 = object.getDefinition1();
        if (definition1 == null) {
            return null;
        }

        definition1 = definition1.trim();
        if (definition1.isEmpty()) {
            return null;
        }

        StringTokenizer tokenizer = new StringTokenizer(definition1, "(,)");

        // A definition made up only of those delimiters has no token, and nextToken then throws
        // NoSuchElementException.
        return tokenizer.nextToken().trim();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.design.dir.persistence.PersistenceManager#getPrivateOptimDirectorySignature
     * ()
     */
    @Override
    public String getPrivateOptimDirectorySignature() throws SQLException {
        // Uses the same parsing as getPrivateOptimDirectoryName but returns the second token; for
        // "A(B,C)" that is B.
        List<InformixObject2> objects = queryEntities(InformixObject2.class,
            "getDirectoryName");

        if (objects.isEmpty()) {
            return null;
        }

        InformixObject2 object = objects.get(0);
        String definition1 = object.getDefinition1();
        if (definition1 == null) {
            return null;
        }

        definition1 = definition1.trim();
        if (definition1.isEmpty()) {
            return null;
        }

        StringTokenizer tokenizer = new StringTokenizer(definition1, "(,)");
        // Skips the first token. A definition with a single token, such as "A", makes the
        // following nextToken throw NoSuchElementException.
        tokenizer.nextToken();

        return tokenizer.nextToken().trim();
    }

    /**
     * Loads every service with its content and recomputes its state. Archive and extract requests
     * are checked against their file datastore and variable policies; other types are checked
     * against the file datastore reached through their data access plan. Only services whose state
     * changed are written back, and a failure for one service is logged without stopping the rest.
     */
    @Override
    public List<Service> getAllServices() throws SQLException {
        List<Service> services = queryEntities(Service.class, "getAllServices");
        for (Service service : services) {
            try {
                String originalState = service.getServiceState();
                boolean isExtract = false;
                // These two request type names select the extract path. Any other type takes the
                // update path below, which only runs when the service has a plan id.
                if ((service.getServiceType()).equals("com.ibm.nex.model.oim.distributed.ArchiveRequest")
                      || (service.getServiceType()).equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) {
                  isExtract = true;
                }
                PolicyBinding fileDataStorePolicyBinding = null;
                String dapId = service.getDapId();
              List<DataAccessPlanPolicy> dapPolicies = new ArrayList<DataAccessPlanPolicy>();
                // Without a plan id, a non-extract service gets no status recomputation, so its
                // state stays as loaded and it is not written back.
                if (dapId != null && !dapId.isEmpty()) {

                    // The plan's policies under the variable-policy extension id are collected
                    // here; they stay empty when the service has no plan id.
                    dapPolicies = queryEntities(DataAccessPlanPolicy.class, "getDAPPolicyWithDapAndPolicyId", new Object[] { dapId,
                      "com.ibm.nex.ois.runtime.policy.variablePolicy" }); 
                    if (!isExtract) {
                        try {
                            // Non-extract services resolve their file datastore through their
                            // plan. When the binding has no file decorator, addTempDecorators adds
                            // one and saves the service.
                            fileDataStorePolicyBinding = getFileDataStoreByReference(service);
                            if (fileDataStorePolicyBinding != null) {
                              OverrideGroupDescriptor fileGroup = DistributedRequestAnnotationHelper.getFileDecorator(fileDataStorePolicyBinding, service.getServiceType());
                              if (fileGroup == null)
                                addTempDecorators(service, fileDataStorePolicyBinding);
                            }
                        } catch (MissingDependentObjectException e) {
                            // Missing service content, a missing plan or a missing plan model
                            // marks the service as missing a dependent object. A missing file
                            // datastore is ignored, and the status is then computed with a null
                            // binding.
                            service.setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
                        } catch (MissingFileDataStoreException e) {
                            // Do nothing
                        }
                      // Runs after either caught exception as well, passing whatever binding was
                      // resolved, which may be null.
                      service.populateUpdateServiceStatus(fileDataStorePolicyBinding);
                    }
                }
                // Service-level overrides of the variable policy are queried by service id
                // together with the same extension id.
                List<ServicePolicy> servicePolicies = queryEntities(ServicePolicy.class, "getServicePoliciesByPolicyExtId", new Object[] { service.getId(), "com.ibm.nex.ois.runtime.policy.variablePolicy" });
                if (isExtract) {
                  try {
                      // Extract requests resolve their file datastore from the access plan
                      // embedded in the service model itself.
                      fileDataStorePolicyBinding = getFileDataStoreByReference(service);
                      if (fileDataStorePolicyBinding != null) {
                        OverrideGroupDescriptor fileGroup = DistributedRequestAnnotationHelper.getFileDecorator(fileDataStorePolicyBinding, service.getServiceType());
                        if (fileGroup == null)
                          addTempDecorators(service, fileDataStorePolicyBinding);
                      }
                  } catch (MissingDependentObjectException e) {
                      service.setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
                  } catch (MissingFileDataStoreException e) {
                      // Do nothing
                  }
                  // Plan-level and service-level bindings, with null contents dropped, feed the
                  // extract status computation.
                  List<PolicyBinding> variablePolicies = getPolicyBindings(dapPolicies);
                  List<PolicyBinding> overrideVariablePolicies = getPolicyBindings(servicePolicies);
                  service.populateExtractServiceStatus(fileDataStorePolicyBinding, variablePolicies, overrideVariablePolicies);
                }
        
                String newState = service.getServiceState();
                // Comparing the old and new state avoids writing unchanged services. A changed one
                // goes through updateEntity, which stamps the update audit fields, rewrites the
                // required content and posts ENTITY_UPDATED.
                if (!originalState.equals(newState)) {
                    updateEntity(service);
                }
            } catch (Throwable t) {
                
                // If one service does not work, continue with the remaining ones.
                String message = String.format("Error in retrieving service %s. Continuing with the remaining services.", service.getName());
                // A failed service stays in the returned list with whatever state it had reached.
                error(message,  new Object[] {t});
            }
        }
        return services;
    }

  
    /**
     * Finds the access plan that names the file datastore. Archive and extract requests carry it
     * inside the service model; other types take it from the data access plan the service points
     * to. The name read from that plan is looked up first as an entity id and then as a datastore
     * name, and the file datastore's policy binding is returned.
     */
    @Override
    public PolicyBinding  getFileDataStoreByReference(Service service) throws SQLException, MissingDependentObjectException, MissingFileDataStoreException {
        SQLObjectContent<com.ibm.nex.model.svc.Service> content = service.getPersistenceContent();
        com.ibm.nex.model.svc.Service serviceObject = content.getContent();
        // MissingDependentObjectException signals that the service or plan content is absent.
        // MissingFileDataStoreException signals that the plan names no datastore or that nothing
        // matches the name.
        if (serviceObject == null) {
            throw new MissingDependentObjectException(Messages.Service_missingServiceContent);
        }
        Object accessPlanObject;
        AccessPlan fileDataStorePlan = null;
        if (service.getServiceType().equals("com.ibm.nex.model.oim.distributed.ArchiveRequest") || service.getServiceType().equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) {

            accessPlanObject = serviceObject.getAccessPlan();
            if (accessPlanObject == null) {
                throw new MissingDependentObjectException(Messages.Service_missingServiceContent);
            }
        } else {
            String dapId = service.getDapId();
            if (dapId == null) {
                throw new MissingDependentObjectException(Messages.Service_missingServiceContent);
            }

            // The plan is loaded with its content through the queryEntity override, which is what
            // makes getPersistenceContent below usable.
            DataAccessPlan dataAccessPlanEntity = queryEntity(DataAccessPlan.class, "getById", new Object[] {dapId });
            if (dataAccessPlanEntity == null) {
                throw new MissingDependentObjectException(Messages.Service_missingAccessDefinitionMessage);
            }
            SQLObjectContent<com.ibm.nex.model.svc.DataAccessPlan> dapContent = dataAccessPlanEntity.getPersistenceContent();
            com.ibm.nex.model.svc.DataAccessPlan dapObject = dapContent.getContent();
            if (dapObject == null) {
                throw new MissingDependentObjectException(Messages.Service_missingAccessDefinitionMessage);
            }
            accessPlanObject = dapObject;
        }
        
        // The datastore reference is taken from the plan's NamedReference extensions by
        // getFileDataStoreReference.
        String dataStoreId = getFileDataStoreReference((AccessPlan)accessPlanObject);
        if (dataStoreId == null) {
            throw new MissingFileDataStoreException(Messages.Service_missingDataStoreAnnotation);
        }
        
        // The reference is tried as an entity id first and, when no datastore has that id, as a
        // datastore name. A plan naming "FDS1" therefore matches a datastore named FDS1 when none
        // has that id.
        FileDatastore fileDatastore = getEntityWithId(FileDatastore.class, dataStoreId);
        if (fileDatastore == null) {
            fileDatastore = queryEntity(FileDatastore.class, "getByName", new Object[] { dataStoreId });
            if (fileDatastore == null) {
                throw new MissingFileDataStoreException(Messages.Service_missingDataStoreAnnotation);
            }
        }
        
        return fileDatastore.getPersistenceContent();
    }
        
    
    /**
     * Like the query overrides, fills in persistence content for content entities after the base
     * lookup. Non-content entities pass through unchanged, and misses return null.
     */
    @Override
    public <T extends AttributeProvider> T getEntityWithId(Class<T> entityClass, String id) throws SQLException {

        T entity = super.getEntityWithId(entityClass, id);
        if (entity == null) {
            return null;
        }
        
        // If a content entity, retrieve its persistence content
        if (AbstractDesignDirectoryContentEntity.class
           .isAssignableFrom(entity.getClass())) {
            updatePersistenceContent((AbstractDesignDirectoryContentEntity) entity);
        }
        
        return entity;
    }
    
    /**
     * Scans the plan's NamedReference extensions in order and returns the first reference of the
     * first datasource-name extension that has any; such an extension with an empty list is
     * skipped. For extensions [another type, datasource name with ["FDS1","FDS2"]] the result is
     * "FDS1"; null is returned when nothing matches.
     */
    public static String getFileDataStoreReference(AccessPlan plan) {
        String name = null;
        List<NamedReference> extensions = AnnotationHelper.getObjectExtensionsByType(plan, NamedReference.class);
        for (NamedReference e : extensions) {
          if (e.getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
            List<String> references = e.getReferences();
            if (!references.isEmpty()) {
              name = references.get(0);
              break;
            }
          }
        }
        return name;
      }


    /**
     * Logs that the service lacks override descriptors, adds file decorators to the given binding
     * object, and saves the service through updateEntity. The file datastore's own row is not
     * rewritten here.
     */
    private void addTempDecorators(Service service, PolicyBinding fileDataStorePolicyBinding) throws SQLException {
        DesignDirectoryPlugin.getDefault().logMessage(MessageFormat.format("The service ''{0}'' does not contain required override descriptors. Optim manager may not be able to retain override values for this service. Please regenerate or create this service.", //$NON-NLS-1$
            new Object[] {service.getName() }));
        DistributedRequestAnnotationHelper.addFileDecorators(fileDataStorePolicyBinding);
        updateEntity(service);
    }

    /**
     * Collects the loaded bindings of the given policies in order, dropping any policy whose
     * content is null, for instance because loading it failed and was only logged.
     */
    private <T extends AbstractDesignDirectoryContentEntity<PolicyBinding>> List<PolicyBinding> getPolicyBindings(
            List<T> policies) {
        List<PolicyBinding> contentEntities = new ArrayList<PolicyBinding>();
        for (T policy : policies) {
            PolicyBinding content = policy.getPersistenceContent();
            if (content != null) {
                contentEntities.add(content);
            }
        }
        return contentEntities;
    }
    
    /**
     * Adds content loading to the base query. For a content entity class, each result has its
     * payload read and parsed, one Content lookup per result, before the list is returned; other
     * classes pass straight through.
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(
            Class<T> entityClass, String queryString, Object... parameters)
            throws SQLException {

        // If a content entity, retrieve the persistence content of each result
        if (AbstractDesignDirectoryContentEntity.class
           .isAssignableFrom(entityClass)) {
            List<T> entities = super.queryEntities(entityClass, queryString, parameters);
            for (T entity : entities) {
                updatePersistenceContent((AbstractDesignDirectoryContentEntity) entity);
            }
            return entities;
        }

        return super.queryEntities(entityClass, queryString, parameters);
    }

    /**
     * Same content loading as queryEntities, applied to a single result; a null from the base
     * query is returned as is.
     */
    @Override
    public <T extends AttributeProvider> T queryEntity(Class<T> entityClass,
            String queryString, Object... parameters) throws SQLException {

        T entity = super.queryEntity(entityClass, queryString, parameters);
        if (entity == null) {
            return null;
        }

        // If a content entity, retrieve its persistence content
        if (AbstractDesignDirectoryContentEntity.class
            .isAssignableFrom(entity.getClass())) {
            updatePersistenceContent((AbstractDesignDirectoryContentEntity) entity);
        }

        return entity;
    }

	/**
	 * Update persistence content.
	 *
	 * @param <T> the generic type
	 * @param contentEntity the content entity
	 */
	public <T extends AbstractDesignDirectoryContentEntity> void updatePersistenceContent(
			T contentEntity) {

		// Chooses how to load the entity's Content row from its declared content type: raw bytes,
		// UTF-8 text, a freshly parsed SQL object wrapped in SQLObjectContentImpl, or a parsed
		// PolicyBinding. Entities that do not require content, or declare no type, are left
		// untouched.
		Class contentType = contentEntity.getPersistenceContentType();

		if (contentEntity.isContentRequired() && (contentType != null)) {
			try {

				// EByteArrayContent
				if (EByteArrayContent.class.isAssignableFrom(contentType)) {
					EByteArrayContent byteArrayContent = PolicyFactory.eINSTANCE.createEByteArrayContent();
					byteArrayContent.setContent(getRawContent(contentEntity.getId()));
					contentEntity.setPersistenceContent(byteArrayContent);

				// EStringContent
				} else if (EStringContent.class.isAssignableFrom(contentType)) {
					EStringContent eStringContent = PolicyFactory.eINSTANCE.createEStringContent();
					eStringContent.setContent(getContentWithId(contentEntity.getId()));
					contentEntity.setPersistenceContent(eStringContent);

				// SQLObjectContent
				} else if (SQLObjectContent.class.isAssignableFrom(contentType)) {
					// always set to true forces a new parse, so each loaded entity gets its own
					// object rather than a shared cached instance; the new object still replaces
					// the cache entry.
					SQLObject sqlObject = getContentObjectWithId(contentEntity.getId(), SQLObject.class, true);
					SQLObjectContentImpl<SQLObject> sqlObjectContent = new SQLObjectContentImpl<SQLObject>(sqlObject);
					contentEntity.setPersistenceContent(sqlObjectContent);

				// PolicyBinding
				} else if (PolicyBinding.class.isAssignableFrom(contentType)) {
					// Also read with always set to true, returning the first object parsed from
					// the content text as a PolicyBinding.
					PolicyBinding policyBinding = getContentObjectWithId(
							contentEntity.getId(), PolicyBinding.class, true);
					contentEntity.setPersistenceContent(policyBinding);
				
				} else {
					// Thrown inside the try block and caught just below, so an unsupported type is
					// logged rather than propagated.
					throw new IllegalArgumentException(
							"The specified PersistenceContent type " + contentType.getSimpleName() + " is currently not supported in the persistence manager. You may re-factor the queryEntity method to handle this type");	 //$NON-NLS-1$
				}
			} catch (Throwable e) {
				// Every failure, including an unsupported type, is logged and swallowed, and the
				// entity's content is not set by this call. A later updateEntity on an entity that
				// requires content then fails with "The entity content is null" if nothing else
				// set it.
				DesignDirectoryPlugin.getDefault()
						.logException(
								"Error getting persistence content for "
										+ contentEntity.getId(), e);
			}
		}
	}

    /**
     * Same content loading as queryEntities, applied to the children of a parent entity; the
     * parent only needs its id set.
     */
    @Override
    public <T extends AttributeProvider> List<T> queryChildEntities(
            AttributeProvider parentEntity, Class<T> childType)
            throws SQLException {

        // If a content entity, retrieve the persistence content of each result
        if (AbstractDesignDirectoryContentEntity.class
            .isAssignableFrom(childType)) {
            List<T> entities = super.queryChildEntities(parentEntity, childType);
            for (T entity : entities) {
                updatePersistenceContent((AbstractDesignDirectoryContentEntity) entity);
            }
            return entities;
        }

        return super.queryChildEntities(parentEntity, childType);
    }

    /**
     * Entries have the form "id.name"; for example, id "7" and name "CMP" give "7.CMP". Rows with
     * a null or empty id or name are skipped. Without refresh, the list built on an earlier call
     * is returned as it is.
     */
    @Override
    public List<String> getAllCompareRequestNames(boolean refresh) throws SQLException {
        if (refresh || compareRequests == null) {
            if (compareRequests != null) {
                // The existing list is cleared in place rather than replaced, so references handed
                // out earlier see the refreshed entries.
                compareRequests.clear();
            } else {
                compareRequests = new ArrayList<String>();
            }
            List<InformixObject2> requests = queryEntities(InformixObject2.class, "getCompareRequestObject2");
            for (InformixObject2 request : requests) {
                String id = request.getId();
                String name = request.getName();
                if ((id != null) && !id.isEmpty() && (name != null) && !name.isEmpty()) {
                    compareRequests.add(String.format("%s.%s", id, name)); //$NON-NLS-1$
                }
            }
        }
        return compareRequests;
    }

}
