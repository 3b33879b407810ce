/*
 * Filters a tree viewer so that only Attribute elements whose names match the typed pattern show
 * as leaves, while only Entity elements count as selectable. If a non-matching attribute is the
 * viewer's first selected element, the match check also clears the viewer's selection.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

public class AttributePatternFilter extends PatternFilter {

	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public boolean isElementSelectable(Object element) {
     
		return element instanceof Entity;

	}
	
	protected boolean isLeafMatch(Viewer filteredViewer, Object element) {

		if (element != null && element instanceof Attribute) {
			String text = ((Attribute)element).getName();
			if (wordMatches(text)) {
				return true;
			} else {
				// if the filtered item is already selected, remove it from selection
				// as it no longer matches the filters
				if (((IStructuredSelection) filteredViewer.getSelection())
						.getFirstElement() == element)
					filteredViewer.setSelection(null);
			}

		}
		// Null and any element other than an Attribute never match as a leaf.
		return false;
	}	
}
