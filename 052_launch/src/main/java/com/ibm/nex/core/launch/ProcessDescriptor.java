/*
 * Immutable description of a launchable program: the name it is registered under, the command run
 * as the first element of the command line, and whether the child starts from the parent's
 * environment.
 */
package com.ibm.nex.core.launch;

/**
 * ProcessDescriptor
 *
 */
public class ProcessDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private String name;
	private String command;
	private boolean inheritsEnvironment;
	
	/**
	 * Constructor.
	 * 
	 */
	public ProcessDescriptor(String name, String command, boolean inheritsEnvironment) {
	
		// Both strings must be non-null and non-empty; an empty name would still be a usable map
		// key, so it is refused here.
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty");
		}
		
		if (command == null) {
			throw new IllegalArgumentException("The argument 'command' is null");
		}
		
		if (command.length() == 0) {
			throw new IllegalArgumentException("The argument 'command' is empty");
		}
		
		this.name = name;
		this.command = command;
		this.inheritsEnvironment = inheritsEnvironment;
	}

	public String getName() {
		return name;
	}
	
	public String getCommand() {
		return command;
	}
	
	/**
	 * When false, the launcher starts the process with only the environment entries it is given.
	 */
	public boolean getInheritsEnvironment() {
		return inheritsEnvironment;
	}
}
