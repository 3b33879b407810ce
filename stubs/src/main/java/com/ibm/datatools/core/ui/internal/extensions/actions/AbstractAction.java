/*
 * Stand-in for com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction
 * (the base of the object and view action delegates on SQL model objects), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.internal.extensions.actions;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

public abstract class AbstractAction implements IActionDelegate {

	private Object[] selection = new Object[0];

	/**
	 * Returns the selected objects.
	 */
	protected Object[] getSelection() {
		return selection;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toArray()
				: new Object[0];
		updateAction(action);
	}

	/**
	 * Enables the action when every selected SQL model object is supported.
	 */
	protected void updateAction(IAction action) {
		boolean enabled = selection.length > 0;
		for (Object selected : selection) {
			if (!(selected instanceof SQLObject) || !isSupported((SQLObject) selected)) {
				enabled = false;
			}
		}
		action.setEnabled(enabled);
	}

	protected abstract boolean isSupported(SQLObject object);
}
