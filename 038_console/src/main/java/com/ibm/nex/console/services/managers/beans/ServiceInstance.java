/*
 * Carries one run of a service as a JAXB bean that marshals to the serviceInstance element.
 * JobManagerImpl fills it either from a row of the directory's filtered instance query or from a
 * single instance entity. ServiceInstanceGroup extends it for a run of a service set.
 */
package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.service.instance.management.api.entity.RestartRetryHistory;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A run of a service, as the console answers about it.
 */
@XmlRootElement(name = "serviceInstance")
public class ServiceInstance {

	/**
	 * Kept as text, because JobManagerImpl copies it from string-valued rows and job records.
	 */
	private String serviceId;

	private String instanceId;

	private String serviceName;

	private String serviceVersion;

	private String serviceRequestType;

	private String proxyUrl;

	private String serverName;

	/**
	 * Holds the name of a State constant such as STARTED, ENDED or SERVICE_FAILED when
	 * JobManagerImpl derives it; for groups it holds the set's own status text instead.
	 */
	private String serviceStatusState;

	private String executedBy;

	private String origin;

	/**
	 * Start and end hold whatever the source recorded, with 0 meaning not known or not yet ended;
	 * JobManagerImpl treats an end of 0 as a run that is still started.
	 */
	private long startDateTime;

	private long endTime;

	/**
	 * JobManagerImpl sets this to end minus start, or to 0 when start is 0 or end does not exceed
	 * it; for example, start 1000 and end 4500 give 3500.
	 */
	private long elapsedTime;

	private int returnCode;

	/**
	 * Stays null unless set; of the job manager's readers, only getJob fills it.
	 */
	private List<RestartRetryHistory> restartRetryHistory;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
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

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServiceStatusState() {
		return serviceStatusState;
	}

	public void setServiceStatusState(String serviceStatusState) {
		this.serviceStatusState = serviceStatusState;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public long getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(long startDateTime) {
		this.startDateTime = startDateTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public List<RestartRetryHistory> getRestartRetryHistory() {
		return restartRetryHistory;
	}

	public void setRestartRetryHistory(List<RestartRetryHistory> restartRetryHistory) {
		this.restartRetryHistory = restartRetryHistory;
	}
}
