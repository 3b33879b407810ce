/*
 * Carries the outcome of a dbexport run in three fields that are set separately: a success flag, a
 * message and a file. Nothing checks that they agree, and each stays false or null until it is
 * set.
 */
package com.ibm.nex.informix.control;

import java.io.File;

/**
 * A DatabaseExportStatus represents the status of a completed dbexport operation.
 */
public class DatabaseExportStatus {

	private boolean success;

	private String message;

	private File file;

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

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
