/*
 * Extends the generic name and description panel with a single check box, created through the hook
 * that runs before the name and description controls. The page reads that box through its getter
 * and reacts to its selection.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class TargetFileDatastoreNamePanel extends GenericNameAndDescriptionPanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	// widgets
	private Button overwriteExistingFileDatastoreButton;

	public TargetFileDatastoreNamePanel(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * @return the overwriteExistingFileDatastoreButton
	 */
	public Button getOverwriteExistingFileDatastoreButton() {
		// Returns null until createAdditionalControlsBefore has created the button.
		return overwriteExistingFileDatastoreButton;
	}

	/**
	 * Overrides the base method to add the overwrite check box before the
	 * name and description controls.
	 */
	@Override
	protected void createAdditionalControlsBefore(Composite container) {
		overwriteExistingFileDatastoreButton = new Button(container, SWT.CHECK);
		// The check box fills its cell and takes extra horizontal space, but not extra vertical
		// space.
		overwriteExistingFileDatastoreButton.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL, true, false));
		overwriteExistingFileDatastoreButton
				.setText(Messages.TargetPropertiesPanel_OverwriteExistingFileDatastoreButton);
	}
}
