package com.ibm.nex.design.dir.ui.dialogs;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of a selection criteria viewer that has no connection, and so no SQL domain
 * model: its input is the SQL text itself, its one element.
 */
public class ConnectionlessSelectionCriteriaContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		// Any input that is not a String, null included, gives no elements.
		return inputElement instanceof String ? new Object[] { inputElement } : new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
