package com.ibm.nex.ois.resources.ui.insert;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the insert mode option button page; the page reads and fills them.
 */
public class InsertModeOptionButtonPanel extends Composite {

	private Button insertModeButton;

	public InsertModeOptionButtonPanel(Composite parent, int style) {
		super(parent, style);
		// Two columns of unequal width; the single push button fills only the first cell, so the
		// second column stays empty.
		setLayout(new GridLayout(2, false));
		insertModeButton = new Button(this, SWT.PUSH);
		insertModeButton.setText("Insert mode");
		insertModeButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public Button getInsertModeButton() {
		return insertModeButton;
	}
}
