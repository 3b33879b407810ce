/*
 * Page provider for relational reconcile with no behavior of its own: the close and finish
 * callbacks and the page flag return false, the context and page list return null, and both
 * setters ignore their argument.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class RelationalReconcileProvider implements LDMWizardPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public boolean OnWizardClose() throws CoreException {
		return false;
	}

	@Override
	public boolean OnWizardFinish() throws CoreException {
		return false;
	}

	@Override
	public BaseLDMWizardContext getWizardContext() {
		return null;
	}

	@Override
	public List<LDMWizardPage> getWizardPages() {
		return null;
	}

	@Override
	public boolean isHasPages() {
		return false;
	}

	@Override
	public void setHasPages(boolean hasPages) {

	}

	@Override
	public void setWizardContext(BaseLDMWizardContext wizardContext) {

	}

}
