/*
 * Builds a margin-free one-column composite holding a push button labelled Delete from Messages.
 * The panel sizes itself to the button. Callers attach the delete behaviour through
 * getDeleteButton.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The actions cell of a schema profile row: a button deleting the row.
 */
public class SchemaProfilePreferencesActionPanel extends Composite {

	private Button deleteButton;

	public SchemaProfilePreferencesActionPanel(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(1, false);
		// Zero margins let the button fill the cell so the panel is no larger than the button.
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);
		deleteButton = new Button(this, SWT.PUSH);
		deleteButton.setText(Messages.SchemaProfilePreferencesActionPanel_Delete);
		// Sizes the panel to the button's preferred size right away, so it can be placed in a
		// table cell without a later layout.
		pack();
	}

	public Button getDeleteButton() {
		return deleteButton;
	}
}
