package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import java.sql.SQLException;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * 
 * This class defines a view context menu action that can edit an Optim Entity
 * within the Pr0cmnd GUI.
 *
 */
public class EditOptimEntityNodeAction extends AbstractDesignDirectoryMenuAction {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	
	/**
	 * Perform action on the above selection
	 * @param action the context menu action triggered by the user
	 */
	public void run(IAction action) {
		IStructuredSelection structuredSelection = getSelection();
		
		// Starts true so that an empty or non-entity selection leaves nothing to refresh and does
		// nothing.
		boolean editSuccessful = true;
		
		if (structuredSelection != null && !structuredSelection.isEmpty()) {
			
			// get the selected viewer node
			Object element = structuredSelection.getFirstElement();
			
			
			// if the selection is an Optim Entity node
			if (element instanceof OptimEntityNode) {
				
				// get the selected Optim Entity
				OptimEntity node = ((OptimEntityNode) element).getElement();
				// Both the entity and the persistence manager are needed; if either is null the
				// action silently does nothing.
				PersistenceManager persistenceManager = ((AbstractDesignDirectoryNode)element).getPersistenceManager();
					
					if (node != null && persistenceManager != null) { 
						// get the three part name of the optim entity
						String three_part_name = null;
						// A failed name lookup is only logged; the launch still runs with a null
						// three part name.
						try {
							three_part_name = DatastoreModelEntity.getOptimEntityThreePartName(persistenceManager, node.getId());
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
						}
						
						// get the name of private pod to open
						String pod_name = DesignDirectoryPlugin.getDefault().getPrivateOptimDirectoryName();
						
						// open the optim pod within pr0cmnd
						editSuccessful = PrivateOptimDirectoryHelper.launchPr0cmndEdit(pod_name, three_part_name);					
						
						// refresh the selected node in the viewer
						if (editSuccessful) {
							// Only the selected node is refreshed, and only when the launch
							// reports success.
							StructuredViewer viewer = getViewer();	
							if (viewer != null) {
								viewer.refresh(element);
							}						
						}
					}
			}
		}
		
		
	}
	
	
	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * Invoked when a tree node is selected.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
	}

}
