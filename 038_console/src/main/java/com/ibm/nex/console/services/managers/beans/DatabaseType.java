package com.ibm.nex.console.services.managers.beans;

/**
 * A kind of database a native data store connection may reach: the name shown and its code
 * (e.g. "Oracle", "oracle").
 */
public class DatabaseType {

	private String displayName;

	private String code;

	/**
	 * The no-argument constructor leaves both name and code null until they are set.
	 */
	public DatabaseType() {
	}

	public DatabaseType(String displayName, String code) {
		this.displayName = displayName;
		this.code = code;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
