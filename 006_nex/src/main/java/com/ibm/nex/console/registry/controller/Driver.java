/*
 * Holds one driver's values as a bean with one getter and one setter per field and no checks. Its
 * String fields start null, and contentAvailable starts false, until they are set.
 */
package com.ibm.nex.console.registry.controller;

/**
 * A database driver registered in the registry: the database it serves, the driver, its file
 * and whether the repository holds its content.
 */
public class Driver {

	private String id;

	private String databaseName;

	private String databaseVersion;

	private String driverName;

	private String fileName;

	/**
	 * A new Driver reads false here, so a caller must set this to true to report the content as
	 * held. Nothing here derives it from fileName.
	 */
	private boolean contentAvailable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getDatabaseVersion() {
		return databaseVersion;
	}

	public void setDatabaseVersion(String databaseVersion) {
		this.databaseVersion = databaseVersion;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isContentAvailable() {
		return contentAvailable;
	}

	public void setContentAvailable(boolean contentAvailable) {
		this.contentAvailable = contentAvailable;
	}
}
