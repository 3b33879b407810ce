/*
 * Tracks one launched Pr0cmnd process and reacts only to launch events whose id matches its
 * process instance. On start it prints a message and records the start time; on end it records the
 * exit value and end time and prints the return code. A process instance must be set before any
 * event arrives, because both handlers read it.
 */
package com.ibm.nex.migration.tool;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LaunchListener;
import com.ibm.nex.launch.component.AbstractProcessMonitor;

public class MigrationProcessMonitor extends AbstractProcessMonitor 
	implements LaunchListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	private String jobId;
	/**
	 * Times are epoch milliseconds and stay 0 until the matching event is seen; the exit code also
	 * reads 0 before the end event.
	 */
	private long startTime = 0;
	private long endTime = 0;
	private int exitCode = 0;

	public MigrationProcessMonitor() {
		super();
	}

	public void processStarted(LaunchEvent event) {
		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}				
		
		String msg = MessageFormat.format(Messages.Pr0cmndProcessStarted, new Object[] {event.getId()});
		System.out.println(msg);
		
		startTime = System.currentTimeMillis();
	}

	public void processEnded(LaunchEvent event) {
		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}

		exitCode = getProcessInstance().getProcess().exitValue();
		
		endTime = System.currentTimeMillis();
		
		String msg = String.format("Pr0cmnd process '%s' ended with return code %d", 
				   					event.getId(), exitCode);

		
		System.out.println(msg);
	}
	
	
	/**
	 * @return the startTime
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * @return the endTime
	 */
	public long getEndTime() {
		return endTime;
	}

	/**
	 * @return the exitCode
	 */
	public int getExitCode() {
		return exitCode;
	}

	/**
	 * @return the jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @param jobId the jobId to set
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

}
