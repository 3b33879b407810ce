/*
 * A wizard page that wraps an EditAdditionalPropertiesPanel and passes table entries to it and
 * from it. createControl must run before setTableEntries or getTableEntries, because the panel is
 * created there.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class EditAdditionalPropertiesPage extends AbstractWizardPage {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	
	private EditAdditionalPropertiesPanel panel;

	public EditAdditionalPropertiesPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new EditAdditionalPropertiesPanel(parent, SWT.NONE);
		setControl(panel);
		// The page is complete right away, so nothing on it blocks finishing.
		setPageComplete(true);
	}
	
	public void setTableEntries(Properties entries) {
		panel.setTableViewerInput(entries);
	}
	
	public Properties getTableEntries() {
		return panel.getTableViewerInput();
	}
}
