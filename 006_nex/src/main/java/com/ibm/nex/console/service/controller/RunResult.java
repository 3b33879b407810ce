package com.ibm.nex.console.service.controller;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The job a run started: its id, the service (or service set) and the work order it ran for.
 */
@XmlRootElement(name = "runResult")
public class RunResult {

	private String jobId;
	private String serviceName;
	/**
	 * A primitive, so it reads 0 until set, while jobId and serviceName stay null.
	 */
	private int workOrderId;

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

	public int getWorkOrderId() {
		return workOrderId;
	}

	public void setWorkOrderId(int workOrderId) {
		this.workOrderId = workOrderId;
	}
}
