/*
 * Wizard that creates one PropertyWizardContext per instance and injects it into each added page
 * whose runtime class extends AbstractWizardPageWithContext, so those pages read and write the
 * same object.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizard;

import org.eclipse.jface.wizard.IWizardPage;

public abstract class AbstractWizardWithContext extends AbstractWizard {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private PropertyWizardContext wizardContext = new PropertyWizardContext();

	public PropertyWizardContext getWizardContext() {
		return wizardContext;
	}

	
	@Override
	public void addPage(IWizardPage page) {
		super.addPage(page);
		// Pages of any other type are added without a context.
		if (AbstractWizardPageWithContext.class.isAssignableFrom(page.getClass())) {
			((AbstractWizardPageWithContext)page).setWizardContext(wizardContext);
		}

	}

}
