package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.model.optim.entity.RawPrimaryKey;
import com.ibm.nex.design.dir.model.optim.entity.RawSchema;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AliasFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SynonymFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ViewFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.ReferenceTablesSelectionPanel;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content provider for the design directory explorer: loads child nodes
 * for datastores, schemas, folders, tables and columns in the tree.
 */
public class DesignDirectoryContentProvider implements ITreeContentProvider, DatabaseConnectionManagerListener, DatabaseConnectionListener, NotificationListener, ISelectionChangedListener {

	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	/**
	 * Rebuilds the datastore folder's child list in place. It is synchronized on the folder node
	 * so two concurrent expansions cannot interleave their clear and add steps on the shared list.
	 */
	private Object[] getChildren(DatastoreFolderNode datastoreFolderNode) throws SQLException {
		
		synchronized(datastoreFolderNode) {
			DesignDirectoryEntityService entityService = datastoreFolderNode.getDesignDirecotryEntityService();
			if (entityService == null && DesignDirectoryUI.getDefault().getModelEntityServiceManager() != null) {
				entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
			}
			List<Object> children = datastoreFolderNode.getChildren();
			if (children == null) {
				children = new ArrayList<Object>();
				datastoreFolderNode.setChildren(children);
			} else {				
				children.clear();
			}
			
			if (entityService != null) {
				// Notification is switched off while deleted aliases are purged, so removing their
				// entities does not fire listener events back into this folder mid-rebuild. It is
				// switched on again before any nodes are created.
				datastoreFolderNode.disableNotification();
				removeDeletedDBAliases(entityService);
				datastoreFolderNode.enableNotification();
				List<DatastoreModelEntity> datastoreModels = DatastoreModelEntity.getAllDataStoreModelEntitiesForDBAlias(entityService);
				List<String> datastoreNames = new ArrayList<String>();
				// Aliases whose DataStore has no directory content are collected by name here.
				// Each one is still shown as a node, but it is reloaded after getNewPSTDbAlias has
				// run.
				Map<String, DatastoreModelEntity> emptyDBAliasMap = new HashMap<String, DatastoreModelEntity>();
				for (DatastoreModelEntity datastoreModel : datastoreModels) {
					if (datastoreModel != null) {
						DataStore datastore = datastoreModel.getDesignDirectoryEntity();
						if (datastore != null) {
							DatastoreNode datastoreNode = new DatastoreNode(datastoreFolderNode, datastore);
							datastoreNode.setDesignerDirectoryEntityService(entityService);
							children.add(datastoreNode);
							if (datastore.getDirectoryContent() == null) {
								emptyDBAliasMap.put(datastore.getName(), datastoreModel);
							} else {
								datastoreNames.add(datastore.getName());
							}
						}
					}
				}

				// Receives the names with content and the empty-alias map. It runs before the
				// reload loop, so it can still change the map before the remaining entries are
				// reloaded.
				getNewPSTDbAlias(datastoreFolderNode, datastoreNames, emptyDBAliasMap);
				

				
				if (emptyDBAliasMap != null && !emptyDBAliasMap.isEmpty()) {
					Iterator<DatastoreModelEntity> emptyDBAliasIterator = emptyDBAliasMap.values().iterator();
					while (emptyDBAliasIterator.hasNext()) {
						DatastoreModelEntity emptyDBAlias = emptyDBAliasIterator.next();
						emptyDBAlias.reloadModelEntity();
					}
				}
				
			}
			
			return datastoreFolderNode.getChildArray();
		}

	}
	
