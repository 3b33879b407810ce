/*
 * Holds one publishing record, with a plugin id, file, vendor, driver name, file name and version,
 * which are set only by the constructor and read back through getters.
 */
package com.ibm.nex.registration.manager;

import com.ibm.nex.core.util.Version;

public class Publishing {

	public static final String COPYRIGHT =
		"\ufffd Copyright Acme Software 2008, 2009";

	private String pluginId;
	private String file;
	private String vendor;
	private String driverName;
	private String fileName;
	private Version version;

	/**
	 * Stores each argument as given, with no null or format checks, so any getter may return null.
	 */
	public Publishing(String pluginId, String file, String vendor, String driverName, String fileName, Version version) {
		this.pluginId = pluginId;
		this.file = file;
		this.vendor = vendor;
		this.driverName = driverName;
		this.fileName = fileName;
		this.version = version;
	}
	
	public String getPluginId() {
		return pluginId;
	}
	
	public String getFile() {
		return file;
	}
	
	public String getVendor() {
		return vendor;
	}
	
	public String getDriverName() {
		return driverName;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	
	public Version getVersion() {
		return version;
	}

}
