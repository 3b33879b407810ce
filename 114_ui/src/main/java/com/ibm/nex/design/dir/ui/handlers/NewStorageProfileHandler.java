/*
 * Handles a command by calling WizardCreationHelper.launchPr0cmndUI for the NEW_SP launch type and
 * naming AbstractStorageProfileNode. The event is ignored and execute returns null.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractStorageProfileNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewStorageProfileHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// The class name given is that of the abstract storage-profile node type, passed as a
		// string with the NEW_SP type and true.
		WizardCreationHelper.launchPr0cmndUI(null, Pr0cmndUILaunchType.NEW_SP.toString(), true, AbstractStorageProfileNode.class.getName());
		return null;
	}

}
