/*
 * Builds a two-column grid holding a single bordered table viewer in which the user can select
 * several whole rows at once.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the editable list page; the page reads and fills them.
 */
public class EditableListPanel extends Composite {

	private TableViewer tableViewer;

	public EditableListPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		// The table spans both columns and grabs space both ways, so it alone fills the panel as
		// the panel is resized.
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		tableViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}
}
