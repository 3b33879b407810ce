/*
 * Carries eleven separate string properties of one directory between the code that fills them and
 * the code that builds a project and profile from them. Each getter returns exactly what its
 * setter last stored, and nothing is derived, validated or kept consistent between properties.
 */
package com.ibm.nex.datastore.registry;

/**
 * A directory as a registry entry or a datastore describes it, for the project and the
 * connection profile made for it.
 */
public class RegistryEntryInfo {

	/**
	 * Every field starts null and stays null until its setter is called, so readers must allow for
	 * any property being missing.
	 */
	private String projectName;

	private String optimDirectoryName;

	private String profileName;

	private String schemaName;

	private String characterSetType;

	private String directoryType;

	private String userId;

	/**
	 * The DBMS type and the vendor name below are set separately. Nothing here derives one from
	 * the other, so a caller that changes one must set the other itself.
	 */
	private String databaseType;

	private String vendor;

	/**
	 * Stored as given; nothing here checks the version code against the vendor or the DBMS type.
	 */
	private String vendorVersion;

	/**
	 * The connection string is kept as one opaque value; this class neither parses it nor checks
	 * it against the user ID or schema.
	 */
	private String connectionString;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getCharacterSetType() {
		return characterSetType;
	}

	public void setCharacterSetType(String characterSetType) {
		this.characterSetType = characterSetType;
	}

	public String getDirectoryType() {
		return directoryType;
	}

	public void setDirectoryType(String directoryType) {
		this.directoryType = directoryType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the DBMS type: the short literal of a {@link VendorProfile}.
	 */
	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}

	/**
	 * Returns the vendor's display name.
	 */
	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * Returns the DBMS version code.
	 */
	public String getVendorVersion() {
		return vendorVersion;
	}

	public void setVendorVersion(String vendorVersion) {
		this.vendorVersion = vendorVersion;
	}

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString;
	}
}
