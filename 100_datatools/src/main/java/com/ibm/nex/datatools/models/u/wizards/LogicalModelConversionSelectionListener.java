/*
 * Reacts to each selection change by clearing its previous result and then reading the root
 * package of the first selected element when it is a file. A file and package are kept only when a
 * non-null package is read. The package's data access flag then decides whether the pages passed
 * to setSkippableLogicalModelConversionPages are skipped. Other pages read the file, package and
 * flag through the getters after the event. The selector page is marked complete only when a
 * package was read.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Listens to a logical model selector page: loads the selected model file and shows the
 * conversion pages (data source, schema match) only for a model that is not yet a data access
 * (Optim) model.
 */
public class LogicalModelConversionSelectionListener implements ISelectionChangedListener {

	private LogicalModelSelectorPage modelSelectorPage;
	private List<AbstractWizardPage> skippableLogicalModelConversionPages;
	private IFile selectedModelFile;
	private Package selectedRootPackage;
	private boolean optimModel;

	public LogicalModelConversionSelectionListener(LogicalModelSelectorPage modelSelectorPage) {
		this.modelSelectorPage = modelSelectorPage;
	}

	/**
	 * A file that cannot be loaded leaves the page incomplete with the reason as its error.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Reset first, so that a failed or non-file selection leaves no earlier model's file,
		// package or flag for the getters.
		selectedModelFile = null;
		selectedRootPackage = null;
		optimModel = false;
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		if (!(selected instanceof IFile)) {
			// Only completeness changes on this path; any error message set by an earlier failed
			// load stays as it was.
			modelSelectorPage.setPageComplete(false);
			return;
		}
		try {
			selectedRootPackage = ModelUIHelper.getRootPackage((IFile) selected);
		} catch (CoreException e) {
			modelSelectorPage.setErrorMessage(e.getMessage());
			modelSelectorPage.setPageComplete(false);
			return;
		}
		if (selectedRootPackage == null) {
			modelSelectorPage.setPageComplete(false);
			return;
		}
		selectedModelFile = (IFile) selected;
		optimModel = ServiceModelHelper.isDataAccessModel(selectedRootPackage);
		// Example: a model that already is a data access model gives skip true and hides the
		// conversion pages; any other model shows them. Failed selections leave the pages' skip
		// state unchanged.
		setSkipLDMConversion(optimModel);
		modelSelectorPage.setErrorMessage(null);
		modelSelectorPage.setPageComplete(true);
	}

	public void setSkipLDMConversion(boolean skip) {
		// With no pages set, this call skips and shows nothing.
		if (skippableLogicalModelConversionPages != null) {
			for (AbstractWizardPage page : skippableLogicalModelConversionPages) {
				page.setSkip(skip);
			}
		}
	}

	public LogicalModelSelectorPage getModelSelectorPage() {
		return modelSelectorPage;
	}

	public void setSkippableLogicalModelConversionPages(List<AbstractWizardPage> pages) {
		this.skippableLogicalModelConversionPages = pages;
	}

	public IFile getSelectedModelFile() {
		return selectedModelFile;
	}

	public Package getSelectedRootPackage() {
		return selectedRootPackage;
	}

	public boolean isOptimModel() {
		return optimModel;
	}
}
