package com.ibm.nex.core.rest.ocm.json;

/**
 * The JSON form of a JDBC driver jar of a vendor and version: its file name,
 * times (milliseconds since the epoch) and the status of its upload.
 */
public class JDBCDriverFileDetail {

	private String vendor;

	private String version;

	private String filename;

	/**
	 * This time and the upload time are both 0 until set.
	 */
	private long fileTimestamp;

	private long uploadTimestamp;

	/**
	 * Also 0 until set, so an unset status cannot be told apart from a status of 0.
	 */
	private int responseStatus;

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

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public long getFileTimestamp() {
		return fileTimestamp;
	}

	public void setFileTimestamp(long fileTimestamp) {
		this.fileTimestamp = fileTimestamp;
	}

	public long getUploadTimestamp() {
		return uploadTimestamp;
	}

	public void setUploadTimestamp(long uploadTimestamp) {
		this.uploadTimestamp = uploadTimestamp;
	}

	public int getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(int responseStatus) {
		this.responseStatus = responseStatus;
	}
}
