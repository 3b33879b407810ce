package com.ibm.nex.datatools.logical.ui.ext.wizards;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * This interface is used for providing wizard pages for injection into a wizard
 * 
 */
public interface LDMWizardPageProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Whether this wizard page provider has any pages
	 * @return
	 */
	public boolean isHasPages();
	
	/**
	 * Set whether this wizard page provider has any pages
	 * @param hasPages
	 */
	public void setHasPages(boolean hasPages);
	
	/**
	 * Retrieve the context under which we're operating
	 * @return
	 */
	public BaseLDMWizardContext getWizardContext();
	
	/**
	 * Set the context
	 * @param wizardContext
	 */
	public void setWizardContext(BaseLDMWizardContext wizardContext);
	
	/**
	 * Retrieve the wizard pages that this provider has
	 * @return
	 */
	public List<LDMWizardPage> getWizardPages();
	
	/**
	 * Wizard finished callback.  Use for retrieving data before
	 * the model is closed
	 * @return
	 * @throws CoreException
	 */
	public boolean OnWizardFinish() throws CoreException;
	
	/**
	 * Wizard closing callback.  
	 * @return
	 * @throws CoreException
	 */
	public boolean OnWizardClose() throws CoreException;

}
