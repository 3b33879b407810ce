package com.ibm.nex.core.ui.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the multi file selection action page; the page reads and fills them.
 */
public class MultiFileSelectionActionPanel extends Composite {

	private Button removeButton;

	public MultiFileSelectionActionPanel(Composite parent, int style) {
		super(parent, style);
		// The two-column grid holds one button, so the second cell of its row stays empty.
		setLayout(new GridLayout(2, false));
		removeButton = new Button(this, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public Button getRemoveButton() {
		return removeButton;
	}
}
