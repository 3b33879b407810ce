/*
 * Lays out four rows in a two-column grid: identifier, name and server name as editable drop-down
 * combos, and description as a bordered text field. The row labels are created inline and never
 * stored, so only the four input controls can be reached through the getters. Every field
 * stretches to the remaining width.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the distributed request name page; the page reads and fills them.
 */
public class DistributedRequestNamePanel extends Composite {

	private Combo identifierCombo;
	private Combo nameCombo;
	private Text descriptionText;
	private Combo serverNameCombo;

	public DistributedRequestNamePanel(Composite parent, int style) {
		super(parent, style);
		// Rows come from creation order alone, so each label must be created just before its own
		// field or every following pair shifts by a cell.
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(Messages.DistributedRequestNamePanel_Identifier);
		// DROP_DOWN without READ_ONLY lets the user type any value as well as pick one from the
		// combo's item list, so the text read back need not be one of the items.
		identifierCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		identifierCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.DistributedRequestNamePanel_Name);
		nameCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		nameCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.DistributedRequestNamePanel_Description);
		descriptionText = new Text(this, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.DistributedRequestNamePanel_ServerName);
		serverNameCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		serverNameCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	public Combo getIdentifierCombo() {
		return identifierCombo;
	}

	public Combo getNameCombo() {
		return nameCombo;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Combo getServerNameCombo() {
		return serverNameCombo;
	}
}
