package com.ibm.nex.informix.control;

/**
 * A DatabaseImportStatus represents the status of a completed dbimport operation.
 */
public class DatabaseImportStatus {

	/**
	 * Defaults to false, so an unset status reads as a failure.
	 */
	private boolean success;

	private String message;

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

}
