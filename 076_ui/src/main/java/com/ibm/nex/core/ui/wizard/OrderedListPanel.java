/*
 * Stacks a list viewer over an Up and a Down button in a two-column grid; the panel only builds
 * the widgets, so moving items and refreshing the list are left to whatever listens on the
 * buttons.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the ordered list page; the page reads and fills them.
 */
public class OrderedListPanel extends Composite {

	private ListViewer itemListViewer;
	private Button upButton;
	private Button downButton;

	public OrderedListPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		// With neither SWT.MULTI nor SWT.SINGLE given, the list lets only one item be selected at
		// a time.
		itemListViewer = new ListViewer(this, SWT.BORDER | SWT.V_SCROLL);
		// Spanning two columns gives the list a full row, so the buttons share the row beneath it.
		itemListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		upButton = new Button(this, SWT.PUSH);
		upButton.setText("Up");
		upButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		downButton = new Button(this, SWT.PUSH);
		downButton.setText("Down");
		downButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public ListViewer getItemListViewer() {
		return itemListViewer;
	}

	public Button getUpButton() {
		return upButton;
	}

	public Button getDownButton() {
		return downButton;
	}
}
