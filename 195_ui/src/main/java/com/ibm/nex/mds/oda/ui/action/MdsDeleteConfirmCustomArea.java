package com.ibm.nex.mds.oda.ui.action;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The custom area of the delete confirmation dialog: a check box asking whether the MDS instance
 * itself is deleted along with its profile.
 */
public class MdsDeleteConfirmCustomArea extends Composite {

	private Button deleteMdsInstanceCheckBox;

	public MdsDeleteConfirmCustomArea(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		// GridData is set on itself, so the parent must have a GridLayout.
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// No text is set here, and the box starts unchecked.
		deleteMdsInstanceCheckBox = new Button(this, SWT.CHECK);
		deleteMdsInstanceCheckBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	public Button getDeleteMdsInstanceCheckBox() {
		return deleteMdsInstanceCheckBox;
	}
}
