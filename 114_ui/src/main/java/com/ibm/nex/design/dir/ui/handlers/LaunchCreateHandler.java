/*
 * Handles a command by calling WizardCreationHelper.launchCreate with no arguments and returning
 * null; the event is ignored.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class LaunchCreateHandler extends AbstractHandler {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2013"; //$NON-NLS-1$

	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		WizardCreationHelper.launchCreate();
		return null;
	}

}
