/*
 * Handles the Add Procedure command by calling WizardCreationHelper.addProcedureWizard with two
 * null arguments; the execution event is never read.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 *
 * This handles the Add Procedure command.
 *
 *
 */
public class AddProcedureHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2013"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// The null arguments mean no selection or context from the event reaches the helper,
		// whichever way the command was triggered.
		WizardCreationHelper.addProcedureWizard(null, null);
		return null;
	}

}
