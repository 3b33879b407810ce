/*
 * Starts the switch OCM flow through WizardCreationHelper when the first selected element is the
 * default OCM node. Any other structured selection disables the action. On Windows it is also
 * disabled unless the registry yields an install directory for the command line; on other systems
 * the OCM node alone enables it.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * SwitchOCMAction- Action to show the switch OCM dialog. 
 * 
 */
public class SwitchOCMAction extends AbstractDesignDirectoryMenuAction {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {

		// switch OCM
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DefaultOCMNode) {
				// The node itself is not passed on; it only decides whether the call is made.
				WizardCreationHelper.switchOCM();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.actions.AbstractDesignDirectoryMenuAction#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection) selection)
					.getFirstElement();
			if (selectedObject instanceof DefaultOCMNode) {
				
				// On Windows, the action is only enabled when the OPTIM command
				// line install location is found in the Windows registry.
				
				if (System.getProperty("osgi.os").equals("win32")) {
					// The registry is read only after the os property has matched win32; a null
					// directory disables the action and returns before the enable below.
					WindowsRegistryManager manager = WindowsRegistryManager
							.getInstance();
					String commandLineDirectory = manager
							.getOptimCommandLineDirectoryFromWindowsRegistry();
					if (commandLineDirectory == null){
						action.setEnabled(false);
						return;
					}
				}
				
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
		}
	}

}
