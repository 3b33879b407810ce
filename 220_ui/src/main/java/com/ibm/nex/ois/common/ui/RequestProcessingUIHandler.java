package com.ibm.nex.ois.common.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * The interface for implementations that handle processing of request
 * processing contexts in the UI.
 * 
 */
public interface RequestProcessingUIHandler {

	/**
	 * Indicates whether processing should be on the foreground thread or a
	 * background thread.
	 * 
	 * @return <code>true</code> if the processing should be on the foreground
	 *         thread or <code>false</code> if it should be on the background
	 *         thread
	 */
	boolean isUseForeground();

	/**
	 * Sets whether the handler should perform processing in a foreground
	 * thread.
	 * 
	 * @param useForeground
	 *            flag indicating whether to use a foreground thread for the
	 *            processing
	 */
	void setUseForeground(boolean useForeground);

	/**
	 * Processes the context.
	 * 
	 * @param wizardContainer
	 *            a wizard container for displaying the user interface for the 
	 *            processing
	 * @param context
	 *            the request execution context
	 * @throws CoreException
	 *             if any error occurs during processing
	 */
	void processRequest(IWizardContainer wizardContainer,
			RequestProcessingContext context) throws CoreException;

}
