package com.ibm.nex.design.dir.ui.explorer;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ConvertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DeleteServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ExtractServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.InsertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LoadServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureSampleNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RestoreServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SampleColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class DesignDirectoryContentProvider implements ITreeContentProvider,
		DatabaseConnectionManagerListener, DatabaseConnectionListener,
		NotificationListener, ISelectionChangedListener {

	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	/**
	 * Rebuilds the children of a folder: ten fixed category folders (access definitions, column
	 * maps, table maps and seven service folders) come first, then one node per child folder from
	 * the entity service. When the node has no entity service of its own, the one from the model
	 * entity service manager is used.
	 */
	private Object[] getChildren(FolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		if (entityService == null) {
			entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(); 
		}		
		List<Folder> childFolders = entityService.getChildFolders(parentFolderNode.getElement());
		List<Object> children = parentFolderNode.getChildren();
		// The node's own list is created on first use and filled in place, so getChildArray below
		// reflects what is built here.
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
	
		Map<String, FolderNode> existingChildenMap = new HashMap<String, FolderNode>();
		for (Object child : children) {
			if (child instanceof FolderNode) {
				FolderNode childNode = (FolderNode)child;
				if (childNode.getElement() != null){
					existingChildenMap.put(childNode.getElement().getId(), childNode);
				}
			}
		}
		// Child folder nodes were indexed by id before clearing, so a folder still present in the
		// database keeps its existing node object; only its element is replaced below.
		children.clear();
		
		// Add a special folder for Data Access Plans
		AccessDefinitionFolderNode dapFolderNode = new AccessDefinitionFolderNode(parentFolderNode, new AccessDefinitionFolder(Messages.DataAccessPlanFolderName));
		dapFolderNode.setDesignerDirectoryEntityService(entityService);
		dapFolderNode.getElement().setSequence(0);
		children.add(dapFolderNode);		
		
		
		// Adding a node for Column Map Folder
		// Column map folder node
		ColumnMapFolderNode columnMapFolderNode = new ColumnMapFolderNode(parentFolderNode, new ColumnMapFolder(Messages.ColumnMapFolderName));
		columnMapFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapFolderNode.getElement().setSequence(1);
		children.add(columnMapFolderNode);
		
		// Adding a node for Table Map Folder
		TableMapFolderNode tableMapFolderNode = new TableMapFolderNode(parentFolderNode, new TableMapFolder(Messages.TableMapFolderName));
		tableMapFolderNode.setDesignerDirectoryEntityService(entityService);
		tableMapFolderNode.getElement().setSequence(2);
		children.add(tableMapFolderNode);
		
		// Adding service folder nodes
		// Archive Service folder
		ArchiveServiceFolderNode archiveServiceFolderNode = new ArchiveServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ArchiveService));
		archiveServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		archiveServiceFolderNode.getElement().setSequence(3);
		children.add(archiveServiceFolderNode);
		
		// Convert Service folder
		ConvertServiceFolderNode convertServiceFolderNode = new ConvertServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ConvertService));
		convertServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		convertServiceFolderNode.getElement().setSequence(4);
		children.add(convertServiceFolderNode);

		DeleteServiceFolderNode deleteServiceFolderNode = new DeleteServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_DeleteService));
		deleteServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		deleteServiceFolderNode.getElement().setSequence(5);
		children.add(deleteServiceFolderNode);

		ExtractServiceFolderNode extractServiceFolderNode = new ExtractServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ExtractService));
		extractServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		extractServiceFolderNode.getElement().setSequence(6);
		children.add(extractServiceFolderNode);

		InsertServiceFolderNode insertServiceFolderNode = new InsertServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_InsertService));
		insertServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		insertServiceFolderNode.getElement().setSequence(7);
		children.add(insertServiceFolderNode);

		LoadServiceFolderNode loadServiceFolderNode = new LoadServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_LoadService));
		loadServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		loadServiceFolderNode.getElement().setSequence(8);
		children.add(loadServiceFolderNode);
		
		RestoreServiceFolderNode restoreServiceFolderNode = new RestoreServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_RestoreService));
		restoreServiceFolderNode.setDesignerDirectoryEntityService(entityService); 
		restoreServiceFolderNode.getElement().setSequence(9);
		children.add(restoreServiceFolderNode);

		// Stale definitions and services are purged only for a persisted folder (non-null id) with
		// an entity service. Notification is switched off around the purge so the removals do not
		// raise change events on this folder while its children are being rebuilt.
		String folderId = parentFolderNode.getElement().getId();
		if (folderId != null  && entityService != null) {
			parentFolderNode.disableNotification();
			removeDeletedCMs(entityService, folderId);
			removeDeletedADs(entityService, folderId);
			removeDeletedTMs(entityService, folderId);
			removeDeletedServices(entityService, ObjectType.CONVERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ConvertRequest", folderId);
			removeDeletedServices(entityService, ObjectType.EXTRACT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ExtractRequest", folderId);
			removeDeletedServices(entityService, ObjectType.INSERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.InsertRequest", folderId);
			removeDeletedServices(entityService, ObjectType.LOAD_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.LoadRequest", folderId);
			removeDeletedServices(entityService, ObjectType.ARCHIVE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ArchiveRequest", folderId);
			removeDeletedServices(entityService, ObjectType.RESTORE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.RestoreRequest", folderId);
			removeDeletedServices(entityService, ObjectType.DELETE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.DeleteRequest", folderId);
			parentFolderNode.enableNotification();
		}
		// Database folders are added after the ten fixed folders, whose sequences run 0 through 9.
		// A reused node is taken out of the map, so once this loop ends the map holds only nodes
		// whose folders are gone from the database.
		for (Folder childFolder : childFolders) {
			FolderNode childFolderNode = existingChildenMap.get(childFolder.getId());
			if (childFolderNode != null){
				childFolderNode.setElement(childFolder);
				existingChildenMap.remove(childFolder.getId());
			}else{
				childFolderNode = new FolderNode(parentFolderNode, childFolder);				
			}
			childFolderNode.setDesignerDirectoryEntityService(entityService);
			children.add(childFolderNode);
		}
		// Nodes for folders that no longer exist are unregistered from notifications; they were
		// already dropped by the clear above.
		if (!existingChildenMap.isEmpty()){
			List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
			unregisterNotifactions(keysToRemove);
		}
		
		return parentFolderNode.getChildArray();

	}

	/**
	 * The children depend on the parent. Under a folder they are the global procedures of that
	 * folder. Under an entity they are the entity policies of that table. Under the directory
	 * connection they are a sample folder, the entity and global Lua procedures, and global
	 * procedures not yet stored. Local procedures are skipped in every case, and any other parent
	 * gives no children.
	 */
	private Object[] getChildren(ColumnMapProcedureFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof FolderNode) {
			String folderId = ((FolderNode)parentFolderNode.getParent()).getElement().getId();
			List<GlobalPolicy> procedures = new ArrayList<GlobalPolicy>();
			procedures = entityService.getProceduresByFolderId(folderId);

			for (GlobalPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		} else if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			String tableId = ((OptimEntityNode)parentFolderNode.getParent()).getElement().getId();
			List<EntityPolicy> procedures = new ArrayList<EntityPolicy>();
			procedures = entityService.getEntityPolicyForOptimEntity(tableId);
			
			for (EntityPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		else if (parentFolderNode.getParent() instanceof DirectoryConnectionNode) {
			//Add SampleGlobalLuaProcedures folder
			SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode = new SampleColumnMapProcedureFolderNode(parentFolderNode, new SampleColumnMapProcedureFolder(Messages.SampleFolderName));
			sampleColumnMapProcedureFolderNode.setDesignerDirectoryEntityService(entityService);
			sampleColumnMapProcedureFolderNode.getElement().setSequence(1);
			children.add(sampleColumnMapProcedureFolderNode);
			
			// Collects the names shown so far, so that getNewColumnMapProcedures can leave out
			// procedures already listed.
			List<String> existingProcedureNames = new ArrayList<String>();
			// static table related CD
			List<EntityPolicy> entityProcedures = new ArrayList<EntityPolicy>();
			entityProcedures = entityService.queryEntities(EntityPolicy.class, "getEntityPolicyWithPolicyId", new Object[] {"com.ibm.nex.core.models.oim.luaProcedurePolicy"});
			
			for (EntityPolicy procedure : entityProcedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
			// Global CD 
			List<GlobalPolicy> procedures = entityService.queryEntities(GlobalPolicy.class, "getByPolicyId", new Object[] {"com.ibm.nex.core.models.oim.globalLuaProcedurePolicy"});			
			
			for (GlobalPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
			// get new global column modify procedures that are not in PST db for display
			List<GlobalPolicy> newProcedures = getNewColumnMapProcedures(existingProcedureNames);
			for (GlobalPolicy procedure : newProcedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	/**
	 * Lists the non-local entity policies of the owning table; under any parent other than an
	 * entity node the list stays empty.
	 */
	private Object[] getChildren(ColumnMapProcedureEntityFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			String tableId = ((OptimEntityNode)parentFolderNode.getParent()).getElement().getId();
			List<EntityPolicy> procedures = new ArrayList<EntityPolicy>();
			procedures = entityService.getEntityPolicyForOptimEntity(tableId);
			
			for (EntityPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		
		return parentFolderNode.getChildArray();
	}	
	
	/**
	 * Lists the file names in the sampledata/LuaScripts directory under the Eclipse home location.
	 * That location is expected to end with a slash, because the suffix is appended without one.
	 */
	private Object[] getChildren(SampleColumnMapProcedureFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof ColumnMapProcedureFolderNode) {
			// find sample luascripts directory
			String eclipseInstallationLocation = System.getProperty("eclipse.home.location");

			// The value normally has the form of a URL beginning with "file:/", and
			// getColumnMapProcedureList strips that prefix before reading the directory.
			eclipseInstallationLocation = eclipseInstallationLocation + "sampledata/LuaScripts/";
			
			List<String> sampleLuaProcedures = null;
			sampleLuaProcedures = getColumnMapProcedureList(eclipseInstallationLocation);
			
			if (sampleLuaProcedures != null) {
				for (String sampleLuaFile : sampleLuaProcedures) {
					ProcedureSampleNode procedureSampleNode = new ProcedureSampleNode(parentFolderNode,  sampleLuaFile);
					procedureSampleNode.setDesignerDirectoryEntityService(entityService);
					procedureSampleNode.setDirPath(eclipseInstallationLocation);
					children.add(procedureSampleNode);
				}
			}
		}
		
		return parentFolderNode.getChildArray();
	}	
	
	/**
	 * Returns the names of the plain files directly inside dirPath; subdirectories are skipped. A
	 * leading "file:/" is removed in any letter case, but only when something follows it. A
	 * missing or unreadable directory makes listFiles return null, and the result is then an empty
	 * list rather than an error.
	 */
	public static List<String> getColumnMapProcedureList(String dirPath) {
		
		List<String> retList = new ArrayList<String>();
		
		if (dirPath != null && !dirPath.isEmpty() && dirPath.toUpperCase().startsWith("file:/".toUpperCase()) && dirPath.length()>"file:/".length()) {
			dirPath = dirPath.substring("file:/".length());
		}	
		
		File folder = new File(dirPath);
		File[] files = folder.listFiles();
		// The null check sits in the loop condition, so a null listing simply ends the loop with
		// nothing added.
		for (int i = 0; (files != null && i < files.length); i++) {
		    if(files[i].isFile()){
		        retList.add(files[i].getName());
		    }
		}
		
		return retList;
	}

	/**
	 * Only the relationship folder directly under the directory connection is rebuilt. Existing
	 * relationship nodes are reused by id, and nodes whose relationship has disappeared are
	 * unregistered at the end.
	 */
	private Object[] getChildren(RelationshipFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}

		if (parentFolderNode.getParent() instanceof DirectoryConnectionNode) {
			Map<String, RelationshipNode> existingChildenMap = new HashMap<String, RelationshipNode>();
			for (Object child : children) {
				if (child instanceof RelationshipNode) {
					RelationshipNode childNode = (RelationshipNode)child;
					existingChildenMap.put(childNode.getElement().getId(), childNode);
				}
			}
			children.clear();
			parentFolderNode.disableNotification();
			// Deleted relationships of both kinds are purged first, with notification off, so that
			// the queries below return only surviving relationships.
			removeDeletedRels(entityService, "P", 1);
			removeDeletedRels(entityService, "G", 2);
			parentFolderNode.enableNotification();
			
			List<Relationship> relationships = entityService.queryEntities(Relationship.class, "getOptimRelationships", new Object[]{});
			// Generic relationships are appended after the Optim ones; the list returned by the
			// first query must be modifiable for this call.
			relationships.addAll(entityService.queryEntities(Relationship.class, "getRelationshipsByType", new Object[] {OptimRelationshipType.GENERIC.getValue()}));
			List<String> formattedNameList = new ArrayList<String>();
			for (Relationship relationship : relationships) {
				RelationshipNode relNode = existingChildenMap.get(relationship.getId());
				if (relNode != null){
					relNode.setElement(relationship);
					existingChildenMap.remove(relationship.getId());
				}else{
					relNode = new RelationshipNode(parentFolderNode, relationship);	
				}
				relNode.setDesignerDirectoryEntityService(entityService);
				children.add(relNode);
				OptimRelationshipType type = OptimRelationshipType.get(relationship.getRelationshipType());
				// Any type other than GENERIC is tagged "P". For example, child "T1", name "R1"
				// and generic type give the key "T1.R1.G".
				String typeString = type == OptimRelationshipType.GENERIC ? "G" : "P";
				String formattedName = String.format("%s.%s.%s", relationship.getChildId(), relationship.getName(), typeString); 
				formattedNameList.add(formattedName);
			}
			// The keys of the listed relationships are passed on so that getNewOptimRelationships
			// can recognise relationships that are already shown.
			getNewOptimRelationships(parentFolderNode, formattedNameList);				
			if (!existingChildenMap.isEmpty()){
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		}

		return parentFolderNode.getChildArray();
	}	

	

	/**
	 * Cached children answer the question without a query. Otherwise the access definitions in the
	 * parent folder are counted, and when that count is zero the count for the folder name is
	 * taken from the directory instead. A SQL failure is logged and treated as having no children.
	 */
	private boolean hasChildren(AccessDefinitionFolderNode parentFolderNode) {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}else if (parentFolderNode.getParent() instanceof FolderNode) {
			try {
				FolderNode folderNode = (FolderNode)parentFolderNode.getParent();
				String folderId = folderNode.getElement().getId();
				int count = entityService.queryCount(OptimAccessDefinition.class, "getCountByTypeAndFolderID", new Object[] {
						"f", "f", folderId });
				// if we didn't get a count by folder ID, try to get a
				// count from the PST
				if (count == 0) {
					count = getPSTObjectCount(folderNode.getElement().getName(),
							ObjectType.ACCESS_DEFINITION);
				}
								
				if (count > 0) {
					return true;
				}else{
					return false;
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

		}
		return false;
	}

	/**
	 * Returns the number of directory objects of the given type for the identifier. It returns 0
	 * when there is no connected default connection or no transform service, and also when the
	 * count fails; failures are logged.
	 */
	private int getPSTObjectCount(String identifier,
			ObjectType objectType) {

		DatabaseConnection directoryConnection = directoryConnectionManager
				.getDefaultDatabaseConnection();

		if (directoryConnection != null && directoryConnection.isConnected()) {
			oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService",
							OIMTransformService.class);

			if (oimTransformService != null) {
				if (directoryConnection != null) {
					// The transform source is reset only when it is unset or points at a different
					// connection object. The comparison is by identity, so a new connection always
					// causes a rebind.
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection
									.getConnection()) {
						oimTransformService
								.setTransformSource(
										directoryConnection
												.getConnectionInformation(),
										directoryConnection.getConnection());
					}
					try {
						return oimTransformService.getSourceStatements().getCountForIdentifierAndObjectType(identifier, objectType);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}

				}

			}
		}
		return 0;
	}	


}
