package com.ibm.nex.datastore.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The connection of a directory or of one of its DB aliases as the registry describes it: the
 * vendor and version, the connect string, user and character set, the registry entries, and the
 * connection profile properties and driver template made from them by
 * {@link RegistryConnectionProfileHelper}.
 */
public class RegistryConnectionProfile {

	private String profileName;

	private String directoryName;

	private String dbAlias;

	/**
	 * Defaults to false. createMinimalRegistryConnectionProfile never sets it, so DB alias
	 * profiles made by the helper keep false.
	 */
	private boolean directory;

	private String userID;

	private String characterSetType;

	private VendorProfile vendorProfile;

	private String vendorVersion;

	private String connectionString;

	/**
	 * RegistryConnectionProfileHelper.initializeJdbcURL sets this from the driver definition or
	 * template, not from connectionString.
	 */
	private String jdbcURL;

	/**
	 * Stays null when no driver template of the vendor is found; initializeJdbcURL then finds no
	 * URL.
	 */
	private String driverTemplateID;

	private String driverDefinitionID;

	/**
	 * Never null: the setter replaces null with an empty map.
	 */
	private Map<String, String> registryProperties = new HashMap<String, String>();

	/**
	 * There is no setter. Helpers fill this instance in place, and since nothing clears it,
	 * entries from earlier calls stay.
	 */
	private Properties connProperties = new Properties();

	public RegistryConnectionProfile() {
	}

	public RegistryConnectionProfile(String profileName) {
		this.profileName = profileName;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getDirectoryName() {
		return directoryName;
	}

	public void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}

	public String getDbAlias() {
		return dbAlias;
	}

	public void setDbAlias(String dbAlias) {
		this.dbAlias = dbAlias;
	}

	/**
	 * Tells whether the profile is the connection of the directory itself rather than of a DB alias.
	 */
	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCharacterSetType() {
		return characterSetType;
	}

	public void setCharacterSetType(String characterSetType) {
		this.characterSetType = characterSetType;
	}

	public VendorProfile getVendorProfile() {
		return vendorProfile;
	}

	/**
	 * Stores the VendorProfile that getVendorProfile returns; a null here makes the helper skip
	 * the driver lookup.
	 */
	public void setVendorName(VendorProfile vendorProfile) {
		this.vendorProfile = vendorProfile;
	}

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

	public String getJdbcURL() {
		return jdbcURL;
	}

	public void setJdbcURL(String jdbcURL) {
		this.jdbcURL = jdbcURL;
	}

	public String getDriverTemplateID() {
		return driverTemplateID;
	}

	public void setDriverTemplateID(String driverTemplateID) {
		this.driverTemplateID = driverTemplateID;
	}

	public String getDriverDefinitionID() {
		return driverDefinitionID;
	}

	public void setDriverDefinitionID(String driverDefinitionID) {
		this.driverDefinitionID = driverDefinitionID;
	}

	/**
	 * Returns the registry entries of the connection, by entry name.
	 */
	public Map<String, String> getRegistryProperties() {
		return registryProperties;
	}

	public void setRegistryProperties(Map<String, String> registryProperties) {
		// A non-null map is stored as given, not copied, so later changes to the caller's map show
		// here.
		this.registryProperties = registryProperties != null ? registryProperties : new HashMap<String, String>();
	}

	/**
	 * Returns the connection profile properties made from the profile.
	 */
	public Properties getConnProperties() {
		return connProperties;
	}
}
