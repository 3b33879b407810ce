package com.ibm.nex.core.ui.wizard;

/**
 * The <code>WizardAction</code> can be implemented by a <code>WizardPage</code>
 * implementation to provide custom actions when a
 * <code>WizardDialog</code> button is selected.
 */
public interface WizardAction {

	/**
	 * Returns whether the wizard should continue.
	 * 
	 * @return <code>true</code> to continue advancing to the next wizard page,
	 *         <code>false</code> otherwise
	 */
	public boolean onWizardNext();

	/**
	 * Executes when the page is visible.
	 */
	public void onSetActive();
}
