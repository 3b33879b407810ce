package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode2;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode3;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class DesignDirectoryContentProvider implements ITreeContentProvider, DatabaseConnectionManagerListener,
		DatabaseConnectionListener, NotificationListener, ISelectionChangedListener {

	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	private Object[] getChildren(ServiceNode serviceNode) throws SQLException {
		DesignDirectoryEntityService entityService = serviceNode.getDesignDirecotryEntityService();
		Service service = serviceNode.getElement();
		List<Object> children = createOrClearChildren(serviceNode);

		// Each linked element is added only when its id is non-empty, the entity exists and it is
		// local; otherwise it is silently left out of the tree.
		String dapId = service.getDapId();

		if (dapId != null && !dapId.isEmpty()) {
			OptimAccessDefinition dataAccessPlan = entityService.getDesignDirectoryEntityWithId(
					OptimAccessDefinition.class, dapId);
			// File-based access definitions are not shown under a service, even when local.
			if (dataAccessPlan != null && dataAccessPlan.isLocal() && !dataAccessPlan.isFile()) {
				AccessDefinitionNode dapNode = new AccessDefinitionNode(serviceNode, dataAccessPlan);
				dapNode.setDesignerDirectoryEntityService(entityService);
				children.add(dapNode);
			}
		}

		String tableMapId = service.getTableMapId();

		if (tableMapId != null && !tableMapId.isEmpty()) {
			TableMap tableMap = entityService.queryEntity(TableMap.class, "getById", new Object[] { tableMapId });

			if (tableMap != null && tableMap.isLocal()) {
				TableMapNode tableMapNode = new TableMapNode(serviceNode, tableMap);
				tableMapNode.setDesignerDirectoryEntityService(entityService);
				children.add(tableMapNode);
			}
		}

		// Only extract and restore requests list dependent services. The first test calls equals
		// on getServiceType(), so a null service type throws here, while the second test tolerates
		// null.
		if (service.getServiceType().equals("com.ibm.nex.model.oim.distributed.ExtractRequest")
				|| "com.ibm.nex.model.oim.distributed.RestoreRequest".equals(service.getServiceType())) {
			List<ServiceDependentEntity> serviceDependentEntities = entityService.queryEntities(
					ServiceDependentEntity.class, "getById", new Object[] { service.getId() });

			if (serviceDependentEntities != null) {
				for (ServiceDependentEntity serviceDependentEntity : serviceDependentEntities) {
					String dependentServiceId = serviceDependentEntity.getDependentServiceId();
					Service dependentService = entityService.queryEntity(Service.class, "getById",
							new Object[] { dependentServiceId });

					// Dependent services that cannot be found or are not local are skipped, so the
					// child count can be lower than the number of dependency rows.
					if (dependentService != null && dependentService.isLocal()) {
						ServiceNode dependentServiceNode = new ServiceNode(serviceNode, dependentService);
						dependentServiceNode.setDesignerDirectoryEntityService(entityService);
						children.add(dependentServiceNode);
					}

				}
			}
		}

		// The children are rebuilt from the directory on every call, so new nodes replace any
		// previous ones.
		serviceNode.setChildren(children);

		return serviceNode.getChildArray();
	}

	private Object[] getChildren(TableMapNode tableMapNode) {
		// Children are built only once; a non-empty child list is returned as is on later calls.
		if (tableMapNode.getChildren() == null || tableMapNode.getChildren().isEmpty()) {
			List<Object> children = createOrClearChildren(tableMapNode);

			LocalColumnMapFolderNode localColumnMapFolderNode = new LocalColumnMapFolderNode(
					tableMapNode, new ColumnMapFolder(Messages.LocalColumnMapsFolderName));
			localColumnMapFolderNode.setDesignerDirectoryEntityService(tableMapNode
					.getDesignDirecotryEntityService());
			children.add(localColumnMapFolderNode);

			tableMapNode.setChildren(children);
		}

		return tableMapNode.getChildArray();
	}

	private Object[] getChildren(PrimaryKeyFolderNode primaryKeyFolder) throws SQLException {
		DesignDirectoryEntityService entityService = primaryKeyFolder.getDesignDirecotryEntityService();
		List<Object> children = primaryKeyFolder.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			primaryKeyFolder.setChildren(children);
		}
		// Children are keyed by their display text, but lookups below use key.getEntityId(), so a
		// node is reused only when its text equals the key's entity id.
		Map<String, OptimPrimaryKeyNode> existingChildenMap = new HashMap<String, OptimPrimaryKeyNode>();
		// maintain a map of existing children to preserve listeners from previous queries
		for (Object child : children) {
			if (child instanceof OptimPrimaryKeyNode) {
				OptimPrimaryKeyNode childNode = (OptimPrimaryKeyNode) child;
				existingChildenMap.put(childNode.getText(), childNode);
			}
		}
		// The list is cleared in place after the old nodes are captured, so the folder keeps the
		// same list object and matched nodes can be re-added below.
		children.clear();
		// Notifications are suspended while deleted primary keys are purged, so the deletions do
		// not fire events back into this folder during the rebuild.
		primaryKeyFolder.disableNotification();
		removeDeletedPKs(entityService);
		primaryKeyFolder.enableNotification();
		List<OptimPrimaryKey> keys = entityService.queryEntities(OptimPrimaryKey.class, "getAll", new Object[] {});
		List<String> entityNames = new ArrayList<String>();
		// When the query returns null the children stay empty and no stale nodes are unregistered.
		if (keys != null) {
			for (OptimPrimaryKey key : keys) {

				// look to see if this PK is already in the children set
				OptimPrimaryKeyNode keyNode = existingChildenMap.get(key.getEntityId());
				if (keyNode != null) {
					// just update the element so we don't lose notification listeners and any working property sheets
					keyNode.setElement(key);
					existingChildenMap.remove(key.getEntityId());
				} else {
					keyNode = new OptimPrimaryKeyNode(primaryKeyFolder, key);
				}
				entityNames.add(key.getEntityId());
				keyNode.setDesignerDirectoryEntityService(entityService);
				children.add(keyNode);
			}
			// pick up primary keys added since the last query
			getNewPrimaryKeys(primaryKeyFolder, entityNames);

			// Any entries still in the map had no matching key in this query, so their
			// notification registrations are dropped; they are not re-added to the children.
			if (!existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(
						existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}

		}
		return primaryKeyFolder.getChildArray();
	}

	private Object[] getChildren(StorageProfileFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = createOrClearChildren(parentFolderNode);
		// The vendor stays empty unless the entity service's connection is a directory connection;
		// an empty vendor selects the Object2 branch below.
		String vendor = "";

		if (entityService != null && entityService.getDatabaseConnection() != null
				&& entityService.getDatabaseConnection().isDirectory()) {
			vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
		}

		if (entityService != null) {
			// SQL Server directories store storage profiles as Object3 rows, while every other
			// vendor, including an unknown one, reads Object2 rows.
			if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
				List<Object3> objectList = entityService.queryEntities(Object3.class, "getObjectsByType3",
						new Object[] { "Y" });

				if (objectList != null) {
					for (Object3 object : objectList) {
						StorageProfileNode3 spNode = new StorageProfileNode3(parentFolderNode, object);
						spNode.setDesignerDirectoryEntityService(entityService);
						children.add(spNode);
					}
				}

			} else {
				List<Object2> objectList = entityService.queryEntities(Object2.class, "getObjectsByType2",
						new Object[] { "Y" });

				if (objectList != null) {
					for (Object2 object : objectList) {
						StorageProfileNode2 spNode = new StorageProfileNode2(parentFolderNode, object);
						spNode.setDesignerDirectoryEntityService(entityService);
						children.add(spNode);
					}
				}

			}
		}

		return parentFolderNode.getChildArray();
	}

	/**
	 * Removes primary keys that the source statements report as deleted, but only while they are
	 * still in a removable state. Any failure is logged and swallowed, so the caller continues
	 * with its query.
	 */
	private void removeDeletedPKs(DesignDirectoryEntityService entityService) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				// The transform service is fetched again on each call and kept in a static field,
				// so the last connection used is shared across all instances.
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					// The transform source is reset only when the cached connection object is not
					// the same instance as the current one, so a reconnect rebinds it to the new
					// connection.
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedPKNames = oimTransformService.getSourceStatements()
								.getDeletedPrimaryKeys();

						// A null result from getDeletedPrimaryKeys throws here and is caught by
						// the inner handler, which logs it and stops the loop.
						for (String deletedPKName : deletedPKNames) {
							OptimPrimaryKey primaryKey = entityService.queryDirectoryEntityWithContent(
									OptimPrimaryKey.class, "getPrimaryKeyWithEntityId",
									new Object[] { deletedPKName });

							if (primaryKey != null && isObjectStateRemoveable(primaryKey.getObjectState())) {
								entityService.deleteDirectoryEntity(primaryKey);
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * Only READY_TO_RUN and TRANSFORM_NEEDED count as removable; a null state or any other state
	 * keeps the entity.
	 */
	private boolean isObjectStateRemoveable(String objectState) {

		if (objectState != null
				&& (objectState.equals(ObjectState.READY_TO_RUN.getLiteral()) || objectState
						.equals(ObjectState.TRANSFORM_NEEDED.getLiteral()))) {
			return true;
		}

		return false;
	}

	/**
	 * Shorthand for the overload with no folder, which matches deleted services by name and type
	 * only.
	 */
	private void removeDeletedServices(DesignDirectoryEntityService entityService, String objectType,
			String serviceType) {
		removeDeletedServices(entityService, objectType, serviceType, null);
	}

	/**
	 * With a folder id, both the lookup of deleted names and the entity query are restricted to
	 * that folder; without one, a name and type match in any folder qualifies.
	 */
	private void removeDeletedServices(DesignDirectoryEntityService entityService, String objectType,
			String serviceType, String folderId) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		boolean hasFolderId = folderId != null;
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedServiceNames = null;

						if (hasFolderId) {
							deletedServiceNames = oimTransformService.getSourceStatements().getDeletedServicesForFolder(
									objectType, serviceType, folderId);
						} else {
							deletedServiceNames = oimTransformService.getSourceStatements().getDeletedServices(
									objectType, serviceType);
						}
						for (String deletedServiceName : deletedServiceNames) {
							Service deletedSvcEntity = null;

							if (hasFolderId) {
								deletedSvcEntity = entityService.queryDirectoryEntityWithContent(Service.class,
										"getByNameTypeAndFolder", new Object[] { deletedServiceName, serviceType,
												folderId });
							} else {
								deletedSvcEntity = entityService.queryDirectoryEntityWithContent(Service.class,
										"getByNameAndType", new Object[] { deletedServiceName, serviceType });
							}

							// A service is removed only when both its object state and its service
							// state are removable.
							if (deletedSvcEntity != null && isObjectStateRemoveable(deletedSvcEntity.getObjectState())
									&& isObjectStateRemoveable(deletedSvcEntity.getServiceState())) {
								// Without loaded directory content the bare entity is deleted;
								// otherwise the model entity is deleted so that its model is
								// removed along with it.
								if (deletedSvcEntity.getDirectoryContent() == null) {
									entityService.deleteAbstractEntity(deletedSvcEntity);
								} else {
									ServiceModelEntity modelEntity = ServiceModelEntity.getServiceModelEntity(
											entityService, deletedSvcEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedADs(DesignDirectoryEntityService entityService, String folderId) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						// Deleted access definitions are listed per folder, but each one is then
						// looked up by name alone, so a same-named definition in another folder
						// could match.
						List<String> deletedADs = oimTransformService.getSourceStatements().getDeletedADsForFolder(
								folderId);
						for (String deletedAD : deletedADs) {
							OptimAccessDefinition deletedADEntity = entityService.queryDirectoryEntityWithContent(
									OptimAccessDefinition.class, "getByName", new Object[] { deletedAD });

							if (deletedADEntity != null && isObjectStateRemoveable(deletedADEntity.getObjectState())) {
								if (deletedADEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedADEntity);
								} else {
									AccessDefinitionModelEntity modelEntity = AccessDefinitionModelEntity
											.getDataAccessPlanModelEntity(entityService, deletedADEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedTMs(DesignDirectoryEntityService entityService, String folderId) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedTMs = oimTransformService.getSourceStatements().getDeletedTableMapsForFolder(
								folderId);

						for (String deletedTM : deletedTMs) {
							// Table maps and column maps are looked up by both name and folder id,
							// so only the entity in this folder is affected.
							TableMap deletedTMEntity = entityService.queryDirectoryEntityWithContent(TableMap.class,
									"getByNameAndFolderId", new Object[] { deletedTM, folderId });

							if (deletedTMEntity != null && isObjectStateRemoveable(deletedTMEntity.getObjectState())) {
								if (deletedTMEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedTMEntity);
								} else {
									TableMapModelEntity modelEntity = TableMapModelEntity.getTableMapModelEntity(
											entityService, deletedTMEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedCMs(DesignDirectoryEntityService entityService, String folderId) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedCMs = oimTransformService.getSourceStatements().getDeletedColumnMapsForFolder(
								folderId);
						for (String deletedCM : deletedCMs) {
							ColumnMap deletedCMEntity = entityService.queryDirectoryEntityWithContent(ColumnMap.class,
									"getByNameAndFolderId", new Object[] { deletedCM, folderId });
							if (deletedCMEntity != null && isObjectStateRemoveable(deletedCMEntity.getObjectState())) {
								if (deletedCMEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedCMEntity);
								} else {
									ColumnMapModelEntity modelEntity = ColumnMapModelEntity.getColumnMapModelEntity(
											entityService, deletedCMEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

}
