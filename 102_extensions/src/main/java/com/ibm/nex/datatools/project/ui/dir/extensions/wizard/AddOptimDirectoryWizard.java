package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The <code>AddOptimDirectoryWizard</code> class adds an Optim directory to the
 * explorer: the user selects the connection profile and schema of the directory
 * and names its project, which is then created as by the new Optim directory
 * project wizard.
 */
public class AddOptimDirectoryWizard extends NewOptimDirectoryProjectWizard {

	public AddOptimDirectoryWizard() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		super.addPages();
		// Every page the base wizard adds gets the add-directory title and description. Each page
		// must be a WizardPage, or the cast fails.
		for (IWizardPage page : getPages()) {
			((WizardPage) page).setTitle(Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_Title);
			((WizardPage) page).setDescription(Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_Description);
		}
	}
}
