/*
 * Menu action that calls WizardCreationHelper.launchPr0cmndUI with the current selection, the
 * NEW_SP launch type as a string, the flag true and the fully qualified name of
 * AbstractStorageProfileNode. Its selectionChanged is empty, so this class never changes
 * enablement.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractStorageProfileNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * 
 * A new storage profile action. This action invokes the New Storage Profile
 * Wizard. 
 *
 */
public class NewStorageProfileAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";
	
	public NewStorageProfileAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		WizardCreationHelper.launchPr0cmndUI(getSelection(), Pr0cmndUILaunchType.NEW_SP.toString(), true, 
				AbstractStorageProfileNode.class.getName());
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
