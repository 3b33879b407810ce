package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.properties.BasePropertyContextPageProvider;

import org.eclipse.core.runtime.CoreException;

/**
 * The <code>WizardPageProvider</code> can be implemented by a
 * <code>WizardPage</code> implementation to provide pages to a
 * <code>WizardDialog</code>.
 */
public interface WizardPageProvider extends BasePropertyContextPageProvider {

	/**
	 * Executes when the finish button is pressed.
	 * 
	 * @return <code>true</code> if the wizard can finish, <code>false</code>
	 *         otherwise.
	 * @throws CoreException
	 *             the core exception
	 */
	public boolean onWizardFinish() throws CoreException;
}
