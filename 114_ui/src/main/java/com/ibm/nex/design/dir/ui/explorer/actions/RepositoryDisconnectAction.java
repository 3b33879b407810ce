/*
 * Disconnects the design directory connection node selected in the explorer and refreshes the
 * viewer, as the counterpart of the connect action. It is enabled only while the selected node is
 * connected; a selection whose first element is of another type leaves the enablement untouched.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action class to disconnect from design directory
 * 
 * 
 */
public class RepositoryDisconnectAction extends
		AbstractDesignDirectoryMenuAction {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#selectionChanged(org.eclipse.jface
	 * .action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection) selection)
					.getFirstElement();
			if (selectedObject instanceof DirectoryConnectionNode) {
				boolean connected = ((DirectoryConnectionNode) selectedObject)
						.getElement().isConnected();
				action.setEnabled(connected);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {

		// Disconnect from repository source
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DirectoryConnectionNode) {
				DirectoryConnectionNode currentConnection = (DirectoryConnectionNode) parent;
				// The disconnect happens before the refresh so the tree redraws the node in its
				// disconnected state; only the first selected element is acted on.
				currentConnection.disconnect();
				getViewer().refresh();
			}
		}
	}
}
