package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page that only shows why the wizard cannot go on (its title and description); it is
 * never complete, so the wizard cannot finish.
 */
public class ErrorDisplayWizardPage extends WizardPage {

	public ErrorDisplayWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// Kept false for the page's whole life, so the wizard's Finish stays disabled while this
		// page is shown.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		// Left empty on purpose: the page's title and description carry the message.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		setControl(composite);
	}
}
