/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.actions.ViewPropertyAction
 * (the action that shows the properties of the object selected in a viewer), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.jface.window.SameShellProvider;

public class ViewPropertyAction extends Action {

	private final Viewer viewer;

	public ViewPropertyAction(Viewer viewer) {
		this.viewer = viewer;
		setText("Properties");
	}

	/**
	 * Returns the object whose properties are shown: the first one selected in the viewer.
	 */
	public Object getSelectedObject() {
		return viewer.getSelection() instanceof IStructuredSelection
				? ((IStructuredSelection) viewer.getSelection()).getFirstElement() : null;
	}

	@Override
	public void run() {
		final Object selected = getSelectedObject();
		if (selected == null) {
			return;
		}
		ISelectionProvider provider = new ISelectionProvider() {
			public void addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public org.eclipse.jface.viewers.ISelection getSelection() {
				return new StructuredSelection(selected);
			}

			public void removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public void setSelection(org.eclipse.jface.viewers.ISelection selection) {
			}
		};
		new PropertyDialogAction(new SameShellProvider(viewer.getControl().getShell()), provider).run();
	}
}
