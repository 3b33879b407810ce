/*
 * Holds one list viewer that fills both columns of a two-column grid and grows with the panel; the
 * constructor flag picks single or multiple selection.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the list selector page; the page reads and fills them.
 */
public class ListSelectorPanel extends Composite {

	private ListViewer itemListViewer;

	public ListSelectorPanel(Composite parent, int style, boolean multiSelection) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		// SWT fixes a list's selection style when the list is created, so the choice has to be
		// made here.
		itemListViewer = new ListViewer(this, SWT.BORDER | SWT.V_SCROLL | (multiSelection ? SWT.MULTI : SWT.SINGLE));
		itemListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	public ListViewer getItemListViewer() {
		return itemListViewer;
	}
}
