package com.ibm.nex.launch.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;

/**
 * The launch provider provides application launch services.
 */
public interface LaunchProvider extends Provider {

	/**
	 * Gets a process monitor by ID.
	 * @param id The ID.
	 * @return The process monitor.
	 */
	public ProcessMonitor getProcessMonitor(String id);

	/**
     * Whether or not this launch context has multiple stages.
     * 
     * @param launchContext
     *            The launch context.
     * @return Whether or not this launch context has multiple stages.
     */
    public boolean isMultiStage(LaunchContext launchContext);
    
    /**
     * Gets the command lines that would be used to launch the application for this provider.
     * 
     * @param launchContext
     *            The launch context. Cannot be <code>null</code>.
     * @return The command line to execute.
     * @throws LauncherException
     *             If the command line is not valid.
     */
    public String[][] getCommandLines(LaunchContext launchContext) throws LauncherException;

	/**
	 * Starts the application.
	 * @param launchContext The launch context.
	 * 
	 * @return A process instance.
	 * @throws LauncherException If the application cannot be launched.
	 */
	public ProcessInstance start(LaunchContext launchContext) throws LauncherException;
	
	/**
	 * Kills a process instance with a particular ID.
	 * @param id The ID.
	 * @throws LauncherException If the process cannot be killed.
	 */
	public void kill(String id) throws LauncherException;
	
	/**
     * Stops and then restarts a process instance with a particular ID.
     * 
     * @param launchContext
     *            The launch context. Cannot be <code>null</code>.
     * @return A process instance.
     * @throws LauncherException
     *             If the process instance cannot be restarted.
     */
    public ProcessInstance restart(LaunchContext launchContext) throws LauncherException;
}
