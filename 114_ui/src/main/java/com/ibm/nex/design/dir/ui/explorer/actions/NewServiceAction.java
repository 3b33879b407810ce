/*
 * Menu action that forwards the current tree selection unchanged to
 * WizardCreationHelper.newService; its selectionChanged is empty, so this class never changes the
 * enabled state.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * 
 * A new service action. This action invokes the Service Wizard
 *
 */
public class NewServiceAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	public NewServiceAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		WizardCreationHelper.newService(getSelection());		
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
