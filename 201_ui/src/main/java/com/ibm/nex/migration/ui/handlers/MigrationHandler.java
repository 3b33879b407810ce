/*
 * Eclipse command handler that, when its command runs, opens the migration wizard in a dialog
 * parented on the currently active shell.
 */
package com.ibm.nex.migration.ui.handlers;

import com.ibm.nex.migration.ui.wizard.StrawmanMigrationWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class MigrationHandler extends AbstractHandler {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	@SuppressWarnings("restriction")
	public Object execute(ExecutionEvent event) throws ExecutionException {
		StrawmanMigrationWizard wizard = new StrawmanMigrationWizard();
		// getActiveShell() returns null when no shell of the default display has focus, in which
		// case the dialog is created without a parent.
		WizardDialog dlg = new WizardDialog(Display.getDefault()
				.getActiveShell(), wizard);
		dlg.open();
		// The wizard's outcome returned by open() is ignored and the command produces no result.
		return null;
	}

}
