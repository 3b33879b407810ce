package com.ibm.nex.datastore.registry;

/**
 * A DB alias as a directory defines it: its name, its DBMS type (the short literal of a
 * {@link VendorProfile}), its qualifier and its connect string.
 */
public class DBAliasInfo {

	/**
	 * Every field stays null until set. Nothing here checks that the DBMS type names a known
	 * VendorProfile.
	 */
	private String name;

	private String dbmsType;

	private String qualifier;

	private String connectString;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDbmsType() {
		return dbmsType;
	}

	public void setDbmsType(String dbmsType) {
		this.dbmsType = dbmsType;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public String getConnectString() {
		return connectString;
	}

	public void setConnectString(String connectString) {
		this.connectString = connectString;
	}
}
