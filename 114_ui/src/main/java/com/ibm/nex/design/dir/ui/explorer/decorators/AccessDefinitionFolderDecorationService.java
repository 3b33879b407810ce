/*
 * Counts the access definitions that belong to a folder and shows the count as a suffix such as "
 * (3)" on access definition folder nodes whose parent is a FolderNode. The count is built from
 * three sources: the access definitions stored for the folder, minus any that the transform
 * service reports as deleted, plus the new PST objects from the content provider. Names are
 * compared upper-cased throughout. A failure while reading the deleted list only empties that
 * list, while an SQLException from the main query leaves the folder with no suffix at all.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Implements the service to decorate the display of an
 * AccessDefinitionFolderNode.
 */
public class AccessDefinitionFolderDecorationService extends AbstractDecorationService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Formats the child count, so two stored definitions and one new object give " (3)".
	 */
	private static final String SUFFIX_ADF_NUM = " (%d)"; //$NON-NLS-1$

	private String getSuffixDecoration(AccessDefinitionFolderNode accessDefinitionFolderNode) {

		try {
			List<String> children = getChildrenList(accessDefinitionFolderNode);
			
			if (children == null) {
				return ""; //$NON-NLS-1$
			}

			return String.format(SUFFIX_ADF_NUM, children.size());
		} catch (SQLException e) {
			// On an SQLException the error is logged and an empty suffix is returned, so the
			// folder shows no count rather than zero.
			DesignDirectoryUI.getDefault().logException(e);
			
			return ""; //$NON-NLS-1$
		}
	}

	private List<String> getDeletedADList(DesignDirectoryEntityService entityService,
			String folderId) {

		// Uses the plug-in's default directory connection, not one taken from the node; the entity
		// service argument is only checked for null.
		DatabaseConnectionManager directoryConnectionManager = DesignDirectoryUI.getDefault()
				.getDatabaseConnectionManager();
		if (directoryConnectionManager != null) {
			DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
			try {
				if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {
					OIMTransformService oimTransformService = DesignDirectoryUI.getDefault()
							.getEntityServiceManager().getDirectoryEntityService(directoryConnection,
									"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class); //$NON-NLS-1$					

					if (oimTransformService != null && directoryConnection != null) {
						// The transform source is replaced only when it is unset or refers to a
						// different connection object, since the check compares references.
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
						try {
							return oimTransformService.getSourceStatements().getDeletedADsForFolder(folderId);
						} catch (Exception e) {
							// Any failure is logged and falls through to the empty list, so no
							// access definition is treated as deleted.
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

	private List<String> getChildrenList(AccessDefinitionFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<String> adNames = new ArrayList<String>();

		if (parentFolderNode.getParent() instanceof FolderNode) {
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();

			String folderId = folderNode.getElement().getId();
			List<String> deletedADs = getDeletedADList(entityService, folderId);
			// Access definitions are fetched for the parent folder's id through the named query
			// "getByTypeAndFolderID".
			List<OptimAccessDefinition> adList = entityService.queryEntities(OptimAccessDefinition.class,
					"getByTypeAndFolderID", new Object[] { "f", "f", folderId }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			if (adList != null) {
				for (OptimAccessDefinition ad : adList) {
					// The test uses the upper-cased name, so an entry in the deleted list matches
					// only if it is upper case as well; for example "CustAD" is checked as
					// "CUSTAD".
					if (!deletedADs.contains(ad.getName().toUpperCase())) {
						adNames.add(ad.getName().toUpperCase());
					}
				}
			}

			// The names gathered so far are passed in along with the upper-cased folder name, and
			// each returned node then adds one upper-cased name to the count.
			List<PSTObjectNode> newObjectList = DesignDirectoryContentProvider.getNewPSTObjects(parentFolderNode,
					folderNode.getElement().getName().toUpperCase(), ObjectType.ACCESS_DEFINITION, adNames);
			for (PSTObjectNode ad : newObjectList) {
				adNames.add(ad.getText().toUpperCase());
			}
		}
		return adNames;
	}

	/**
	 * Decorates the specified access definition folder node.
	 * 
	 * @param element
	 *            The element.
	 * @param decoration
	 *            The decoration.
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {

		if (element instanceof AccessDefinitionFolderNode) {
			AccessDefinitionFolderNode accessDefinitionFolderNode = (AccessDefinitionFolderNode) element;

			if (accessDefinitionFolderNode.getParent() instanceof FolderNode) {
				decoration.addSuffix(getSuffixDecoration(accessDefinitionFolderNode));
			}
		}
	}

}
