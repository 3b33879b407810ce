/*
 * A mutable bean with a getter and setter for each property, the shape that bean-based JSON
 * mappers fill and read. Nothing is validated or derived, so each string may be null and each date
 * reads 0 until it is set.
 */
package com.ibm.nex.core.rest.filemeta.json;

/**
 * A file registered in the file metadata catalog, as JSON.
 */
public class OptimRegisteredFile {

	/**
	 * Not generated here; it stays null until the caller or the JSON reader sets it.
	 */
	private String fileGuid;

	private String fileName;

	private String filePath;

	private String fileType;

	private String server;

	private String serviceName;

	private String description;

	/**
	 * Unlike the string fields, the two dates are primitive longs and cannot be absent. A value
	 * missing from the JSON reads as 0, not null.
	 */
	private long creationDate;

	private long fileMetaDate;

	public String getFileGuid() {
		return fileGuid;
	}

	public void setFileGuid(String fileGuid) {
		this.fileGuid = fileGuid;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public long getFileMetaDate() {
		return fileMetaDate;
	}

	public void setFileMetaDate(long fileMetaDate) {
		this.fileMetaDate = fileMetaDate;
	}
}
