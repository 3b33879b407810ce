/*
 * Context-menu action that passes the current selection to WizardCreationHelper.launchPr0cmndUI
 * with the NEW_FAD launch type, the flag set to true and the FileAccessDefinitionNode class name.
 * Its selectionChanged is empty, so selection changes don't affect it.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * The context menu action to create a new file access definition.
 * 
 * 
 */
public class NewFileAccessDefinitionAction extends
		AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2014"; //$NON-NLS-1$

	@Override
	public void run(IAction action) {
		WizardCreationHelper.launchPr0cmndUI(getSelection(),
				Pr0cmndUILaunchType.NEW_FAD.toString(), true,
				FileAccessDefinitionNode.class.getName());
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
