package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.core.ui.wizard.SkippableWizardPage;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * This interface extends the regular IWizardPage interface. 
 */
public interface LDMWizardPage extends IWizardPage, SkippableWizardPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Retrieves the context under which this page will be operating
	 * @return
	 */
	public BaseLDMWizardContext getWizardContext();
	
	/**
	 * Set the context
	 * @param wizardContext
	 */
	public void setWizardContext(BaseLDMWizardContext wizardContext);

}
