package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.datatools.models.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Panel with the two ways to choose the entities of a selection policy: a start entity with its
 * related entities, or entities picked one by one.
 */
public class SelectionPolicyTypePanel extends Composite {

	private Button startEntityButton;
	private Button randomButton;

	public SelectionPolicyTypePanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		Group group = new Group(this, SWT.NONE);
		group.setText(Messages.SelectionPolicyTypePanel_sel_one);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Both buttons are radios in one group, so SWT lets only one be selected. Neither is
		// selected at first.
		startEntityButton = new Button(group, SWT.RADIO);
		startEntityButton.setText(Messages.SelectionPolicyTypePanel_start_n_rel);
		randomButton = new Button(group, SWT.RADIO);
		randomButton.setText(Messages.SelectionPolicyTypePanel_sel_manual);
	}

	public Button getStartEntityButton() {
		return startEntityButton;
	}

	/**
	 * Returns the button for choosing entities one by one.
	 */
	public Button getRandomButton() {
		return randomButton;
	}
}
