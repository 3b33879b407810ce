/*
 * A mutable bean of eleven string properties with plain getters and setters, filled from and
 * written to JSON. None is checked or derived from another, so any of them may be null. The four
 * directory properties are plain path strings, with no check that they exist or how they relate.
 */
package com.ibm.nex.core.rest.server.registration.json;

/**
 * The JSON form of a server registration: the server, its RSI URL and its
 * directories.
 */
public class ServerRegistration {

	private String id;

	private String serverName;

	/**
	 * Stored as text and never parsed, so a malformed URL is only noticed when something uses it.
	 */
	private String rsiUrl;

	/**
	 * Kept separately from serverName; nothing here requires the two to match.
	 */
	private String hostName;

	private String osName;

	/**
	 * A String, so comparing two versions as text orders "10" before "9".
	 */
	private String version;

	private String tempDirectory;

	private String dataDirectory;

	private String archiveDirectory;

	private String archiveIndexDirectory;

	/**
	 * Free text; no set of allowed states is enforced here.
	 */
	private String objectState;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRsiUrl() {
		return rsiUrl;
	}

	public void setRsiUrl(String rsiUrl) {
		this.rsiUrl = rsiUrl;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTempDirectory() {
		return tempDirectory;
	}

	public void setTempDirectory(String tempDirectory) {
		this.tempDirectory = tempDirectory;
	}

	public String getDataDirectory() {
		return dataDirectory;
	}

	public void setDataDirectory(String dataDirectory) {
		this.dataDirectory = dataDirectory;
	}

	public String getArchiveDirectory() {
		return archiveDirectory;
	}

	public void setArchiveDirectory(String archiveDirectory) {
		this.archiveDirectory = archiveDirectory;
	}

	public String getArchiveIndexDirectory() {
		return archiveIndexDirectory;
	}

	public void setArchiveIndexDirectory(String archiveIndexDirectory) {
		this.archiveIndexDirectory = archiveIndexDirectory;
	}

	public String getObjectState() {
		return objectState;
	}

	public void setObjectState(String objectState) {
		this.objectState = objectState;
	}
}
