/*
 * Holds the JDBC connection settings of a data store alias as string fields plus a map of extra
 * properties, each with a plain getter and setter. An instance sits inside DataStoreAlias, whose
 * equals and hashCode call this class's own, and these cover all ten fields.
 */
package com.ibm.nex.core.directory.json;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The JDBC settings of a data store alias in the directory's JSON form.
 */
public class JDBCProperties {

	private String datastoreName;

	private String datastoreType;

	private String dbmsVendor;

	private String dbmsVersion;

	private String baseUrl;

	private String username;

	private String password;

	private String kerberosServicePrincipal;

	private String kerberosConfigFile;

	/**
	 * A LinkedHashMap keeps extra properties in the order they were put, and the map starts empty
	 * rather than null.
	 */
	private Map<String, String> additionalJDBCProperties = new LinkedHashMap<String, String>();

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

	public String getDbmsVendor() {
		return dbmsVendor;
	}

	public void setDbmsVendor(String dbmsVendor) {
		this.dbmsVendor = dbmsVendor;
	}

	public String getDbmsVersion() {
		return dbmsVersion;
	}

	public void setDbmsVersion(String dbmsVersion) {
		this.dbmsVersion = dbmsVersion;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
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

	/**
	 * Returns the map itself, so callers add or remove extra properties through it directly.
	 */
	public Map<String, String> getAdditionalJDBCProperties() {
		return additionalJDBCProperties;
	}

	/**
	 * Keeps the given map by reference. Its iteration order then follows that map's type, and null
	 * is accepted.
	 */
	public void setAdditionalJDBCProperties(Map<String, String> additionalJDBCProperties) {
		this.additionalJDBCProperties = additionalJDBCProperties;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof JDBCProperties)) {
			return false;
		}
		JDBCProperties other = (JDBCProperties) object;
		// Map equality ignores order, so two objects whose extra maps hold a=1,b=2 and b=2,a=1 are
		// equal.
		return Objects.equals(datastoreName, other.datastoreName) && Objects.equals(datastoreType, other.datastoreType) && Objects.equals(dbmsVendor, other.dbmsVendor) && Objects.equals(dbmsVersion, other.dbmsVersion) && Objects.equals(baseUrl, other.baseUrl) && Objects.equals(username, other.username) && Objects.equals(password, other.password) && Objects.equals(kerberosServicePrincipal, other.kerberosServicePrincipal) && Objects.equals(kerberosConfigFile, other.kerberosConfigFile) && Objects.equals(additionalJDBCProperties, other.additionalJDBCProperties);
	}

	@Override
	public int hashCode() {
		// Hashes the same ten fields that equals compares. Map hash codes are also independent of
		// order, so the two maps in the example above hash equal too.
		return Objects.hash(datastoreName, datastoreType, dbmsVendor, dbmsVersion, baseUrl, username, password, kerberosServicePrincipal, kerberosConfigFile, additionalJDBCProperties);
	}
}
