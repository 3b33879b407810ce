package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * Filters a table by the text its label provider shows in one column: a row stays when that text
 * starts with the name filter (case ignored, * and ? as wildcards).
 */
public class GenericLabelFilter extends ViewerFilter {

	private IBaseLabelProvider labelProvider;

	private int columnIndex;

	private String nameFilter;

	private StringMatcher nameMatcher;

	public GenericLabelFilter(IBaseLabelProvider labelProvider, int columnIndex) {
		this.labelProvider = labelProvider;
		this.columnIndex = columnIndex;
	}

	/**
	 * Sets the filter text; returns whether the filter changed, that is whether the viewer needs
	 * a refresh. Empty text or null switches the filter off.
	 */
	public boolean setNameFilter(String filter) {
		if (filter == null || filter.isEmpty()) {
			// A refresh is needed only when a filter was set before.
			boolean refreshRequired = nameFilter != null;
			nameFilter = null;
			nameMatcher = null;
			return refreshRequired;
		}
		// The same text again needs no refresh.
		if (filter.equals(nameFilter)) {
			return false;
		}
		nameFilter = filter;
		// The trailing * turns the text into a prefix match; for example "cu" becomes "cu*", which
		// keeps "Customer" but not "Account". The matcher ignores case and keeps wildcards.
		nameMatcher = new StringMatcher(filter + "*", true, false); //$NON-NLS-1$
		return true;
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (nameMatcher == null) {
			return true;
		}
		String text = null;
		if (labelProvider instanceof ITableLabelProvider) {
			text = ((ITableLabelProvider) labelProvider).getColumnText(element, columnIndex);
		} else if (labelProvider instanceof ILabelProvider) {
			text = ((ILabelProvider) labelProvider).getText(element);
		}
		// Rows with no text are hidden while a filter is set.
		return text != null && nameMatcher.match(text);
	}
}
