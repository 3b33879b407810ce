package com.ibm.nex.datatools.policy.ui.editors.wizards;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the value preservation options: the {@link PreserveFlags}
 * of a map keyed by attribute path, or of a list.
 */
public class SourceOptionMapContentProvider implements IStructuredContentProvider {

	/**
	 * For a map, only the values become rows, in the map's iteration order. Null or any other
	 * input gives no rows.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Map) {
			return ((Map<?, ?>) inputElement).values().toArray();
		}
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
