package com.ibm.nex.ois.common.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * The base class for a specialized {@link IRunnableWithProgress} instance for
 * processing a request.
 * 
 */
public abstract class AbstractRequestProcessingRunnable implements
		IRunnableWithProgress {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private IWizardContainer wizardContainer;

	private RequestProcessingContext context;

	private boolean useForeground;

	/**
	 * The three values are stored as given and only exposed through getters; subclasses read them
	 * during run, which may execute on a non-UI thread.
	 */
	public AbstractRequestProcessingRunnable(IWizardContainer wizardContainer,
			RequestProcessingContext context, boolean useForeground) {
		super();
		this.wizardContainer = wizardContainer;
		this.context = context;
		this.useForeground = useForeground;
	}

	/**
	 * Gets a wizard container to direct UI output.
	 * 
	 * @return a wizard container to direct UI output
	 */
	public IWizardContainer getWizardContainer() {
		return wizardContainer;
	}

	/**
	 * Gets the processing context describing the request.
	 * 
	 * @return the processing context describing the request
	 */
	public RequestProcessingContext getContext() {
		return context;
	}

	/**
	 * Indicates whether to use foreground thread user interaction.
	 * 
	 * @return <code>true</code> if foreground thread user interaction is to be
	 *         used
	 */
	public boolean isUseForeground() {
		return useForeground;
	}

	/**
	 * Redeclared abstract so each concrete runnable must supply the work;
	 * InvocationTargetException carries failures back to the wizard container.
	 */
	@Override
	public abstract void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException;

}
