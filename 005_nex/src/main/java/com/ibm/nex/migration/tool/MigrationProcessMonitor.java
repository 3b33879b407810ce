package com.ibm.nex.migration.tool;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LaunchListener;
import com.ibm.nex.launch.component.AbstractProcessMonitor;

/**
 * Monitors the launched commands, reporting their start and end and
 * recording the exit code.
 */
public class MigrationProcessMonitor extends AbstractProcessMonitor
        implements LaunchListener {

    /**
     * Copyright message.
     */
    public static final String COPYRIGHT = 
            "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

    private long startTime = 0;
    private long endTime = 0;
    private int exitCode = 0;
    private String jobId;
    
	public MigrationProcessMonitor() {
		super();
	}

    /**
     * Gets the start time in milliseconds
     * 
     * @return the start time in milliseconds
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Gets the end time in milliseconds
     * 
     * @return the end time in milliseconds
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Gets the process exit code, recorded when the process ended.
     * 
     * @return the process exitCode
     */
    public int getExitCode() {
        return exitCode;
    }

    /**
     * Handles process started events. Prints the start message and records
     * the start time.
     * 
     * @param event
     *            the process started event
     */
    @Override
    public void processStarted(LaunchEvent event) {
        // Events for other processes are ignored, so one monitor reports only its own process.
        if (!event.getId().equals(getProcessInstance().getId())) {
            return;
        }

        String infoMessage = MessageFormat.format(
                Messages.Pr0cmndProcessStarted, event.getId());
        System.out.println(infoMessage);
        // The start time stays 0 until a matching start event arrives.
        startTime = System.currentTimeMillis();
    }

    /**
     * Handles process ended events. Records the exit code and end time and
     * prints the return code.
     * 
     * @param event
     *            the process ended event
     */
    @Override
    public void processEnded(LaunchEvent event) {
        if (!event.getId().equals(getProcessInstance().getId())) {
            return;
        }
        // The exit code stays 0 until a matching end event arrives, so 0 before the end does not
        // mean success.
        exitCode = getProcessInstance().getProcess().exitValue();
        endTime = System.currentTimeMillis();

        // The return code is printed for information only and is not judged here as success or
        // failure.
        String infoMessage = String.format(
                "Pr0cmnd process '%s' ended with return code %d", event.getId(),
                exitCode);
        System.out.println(infoMessage);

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
