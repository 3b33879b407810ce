package com.ibm.nex.informix.control;

/**
 * An InstanceStartStatus represents the status of an instance start (oninit).
 */
public class InstanceStartStatus {

	/**
	 * False until set, so an unset status reads as a failed start.
	 */
	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
