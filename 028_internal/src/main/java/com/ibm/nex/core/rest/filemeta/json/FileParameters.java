package com.ibm.nex.core.rest.filemeta.json;

import java.util.Date;

/**
 * The parameters of a file metadata query or registration; a field left
 * null is not a criterion.
 */
public class FileParameters {

	private String server;

	private String filePath;

	private String fileName;

	private String fileType;

	private String fileGuid;

	private String serviceId;

	private String serviceName;

	private String description;

	private String tableName;

	private Long fromDate;

	private Long toDate;

	private Date fileTime;

	private Date fileMetadataTime;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileGuid() {
		return fileGuid;
	}

	public void setFileGuid(String fileGuid) {
		this.fileGuid = fileGuid;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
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

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Long getFromDate() {
		return fromDate;
	}

	public void setFromDate(Long fromDate) {
		this.fromDate = fromDate;
	}

	public Long getToDate() {
		return toDate;
	}

	public void setToDate(Long toDate) {
		this.toDate = toDate;
	}

	public Date getFileTime() {
		return fileTime;
	}

	public void setFileTime(Date fileTime) {
		this.fileTime = fileTime;
	}

	public Date getFileMetadataTime() {
		return fileMetadataTime;
	}

	public void setFileMetadataTime(Date fileMetadataTime) {
		this.fileMetadataTime = fileMetadataTime;
	}

	/**
	 * Returns whether no parameter is set.
	 */
	public boolean isEmpty() {
		return server == null && filePath == null && fileName == null && fileType == null && fileGuid == null
				&& serviceId == null && serviceName == null && description == null && tableName == null
				&& fromDate == null && toDate == null && fileTime == null && fileMetadataTime == null;
	}
}
