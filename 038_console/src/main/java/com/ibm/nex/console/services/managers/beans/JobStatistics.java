/*
 * A plain holder for the statistics of one job run, filled through its setters and read back
 * through its getters with no computation. The totals and elapsedTime are longs, and the unit of
 * elapsedTime is not set here. entityDetails carries the per-entity breakdown and is null until it
 * is set.
 */
package com.ibm.nex.console.services.managers.beans;

import java.util.List;

/**
 * The statistics of a job: its state, how long it ran, and the records and entities it
 * processed, entity by entity.
 */
public class JobStatistics {

	private String processId;

	private String jobName;

	private String serviceType;

	private String status;

	/**
	 * The primitive int and long fields start at 0, so an unset return code, time or total reads
	 * as 0 rather than as missing.
	 */
	private int returnCode;

	private long elapsedTime;

	private long totalRecordsProcessed;

	private long totalRecordsWritten;

	private long totalDatastoreErrors;

	private long totalEntitiesComplete;

	/**
	 * The list is stored and returned as the same object, not copied, so a change made through
	 * either side is seen by both.
	 */
	private List<EntityDetail> entityDetails;

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public long getTotalRecordsProcessed() {
		return totalRecordsProcessed;
	}

	public void setTotalRecordsProcessed(long totalRecordsProcessed) {
		this.totalRecordsProcessed = totalRecordsProcessed;
	}

	public long getTotalRecordsWritten() {
		return totalRecordsWritten;
	}

	public void setTotalRecordsWritten(long totalRecordsWritten) {
		this.totalRecordsWritten = totalRecordsWritten;
	}

	public long getTotalDatastoreErrors() {
		return totalDatastoreErrors;
	}

	public void setTotalDatastoreErrors(long totalDatastoreErrors) {
		this.totalDatastoreErrors = totalDatastoreErrors;
	}

	public long getTotalEntitiesComplete() {
		return totalEntitiesComplete;
	}

	public void setTotalEntitiesComplete(long totalEntitiesComplete) {
		this.totalEntitiesComplete = totalEntitiesComplete;
	}

	public List<EntityDetail> getEntityDetails() {
		return entityDetails;
	}

	public void setEntityDetails(List<EntityDetail> entityDetails) {
		this.entityDetails = entityDetails;
	}
}
