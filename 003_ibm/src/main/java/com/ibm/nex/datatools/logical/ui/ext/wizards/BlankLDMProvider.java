package com.ibm.nex.datatools.logical.ui.ext.wizards;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * 
 * <p> A wizard page provider for the Logical Datamodel wizards
 * that supplies no pages.</p>
 *  
 */
public class BlankLDMProvider implements LDMWizardPageProvider {

	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * All answers are "no": no pages, no context and no close or finish handling. Setters are
	 * ignored.
	 */
	public boolean OnWizardClose() throws CoreException {
		return false;	}

	public boolean OnWizardFinish() throws CoreException {
		return false;
	}

	public BaseLDMWizardContext getWizardContext() {
		return null;
	}

	public List<LDMWizardPage> getWizardPages() {
		// This returns null rather than an empty list, so callers must check isHasPages or null
		// first.
		return null;
	}

	public boolean isHasPages() {
		return false;
	}

	public void setHasPages(boolean hasPages) {
		
	}

	public void setWizardContext(BaseLDMWizardContext wizardContext) {
		
	}
}
