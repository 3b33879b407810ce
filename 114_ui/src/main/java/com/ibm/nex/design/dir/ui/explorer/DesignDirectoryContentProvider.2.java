package com.ibm.nex.design.dir.ui.explorer;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.NoSuchDatabaseConnectionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.ois.repository.ObjectType;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;

public class DesignDirectoryContentProvider  implements ITreeContentProvider, DatabaseConnectionManagerListener, DatabaseConnectionListener, NotificationListener, ISelectionChangedListener { 

	/**
	 * Sorted by connection name. Access is synchronized on this map because connection events can
	 * arrive from other threads.
	 */
	private SortedMap<String, DirectoryConnectionNode> directoryConnectionNodes = new TreeMap<>();
	private TreeViewer treeViewer;
	private DefaultOCMNode defaultOCMNode;

	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;
	
	
    /**
     * Binds the tree to the default directory connection. If no default exists, one is created.
     * When the connection is already connected, the per-connection entity and transform services
     * are resolved as well.
     */
    private void attachToDefaultDirectoryConnection() {

        try {
            DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
            if (directoryConnection == null) {
            	directoryConnection = DesignDirectoryUI.getDefault().createDefaultConnection();
            }
            if (directoryConnection != null) {

                directoryConnection.addDatabaseConnectionListener(this);
                // Nodes are keyed by connection name. An existing node is reused and rebound to
                // the new connection object, so the viewer keeps the same element.
                synchronized (directoryConnectionNodes) {
                    DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes.get(directoryConnection
                            .getName());

                    if (directoryConnectionNode == null) {

                        directoryConnectionNode = new DirectoryConnectionNode(directoryConnection);

                    } else {

                        directoryConnectionNode.setElement(directoryConnection);
                    }

                    directoryConnectionNode.setParent(defaultOCMNode);
                    directoryConnectionNode.setTreeViewer(treeViewer);
                    directoryConnectionNodes.put(directoryConnection.getName(), directoryConnectionNode);

                    directoryConnection.addDatabaseConnectionListener(DesignDirectoryUI.getDefault());

                    // A disconnected directory connection is only logged here. Its children appear
                    // once it reports as connected.
                    if (directoryConnection.isDisconnected() && directoryConnection.isDirectory()) {

                        DesignDirectoryUI.getDefault()
                                .logMessage(Thread.currentThread() + " Content provider: Calling connect");

                    } else if (directoryConnection.isConnected()) {

                        DesignDirectoryEntityService entityService = null;

                        try {

                            entityService = (DesignDirectoryEntityService) DesignDirectoryUI.getDefault()
                                    .getEntityServiceManager().getDirectoryEntityService(directoryConnection,
                                            "com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");
                            directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
                            ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();

                            // The default persistence manager is reset only when the model manager
                            // is missing or wraps a different entity service. This avoids
                            // resetting on every attach.
                            if (modelManager == null || modelManager.getEntityService() != entityService) {

                                DesignDirectoryUI.getDefault().resetDefaultPersistenceManager(directoryConnection);
                            }
                            
            				oimTransformService =
            						(OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", 
            								OIMTransformService.class);
            				
                        } catch (Throwable e) {
                            DesignDirectoryUI.getDefault().logException(e);
                        }


                    }
                }

                // Registers for notifications with no filter arguments. This happens whenever a
                // connection was found, even if service setup failed.
                DesignDirectoryUI.getDefault().addNotificationListener(null, null, null, this);
            }
        } catch (NoSuchDatabaseConnectionException e) {

            DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
                    e.getMessage(), e));

        } catch (IOException e) {

            DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
                    "I/O error while obtaining directory connection", e));

        } catch (Throwable e) {

            DesignDirectoryUI.getDefault().logException(e);
        }

    }

	/**
	 * Removes the node for the named connection. An unknown name is ignored. Its children are
	 * cleared, and the node is unregistered from notifications.
	 */
	private void detachFromDirectoryConnection(String name) {

		DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes.get(name);

		if (directoryConnectionNode == null) {

			return;
		}

		synchronized (directoryConnectionNodes) {
			directoryConnectionNodes.remove(name);
		}
		directoryConnectionNode.setChildren(null);

		DesignDirectoryUI.getDefault().removeNotificationListener(null, null, null, directoryConnectionNode);
	}


	public DirectoryConnectionNode getDirectoryConnectionNode(String name) {

		synchronized (directoryConnectionNodes) {
			return directoryConnectionNodes.get(name);
		}
	}

	/**
	 * A directory connection node is expandable exactly while its connection is connected.
	 */
	private boolean hasChildren(DirectoryConnectionNode directoryConnectionNode) {

		DatabaseConnection directoryConnection = directoryConnectionNode.getElement();

		if (directoryConnection.isConnected()) {

			return true;
		}

		else {

			return false;
		}
	}

	private boolean hasChildren(DatastoreFolderNode datastoreFolderNode) throws SQLException {

		return true;
	}

	/**
	 * A datastore node has children only when its model entity exists, is completed and the node
	 * is connected.
	 */
	private boolean hasChildren(DatastoreNode datastoreNode) throws SQLException {

		DatastoreModelEntity datastoreModelEntity = (DatastoreModelEntity)datastoreNode.getModelEntity();

		if (datastoreModelEntity != null) {

			if (datastoreModelEntity.isCompleted() && datastoreNode.isConnected()) {

				return true;
			}

			else {

				return false;
			}
		}

		else {

			return false;
		}
	}

	/**
	 * Relationship folders have children only directly under a directory connection. Optim
	 * relationships are checked first, then generic ones, then the PST count from the transform
	 * service.
	 */
	private boolean hasChildren(RelationshipFolderNode relationshipFolderNode) throws SQLException {

		DesignDirectoryEntityService entityService = relationshipFolderNode.getDesignDirecotryEntityService();

		if ( relationshipFolderNode.getParent() instanceof DirectoryConnectionNode ) {

			List<Relationship> relationships = entityService.queryEntities(Relationship.class, "getOptimRelationships", new Object[] {});
			
			if (relationships.size() > 0) {
				return true;
			}
			
			
			relationships = entityService.queryEntities(Relationship.class, "getRelationshipsByType", new Object[] {OptimRelationshipType.GENERIC.getValue()});
			
			if (relationships.size() > 0) {
				
				return true;
			}
			
			int count = getPSTRelationShipsCounts();
			
			if (count > 0) {
				return true;
			}

			else {

				return false;
			}
		}

		else {

			return false;
		}
	}
	
	/**
	 * Returns 0 when there is no connected default connection, when no transform service is
	 * available, or when the count query fails.
	 */
	private int getPSTRelationShipsCounts() {

		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();

		// check if a directory connection has connected
		if (directoryConnection == null || ! directoryConnection.isConnected()) {

			return 0;
		}	
  
        // get oimtransformService
		oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
				.getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
         
		
		if (oimTransformService == null || directoryConnection == null) {

			return 0;
		}

		// Point the transform service at the current connection if it has changed
		if (oimTransformService.getTransformSource() == null
				|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
			oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
					directoryConnection.getConnection());
		}
		try 
		{
			return oimTransformService.getSourceStatements().getCountOptimRelationships();
		} 
		catch (Exception e)
		{
		  	DesignDirectoryUI.getDefault().logException(e);
			return 0;
		}
		
	}

	/**
	 * A service node has children if its access definition is local and not a file, if its table
	 * map is local, or if any dependent service is local. Empty IDs are skipped.
	 */
	private boolean hasChildren(ServiceNode serviceNode) throws SQLException {

		Service service = (Service) serviceNode.getElement();
		DesignDirectoryEntityService entityService = serviceNode.getDesignDirecotryEntityService();
		String dapId = service.getDapId();

		if (dapId != null && !dapId.isEmpty() ) {

			OptimAccessDefinition dataAccessPlan = entityService.getDesignDirectoryEntityWithId(OptimAccessDefinition.class,
					dapId);

			if (dataAccessPlan != null && dataAccessPlan.isLocal() && ! dataAccessPlan.isFile()) {

				return true;
			}
		}

		String tableMapId = service.getTableMapId();

		if (tableMapId != null && !tableMapId.isEmpty() ) {

			TableMap tableMap = entityService.queryEntity(TableMap.class, "getById", new Object[] { tableMapId});

			if (tableMap != null && tableMap.isLocal()) {

				return true;
			}
		}

		// A null result means no children. An empty list falls through the loop and also returns
		// false.
		List<ServiceDependentEntity> dependentEntities = entityService.queryEntities(ServiceDependentEntity.class,
				"getById", new Object[] { service.getId()});

		if (dependentEntities != null) {

			for (ServiceDependentEntity dependentEntity:dependentEntities) {
				Service localService = entityService.queryEntityWithId(Service.class, dependentEntity.getDependentServiceId());

				if (localService != null && localService.isLocal()) {

					return true;
				}
			}
			return false;
		}

		else {

			return false;
		}
	}

	private boolean hasChildren(FolderNode folderNode) throws SQLException {

		return true;

	}


	/**
	 * Counts objects of the flagged type with 'Y'. SQL Server uses a separate query and class. The
	 * vendor stays empty unless the connection is a directory, which selects the general query.
	 */
	private boolean hasChildren(StorageProfileFolderNode storageProfileFolderNode) {

		DesignDirectoryEntityService entityService = storageProfileFolderNode.getDesignDirecotryEntityService();
		int count = 0;
		String vendor="";

		if ((  (entityService.getDatabaseConnection() != null) 
				&& (entityService.getDatabaseConnection().isDirectory()))) {
			vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
		}

		if (entityService != null) 
		{
			try {
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName()))
				{
					count = entityService.queryCount(Object3.class, "getCountObectsByType3", new Object[]
							{ 'Y' });
				} 
				else 
				{
					count = entityService.queryCount(Object2.class, "getCountObjectsByType2", new Object[]
							{ 'Y' });
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
						e.getMessage(), e));
			}
		}
		if ( count > 0 ) {
			return true;
		}

		else { 
			return false;
		}
	}

	/**
	 * Builds or refreshes the top-level children of a directory connection and returns them as an
	 * array. The existing child list is reused, so nodes the viewer already holds keep their
	 * identity. If the connection is not connected, the list is left untouched and only the
	 * pruning below runs.
	 */
	private Object[] getChildren(DirectoryConnectionNode directoryConnectionNode) throws SQLException {

		List<Object> children = directoryConnectionNode.getChildren();

		if (children == null) {
			children = new ArrayList<Object>();
		}

		if (directoryConnectionNode.getElement().isConnected()) {

			DesignDirectoryEntityService entityService = directoryConnectionNode.getDesignDirecotryEntityService();

			// The entity service is resolved lazily. It is stored both globally and on the node so
			// later calls can reuse it.
			if (entityService == null) {

				DatabaseConnection connection = directoryConnectionNode.getElement();
				entityService = (DesignDirectoryEntityService) DesignDirectoryUI.getDefault()
						.getEntityServiceManager()
						.getDirectoryEntityService(connection, "com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService",
								DefaultDesignDirectoryEntityService.class);

				if (entityService != null) {

					DesignDirectoryUI.getDefault()
					.setDesignDirectoryEntityService(entityService);
					directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
				}
			}

			DirectoryEntityServiceManager entityServiceManager = EntityServiceManagerPlugin.getDefault()
					.getDirectoryEntityServiceManager();

			DefaultDataStoreService dataStoreService = (DefaultDataStoreService) entityServiceManager.getDirectoryEntityService(directoryConnectionNode
					.getElement(), "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);


			// An invalid directory, or a missing entity or datastore service, empties the node.
			// That way a stale tree is not shown.
			if (entityService == null || dataStoreService == null
					|| dataStoreService.isDetectedInvalidDirectory()) {

				if (!children.isEmpty()) {				
					children.clear();
				}

				DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", "Entity service is null for " +
						directoryConnectionNode.getText());
		        directoryConnectionNode.setChildren(children);
			}
			else {

				List<Folder> rootFolders = new ArrayList<Folder>();

				if (entityService != null) {
					rootFolders = entityService.getRootFolders();
				}

				// The list returned by getRootFolders is extended in place with the PST
				// identifiers, so it must be a mutable list.
				rootFolders.addAll(getNewPSTIdentiers(directoryConnectionNode, entityService));

				if (!children.isEmpty()) {

					boolean createFoldersExist = (rootFolders != null && rootFolders.size() > 0);
					boolean removeCreateFolder = createFoldersExist;
					boolean hasCreateFolder = false;

					// Removing at index i shifts later elements down one place, so i is
					// decremented to look at the same slot again. All FolderNodes are dropped here
					// because the root folders are appended again further down. The
					// CreateFolderNode is dropped only when root folders now exist.
					for (int i = 0; i < children.size(); ++i) {

						Object child = children.get(i);

						if (child instanceof FolderNode) {

							children.remove(i);
							--i;
						}

						else if (removeCreateFolder && (child instanceof CreateFolderNode)) {

							children.remove(i);
							--i;
						}
					}
					// When no folders exist the CreateFolderNode was kept by the loop above. This
					// scan makes sure a second one is not added.
					if (!removeCreateFolder) {        // no folders exist
						for (Object child : children) {
							if (child instanceof CreateFolderNode) {
								hasCreateFolder = true;
								break;
							}
						}
					}
					if ( (createFoldersExist == false) && (hasCreateFolder == false)) {
						CreateFolderNode createFolderAction = 
								new CreateFolderNode(directoryConnectionNode, new CreateFolderVirtualAction());
						createFolderAction.setDesignerDirectoryEntityService(entityService);
						// In the refresh path the Create Folder node gets sequence 4. On first
						// build it gets 10.
						createFolderAction.getElement().setSequence(4);
						children.add(createFolderAction);  // add Create Folder   
					}
				} 
				else {

					// First build: the fixed folders get sequences 0, 1, 2 and 4 to 9. Sequence 3
					// is not used here.
					children = new ArrayList<Object>();
					DatastoreFolderNode datastoreFolderNode = new DatastoreFolderNode(directoryConnectionNode, 
							new DatastoreFolder(Messages.DatastoreFolderName, false));
					datastoreFolderNode.getElement().setSequence(0);
					datastoreFolderNode.setDesignerDirectoryEntityService(entityService);
					children.add(datastoreFolderNode);

					PrimaryKeyFolderNode optimKeyNode = new PrimaryKeyFolderNode(directoryConnectionNode, new PrimaryKeyFolder(
							Messages.OptimPrimarykeyFolderName));
					optimKeyNode.setDesignerDirectoryEntityService(entityService);
					optimKeyNode.getElement().setSequence(1);

					children.add(optimKeyNode);

					OptimRelationshipFolderNode optimRelationshipNode = new OptimRelationshipFolderNode(directoryConnectionNode,
							new RelationshipFolder(Messages.OptimRelationshipFolderName));
					optimRelationshipNode.setDesignerDirectoryEntityService(entityService);
					optimRelationshipNode.getElement().setSequence(2);

					children.add(optimRelationshipNode);

					CompareFolderNode compareFolderNode = new CompareFolderNode(directoryConnectionNode,
							new CompareFolder(Messages.CompareFolderName));
					compareFolderNode.setDesignerDirectoryEntityService(entityService);
					compareFolderNode.getElement().setSequence(4);

					children.add(compareFolderNode);

					ColumnMapProcedureFolderNode columnMapProcedureFolderNode = new ColumnMapProcedureFolderNode(directoryConnectionNode,
							new ColumnMapProcedureFolder(Messages.ColumnMapProceduresFolderName));
					columnMapProcedureFolderNode.setDesignerDirectoryEntityService(entityService);
					columnMapProcedureFolderNode.getElement().setSequence(5);

					children.add(columnMapProcedureFolderNode);

					ArchiveFileFolderNode archiveFolderNode = new ArchiveFileFolderNode(directoryConnectionNode,
							new ArchiveFileFolder(Messages.ArchiveFilesFolderName));
					archiveFolderNode.setDesignerDirectoryEntityService(entityService);
					archiveFolderNode.getElement().setSequence(6);
					children.add(archiveFolderNode);

					FileAccessDefinitionFolderNode fileAccessDefinitionFolderNode = new FileAccessDefinitionFolderNode(directoryConnectionNode,
							new FileAccessDefinitionFolder(Messages.FileAccessDefinitionsFolderName));
					fileAccessDefinitionFolderNode.setDesignerDirectoryEntityService(entityService);
					fileAccessDefinitionFolderNode.getElement().setSequence(7);
					children.add(fileAccessDefinitionFolderNode);


					StorageProfileFolderNode storageProfilesFolderNode = new StorageProfileFolderNode(directoryConnectionNode,
							new StorageProfileFolder(Messages.StorageProfilesFolderName));
					storageProfilesFolderNode.setDesignerDirectoryEntityService(entityService);
					storageProfilesFolderNode.getElement().setSequence(8);
					children.add(storageProfilesFolderNode);


					AccessControlDomainFolderNode accessControlDomainFolderNode = new AccessControlDomainFolderNode(directoryConnectionNode,
							new AccessControlDomainFolder(Messages.AccessControlDomainsFolderName));
					accessControlDomainFolderNode.setDesignerDirectoryEntityService(entityService);
					accessControlDomainFolderNode.getElement().setSequence(9);
					children.add(accessControlDomainFolderNode);
					// The node is given the same list object that is still being filled, so the
					// Create Folder and root folder nodes added later also become its children.
					directoryConnectionNode.setChildren(children);

					if (rootFolders == null || rootFolders.isEmpty()) {

						CreateFolderNode createFolderAction = new CreateFolderNode(directoryConnectionNode,
								new CreateFolderVirtualAction());
						createFolderAction.setDesignerDirectoryEntityService(entityService);
						createFolderAction.getElement().setSequence(10);
						children.add(createFolderAction);
					}
				}
				// Root folders are always appended after the fixed nodes, whether this is the
				// first build or a refresh.
				if (rootFolders != null && rootFolders.size() > 0) {

					for (Folder rootFolder : rootFolders) {

						FolderNode folderNode = new FolderNode(directoryConnectionNode, rootFolder);
						folderNode.setDesignerDirectoryEntityService(entityService);
						children.add(folderNode);
					}
				}
			}

		}

		// Only the first DatastoreFolderNode is expanded, for its side effects. The loop stops
		// after it.
		List<Object> childrenList = directoryConnectionNode.getChildren();
		if (childrenList != null)
		{
			for (Object child:childrenList) {
				if (child instanceof DatastoreFolderNode) {
					getChildren((DatastoreFolderNode) child);
					break;
				}

			}

			// Prunes entries deleted elsewhere from the cached nodes. Primary keys go first, then
			// relationships of type "P" and "G" (passed with 1 and 2), then each request type in
			// turn.
			DesignDirectoryEntityService entityService = directoryConnectionNode.getDesignDirecotryEntityService();
			if (entityService != null) {

				removeDeletedPKs(entityService);
				removeDeletedRels(entityService, "P", 1);
				removeDeletedRels(entityService, "G", 2);
				removeDeletedServices(entityService, ObjectType.CONVERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ConvertRequest");
				removeDeletedServices(entityService, ObjectType.EXTRACT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ExtractRequest");
				removeDeletedServices(entityService, ObjectType.INSERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.InsertRequest");
				removeDeletedServices(entityService, ObjectType.LOAD_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.LoadRequest");
				removeDeletedServices(entityService, ObjectType.ARCHIVE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ArchiveRequest");
				removeDeletedServices(entityService, ObjectType.RESTORE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.RestoreRequest");
				removeDeletedServices(entityService, ObjectType.DELETE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.DeleteRequest");
			}
		}

		return directoryConnectionNode.getChildArray();
	}
}
