/*
 * Stand-in for com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOptionsWizardPage
 * (the page of the transformation options), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class TransformToLogicalOptionsWizardPage extends WizardPage {

	/** Keys of the transformation options in the dialog settings. */
	public static final String UPPER_NAME_CASE = "UPPER_NAME_CASE";
	public static final String LOWER_NAME_CASE = "LOWER_NAME_CASE";
	public static final String TITLE_NAME_CASE = "TITLE_NAME_CASE";
	public static final String EXISTING_NAME_CASE = "EXISTING_NAME_CASE";
	public static final String DEFAULT_DATATYPE = "DEFAULT_DATATYPE";
	public static final String DEFAULT_LENGTH = "DEFAULT_LENGTH";
	public static final String DEFAULT_PRECISION = "DEFAULT_PRECISION";
	public static final String DEFAULT_SCALE = "DEFAULT_SCALE";
	public static final String NAME_SOURCE = "NAME_SOURCE";
	public static final String LABEL_SOURCE = "LABEL_SOURCE";
	public static final String COMMENTS = "COMMENTS";
	public static final String URLS = "URLS";
	public static final String ANNOTATIONS = "ANNOTATIONS";
	public static final String DEPENDENCIES = "DEPENDENCIES";
	public static final String TRACEABILITY = "TRACEABILITY";
	public static final String EXCLUDE_NON_TABLES = "EXCLUDE_NON_TABLES";

	private final ISelection selection;

	private Text text;

	public TransformToLogicalOptionsWizardPage(String pageName, ISelection selection) {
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
