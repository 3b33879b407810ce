/*
 * Stand-in for com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalTargetOptionWizardPage
 * (the page that chooses between a new and an existing target model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class TransformToLogicalTargetOptionWizardPage extends WizardPage {

	private final ISelection selection;

	private Button newModelButton;

	private Text modelNameText;

	private boolean newModelSelected = true;

	private String modelName = "";

	public TransformToLogicalTargetOptionWizardPage(String pageName, ISelection selection) {
		super(pageName);
		this.selection = selection;
	}

	public ISelection getSelection() {
		return selection;
	}

	/**
	 * Offers a new model (with its name) or an existing one as the target.
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		newModelButton = new Button(composite, SWT.RADIO);
		newModelButton.setText("Create a new model");
		newModelButton.setSelection(newModelSelected);
		modelNameText = new Text(composite, SWT.BORDER);
		modelNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		modelNameText.setText(modelName);
		Button existingModelButton = new Button(composite, SWT.RADIO);
		existingModelButton.setText("Update an existing model");
		existingModelButton.setSelection(!newModelSelected);
		newModelButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				newModelSelected = newModelButton.getSelection();
				modelNameText.setEnabled(newModelSelected);
			}
		});
		modelNameText.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				modelName = modelNameText.getText();
			}
		});
		setControl(composite);
	}

	public boolean isNewModelSelected() {
		return newModelSelected;
	}

	public String getModelName() {
		return modelName;
	}
}
