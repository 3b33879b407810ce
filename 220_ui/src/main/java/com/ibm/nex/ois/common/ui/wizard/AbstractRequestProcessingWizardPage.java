package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.RequestProcessingUIHandler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;

/**
 * Base class for request processing wizard pages.
 * 
 *
 */
public abstract class AbstractRequestProcessingWizardPage extends AbstractWizardPage implements
		RequestProcessingWizardPage {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * This is null until setRequestProcessingContext is called. Subclasses such as
	 * ConfirmationPage use it without a null check.
	 */
	private RequestProcessingContext context;

	/**
	 * Constructor
	 * 
	 * @param pageName the name of the page
	 * @param title the title of the page 
	 * @param titleImage the image to display on the page
	 */
	public AbstractRequestProcessingWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Constructor
	 * 
	 * @param pageName the name of the page
	 */
	public AbstractRequestProcessingWizardPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public RequestProcessingContext getRequestProcessingContext() {
		return this.context;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRequestProcessingContext(RequestProcessingContext context) {
		// null is accepted as it is, with no check.
		this.context = context;
	}

	/**
	 * {@inheritDoc}
	 */
	public void preProcess(IProgressMonitor monitor) throws CoreException {
	}

	/**
	 * {@inheritDoc}
	 */
	public void postProcess(IProgressMonitor monitor, boolean success) {
	}
	
	/**
	 * Returns the request processing handler, or null if the wizard is not
	 * a {@link ProcessRequestWizard}.
	 * 
	 * @return {@link RequestProcessingUIHandler} or null.
	 */
	protected RequestProcessingUIHandler getHandler() {
		// This also returns null before the page is added to a wizard, since instanceof is false
		// for null. Callers that dereference the result need a ProcessRequestWizard host.
		IWizard wizard = this.getWizard();
		if (!(wizard instanceof ProcessRequestWizard)) {
			return null;
		}
		return ((ProcessRequestWizard)wizard).getHandler();
	}
}
