/*
 * Handles a command by calling WizardCreationHelper.launchPr0cmndUI for the NEW_FAD launch type
 * and naming the FileAccessDefinitionNode class. The event is ignored and execute returns null.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewFileAccessDefinitionHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// The node type is passed by fully qualified class name together with the NEW_FAD type
		// string and true, in the same pattern as the other new-object handlers.
		WizardCreationHelper.launchPr0cmndUI(null, Pr0cmndUILaunchType.NEW_FAD.toString(), true, FileAccessDefinitionNode.class.getName());
		return null;
	}

}
