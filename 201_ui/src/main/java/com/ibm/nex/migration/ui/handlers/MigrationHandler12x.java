/*
 * Command handler that opens StrawmanMigrationWizard in a wizard dialog parented to the default
 * display's active shell, which SWT gives as null when no shell is active; the dialog's return
 * code is ignored and execute returns null.
 */
package com.ibm.nex.migration.ui.handlers;

import com.ibm.nex.migration.ui.wizard.StrawmanMigrationWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class MigrationHandler12x extends AbstractHandler {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2007, 2008, 2009";
	
	public Object execute(ExecutionEvent event) throws ExecutionException {

		StrawmanMigrationWizard wizard = new StrawmanMigrationWizard();
		WizardDialog dlg = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
        dlg.open();
		return null;
	}

}
