/*
 * Makes the columned filtered tree checkable by overriding the viewer factory, while the parent
 * still adds the header and columns to the viewer returned here.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * A filtered tree with columns whose items carry check boxes.
 */
public class FilteredCheckBoxTreeWithColumns extends FilteredTreeWithColumns {

	public FilteredCheckBoxTreeWithColumns(Composite parent, int treeStyle, PatternFilter filter, int numberOfColumns) {
		super(parent, treeStyle, filter, numberOfColumns);
	}

	@Override
	protected TreeViewer createViewer(Composite parent, int style) {
		return new CheckboxTreeViewer(parent, style);
	}

	@Override
	public CheckboxTreeViewer getViewer() {
		// The cast relies on createViewer returning a CheckboxTreeViewer.
		return (CheckboxTreeViewer) super.getViewer();
	}
}
