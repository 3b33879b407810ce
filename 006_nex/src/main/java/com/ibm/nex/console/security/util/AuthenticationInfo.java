package com.ibm.nex.console.security.util;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The identity a console request was made under; the sign-in's answer adds the session's
 * cross-site token, which the console's pages require with each request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthenticationInfo {

	private String username;

	private String crossSiteToken;

	/**
	 * No-argument constructor for JAXB, which reads and writes the fields directly (FIELD access).
	 */
	AuthenticationInfo() {
	}

	/**
	 * Without a token, as SecurityUtil builds it; crossSiteToken stays null.
	 */
	public AuthenticationInfo(String username) {
		this.username = username;
	}

	public AuthenticationInfo(String username, String crossSiteToken) {
		this.username = username;
		this.crossSiteToken = crossSiteToken;
	}

	public String getUsername() {
		return username;
	}

	public String getCrossSiteToken() {
		return crossSiteToken;
	}
}
