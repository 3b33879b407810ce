/*
 * Workbench action that opens ConvertToOptimModelWizard for a selected logical model Package.
 * updateAction enables the action only when the selection is non-empty and every element passes
 * isIDALogicalElement. run requires exactly one selected element, casts it to Package and opens
 * the wizard in a 550x450 dialog. The IStartup and view-delegate hooks have empty bodies.
 */
package com.ibm.nex.datatools.svc.ui.action;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.wizards.ConvertToOptimModelWizard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ConvetrToOptimModelAction extends AbstractAction implements IViewActionDelegate, IStartup {

	/**
	 * The current copyright information.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Constructor.
	 */
	public ConvetrToOptimModelAction() {
	}

	protected void updateAction(IAction action) {
		action.setEnabled(isSelectionValid());
	}

	public void run(IAction action) {
		Object[] selectedObjects = super.getSelection();

		// A multi-element selection can enable the action but does nothing here.
		if (selectedObjects.length >= 1 && selectedObjects.length == 1 
				&& isIDALogicalElement(selectedObjects[0])){

			try {
				ConvertToOptimModelWizard m_wizard = new ConvertToOptimModelWizard(
						(Package)selectedObjects[0]);

				// Display.getCurrent is non-null only on the UI thread, so run must be invoked
				// there.
				Shell shell = Display.getCurrent().getActiveShell();

				WizardDialog dialog = new WizardDialog(shell, m_wizard);
				dialog.setPageSize(550, 450);
				dialog.create();
				dialog.open();

			} catch (Exception e) {
				// Failures are only logged; the user sees no error dialog.
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}

		}

	}

	public void earlyStartup() {

	}

	@Override
	public void init(IViewPart view) {

	}

	@Override
	protected boolean isSupported(SQLObject object) {
		return (object instanceof Package);
	}

	/**
	 * Returns true only for a Package whose DataAccessModel annotation is null or blank. A value
	 * such as "TRUE" leaves retVal false, just as "FALSE" returns false, and a non-Package also
	 * gives false.
	 */
	private boolean isIDALogicalElement(Object current) {
		boolean retVal = false;

		if (current instanceof Package) {
			//check for Database Logical Model and Optim Start up generated logical services model
			//if the current element is Optim supported logical model element then return true			
			Package rootPackage = (Package)current;

			String damValue = AnnotationHelper.getAnnotation(rootPackage, "ibm.optim.DataAccessModel");

			if (damValue == null || damValue.trim().equals("")) {
				retVal = true; // this is neither generated model nor .dmo logical model
			} else {
				if(damValue.equalsIgnoreCase("FALSE")){
					//generated logical elements generated from OIS
					return false;
				}
			}
		}

		return retVal; 
	}

	private boolean isSelectionValid(){
		Object[] selected = getSelection();

		int n = selected.length;
		Object current = null;

		for (int i = 0; i < n; i++) {
			current = selected[i];

			// One unsupported element disables the action for the whole selection.
			if (!isIDALogicalElement(current)) {
				return false;
			}

		}

		// An empty selection also yields false, so the action stays disabled when nothing is
		// selected.
		if (selected.length != 0) {
			return true;
		} else {
			return false;
		}

	}
}
