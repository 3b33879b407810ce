package com.ibm.nex.core.rest.ocm.json;

import java.util.Map;

/**
 * The JSON form of the JDBC driver jars of a vendor and version: jar name to
 * jar bytes.
 */
public class JDBCDriverFileContent {

	private String vendor;

	private String version;

	/**
	 * Whole jar contents are held in memory, keyed by jar name; the map is null until set.
	 */
	private Map<String, byte[]> driverFiles;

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

	public Map<String, byte[]> getDriverFiles() {
		return driverFiles;
	}

	public void setDriverFiles(Map<String, byte[]> driverFiles) {
		this.driverFiles = driverFiles;
	}
}
