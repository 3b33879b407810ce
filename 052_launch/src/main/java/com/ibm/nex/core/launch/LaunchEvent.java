/*
 * Carries a ProcessInstance from the launcher to launch listeners, with the launcher as event
 * source; each getter reads through to the instance, so command and environment come back as
 * read-only views.
 */
package com.ibm.nex.core.launch;

import java.util.EventObject;
import java.util.List;
import java.util.Map;

/**
 * LaunchEvent
 *
 */
public class LaunchEvent extends EventObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private static final long serialVersionUID = 7526335299440899680L;
	
	private ProcessInstance instance;
	
	/**
	 * Constructor.
	 * 
	 */
	public LaunchEvent(Object source, ProcessInstance instance) {
		super(source);
		
		// A null instance is refused because every getter dereferences it.
		if (instance == null) {
			throw new IllegalArgumentException("The argument 'instance' is null");
		}
		
		this.instance = instance;
	}

	public String getName() {
		return instance.getName();
	}
	
	public String getId() {
		return instance.getId();
	}
	
	public List<String> getCommand() {
		return instance.getCommand();
	}
	
	public Map<String, String> getEnvironment() {
		return instance.getEnvironment();
	}
	
	public Process getProcess() {
		return instance.getProcess();
	}
	
	public Object getToken() {
		return instance.getToken();
	}
}
