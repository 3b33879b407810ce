package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.SkippableWizardPage;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizards pages used in policy binding wizard must implement this interface.
 * 
 */
public interface PolicyBindPage extends IWizardPage, SkippableWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @return The context object for this page.
	 */
	public abstract PolicyBindWizardContext getPolicyBindWizardContext();

	/**
	 * Context object for this wizard page.
	 * 
	 * @param context
	 *            The context object for this page.
	 */
	public abstract void setPolicyBindWizardContext(
			PolicyBindWizardContext context);

}
