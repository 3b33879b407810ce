/*
 * Handles a command by calling a no-argument WizardCreationHelper method and returning null, with
 * the execution event ignored.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewOptimDirectoryAccessHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2013"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// No selection or parameters are read from the event, so the helper runs the same way on
		// every invocation.
		WizardCreationHelper.newOptimDirectory();
		return null;
	}

}
