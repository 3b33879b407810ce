package com.ibm.nex.ois.common.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * The base class for implementations that handle processing of request
 * processing contexts in the UI.
 * 
 */
public abstract class AbstractRequestProcessingUIHandler implements
		RequestProcessingUIHandler {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private boolean useForeground = true;

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.common.ui.RequestProcessingUIHandler#isUseForeground()
	 */
	@Override
	public boolean isUseForeground() {
		return useForeground;
	}

	/**
	 * Sets whether the handler should perform processing in a foreground
	 * thread.
	 * 
	 * @param useForeground
	 *            flag indicating whether to use a foreground thread for the
	 *            processing
	 */
	@Override
    public void setUseForeground(boolean useForeground) {
		this.useForeground = useForeground;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.common.ui.RequestProcessingUIHandler#processRequest(org.eclipse.jface.wizard.IWizardContainer, com.ibm.nex.ois.common.RequestProcessingContext)
	 */
	@Override
	public void processRequest(IWizardContainer wizardContainer,
			RequestProcessingContext context) throws CoreException {
		IRunnableWithProgress runnable = createRunnable(wizardContainer,
				context);
		try {
			// Always forks and is cancelable, whatever isUseForeground returns; the flag only
			// reaches the runnable through createRunnable.
			wizardContainer.run(true, true, runnable);
		} catch (Exception e) {
			// Any failure, including InterruptedException from a cancel, surfaces to the caller as
			// a CoreException.
			throw getCoreException(e);
		}
	}

	protected abstract IRunnableWithProgress createRunnable(
			IWizardContainer wizardContainer,
			RequestProcessingContext context) throws CoreException;

	/**
	 * Gets a core exception that encloses a specified exception.
	 * 
	 * @param t
	 *            an exception discovered during processing
	 * 
	 * @return a core exception that encloses a specified exception
	 */
	private CoreException getCoreException(Throwable t) {
		// Unwraps one InvocationTargetException level so a CoreException thrown inside the
		// runnable is rethrown as-is rather than wrapped again.
		if (t instanceof CoreException) {
			return (CoreException) t;
		}
		Throwable cause;
		if (t instanceof InvocationTargetException) {
			cause = ((InvocationTargetException) t).getCause();
		} else {
			cause = t;
		}
		if (cause instanceof CoreException) {
			return (CoreException) cause;
		}
		String message = cause.getMessage();
		// A null message gets a fixed text so the status still has a message.
		if (message == null) {
			message = "Unknown error"; //$NON-NLS-1$
		}
		return new CoreException(new Status(IStatus.ERROR,
				CommonUIPlugin.PLUGIN_ID, 1, message, cause));
	}
}
