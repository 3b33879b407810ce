package com.ibm.nex.launch.component;

import com.ibm.nex.core.launch.ProcessInstance;

/**
 * Monitors a process instance to determine if the process has ended.
 */
public interface ProcessMonitor {
	/**
	 * Returns the process instance for this process monitor.
	 * 
	 * @return The process instance for this process monitor.
	 */
	public ProcessInstance getProcessInstance();

	/**
	 * Sets the process instance for this process monitor.
	 * 
	 * @param processInstance
	 *            The process instance.
	 */
	public void setProcessInstance(ProcessInstance processInstance);
	
	/**
	 * Gets the exit value for the process.
	 * @return The exit value for the process.
	 */
	public int getExitValue();
	
	/**
	 * Returns whether or not a process has ended.
	 * @return Whether or not a process has ended.
	 */
	public boolean hasEnded();
}
