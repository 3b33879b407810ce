/*
 * Stand-in for com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizardPage
 * (the page of the logical model to create or update), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.jface.wizard.WizardPage;

public abstract class TransformToLogicalModelWizardPage extends WizardPage {

	private final Object[] selectedObjects;

	public TransformToLogicalModelWizardPage(String pageName, Object[] selectedObjects) {
		super(pageName);
		this.selectedObjects = selectedObjects;
	}

	public Object[] getSelectedObjects() {
		return selectedObjects;
	}
}
