/*
 * Contract for wizard pages that share a request-processing context and take part in
 * ProcessRequestWizard's Finish. preProcess runs before the request, where a CoreException stops
 * it, and postProcess runs after it with the outcome.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;

public interface RequestProcessingWizardPage extends IWizardPage {

	public RequestProcessingContext getRequestProcessingContext();
	public void setRequestProcessingContext(RequestProcessingContext context);
	
	public void preProcess(IProgressMonitor monitor) throws CoreException;

	public void postProcess(IProgressMonitor monitor, boolean success);
	
}
