package com.ibm.nex.console.service.controller;

/**
 * Result of checking a single file path. The uuid ties the result back to the entry that was
 * checked.
 */
public class FilePathValidationResult {
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * All String fields start as empty strings, so an unset value reads as "" rather than null.
	 */
	private String uuid = "";
	private String filePath = "";
	/**
	 * Defaults to false, so a result that is never set reports that the path does not exist.
	 */
	private boolean pathExists = false;
	private String reason = "";
	private String fileType = "";
	
	/** Default Constructor **/
	public FilePathValidationResult() {
	}
	
	/**
	 * Leaves reason and fileType as empty strings; set them separately when they apply.
	 */
	public FilePathValidationResult(String uuid, String filePath, boolean pathExists) {
		this.uuid = uuid;
		this.filePath = filePath;
		this.pathExists = pathExists;
	}
	
	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @return the pathExists
	 */
	public boolean isPathExists() {
		return pathExists;
	}

	/**
	 * @param uuid the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @param pathExists the pathExists to set
	 */
	public void setPathExists(boolean pathExists) {
		this.pathExists = pathExists;
	}

	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @param reason the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}
	
	public String getFileType()
	{
		return this.fileType;
	}
}
