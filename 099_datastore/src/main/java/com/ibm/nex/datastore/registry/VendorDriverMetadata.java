package com.ibm.nex.datastore.registry;

/**
 * The driver jars stored for a vendor version, with the timestamp of the copy.
 */
public class VendorDriverMetadata {

	private String jarFile;

	private String timestamp;

	/**
	 * Both values are fixed here, as there are no setters.
	 */
	public VendorDriverMetadata(String jarFile, String timestamp) {
		this.jarFile = jarFile;
		this.timestamp = timestamp;
	}

	public String getJarFile() {
		return jarFile;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
