/*
 * A plain bean that records, for one purged run, its job and work order ids, whether the purge
 * succeeded, and a message. It has no logic beyond its accessors.
 */
package com.ibm.nex.workorder.management.controller;

/**
 * The outcome of purging one run of a work order.
 */
public class PurgeWorkOrderInstanceResult {

	private String jobId;
	private String workOrderId;
	/**
	 * False until it is set, so a result that is never filled in reads as a failure.
	 */
	private boolean success;
	private String message;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getWorkOrderId() {
		return workOrderId;
	}

	public void setWorkOrderId(String workOrderId) {
		this.workOrderId = workOrderId;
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
