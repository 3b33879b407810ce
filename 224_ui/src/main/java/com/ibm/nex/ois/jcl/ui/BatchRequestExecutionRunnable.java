/*
 * Runs a z/OS batch request from a wizard. When a request dataset name is present, it first
 * uploads the job data to that dataset over FTP with the character-set translation set by site
 * commands. It then connects the batch client if needed, submits the request and shows the
 * returned job id on the UI thread. Credentials come from the host manager and are prompted for
 * when missing; cancelling the prompt ends the run without submitting. Failures reach the caller
 * as an InvocationTargetException, with status code 7 for credential problems and 2 for I/O.
 */
package com.ibm.nex.ois.jcl.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.batch.BatchClient;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.InvalidCredentialsException;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.JobSubmissionInformationRunnable;
import com.ibm.nex.ois.batch.ui.UserCredentialsRunnable;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.AbstractRequestProcessingRunnable;
import com.ibm.nex.ois.jcl.ui.util.Messages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.IWizardContainer;

public class BatchRequestExecutionRunnable extends
		AbstractRequestProcessingRunnable {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @param wizardContainer
	 * @param context
	 * @param useForeground
	 */
	public BatchRequestExecutionRunnable(IWizardContainer wizardContainer,
			RequestProcessingContext context, boolean useForeground) {
		super(wizardContainer, context, useForeground);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		RequestProcessingContext context = getContext();
		String hostName = context.getHostName();
		String request = context.getRequest();
		String requestDatasetName = (String) context
				.getAttribute("requestDatasetName");
		BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager()
				.getHost(hostName);
		String userName = host.getUserName();
		String password = host.getPassword();
		BatchClient batchClient = BatchPlugin.getDefault().getClientManager()
				.getClient(hostName);

		// Total work: 2 for the FTP connect and upload when a request dataset is named, plus 1 for
		// submit, plus 1 more for connecting when not yet connected. For example, a dataset with a
		// disconnected client gives 4.
		monitor.beginTask(
				Messages.BatchRequestExecutionRunnable_ExecuteRequestTask,
				((requestDatasetName != null) ? 2 : 0)
						+ ((batchClient.isConnected()) ? 1 : 2));
		IWizardContainer wizardContainer = getWizardContainer();

		try {
			if (requestDatasetName != null) {
				String characterSetName = (String) context
						.getAttribute("characterSetName");
				String jobData = (String) context
						.getAttribute("jobData");
				FTPClient ftpClient = new FTPClient();

				// An empty user name or password counts as missing. The prompt runs on the display
				// thread through syncExec, which blocks this worker until the dialog closes.
				if (userName == null || userName.isEmpty() || password == null
						|| password.isEmpty()) {
					UserCredentialsRunnable runnable = new UserCredentialsRunnable(
							wizardContainer.getShell(), userName, password);

					wizardContainer.getShell().getDisplay().syncExec(runnable);
					userName = runnable.getUserName();
					password = runnable.getPassword();

					// A null result means the dialog was cancelled, so nothing is uploaded or
					// submitted and the monitor is left without done.
					if (userName == null || password == null) {
						return;
					}
				}

				monitor.subTask(MessageFormat.format(
						Messages.BatchRequestExecutionRunnable_ConnectSubTask,
						new Object[] { hostName }));
				// Each FTP step is followed by checkReply, so a negative reply stops the run
				// before the next command.
				ftpClient.connect(hostName);
				checkReply(ftpClient);
				ftpClient.login(userName, password);
				checkReply(ftpClient);
				monitor.worked(1);
				monitor.subTask(MessageFormat.format(
						Messages.BatchRequestExecutionRunnable_FtpSubTask,
						new Object[] { requestDatasetName }));

				// Site commands set translation between the host code page and UTF-8. A character
				// set that is neither SBCS nor MBCS sends no site command.
				if (BatchPlugin.getDefault().isSBCS(characterSetName)) {
					// hard code encoding=sbcs sbd=(codepage,utf-8)
					ftpClient.sendCommand("site", "encoding=sbcs");
					checkReply(ftpClient);
					ftpClient.sendCommand("site", String
							.format("sbd=(%s,utf-8)", characterSetName));
					checkReply(ftpClient);
				} else if (BatchPlugin.getDefault().isMBCS(characterSetName)) {
					// hard code encoding=mbcs mb=(codepage,utf-8)
					ftpClient.sendCommand("site", "encoding=mbcs");
					checkReply(ftpClient);
					ftpClient.sendCommand("site", String.format("mb=(%s,utf-8)",
							characterSetName));
					checkReply(ftpClient);
				}

				// Job data is encoded as UTF-8, matching the utf-8 side of the translation set
				// above.
				ByteArrayInputStream inputStream = new ByteArrayInputStream(
						jobData.getBytes("UTF-8"));
				// The single quotes pass the dataset name to the z/OS FTP server as a fully
				// qualified name.
				ftpClient.storeFile("'" + requestDatasetName + "'", inputStream);
				checkReply(ftpClient);
				inputStream.close();
				ftpClient.logout();
				ftpClient.disconnect();
				monitor.worked(1);
			}

			// Credentials prompted for during the FTP step are reused here, so the user is asked
			// at most once when both steps need them.
			if (!batchClient.isConnected()) {
				if (userName == null || userName.isEmpty() || password == null
						|| password.isEmpty()) {
					UserCredentialsRunnable runnable = new UserCredentialsRunnable(
							wizardContainer.getShell(), userName, password);

					wizardContainer.getShell().getDisplay().syncExec(runnable);
					userName = runnable.getUserName();
					password = runnable.getPassword();

					if (userName == null || password == null) {
						return;
					}
				}
				monitor.subTask(MessageFormat.format(
						Messages.BatchRequestExecutionRunnable_ConnectSubTask,
						new Object[] { hostName }));
				batchClient.connect(userName, password);
				monitor.worked(1);
			}

			monitor.subTask(Messages.BatchRequestExecutionRunnable_SubmitSubTask);
			// The request text from the context is submitted, not the uploaded job data.
			String jobId = batchClient.submit(request);
			monitor.worked(1);
			JobSubmissionInformationRunnable runnable = new JobSubmissionInformationRunnable(
					wizardContainer.getShell(), jobId);
			wizardContainer.getShell().getDisplay().syncExec(runnable);
			monitor.done();
		} catch (InvalidCredentialsException e) {
			// Code 7 matches the code checkReply uses for FTP reply 530.
			throw new InvocationTargetException(new CoreException(new Status(
					IStatus.ERROR,
					"com.ibm.nex.ois.jcl.ui",
					7,
					"Invalid credentials",
					e)));
		} catch (IOException e) {
			throw new InvocationTargetException(new CoreException(new Status(
					IStatus.ERROR, "com.ibm.nex.ois.jcl.ui",
					2,
					"I/O error", e)));
		} catch (Exception e) {
			// Other failures, including the CoreException thrown by checkReply, are wrapped
			// unchanged.
			throw new InvocationTargetException(e);
		}
	}

	/**
	 * Throws a CoreException if the last FTP reply was not a positive completion.
	 * 
	 * @param ftpClient
	 * @throws CoreException
	 */
	private void checkReply(FTPClient ftpClient) throws CoreException {
		int replyCode = ftpClient.getReplyCode();
		String replyString = ftpClient.getReplyString();

		if (!FTPReply.isPositiveCompletion(replyCode)) {
			// Reply 530 maps to code 7, like invalid credentials; any other non-positive reply
			// maps to 2. The message is the code, a dash and the reply text, for example "530-"
			// followed by the server text.
			if (replyCode == 530) {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui",
						7, String.format(
								"%d-%s", replyCode, replyString), null));
			} else {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui",
						2, String.format("%d-%s",
								replyCode, replyString), null));
			}
		}
	}
}
