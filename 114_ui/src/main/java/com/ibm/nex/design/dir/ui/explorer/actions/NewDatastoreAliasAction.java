/*
 * Context-menu action that opens the datastore alias wizard through
 * WizardCreationHelper.newDatastoreAlias with the current selection and viewer; selectionChanged
 * returns at once.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

public class NewDatastoreAliasAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		return;
	}

	@Override
	public void run(IAction action) {
		WizardCreationHelper.newDatastoreAlias(getSelection(), getViewer());
	}

}
