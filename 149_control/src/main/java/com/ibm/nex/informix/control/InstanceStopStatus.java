package com.ibm.nex.informix.control;

/**
 * An InstanceStopStatus represents the status of an instance stop (onmode).
 */
public class InstanceStopStatus {

	/**
	 * False until set, so an unset status reads as a failed stop.
	 */
	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
