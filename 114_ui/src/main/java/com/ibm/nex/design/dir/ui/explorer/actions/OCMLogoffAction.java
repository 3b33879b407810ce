/*
 * Menu action that is enabled for a DefaultOCMNode only while the OCM authorization flag is set.
 * run disconnects every DirectoryConnectionNode child of a selected DefaultOCMNode, then clears
 * the flag and refreshes the whole viewer.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class OCMLogoffAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	public OCMLogoffAction() {
		super();
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection)selection).getFirstElement();
			if (selectedObject instanceof DefaultOCMNode) {				
				//if OCM is already authorized, enable the logoff action
				if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {
					action.setEnabled(true);
				} else {
					action.setEnabled(false);
				}	
			}
		}				
	}

	@Override
	public void run(IAction action) {


		// See what is selected, see if we handle the selection,
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DefaultOCMNode) {
				List<Object> children = ((DefaultOCMNode) parent).getChildren(); 
				// A null child list disconnects nothing, and children of other types are skipped.
				if (children != null) {
					for (Object child : children) {
						if (child instanceof DirectoryConnectionNode) {
							DirectoryConnectionNode currentConnection = ((DirectoryConnectionNode) child);
							currentConnection.disconnect();
						}
					}					
				}
			}
			// This step runs for any non-empty selection, whatever its first element is. With the
			// flag false, the next selectionChanged on an OCM node disables logoff, and
			// OCMLoginAction can enable login again.
			DesignDirectoryUI.getDefault().setOcmAuthorized(false);
			// Refreshes the whole viewer, not just the OCM node, so that every disconnected node
			// is redrawn.
			getViewer().refresh();
		}
	}	
}
