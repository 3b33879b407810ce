/*
 * Edits the entity that owns a selected attribute node. The action climbs from the AttributeNode
 * to its parent, builds a datastore.schema.name path from the parent's OptimEntity, and launches
 * the external edit through PrivateOptimDirectoryHelper with the directory name taken from the
 * entity service. When the launch reports success, the parent node is refreshed in the viewer.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import java.sql.SQLException;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

public class EditAttributeNodeAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$l	


	public EditAttributeNodeAction() {
	}

	public void run(IAction action) {
		IStructuredSelection currentSelection = getSelection();
		if (currentSelection != null && !currentSelection.isEmpty()) {
			Object firstSelected = currentSelection.getFirstElement();
			if (firstSelected instanceof AttributeNode) {
                // The attribute itself is not edited; the entity it belongs to is found on the
                // parent node.
                firstSelected = ((AttributeNode) firstSelected).getParent();
                if (firstSelected instanceof OptimEntityNode) {
                    OptimEntity optimEntity = ((OptimEntityNode) firstSelected).getElement();
                    if (optimEntity != null) {
                        // For example, datastore DS, schema S and name T give "DS.S.T".
                        String entityPath = String.format("%s.%s.%s", optimEntity.getDatastoreName(), optimEntity.getSchemaName(), optimEntity.getName());
                        DesignDirectoryEntityService persistenceManager = (DesignDirectoryEntityService) DesignDirectoryUI.getDefault().getEntityServiceManager();

                        try {
                            // If reading the directory name throws SQLException, the error is
                            // logged and neither the launch nor the refresh happens.
                            String podName = persistenceManager.getOptimDirectoryName();
                            boolean launched = PrivateOptimDirectoryHelper.launchPr0cmndEdit(podName, entityPath);
                            if (launched) {
                                StructuredViewer treeViewer = getViewer();
                                if (treeViewer != null) {
                                    // This refreshes the parent entity node, not the attribute
                                    // that was selected.
                                    treeViewer.refresh(firstSelected);
                                }
                            }
                        } catch (SQLException e) {
                            DesignDirectoryUI.getDefault().logException(e);
                        }
                    }
                }
			}
		}
	}

	/**
	 * Intentionally empty, because run reads the current selection itself through getSelection.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
