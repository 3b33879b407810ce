/*
 * Base wizard page holding a PropertyWizardContext it is handed from outside;
 * AbstractWizardWithContext.addPage sets it, so every such page shares one context object with its
 * wizard.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

public abstract class AbstractWizardPageWithContext extends AbstractWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private PropertyWizardContext wizardContext;

	public AbstractWizardPageWithContext(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AbstractWizardPageWithContext(String pageName) {
		super(pageName);
	}

	/**
	 * Null until setWizardContext runs, for example before the page is added to its wizard.
	 */
	public PropertyWizardContext getWizardContext() {
		return wizardContext;
	}

	public void setWizardContext(PropertyWizardContext wizardContext) {
		this.wizardContext = wizardContext;
	}
	

}
