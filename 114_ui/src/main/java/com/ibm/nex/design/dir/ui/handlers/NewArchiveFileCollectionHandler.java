/*
 * Handles a command by calling WizardCreationHelper.launchPr0cmndUI for the NEW_COLLECTION launch
 * type; the event is ignored and execute returns null.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewArchiveFileCollectionHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// Unlike the options and new-definition handlers, this passes false as the third argument
		// and supplies no node class name.
		WizardCreationHelper.launchPr0cmndUI(null, Pr0cmndUILaunchType.NEW_COLLECTION.toString(), false);
		return null;
	}

}
