/*
 * Builds the load request file controls in a two-column grid, exposing each one for the page that
 * owns the panel to fill, listen to and read. The source and control file combos sit beside their
 * labels, the delete check box takes a full row, and the two browse buttons share the last row.
 */
package com.ibm.nex.ois.resources.ui.load;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The controls of the load request properties page; the page reads and fills them.
 */
public class LoadRequestPropertiesPanel extends Composite {

	private Combo sourceFileCombo;
	private Combo controlFileCombo;
	private Button deleteControlFileButton;
	private Button sourceFileBrowseButton;
	private Button controlFileBrowseButton;

	public LoadRequestPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText("Source file");
		// DROP_DOWN without READ_ONLY leaves these combos editable, so a path may be typed that is
		// not among the items.
		sourceFileCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		sourceFileCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Control file");
		controlFileCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		controlFileCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		deleteControlFileButton = new Button(this, SWT.CHECK);
		deleteControlFileButton.setText("Delete control file");
		deleteControlFileButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Each browse button spans one column, so the pair sits side by side on the row after the
		// check box rather than next to their combos. No listener is attached here.
		sourceFileBrowseButton = new Button(this, SWT.PUSH);
		sourceFileBrowseButton.setText("Source file browse");
		sourceFileBrowseButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		controlFileBrowseButton = new Button(this, SWT.PUSH);
		controlFileBrowseButton.setText("Control file browse");
		controlFileBrowseButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public Combo getSourceFileCombo() {
		return sourceFileCombo;
	}

	public Combo getControlFileCombo() {
		return controlFileCombo;
	}

	public Button getDeleteControlFileButton() {
		return deleteControlFileButton;
	}

	public Button getSourceFileBrowseButton() {
		return sourceFileBrowseButton;
	}

	public Button getControlFileBrowseButton() {
		return controlFileBrowseButton;
	}
}
