/*
 * Holds one server's name and description. OptimUIPlugin saves and loads these as 1-based
 * ServerName<n>/ServerDescription<n> preferences.
 */
package com.ibm.nex.core.ui;

public class ServerPreference {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private String serverName;
	
	private String description;
	
	/**
	 * Leaves both fields null until the setters are called.
	 */
	public ServerPreference() {}
	
	public ServerPreference(String serverName, String description) {
		setServerName(serverName);
		setDescription(description);
	}
	
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}
	
}
