package com.ibm.nex.design.dir.ui.explorer;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.PstObjColumnDefinition;
import com.ibm.nex.design.dir.model.PstObjColumnEnum;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObject;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.ois.repository.ObjectType;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;

public class DesignDirectoryContentProvider implements  ITreeContentProvider,
												  		DatabaseConnectionManagerListener,
												  		DatabaseConnectionListener,
												  		NotificationListener,
													  	ISelectionChangedListener {

	private TreeViewer treeViewer;
	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	/**
	 * Lists point-and-shoot objects for the given identifier and type that are not yet represented
	 * in the directory. Returns an empty list when there is no connection manager, no connected
	 * default connection, or no transform service; never returns null.
	 */
	public static List<PSTObjectNode> getNewPSTObjects(Object parent, String identifier, ObjectType objectType, List<String> designDirectoryObjectNames) {
		List<PSTObjectNode> newPstObjects = new ArrayList<PSTObjectNode>();
		// The connection manager and transform service are static and shared across all instances,
		// so the first caller initialises them lazily.
		if (directoryConnectionManager == null) {
			directoryConnectionManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
		}
		if (directoryConnectionManager != null) {
			DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
			if (directoryConnection != null && directoryConnection.isConnected()) {
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);
				if (oimTransformService != null) {
					if (directoryConnection != null) {
						// Rebinds the shared transform service whenever the directory connection
						// object has changed, so statements never run against a stale connection.
						if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
						}
						try {
							DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService.getSourceStatements().getPSTObjectsForIdentifierAndType(identifier, objectType);
							Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
							while (resultsIterator.hasNext()) {
								Map<String, String> resultMap = resultsIterator.next();
								String objectId = resultMap.get(PstObjColumnEnum.OBJ_ID.getColumnName());
								String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
								String formattedName = String.format("%s.%s", objectId, objectName);
								// The key is "objectId.objectName", e.g. id "ADS" and name "AD1"
								// give "ADS.AD1"; callers pass entity names upper-cased, except
								// the table map list, so a case mismatch on a table map name falls
								// through to the per-type name query below.
								if (! designDirectoryObjectNames.contains(formattedName)) {
									// Check by object name as well as id. PST Objects only have the name.
									if (parent instanceof AccessDefinitionFolderNode) {
										DesignDirectoryEntityService entityService = ((AccessDefinitionFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getByName", formattedName);
											if (adEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof TableMapFolderNode) {
										DesignDirectoryEntityService entityService = ((TableMapFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											TableMap tmEntity = entityService.queryEntity(TableMap.class, "getByName", formattedName);
											if (tmEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof ColumnMapFolderNode) {
										DesignDirectoryEntityService entityService = ((ColumnMapFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											ColumnMap cmEntity = entityService.queryEntity(ColumnMap.class, "getByName", formattedName);
											if (cmEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof ServiceFolderNode) {
										DesignDirectoryEntityService entityService = ((ServiceFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											String svcType = ((ServiceFolderNode) parent).getServiceType();
											// Services are matched by both name and the folder's
											// service type, since the same name may exist under
											// different service types.
											Service svcEntity = entityService.queryEntity(Service.class, "getByNameAndType", formattedName, svcType);
											if (svcEntity != null) {
												continue;
											}
										}
									}
									PSTObject newObject = new PSTObject(objectId, objectName);
									newObject.setObjectType(objectType.getType());
									PSTObjectNode newObjectNode = new PSTObjectNode(parent, newObject);
									newPstObjects.add(newObjectNode);
								}
							}
							// Returns the candidates found so far; on an SQL or core error the
							// loop is abandoned and whatever was already collected is returned
							// after logging.
							return newPstObjects;
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						} catch (CoreException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			}
		}
		return newPstObjects;
	}

	/**
	 * Reports whether a point-and-shoot folder has content without loading it: cached children
	 * count first, then a count query by owning entity id. Any SQL failure is treated as "no
	 * children".
	 */
	private boolean hasChildren(PointAndShootFolderNode parentFolderNode) {
		String entityId = null;
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && ! children.isEmpty()) {
			return true;
		}
		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			entityId = ((OptimEntityNode) parentFolderNode.getParent()).getElement().getId();
		} else if (parentFolderNode.getParent() instanceof RawTableNode) {
			RawTable rawTable = ((RawTableNode) parentFolderNode.getParent()).getElement();
			if (rawTable != null) {
				String threePartName = rawTable.getThreePartName();
				if (threePartName != null && entityService != null) {
					try {
						OptimEntity optimEntity = OptimModelEntity.getOptimEntityByThreePartName(threePartName, entityService);
						if (optimEntity != null) {
							entityId = optimEntity.getId();
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}
		if (entityId != null && entityService != null) {
			try {
				int count = entityService.queryCount(PointAndShootList.class, "CountByEntityID", entityId);
				if (count > 0) {
					return true;
				}
				return false;
			} catch (SQLException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Rebuilds the folder's children from the directory while reusing existing nodes by entity id,
	 * so open editors and listeners bound to those nodes stay attached.
	 */
	private Object[] getChildren(AccessDefinitionFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			// Existing nodes keyed by element id; nodes whose element is null cannot be matched
			// and are dropped when the list is cleared.
			Map<String, AccessDefinitionNode> existingChildenMap = new HashMap<String, AccessDefinitionNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof AccessDefinitionNode) {
					AccessDefinitionNode childNode = (AccessDefinitionNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the AD's from the folder.
			String folderId = folderNode.getElement().getId();
			// Notification is suppressed while deleted entries are purged so the purge does not
			// trigger refreshes of this folder mid-rebuild.
			parentFolderNode.disableNotification();
			removeDeletedADs(entityService, folderId);
			parentFolderNode.enableNotification();
			List<OptimAccessDefinition> adList = entityService.queryEntities(OptimAccessDefinition.class, "getByTypeAndFolderID", "f", "f", folderId);
			List<String> adNames = new ArrayList<String>();
			if (adList != null) {
				Iterator<OptimAccessDefinition> iterator = adList.iterator();
				while (iterator.hasNext()) {
					OptimAccessDefinition ad = iterator.next();
					AccessDefinitionNode adNode = existingChildenMap.get(ad.getId());
					if (adNode != null) {
						adNode.setElement(ad);
						// Removing a matched node leaves only stale nodes in the map, which are
						// unregistered at the end.
						existingChildenMap.remove(ad.getId());
					} else {
						adNode = new AccessDefinitionNode(parentFolderNode, ad);
					}
					adNode.setDesignerDirectoryEntityService(entityService);
					children.add(adNode);
					// Names are upper-cased to match the upper-cased folder identifier and
					// formatted names compared in getNewPSTObjects.
					adNames.add(ad.getName().toUpperCase());
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.ACCESS_DEFINITION, adNames);
			children.addAll(newObjectList);
			parentFolderNode.setChildren(children);
			// Nodes left in the map no longer have a directory entity; their listeners are removed
			// so they stop receiving notifications after leaving the tree.
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		} 
		return parentFolderNode.getChildArray();
	}	
	
	/**
	 * Falls back to counting PST objects only when no directory services exist, so the folder
	 * still expands when only point-and-shoot objects are present.
	 */
	private boolean hasChildren(ServiceFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && ! children.isEmpty()) {
			return true;
		}
		if (parentFolderNode.getParent() instanceof FolderNode) {
			try {
				FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
				String folderId = folderNode.getElement().getId();
				int count = entityService.queryCount(Service.class, "getTypeAndFolderIdCount", parentFolderNode.getServiceType(), folderId, "f");
				if (count == 0) {
					count = this.getPSTObjectCount(folderNode.getElement().getName(), parentFolderNode.getObjectType());
				}
				if (count > 0) {
					return true;
				}
				return false;
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				return false;
			} 
		}
		return false;
	}
	
	private Object[] getChildren(ServiceFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, ServiceNode> existingChildenMap = new HashMap<String, ServiceNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof ServiceNode) {
					ServiceNode childNode = (ServiceNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the services from the folder.
			parentFolderNode.disableNotification();
			String serviceType = parentFolderNode.getServiceType();
			ObjectType objectType = parentFolderNode.getObjectType();
			// The purge is skipped when either the service type or the object type is unknown, but
			// the listing below still runs.
			if (serviceType != null && objectType != null) {
				removeDeletedServices(entityService, objectType.getType(), serviceType, folderNode.getElement().getId());
			}
			parentFolderNode.enableNotification();
			String folderId = folderNode.getElement().getId();
			List<Service> services = entityService.queryEntities(Service.class, "getNamedServiceByTypeAndFolderId", parentFolderNode.getServiceType(), folderId, "f"); 
			List<String> svcNames = new ArrayList<String>();
			Iterator<Service> iterator = services.iterator();
			while (iterator.hasNext()) {
				Service service = iterator.next();
				// Make sure the node isn't a local service!
				if (! service.isLocal()) {
					ServiceNode svcNode = existingChildenMap.get(service.getId());
					if (svcNode != null) {
						svcNode.setElement(service);
						existingChildenMap.remove(service.getId());
					} else {
						svcNode = new ServiceNode(parentFolderNode, service);
					}
					svcNode.setDesignerDirectoryEntityService(entityService);
					svcNames.add(service.getName().toUpperCase());
					children.add(svcNode);
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), parentFolderNode.getObjectType(), svcNames);
			children.addAll(newObjectList);
			parentFolderNode.setChildren(children);
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		} 
		return parentFolderNode.getChildArray();
	}
	
	/**
	 * Tree refreshes must run on the SWT UI thread; asyncExec lets callers on background threads
	 * request one without blocking.
	 */
	private void refresh() {
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				treeViewer.refresh();
				
			}
		});
	}
	
	private Object[] getChildren(TableMapFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, TableMapNode> existingChildenMap = new HashMap<String, TableMapNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof TableMapNode) {
					TableMapNode childNode = (TableMapNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();		
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the table maps from the folder
			String folderId = folderNode.getElement().getId();
			// Unlike the other folders, notification is suppressed on the parent folder node
			// rather than on the table map folder itself.
			folderNode.disableNotification();			
			removeDeletedTMs(entityService, folderId);
			folderNode.enableNotification();
			List<TableMap> tableMaps = entityService.getTableMaps(folderId);
			List<String> tmNames = new ArrayList<String>();
			// Create the table map nodes in memory.
			Iterator<TableMap> iterator = tableMaps.iterator();
			while (iterator.hasNext()) {
				TableMap tableMap = iterator.next();
				// Make sure the table map isn't a local one!
				if (! tableMap.isLocal()) {
					TableMapNode tableMapNode = existingChildenMap.get(tableMap.getId());
					if (tableMapNode != null) {
						tableMapNode.setElement(tableMap);
						existingChildenMap.remove(tableMap.getId());
					} else {
						 tableMapNode = new TableMapNode(parentFolderNode, tableMap);
					}
					tableMapNode.setDesignerDirectoryEntityService(entityService);
					children.add(tableMapNode);	
					// Table map names are added without upper-casing, unlike the other folder
					// types.
					tmNames.add(tableMap.getName());
				}
			}
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.TABLE_MAP, tmNames);
			children.addAll(newObjectList);
			// Update the contents of the folder.
			parentFolderNode.setChildren(children);
		} 
		return parentFolderNode.getChildArray();
	}	
	
	/**
	 * Null list is ignored; each node stops listening so discarded nodes are not kept alive by the
	 * notification source.
	 */
	private void unregisterNotifactions(List<AbstractEditableElementNode> editableNodes) {
		if (editableNodes != null) {
			Iterator<AbstractEditableElementNode> iterator = editableNodes.iterator();
			while (iterator.hasNext()) {
				AbstractEditableElementNode node = iterator.next();
				node.unregisterNotificationListener();
			}
		}
	}
	
	private Object[] getChildren(ColumnMapFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, ColumnMapNode> existingChildenMap = new HashMap<String, ColumnMapNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof ColumnMapNode) {
					ColumnMapNode childNode = (ColumnMapNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			parentFolderNode.disableNotification();		
			removeDeletedCMs(entityService, folderNode.getElement().getId());
			parentFolderNode.enableNotification();
			// Get the column maps from the folder
			List<ColumnMap> columnMaps = entityService.queryChildEntities(folderNode.getElement(), ColumnMap.class);
			// Create the column map nodes in memory.
			List<String> cmNames = new ArrayList<String>();
			Iterator<ColumnMap> iterator = columnMaps.iterator();
			while (iterator.hasNext()) {
				ColumnMap columnMap = iterator.next();
				// Local column maps are listed under their table map's local column map folder
				// instead.
				if (! columnMap.isLocal()) {
					ColumnMapNode columnMapNode = existingChildenMap.get(columnMap.getId());
					if (columnMapNode != null) {
						columnMapNode.setElement(columnMap);
						existingChildenMap.remove(columnMap.getId());
					} else {
						columnMapNode = new ColumnMapNode(parentFolderNode, columnMap);
					} 
					columnMapNode.setDesignerDirectoryEntityService(entityService);
					children.add(columnMapNode);	
					cmNames.add(columnMap.getName().toUpperCase());
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.COLUMN_MAP, cmNames);
			children.addAll(newObjectList);
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
			parentFolderNode.setChildren(children);
		} 
		return parentFolderNode.getChildArray();
	}
	
	
	/**
	 * Always rebuilt from scratch with new nodes, so no node identity is preserved here, unlike
	 * the other folder types.
	 */
	private Object[] getChildren(LocalColumnMapFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		} else if (! children.isEmpty()) {
			children.clear();
		}
		// Get the parent of the local column maps. a TableMapNode.
		if (parentFolderNode.getParent() instanceof TableMapNode) {
			TableMapNode tableMapNode = (TableMapNode) parentFolderNode.getParent();
			LocalColumnMapFolderNode localColumnMapFolderNode = parentFolderNode;
			String tableMapId = tableMapNode.getElement().getId();
			// Get the assignments for the table map.
			List<TableMapAssignment> tableMapAssignmentList = entityService.queryEntities(TableMapAssignment.class, "getTableMapEntities", tableMapId);
			// Locate all the local column maps.
			Iterator<TableMapAssignment> iterator = tableMapAssignmentList.iterator();
			while (iterator.hasNext()) {
				TableMapAssignment tableMapAssignment = iterator.next();
				if (tableMapAssignment != null) {
					String columnMapId = tableMapAssignment.getColumnMapId();
					// Assignments without a column map id are skipped; only assignments pointing
					// at a local column map produce a node.
					if (columnMapId != null && ! columnMapId.isEmpty()) {
						// Use the columnMapId to query for the column map.
						ColumnMap columnMap = entityService.queryEntity(ColumnMap.class, "getById", columnMapId);
						if (columnMap != null) {
							if (columnMap.isLocal()) {
								ColumnMapNode columnMapNode = new ColumnMapNode(localColumnMapFolderNode, columnMap);
								columnMapNode.setDesignerDirectoryEntityService(entityService);
								children.add(columnMapNode);	
							}
						}
					}
				}
			}
			parentFolderNode.setChildren(children);
		}
		return parentFolderNode.getChildArray();
	}

}
