/*
 * Holds the settings needed to reach one data store: its name, type, vendor, version, credentials
 * and, for Hive only, Kerberos settings. A native part and a JDBC part are created alongside it,
 * and each receives a reference back to this object. Settings can be read from a DataStoreAlias
 * through its JDBC properties, checked for completeness, turned into lists of supported versions
 * and driver jar entries, and written back into a new DataStoreAlias. The Hive check is
 * case-insensitive and controls Kerberos handling in reading, validation, printing and writing
 * alike.
 */
package com.ibm.nex.database.common;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.directory.json.JDBCProperties;
import com.ibm.nex.core.json.JSONHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

public class ConnectionInformation {
	
	/**
	 * Copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010 "+
	    " \ufffd Copyright Samplecorp\ufffd Group, LLC 2018";

	/**
	 * Used only by isMissingJDBCProperties, to report which required property was found empty.
	 */
	private static transient Logger log = Logger.getAnonymousLogger();
	
	/**
	 * Compared with equalsIgnoreCase, so "hive" or "HIVE" also switch on Kerberos handling.
	 */
	private static final String HIVE_VENDOR="Hive";


	/**
	 * The JSON key starts with a capital T, unlike the other keys; the two nested
	 * connection-information fields below have no annotation, so their field names are used as
	 * keys.
	 */
	@SerializedName("TemplateVersion")
	private String templateVersion;

	@SerializedName("datastoreName")
	private String datastoreName;

	@SerializedName("datastoreType")
	private String datastoreType;

	@SerializedName("description")
	private String description;

	@SerializedName("vendor")
	private String vendor;

	@SerializedName("version")
	private String version;

	@SerializedName("userName")
	private String userName;

	@SerializedName("password")
	private String password;
	
	/**
	 * Filled from the alias, checked, printed and written back only when the vendor is Hive; for
	 * other vendors they stay at whatever value was last set.
	 */
	@SerializedName("kerberosServicePrincipal")
	private String kerberosServicePrincipal;
	
	@SerializedName("kerberosConfigFile")
	private String kerberosConfigFile;

	private NativeConnectionInformation nativeConnectionInformation;

	private JDBCConnectionInformation jdbcConnectionInformation;

	/**
	 * Every value comes from the alias's JDBC properties except the template version, which the
	 * alias holds directly. The same base URL, username, password and extra properties are also
	 * handed to the JDBC part.
	 */
	public ConnectionInformation(DataStoreAlias dataStoreAlias) {
		datastoreName = dataStoreAlias.getJdbcProperties().getDatastoreName();
		datastoreType = dataStoreAlias.getJdbcProperties().getDatastoreType();
		vendor = dataStoreAlias.getJdbcProperties().getDbmsVendor();
		version = dataStoreAlias.getJdbcProperties().getDbmsVersion();
		userName = dataStoreAlias.getJdbcProperties().getUsername();
		password = dataStoreAlias.getJdbcProperties().getPassword();
		templateVersion = dataStoreAlias.getTemplateVersion();
		// This object is passed before the constructor finishes, so the Kerberos fields are still
		// unset when the two parts are created.
		nativeConnectionInformation = new NativeConnectionInformation(this, dataStoreAlias);
		jdbcConnectionInformation = new JDBCConnectionInformation(this,
				dataStoreAlias.getJdbcProperties().getBaseUrl(),
				dataStoreAlias.getJdbcProperties().getUsername(),
				dataStoreAlias.getJdbcProperties().getPassword(),
				dataStoreAlias.getJdbcProperties().getAdditionalJDBCProperties());
		// For a non-Hive vendor the Kerberos fields are left null by this constructor.
		if(isHiveVendor(vendor))
		{
			kerberosServicePrincipal = dataStoreAlias.getJdbcProperties()
					.getKerberosServicePrincipal();
			kerberosConfigFile = dataStoreAlias.getJdbcProperties().getKerberosConfigFile();
		}
	}

	/**
	 * All scalar fields stay null; only the two linked parts are created, so getters and
	 * validation must tolerate nulls until setters are called.
	 */
	public ConnectionInformation() {
		jdbcConnectionInformation = new JDBCConnectionInformation(this);
		nativeConnectionInformation = new NativeConnectionInformation(this);
	}
	
