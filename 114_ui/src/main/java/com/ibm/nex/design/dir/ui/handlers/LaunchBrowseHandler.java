/*
 * Handles a command by calling WizardCreationHelper.launchBrowse with no arguments. The execution
 * event is ignored and execute always returns null, so everything the command does happens inside
 * the helper.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * 
 * Launches the browse wizard.
 * 
 *
 */
public class LaunchBrowseHandler extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2013"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// Nothing is taken from the event, so every trigger of this command launches the browse
		// wizard the same way.
		WizardCreationHelper.launchBrowse();
		return null;
	}

}
