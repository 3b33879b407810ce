/*
 * Maps the WebHDFS ContentSummary JSON object field by field. Every field is a long that stays 0
 * when it is never set, and no setter checks its value.
 */
package com.ibm.nex.rest.client.webhdfs.json;

/**
 * The content summary of a directory (WebHDFS ContentSummary JSON object).
 */
public class ContentSummary {

	/**
	 * Counts of directories and files under the path, as the server reports them.
	 */
	private long directoryCount;

	private long fileCount;

	private long length;

	/**
	 * The quota and spaceQuota values are stored exactly as sent, with no conversion.
	 */
	private long quota;

	private long spaceConsumed;

	private long spaceQuota;

	public long getDirectoryCount() {
		return directoryCount;
	}

	public void setDirectoryCount(long directoryCount) {
		this.directoryCount = directoryCount;
	}

	public long getFileCount() {
		return fileCount;
	}

	public void setFileCount(long fileCount) {
		this.fileCount = fileCount;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public long getQuota() {
		return quota;
	}

	public void setQuota(long quota) {
		this.quota = quota;
	}

	public long getSpaceConsumed() {
		return spaceConsumed;
	}

	public void setSpaceConsumed(long spaceConsumed) {
		this.spaceConsumed = spaceConsumed;
	}

	public long getSpaceQuota() {
		return spaceQuota;
	}

	public void setSpaceQuota(long spaceQuota) {
		this.spaceQuota = spaceQuota;
	}

}
