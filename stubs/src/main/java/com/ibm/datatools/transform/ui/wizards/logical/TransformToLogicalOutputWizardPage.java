/*
 * Stand-in for com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOutputWizardPage
 * (the page that shows the outcome of the transformation), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class TransformToLogicalOutputWizardPage extends WizardPage {

	private final ISelection selection;

	private Text text;

	public TransformToLogicalOutputWizardPage(String pageName, ISelection selection) {
		super(pageName);
		this.selection = selection;
	}

	public ISelection getSelection() {
		return selection;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new FillLayout());
		text = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		setControl(composite);
	}

	/**
	 * Shows the text on the page.
	 */
	public void setText(String value) {
		if (text != null && !text.isDisposed()) {
			text.setText(value == null ? "" : value);
		}
	}
}
