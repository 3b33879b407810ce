/*
 * Supplies the batch request runnable to the request-processing UI, passing on this handler's
 * foreground setting.
 */
package com.ibm.nex.ois.jcl.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.AbstractRequestProcessingUIHandler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

public class BatchRequestExecutionUIHandler extends
		AbstractRequestProcessingUIHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * {@inheritDoc}
	 */
	protected IRunnableWithProgress createRunnable(
			IWizardContainer wizardContainer, RequestProcessingContext context)
			throws CoreException {

		// A new runnable is built for each call.
		return new BatchRequestExecutionRunnable(wizardContainer, context,
				isUseForeground());
	}
}
