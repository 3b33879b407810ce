/*
 * Base for reconcile runs that report progress. It keeps the wizard container, the datasource
 * package map, a progress record and an optional progress page, and exposes each of them through a
 * getter and setter. The run method from IRunnableWithProgress is not implemented here and is left
 * to subclasses. The two notification methods forward to the page only when one is set, so a
 * reconciler built with a null page runs without any UI feedback.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;

import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * Abstract Logical datamodel reconcile wizard implementation and creator.
 */
public abstract class AbstractLDMReconcilerWithProgress implements
		IRunnableWithProgress, LDMReconcilerWithProgress {

	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	// UI Items
	private IWizardContainer container;
	private DatasourcePackageMap<?> datasourcePackageMap;
	/**
	 * Created eagerly, so getReconcileProgress returns a non-null record unless a caller replaces
	 * it through setReconcileProgress.
	 */
	private ReconcileProgress reconcileProgress = new ReconcileProgress();
	private ReconcileProgressPage progressPage;

	/**
	 * New AbstractLDMReconcilerWithProgress constructor
	 * 
	 * @param container
	 *            The IWizardContainer containing this Job
	 * @param datasourcePackageMap
	 *            Datasource Package map to manipulate
	 * @param progressPage
	 *            UI to provide feedback to the user
	 * 
	 */
	public AbstractLDMReconcilerWithProgress(IWizardContainer container,
			DatasourcePackageMap<?> datasourcePackageMap,
			ReconcileProgressPage progressPage) {
		
		this.container = container;
		this.datasourcePackageMap = datasourcePackageMap;
		this.progressPage = progressPage;
	}

	@Override
	public void refreshProgress() {

		// A null page is allowed; the refresh is then skipped without error.
		if (this.progressPage == null)
			return;

		progressPage.refreshPage();

	} /* refreshProgress() */

	public void threadComplete() {

		// Same null guard as refreshProgress, so completion is not reported when no page is
		// attached.
		if (this.progressPage == null)
			return;

		progressPage.threadComplete();
		
	} /* threadComplete() */

	@Override
	public DatasourcePackageMap<?> getDatasourcePackageMap() {
		return this.datasourcePackageMap;
	}

	@Override
	public void setDatasourcePackageMap(DatasourcePackageMap<?> packageMap) {
		this.datasourcePackageMap = packageMap;		
	}

	@Override
	public IWizardContainer getContainer() {
		return this.container;
	}

	@Override
	public void setContainer(IWizardContainer container) {
		this.container = container;		
	}

	@Override
	public ReconcileProgressPage getProgressPage() {
		return this.progressPage;
	}

	@Override
	public void setProgressPage(ReconcileProgressPage progressPage) {
		this.progressPage = progressPage;
	}

	@Override
	public ReconcileProgress getReconcileProgress() {
		return this.reconcileProgress;
	}

	@Override
	public void setReconcileProgress(ReconcileProgress reconcileProgress) {
		this.reconcileProgress = reconcileProgress;
	}
}
