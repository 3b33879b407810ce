/*
 * Lays out a label and a combo in two columns, with the label text taken from the UI messages
 * bundle. Callers fill the combo with profiles and read the selection back through the getter.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.dra.resources.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Connection profile panel: a read-only combo of the DRA connection profiles to choose from.
 */
public class DRAConnectionProfilePanel extends Composite {

	private Combo draConnectionProfileCombo;

	public DRAConnectionProfilePanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.getString("DRAConnectionProfilePanel.profileLabel")); //$NON-NLS-1$
		// READ_ONLY limits the user to the listed entries; nothing here adds items, so the combo
		// stays empty until a caller fills it.
		draConnectionProfileCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		draConnectionProfileCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	public Combo getDraConnectionProfileCombo() {
		return draConnectionProfileCombo;
	}
}
