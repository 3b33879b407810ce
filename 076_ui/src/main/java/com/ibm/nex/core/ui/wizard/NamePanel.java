/*
 * Puts a fixed Name label and a bordered text field on one row of a two-column grid, where the
 * field takes the spare width; the getters give the owning page both widgets.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the name page; the page reads and fills them.
 */
public class NamePanel extends Composite {

	private Label nameLabel;
	private Text nameText;

	public NamePanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		nameLabel = new Label(this, SWT.NONE);
		nameLabel.setText("Name");
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		nameText = new Text(this, SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	public Label getNameLabel() {
		return nameLabel;
	}

	public Text getNameText() {
		return nameText;
	}
}
