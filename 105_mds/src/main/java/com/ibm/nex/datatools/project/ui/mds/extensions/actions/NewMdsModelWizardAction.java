/*
 * Opens the new-MDS-model wizard for a logical database model chosen in the workbench.
 * selectionChanged keeps the first selected element when it is a LogicalDatabaseModel, and run,
 * called directly or through run(IAction), builds the wizard on that model and shows it in a
 * dialog on the active shell. selectionChanged has to run first, because run does nothing while no
 * model is held.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.nex.datatools.project.ui.mds.extensions.wizards.NewMdsModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

public class NewMdsModelWizardAction extends AbstractAction implements
		IActionDelegate {
	
	/**
	 * Set by selectionChanged, and reset to null whenever the first selected element is something
	 * else.
	 */
	private LogicalDatabaseModel logicalModel;
		
	protected void initialize() {
		
	}
	
	public void run() {
		if (this.logicalModel != null) {
			NewMdsModelWizard wizard = new NewMdsModelWizard(this.logicalModel);
			WizardDialog dlg = new WizardDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					wizard);
			dlg.open();			
		}
	}

	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// An empty selection gives a null first element, which fails the instanceof test and
		// clears the held model.
		Object element = ((StructuredSelection)selection).getFirstElement();
		if (element instanceof LogicalDatabaseModel) {
			logicalModel = (LogicalDatabaseModel)element;
		}
		else 
			logicalModel = null;
	}

}
