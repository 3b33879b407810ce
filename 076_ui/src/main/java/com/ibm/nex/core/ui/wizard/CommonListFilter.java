package com.ibm.nex.core.ui.wizard;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.internal.misc.StringMatcher;

public class CommonListFilter extends StringMatcherFilter {

	public static final String DEFAULT_FILTER = "*"; //$NON-NLS-1$
	
	private String listFilter;

	private StringMatcher itemMatcher;

	public CommonListFilter() {

	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// Every element must be an IResource; others cause ClassCastException.
		return matchString(listFilter, itemMatcher, DEFAULT_FILTER,
				((IResource) element).getName());

	}

	/**
	 * Return true if text matches filter string
	 * 
	 * @param filterString
	 * @param stringMatcher
	 * @param defaultFilterString
	 * @param text
	 * @return <code>true</code> if the text matches
	 */
	private boolean matchString(String filterString,
			StringMatcher stringMatcher, String defaultFilterString,
			String text) {
		boolean result = true; // default to success.
		// A null or "*" filter, or no matcher, lets every item through.
		if (filterString != null && !filterString.equals(defaultFilterString)) {

			if (stringMatcher == null) {
				result = true;
			} else if (stringMatcher.match(text)) {
				result = true;
			} else if (super.wordMatches(stringMatcher, text)) {
				result = true;
			} else
				result = false;
		}
		return result;

	}

	public String getListFilter() {
		return listFilter;
	}

	/**
	 * Change listFilter
	 * 
	 * @param newListFilterString
	 * @return listFilterChanged
	 */
	public boolean setListFilter(String newListFilterString) {

		// The result reports whether a filter was active before being cleared.
		if ((newListFilterString == null) || newListFilterString.equals("")) { //$NON-NLS-1$
			itemMatcher = null;
			boolean listFilterChanged = listFilter != null;
			listFilter = newListFilterString;
			return listFilterChanged;
		}
		if (listFilter != null) {
			// The stored filter has the added '*', so setting the same text again still counts as
			// a change.
			if (listFilter.equals(newListFilterString))
				return false;
		}

		// A trailing '*' gives a prefix match, case-insensitive; for example "ab" becomes "ab*".
		listFilter = newListFilterString + '*';
		itemMatcher = new StringMatcher(listFilter, true, false);
		return true;

	}

}
