/*
 * Declares what a reconcile wizard exposes for progress reporting: its datasource-package map,
 * wizard container, progress page and ReconcileProgress, each with a getter and setter, plus a
 * refresh call.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;

import org.eclipse.jface.wizard.IWizardContainer;

public interface LDMReconcilerWithProgress {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	DatasourcePackageMap<?> getDatasourcePackageMap();

	void setDatasourcePackageMap(DatasourcePackageMap<?> datasourcePackageMap);

	IWizardContainer getContainer();

	void setContainer(IWizardContainer container);
	
	ReconcileProgressPage getProgressPage();

	void setProgressPage(ReconcileProgressPage progressPage);
	
	ReconcileProgress getReconcileProgress() ;
	
	void setReconcileProgress(ReconcileProgress reconcileProgress);
	
	/**
	 * Implementations decide how the shown progress is updated.
	 */
	void refreshProgress();
}
