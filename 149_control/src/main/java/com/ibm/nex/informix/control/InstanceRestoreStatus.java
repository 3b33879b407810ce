package com.ibm.nex.informix.control;

/**
 * An InstanceRestoreStatus represents the status of a completed ontape restore.
 */
public class InstanceRestoreStatus {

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
