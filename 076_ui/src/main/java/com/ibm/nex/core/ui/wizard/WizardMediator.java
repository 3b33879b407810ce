package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The <code>WizardMediator</code> can be implemented by a <code>WizardPage</code>
 * implementation to facilitate communication between the forms of a
 * <code>WizardDialog</code>.
 */
public interface WizardMediator {

	/**
	 * Mediate page.
	 * 
	 * @param page
	 *            the page
	 */
	void mediatePage(IWizardPage page);
}
