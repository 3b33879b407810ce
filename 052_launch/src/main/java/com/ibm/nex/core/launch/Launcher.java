/*
 * Contract for registering named process descriptors, starting processes from them and killing
 * them by id, with listeners told of start and end. The six start overloads differ only in which
 * of directory, process id and token they take; in DefaultLauncher each shorter form passes null
 * for what it omits, so the directory defaults to the current one, the id is generated and the
 * token is null.
 */
package com.ibm.nex.core.launch;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Launcher
 *
 */
public interface Launcher {
	
	public void addLaunchListener(LaunchListener listener);
	
	public void removeLaunchListener(LaunchListener listener);
	
	public void addProcessDescriptor(ProcessDescriptor descriptor);
	
	public void addProcessDescriptor(String name, String command, boolean inheritsEnvironment);
	
	public void setProcessDescriptors(List<ProcessDescriptor> descriptors);
	
	public void removeProcessDescriptor(String name);
	
	public boolean hasProcessDescriptor(String name);
	
	public String getCommand(String name);
	
	public ProcessInstance start(
			String name, 
			File directory, 
			String[] args,
			String processId,
			Map<String, String> environment,
			Object token) 
	throws LauncherException;

	public ProcessInstance start(
			String name, 
			File directory, 
			String[] args,
			Map<String, String> environment,
			Object token) 
	throws LauncherException;

	public ProcessInstance start(
			String name, 
			File directory, 
			String[] args,
			Map<String, String> environment) 
	throws LauncherException;

	public ProcessInstance start(
			String name, 
			String[] args,
			String processId,
			Map<String, String> environment,
			Object token) 
	throws LauncherException;

	public ProcessInstance start(
			String name, 
			String[] args,
			Map<String, String> environment,
			Object token) 
	throws LauncherException;

	public ProcessInstance start(
			String name, 
			String[] args,
			Map<String, String> environment) 
	throws LauncherException;

	/**
	 * kill takes the process id, not the descriptor name.
	 */
	public void kill(String id)
	throws LauncherException;
}
