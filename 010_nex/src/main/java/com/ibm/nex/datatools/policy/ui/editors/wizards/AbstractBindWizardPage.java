package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Base wizard page that holds the policy bind wizard context set by its owner; the context is null
 * until set.
 */
public abstract class AbstractBindWizardPage extends AbstractPropertyContextWizardPage 
implements PolicyBindPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private PolicyBindWizardContext policyBindWizardContext;

	/**
	 * Create the wizard page.
	 * @param pageName
	 * @param title - the wizard page title. 
	 * @param titleImage
	 */
	public AbstractBindWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Create the wizard page.
	 * @param pageName
	 */
	public AbstractBindWizardPage(String pageName) {
		super(pageName);
	}

	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	public void setPolicyBindWizardContext(PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;		
	}
}
