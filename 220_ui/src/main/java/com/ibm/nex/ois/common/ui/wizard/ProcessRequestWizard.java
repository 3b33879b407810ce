/*
 * Base wizard whose Finish runs a three-stage request pipeline. First, each page implementing
 * RequestProcessingWizardPage pre-processes in a forked container run. Then the handler processes
 * the shared context. Then each such page post-processes, told whether the earlier stages
 * succeeded. Context and handler come only through their setters and are used at Finish. A
 * pre-process CoreException skips the handler, and a handler CoreException is logged and shown as
 * an error dialog worded by the context's usage.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.RequestProcessingUIHandler;
import com.ibm.nex.ois.common.ui.util.Messages;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;

public abstract class ProcessRequestWizard extends AbstractWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Calls preProcess on each request-processing page in page order, counting one unit per page
	 * whether or not it takes part. A CoreException ends the loop and is wrapped so performFinish
	 * can log the page's own status. Any other throwable from a page is swallowed and the loop
	 * goes on.
	 */
	private class PreProcessRunnable implements IRunnableWithProgress {

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			IWizardPage[] pages = getPages();
			monitor.beginTask(Messages.ProcessRequestWizard_PreProcessJob, pages.length);
			for (IWizardPage page : pages) {
				if (page instanceof RequestProcessingWizardPage) {
					try {
						((RequestProcessingWizardPage) page).preProcess(monitor);
					} catch (CoreException e) {
						throw new InvocationTargetException(e);
					} catch (Throwable t) {
						// Ignore
					}
				}
				monitor.worked(1);
			}
			monitor.done();
		}
		
	}

	/**
	 * Same walk for postProcess, passing whether pre-processing and the handler both succeeded.
	 * Every throwable from a page is swallowed, so one page failing does not keep later pages from
	 * running.
	 */
	private class PostProcessRunnable implements IRunnableWithProgress {

		private boolean success;
		
		public PostProcessRunnable(boolean success) {
			super();
			this.success = success;
		}

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			IWizardPage[] pages = getPages();
			monitor.beginTask(Messages.ProcessRequestWizard_PostProcessJob, pages.length);
			for (IWizardPage page : pages) {
				if (page instanceof RequestProcessingWizardPage) {
					try {
						((RequestProcessingWizardPage) page).postProcess(monitor, success);
					} catch (Throwable t) {
						// Ignore
					}
				}
				monitor.worked(1);
			}
			monitor.done();
		}
		
	}

	private RequestProcessingContext context;

	private RequestProcessingUIHandler handler;

	public ProcessRequestWizard() {
		super();
		// Makes the container show a progress monitor for the pre- and post-process runs started
		// in performFinish.
		setNeedsProgressMonitor(true);
	}

	/**
	 * @return the context
	 */
	public RequestProcessingContext getContext() {
		return context;
	}
	
	/**
	 * @param context the context to set
	 */
	public void setContext(RequestProcessingContext context) {
		this.context = context;
	}

	/**
	 * @return the handler
	 */
	public RequestProcessingUIHandler getHandler() {
		return handler;
	}

	/**
	 * @param handler the handler to set
	 */
	public void setHandler(RequestProcessingUIHandler handler) {
		this.handler = handler;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Starts true and drops to false on a pre-process failure or a handler CoreException. It
		// decides whether the handler runs and is passed to each page's postProcess.
		boolean success = true;

		try {
			// Forked (true) and not cancelable (false). An InterruptedException is ignored and
			// leaves success true, so the handler still runs.
			getContainer().run(true, false, new PreProcessRunnable());
		} catch (InvocationTargetException e) {
			success = false;
			Throwable cause = e.getCause();
			if (cause instanceof CoreException) {
				// A CoreException cause is logged with its own status. Any other cause gets a
				// generic error status carrying the exception message.
				CommonUIPlugin.getDefault().getLog().log(((CoreException) cause).getStatus());
			} else {
				CommonUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
						"com.ibm.nex.ois.common.ui",
						"Error during pre-processing [" + e.getMessage() + "]"));
			}
		} catch (InterruptedException e) {
			// Ignore
		}
		
		if (success) {
			try {
				// Reached only when no page threw a CoreException during pre-processing. The
				// handler is given the container so it can report its own progress.
				handler.processRequest(getContainer(), context);
			} catch (CoreException e) {
				success = false;
				IStatus status = e.getStatus();
				CommonUIPlugin.getDefault().getLog().log(status);
				
				// The status code picks a localized reason. For example, code 2 gives the IO
				// reason and code 7 the credentials reason. Any code not listed, such as 0, 1 or
				// 8, gives the unknown reason.
				int errorCode = status.getCode();

				String reason;
				switch (errorCode) {
				case 3:
					reason = Messages.ProcessRequestWizard_ReasonEncoding;
					break;
				case 2:
					reason = Messages.ProcessRequestWizard_ReasonIO;
					break;
				case 5:
					reason = Messages.ProcessRequestWizard_ReasonLaunch;
					break;
				case 4:
					reason = Messages.ProcessRequestWizard_ReasonLaunchConfiguration;
					break;
				case 6:
					reason = Messages.ProcessRequestWizard_ReasonREST;
					break;
				case 7:
					reason = Messages.ProcessRequestWizard_ReasonCredentials;
					break;
				default:
					reason = Messages.ProcessRequestWizard_ReasonUnknown;
					break;
				}
				
				String title;
				String message;
				// Any usage other than EXECUTE is reported as a publish failure.
				if (context.getUsage() == Usage.EXECUTE) {
					title = Messages.ProcessRequestWizard_ExecuteFailedTitle;
					message = MessageFormat.format(Messages.ProcessRequestWizard_ExecuteFailedMessage,
							new Object[] {reason});
				} else {
					title = Messages.ProcessRequestWizard_PublishFailedTitle;
					message = MessageFormat.format(Messages.ProcessRequestWizard_PublishFailedMessage,
							new Object[] {reason});
				}
				
				MessageDialog.openError(getShell(), title, message);
			}
		}
		
		try {
			// Not forked, so postProcess runs on the UI thread. It runs even after a failure, and
			// anything escaping it is only logged.
			getContainer().run(false, false, new PostProcessRunnable(success));
		} catch (InvocationTargetException e) {
			CommonUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
					"com.ibm.nex.ois.common.ui",
					"Error during post-processing [" + e.getMessage() + "]"));
		} catch (InterruptedException e) {
			// Ignore
		}
		
		// Returning true closes the wizard even after a failure; errors reach the user only
		// through the log and the error dialog.
		return true;
	}

}
