package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Context menu action that opens the procedure wizard, resolving a column map procedure folder or
 * a raw table to the entity node first.
 */
public class NewProcedureAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	public NewProcedureAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		// See what is selected, see if we handle the selection,
		IStructuredSelection currentSelection = getSelection();
		// A null or empty selection still reaches the wizard below, unchanged.
		if (currentSelection != null && !currentSelection.isEmpty()) {
			Object selectedObject = currentSelection.getFirstElement();
			if (selectedObject instanceof ColumnMapProcedureEntityFolderNode) {
				//Change folder node to parent node
				selectedObject = ((ColumnMapProcedureEntityFolderNode) selectedObject).getParent();
			}
			// A raw table node is replaced by an Optim entity node in the tree
			if (selectedObject instanceof RawTableNode) {
				// If the replacement returns null, the selection is left as it was.
				selectedObject = OptimEntityActionHelper.replaceWithOptimEntityNode((RawTableNode)selectedObject);
				if (selectedObject != null) {
					currentSelection = new StructuredSelection(selectedObject);
				}
			}			
		}
		// The wizard also gets the viewer, so it can update the tree after creation.
		WizardCreationHelper.addProcedureWizard(currentSelection, getViewer());
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
