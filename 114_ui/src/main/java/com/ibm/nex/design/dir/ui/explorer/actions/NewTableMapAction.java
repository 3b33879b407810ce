/*
 * Menu action that passes the current tree selection unchanged to
 * WizardCreationHelper.newTableMap; selectionChanged is empty, so this class never changes
 * enablement.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

public class NewTableMapAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	public NewTableMapAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		WizardCreationHelper.newTableMap(getSelection());
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
