package com.ibm.nex.console.repositoryadministration.usermanagement.beans;

/**
 * A user of a repository instance and whether it may use the repository.
 */
public class InstanceUser {

	private String userName;

	private boolean isAuthorized;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Because the getter is named getIsAuthorized, bean introspection names the property
	 * "isAuthorized".
	 */
	public boolean getIsAuthorized() {
		return isAuthorized;
	}

	public void setIsAuthorized(boolean isAuthorized) {
		this.isAuthorized = isAuthorized;
	}
}
