package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * Context menu action to create new Compare models.
 * 
 * 
 */
public class NewCompareAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Passes both the current selection and the viewer to WizardCreationHelper.newCompare.
	 * selectionChanged keeps no state, so run() uses getSelection().
	 */
	@Override
	public void run(IAction action) {
		WizardCreationHelper.newCompare(getSelection(), getViewer());

	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing for now

	}

}
