package com.ibm.nex.rest.client.job;

/**
 * The result of purging one job or job group: its ID, whether the purge succeeded and a message.
 */
public class PurgeResult {

	/**
	 * Holds a job group's ID when a group is purged.
	 */
	private String jobId;
	private boolean success;
	/**
	 * "success", or the message of an HttpClientException that was built but never thrown.
	 */
	private String message;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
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
