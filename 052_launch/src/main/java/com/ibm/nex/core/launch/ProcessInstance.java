/*
 * Record of one launched process that the reaper can retire: it holds the descriptor name, command
 * list, environment, id, Process handle and caller token, and reports itself reapable once the
 * process has exited.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.Reapable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * ProcessInstance
 *
 */
public class ProcessInstance implements Reapable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private String name;
	private List<String> command;
	private Map<String, String> environment;
	private String id;
	private Process process;
	private Object token;
	
	/**
	 * Constructor.
	 * 
	 */
	public ProcessInstance(String name,
			List<String> command,
			Map<String, String> environment,
			String id,
			Process process,
			Object token) {
		super();
		
		// No argument is checked here; DefaultLauncher passes a possibly null token and a Process
		// that has already started.
		this.name = name;
		this.command = command;
		this.environment = environment;
		this.id = id;
		this.process = process;
		this.token = token;
	}

	public String getName() {
		return name;
	}
	
	public List<String> getCommand() {
		// Returns a read-only view, not a copy, so callers cannot change the stored list.
		return Collections.unmodifiableList(command);
	}
	
	public Map<String, String> getEnvironment() {
		return Collections.unmodifiableMap(environment);
	}
	
	public String getId() {
		return id;
	}
	
	public Process getProcess() {
		return process;
	}
		
	public Object getToken() {
		return token;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#canReap()
	 */
	public boolean canReap() {
		try {
			// exitValue succeeds only after the process has terminated; while it runs it throws,
			// which maps to false.
			process.exitValue();
			return true;
		} catch (IllegalThreadStateException e) {
			// ignore
		}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#reaped()
	 */
	public void reaped() {
		
		// no-op
	}
}
