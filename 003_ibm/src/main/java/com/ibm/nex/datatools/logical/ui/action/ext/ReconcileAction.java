/*
 * Decides when the Reconcile action is offered and opens the reconcile wizard for one data access
 * model package. A package counts as a data access model when its "ibm.optim.DataAccessModel"
 * annotation reads "true" in any letter case. Enabling is lenient: it needs a non-empty selection
 * and only rejects packages without that flag, so other object types leave the action enabled. run
 * is strict: it does nothing unless exactly one flagged package is selected.
 */
package com.ibm.nex.datatools.logical.ui.action.ext;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.wizards.ReconcileDSMWizard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This action handles the Reconcile action on data access model packages
 * selected in the explorer.
 */
public class ReconcileAction extends AbstractAction implements
		IObjectActionDelegate, IViewActionDelegate 
{
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#updateAction(org.eclipse.jface.action.IAction)
	 */
	@Override
	protected void updateAction(IAction action) 
	{		
    	
    	// Runs on each selection change, so the enabled state always tracks the current selection.
    	action.setEnabled(isSelectionValid());
	}

	private boolean isSelectionValid() 
	{
		Object[] selected = getSelection();

		// Only logical model packages are checked; any other object passes. For example, a flagged
		// package plus a folder enables the action, yet run then returns because two objects are
		// selected.
		for (int i = 0, n = selected.length; i < n; i++) 
		{
			Object current = selected[i];

			if ((current instanceof com.ibm.db.models.logical.Package) && (!isOptimLogicalModel(current)))
			{
				return false;
			}
		}
		
		// An empty selection skips the loop, so this check is what disables the action when
		// nothing is selected.
		if (selected.length != 0) 
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Returns whether the object is a logical model package annotated as a data access model.
	 */
	private boolean isOptimLogicalModel(Object current) {
		if (current instanceof com.ibm.db.models.logical.Package) 
		{
			com.ibm.db.models.logical.Package rootPackage = (com.ibm.db.models.logical.Package)current;
			String damValue =  AnnotationHelper.getAnnotation(rootPackage,"ibm.optim.DataAccessModel");
			// The blank test trims the value, but the match below does not, so " true " with
			// spaces is rejected. "TRUE" and "true" are accepted; "yes" falls through to false.
			if(damValue == null || damValue.trim().equals(""))//$NON-NLS-1$
			{
				return false;
			}
			else if (damValue.equalsIgnoreCase("TRUE")) //$NON-NLS-1$
			{
				return true;				
			}							
		}
		return false;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#isSupported(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	@Override
	protected boolean isSupported(SQLObject object) {
		// Returning false means no single SQL object qualifies on its own; enabling rests entirely
		// on the package check above.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
    public void run(final IAction action) 
    {
    	Object[] selectedObjects = super.getSelection();

    	// Rechecks the selection because run can be called without updateAction having disabled
    	// the action, for example with two packages.
    	if (selectedObjects.length != 1 || !isOptimLogicalModel(selectedObjects[0])) 
    	{
    		return;
    	}

	    try 
	    {
	        ReconcileDSMWizard wizard = new ReconcileDSMWizard((com.ibm.db.models.logical.Package)selectedObjects[0]);
	        // The wizard is told to expect progress monitoring, so its dialog reserves a progress
	        // area.
	        wizard.setNeedsProgressMonitor(true);
	        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
	        dialog.setPageSize(550, 450);
	        dialog.create();
	        dialog.open();
	    }catch (Exception e) 
	    {
	    	// Any failure while building or opening the wizard is logged only; the user gets no
	    	// error dialog.
	    	DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",e.getMessage(),e); //$NON-NLS-1$
	    }
    }
}
