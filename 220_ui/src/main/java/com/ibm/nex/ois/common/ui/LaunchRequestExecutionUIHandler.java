/*
 * Plugs launch execution into the inherited processRequest flow: the base handler calls
 * createRunnable and runs the result in the wizard container. This override returns a runnable
 * that launches the request in a debug launch.
 */
package com.ibm.nex.ois.common.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * A specialized {@link RequestProcessingUIHandler} implementation for launching the
 * execution of a request.
 * 
 */
public class LaunchRequestExecutionUIHandler extends
		AbstractRequestProcessingUIHandler {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.ois.common.ui.AbstractRequestProcessingUIHandler#createRunnable(org.eclipse.jface.wizard.IWizardContainer, com.ibm.nex.ois.common.RequestProcessingContext)
	 */
	@Override
	protected IRunnableWithProgress createRunnable(
			IWizardContainer wizardContainer, RequestProcessingContext context)
			throws CoreException {
		// The foreground flag is read once here, so calling setUseForeground later does not change
		// a runnable already created.
		return new LaunchRequestExecutionRunnable(wizardContainer, context, isUseForeground());
	}

}
