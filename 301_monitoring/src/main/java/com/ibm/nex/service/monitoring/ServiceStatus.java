/*
 * Mutable snapshot of one service execution, filled field by field by the monitoring service's
 * converters. Any field that a converter does not set keeps its Java default: null, 0 or false.
 * Monitor-based snapshots leave many fields unset, for example job fields for process runs.
 * isSuccessful derives a pass or fail verdict from returnCode alone, whether or not the run has
 * ended.
 */
package com.ibm.nex.service.monitoring;

import com.ibm.nex.core.models.ExecutionComponent;

public class ServiceStatus {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private String serviceExecutionId;
	private long startTime;
	private long endTime;
	/**
	 * Defaults to 0, and converters set it only once a run has ended. A running execution
	 * therefore reports 0 here.
	 */
	private int returnCode;
	private boolean hasEnded;
	/**
	 * Set only by the job-monitor and stored-status conversions; null otherwise.
	 */
	private String jobName;
	/**
	 * Stays null unless the source is a job monitor that has ended or a stored status.
	 */
	private String abendCode;
	/**
	 * The explicit initializer equals the Java default.
	 */
	private boolean jclError = false;
	private String serviceName;
	private String serviceId;
	private String controlFilePath;
	private String folderPath;
	private String executedBy;
	/**
	 * Null when the source's origin is missing or does not match a known component literal.
	 */
	private ExecutionComponent executionComponent;
	private String serviceRequestType;
	private String serviceType;

	public String getAbendCode() {
		return abendCode;
	}

	public String getControlFilePath() {
		return controlFilePath;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public ExecutionComponent getExecutionComponent() {
		return executionComponent;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public String getJobName() {
		return jobName;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public String getServiceExecutionId() {
		return serviceExecutionId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean isHasEnded() {
		return hasEnded;
	}

	public boolean isJclError() {
		return jclError;
	}

	public void setAbendCode(String abendCode) {
		this.abendCode = abendCode;
	}

	public void setControlFilePath(String controlFilePath) {
		this.controlFilePath = controlFilePath;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public void setExecutionComponent(ExecutionComponent executionComponent) {
		this.executionComponent = executionComponent;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public void setHasEnded(boolean hasEnded) {
		this.hasEnded = hasEnded;
	}

	public void setJclError(boolean jclError) {
		this.jclError = jclError;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setServiceExecutionId(String serviceExecutionId) {
		this.serviceExecutionId = serviceExecutionId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	/**
	 * Success means a return code of 0 or a value from 2 through 8 inclusive. For example, 4 and 8
	 * return true, while 1, 9 and -1 return false.
	 */
	public boolean isSuccessful() {
		if (this.returnCode <= 8 && this.returnCode > 1) {
			return true;
		}
		
		// Zero needs its own check because the range test above excludes both 0 and 1.
		if (this.returnCode == 0) {
			return true;
		}
		
		return false;
	}
}
