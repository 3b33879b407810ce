package com.ibm.nex.core.rest.ocm.json;

/**
 * Whether an Optim directory can be deleted: whether it is online and
 * whether security is enabled on it, each with a message.
 */
public class OptimDirectoryDeleteReady {

	/**
	 * Each flag has its own message; both flags are false and both messages null until set.
	 */
	private boolean online;

	private String onlineMessage;

	/**
	 * Set separately from online; neither flag is derived from the other.
	 */
	private boolean securityEnabled;

	private String securityEnabledMessage;

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getOnlineMessage() {
		return onlineMessage;
	}

	public void setOnlineMessage(String onlineMessage) {
		this.onlineMessage = onlineMessage;
	}

	public boolean isSecurityEnabled() {
		return securityEnabled;
	}

	public void setSecurityEnabled(boolean securityEnabled) {
		this.securityEnabled = securityEnabled;
	}

	public String getSecurityEnabledMessage() {
		return securityEnabledMessage;
	}

	public void setSecurityEnabledMessage(String securityEnabledMessage) {
		this.securityEnabledMessage = securityEnabledMessage;
	}
}
