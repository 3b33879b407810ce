package com.ibm.nex.datastore.component;

/**
 * The user name and password a session connects with; both may be unset.
 */
public class Credentials {

	/**
	 * Both fields start null and the setters accept null, so callers must allow for an unset user
	 * or password.
	 */
	private String user;

	private String password;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
