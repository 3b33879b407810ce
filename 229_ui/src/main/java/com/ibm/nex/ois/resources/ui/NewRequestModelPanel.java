/*
 * Builds a two-column grid with one row: the model name label at its preferred width and a
 * bordered text field that grabs the remaining horizontal space. Both widgets are exposed through
 * getters for the page that owns the panel.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the new request model page; the page reads and fills them.
 */
public class NewRequestModelPanel extends Composite {

	private Label modelNameLabel;
	private Text modelNameText;

	public NewRequestModelPanel(Composite parent, int style) {
		super(parent, style);
		// Two columns keep the label and its field on the same row.
		setLayout(new GridLayout(2, false));
		modelNameLabel = new Label(this, SWT.NONE);
		modelNameLabel.setText(Messages.NewRequestModelPanel_ModelName);
		modelNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		modelNameText = new Text(this, SWT.BORDER);
		modelNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	public Label getModelNameLabel() {
		return modelNameLabel;
	}

	public Text getModelNameText() {
		return modelNameText;
	}
}
