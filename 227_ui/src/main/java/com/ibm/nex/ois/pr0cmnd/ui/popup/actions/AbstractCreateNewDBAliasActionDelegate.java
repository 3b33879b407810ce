package com.ibm.nex.ois.pr0cmnd.ui.popup.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The base of the actions that open the DB alias wizard: they keep the part they act in, whose
 * shell the wizard opens on, and the selection they act on.
 */
public abstract class AbstractCreateNewDBAliasActionDelegate implements IObjectActionDelegate {

	/**
	 * The selected objects, or null when the selection is not structured.
	 */
	protected IStructuredSelection selection;

	/**
	 * The part the action was invoked in.
	 */
	protected IWorkbenchPart targetPart;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Anything else, null included, clears the selection, so subclasses must check it for null
		// before use.
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		} else {
			this.selection = null;
		}
	}
}
