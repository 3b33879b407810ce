package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.AbstractRequestProcessingUIHandler;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * Runs a distributed request through the command processor: in the wizard's container when the
 * handler uses the foreground, else as a background job.
 */
public class Pr0cmndRequestExecutionUIHandler extends AbstractRequestProcessingUIHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IRunnableWithProgress createRunnable(IWizardContainer wizardContainer,
			final RequestProcessingContext context) throws CoreException {
		if (isUseForeground()) {
			return new Pr0cmndRunnable(context, null, null);
		}
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				Pr0cmndJob job = new Pr0cmndJob(context.getName(), context);
				job.setUser(true);
				job.schedule();
			}
		};
	}
}
