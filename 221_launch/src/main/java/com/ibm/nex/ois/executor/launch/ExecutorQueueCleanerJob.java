/*
 * Runs as an Eclipse job that waits for a process to exit, then empties the receive and send
 * queues held in the shared request context under the ExecutorQueueConstants keys. The emptying
 * sits in a finally block, so it runs whether the wait ends normally or is interrupted.
 */
package com.ibm.nex.ois.executor.launch;

import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class ExecutorQueueCleanerJob extends Job {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010"; //$NON-NLS-1$

	private Process process;
	private RequestProcessingContext context;

	public ExecutorQueueCleanerJob(String name, Process process,
			RequestProcessingContext context) {
		super(name);
		this.process = process;
		this.context = context;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		try {
			// Blocks this job's thread until the process terminates.
			process.waitFor();
		} catch (InterruptedException e) {
			// the queues are truncated below regardless
		} finally {
			LightDirectoryQueue receiveQueue = (LightDirectoryQueue) context
			.getAttribute(ExecutorQueueConstants.RECEIVE_QUEUE_KEY);
	
			// A queue missing from the context is skipped rather than failing the job.
			if (receiveQueue != null) {
				receiveQueue.truncate();
			}
	
			LightDirectoryQueue sendQueue = (LightDirectoryQueue) context
					.getAttribute(ExecutorQueueConstants.SEND_QUEUE_KEY);
	
			if (sendQueue != null) {
				sendQueue.truncate();
			}
		}

		// OK is returned even when the wait was interrupted.
		return Status.OK_STATUS;
	}

}
