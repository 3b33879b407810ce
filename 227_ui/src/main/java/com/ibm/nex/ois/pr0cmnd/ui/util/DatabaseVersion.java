package com.ibm.nex.ois.pr0cmnd.ui.util;

/**
 * This class encapsulates information about a database version.
 *
 */
public class DatabaseVersion implements DatabaseVendorNameAliases {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Each field is set only by the constructor and has no setter, so an instance does not change
	 * after construction.
	 */
	private DatabaseVersionId versionId;
	/**
	 * One of the DatabaseVendorNameAliases values, used to find the owning vendor.
	 */
	private String vendorId;
	private String displayName;
	/**
	 * Not necessarily unique; DB2 UDB and DB2 z/OS both use "8.1".
	 */
	private String commandLineValue;

	/**
	 * Constructs a new instance, which represents a database version.
	 * @param versionId the ID of the version.
	 * @param vendorId the ID of the vendor that owns the version.
	 * @param displayName the version's display name.
	 * @param commandLineValue the value of the version that will be passed
	 * to the SOA as a command line argument.
	 */
	public DatabaseVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		
		this.versionId = versionId;
		this.vendorId = vendorId;
		this.displayName = displayName;
		this.commandLineValue = commandLineValue;
		
	}
	
	/**
	 * Returns the versionId.
	 * @return the versionId.
	 */
	public DatabaseVersionId getVersionId() {
		
		return versionId;
	
	}
	
	/**
	 * Returns the vendorId.
	 * @return the vendorId.
	 */
	public String getVendorId() {
		
		return vendorId;
	
	}
	
	/**
	 * Returns the displayName.
	 * @return the displayName.
	 */
	public String getDisplayName() {
		
		return displayName;
	
	}
	
	/**
	 * Returns the commandLineValue.
	 * @return the commandLineValue.
	 */
	public String getCommandLineValue() {
		
		return commandLineValue;
	
	}
	
}
