/*
 * Opens the switch design directory flow through WizardCreationHelper when the first selected
 * element is a directory connection node. The selection itself is not passed on; it only decides
 * whether the helper runs. Enablement is never changed here, since selectionChanged does nothing.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * SwitchDesignDirectoryAction- Action to show the switch OPTIM directory dialog. 
 * 
 */
public class SwitchDesignDirectoryAction  extends
		AbstractDesignDirectoryMenuAction {
	

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {

		// switch OPTIM Directory
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DirectoryConnectionNode) {
				WizardCreationHelper.switchOptimDirectory();
			}
		}
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing to do here

	}
}
