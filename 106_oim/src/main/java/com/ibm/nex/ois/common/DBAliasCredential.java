package com.ibm.nex.ois.common;

/**
 * The credentials of one DB alias named by an import request.
 */
public class DBAliasCredential {

	private String dbAliasName;

	private String username;

	private String password;

	private VendorName vendor;

	/**
	 * The alias name is fixed at construction. The user name, password and vendor stay null until
	 * they are set.
	 */
	public DBAliasCredential(String dbAliasName) {
		this.dbAliasName = dbAliasName;
	}

	public String getDbAliasName() {
		return dbAliasName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the vendor of the DB alias's database, <code>null</code> if not known
	 */
	public VendorName getVendor() {
		return vendor;
	}

	public void setVendor(VendorName vendor) {
		this.vendor = vendor;
	}
}
