/*
 * Stand-in for com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizard
 * (the wizard that transforms physical models into a logical one), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;

public abstract class TransformToLogicalModelWizard extends Wizard {

	private final Object[] selectedObjects;

	public TransformToLogicalModelWizard(Object[] selectedObjects) {
		this.selectedObjects = selectedObjects;
		setNeedsProgressMonitor(true);
	}

	public Object[] getSelectedObjects() {
		return selectedObjects;
	}

	/**
	 * Builds the logical model from the selected objects.
	 */
	public abstract void createLogicalModel() throws CoreException;
}
