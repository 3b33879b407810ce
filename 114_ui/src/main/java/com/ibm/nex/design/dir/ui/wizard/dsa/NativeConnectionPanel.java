package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

/**
 * The native connection panel of the extensions wizard with a check box asking for Kerberos
 * information.
 */
public class NativeConnectionPanel extends com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.NativeConnectionPanel {

	private Button kerberosButton;

	private ComboViewer versionComboViewer;

	public NativeConnectionPanel(Composite parent, int style) {
		super(parent, style);
		// Wraps the superclass's version combo in a viewer so callers can give it content and
		// label providers.
		versionComboViewer = new ComboViewer(getVersionCombo());
		// The fields sit in the single container composite the panel fills.
		Composite container = (Composite) getChildren()[0];
		// Created after the superclass's fields, so it is the container's last child.
		kerberosButton = new Button(container, SWT.CHECK);
		kerberosButton.setText(Messages.DataStoreAliasWizard_EnterKerberosInfo);
		GridData kerberosButtonLData = new GridData();
		// Three columns fill one row when the container's grid has three, which leaves the check
		// box alone on its line.
		kerberosButtonLData.horizontalSpan = 3;
		kerberosButton.setLayoutData(kerberosButtonLData);
	}

	public ComboViewer getVersionComboViewer() {
		return versionComboViewer;
	}

	public Button getKerberosButton() {
		return kerberosButton;
	}
}
