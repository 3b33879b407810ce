/*
 * Mutable holder for a job group as the job client's startJobGroup and getJobs return it; setters
 * store values unchecked.
 */
package com.ibm.nex.rest.client.job;

import java.util.List;

/**
 * A group of jobs started together for a service group.
 */
public class JobGroup {

	private String jobId;
	private String serviceName;
	private String serviceVersion;
	/**
	 * False unless set, as a boolean field defaults to false.
	 */
	private boolean stopOnFailure;
	/**
	 * Stored and returned as the caller's list itself; null until set.
	 */
	private List<Job> jobList;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public boolean isStopOnFailure() {
		return stopOnFailure;
	}

	public void setStopOnFailure(boolean stopOnFailure) {
		this.stopOnFailure = stopOnFailure;
	}

	public List<Job> getJobList() {
		return jobList;
	}

	public void setJobList(List<Job> jobList) {
		this.jobList = jobList;
	}
}