	/**
	 * Disconnects, unregisters and deletes the DataStore of every alias that the directory reports
	 * as deleted. The alias with the same name as the directory connection itself is always
	 * skipped. Nothing happens unless the directory connection exists and is connected.
	 */
	private void removeDeletedDBAliases(DesignDirectoryEntityService entityService) {
		DatabaseConnectionManager connectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		// This reads the static field directoryConnectionManager, not the local connectionManager
		// obtained above. Both must be set before this method is reached.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();	
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {				
				oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);
				if (oimTransformService != null) {
					if (directoryConnection != null) {
						// The transform source is reset only when it is missing or bound to a
						// different Connection object. The comparison is by identity, so
						// reconnecting the directory triggers a reset.
						if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
						}
						// Failures while processing deleted aliases are logged and stop the loop.
						// The remaining aliases are left for the next refresh.
						try {
							List<String> deletedDBNames = oimTransformService.getSourceStatements().getDeletedDBAliases();
							for (String deletedDBName : deletedDBNames) {
								if (!deletedDBName.equals(directoryConnection.getName())) {
									if (connectionManager != null) {
										DatabaseConnection connection = connectionManager.getDatabaseConnection(deletedDBName);
										if (connection != null) {
											if (connection.isConnected()) {
												connection.disconnect();
											}
											connectionManager.removeDatabaseConnection(connection);
										}										
									}
									
									// The lookup matches on both name and the DS_ALIAS type, so a
									// non-alias DataStore with the same name is never deleted.
									DataStore datastore = entityService.queryDirectoryEntityWithContent(DataStore.class, "getByNameAndType", new Object[] {
											deletedDBName, DataStoreType.DS_ALIAS.getLiteral()  });
									if (datastore != null) {
										entityService.deleteDirectoryEntity(datastore);
									}
								}
							}
						} catch (Exception e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	
	private Object[] getChildren(DatastoreNode datastoreNode) throws SQLException {
		DatastoreModelEntity datastoreModelEntity = (DatastoreModelEntity) datastoreNode.getModelEntity();
		// Schemas are listed only when the model entity exists, the node is connected and the
		// entity is completed. Otherwise the node's children are emptied.
		if (datastoreModelEntity != null && datastoreNode.isConnected() && datastoreModelEntity.isCompleted()) {
			querySchemas((DatastoreModelEntity) datastoreNode.getModelEntity(), datastoreNode);
		} else {
			createOrClearChildren(datastoreNode);
		}
		return datastoreNode.getChildArray();
		
	}
	
	/**
	 * Lists the schemas whose names match the schema half of the alias filter "schema.table". If
	 * the filter does not split into exactly two parts, no children are set and the old ones stay
	 * cleared. An example filter is "HR%.EMP%".
	 */
	private void querySchemas(DatastoreModelEntity datastoreModel, DatastoreNode datastoreNode) {
		List<Object> children = datastoreNode.getChildren();
		// A new list made here is attached to the node only at setChildren below, and only if the
		// filter has two parts.
		if (children == null) {
			children = new ArrayList<Object>();
		}
		children.clear();
		Map<String,String> rawSchemaDetails = datastoreModel.getRawSchemas();
		List<String> rawSchemaNames = new ArrayList<String>(rawSchemaDetails.keySet());
		
		String tableFilter = WizardCreationHelper.getDataStoreFilterValue(datastoreNode.getText());
		String[] filterPatterns = tableFilter.split("\\.");
		if (filterPatterns.length == 2) {
			String schemaPattern = filterPatterns[0];
			if (schemaPattern != null) {
				try {
					try {
						DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModel.getMetaDataQuery();
						if (databaseMetaDataQuery != null) {
							// The pattern is converted to the database's stored identifier case
							// before matching, because the raw schema names come back in that
							// case.
							schemaPattern = databaseMetaDataQuery.toStoredCase(schemaPattern);
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
			
					// The SQL wildcard % becomes the regex .* for String.matches. Other regex
					// metacharacters are passed through unchanged. For example, "HR%" becomes
					// "HR.*", which matches "HR" and "HRDEV".
					if (schemaPattern.contains("%")) {
						schemaPattern = schemaPattern.replaceAll("%",".*");
					}
					
					for (String rawSchemaName : rawSchemaNames) {
						if (rawSchemaName != null) {
							if (rawSchemaName.matches(schemaPattern)) {
								RawSchema rawSchema = new RawSchema(datastoreNode.getText(), rawSchemaName);
								rawSchema.setCatalog(rawSchemaDetails.get(rawSchemaName));
								RawSchemaNode node = new RawSchemaNode(datastoreNode, rawSchema);
								node.setDesignerDirectoryEntityService(datastoreNode.getDesignDirecotryEntityService());
								children.add(node);
							}
						}
					}					
					datastoreNode.setChildren(children);
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
				}
			}
		}
	}
	
	/**
	 * Fills one folder (alias, synonym, table or view) with raw tables of tableType. This happens
	 * only when the datastore's filter type equals the folder's label or is the all filter.
	 * Otherwise the folder is left empty.
	 */
	private void queryTables( DatastoreModelEntity datastoreModel,  RawSchemaNode schemaNode,
			AbstractDesignDirectoryNode parentNode, DatabaseTableTypesEnum tableType) {
		try {
			List<Object> children = createOrClearChildren(parentNode);			
			String filterType = WizardCreationHelper.getDataStoreFilterType(datastoreModel.getDbAliasName());
			if (filterType.equals(parentNode.getText()) || filterType.equals(Messages.ReferenceTablesSelectionPanel_allFilter)) {

				String schemaName = WizardCreationHelper.getSchemaFullName(schemaNode);
				String tableFilterPattern = null;
				String tableFilter = "";
				if (schemaName != null) {
					tableFilter = WizardCreationHelper.getSchemaFilterValue(schemaName);
				}

				// A schema filter of "%" means the schema does not restrict tables. In that case
				// the table half of the datastore filter is used instead. For example, "HR%.EMP%"
				// gives "EMP%". If that filter does not have two parts, the pattern stays null.
				if (tableFilter.equals("%")) {
					tableFilter = WizardCreationHelper.getDataStoreFilterValue(datastoreModel.getDbAliasName());
					String[] filterPatterns = tableFilter.split("\\.");
					if (filterPatterns.length == 2) {
						tableFilterPattern = filterPatterns[1];
					}
				} else {
					tableFilterPattern = tableFilter;
				}
				
				
				DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModel.getMetaDataQuery();
				if (databaseMetaDataQuery != null) {
					tableFilterPattern = databaseMetaDataQuery.toStoredCase(tableFilterPattern);
				}
				List<String> rawTableNames = datastoreModel.getRawTableNames(schemaNode.getText(),tableFilterPattern,new DatabaseTableTypesEnum[] {tableType});
				HashSet<String> hashTableNames = new HashSet<String>();
				hashTableNames.addAll(rawTableNames);
				 
				if (rawTableNames != null) {
					for (String rawTableName : rawTableNames) {
						RawTable rawTable = new RawTable(datastoreModel.getDbAliasName(), tableType.getLiteral(), schemaNode.getText(), rawTableName);
						RawTableNode node = new RawTableNode(parentNode, rawTable);
						node.setDesignerDirectoryEntityService(schemaNode.getDesignDirecotryEntityService());
						children.add(node);
					}
				}
			}        
			// This is reached even when the filter type does not match, so the cleared list is
			// always attached.
			parentNode.setChildren(children); 
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
		}
	}

	
	/**
	 * Returns the object types for the vendor, or all types for an unknown vendor, with the all
	 * filter removed. A new list is built each time, so callers may modify it.
	 */
	public static List<String> getSupportedDatabaseObjects(String vendor) {
		List<String> supportedTypes;
		if (ReferenceTablesSelectionPanel.vendorSupportsObjectTypes.containsKey(vendor)) {
			supportedTypes = new ArrayList<String>(Arrays.asList(ReferenceTablesSelectionPanel.vendorSupportsObjectTypes.get(vendor)));
		} else {
			supportedTypes = new ArrayList<String>(Arrays.asList(ReferenceTablesSelectionPanel.typesAll));
		}
		if (supportedTypes.contains(Messages.ReferenceTablesSelectionPanel_allFilter)) {
			supportedTypes.remove(Messages.ReferenceTablesSelectionPanel_allFilter);
		}
		
		return supportedTypes;
	}
	
	
	private List<RawColumnNode> queryColumns(DatastoreModelEntity datastoreModel, RawTableNode tableNode) {
		List<RawColumnNode> children = new ArrayList<RawColumnNode>();
		List<RawColumn> rawColumns = datastoreModel.getRawColumns(tableNode.getElement().getSchemaName(), tableNode.getText());
		if (rawColumns != null) {
			for (RawColumn col : rawColumns) { 
				RawColumnNode node = new RawColumnNode(tableNode, col);
				node.setDesignerDirectoryEntityService(tableNode.getDesignDirecotryEntityService());
				children.add(node);
			}
		}
 
		return children;
	}
	
	/**
	 * Creates one folder per object type that the vendor supports. The folders are added in the
	 * fixed order alias, synonym, table, view, with sequence numbers counting up from 0 over only
	 * the folders present. For example, table and view alone get 0 and 1.
	 */
	private Object[] getChildren(RawSchemaNode schemaNode) throws SQLException {
		DesignDirectoryEntityService entityService = schemaNode.getDesignDirecotryEntityService();
		
		List<Object> children = schemaNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();	
			schemaNode.setChildren(children);
		} else {
			children.clear();
		}
		int seq = 0;
		// This assumes the schema node's parent is a DatastoreNode holding a DatastoreModelEntity.
		// Any other parent throws ClassCastException.
		List<String> supportedDataTypes = getSupportedDatabaseObjects(((DatastoreModelEntity) ((DatastoreNode) schemaNode.getParent()).getModelEntity()).getVendorName());
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_aliasFilter)) { 
			AliasFolderNode aliasFolderNode = new AliasFolderNode(schemaNode, new AliasFolder(Messages.ReferenceTablesSelectionPanel_aliasFilter ));
			aliasFolderNode.setDesignerDirectoryEntityService(entityService);
			aliasFolderNode.getElement().setSequence(seq++);
			children.add(aliasFolderNode);
		}
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_synonymsFilter)) { 		
		
			SynonymFolderNode synonymFolderNode = new SynonymFolderNode(schemaNode, new SynonymFolder(Messages.ReferenceTablesSelectionPanel_synonymsFilter));
			synonymFolderNode.setDesignerDirectoryEntityService(entityService);
			synonymFolderNode.getElement().setSequence(seq++);
			children.add(synonymFolderNode);
		}
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_tableFilter)) { 
			TableFolderNode tableFolderNode = new TableFolderNode(schemaNode, new TableFolder(Messages.ReferenceTablesSelectionPanel_tableFilter));
			tableFolderNode.setDesignerDirectoryEntityService(entityService);
			tableFolderNode.getElement().setSequence(seq++);
			children.add(tableFolderNode);
		} 
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_viewFilter)) {
			ViewFolderNode viewFolderNode = new ViewFolderNode(schemaNode, new ViewFolder(Messages.ReferenceTablesSelectionPanel_viewFilter));
			viewFolderNode.setDesignerDirectoryEntityService(entityService);
			viewFolderNode.getElement().setSequence(seq++);
			children.add(viewFolderNode);
		}
		return schemaNode.getChildArray();
	}

	private Object[] getChildren(AliasFolderNode aliasFolderNode) throws SQLException {
		// A folder sits under a RawSchemaNode, which sits under a DatastoreNode. Both casts rely
		// on that tree shape.
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)aliasFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) aliasFolderNode.getParent(), aliasFolderNode, DatabaseTableTypesEnum.ALIAS);
		}		
		return aliasFolderNode.getChildArray();
	}
	
	private Object[] getChildren(SynonymFolderNode synonymFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)synonymFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) synonymFolderNode.getParent(), synonymFolderNode, DatabaseTableTypesEnum.SYNONYM);
		}
		return synonymFolderNode.getChildArray();
	}
	
	
	private Object[] getChildren(TableFolderNode tableFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)tableFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) tableFolderNode.getParent(), tableFolderNode, DatabaseTableTypesEnum.TABLE);
		}
		return tableFolderNode.getChildArray();
	}
	
	private Object[] getChildren(ViewFolderNode viewFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)viewFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) viewFolderNode.getParent(), viewFolderNode, DatabaseTableTypesEnum.VIEW);
		}		
		return viewFolderNode.getChildArray();
	}
	
	
	
	/**
	 * The children are built fresh on every call, in this order: the point-and-shoot folder
	 * (sequence 0), the column map procedures folder (sequence 1), the primary key if one exists,
	 * and then the columns.
	 */
	private Object[] getChildren(RawTableNode tableNode) throws SQLException {
		// This expects the table's parent to be a folder node whose parent is the schema node.
		RawSchemaNode schemaNode = (RawSchemaNode)((DesignDirectoryNode)tableNode.getParent()).getParent();
		DatastoreModelEntity datastore = (DatastoreModelEntity)((DatastoreNode) schemaNode.getParent()).getModelEntity();

		List<Object> children = new ArrayList<Object>();
		
		
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
		
		// Always create a Point and Shoot Folder Node.
		PointAndShootFolderNode pointAndShootFolderNode = new PointAndShootFolderNode(tableNode, new PointAndShootFolder(Messages.PointAndShootFolder));
		pointAndShootFolderNode.setDesignerDirectoryEntityService(entityService);
		pointAndShootFolderNode.getElement().setSequence(0);
		children.add(pointAndShootFolderNode);


		// Create a Column Map Procedures Folder node.
		ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode = new ColumnMapProcedureEntityFolderNode(
				tableNode, new ColumnMapProcedureEntityFolder(Messages.ColumnMapProceduresFolderName));
		columnMapProcedureEntityFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapProcedureEntityFolderNode.getElement().setSequence(1);
		children.add(columnMapProcedureEntityFolderNode);

		
		// datastore is dereferenced here before the null check below, so a null model entity fails
		// at this point rather than being skipped.
		RawPrimaryKey key = datastore.getRawPrimaryKeys(schemaNode.getText(),tableNode.getText());
		if (key != null) {	
			children.add(new RawPrimaryKeyNode(tableNode, key));
		}	

		if (schemaNode.getParent() != null && datastore != null) {			
			children.addAll(queryColumns(datastore,tableNode));			
		}

		tableNode.setChildren(children);
		return tableNode.getChildArray();
	}

}