	private boolean isHiveVendor(String vendor)
	{
		if(vendor != null && vendor.equalsIgnoreCase(HIVE_VENDOR))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Only null and the zero-length string count as empty; a value of blanks passes.
	 */
	private boolean isValueEmpty(String value)
	{
		if(value == null || value.isEmpty())
			return true;
		return false;
	}

	/**
	 * This method returns true when the any of the following parameters are empty
	 * 1. Name
	 * 2. vendor
	 * 3. version
	 * 4. url associated with JDBC Connection Information
	 * 5. userName
	 * 6. password 
	 * For Hive, a missing userName or password is accepted when both the
	 * kerberos service principal and configuration file are set.
	 * @return true if a required property is missing
	 */
	public boolean isMissingJDBCProperties() {

		// Checks run in a fixed order and the first failure returns true. A missing name returns
		// without a log entry, because every message below needs the name.
		JDBCConnectionInformation jdbcConnectionInfo = getJdbcConnectionInformation();
		String name = getDatastoreName();
		if(isValueEmpty(name)){
			return true;
		}
		String vendor = getVendor();
		
		if(isValueEmpty(vendor))
		{
			log.severe(String.format("Vendor property is missing for data store %s", name));
			return true;
		}
		if(isValueEmpty(getVersion()))
		{
			log.severe(String.format("DBMS version property is missing for data store %s", name));
			return true;
		}
		if(isValueEmpty(jdbcConnectionInfo.getUrl()))
		{
			log.severe(String.format("The URL property is missing for data store %s", name));
			return true;
		}
		// Hive fails only when the credential pair is incomplete and the Kerberos pair is also
		// incomplete. Example: username "u", password null, principal "p", config file "f" passes;
		// the same values with config file null fail.
		if(isHiveVendor(vendor)){
			if( (isValueEmpty(getUserName()) || isValueEmpty(getPassword()))
					&& 
				(isValueEmpty(getKerberosServicePrincipal()) || isValueEmpty(getKerberosConfigFile()))
			)
			{
				log.severe(String.format("For Hive either username, password, kerberos principal name or configuration file is empty for datastore  %s", name));
				return true;
			}
		}
		else if(isValueEmpty(getUserName()))
		{
				log.severe(String.format("The username property is missing for data store %s", name));
				return true;
		}
		else if(isValueEmpty(getPassword()))
		{
			log.severe(String.format("The password property is missing for data store %s", name));
			return true;
		}
		return false;
	}

	/**
	 * The result always starts with this object's own version, which may be null, followed by the
	 * JDBC part's comma-separated extra template versions.
	 */
	public List<String> getSupportedTemplateVersions() {
        return getAdditionalVersions(jdbcConnectionInformation.getAdditionalTemplateVersions());
	}

	public List<String> getSupportedDirectoryVersions() {
		return getAdditionalVersions(jdbcConnectionInformation.getAdditionalDirectoryVersions());
	}

	/**
	 * Merges directory and template versions; the HashSet drops duplicates such as the own
	 * version, which both lists contain, and keeps no order.
	 */
	public HashSet<String> getSupportedVersions() {
		HashSet<String> supportedVersions = new HashSet<>();
		supportedVersions.addAll(getSupportedDirectoryVersions());
		supportedVersions.addAll(getSupportedTemplateVersions());
		return supportedVersions;
	}

	/**
	 * An exact, case-sensitive match against the list; extra entries were trimmed, so "11.2"
	 * matches the entry " 11.2".
	 */
	public boolean isSupportedTemplateVersion(String version) {
		return getSupportedTemplateVersions().contains(version);
	}

	public NativeConnectionInformation getNativeConnectionInformation() {
		return nativeConnectionInformation;
	}

	public JDBCConnectionInformation getJdbcConnectionInformation() {
		return jdbcConnectionInformation;
	}

	public String getDatastoreName() {
		return datastoreName;
	}

	public void setDatastoreName(String datastoreName) {
		this.datastoreName = datastoreName;
	}

	public String getDatastoreType() {
		return datastoreType;
	}

	public void setDatastoreType(String datastoreType) {
		this.datastoreType = datastoreType;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer(String.format("Data Store Name: %s\n", datastoreName));
		stringBuffer.append(String.format("Data Store Type:%s\n", datastoreType));
		stringBuffer.append(String.format("Vendor:%s\n", vendor));
		stringBuffer.append(String.format("Version:%s\n", version));
		stringBuffer.append(String.format("Username:%s\n", userName));
		// The password itself is never printed, only "specified" or "null"; an empty password also
		// prints "null".
		stringBuffer.append(String.format("Password:%s\n", (password==null||password.isEmpty()?"null":"specified")));
		// Kerberos lines appear only for Hive, matching where those fields are filled.
		if(isHiveVendor(vendor))
		{
			stringBuffer.append(String.format("Kerberos service principal :%s\n", kerberosServicePrincipal));
			stringBuffer.append(String.format("Kerberos configuration file :%s\n", kerberosConfigFile));
		}
		stringBuffer.append(nativeConnectionInformation.toString());
		stringBuffer.append(jdbcConnectionInformation.toString());
		return (stringBuffer.toString());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNativeConnectionInformation(NativeConnectionInformation nativeConnectionInformation) {
		this.nativeConnectionInformation = nativeConnectionInformation;
	}

	public void setJdbcConnectionInformation(JDBCConnectionInformation jdbcConnectionInformation) {
		this.jdbcConnectionInformation = jdbcConnectionInformation;
	}

	/**
	 * Template version and the Kerberos fields are not compared. Name and type are compared by
	 * calling equals on the other object's values; every other field goes through the
	 * null-tolerant pattern below.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ConnectionInformation)) {
			return(false);
		}
		ConnectionInformation tstObj = (ConnectionInformation)obj;
		boolean retval = tstObj.datastoreName.equals(datastoreName);
		retval = retval && tstObj.datastoreType.equals(datastoreType);
		// When both values are non-null they are compared with equals; otherwise reference
		// equality is used, so null matches only null.
		if((tstObj.description!=null) && (description!=null)) {
			retval = retval && tstObj.description.equals(description);
		} else {
			retval = retval && (tstObj.description==description);
		}
		if((tstObj.vendor!=null) && (vendor!=null)) {
			retval = retval && tstObj.vendor.equals(vendor);
		} else {
			retval = retval && (tstObj.vendor==vendor);
		}
		if((tstObj.version!=null) && (version!=null)) {
			retval = retval && tstObj.version.equals(version);
		} else {
			retval = retval && (tstObj.version==version);
		}
		if((tstObj.userName!=null) && (userName!=null)) {
			retval = retval && tstObj.userName.equals(userName);
		} else {
			retval = retval && (tstObj.userName==userName);
		}
		if((tstObj.password!=null) && (password!=null)) {
			retval = retval && tstObj.password.equals(password);
		} else {
			retval = retval && (tstObj.password==password);
		}
		// Nested parts are compared through their own equals, which decides how deep the match
		// goes.
		if((tstObj.getNativeConnectionInformation()!=null) && (getNativeConnectionInformation()!=null)) {
			retval = retval && tstObj.getNativeConnectionInformation().equals(getNativeConnectionInformation());
		} else {
			retval = retval && (tstObj.getNativeConnectionInformation()==getNativeConnectionInformation());
		}
		if((tstObj.getJdbcConnectionInformation()!=null) && (getJdbcConnectionInformation()!=null)) {
			retval = retval && tstObj.getJdbcConnectionInformation().equals(getJdbcConnectionInformation());
		} else {
			retval = retval && (tstObj.getJdbcConnectionInformation()==getJdbcConnectionInformation());
		}
		return(retval);
	}

	/**
	 * Builds a fresh alias: the template version and native settings go on the alias itself, and
	 * the name, type, vendor, version and credentials go into its JDBC properties, reversing the
	 * alias constructor.
	 */
	public DataStoreAlias convertToDirectoryJSON() {
		DataStoreAlias dataStoreAlias = new DataStoreAlias();
		NativeConnectionInformation nativeConnectionInformation = getNativeConnectionInformation();
		JDBCConnectionInformation jdbcConnectionInformation = getJdbcConnectionInformation();

		dataStoreAlias.setTemplateVersion(templateVersion);
		dataStoreAlias.setAccountId(nativeConnectionInformation.getAccountId());
		dataStoreAlias.setCatalogIdCase(nativeConnectionInformation.getCatalogIdCase());
		dataStoreAlias.setCodePage(nativeConnectionInformation.getCodePage());
		dataStoreAlias.setCtlgAccessPswd(nativeConnectionInformation.getCtlgAccessPswd());
		dataStoreAlias.setCtlgAccUserId(nativeConnectionInformation.getCtlgAccUserId());
		dataStoreAlias.setDbAliasDbmsDllVer(nativeConnectionInformation.getDbAliasDbmsDllVer());
		dataStoreAlias.setDbmsDecPoint(nativeConnectionInformation.getDbmsDecPoint());
		dataStoreAlias.setDbmsServerName(nativeConnectionInformation.getDbmsServerName());
		dataStoreAlias.setMultiByteDB(nativeConnectionInformation.isMultiByteDB());
		dataStoreAlias.setNetworkServerName(nativeConnectionInformation.getNetworkServerName());
		dataStoreAlias.setPasswordRequired(nativeConnectionInformation.isPasswordRequired());
		dataStoreAlias.setStoredProcQualifier(nativeConnectionInformation.getStoredProcQualifier());
		dataStoreAlias.setStrDelim(nativeConnectionInformation.getStrDelim());
		dataStoreAlias.setUnicodeDB(nativeConnectionInformation.isUnicodeDB());

		JDBCProperties jdbcProperties = dataStoreAlias.getJdbcProperties();

		// The false argument selects which form of the URL is stored as the base URL.
		jdbcProperties.setBaseUrl(jdbcConnectionInformation.getUrl(false));
		jdbcProperties.setDatastoreName(datastoreName);
		jdbcProperties.setDatastoreType(datastoreType);
		jdbcProperties.setDbmsVendor(vendor);
		jdbcProperties.setDbmsVersion(version);
		jdbcProperties.setUsername(userName);
		jdbcProperties.setPassword(password);
		// Kerberos values are written only for Hive, so a non-Hive object never writes them even
		// if they are set.
		if(isHiveVendor(vendor))
		{
			jdbcProperties.setKerberosServicePrincipal(kerberosServicePrincipal);
			jdbcProperties.setKerberosConfigFile(kerberosConfigFile);
		}
		// Extra JDBC properties are merged into the alias's existing map; a key already present is
		// overwritten.
		jdbcProperties.getAdditionalJDBCProperties().putAll(jdbcConnectionInformation.getAdditionalProperties());

		return dataStoreAlias;
	}

	/**
	 * Splits on commas and trims each entry. Example: version "12.1" and string "11.2, 10.2" give
	 * ["12.1", "11.2", "10.2"]; a null or empty string gives just ["12.1"].
	 */
	private List<String> getAdditionalVersions(String additionalVersionsString) {
		List<String> versions = new ArrayList<>();

		// we always support our vendor version
		versions.add(getVersion());
		if(additionalVersionsString != null && !additionalVersionsString.isEmpty()) {
			String[] additionalVersions = additionalVersionsString.split(",");
			if(additionalVersions != null && additionalVersions.length > 0) {
				for(String additionalVersion : additionalVersions) {
					versions.add(additionalVersion.trim());
				}
			}
		}

		return versions;
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
	}

	public String toJSON() {
		return (JSONHelper.toJson(this));
	}

	/**
	 * Splits the JDBC part's jar string on commas without trimming, unlike the version lists:
	 * "a.jar, b.jar" gives "a.jar" and " b.jar". Null or empty input gives an empty list.
	 */
	public List<String> getJarManifestEntriesList() {
		String jarManifestEntryString = jdbcConnectionInformation.getJarManifestEntries();
		List<String> jarManifestEntryList = new ArrayList<>();
		if(jarManifestEntryString != null && !jarManifestEntryString.isEmpty()) {
			String[] jars = jarManifestEntryString.split(",");
			if(jars != null && jars.length > 0) {
				for(String jar : jars) {
					jarManifestEntryList.add(jar);
				}
			}
		}
		return jarManifestEntryList;
	}

	public String getKerberosServicePrincipal() {
		return kerberosServicePrincipal;
	}

	public void setKerberosServicePrincipal(String kerberosServicePrincipal) {
		this.kerberosServicePrincipal = kerberosServicePrincipal;
	}

	public String getKerberosConfigFile() {
		return kerberosConfigFile;
	}

	public void setKerberosConfigFile(String kerberosConfigFile) {
		this.kerberosConfigFile = kerberosConfigFile;
	}
	
}
