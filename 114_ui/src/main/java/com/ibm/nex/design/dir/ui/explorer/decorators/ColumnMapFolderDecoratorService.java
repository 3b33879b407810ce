/*
 * Adds a child-count suffix such as " (3)" to a column map folder node in the design directory
 * tree, but only when the folder sits under a FolderNode. decorate filters the element,
 * getSuffixDecoration formats the size of the list from getChildrenList, and getChildrenList
 * combines two sources. The first is the persisted ColumnMap children of the parent folder, minus
 * local ones and minus names returned by getDeletedCMs. The second is the new PST column map
 * objects supplied by DesignDirectoryContentProvider. getDeletedCMs binds an OIMTransformService
 * to the plugin's default database connection before asking it for deleted maps. Failures are
 * logged and give an empty suffix or an empty deleted list.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This class represents the decoration service to add number of children 
 * to a column map folder label in the design directory tree viewer
 * 
 */
public class ColumnMapFolderDecoratorService extends
		AbstractDecorationService {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Format for the count suffix; a list of 3 names renders as " (3)".
	 */
	private static final String SUFFIX_CMF_NUM = " (%d)";
	
	/**
	 * Constructor
	 */
	public ColumnMapFolderDecoratorService() {
		
	}
	
	/**
	 * Returns the formatted count, or an empty string when the list is null or the child query
	 * throws SQLException; the exception is logged here so painting the label never fails.
	 */
	private String getSuffixDecoration(ColumnMapFolderNode columnMapFolderNode) {
		DesignDirectoryContentProvider contentProvider = new DesignDirectoryContentProvider();

		if (contentProvider != null) {
			List<String> columnMapList = null;
			try {
				columnMapList = getChildrenList(columnMapFolderNode);
				if (columnMapList==null)
					return "";
				return String.format(SUFFIX_CMF_NUM, columnMapList.size());
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
				return "";
			}
		}
		return "";
	}

	/**
	 * Returns the names of column maps recorded as deleted for the given folder id. The result is
	 * empty when there is no connection manager, no connected default connection or no entity
	 * service, when the transform service is unavailable, or when any exception is thrown.
	 * getChildrenList compares these entries with upper-cased names, so an entry only excludes a
	 * column map when it is upper-case.
	 */
	private List<String> getDeletedCMs(DesignDirectoryEntityService entityService, String folderId  ) {

		DatabaseConnectionManager databseConnectionManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
		
		if (databseConnectionManager!=null){
			DatabaseConnection dbConnection = databseConnectionManager.getDefaultDatabaseConnection();
			try {
				if (dbConnection!=null && dbConnection.isConnected() && entityService != null) {
						OIMTransformService oimTransformService = DesignDirectoryUI
								.getDefault().getEntityServiceManager()
								.getDirectoryEntityService(dbConnection,
										"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

						if ((oimTransformService != null) && (dbConnection != null)) {
							// The transform source is rebound only when it is unset or is a
							// different connection object (reference comparison), so repeated
							// decorations reuse the existing binding.
							if (oimTransformService.getTransformSource() == null
									|| oimTransformService.getTransformSource() != dbConnection
											.getConnection()) {
								oimTransformService
										.setTransformSource(dbConnection
												.getConnectionInformation(),
												dbConnection.getConnection());
							}

							try {
								return oimTransformService.getSourceStatements()
										.getDeletedColumnMapsForFolder(folderId);

							} catch (Exception e) {
								// Logs the failure and falls through to the empty list at the end.
								DesignDirectoryUI.getDefault().logException(e);
							}
						}

				}

			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return new ArrayList<String>();
	}

	
	/**
	 * Returns upper-cased column map names for the folder that owns this column map folder; the
	 * list is empty when the parent is not a FolderNode. An SQLException from queryChildEntities
	 * propagates to getSuffixDecoration.
	 */
	private List<String> getChildrenList (ColumnMapFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<String> nameList = new ArrayList<String>();
		if (parentFolderNode.getParent() instanceof FolderNode) { 
			FolderNode folderNode = (FolderNode)parentFolderNode.getParent();

			List<String> deletedCMList = getDeletedCMs(entityService, folderNode.getElement().getId());
			List<ColumnMap>columnMapList = entityService.queryChildEntities(
					(AttributeProvider)folderNode.getElement(),  
				ColumnMap.class);
			
			for (ColumnMap columnMap : columnMapList) {
				// Skips local maps and maps listed as deleted. For example, children ABC (local),
				// DEF (deleted) and GHI add only GHI.
				if (columnMap.isLocal() ||  deletedCMList.contains(columnMap.getName().toUpperCase())) {
					continue;
				}
				
				nameList.add(columnMap.getName().toUpperCase());
			}
			//need to merge the new cms with the existing cms under this folder.
			List<PSTObjectNode> newObjectList=DesignDirectoryContentProvider.getNewPSTObjects(parentFolderNode,folderNode.getElement().getName().
					toUpperCase(),ObjectType.COLUMN_MAP,nameList);
			for (PSTObjectNode cm :newObjectList){
				nameList.add(cm.getText().toUpperCase());
			}
		} 
		return nameList;
	}

	/**
	 * 
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {
		// Only a ColumnMapFolderNode under a FolderNode gets a suffix; any other element is left
		// undecorated.
		if (element instanceof ColumnMapFolderNode) {
			ColumnMapFolderNode columnMapFolderNode = (ColumnMapFolderNode)element;
			if (columnMapFolderNode.getParent() instanceof FolderNode) {
				decoration.addSuffix(getSuffixDecoration(columnMapFolderNode));
			}	}
	}
}
