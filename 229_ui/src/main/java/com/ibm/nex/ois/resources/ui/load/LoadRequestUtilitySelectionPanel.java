/*
 * Shows two check boxes, one per full-width row, for choosing the DB2 load utility and load plus,
 * and hands both to the owning page through getters.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the load request utility selection page; the page reads and fills them.
 */
public class LoadRequestUtilitySelectionPanel extends Composite {

	private Button db2LoadUtilityButton;
	private Button loadPlusButton;

	public LoadRequestUtilitySelectionPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		// SWT.CHECK buttons are independent, so the panel lets both be selected at once; any
		// one-of-two rule is up to the page.
		db2LoadUtilityButton = new Button(this, SWT.CHECK);
		db2LoadUtilityButton.setText(Messages.LoadRequestUtilitySelectionPanel_DB2LoadUtilityButton);
		db2LoadUtilityButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		loadPlusButton = new Button(this, SWT.CHECK);
		loadPlusButton.setText("Load plus");
		loadPlusButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	}

	public Button getDb2LoadUtilityButton() {
		return db2LoadUtilityButton;
	}

	public Button getLoadPlusButton() {
		return loadPlusButton;
	}
}
