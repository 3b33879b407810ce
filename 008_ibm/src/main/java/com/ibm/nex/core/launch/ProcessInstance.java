/*
 * Holds a launched process together with the name, command, environment, id and caller token it
 * was started with, and reports through canReap whether the process has ended.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.Reapable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProcessInstance implements Reapable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private String name;
	private List<String> command;
	private Map<String, String> environment;
	private String id;
	private Process process;
	private Object token;

	public ProcessInstance(String name, List<String> command,
			Map<String, String> environment, String id, Process process,
			Object token) {
		super();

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
		// Returns a read-only view, not a copy, so later changes to the stored list still show
		// through; getEnvironment below works the same way.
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

	public boolean canReap() {
		boolean canReap = false;

		try {
			// Throws IllegalThreadStateException while the process runs, leaving canReap false; it
			// returns normally once the process has exited.
			process.exitValue();

			canReap = true;
		} catch (IllegalThreadStateException e) {

		}

		return canReap;
	}

	public void reaped() {
	}

}
