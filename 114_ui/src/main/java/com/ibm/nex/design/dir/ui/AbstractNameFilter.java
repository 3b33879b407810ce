package com.ibm.nex.design.dir.ui;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * Filters the elements of a viewer by their name: an element stays when its name starts with the
 * match string (case ignored, * and ? as wildcards). An empty match string lets every element
 * through. Subclasses tell the name of an element.
 */
public abstract class AbstractNameFilter extends ViewerFilter {

	private StringMatcher nameMatcher;

	/**
	 * The name of the element that is matched.
	 */
	protected abstract String getNameFromElement(Object element);

	public void setNameMatchString(String nameMatchString) {
		if (nameMatchString == null || nameMatchString.isEmpty()) {
			nameMatcher = null;
		} else {
			// The trailing "*" turns this into a prefix match: "ab" matches "abc" but not "xab".
			// true ignores case; false keeps * and ? as wildcards.
			nameMatcher = new StringMatcher(nameMatchString + "*", true, false); //$NON-NLS-1$
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (nameMatcher == null) {
			return true;
		}
		String name = getNameFromElement(element);
		// Once a match string is set, an element without a name is filtered out.
		return name != null && nameMatcher.match(name);
	}
}
