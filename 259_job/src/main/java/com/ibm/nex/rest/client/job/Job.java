/*
 * Plain mutable holder for one job as the job client returns it. Every setter stores its argument
 * unchecked and every getter returns the stored value. Object fields such as logHandles and
 * serviceRequest are therefore shared with whoever passed them in.
 */
package com.ibm.nex.rest.client.job;

import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;

import java.util.List;

/**
 * A job of the job service: a run of a service request on a proxy, its state
 * and times (milliseconds since the epoch, 0 when not set), its response and
 * the handles of its logs.
 */
public class Job {

	/**
	 * The client's updateJob fills this from its jobId argument; getJob and the other calls take
	 * the ID as a separate string.
	 */
	private String jobId;
	private String processId;
	private String state;
	/**
	 * Primitive long, so a time can never be null; test for 0 instead.
	 */
	private long createTime;
	private long startTime;
	private long endTime;
	private String serviceName;
	private String serviceVersion;
	private String serviceType;
	private String serviceRequestType;
	private String proxyURL;
	private String managementServerURL;
	/**
	 * Model object held by reference, like serviceResponse.
	 */
	private ServiceRequest serviceRequest;
	/**
	 * The client's updateJob sets only this field and jobId before sending the job.
	 */
	private ServiceResponse serviceResponse;
	/**
	 * Null until set. Unlike the JAXB list getters, nothing here creates an empty list on demand,
	 * so callers must check for null.
	 */
	private List<LogHandle> logHandles;
	private String serviceId;
	private String servicePath;
	private String origin;
	private String executedBy;
	private String serverName;
	/**
	 * False unless set, as a boolean field defaults to false.
	 */
	private boolean restart;
	private String controlFile;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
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

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public String getProxyURL() {
		return proxyURL;
	}

	public void setProxyURL(String proxyURL) {
		this.proxyURL = proxyURL;
	}

	public String getManagementServerURL() {
		return managementServerURL;
	}

	public void setManagementServerURL(String managementServerURL) {
		this.managementServerURL = managementServerURL;
	}

	public ServiceRequest getServiceRequest() {
		return serviceRequest;
	}

	public void setServiceRequest(ServiceRequest serviceRequest) {
		this.serviceRequest = serviceRequest;
	}

	public ServiceResponse getServiceResponse() {
		return serviceResponse;
	}

	public void setServiceResponse(ServiceResponse serviceResponse) {
		this.serviceResponse = serviceResponse;
	}

	/**
	 * Returns the stored list itself, so changes through it alter this job.
	 */
	public List<LogHandle> getLogHandles() {
		return logHandles;
	}

	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setLogHandles(List<LogHandle> logHandles) {
		this.logHandles = logHandles;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public boolean isRestart() {
		return restart;
	}

	public void setRestart(boolean restart) {
		this.restart = restart;
	}

	public String getControlFile() {
		return controlFile;
	}

	public void setControlFile(String controlFile) {
		this.controlFile = controlFile;
	}
}
