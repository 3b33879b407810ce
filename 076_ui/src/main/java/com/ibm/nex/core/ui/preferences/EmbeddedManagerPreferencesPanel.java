/*
 * Builds a single-column composite holding one check box labelled from Messages. The panel keeps
 * no preference value itself. The page that uses it reads and sets the HTTPS choice through the
 * check box returned by getHttpsCheckbox.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The panel of the embedded manager preference page: one check box choosing HTTPS.
 */
public class EmbeddedManagerPreferencesPanel extends Composite {

	private Button httpsCheckbox;

	public EmbeddedManagerPreferencesPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		httpsCheckbox = new Button(this, SWT.CHECK);
		httpsCheckbox.setText(Messages.EmbeddedManagerPreferencesPanel_UseHttps);
		httpsCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	/**
	 * Callers read or set the selection on this button; the panel has no other way to expose the
	 * choice.
	 */
	public Button getHttpsCheckbox() {
		return httpsCheckbox;
	}
}
