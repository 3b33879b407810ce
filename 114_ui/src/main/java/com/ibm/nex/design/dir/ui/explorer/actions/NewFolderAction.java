/*
 * Context-menu action that passes the current selection and the viewer to
 * WizardCreationHelper.newFolder; selectionChanged does nothing, so enablement doesn't follow the
 * selection.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * The context menu action to create a new folder.
 * 
 * 
 */
public class NewFolderAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	@Override
	public void run(IAction action) {
		WizardCreationHelper.newFolder(getSelection(), getViewer());
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
