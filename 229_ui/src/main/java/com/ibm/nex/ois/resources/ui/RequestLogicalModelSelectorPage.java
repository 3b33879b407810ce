package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.datatools.models.u.wizards.LogicalModelSelectorPage;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The model selector page of the request wizards; after a logical model has been converted the
 * wizard selects the converted file here.
 */
public class RequestLogicalModelSelectorPage extends LogicalModelSelectorPage {

	/**
	 * The request wizard's context, which the wizard also hands to this page as its providers.
	 */
	private NewRequestWizardContext requestContext;

	public RequestLogicalModelSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Reads the project's models again, so a newly converted file is listed, and selects the
	 * file; the selection reaches the selection change listener as a user's choice would.
	 */
	public void setSelection(IFile file) {
		// Must run before setSelectedItem, so the newly converted file is in the reloaded list
		// when it is selected.
		onVisible();
		setSelectedItem(file);
	}

	public void setContext(NewRequestWizardContext requestContext) {
		this.requestContext = requestContext;
	}
}
