/*
 * Replaces the standard add-profile action with one that opens NewDataSourceWizard in a wizard
 * dialog; the category constructors only hand their argument to the superclass.
 */
package com.ibm.nex.datastore.connectivity.actions;

import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.datastore.ui.wizards.NewDataSourceWizard;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.ui.actions.AddProfileViewAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class NewProfileAction extends AddProfileViewAction {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public NewProfileAction() {
		super();
	}
	
    /**
     * Constructs a new <code>NewProfileAction</code> with the specified <code>ICategory</code>
     * @param category
     */
    public NewProfileAction(ICategory category) {
		super(category);
	}

	/**
     * Constructs a new <code>NewProfileAction</code> with the specified <code>categoryID</code>
     * @param categoryID
     */
    public NewProfileAction(String categoryID) {
        super(categoryID);
    }

    @Override
    public void run() {
    	NewDataSourceWizard wizard = new NewDataSourceWizard();
		wizard.setNeedsProgressMonitor(false);
		// Uses the active shell of the current display, so run must execute on the UI thread,
		// where Display.getCurrent() is not null.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();
		// Sized after create() because the dialog's shell exists only once create() has run.
		dialog.getShell().setSize(620, 400);
		wizard.setWindowTitle(Messages.OptimDataSourceWizard_Title);
		dialog.open();
    }
}
