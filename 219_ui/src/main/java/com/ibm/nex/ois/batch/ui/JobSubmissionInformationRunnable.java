package com.ibm.nex.ois.batch.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The <code>JobSubmissionInformationRunnable</code> class is an implementation
 * of the <code>Runnable</code> interface that informs the user that a batch
 * job was submitted.
 */
public class JobSubmissionInformationRunnable implements Runnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Shell shell;
	private String jobId;

	/**
	 * Creates a new instance of the
	 * <code>JobSubmissionInformationRunnable</code> class.
	 * 
	 * @param shell The shell of the parent.
	 * @param jobId The batch job identifier.
	 */
	public JobSubmissionInformationRunnable(Shell shell, String jobId) {
		this.shell = shell;
		this.jobId = jobId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Opens a modal dialog, so run blocks until the user dismisses it and must be called on
		// the UI thread.
		MessageDialog.openInformation(this.shell,
				Messages.JobSubmissionInformationRunnable_JobSubmittedTitle,
				MessageFormat.format(
						Messages.JobSubmissionInformationRunnable_JobSubmittedMessage,
						new Object[] { this.jobId }));
	}

}
