package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanSelectorPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The data access plan page of the request wizards: an existing plan of the selected model, or a
 * new one made on the pages that follow.
 */
public class RequestDataAccessPlanSelectionPage extends DataAccessPlanSelectorPage {

	/**
	 * The request wizard's context, which the wizard also hands to this page as its providers.
	 */
	private NewRequestWizardContext requestContext;

	/**
	 * The plan selection itself is done by DataAccessPlanSelectorPage; this subclass only holds
	 * the request context.
	 */
	public RequestDataAccessPlanSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void setContext(NewRequestWizardContext requestContext) {
		this.requestContext = requestContext;
	}
}
