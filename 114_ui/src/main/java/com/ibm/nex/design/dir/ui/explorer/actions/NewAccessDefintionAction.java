/*
 * Context-menu action that hands only the current selection, with no viewer, to
 * WizardCreationHelper.newAccessDefinition; selectionChanged is empty, so selection changes aren't
 * tracked here.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * The context menu action to create a new DAP.
 * 
 * 
 */
public class NewAccessDefintionAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	@Override
	public void run(IAction action) {
		WizardCreationHelper.newAccessDefinition(getSelection());
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
