package com.ibm.nex.core.rest.security.json;

/**
 * The JSON form of the LDAP settings of the user registry: the server, the
 * credentials to bind with and the filters and attributes that map LDAP
 * entries to users and groups.
 */
public class LDAPUserInformation {

	/**
	 * There are no setters or constructors with arguments, so the fields stay null, and ssl false,
	 * unless something fills them by reflection.
	 */
	private String host;

	/**
	 * The port is kept as a string, not a number.
	 */
	private String port;

	private boolean ssl;

	private String securityType;

	private String securityPrincipal;

	private String password;

	private String baseDN;

	private String groupFilter;

	private String groupReturnAttributes;

	private String userNameMap;

	private String userIdMap;

	private String userEmailMap;

	private String userFilterMap;

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public boolean isSsl() {
		return ssl;
	}

	public String getSecurityType() {
		return securityType;
	}

	public String getSecurityPrincipal() {
		return securityPrincipal;
	}

	public String getPassword() {
		return password;
	}

	public String getBaseDN() {
		return baseDN;
	}

	public String getGroupFilter() {
		return groupFilter;
	}

	public String getGroupReturnAttributes() {
		return groupReturnAttributes;
	}

	public String getUserNameMap() {
		return userNameMap;
	}

	public String getUserIdMap() {
		return userIdMap;
	}

	public String getUserEmailMap() {
		return userEmailMap;
	}

	public String getUserFilterMap() {
		return userFilterMap;
	}
}
