package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider showing each element as its string form.
 */
public class StringLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// Null shows as an empty cell instead of failing.
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}
}
