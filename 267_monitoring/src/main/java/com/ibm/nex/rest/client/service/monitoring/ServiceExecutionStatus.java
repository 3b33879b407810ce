/*
 * Client-side bean holding one service execution's status, filled by
 * DefaultHttpServiceMonitorClient.convertFromJaxb. Fields are independent and unvalidated;
 * isSuccessful is the only derived value, computed from returnCode alone.
 */
package com.ibm.nex.rest.client.service.monitoring;

import com.ibm.nex.core.models.ExecutionComponent;

public class ServiceExecutionStatus {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	private String serviceExecutionId;
	private String serviceId;
	/**
	 * Filled from the payload's controlFileName element, despite the different name.
	 */
	private String controlFilePath;
	private String folderPath;
	private String executedBy;
	/**
	 * Null when the payload origin matched no ExecutionComponent literal.
	 */
	private ExecutionComponent executionComponent;
	/**
	 * Raw long values copied from the payload; no unit conversion is applied here.
	 */
	private long startTime;
	private long endTime;
	/**
	 * Copied from the payload's hasEnded flag; isSuccessful does not read it, so a still-running
	 * execution with return code 0 reports success.
	 */
	private boolean hasEnded;
	/**
	 * Defaults to 0 when never set, which isSuccessful treats as success.
	 */
	private int returnCode;
	private String abendCode;
	private String jesJobName;
	/**
	 * Copied from the payload's jclError flag; it does not affect isSuccessful.
	 */
	private boolean jclError;
	private String serviceName;
	/**
	 * Not set by convertFromJaxb, so it stays null for statuses read through the client.
	 */
	@Deprecated
	private String serviceVersion;
	private String serviceRequestType;
	private String serviceType;

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getAbendCode() {
		return abendCode;
	}

	public void setAbendCode(String abendCode) {
		this.abendCode = abendCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Deprecated
	public String getServiceVersion() {
		return serviceVersion;
	}

	@Deprecated
	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setJesJobName(String jesJobName) {
		this.jesJobName = jesJobName;
	}

	public String getJesJobName() {
		return jesJobName;
	}

	public void setJclError(boolean jclError) {
		this.jclError = jclError;
	}

	public boolean isJclError() {
		return jclError;
	}

	public void setServiceExecutionId(String serviceExecutionId) {
		this.serviceExecutionId = serviceExecutionId;
	}

	public String getServiceExecutionId() {
		return serviceExecutionId;
	}

	public void setHasEnded(boolean hasEnded) {
		this.hasEnded = hasEnded;
	}

	public boolean isHasEnded() {
		return hasEnded;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getControlFilePath() {
		return controlFilePath;
	}

	public void setControlFilePath(String controlFilePath) {
		this.controlFilePath = controlFilePath;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public ExecutionComponent getExecutionComponent() {
		return executionComponent;
	}

	public void setExecutionComponent(ExecutionComponent executionComponent) {
		this.executionComponent = executionComponent;
	}

	/**
	 * Worked cases: 0 gives true, 1 false, 4 true, 8 true, 9 false and -1 false.
	 */
	public boolean isSuccessful() {
		// return codes 0 and 2 through 8 count as success
		if ((returnCode <= 8 && returnCode > 1) || returnCode == 0) {
			return true;
		} else {
			return false;
		}
	}

}
