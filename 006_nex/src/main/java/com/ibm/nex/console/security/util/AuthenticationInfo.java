package com.ibm.nex.console.security.util;

/**
 * The identity a console request was made under.
 */
public class AuthenticationInfo {

	private final String username;

	public AuthenticationInfo(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
