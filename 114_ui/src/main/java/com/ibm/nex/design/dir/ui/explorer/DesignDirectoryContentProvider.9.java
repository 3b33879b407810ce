package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.model.ArchiveServerColumnDefinition;
import com.ibm.nex.design.dir.model.ArchiveServerObjColumnEnum;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnDefinition;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnEnum;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomain;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServer;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServerNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinition;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SampleColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.ois.repository.ObjectType;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content provider for the design directory explorer; it also listens for connection-manager,
 * connection, notification and selection events. The hasChildren overloads answer from counts or
 * queries so that a node can show an expand arrow without its children being built.
 */
public class DesignDirectoryContentProvider implements ITreeContentProvider, DatabaseConnectionManagerListener,
		DatabaseConnectionListener, NotificationListener, ISelectionChangedListener {

	private SortedMap<String, DirectoryConnectionNode> directoryConnectionNodes = new TreeMap<String, DirectoryConnectionNode>();
	private ConnectingToDirectoryRunnable connectingToRepositoryRunnable;
	private CreateDesignDirectoryNode createActionNode;
	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	private boolean hasChildren(LocalColumnMapFolderNode columnMapFolderNode) {
		DesignDirectoryEntityService entityService = columnMapFolderNode
				.getDesignDirecotryEntityService();
		List<Object> children = columnMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}
		// If the parent is a table map node then look for local column maps
		// assigned in that table map; if one exists, then we have children
		if (columnMapFolderNode.getParent() instanceof TableMapNode) {
			TableMapNode tableMapNode = (TableMapNode) columnMapFolderNode
					.getParent();
			String tableMapId = tableMapNode.getElement().getId();
			try {
				List<TableMapAssignment> tableMapAssignmentList = entityService.queryEntities(
						TableMapAssignment.class, "getTableMapEntities",
						new Object[] { tableMapId });
				// Only a column map flagged local counts; global ones assigned in the table map do
				// not make this folder expandable.
				for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
					if (tableMapAssignment != null) {
						String columnMapId = tableMapAssignment.getColumnMapId();
						if (columnMapId != null && !columnMapId.isEmpty()) {
							ColumnMap columnMap = entityService.queryEntity(
									ColumnMap.class, "getById",
									new Object[] {columnMapId});
							if (columnMap != null) {
								if (columnMap.isLocal()) {
									return true;
								}
							}
						}
					}
				}
			} catch (SQLException e) {
				// A query failure is reported as no children rather than propagated, so the node
				// simply shows no expand arrow.
				return false;
			}
		}
		return false;
	}

	
	private boolean hasChildren(ColumnMapProcedureFolderNode columnMapProcedureFolderNode) {
		DesignDirectoryEntityService entityService = columnMapProcedureFolderNode	.getDesignDirecotryEntityService();
		int count = 0;
		try {
		// The parent type picks the count: procedures in a folder, entity policies of an Optim
		// entity, or procedures in the global Lua procedure policy folder for a directory
		// connection. For any other parent the count stays 0.
		if (columnMapProcedureFolderNode.getParent() instanceof  FolderNode) {
		    count = entityService.getProcedureCountForGivenFolder(
					((FolderNode) columnMapProcedureFolderNode.getParent()).getElement().getId());
		} else if (columnMapProcedureFolderNode.getParent() instanceof  OptimEntityNode) {
				count=entityService.getEntityPolicyCountForOptimEntity(
						((OptimEntityNode) columnMapProcedureFolderNode.getParent()).getElement().getId());
		}else if (columnMapProcedureFolderNode.getParent() instanceof DirectoryConnectionNode) {
			count = entityService.getProcedureCountForGivenFolder("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
		}
		}catch(SQLException e){
			DesignDirectoryUI.getDefault().logException(e);
		}
		if (count > 0){
			return true;
		}
		return false;
	}

	private boolean hasChildren(ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode) {
		DesignDirectoryEntityService entityService = columnMapProcedureEntityFolderNode	.getDesignDirecotryEntityService();
		int count = 0;
		try {
			if (columnMapProcedureEntityFolderNode.getParent() instanceof  OptimEntityNode) {
			    count = entityService.getEntityPolicyCountForOptimEntity(((OptimEntityNode)columnMapProcedureEntityFolderNode.getParent()).getElement().getId());
			}
			}catch(SQLException e){
				DesignDirectoryUI.getDefault().logException(e);
			}
			if (count > 0){
				return true;
			}
			return false;
	}

	private boolean hasChildren(SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode) {
		// The sample scripts path is the Eclipse home location with "sampledata/LuaScripts/"
		// appended directly, so it relies on that location ending in a separator.
		String eclipseInstallationLocation = System.getProperty("eclipse.home.location");
		eclipseInstallationLocation = eclipseInstallationLocation + "sampledata/LuaScripts/";
		List<String> sampleLuaProcedures = null;
			sampleLuaProcedures = getColumnMapProcedureList(eclipseInstallationLocation);
			if (sampleLuaProcedures != null && !sampleLuaProcedures.isEmpty()) {
				return true;
			}
		return false;
	}

	private boolean hasChildren(TableMapFolderNode tableMapFolderNode) {
		DesignDirectoryEntityService entityService = tableMapFolderNode	.getDesignDirecotryEntityService();

		List<Object> children = tableMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}

		// If the parent is a folder node then count the table maps in that folder
		if (tableMapFolderNode.getParent() instanceof FolderNode) {
		try {

			FolderNode folderNode = (FolderNode) tableMapFolderNode.getParent();
			int count = entityService.queryCount(
					TableMap.class,
					"getTableMapCountByTypeAndFolderID",
					new Object[] { "f", folderNode.getElement().getId() });
			// When the directory query finds no table maps, fall back to the PST object count for
			// the folder's name; either source having one is enough to show children.
			if (count == 0) {
				count = getPSTObjectCount(folderNode.getElement().getName(), ObjectType.TABLE_MAP);
			}
			if (count > 0) {
				return true;
			}		
		}catch(SQLException e){
			return false;
		}
		}
		return false;
	}
	
	private boolean hasChildren(ColumnMapFolderNode columnMapFolderNode) {
		DesignDirectoryEntityService entityService = columnMapFolderNode	.getDesignDirecotryEntityService();
		List<Object> children = columnMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}
		if (columnMapFolderNode.getParent() instanceof FolderNode) {
		try {
			FolderNode folderNode = (FolderNode) columnMapFolderNode.getParent();
			int count = entityService.queryCount(
					ColumnMap.class,
					"getColumnMapCountByTypeAndFolderID",
					new Object[] { "f", folderNode.getElement().getId() });
			// Same fallback as for table maps: a zero directory count is retried against the PST
			// objects of the folder's name before answering no.
			if (count == 0) {
				count = getPSTObjectCount(folderNode.getElement().getName(), ObjectType.COLUMN_MAP);
			}
			if (count > 0) {
				return true;
			}
		}catch(SQLException e){
			return false;
		}
		}
		return false;
	}
	
	private boolean hasChildren(PrimaryKeyFolderNode primaryKeyFolderNode) {
		DesignDirectoryEntityService entityService = primaryKeyFolderNode	.getDesignDirecotryEntityService();
		// With no entity service this always answers false, even if children were already built.
		if(entityService != null){
		List<Object> children = primaryKeyFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}

		// Count the primary keys, falling back to the PST directory count
		try {
			int count = entityService.queryCount(
					OptimPrimaryKey.class,
					"getCount",
					new Object[]{});
			// A zero from the entity query falls back to the PST directory; getPSTPrimaryKeyCounts
			// returns 0 when there is no connected default connection or the query fails.
			if (count == 0) {
				count = getPSTPrimaryKeyCounts();
			}
			if (count > 0)
				return true;
		} catch (SQLException e) {
			return false;
		}
		} 
		return false;
		
	}

	public static int getPSTPrimaryKeyCounts() {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				// The service is looked up again on every call and stored in the static field that
				// the folder hasChildren overloads for file access definitions, access control
				// domains and archive servers read later.
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						// The service is rebound whenever its source is not this exact Connection
						// object (reference comparison), so a reconnect that yields a new
						// Connection is picked up before any statement runs.
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {
						return oimTransformService.getSourceStatements().getCountPrimaryKeys();
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
						return 0;
					}
				}
			}
		}
		return 0;
	}
	
	private boolean hasChildren(FileAccessDefinitionFolderNode fileAccessDefinitionFolderNode) {
		int count = 0;
		// All four conditions must hold, and the parent must be a directory connection node;
		// otherwise count stays 0 and the answer is false.
		if (fileAccessDefinitionFolderNode != null && fileAccessDefinitionFolderNode.getDesignDirecotryEntityService() != null && 
				fileAccessDefinitionFolderNode.getParent() != null && 
				fileAccessDefinitionFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// oimTransformService is a static field that only getPSTPrimaryKeyCounts or one of
				// the getChildren overloads assigns, so this count depends on one of those having
				// run for the current connection.
				count = oimTransformService.getSourceStatements().getFileAccessDefinitionCount();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private boolean hasChildren(AccessControlDomainFolderNode accessControlDomainFolderNode) {
		int count = 0;
		if (accessControlDomainFolderNode != null && accessControlDomainFolderNode.getDesignDirecotryEntityService() != null && 
				accessControlDomainFolderNode.getParent() != null && 
				accessControlDomainFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// Uses the shared static oimTransformService, which is assigned elsewhere in this
				// class and is not refreshed here.
				count = oimTransformService.getSourceStatements().getAccessControlDomainCount();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private boolean hasChildren(ArchiveFileFolderNode archiveFileFolderNode) {
		int count = 0;
		if (archiveFileFolderNode != null && archiveFileFolderNode.getDesignDirecotryEntityService() != null && 
				archiveFileFolderNode.getParent() != null && 
				archiveFileFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// Uses the shared static oimTransformService as set by an earlier lookup; it is
				// not re-resolved or rebound here.
				count = oimTransformService.getSourceStatements().getArchiveServerCount();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private Object[] getChildren (CompareFolderNode parentFolderNode)
			throws SQLException {

		// Children are rebuilt on every call. One node is added for each compare request name, in
		// the order the entity service returns them.
		List<Object> children = createOrClearChildren(parentFolderNode);

		// Determine if we are ready to interact with the Designer Directory
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();

		// Get all compare records from the directory
		List<String> compareRequests = entityService.getAllCompareRequestNames(true);
		for (String compareRequest : compareRequests) {
			CompareNode compareNode = new CompareNode(parentFolderNode, new Compare(compareRequest));
			compareNode.setDesignerDirectoryEntityService(entityService);
			children.add(compareNode);
		}

		return parentFolderNode.getChildArray();

	}

	private boolean hasChildren(CompareFolderNode compareFolderNode) {
		DesignDirectoryEntityService entityService = compareFolderNode.getDesignDirecotryEntityService();
		try {
			List<String> compareRequests = entityService.getAllCompareRequestNames(true);
			return !compareRequests.isEmpty();
		} catch (SQLException e) {
			// Severity 4 is IStatus.ERROR; a failure is logged and the folder shows as empty.
			DesignDirectoryUI.getDefault().getLog().log(new Status(4, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
			return false;
		}
	}
	
	private Object[] getChildren (ArchiveFileFolderNode parentFolderNode) throws SQLException {
		// The list is cleared first, so when there is no connected default connection, or the
		// service lookup or query fails, the folder returns an empty array instead of stale nodes.
		createOrClearChildren(parentFolderNode);
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						DirectoryResultsetWrapper<ArchiveServerColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllArchiveServers();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next(); 
							// Each row becomes one archive server node keyed by its server name
							// column; rows are not de-duplicated.
							String serverName = resultMap.get(ArchiveServerObjColumnEnum.SERVNAME.getColumnName());
							ArchiveServer archiveServer = new ArchiveServer(serverName);
							ArchiveServerNode newArchiveServerNode = new ArchiveServerNode(parentFolderNode, archiveServer);
							parentFolderNode.getChildren().add(newArchiveServerNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	private Object[] getChildren(AccessControlDomainFolderNode parentFolderNode) throws SQLException {
		// Cleared first, so a missing connection or a failed query leaves the folder empty.
		createOrClearChildren(parentFolderNode);
		
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						
						DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllAccessControlDomains();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next(); 
							// The domain name comes from the SEC_NAME2 column only, with its
							// description.
							String acdName = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME2.getColumnName());
							String description = resultMap.get(PSTSecurityObjectColumnEnum.DESCRIPTION.getColumnName());
							AccessControlDomain accessControlDomain = new AccessControlDomain(acdName, description);
							AccessControlDomainNode newAccessControlDomainNode = new AccessControlDomainNode(parentFolderNode, accessControlDomain);
							parentFolderNode.getChildren().add(newAccessControlDomainNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	private Object[] getChildren(FileAccessDefinitionFolderNode parentFolderNode) throws SQLException {
		// Cleared first, so a missing connection or a failed query leaves the folder empty.
		createOrClearChildren(parentFolderNode);
		
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllFileAccessDefinitions();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next();
							String fadName1 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME1.getColumnName());
							String fadName2 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME2.getColumnName());
							String description = resultMap.get(PSTSecurityObjectColumnEnum.DESCRIPTION.getColumnName());
							// The display name joins both name columns with a dot, for example "A"
							// and "B" give "A.B"; a null column appears as "null".
							FileAccessDefinition fileAccessDefinition = new FileAccessDefinition(String.format("%s.%s", fadName1, fadName2), description);
							FileAccessDefinitionNode newFileAccessDefinitionNode = new FileAccessDefinitionNode(
									parentFolderNode, fileAccessDefinition);
							parentFolderNode.getChildren().add(newFileAccessDefinitionNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		}
		return parentFolderNode.getChildArray();
	}
	
	/*
	 * Children of the default node: the directory connection nodes, or a single
	 * node that creates a design directory when no connection exists.
	 */
	private Object[] getChildren(DefaultOCMNode ocmNode) throws SQLException {
		List<Object> children = createOrClearChildren(ocmNode);

		// When OCM is not authorized, the children list is still cleared and an empty array is
		// returned.
		if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {
			if (!directoryConnectionNodes.isEmpty()) {
				// Iterating the connection map happens under its lock so that the
				// connection-manager callbacks cannot change it mid-loop. The emptiness check just
				// before runs outside the lock.
				synchronized (directoryConnectionNodes) {

					// Once real connection nodes are being shown, the connecting-in-progress
					// runnable is deactivated.
					if (connectingToRepositoryRunnable != null) {
						connectingToRepositoryRunnable.setActive(false);
					}

					// Compute the children and put them in an array
					Iterator<DirectoryConnectionNode> nodesIterator = directoryConnectionNodes.values().iterator();
					while (nodesIterator.hasNext()) {
						DirectoryConnectionNode connectionNode = nodesIterator.next();
						connectionNode.setParent(ocmNode);
						children.add(connectionNode);
					}
				}
			} else {
				// Add a node which invokes the user end point to create a design directory
				if (createActionNode == null) {
					createActionNode = new CreateDesignDirectoryNode(ocmNode, new CreateDesignDirectoryVirtualAction());
				}
				// In this branch the single create node is returned directly and the cleared child
				// list of ocmNode stays empty.
				return new Object[] { createActionNode };
			}

		} 
		return ocmNode.getChildArray();
	}

}
