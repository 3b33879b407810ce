/*
 * Carries one row's values as a mutable bean. It has a no-argument constructor and one getter and
 * one setter per field, and none of them checks or converts anything. A caller builds a row with
 * the setters and nests rows by passing a list to setChildren. Rows form a tree only through
 * children, and a child holds no link back to its parent.
 */
package com.ibm.nex.console.job.controller.json;

import java.util.List;

/**
 * A row of the jobs page's tree (JSON form): the run of a service, or the run of a service set
 * with the runs of its services as children.
 */
public class ServiceInstance {

	private String instanceId;

	private String serviceName;

	private String serviceVersion;

	private String serviceRequestType;

	private String serverName;

	private String proxyUrl;

	private String serviceStatus;

	private String executedBy;

	private String origin;

	/**
	 * The three times are stored exactly as set. Nothing here derives elapsedTime from
	 * startDateTime and endTime, and each time reads 0 until its setter is called.
	 */
	private long startDateTime;

	private long endTime;

	private long elapsedTime;

	/**
	 * A new row reads 0 here, so an unset return code looks the same as a return code set to 0.
	 */
	private int returnCode;

	/**
	 * Nothing ties this flag to children: a row may have children while serviceSet is false, or be
	 * marked as a set while children is still null.
	 */
	private boolean serviceSet;

	private List<ServiceInstance> children;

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

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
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

	public boolean isServiceSet() {
		return serviceSet;
	}

	public void setServiceSet(boolean serviceSet) {
		this.serviceSet = serviceSet;
	}

	/**
	 * Returns the stored list itself, which is null until setChildren runs, so a caller who adds
	 * to it changes this row's children.
	 */
	public List<ServiceInstance> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show up
	 * in this row.
	 */
	public void setChildren(List<ServiceInstance> children) {
		this.children = children;
	}
}
