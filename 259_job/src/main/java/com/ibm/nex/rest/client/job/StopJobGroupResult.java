package com.ibm.nex.rest.client.job;

/**
 * The result of stopping one job group: its ID, whether the stop succeeded and a message.
 */
public class StopJobGroupResult {

	private String jobGroupId;
	private boolean success;
	/**
	 * "success", or "REST resource request failed (n)" with the status, e.g. a 500 gives "(500)".
	 */
	private String message;

	public String getJobGroupId() {
		return jobGroupId;
	}

	public void setJobGroupId(String jobGroupId) {
		this.jobGroupId = jobGroupId;
	}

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
