/*
 * Eclipse popup action that sends the contents of a selected workspace file as a job to a batch
 * host the user picks. The workbench calls setActivePart and selectionChanged to store the part
 * and selection, and run depends on both: it opens the host selector on the part's shell, then
 * runs an inner runnable in a modal progress dialog. The runnable connects the host's client,
 * asking for credentials and offering retries when needed, then submits the file and shows the
 * returned job id. CoreExceptions raised during submission come back wrapped and are written to
 * the plug-in log.
 */
package com.ibm.nex.ois.batch.ui.popup.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.batch.BatchClient;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.InvalidCredentialsException;
import com.ibm.nex.ois.batch.ui.BatchHostSelectorDialog;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.JobSubmissionInformationRunnable;
import com.ibm.nex.ois.batch.ui.UserCredentialsRunnable;
import com.ibm.nex.ois.batch.ui.util.Messages;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Submits the selected file as a job to a batch host.
 * 
 */
public class SubmitJobActionDelegate implements IObjectActionDelegate {

	// -------------------------------------
	// Member variables
	// -------------------------------------

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Supplies the shell for every dialog; run needs it to be set by setActivePart first.
	 */
	private IWorkbenchPart targetPart;
	/**
	 * Null when the last selection was not structured; run reads its first element without a null
	 * check.
	 */
	private IStructuredSelection selection;

	// -------------------------------------
	// Interface methods: IObjectActionDelegate
	// -------------------------------------

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
	 * org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// Assumes the first selected element is an IFile; any other element type fails this cast.
		final IFile file = (IFile) selection.getFirstElement();

		final BatchHostSelectorDialog hostSelectorDialog = new BatchHostSelectorDialog(targetPart
				.getSite().getShell());
		hostSelectorDialog.setHosts(BatchUIPlugin.getDefault().getHostManager().getHosts());
		int returnCode = hostSelectorDialog.open();
		// Closing the host selector without OK ends the action before any connection is made.
		if (returnCode != Window.OK) {
			return;
		}

		final String hostName = hostSelectorDialog.getHostName();

		BatchJobSubmissionRunnable runnable = new BatchJobSubmissionRunnable(file, hostName);

		ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(targetPart.getSite()
				.getShell());

		try {
			// The first false runs the runnable in the calling UI thread, so its syncExec calls
			// run directly. The second false makes the dialog non-cancelable.
			progressMonitorDialog.run(false, false, runnable);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			// Only CoreException causes are logged; the runnable wraps both of its submission
			// failure paths in one.
			if (cause instanceof CoreException) {
				BatchUIPlugin.getDefault().getLog().log(((CoreException) cause).getStatus());
			}
		} catch (InterruptedException e) {
			// Ignored.
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		} else {
			this.selection = null;
		}
	}

	private class BatchJobSubmissionRunnable implements IRunnableWithProgress {

		// -------------------------------------
		// Member variables
		// -------------------------------------

		private IFile file;
		private String hostName;

		// -------------------------------------
		// Constructors
		// -------------------------------------

		public BatchJobSubmissionRunnable(IFile file, String hostName) {
			this.file = file;
			this.hostName = hostName;
		}

		// -------------------------------------
		// Interface methods: IRunnableWithProgress
		// -------------------------------------

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// The stored host entry supplies the initial user name and password for connecting.
			BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager()
					.getHost(hostName);
			
			BatchClient client = BatchPlugin.getDefault().getClientManager().getClient(hostName);

			// Total work is 2 when a connect step is needed and 1 otherwise. For example, a
			// disconnected client reports worked(1) after connect and worked(1) after submit,
			// reaching 2.
			monitor.beginTask(
					MessageFormat.format(
							Messages.SubmitJobActionDelegate_SubmitJobTask,
							new Object[] { file.getName() }), 
					client.isConnected() ? 1 : 2);
			
			Shell shell = targetPart.getSite().getShell();
			
			String userName = host.getUserName();
			String password = host.getPassword();

			// Repeats until the client connects; every path that gives up returns before
			// submission.
			while (!client.isConnected()) {
				// The user is only prompted when either credential is missing, so stored complete
				// credentials are tried first without a dialog.
				if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
					UserCredentialsRunnable userCredentialsRunnable = new UserCredentialsRunnable(
							shell, userName, password);
					shell.getDisplay().syncExec(userCredentialsRunnable);
					userName = userCredentialsRunnable.getUserName();
					password = userCredentialsRunnable.getPassword();
					// A null value from the prompt ends the run without connecting or submitting.
					if (userName == null || password == null) {
						return;
					}
				}
				
				monitor.subTask(MessageFormat.format(
						Messages.SubmitJobActionDelegate_ConnectSubTask, new Object[] { hostName }));
				try {
					client.connect(userName, password);
					monitor.worked(1);
				} catch (InvalidCredentialsException e) {
					boolean retry = MessageDialog.openQuestion(shell, 
							Messages.SubmitJobActionDelegate_InvalidCredentialsTitle, 
							Messages.SubmitJobActionDelegate_InvalidCredentialsMessage);
					
					if (!retry) {
						return;
					}
					
					// Clearing only the password makes the next pass prompt again while keeping
					// the user name already entered.
					password = null;
				} catch (IOException e) {
					boolean retry = MessageDialog.openQuestion(shell, 
							Messages.SubmitJobActionDelegate_ConnectIOErrorTitle, 
							Messages.SubmitJobActionDelegate_ConnectIOErrorMessage);
					
					// On an I/O failure the same credentials are kept, so a retry reconnects with
					// them and no prompt appears.
					if (!retry) {
						return;
					}
				}
			}
			
			try {
				monitor.subTask(Messages.SubmitJobActionDelegate_SubmitJobSubTask);
				// The returned job id is shown to the user through a UI-thread runnable.
				String jobId = client.submit(file.getContents());
				monitor.worked(1);
				
				JobSubmissionInformationRunnable jobSubmissionRunnable = new JobSubmissionInformationRunnable(
						shell, jobId);
				shell.getDisplay().syncExec(jobSubmissionRunnable);
			} catch (CoreException e) {
				// A CoreException from reading the file goes back to run, which logs its status.
				throw new InvocationTargetException(e);
			} catch (IOException e) {
				// The user sees the error here, and it is then wrapped in an error status with
				// code 2 so that run logs it as well.
				MessageDialog.openError(shell, 
						Messages.SubmitJobActionDelegate_SubmitIOErrorTitle,
						Messages.SubmitJobActionDelegate_SubmitIOErrorMessage);
				throw new InvocationTargetException(
						new CoreException(
								new Status(
										IStatus.ERROR,
										"com.ibm.nex.ois.batch.ui", //$NON-NLS-1$
										2,
										"I/O error during job submission", e))); //$NON-NLS-1$
			} finally {
				// Runs whether submission succeeds or fails; the early returns in the connect loop
				// come before this try and skip it.
				monitor.done();
			}
		}

	}
}
