package com.ibm.nex.ois.pr0cmnd.util;

/**
 * The <code>DatabaseVersion</code> class encapsulates and provides
 * access to vendor-specific version information.
 * <p> 
 * Note: Instances of DatabaseVersion are created
 * within DatabaseVendorHelper.
 * 
 */
public class DatabaseVersion 
	implements DatabaseVendorNameAliases {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * All fields are set only in the constructor, so an instance does not change once built.
	 */
	private DatabaseVersionId versionId;
	private String vendorId;
	private String displayName;
	private String commandLineValue;
	
	/**
	 * Creates a new instance of DatabaseVersion using
	 * the version ID, vendor ID, display name and
	 * command-line value.
	 * 
	 * @param versionId
	 * @param vendorId
	 * @param displayName
	 * @param commandLineValue
	 */
	public DatabaseVersion(DatabaseVersionId versionId, String vendorId, String displayName, String commandLineValue) {
		// No argument is checked here; a null vendorId fails later when the helper compares
		// aliases.
		super();
		this.versionId = versionId;
		this.vendorId = vendorId;
		this.displayName = displayName;
		this.commandLineValue = commandLineValue;
	}

	/**
	 * Gets the version's ID.
	 * @return DatabaseVersionId
	 */
	public DatabaseVersionId getVersionId() {
		return versionId;
	}
	
	/**
	 * Gets the short name of the vendor to which this database version belongs.
	 * The name returned here is a constant defined in the DatabaseVendorNameAliases
	 * interface.
	 * @return String
	 */
	public String getVendorId() {
		return vendorId;
	}
	
	/**
	 * Gets the version's display name.
	 * @return String
	 */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Gets the string to be passed on the command line.
	 * This value may be different from the display name.
	 * @return String
	 */
	public String getCommandLineValue() {
		return commandLineValue;
	}

}
