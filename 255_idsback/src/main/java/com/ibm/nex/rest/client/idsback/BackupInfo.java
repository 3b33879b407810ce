package com.ibm.nex.rest.client.idsback;

import java.util.Date;

/**
 * The information of an Informix backup: its name, size in bytes and time
 * stamp.
 */
public class BackupInfo {

	private String backupName;

	/**
	 * A Long, so an unknown size is null rather than 0; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Long size;

	private Date timestamp;

	public String getBackupName() {
		return backupName;
	}

	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
}
