/*
 * Stand-in for the data tools' New wizard of data design projects, which no registry serves: the
 * workbench's new project wizard, whose project gets the data design nature.
 */
package com.ibm.datatools.project.internal.ui.wizards;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

import com.ibm.datatools.core.ui.DatabaseDesignNature;

public class NewDataDesignProjectWizard extends BasicNewProjectResourceWizard {

	@Override
	public void addPages() {
		super.addPages();
		setWindowTitle("New Data Design Project");
		WizardPage page = (WizardPage) getPages()[0];
		page.setTitle("Data Design Project");
		page.setDescription("Create a data design project.");
	}

	@Override
	public boolean performFinish() {
		if (!super.performFinish()) {
			return false;
		}
		IProject project = getNewProject();
		try {
			IProjectDescription description = project.getDescription();
			String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
			natures[natures.length - 1] = DatabaseDesignNature.NATURE_ID;
			description.setNatureIds(natures);
			project.setDescription(description, null);
			return true;
		} catch (CoreException e) {
			ErrorDialog.openError(getShell(), getWindowTitle(), null, e.getStatus());
			return false;
		}
	}
}
