/*
 * Records an ontape backup's outcome as a success flag, a message and a backup file, each set on
 * its own. A fresh instance reports failure, with a null message and file, until its setters run.
 */
package com.ibm.nex.informix.control;

import java.io.File;

/**
 * An InstanceBackupStatus represents the status of a completed ontape backup.
 */
public class InstanceBackupStatus {

	private boolean success;

	private String message;

	private File backupFile;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public File getBackupFile() {
		return backupFile;
	}

	public void setBackupFile(File backupFile) {
		this.backupFile = backupFile;
	}

}
